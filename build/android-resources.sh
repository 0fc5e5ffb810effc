#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AAR dependencies (classes to
# target/aar-classes, res/ and package names to aapt), links the app's resources with Debian's
# aapt into target/resources.apk for Robolectric, generates the libraries' R classes (the app's
# own R.java stays as given), and compiles the native-library stand-in of stubs/nativelib.
set -euo pipefail
base=$1
java_home=$2
t=${3:-$base/target}
fw=/usr/share/android-framework-res/framework-res.apk
[ -f "$fw" ] || { echo "missing $fw: apt-get install aapt android-framework-res" >&2; exit 1; }

rm -f "$t/resources.apk"
rm -rf "$t/aar-x" "$t/aar-classes" "$t/generated-sources/r" "$t/robolectric-config" "$t/android-extra"
mkdir -p "$t/aar-x" "$t/aar-classes" "$t/generated-sources/r" "$t/native"

res_args=()
packages=()
for aar in "$t"/aar/*.aar; do
    d=$t/aar-x/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$t/aar-classes"; fi
    done
    if [ -d "$d/res" ]; then
        # Debian's aapt rejects three things newer tools accept: a format on a redeclared android:
        # attr, <id name=".."/> tags, and @id/ references to ids defined later.
        find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
            -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
            -e 's/<id name="([^"]*)" *\/>/<item name="\1" type="id"\/>/g' {} +
        find "$d/res" -path '*/layout*/*.xml' -exec sed -i -e 's/"@id\//"@+id\//g' {} +
        res_args+=(-S "$d/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
rm -rf "$t/aar-classes/META-INF"

# Framework attributes newer than Debian's framework-res.apk (API 29), with android-all 15's ids,
# in an APK of package id 0x01 (-x), so that its ids don't collide with the app's 0x7f.
x=$t/android-extra
mkdir -p "$x/res/values"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$x/AndroidManifest.xml"
cat > "$x/res/values/attrs.xml" <<'XML'
<resources>
    <attr name="lStar" format="float"/>
    <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
aapt package -f -x -M "$x/AndroidManifest.xml" -S "$x/res" -I "$fw" -F "$x/android-extra.apk" 2>/dev/null

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
    -I "$fw" -I "$x/android-extra.apk" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$t/generated-sources/r" -F "$t/resources.apk" 2>&1 | grep -v 'ResourceType\|^$' >&2 || true
[ -f "$t/resources.apk" ] || { echo "aapt failed" >&2; exit 1; }
# src/main/java/xyz/valtevo/tv/R.java is the app's R, with its fixed ids (pinned by public.xml).
rm -f "$t/generated-sources/r/xyz/valtevo/tv/R.java"

mkdir -p "$t/robolectric-config/com/android/tools"
cat > "$t/robolectric-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.apk
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=xyz.valtevo.tv
PROPS

gcc -shared -fPIC -I"$java_home/include" -I"$java_home/include/linux" \
    -o "$t/native/libnativelib.so" "$base/stubs/nativelib/nativelib.c"
