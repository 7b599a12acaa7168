#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into <build>/aar, puts their classes on the class path,
# runs aapt over the app's res and theirs (R for every package) and tells Robolectric where
# the manifest and the packaged resources are. Run by Maven from the project's root.
set -euo pipefail
build=$1
root=$(pwd)
framework=/usr/share/android-framework-res/framework-res.apk

mkdir -p "$build/classes" "$build/generated-sources/r" "$build/aar-x"
res_args=(-S "$root/src/main/res")
packages=com.ralrirex.app_advertise
for aar in "$build"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$build/aar-x/$name"
    rm -rf "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$build/classes"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=":$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
    fi
done
rm -rf "$build/classes/META-INF"

aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" \
    --extra-packages "$packages" -I "$framework" \
    -J "$build/generated-sources/r" -F "$build/resources.ap_"

mkdir -p "$build/classes/com/android/tools"
cat > "$build/classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$build/resources.ap_
android_custom_package=com.beldevik.keyboardpiaonoperfectrealpiano
EOF
