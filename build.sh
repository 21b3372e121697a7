set -e
npm i --no-save @capacitor/android@7.0.1
C=node_modules/@capacitor/android/capacitor/src/main L=build/lib
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -types jar aar bundle -retrieve "$L/[artifact]-[revision].[ext]"
for a in $L/*.aar; do unzip -qo $a -d ${a%.aar}; done
# Debian's aapt wants ids as items
sed -i 's/<id name=/<item type="id" name=/' $L/*/res/values/values.xml
export CLASSPATH=build/classes:src/test/resources:$(ls $L/*.jar $L/*/classes.jar $L/*/libs/*.jar | tr '\n' :)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $(printf ' -S %s' $C/res $L/*/res) \
    -A src/main/assets -A $C/assets -I $L/android-all* -F build/app.ap_ -J build \
    --custom-package com.getcapacitor.android \
    --extra-packages $(grep -ho ' package="[^"]*' $L/*/AndroidManifest.xml | cut -c11- | tr '\n' :)
javac -d build/classes $(find $C/java src/*/java build -name '*.java')
java org.junit.runner.JUnitCore se.alradex.app.MainActivityTest
