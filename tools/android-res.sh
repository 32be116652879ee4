#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, generate-sources). Unpacks the AARs that maven-dependency-plugin
# copied to target/aar/{main,test}, puts their classes.jar contents into target/classes (or
# target/test-classes), and links app + library resources with aapt (v1) into target/resources.ap_
# plus R.java for the app and for every library package. Writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FW" ]; then
  echo "aapt or $FW missing: run .ci/run, which apt-get installs aapt android-framework-res" >&2; exit 1
fi
rm -rf "$T/aar/x" "$T/generated-sources/r"
mkdir -p "$T/aar/x" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
res=() pkgs=()
for kind in main test; do
  out=$T/classes; [ "$kind" = test ] && out=$T/test-classes
  for aar in "$T"/aar/"$kind"/*.aar; do
    [ -f "$aar" ] || continue
    d=$T/aar/x/$(basename "$aar" .aar)
    unzip -qqo "$aar" classes.jar 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qqo "$j" -d "$out"
    done
    if [ -d "$d/res" ]; then
      # aapt (v1) knows <item type="id" name="x"/> but not aapt2's shorthand <id name="x"/>
      find "$d/res" -path '*/values*/*.xml' -exec sed -i 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
      res+=(-S "$d/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
done
# Drop references to framework attributes newer than Debian's framework-res (API 29), e.g. android:lStar.
fw_attrs=$(aapt dump resources "$FW" | sed -n 's/.*spec resource 0x[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\).*/\1/p' | sort -u)
for a in $(grep -rhoE '"android:[A-Za-z0-9_]+"' "$T"/aar/x/*/res | tr -d '"' | sed 's/^android://' | sort -u | comm -23 - <(echo "$fw_attrs")); do
  grep -rlF "\"android:$a\"" "$T"/aar/x/*/res | xargs sed -i "/name=\"android:$a\"/d"
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" --extra-packages "$extra" \
  -I "$FW" -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.ralnevel.circle
EOF
