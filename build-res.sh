#!/usr/bin/env bash
# Android resource step for a Maven build without the Android SDK.
# Called by exec-maven-plugin in generate-sources:  build-res.sh <basedir> <target-dir> [excluded sources]
#  - copies src/main/java less the excluded files (pom property excluded.sources) to target/main-java
#  - unpacks every AAR listed by dependency:build-classpath (target/aars-*.txt)
#  - classes.jar (+ libs/*.jar) of main AARs  -> target/classes
#    classes.jar of test-only AARs (androidx.test:monitor ...) -> target/test-classes
#  - aapt: app res + every AAR's res -> R.java (app + each library package) and resources.ap_
#  - writes com/android/tools/test_config.properties for Robolectric (binary resources)
set -euo pipefail
BASE=$(cd "$1" && pwd); OUT=$(cd "$2" && pwd)
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
MANIFEST=$BASE/src/main/AndroidManifest.xml
command -v "$AAPT" >/dev/null && [ -f "$FRAMEWORK_RES" ] || {
  echo "build-res.sh: needs Debian's aapt and framework-res.apk: apt-get install -y aapt android-framework-res" >&2; exit 1; }

# the compiled source root: src/main/java less the files the pom still excludes
rm -rf "$OUT/main-java"; cp -r "$BASE/src/main/java" "$OUT/main-java"
for f in ${3:-}; do rm -rf "$OUT/main-java/$f"; done

AARDIR=$OUT/aar; GEN=$OUT/generated-sources/aapt
mkdir -p "$AARDIR" "$GEN" "$OUT/classes" "$OUT/test-classes/com/android/tools"

split() { { tr ':' '\n' < "$1"; echo; } | sed '/^$/d'; }  # file has no final newline
unzip_into() { unzip -qqo "$1" -d "$2"; }

# Resources are written for aapt2; rewrite the aapt2-only forms that aapt (v1) rejects:
#   <id name="x"/>                         -> <item type="id" name="x"/>
#   <attr name="android:x" format=".."/>   -> <attr name="android:x"/>  (inside declare-styleable)
#   "@id/x" forward references in layouts  -> "@+id/x"
normalize_res() {
  find "$1" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
  find "$1" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
}

res_args=(); pkgs=()
explode() {   # $1 = aar file, $2 = classes destination
  local aar=$1 dest=$2 name d
  name=$(basename "$aar" .aar); d=$AARDIR/$name
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    [ -d "$d/res" ] && normalize_res "$d/res"
    touch "$d/.done"
  fi
  [ -f "$d/classes.jar" ] && unzip_into "$d/classes.jar" "$dest"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip_into "$j" "$dest"; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  # R class for a library package: when the library's own classes use it, or the app's sources name it
  local pkg; pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -s "$d/R.txt" ] && { { [ -f "$d/classes.jar" ] && grep -qa "${pkg//.//}/R\\\$" < <(unzip -p "$d/classes.jar"); } ||
       grep -rqF "$pkg.R" "$BASE/src"; }; then
    pkgs+=("$pkg")
  fi
}

# main AARs, in Maven's order (app's direct deps first => they override their own deps)
while read -r aar; do explode "$aar" "$OUT/classes"; done < <(split "$OUT/aars-main.txt")
# test-only AARs: classes only, onto the test class path
comm -13 <(split "$OUT/aars-main.txt" | sort) <(split "$OUT/aars-test.txt" | sort) |
  while read -r aar; do
    name=$(basename "$aar" .aar); d=$AARDIR/$name; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip_into "$d/classes.jar" "$OUT/test-classes"; true
  done

rm -rf "$OUT/res-app"; cp -r "$BASE/src/main/res" "$OUT/res-app"; normalize_res "$OUT/res-app"
# stand-ins' resources (stubs/res) and the R packages that app and stub code read
if [ -d "$BASE/stubs/res" ]; then
  rm -rf "$OUT/res-stubs"; cp -r "$BASE/stubs/res" "$OUT/res-stubs"; normalize_res "$OUT/res-stubs"; res_args=(-S "$OUT/res-stubs" "${res_args[@]}")
fi
pkgs+=(com.i56s.ktlib $(cat "$BASE/stubs/r-packages.txt" 2>/dev/null || true))
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
rm -rf "$GEN"; mkdir -p "$GEN"
ASSETS=$BASE/src/main/assets; mkdir -p "$OUT/empty-assets"; [ -d "$ASSETS" ] || ASSETS=$OUT/empty-assets
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" -J "$GEN" -F "$OUT/resources.ap_" -A "$ASSETS" \
  -S "$OUT/res-app" "${res_args[@]}" \
  ${extra:+--extra-packages "$extra"}

APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_merged_assets=$ASSETS
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "build-res.sh: $(echo "${res_args[@]}" | grep -o -- '-S' | wc -l) AAR res dirs, R for $APP_PKG + ${#pkgs[@]} library packages"
