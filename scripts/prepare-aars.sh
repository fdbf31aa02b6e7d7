#!/usr/bin/env bash
# Run by Maven at generate-sources. Maven cannot unpack AARs, so this unzips the ones that
# copy-dependencies put in target/aars: their classes go on the class path (target/classes, or
# target/test-classes for the test-only ones), and one aapt run over the app's and every AAR's
# res makes R for the app and each library package, and the resource apk Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes $T/aar $T/generated-sources/r
res=() pkgs=()
for a in $T/aars/*.aar; do
    n=$(basename "$a" .aar); d=$T/aar/$n
    case "$n" in androidx.test*) out=$T/test-classes ;; *) out=$T/classes ;; esac
    if [ ! -f "$d/.done" ]; then
        mkdir -p "$d"; unzip -qo "$a" -d "$d"
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -f "$j" ] && { unzip -qo "$j" -d "$out" -x 'META-INF/*' || true; }
        done
        touch "$d/.done"
    fi
    [ -d "$d/res" ] && res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" "${assets[@]}" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $T/generated-sources/r -F $T/resources.ap_
