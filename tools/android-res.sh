#!/usr/bin/env bash
# Prepares Android libraries and resources for a plain Maven build (no Gradle, no Android SDK).
# Run by Maven (exec-maven-plugin, phase initialize) right after maven-dependency-plugin has
# copied every AAR dependency into target/aar-files/.
#  1. unpacks each AAR and extracts its classes.jar (and libs/*.jar) into target/classes,
#     which is on the classpath of kotlinc, kapt, javac and surefire;
#  2. compiles src/main/res and every AAR's res/ with aapt2 (Debian package 'aapt') and links
#     them with src/main/AndroidManifest.xml into target/apk-for-local-test.ap_ (read by
#     Robolectric) and R.java for the app and, with --extra-packages, for every library package.
# Needs: apt-get install -y aapt android-framework-res unzip
set -euo pipefail
cd "${1:-.}"
T=target
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MIN_SDK=${MIN_SDK:-24}
TARGET_SDK=${TARGET_SDK:-34}
for t in aapt2 unzip perl; do
  command -v $t >/dev/null || { echo "$t missing: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

AARS=$T/aars; FLAT=$T/res-flat; GEN=$T/generated-sources/r
# target/classes is rebuilt every time: it is on the kapt classpath, and stale app classes there
# (e.g. Hilt root sentinels, Dagger factories) would make Hilt/Dagger skip generating code.
rm -rf "$AARS" "$GEN" $T/classes; mkdir -p "$AARS" "$FLAT" "$GEN" $T/classes

# Debian's aapt2 is Android 10's: it knows neither <macro> (material >= 1.5) nor framework
# resources newer than API 29 (framework-res.apk). Libraries are adapted to that:
#  - res dirs qualified -v30 and above are dropped (Robolectric then uses the older ones);
#  - <macro> definitions are inlined into their @macro/ references;
#  - androidx.core's <attr name="android:lStar"/> (API 31) becomes a local attr 'android_lStar',
#    so that R.styleable.ColorStateListItem_android_lStar still exists for the library code.
inline_macros() {
  local res=$1 tsv files
  files=$(grep -rl -e '<macro ' -e '@macro/' "$res" || true)
  [ -n "$files" ] || return 0
  tsv=$(mktemp)
  cat $(grep -rl '<macro ' "$res") | perl -0777 -ne 'while(/<macro name="([^"]+)">([^<]*)<\/macro>/g){print "$1\t$2\n"}' > "$tsv"
  for f in $files; do
    TSV=$tsv perl -0777 -i -pe '
      BEGIN { local $/ = "\n"; open F, "<", $ENV{TSV}; while (<F>) { chomp; my ($k, $v) = split /\t/, $_, 2; $m{$k} = $v } }
      s/\s*<macro name="[^"]+">[^<]*<\/macro>//g;
      for my $i (1..5) { s/\@macro\/([A-Za-z0-9_.]+)/exists $m{$1} ? $m{$1} : "\@macro\/$1"/ge }
    ' "$f"
  done
  rm -f "$tsv"
}

LIB_FLATS=(); PKGS=()
for f in $T/aar-files/*.aar; do
  n=$(basename "$f" .aar); d=$AARS/$n
  unzip -qo "$f" -d "$d" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' 2>/dev/null || true
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then
      unzip -qo "$j" -d $T/classes -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || true
    fi
  done
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ]; then PKGS+=("$pkg"); fi
  LIB_FLATS+=("$FLAT/$n.zip")
  if [ "$FLAT/$n.zip" -nt "$f" ]; then continue; fi   # compiled before: keep
  find "$d/res" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
  inline_macros "$d/res"
  { grep -rl 'name="android:lStar"' "$d/res" || true; } | xargs -r perl -0777 -i -pe \
    's#<attr name="android:lStar"\s*/>#<attr name="android_lStar"/>#g; s#<resources>#<resources><attr format="float" name="android_lStar"/>#'
  aapt2 compile --dir "$d/res" -o "$FLAT/$n.zip"
done
# libraries that ship R.txt but no res/ still need their R class
for d in "$AARS"/*/; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ] && [ -s "$d/R.txt" ]; then PKGS+=("$pkg"); fi
done

aapt2 compile --dir src/main/res -o "$FLAT/app.zip"
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)
R_ARGS=(); for l in "${LIB_FLATS[@]}"; do R_ARGS+=(-R "$l"); done
# libraries first, the app last: with overlay semantics the last definition wins
aapt2 link -o $T/apk-for-local-test.ap_ -I "$FRAMEWORK_RES" \
  --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  "${R_ARGS[@]}" -R "$FLAT/app.zip" \
  --min-sdk-version "$MIN_SDK" --target-sdk-version "$TARGET_SDK" \
  --java "$GEN" --extra-packages "$EXTRA"
echo "android-res: ${#LIB_FLATS[@]} libraries with resources, R classes: $(find "$GEN" -name R.java | wc -l)"
