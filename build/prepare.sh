#!/usr/bin/env bash
# Copies the included sources, unpacks the AAR and apklib dependencies (classes onto the class path, res to aapt), makes R with Debian's
# aapt and tells Robolectric where the manifest and resources are. Run by Maven in generate-sources.
set -euo pipefail
base=$1; t=$base/target
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r" "$t/apklib-src" "$t/merged-assets"
# the sources that the build compiles: src/main/java less build/excluded-sources.txt
rm -rf "$t/included-src"; mkdir -p "$t/included-src"
(cd "$base/src/main/java" && find . -type f | sed 's#^\./##' | { grep -vxFf "$base/build/excluded-sources.txt" || true; } | tar -cf - -T - | tar -xf - -C "$t/included-src")
unpack() { # $1 folder of .aar/.apklib files, $2 class output folder
  for a in "$1"/*.aar "$1"/*.apklib; do
    [ -e "$a" ] || continue
    d=${a%.*}
    stamp="$2/.unpacked-$(basename "$d")"
    if [ ! -e "$stamp" ] || [ "$a" -nt "$stamp" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -x '*/' -d "$d" || true
      touch "$stamp"
      for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -e "$j" ] && { unzip -qo "$j" -x 'META-INF/*' -d "$2" || [ $? = 11 ]; }; done
      if [ -d "$d/src" ]; then cp -r "$d/src/." "$t/apklib-src/"; fi
      if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$t/merged-assets/"; fi
    fi
  done
}
unpack "$t/aars/main" "$t/classes"
unpack "$t/aars/test" "$t/test-classes"
if [ -d "$base/src/main/assets" ]; then cp -r "$base/src/main/assets/." "$t/merged-assets/"; fi
args=(); pkgs=()
for d in "$t"/aars/main/*/; do
  [ -d "$d/res" ] || continue
  args+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  pkgs+=("$p")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${args[@]}" \
  -A "$t/merged-assets" -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"
rm -f "$t/generated-sources/r/com/fq/android/fangtai/Manifest.java"  # src/main/java holds it
cat > "$t/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.fq.android.fangtai
P
