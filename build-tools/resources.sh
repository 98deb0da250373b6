#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aars, puts their classes into target/classes, and has
# Debian's aapt make R.java and the resource package from the app's res and each AAR's res.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf "$T/aar-unpacked" "$T/generated-sources/r" "$T/test-aar-classes"
mkdir -p "$T/aar-unpacked" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"
res_args=()
for aar in "$T"/aars/*.aar; do
  [ -e "$aar" ] || continue
  d="$T/aar-unpacked/$(basename "$aar" .aar)"
  mkdir -p "$d"
  unzip -qo "$aar" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$T/classes" -x 'META-INF/*' || [ $? -eq 11 ]; fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
done
# AARs that only the tests bring (Robolectric's androidx.test): their classes go on the tests' class path alone
# (surefire adds target/test-aar-classes), outside the folder where it looks for tests.
for aar in "$T"/test-aars/*.aar; do
  [ -e "$aar" ] && [ ! -e "$T/aars/$(basename "$aar")" ] || continue
  d="$T/aar-unpacked/test-$(basename "$aar" .aar)"
  mkdir -p "$d"
  unzip -qo "$aar" classes.jar -d "$d" || continue
  unzip -qo "$d/classes.jar" -d "$T/test-aar-classes" -x 'META-INF/*' || [ $? -eq 11 ]
done
extra=android.support.v7.recyclerview:in.srain.cube.views.ptr:com.makeramen.roundedimageview:android.support.compat:android.support.coreui:android.support.coreutils:android.support.fragment:android.support.mediacompat:android.support.v4
aapt package -f -m --auto-add-overlay -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.braviro.wzjy.student
PROPS
