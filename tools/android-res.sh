#!/usr/bin/env bash
# Build step run by Maven (generate-sources): jetify, unzip and link the AAR libraries, then run Debian's aapt v1
# to make R.java for the app and every library package, and the resource apk Robolectric loads.
# Usage: android-res.sh <basedir> <target> <app package> <extra R packages, colon separated>
set -euo pipefail
BASE=$1; TARGET=$2; APP_PKG=$3; EXTRA_PKGS=${4:-}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
MANIFEST=$BASE/src/main/AndroidManifest.xml
RES=$BASE/src/main/res
ASSETS=$BASE/src/main/assets
AARS=$TARGET/aar-files
STAMP=$TARGET/android-res.stamp

grep -q "package=\"$APP_PKG\"" "$MANIFEST" || { echo "manifest package is not $APP_PKG" >&2; exit 1; }

# 0. Up to date?
hash=$( { ls -l "$AARS"; find "$RES" "$ASSETS" "$MANIFEST" "$0" -type f 2>/dev/null | sort | xargs cat 2>/dev/null || true; } \
  | sha1sum | cut -d' ' -f1)
if [ -f "$STAMP" ] && [ "$(cat "$STAMP")" = "$hash" ] && [ -f "$TARGET/resources.ap_" ] \
   && [ -f "$TARGET/generated-sources/r/${APP_PKG//.//}/R.java" ]; then
  exit 0
fi

rm -rf "$TARGET/aar" "$TARGET/jetified" "$TARGET/res-ids" "$TARGET/generated-sources/r"
mkdir -p "$TARGET/aar" "$TARGET/jetified" "$TARGET/classes" "$TARGET/res-ids/values" "$TARGET/generated-sources/r"

# 1. Jetify the libraries built against the old support library.
args=()
for f in "$AARS"/*.aar; do
  name=$(basename "$f")
  case "$name" in
    androidx.*|com.google.android.material.*) cp "$f" "$TARGET/jetified/$name" ;;
    *) args+=("$f" "$TARGET/jetified/$name") ;;
  esac
done
if [ ${#args[@]} -gt 0 ]; then
  java -cp "$JETIFIER_CLASSPATH" "$BASE/tools/Jetify.java" "${args[@]}" >/dev/null 2>"$TARGET/jetify.log" \
    || { cat "$TARGET/jetify.log" >&2; exit 1; }
fi

# 2. Unzip; 4. classes onto the class path.
resdirs=(); pkgs=()
for f in "$TARGET"/jetified/*.aar; do
  d="$TARGET/aar/$(basename "$f" .aar)"
  mkdir -p "$d"
  unzip -q -o "$f" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
  if [ -f "$d/classes.jar" ]; then unzip -q -o "$d/classes.jar" -d "$TARGET/classes"; fi
  for j in "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -q -o "$j" -d "$TARGET/classes"; fi; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # 3. aapt v1 rejects the short <id name=".."/> form of aapt2.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +
    resdirs+=(-S "$d/res")
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$p" ]; then pkgs+=("$p"); fi
done

# Every @+id of every res dir, so an @id used before its @+id resolves.
{
  echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  { grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$RES" "$TARGET"/aar/*/res 2>/dev/null || true; } | sed 's#@+id/##' | sort -u \
    | sed 's#.*#<item type="id" name="&"/>#'
  echo '</resources>'
} > "$TARGET/res-ids/values/ids.xml"

extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -v "^$APP_PKG\$" | paste -sd: -)
if [ -n "$EXTRA_PKGS" ]; then extra="$extra:$EXTRA_PKGS"; fi
assets=(); if [ -d "$ASSETS" ]; then assets=(-A "$ASSETS"); fi

# 5. aapt: R.java for every package and the resource apk.
appres=(); if [ -d "$RES" ]; then appres=(-S "$RES"); fi
aapt package -f -m --auto-add-overlay -M "$MANIFEST" -I "$FRAMEWORK" \
  "${appres[@]}" -S "$TARGET/res-ids" "${resdirs[@]}" "${assets[@]}" \
  -J "$TARGET/generated-sources/r" --extra-packages "$extra" -F "$TARGET/resources.ap_" >&2

# 6. Keep the app's R (inner classes made non-final); every other R becomes thin subclasses of it.
APP_R="$TARGET/generated-sources/r/${APP_PKG//.//}/R.java"
sed -i -E 's/public static final class ([a-z_]+) \{/public static class \1 {/' "$APP_R"
classes=$(grep -oE 'public static class [a-z_]+ \{' "$APP_R" | awk '{print $4}')
find "$TARGET/generated-sources/r" -name R.java | while read -r r; do
  if [ "$r" = "$APP_R" ]; then continue; fi
  pkg=$(sed -n 's/^package \(.*\);/\1/p' "$r")
  { echo "package $pkg;"; echo "public final class R {"
    for c in $classes; do echo "  public static final class $c extends $APP_PKG.R.$c {}"; done
    echo "}"; } > "$r"
done
echo "$hash" > "$STAMP"
