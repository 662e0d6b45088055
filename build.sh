#!/bin/sh -e
npm ci
t=target
m=$t/m2
cap=node_modules/@capacitor/android/capacitor/src/main
for a in androidx.appcompat:appcompat:1.7.1:aar androidx.activity:activity:1.8.0:aar \
  androidx.coordinatorlayout:coordinatorlayout:1.3.0:aar androidx.webkit:webkit:1.4.0:aar \
  org.apache.cordova:framework:14.0.1:aar org.robolectric:robolectric:4.18.1 \
  org.robolectric:android-all:14-robolectric-10818077 junit:junit:4.13.2; do
  mvn -q dependency:get -Dmaven.repo.local=$m -Dartifact=$a || true
done
newest=$(find $m -name '*.[ja]ar' ! -path "$m/asm/*" | sort -rV | awk '{a = $0; sub("/[^/]*/[^/]*$", "", a)} !seen[a]++')
for f in $(echo "$newest" | grep aar$); do unzip -qo $f -d $t/${f##*/}; done
cp=$(echo $t/classes src/test/resources $(echo "$newest" | grep jar$) $t/*.aar/classes.jar | tr ' ' :)
for r in $cap/res src/main/res $t/*.aar/res; do aapt2 compile --dir $r -o $t/$(echo $r | tr / _).zip; done
aapt2 link -I $(echo "$newest" | grep android-all) -o $t/app.apk --manifest src/main/AndroidManifest.xml \
  -A src/main/assets -A $cap/assets $t/*.zip --java $t/gen --custom-package com.getcapacitor.android \
  --extra-packages $(sed -En 's/.*package="([^"]+).*/\1/p' $t/*.aar/res/../AndroidManifest.xml | paste -sd: -)
javac -d $t/classes -cp $cp $(find src $cap/java $t/gen -name '*.java')
java -cp $cp org.junit.runner.JUnitCore online.tortevex.app.MainActivityTest
