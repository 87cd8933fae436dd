#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the support libraries' classes on the class path,
# makes R and the resource apk with Debian's aapt, builds the native stand-ins and the stand-in
# cloud's key store, and tells Robolectric where the manifest and resources are.
set -euo pipefail
out=$(realpath -m "${1:-target}")
root=$(pwd)
mkdir -p "$out/classes" "$out/test-aar-classes" "$out/aar-x" "$out/test-config/com/android/tools"

res_args=()
for aar in "$out"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$out/aar-x/$name"
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    fi
    # androidx.test comes with Robolectric and belongs on the test class path only.
    case "$name" in androidx.test.*) dest="$out/test-aar-classes" ;; *) dest="$out/classes" ;; esac
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
    done
    case "$name" in androidx.*) ;; *) [ -d "$dir/res" ] && res_args+=(-S "$dir/res") ;; esac
done

modules=com.belvalix.mobile.module.main:com.belvalix.mobile.module.alarm:com.belvalix.mobile.module.call:com.belvalix.mobile.module.develop:com.belvalix.mobile.module.device:com.belvalix.mobile.module.monitor:com.belvalix.mobile.module.setting
support=android.support.v7.appcompat:android.support.compat:android.support.coordinatorlayout:android.support.mediacompat
rm -rf "$out/generated-sources/aapt" && mkdir -p "$out/generated-sources/aapt"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res_args[@]}" \
    -A src/main/assets --extra-packages "$modules:$support" \
    -J "$out/generated-sources/aapt" -F "$out/resources.ap_"

[ -f stubs/native/build.sh ] && bash stubs/native/build.sh "$out/native"
[ -f stubs/cloud/make-keystore.sh ] && [ ! -f "$out/standin-keystore.p12" ] && \
    bash stubs/cloud/make-keystore.sh "$out/standin-keystore.p12"

cat > "$out/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
PROPS
