#!/usr/bin/env bash
# Makes the resource table (resources.ap_) and every R class with Debian's aapt, from the app's res/
# and the res/ of each AAR that libs unpacked (ids pinned by public_ids.py first), and writes
# Robolectric's test_config.properties.
set -euo pipefail
main=$1 libs=$2 target=$3
python3 "$(dirname "$0")/public_ids.py"
res=(-S "$main/res")
[ -d "$main/assets" ] && res+=(-A "$main/assets")
# The app's own R, then the R of every package whose R the code or a library reads.
packages=com.norvivel.zysx:com.shop.kt:com.mob.newssdk:com.mob.adsdk:com.mob.gamesdk:com.iBookStar:com.meishu.sdk
# The support library is there for its classes only (two libraries are not jetified).
for aar in $(ls "$libs"/aars/*.aar | grep -v com.android.support); do
  dir=$libs/aar/$(basename "$aar" .aar)
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
done
rm -rf "$target/generated-sources/r" && mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M "$main/AndroidManifest.xml" "${res[@]}" \
  --extra-packages "$packages" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.point.jkyd
PROPS
