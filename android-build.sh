#!/usr/bin/env bash
# Puts the classes of the androidx AARs on the class path and makes R and the resource APK with
# aapt (see README). Arguments: the Maven build folder, the framework-res.apk to link against.
set -euo pipefail
target=$1 framework=$2
base=$(cd "$target/.." && pwd)
out=$target/aar-res gen=$target/generated-sources/r
mkdir -p "$target/classes" "$out" "$gen" "$target/test-classes/com/android/tools"
packages=() resdirs=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar) dir=$out/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes"
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"; done
    # aapt 10 reads neither <id name=".."/> nor android:lStar
    if [ -d "$dir/res" ]; then
      find "$dir/res" -name '*.xml' -exec sed -i -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
        -e 's|android:lStar="[^"]*"||g' -e '/<attr name="android:lStar"\s*\/>/d' {} +
    fi
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && resdirs+=(-S "$dir/res")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --min-sdk-version 26 -J "$gen" -F "$target/resources.ap_" \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${resdirs[@]}" \
  --extra-packages "$extra" -I "$framework"
# androidx.core reads this field at run time; aapt 10 does not know android:lStar
find "$gen" -name R.java -exec sed -i \
  's|public static final int ColorStateListItem_lStar=\([0-9]*\);|&\n    public static final int ColorStateListItem_android_lStar=\1;|' {} +
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.server.auditor.ssh.client
PROPS
