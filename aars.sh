#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars (classes into target/classes, res and assets
# aside) and runs Debian's aapt once: R.java for the app and every library package, and the
# resource apk that Robolectric reads (target/resources.ap_).
set -euo pipefail
target=$1 rout=$2
base=$(cd "$(dirname "$0")" && pwd)
work=$target/aar-unpacked
rm -rf "$work" "$rout" && mkdir -p "$work" "$rout" "$target/classes" "$work/assets"
resargs=() packages=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar) dir=$work/$name
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
  done
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
    resargs+=(-S "$dir/res")
  fi
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$work/assets/"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$work/assets/"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${resargs[@]}" -A "$work/assets" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$rout" \
  --extra-packages "$extra" -0 '' -F "$target/resources.ap_"
