#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs copied to target/aar onto the class paths,
# then aapt makes R and the resource apk (target/resources.ap_) that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")"
t=target
res=()
for aar in $t/aar/*/*.aar; do
  d=$t/aar-unpacked/$(basename "$aar" .aar)
  rm -rf "$d" && mkdir -p "$d" && unzip -qo "$aar" -d "$d"
  case "$aar" in
    */test/*) out=$t/test-classes ;;
    *) out=$t/classes; [ -d "$d/res" ] && res+=(-S "$d/res") ;;
  esac
  mkdir -p "$out"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
done
mkdir -p $t/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  --extra-packages android.support.compat:android.support.coordinatorlayout:android.support.v7.appcompat:yuku.ambilwarna \
  -F $t/resources.ap_
