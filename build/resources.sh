#!/usr/bin/env bash
# Build step run by the pom (generate-sources): puts the classes of every AAR on the class path
# (target/classes) and builds the Android resources with Debian's aapt: R.java for the app's and
# the libraries' packages into the compiled sources, and the resource APK that Robolectric reads.
set -euo pipefail
T="$1"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/aar-x"
[ -f "$T/framework-attrs.txt" ] || aapt d resources "$FRAMEWORK" | grep -oE 'android:attr/[A-Za-z0-9_]+' \
  | sed 's#android:attr/##' | sort -u > "$T/framework-attrs.txt"
res_args=()
packages=()
for aar in "$T"/aar/*.aar; do
  n=$(basename "$aar" .aar)
  x="$T/aar-x/$n"
  if [ ! -f "$x/.done" ]; then
    rm -rf "$x"; mkdir -p "$x"
    unzip -q -o "$aar" -d "$x" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 2>/dev/null || true
    for jar in "$x"/classes.jar "$x"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes" -x 'module-info.class' 2>/dev/null || true
    done
    [ -d "$x/res" ] && python3 build/aar-res.py "$x/res" "$T/framework-attrs.txt"
    touch "$x/.done"
  fi
  if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
    res_args+=(-S "$x/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
  fi
done
# Packages the project's code imports an R from, beside the manifest's own package.
packages+=($(cat build/r-packages.txt))
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
# Resources of the app's feature packages whose ids the code states outside 0x7f (src/main/feature-res/<id>): each is
# packaged alone, then moved to its own package id in a table of its own (feature-<id>-ids.ap_) that the app package's
# run includes, so the app's graph can name a feature's resources (@app.navigation5:transition/...).
includes=()
for f in src/main/feature-res/*/; do
  id=$(basename "$f")
  aapt package -f -M "$f/AndroidManifest.xml" -S "$f/res" -I "$FRAMEWORK" -F "$T/feature-$id.ap_"
  rm -f "$T/feature-$id-ids.ap_"
  python3 build/add-package.py "$T/feature-$id-ids.ap_" "$T/feature-$id.ap_" "0x$id" $(cat "$f/type-shift" 2>/dev/null)
  includes+=(-I "$T/feature-$id-ids.ap_")
done
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$FRAMEWORK" "${includes[@]}" --extra-packages "$extra" \
  -J "$T/sources/main" -F "$T/resources.ap_"
# androidx.core reads R.styleable.ColorStateListItem_android_lStar (an API 31 attr, unknown to the
# API 29 framework, so aar-res.py drops it from the styleable): that index names the item's app
# lStar instead, which the colour state lists left after aar-res.py set alone.
grep -rl --include=R.java 'int ColorStateListItem_lStar = ' "$T/sources/main" | xargs -r grep -L 'ColorStateListItem_android_lStar =' \
  | xargs -r sed -i 's/^\(\s*\)public static int ColorStateListItem_lStar = \([0-9]*\);/&\n\1public static int ColorStateListItem_android_lStar = \2;/' || true
# Each feature package is appended to the resource table under its own package id.
for f in src/main/feature-res/*/; do
  id=$(basename "$f")
  python3 build/add-package.py "$T/resources.ap_" "$T/feature-$id.ap_" "0x$id" $(cat "$f/type-shift" 2>/dev/null)
done
