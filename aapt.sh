# Run by Maven (generate-sources): unpacks the AARs that Maven lists, puts their classes on the
# class path (test-scope ones on the test class path only), and has Debian's aapt build R and the
# resource apk from the app's and the AARs' resources, for Robolectric.
set -e
t=$PWD/target
rm -rf "$t/aar" "$t/r"; mkdir -p "$t/aar" "$t/r" "$t/classes" "$t/test-classes/com/android/tools"
res=; pkgs=
for a in $(tr : ' ' < "$t/aars-test.txt"); do
  d=$t/aar/$(basename "$a" .aar); mkdir -p "$d"; (cd "$d" && jar xf "$a")
  out=$t/test-classes; grep -q "$a" "$t/aars.txt" && out=$t/classes
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && (cd "$out" && jar xf "$j"); done
  [ -d "$d/res" ] && res="$res -S $d/res"
  [ -d "$d/assets" ] && res="$res -A $d/assets"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res $res \
  --extra-packages "${pkgs#:}" -J "$t/r" -F "$t/resources.apk"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=telrevio.girlsnumber\n' \
  "$PWD/src/main/AndroidManifest.xml" "$t/resources.apk" > "$t/test-classes/com/android/tools/test_config.properties"
