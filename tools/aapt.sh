#!/usr/bin/env bash
# Unpacks the AndroidX AARs that Maven copied into $1/aars (their classes into the class folders, and
# apart for kotlinc's classpath) and runs Debian's aapt on the app's resources and theirs: R for the
# app and each AndroidX package, and $1/resources.ap_, the resource package that Robolectric loads.
set -euo pipefail
T=$1
cd "$(dirname "$0")/.."
rm -rf "$T/aar" "$T/aar-classes" "$T/test-aar-classes" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/aar-classes" "$T/test-aar-classes" "$T/generated-sources/r" "$T/classes" "$T/test-classes"
res=() pkgs=()
for f in "$T"/aars/main/*.aar; do
  d="$T/aar/$(basename "$f" .aar)"
  unzip -qo "$f" -d "$d"
  for out in aar-classes classes; do
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/$out" -x 'META-INF/*' 2>/dev/null || true
  done
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    # aapt (v1) reads neither <id name="x"/> nor format= on android: attributes in declare-styleable
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
    res+=(-S "$d/res")
  fi
done
# AARs only the tests use (Robolectric's androidx.test): classes only, without their Kotlin module files
for f in "$T"/aars/test/*.aar; do
  [ -e "$T/aars/main/$(basename "$f")" ] && continue
  d="$T/aar/test-$(basename "$f" .aar)"
  unzip -qo "$f" -d "$d"
  for out in test-aar-classes test-classes; do
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/$out" -x 'META-INF/*.kotlin_module' 2>/dev/null || true
  done
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
