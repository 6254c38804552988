#!/usr/bin/env bash
# generate-sources step (exec-maven-plugin), after maven-dependency-plugin copied the AARs to target/aar/<scope>/.
#  1. stages src/main/java into target/staged-src without the files of the pom's <not.yet.built> list
#  2. unzips each AAR's classes.jar (+ libs/*.jar) into target/classes (test-scoped ones: target/test-classes)
#  3. Debian's aapt (v1, API 29 framework-res): app res + every AAR's res -> R.java for the app and each
#     library package, and target/resources.ap_ for Robolectric
set -euo pipefail
T=${1:?target dir}; FW=${2:-/usr/share/android-framework-res/framework-res.apk}
B=$(cd "$(dirname "$0")/.." && pwd)
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install android-framework-res" >&2; exit 1; }

S="$T/staged-src"; rm -rf "$S"; cp -r "$B/src/main/java" "$S"
for f in ${NOT_YET_BUILT:-}; do
  [ -f "$S/$f" ] || { echo "not.yet.built names $f, which is not under src/main/java" >&2; exit 1; }
  rm "$S/$f"
done

# Rewrite what aapt2-era AAR resources use and aapt v1 (API 29) rejects.
fix_res() {
  local r=$1
  # -v30+ dirs refer to attrs/colors API 29's framework-res lacks (system_*, lStar, ...)
  find "$r" -mindepth 1 -maxdepth 1 -type d -regex '.*-v[3-9][0-9]' -exec rm -rf {} +
  find "$r" -path '*/values*' -name '*.xml' -exec sed -i \
    -e 's|<id name="\([^"]*\)"[[:space:]]*/>|<item type="id" name="\1"/>|g' \
    -e '/<attr [^>]*name="android:/s/ format="[^"]*"//' \
    -e 's|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|' \
    -e 's|<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>|<item name="\1" type="dimen" format="fraction">\2</item>|g' {} +
  # <macro name="m">v</macro> (material >= 1.7): inline every @macro/m, drop the macros
  if grep -rqs '<macro ' "$r"; then
    grep -rh '<macro name=' "$r" | sed -n 's|.*<macro name="\([^"]*\)">\([^<|&]*\)</macro>.*|s\|@macro/\1([<"])\|\2\\1\|g|p' > "$r.macros.sed"
    find "$r" -name '*.xml' -exec sed -E -i -f "$r.macros.sed" -e '/<macro name=/d' {} +
  fi
  # a reference to an id declared later in the file: aapt v1 needs @+id
  find "$r" -name '*.xml' ! -path '*/values*' -exec sed -i 's|"@id/|"@+id/|g' {} +
}

trap 'rm -rf "$T/aar"' EXIT
X="$T/aar-x"; rm -rf "$X" "$T/generated-sources/r"; mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r"
resdirs=(); pkgs=()
for aar in "$T"/aar/*/*.aar; do
  scope=$(basename "$(dirname "$aar")"); d="$X/$scope/$(basename "${aar%.aar}")"
  mkdir -p "$d" && unzip -qo "$aar" -d "$d"
  out="$T/classes"; [ "$scope" = test ] && out="$T/test-classes"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$out" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA'; fi
  done
  if [ -d "$d/res" ] && [ "$scope" != test ]; then
    fix_res "$d/res"
    resdirs+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -n "$p" ]; then pkgs+=("$p"); fi
  fi
done
rm -f "$T/classes/META-INF/MANIFEST.MF" "$T/test-classes/META-INF/MANIFEST.MF"
# the yanzhenjie swipe list is compiled against the support library: point it at AndroidX
java -cp "$T/tools/asm-9.7.jar:$T/tools/asm-commons-9.7.jar" "$B/build/Jetify.java" "$T/classes" \
  com/yanzhenjie android/support/v7/widget/helper
# the app's own res gets the same rewrites, on a copy
rm -rf "$T/res-app" && cp -r "$B/src/main/res" "$T/res-app" && fix_res "$T/res-app"
assets=(); [ -d "$B/src/main/assets" ] && assets=(-A "$B/src/main/assets")
# first -S wins: the app's res, then the libraries'; --auto-add-overlay takes the libraries' own
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" -S "$T/res-app" "${resdirs[@]}" "${assets[@]}" \
  -I "$FW" --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
echo "prep: staged sources, ${#pkgs[@]} library R packages + app R, resources -> $T/resources.ap_"
