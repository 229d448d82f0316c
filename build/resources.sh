#!/bin/sh
# Unpacks the AARs that Maven copied, puts their classes on the class path and makes R with Debian's aapt.
# $1: target folder, $2: the library packages that get an R of their own.
set -e
mkdir -p "$1"; T="$(cd "$1" && pwd)"
mkdir -p "$T/classes" "$T/test-aar-classes" "$T/aar" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
RES=""
for a in "$T"/aars/*.aar; do
  d="$T/aar/$(basename "$a" .aar)"
  if [ ! -d "$d" ]; then mkdir -p "$d" && (cd "$d" && jar xf "$a"); fi
  [ -f "$d/classes.jar" ] && (cd "$T/classes" && jar xf "$d/classes.jar")
  [ -d "$d/res" ] && RES="$RES -S $d/res"
done
for a in "$T"/test-aars/*.aar; do
  d="$T/aar/test-$(basename "$a" .aar)"
  if [ ! -d "$d" ]; then mkdir -p "$d" && (cd "$d" && jar xf "$a"); fi
  (cd "$T/test-aar-classes" && jar xf "$d/classes.jar")
done
rm -rf "$T/classes/META-INF"
ASSETS=""
[ -d src/main/assets ] && ASSETS="-A src/main/assets"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES $ASSETS \
  -I /usr/share/android-framework-res/framework-res.apk -F "$T/resources.ap_" -J "$T/generated-sources/r" \
  --extra-packages "$2"
# The committed Manifest.java is the one copy of that class.
rm -f "$T"/generated-sources/r/com/obdania/*/Manifest.java
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(cd "$T" && pwd)/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.obdania.community
PROPS
