#!/bin/bash
# Runs at generate-sources (exec-maven-plugin), after maven-dependency-plugin copied every AAR
# (direct and transitive) to target/aar-files. It
#  1. unpacks each AAR to target/aar/<name>/ and its classes.jar (+ libs/*.jar) into target/classes,
#     so javac, kotlinc and surefire see the library classes;
#  2. builds the asset databases: each src/main/sql/X.sql becomes assets X.db (sqlite3), beside src/main/assets;
#  3. compiles src/main/res plus every AAR's res/ with Debian's aapt against framework-res.apk, writing R.java
#     for the app package, each library package and the photo-collage package, and target/resources.ap_
#     (resources.arsc + compiled XML + assets/) that Robolectric loads (test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T=$(realpath -m "${T:-target}")
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && command -v sqlite3 >/dev/null && [ -f "$FRAMEWORK" ] ||
  { echo "need: apt-get install -y aapt android-framework-res sqlite3" >&2; exit 1; }
unz() { if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi; }
res=(); pkgs=()
if compgen -G "$T/aar-files/*.aar" >/dev/null; then
  rm -rf "$T/aar"; mkdir -p "$T/aar" "$T/classes"
  for aar in "$T"/aar-files/*.aar; do
    d=$T/aar/$(basename "$aar" .aar); mkdir -p "$d"
    unz "$aar" "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unz "$j" "$T/classes"
    done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # folders for API 30+ (values-v31 ...) name framework resources that API-29 framework-res lacks
      find "$d/res" -mindepth 1 -maxdepth 1 -type d -regextype egrep -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
      # aapt2-only syntax rewritten to its aapt-1 equivalent (see BUILD notes in the README)
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
        -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
        -e 's#<attr name="android:lStar"\s*/>#<attr format="float" name="android_lStar"/>#g' {} +
      # ids used (@id/x) before their @+id/x: declare every id of the library's R.txt up front
      mkdir -p "$d/res/values"
      [ -f "$d/R.txt" ] && { echo '<resources>'; awk '
        FNR==NR { while (match($0, /type="id" name="[^"]+"|name="[^"]+" type="id"/)) {
                    s = substr($0, RSTART, RLENGTH); sub(/.*name="/, "", s); sub(/".*/, "", s); seen[s] = 1
                    $0 = substr($0, RSTART + RLENGTH) }; next }
        $2 == "id" && !seen[$3]++ { print "<item type=\"id\" name=\"" $3 "\"/>" }' \
        <(cat "$d"/res/values/*.xml 2>/dev/null) "$d/R.txt"; echo '</resources>'; } > "$d/res/values/aapt1-ids.xml"
      echo "$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)" > "$d/.pkg"
    fi
  done
  rm -rf "$T"/classes/META-INF/MANIFEST.MF "$T"/classes/module-info.class "$T"/classes/META-INF/versions
  # consumed: the next build copies the then-current set again (no stale versions after a version change)
  rm -f "$T"/aar-files/*.aar
fi
for d in "$T"/aar/*/; do
  [ -f "$d/.pkg" ] && { res+=(-S "$d/res"); pkgs+=("$(cat "$d/.pkg")"); }
done
rm -rf "$T/assets"; mkdir -p "$T/assets" "$T/generated-sources/r"
[ -d src/main/assets ] && cp -r src/main/assets/. "$T/assets/"
for s in src/main/sql/*.sql; do
  [ -f "$s" ] && sqlite3 "$T/assets/$(basename "$s" .sql).db" < "$s"
done
pkgs+=(com.tz.photo.collage.filter.editor)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A "$T/assets" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" --extra-packages "$extra" -F "$T/resources.ap_"
