#!/usr/bin/env bash
# Makes R (for com.dalridor.chatai and every AAR package) and the resource apk that Robolectric
# reads, with Debian's aapt v1 (packages aapt and android-framework-res). Unpacks each AAR that
# Maven copied to target/aar-files and puts its classes into target/classes.
set -euo pipefail
T=target
for f in "$T"/aar-files/*.aar; do
  d="$T/aar/$(basename "$f" .aar)"
  [ -d "$d" ] && continue
  mkdir -p "$d" "$T/classes" && unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/MANIFEST.MF' -d "$T/classes"
  done
done
rm -rf "$T/aar-res" "$T/generated-sources/r"
mkdir -p "$T/aar-res" "$T/generated-sources/r"
res=() pkgs=()
for d in "$T"/aar/*/; do
  n=$(basename "$d")
  pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  [ -d "$d/res" ] || continue
  r="$T/aar-res/$n"
  cp -r "$d/res" "$r"
  # API 30+ resources don't exist in the API 29 framework that aapt links against.
  rm -rf "$r"/*-v3[0-9]*
  find "$r" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
    -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' \
    -e 's#<attr name="android:lStar"\s*/>##g' {} +
  [ -d "$r/layout" ] && find "$r"/layout* -name '*.xml' -exec sed -i 's#="@id/#="@+id/#g' {} +
  res+=(-S "$r")
done
# aapt v1 refuses non-ASCII asset names: those go into the apk after it, stored with the zip
# format's UTF-8 name flag (Python's zipfile sets it), which the apk reader needs to find them.
assets=(-A src/main/assets --ignore-assets '!.svn:!.git:.*:<dir>_*:!CVS:!thumbs.db:!picasa.ini:!*.scc:*~:原始word.zip')
aapt package -f -m --auto-add-overlay --non-constant-id \
  -I /usr/share/android-framework-res/framework-res.apk \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  --custom-package com.dalridor.chatai \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx com.dalridor.chatai | paste -sd:)" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
python3 -c 'import sys, zipfile; zipfile.ZipFile(sys.argv[1], "a").write(sys.argv[2], sys.argv[3])' \
  "$T/resources.ap_" src/main/assets/原始word.zip assets/原始word.zip
