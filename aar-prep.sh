#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources, after dependency:copy-dependencies
# has copied every AAR to target/aar/<artifactId>.aar; they are exploded to target/aar/<artifactId>/.
# 1) aapt: R.java for the app + every AAR package, and a resource apk (res + manifest + assets)
# 2) put every AAR's classes.jar and libs/*.jar on the classpath by unzipping into target/classes
# 3) write com/android/tools/test_config.properties for Robolectric
set -euo pipefail
BASE="$(cd "$(dirname "$0")" && pwd)"
T="$BASE/target"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
GEN="$T/generated-sources/r"
rm -rf "$GEN" "$T/aapt-apk" && mkdir -p "$GEN" "$T/aapt-apk" "$T/classes" "$T/generated-test-resources/com/android/tools"

for a in "$T"/aar/*.aar; do
  rm -rf "${a%.aar}" && unzip -qo "$a" -d "${a%.aar}"
done
# resource dirs qualified for API > 29 (e.g. values-v31 -> @android:color/system_*) can't compile against API-29 framework-res
find "$T"/aar/*/res -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?$' -exec rm -rf {} +
# AAPT2-only syntax in AAR values that aapt v1 rejects:
#  <id name="x"/>                          -> <item type="id" name="x"/>
#  <attr format="f" name="android:x"/> in a declare-styleable (re-declaring a framework attr's format) -> drop format
find "$T"/aar/*/res -path '*/values*/*.xml' -print0 2>/dev/null | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
  -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
#  forward references "@id/x" (x declared later with @+id) in layouts etc. -> "@+id/x"
find "$T"/aar/*/res -name '*.xml' -not -path '*/values*' -print0 2>/dev/null | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'

res_args=(-S "$BASE/src/main/res")
pkgs=()
for d in "$T"/aar/*/; do
  d="${d%/}"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  # every AAR package whose R.txt is non-empty needs an R class
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$T/classes"; fi
  done
done
# test-scope AARs (androidx.test:monitor, ...): classes only, onto the test classpath
mkdir -p "$T/test-classes"
for a in "$T"/aar-test/*.aar; do
  [ -f "$a" ] || continue
  if [ -f "$T/aar/$(basename "$a")" ]; then continue; fi   # already on the main classpath
  rm -rf "${a%.aar}" && unzip -qo "$a" -d "${a%.aar}"
  for j in "${a%.aar}"/classes.jar "${a%.aar}"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$T/test-classes"; fi
  done
done
extra=$(IFS=:; echo "${pkgs[*]}")

set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${res_args[@]}" \
  -A "$BASE/src/main/assets" \
  -I "$FRAMEWORK" \
  -J "$GEN" \
  --extra-packages "$extra" \
  -F "$T/aapt-apk/app.apk"
set +x

cat > "$T/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/aapt-apk/app.apk
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$BASE/src/main/assets
android_custom_package=com.quatano.sbr2
PROPS
echo "aar-prep: $(ls "$T"/aar/*.aar | wc -l) AARs, test AARs: $(ls -d "$T"/aar-test/*/ 2>/dev/null | xargs -r -n1 basename | tr '\n' ' '), R packages: $extra"
