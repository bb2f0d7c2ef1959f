#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied and, for the app ("main"), runs Debian's aapt on
# src/main/res with the libraries' res: in.cylatec.R, the libraries' R classes and the resource package
# (target/aapt/resources.ap_) that Robolectric reads. The AARs' classes go to target/classes
# ("main") or target/test-classes ("test").
set -euo pipefail
kind=$1
target=$(realpath -m "$2")
framework=${3:-}
classes=$target/classes
[ "$kind" = test ] && classes=$target/test-classes
mkdir -p "$classes"
unpacked=$target/aar-unpacked/$kind
rm -rf "$unpacked"
mkdir -p "$unpacked"
res_args=()
packages=()
for aar in "$target"/aars/"$kind"/*.aar; do
  [ -e "$aar" ] || continue
  dir=$unpacked/$(basename "$aar" .aar)
  mkdir -p "$dir"
  (cd "$dir" && jar xf "$(realpath "$aar")")
  [ -f "$dir/classes.jar" ] && (cd "$classes" && jar xf "$dir/classes.jar")
  for lib in "$dir"/libs/*.jar; do
    [ -e "$lib" ] && (cd "$classes" && jar xf "$lib")
  done
  if [ -d "$dir/res" ]; then
    # aapt 1 does not know <id name="x"/> inside <resources>.
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item name="\1" type="id"/>#g' {} +
    res_args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
rm -f "$classes"/META-INF/*.SF "$classes"/META-INF/*.RSA "$classes"/META-INF/*.DSA
[ "$kind" = main ] || exit 0

mkdir -p "$target/generated-sources/r" "$target/aapt" "$target/assets"
[ -d src/main/assets ] && cp -r src/main/assets/. "$target/assets/"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res "${res_args[@]}" -A "$target/assets" \
  --extra-packages "$extra" \
  -J "$target/generated-sources/r" --output-text-symbols "$target/aapt" \
  -F "$target/aapt/resources.ap_"
