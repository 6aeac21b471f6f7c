#!/usr/bin/env bash
# Makes the app's R classes and linked resources with Debian's aapt2, from src/main/res and the
# res/ of each library AAR (unpacked by the libs module), against the API 29 framework-res.apk.
# Writes target/generated-sources/r (R.java of app.renrario and of every library package) and
# target/aapt/resources.ap_, and tells Robolectric where the linked resources and manifest are.
set -euo pipefail
cd "$(dirname "$0")"
src=../src/main
aars=../libs/target/aar
out=target/aapt
apk=$out/resources.ap_
# Nothing to do when no input was added, removed or changed since the last link.
stamp=$({ find aapt.sh $src/res $src/assets $src/AndroidManifest.xml $aars -printf '%p %s %T@\n' 2>/dev/null || true; } | sort | md5sum)
if [ -f "$apk" ] && [ "$(cat $out/inputs.md5 2>/dev/null)" = "$stamp" ]; then
  exit 0
fi
rm -rf "$out" target/generated-sources/r
mkdir -p "$out/res" "$out/compiled" "$out/assets" target/generated-sources/r
packages=()
for lib in "$aars"/*/; do
  name=$(basename "$lib")
  if [ -d "$lib/assets" ]; then cp -r "$lib/assets/." "$out/assets/"; fi
  [ -d "$lib/res" ] || continue
  [ -n "$(ls -A "$lib/res")" ] || continue
  cp -r "$lib/res" "$out/res/$name"
  # The API 29 framework knows neither android:lStar nor the resources of API 30 and up.
  find "$out/res/$name" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -exec rm -rf {} +
  { grep -rlZ 'lStar' "$out/res/$name" || true; } | xargs -0 -r sed -i -e '/<attr name="android:lStar"\/>/d' -e 's/ android:lStar="[^"]*"//g'
  aapt2 compile --dir "$out/res/$name" -o "$out/compiled/$name.zip"
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -1)")
done
if [ -d $src/assets ]; then cp -r $src/assets/. "$out/assets/"; fi
aapt2 compile --dir $src/res -o "$out/compiled/app.zip"
overlays=()
for z in "$out"/compiled/*.zip; do [ "$z" = "$out/compiled/app.zip" ] || overlays+=(-R "$z"); done
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest $src/AndroidManifest.xml -A "$out/assets" \
  --auto-add-overlay "${overlays[@]}" -R "$out/compiled/app.zip" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" --java target/generated-sources/r -o "$apk"
# androidx.core reads the android:lStar index of a styleable that also declares the library's own
# lStar; API 29 has no android:lStar, so that index names the library's attribute.
find target/generated-sources/r -name R.java -exec sed -i -E \
  's/^( *public static final int (\w+)_lStar=([0-9]+);)$/\1\n    public static final int \2_android_lStar=\3;/' {} +
echo "$stamp" > $out/inputs.md5
mkdir -p target/classes/com/android/tools
cat > target/classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$apk
android_merged_manifest=$(cd $src && pwd)/AndroidManifest.xml
android_merged_assets=$PWD/$out/assets
android_custom_package=app.renrario
PROPS
