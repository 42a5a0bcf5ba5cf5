#!/usr/bin/env bash
# Run by Maven (antrun, generate-sources) after maven-dependency-plugin has copied the AARs to
# target/aars (main) and target/test-aars (test only).
#  - unpacks each AAR's classes.jar into target/classes (test AARs: target/test-classes)
#  - pins every resource id to the value the committed R classes hold (target/stable-ids.txt)
#  - aapt2 compiles the AARs' and the app's res/ and links them (app last) against Debian's
#    framework-res.apk into target/resources.ap_ with the assets (with npm's cordova.js, fetched
#    once into target/npm); R classes of the library packages go to target/gen (the project's own
#    R is the committed one, never a second copy)
#  - builds the native engine stand-in stubs/*.c into target/native for java.library.path
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
PKG=com.norderia.iOnRoad

rm -rf "$T/aar" "$T/aapt2" "$T/gen" "$T/native"
mkdir -p "$T/aar" "$T/aapt2" "$T/gen" "$T/native" "$T/classes" "$T/test-classes"

unjar() { unzip -qq -o "$1" -x 'META-INF/*' -d "$2" 2>/dev/null || [ $? -eq 11 ]; }

overlays=()
pkgs=()
for aar in "$T"/aars/*.aar "$T"/test-aars/*.aar; do
  [ -f "$aar" ] || continue
  d="$T/aar/$(basename "$(dirname "$aar")")-$(basename "$aar" .aar)"
  out="$T/classes"
  case "$aar" in "$T"/test-aars/*) out="$T/test-classes" ;; esac
  unzip -qq -o "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unjar "$j" "$out"; fi
  done
  if [ "$out" = "$T/classes" ] && [ -d "$d/res" ]; then
    if [ -s "$d/R.txt" ]; then pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"); fi
    "aapt2" compile --dir "$d/res" -o "$T/aapt2/$(basename "$d").zip"
    overlays+=(-R "$T/aapt2/$(basename "$d").zip")
  fi
done

# one line a field of the committed R classes: com.norderia.iOnRoad:id/AdasFrameLayout = 0x7f0d006c
cat src/main/java/com/norderia/iOnRoad/R.java src/main/java/com/norderia/iOnRoad/core/R.java |
  awk -v pkg="$PKG" '
    /static final class [a-z]+/ { match($0, /class [a-z]+/); type = substr($0, RSTART + 6, RLENGTH - 6) }
    match($0, /[A-Za-z0-9_]+ = [0-9]+;/) {
      split(substr($0, RSTART, RLENGTH - 1), f, " = ")
      printf "%s:%s/%s = 0x%08x\n", pkg, type, f[1], f[2]
    }' | sort -u > "$T/stable-ids.txt"

aapt2 compile --dir src/main/res -o "$T/aapt2/app.zip"
# the settings page's Cordova bridge: cordova.js of cordova-android 10.1.1 (the framework's
# version), from npm, beside the page in the assets that the link packs
rm -rf "$T/assets"
cp -r src/main/assets "$T/assets"
mkdir -p "$T/npm"
[ -f "$T/npm/cordova-android-10.1.1.tgz" ] || (cd "$T/npm" && npm pack --silent cordova-android@10.1.1 >/dev/null)
tar xzf "$T/npm/cordova-android-10.1.1.tgz" -O package/templates/project/assets/www/cordova.js > "$T/assets/www/cordova.js"
assets=(-A "$T/assets")
# com.norvetec: the store SDK's form reads the app's resources through its own R
pkgs+=(com.norvetec)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt2 link -o "$T/resources.ap_" -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml \
  --stable-ids "$T/stable-ids.txt" --auto-add-overlay "${overlays[@]}" -R "$T/aapt2/app.zip" \
  "${assets[@]}" --java "$T/gen" ${extra:+--extra-packages "$extra"}
rm -rf "$T/gen/com/norderia"

JAVA_HOME=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
for c in stubs/*.c; do
  [ -f "$c" ] || continue
  gcc -shared -fPIC -O2 -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
    -o "$T/native/lib$(basename "$c" .c).so" "$c" -lm
done
