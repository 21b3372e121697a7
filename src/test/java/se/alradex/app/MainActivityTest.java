/*
 * Launches MainActivity under Robolectric with a VIEW intent carrying a custom-scheme link, then
 * checks that its bridge's web view loaded the local start URL and that the bridge kept the
 * intent's link.
 */
package se.alradex.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsWithLink() {
        Uri link = Uri.parse("se.alradex.app://page");
        // Two passes each build a new activity, so the checks must also hold on a second launch.
        for (int start = 0; start < 2; start++) {
            var bridge = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, link))
                    .setup().get().getBridge();
            assertEquals("https://localhost", shadowOf(bridge.getWebView()).getLastLoadedUrl());
            assertEquals(link, bridge.getIntentUri());
        }
    }
}
