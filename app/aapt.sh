#!/bin/bash
# Links the app's and the libraries' resources: R classes into target/generated-sources/r, the resource apk
# that Robolectric reads into target/resources.ap_ (shared/BUILD.md).
set -e
cd "$(dirname "$0")"
libs=../libs/target/aar
args=(); pkgs=()
for d in "$libs"/*/; do
  [ -d "$d/res" ] || continue
  args+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
  # aapt 1 knows neither attributes newer than its framework (android:lStar) nor the <id name=".."/> shorthand
  grep -rlE 'lStar|<id name=|<attr format="[^"]*" name="android:' "$d/res" | xargs -r sed -i -E 's/ *android:lStar="[^"]*"//g; /<attr name="android:lStar"\/>/d; s/<id name="([^"]*)"\/>/<item name="\1" type="id"\/>/g; s/<attr format="[^"]*" name="android:/<attr name="android:/g'
  # nor forward references to ids without a '+'
  grep -rl '"@id/' "$d/res" --include='*.xml' | grep '/layout' | xargs -r sed -i 's#"@id/#"@+id/#g'
done
mkdir -p target/generated-sources/r
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
# the editing kit's code reads the app's resources through the kit's own R package
extra="$extra:com.huawei.hms.videoeditorkit.sdkdemo"
aapt package -f -m --auto-add-overlay -J target/generated-sources/r -M ../src/main/AndroidManifest.xml -S ../src/main/res "${args[@]}" \
  $( [ -d ../src/main/assets ] && echo -A ../src/main/assets ) --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
