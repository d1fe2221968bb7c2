#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources:  android-res.sh <basedir> <build dir>
#  - unpacks the AARs that maven-dependency-plugin copied to target/aar/<scope>/
#    compile-scope: classes.jar (+ libs/*.jar) -> target/classes, res/ -> aapt
#    test-scope   : classes.jar (+ libs/*.jar) -> target/test-classes
#  - aapt: R.java for the app and every AAR package with a non-empty R.txt,
#          plus target/resources.ap_ (compiled res + manifest + assets) for Robolectric
#  - writes target/test-classes/com/android/tools/test_config.properties
set -euo pipefail
shopt -s nullglob
BASE=$(cd "$1" && pwd); OUT=$2
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
GEN=$OUT/generated-sources/r
APK=$OUT/resources.ap_
command -v aapt >/dev/null || { echo "aapt missing: run scripts/install-aapt.sh" >&2; exit 1; }

rm -rf "$OUT/aar-exploded" "$GEN" && mkdir -p "$GEN" "$OUT/classes" "$OUT/test-classes"

res_args=() pkgs=()
for scope_dir in "$OUT"/aar/*/; do
  scope=$(basename "$scope_dir")
  dest=$OUT/classes; [ "$scope" = test ] && dest=$OUT/test-classes
  for aar in "$scope_dir"*.aar; do
    d=$OUT/aar-exploded/$scope/$(basename "$aar" .aar)
    mkdir -p "$d" && unzip -qq -o "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      unzip -qq -o "$jar" -d "$dest"
    done
    if [ "$scope" = test ]; then continue; fi
    if [ -d "$d/res" ]; then res_args+=(-S "$d/res"); fi
    if [ -s "$d/R.txt" ]; then   # this library's classes reference <its package>.R
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)")
    fi
  done
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

assets=(); [ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" \
  -S "$BASE/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -J "$GEN" --extra-packages "$extra" \
  -F "$APK"

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -n1)
mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$app_pkg
PROPS
echo "android-res: $(find "$GEN" -name R.java | wc -l) R.java files, $(ls -1 "$OUT"/aar/*/*.aar | wc -l) AARs, apk $APK"
