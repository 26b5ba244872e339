#!/bin/bash
# Run by Maven (exec-maven-plugin, generate-sources) after maven-dependency-plugin copied the AARs to
# target/aar-files (main) and target/aar-test-files (test only).
#  1. unpack every AAR to target/aar/<name>/, its classes.jar (+ libs/*.jar) into target/classes
#     (test-only AARs into target/test-classes): both are on javac's/kotlinc's/surefire's class path;
#  2. aapt: src/main/res + every AAR's res/ linked against API 29's framework-res.apk ->
#     R.java for the app package and every AAR package (--extra-packages) in target/generated-sources/r,
#     resource package for Robolectric in target/android/resources.ap_ .
set -euo pipefail
T="$1"                                                  # ${project.build.directory}
FW="${2:-/usr/share/android-framework-res/framework-res.apk}"
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }

unpack() {  # $1 = dir with *.aar, $2 = class output dir, $3 = unpack root
  mkdir -p "$2" "$3"
  for a in "$1"/*.aar; do
    [ -e "$a" ] || continue
    d="$3/$(basename "$a" .aar)"
    if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then
      rm -rf "$d"; mkdir -p "$d"
      (cd "$d" && jar xf "$a")
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd "$2" && jar xf "$j")
    done
  done
  rm -rf "$2/META-INF/MANIFEST.MF"
}
unpack "$T/aar-files" "$T/classes" "$T/aar"
unpack "$T/aar-test-files" "$T/test-classes" "$T/aar-test"

# aapt (v1) reads older res syntax than the aapt2 that built newer AARs: rewrite the forms it rejects
#  - <id name="x"/>                                  -> <item type="id" name="x"/>
#  - <attr name="android:foo" format="dimension"/>   -> <attr name="android:foo"/>  (no re-typing framework attrs)
find "$T/aar" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e '/name="android:/ s# format="[^"]*"##g'
#  - forward references "@id/x" to an id a later file/line declares -> "@+id/x"
find "$T/aar" -path '*/res/*' ! -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'

args=(-S src/main/res)                 # the first -S wins; the later ones are overlays
pkgs=()
for d in "$T"/aar/*/; do
  [ -d "$d/res" ] && args+=(-S "$d/res")
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
[ -d src/main/assets ] && args+=(-A src/main/assets)
mkdir -p "$T/generated-sources/r" "$T/android"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FW" "${args[@]}" \
  -J "$T/generated-sources/r" --extra-packages "$extra" \
  -F "$T/android/resources.ap_"

# the sources in the build: src/main/java less the files listed in build/out-of-build.txt
rm -rf "$T/src-in"; cp -r src/main/java "$T/src-in"
grep -v '^\s*\(#\|$\)' build/out-of-build.txt | while read -r f; do rm -f "$T/src-in/$f"; done
