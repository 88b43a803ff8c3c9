#!/usr/bin/env bash
# Build step (generate-sources): sources in the build, AAR classes on the class path, resources linked by aapt v1.
#   bash build/android-res.sh <basedir> <target dir> <android-all jar> <java home>
# 1. copies src/main/java minus the files listed in build/not-yet.txt to <target>/src-filtered;
# 2. unpacks every AAR (target/aars, target/aars-test): classes.jar and libs/*.jar into target/classes
#    (test-only AARs into target/test-classes), res/ into target/aar/<name>/res, made readable for aapt v1;
# 3. builds a stub "android" package with the SDK 35 resources that framework-res.apk (API 29) lacks;
# 4. links src/main/res + the AARs' res into target/resources.ap_ and writes the app's R, R classes for the
#    libraries (extending the app's), and Robolectric's test_config.properties;
# 5. builds each JNI stand-in stubs/native/<name>/*.c into target/native/lib<name>.so (java.library.path).
set -euo pipefail
base=$1 target=$2 androidall=$3 javahome=$4
app=cn.melmemex.imgmatting
framework=/usr/share/android-framework-res/framework-res.apk
here=$(cd "$(dirname "$0")" && pwd)

# 1. sources
rm -rf "$target/src-filtered"
mkdir -p "$target/src-filtered"
grep -v '^\s*\(#\|$\)' "$base/build/not-yet.txt" | sed 's|^src/main/java/|./|' > "$target/not-yet.list" || true
(cd "$base/src/main/java" && tar --exclude-from="$target/not-yet.list" -cf - .) | tar -C "$target/src-filtered" -xf -

# 2. AARs
unpack() { # <aar dir> <classes dir>
    local aar name dir
    mkdir -p "$2"
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        name=$(basename "$aar" .aar)
        dir=$target/aar/$name
        [ -e "$dir/.done" ] && continue
        rm -rf "$dir"; mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$2"
        for jar in "$dir"/libs/*.jar; do [ -e "$jar" ] && unzip -q -o "$jar" -d "$2"; done
        [ -d "$dir/res" ] && perl "$here/aapt1-compat.pl" "$dir/res"
        touch "$dir/.done"
    done
}
unpack "$target/aars" "$target/classes"
unpack "$target/aars-test" "$target/test-classes"

# 3. stub android package: public android.R fields of SDK 35 that framework-res.apk does not hold
stub=$target/android-stub
if [ ! -f "$stub/android-stub.apk" ]; then
    rm -rf "$stub"; mkdir -p "$stub/res/values"
    aapt dump resources "$framework" 2>/dev/null \
        | sed -n 's/^ *resource 0x[0-9a-f]* android:^\{0,1\}\([a-z]*\)[a-z-]*\/\([A-Za-z0-9_.]*\):.*/\1 \2/p' | sort -u > "$stub/have"
    for t in attr color dimen integer bool string drawable id; do
        javap -cp "$androidall" -constants "android.R\$$t" 2>/dev/null \
            | sed -n "s/.*public static final int \([A-Za-z0-9_]*\) = \(-\?[0-9]*\);/$t \1 \2/p"
    done | sort -k1,1 -k2,2 > "$stub/all"
    awk 'NR == FNR {have[$1 " " $2] = 1; next} !(($1 " " $2) in have)' "$stub/have" "$stub/all" | perl -ne '
        BEGIN {print "<resources>\n"}
        my ($t, $n, $v) = split; my $id = sprintf("0x%08x", $v & 0xffffffff);
        my %def = (attr => "<attr name=\"$n\"/>", color => "<color name=\"$n\">#00000000</color>",
            dimen => "<dimen name=\"$n\">0dp</dimen>", integer => "<integer name=\"$n\">0</integer>",
            bool => "<bool name=\"$n\">false</bool>", string => "<string name=\"$n\"></string>",
            drawable => "<drawable name=\"$n\">#00000000</drawable>", id => "<item type=\"id\" name=\"$n\"/>");
        print "  $def{$t}\n  <public type=\"$t\" name=\"$n\" id=\"$id\"/>\n";
        END {print "</resources>\n"}' > "$stub/res/values/stub.xml"
    printf '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n' > "$stub/AndroidManifest.xml"
    aapt package -f -x -M "$stub/AndroidManifest.xml" -S "$stub/res" -I "$framework" -F "$stub/android-stub.apk" 2>&1 \
        | grep -v 'entry count inconsistent\|is beyond type entryCount\|Package not found for resource' || true
fi

# 4. link
resdirs=(-S "$base/src/main/res")
for dir in $(ls -d "$target"/aar/*/res 2>/dev/null | sort); do
    [ -n "$(ls -A "$dir")" ] && resdirs+=(-S "$dir")
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
gen=$target/generated-sources/r
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors --no-crunch \
    -M "$base/src/main/AndroidManifest.xml" "${resdirs[@]}" "${assets[@]}" \
    -I "$framework" -I "$stub/android-stub.apk" -J "$gen" -F "$target/resources.ap_" 2>&1 \
    | grep -v 'entry count inconsistent\|is beyond type entryCount\|Package not found for resource' || true
appR=$gen/${app//.//}/R.java
[ -f "$appR" ] || { echo "aapt wrote no R.java" >&2; exit 1; }
sed -i 's/public static final class \([a-z]*\) {/public static class \1 {/' "$appR"
types=$(sed -n 's/^ *public static class \([a-z]*\) {/\1/p' "$appR")

# R classes of the libraries (each AAR with a non-empty R.txt, and the in-tree libraries listed below)
{
    for dir in "$target"/aar/*; do
        [ -s "$dir/R.txt" ] && sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1
    done
    echo galbedex.lib
    echo com.github.dormedor
    echo org.nordaren.easyads.taku
    echo com.github.zalrefen
} | sort -u | grep -vx "$app" | while read -r pkg; do
    out=$gen/${pkg//.//}/R.java
    mkdir -p "$(dirname "$out")"
    {
        echo "package $pkg;"
        echo "public final class R {"
        for t in $types; do echo "    public static final class $t extends $app.R.$t {}"; done
        echo "}"
    } > "$out"
done

# Robolectric reads these three keys
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$app
EOF

# 5. JNI stand-ins
mkdir -p "$target/native"
for dir in "$base"/stubs/native/*/; do
    [ -d "$dir" ] || continue
    name=$(basename "$dir")
    gcc -shared -fPIC -O2 -Wall -I"$javahome/include" -I"$javahome/include/linux" \
        -o "$target/native/lib$name.so" "$dir"*.c -lm
done
