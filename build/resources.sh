#!/usr/bin/env bash
# Build step run by pom.xml in generate-sources (after the AARs are copied to target/aar-files):
#  - copies the sources to compile to target/sources/,
#  - unpacks each AAR under target/aars/,
#  - puts each AAR's classes on the class path (unpacked into target/classes),
#  - runs Debian's aapt over src/main/res and the AARs' res: R for the manifest package, for each
#    AAR's package and for each package of the code that names its own R, and the resource package
#    that Robolectric loads (target/robolectric/resources.ap_ with test_config.properties).
set -euo pipefail
base="$1"; target="$2"
aars="$target/aars"; classes="$target/classes"; out="$target/robolectric"
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$aars" "$classes" "$out/com/android/tools" "$target/generated-sources/r"

# the sources to compile: src/main/java and stubs/ less the paths listed in build-excludes/*.txt
src="$target/sources"
rm -rf "$src"; mkdir -p "$src/src/main/java" "$src/stubs"
(cd "$base" && find src/main/java stubs -type f \( -name '*.java' -o -name '*.kt' \) 2>/dev/null | sort \
  | grep -vxFf <(cat build-excludes/*.txt 2>/dev/null; echo /) | xargs -r -d '\n' cp --parents -t "$src")

for f in "$target"/aar-files/*.aar; do
  d="$aars/$(basename "$f" .aar)"
  [ -d "$d" ] || unzip -qo "$f" -d "$d"
done

res_args=(-S "$base/src/main/res")
pkgs=()
for d in "$aars"/*/; do
  d="${d%/}"
  if [ -f "$d/classes.jar" ] && [ ! -f "$d/.unpacked" ]; then
    unzip -qo "$d/classes.jar" -d "$classes" -x 'META-INF/*'
    # Kotlin finds an AAR's top-level functions (core-ktx's extensions) through its module file
    unzip -qo "$d/classes.jar" 'META-INF/*.kotlin_module' -d "$classes" 2>/dev/null || true
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$classes" -x 'META-INF/*'; done
    touch "$d/.unpacked"
  fi
  [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
done

# packages of the compiled code that name an R: imported, fully qualified, or their own package's
{
  grep -rhoE '^import +([a-zA-Z0-9_.]+)\.R(\.[a-z]+)?;?$' "$src" 2>/dev/null | sed -E 's/^import +//; s/;$//; s/\.R(\.[a-z]+)?$//' || true
  grep -rhoE '\b([a-z][a-zA-Z0-9_]*\.)+R\.(id|layout|string|drawable|color|dimen|style|raw|anim|attr|styleable|array|integer|bool|mipmap|xml|font|plurals|animator|interpolator)\b' "$src" 2>/dev/null \
    | sed -E 's/\.R\.[a-z]+$//' || true
  grep -rlE '(^|[^.a-zA-Z0-9_])R\.(id|layout|string|drawable|color|dimen|style|raw|anim|attr|styleable|array|integer|bool|mipmap|xml|font|plurals|animator|interpolator)\b' "$src" 2>/dev/null \
    | xargs -r grep -hm1 -oE '^package +[a-zA-Z0-9_.]+' | sed -E 's/^package +//' || true
} | { grep -vE "^android(\.|$)" || true; } | sort -u > "$target/r-packages.txt"
while read -r p; do [ -n "$p" ] && pkgs+=("$p"); done < "$target/r-packages.txt"
manifest_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -1)
extra=$(printf '%s\n' "${pkgs[@]}" | grep -vx "$manifest_pkg" | sort -u | paste -sd: -)

rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" -I "$fw" \
  -J "$target/generated-sources/r" -F "$out/resources.ap_" \
  ${extra:+--extra-packages "$extra"}

cat > "$out/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=$manifest_pkg
EOF
