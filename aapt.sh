#!/usr/bin/env bash
# Builds the app's resources with Debian's aapt (run by the pom in generate-sources): unpacks the
# support library's AARs (classes into target/classes, res/ for aapt), makes R.java for the app and
# each library package, the resource apk, and the config through which Robolectric finds them.
set -euo pipefail
cd "$(dirname "$0")"
t=target
rm -rf $t/aar/x
mkdir -p $t/aar/x $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=()
pkgs=()
for a in $t/aar/main/*.aar $t/aar/test/*.aar; do
    d=$t/aar/x/$(basename "$a" .aar)
    unzip -qo "$a" -d "$d"
    case "$a" in */test/*) out=$t/test-classes ;; *) out=$t/classes ;; esac
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $out
    [ "$out" = $t/classes ] || continue
    [ -d "$d/res" ] && res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $t/generated-sources/r -F $t/resources.apk
cat > $t/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$t/resources.apk
android_custom_package=com.fake.call.niceapp.prank.lite
END
