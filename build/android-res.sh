#!/usr/bin/env bash
# Resource build, run by Maven in generate-sources (pom.xml): Debian's aapt compiles src/main/res with the AARs' res
# against framework-res.apk, writes R for the app, com.xxx.customview and every AAR package, and the resource package
# that Robolectric loads; the AARs' classes.jar are put where javac and the tests find them.
set -euo pipefail
target=${1:-target}
root=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
unpack() { # $1: folder of .aar files, $2: where their classes go
  for aar in "$1"/*.aar; do
    [ -f "$aar" ] || continue
    local dir=${aar%.aar}
    [ -d "$dir" ] || unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qqo "$jar" -x 'META-INF/*' -d "$2" || [ $? = 11 ]; fi # 11: nothing but META-INF
    done
  done
}
unpack "$target/aar" "$target/classes"
unpack "$target/aar-test" "$target/test-classes"

res_args=() packages=com.xxx.customview
for dir in "$target"/aar/*/; do
  if [ ! -d "$dir/res" ]; then continue; fi
  res_args+=(-S "$dir/res")
  packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
done

aapt package -f -m --auto-add-overlay \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res_args[@]}" -A "$root/src/main/assets" \
  -I "$framework" -J "$target/generated-sources/r" --extra-packages "$packages" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$(cd "$target" && pwd)/resources.ap_
android_custom_package=com.obsalin.app.stadiumslease
EOF
