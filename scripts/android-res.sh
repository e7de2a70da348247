#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars (jetifying the one built
# against the support library): their classes go to
# target/classes (target/test-classes for test-only ones), and Debian's aapt links their res with
# the app's into R (for the app and each library package) and the resource APK Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar $t/generated-sources/r
mkdir -p $t/aar $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=() pkgs=()
for aar in $t/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$t/aar/$name
    case $name in view-pager-transforms-*)
        java -cp "$t/jetifier/*" scripts/Jetify.java "$aar" $t/jetified.aar 2>/dev/null
        aar=$t/jetified.aar ;;
    esac
    unzip -q -o "$aar" -d "$dir"
    out=$t/classes
    case $name in monitor-*) out=$t/test-classes ;; esac
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $out
    if [ -d "$dir/res" ] && [ -n "$(ls "$dir/res")" ]; then
        # aapt rejects <id name="x"/> in values.
        find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
        res+=(-S "$dir/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m -J $t/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    --auto-add-overlay --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.ap_ "${assets[@]}"
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.pritavel.imagesnquotes
PROPS
