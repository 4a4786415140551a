#!/usr/bin/env bash
# Run by Maven at generate-sources, in target/. Maven puts no AAR on a class path: unpack each
# copied AAR, its classes into target/classes, and make R and the resource APK in one aapt call,
# with every AAR's res/ and the package of every AAR that has resources.
set -e
rm -rf aar-x; mkdir -p aar-x classes generated-sources/r
res=(); pkgs=()
for aar in aar/*.aar; do
  d=aar-x/$(basename "$aar" .aar); mkdir -p "$d"; (cd "$d" && jar xf "../../$aar")
  if [ -f "$d/classes.jar" ]; then (cd classes && jar xf "../$d/classes.jar"); fi
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then pkgs+=("$(grep -o 'package="[^"]*' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"); fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
