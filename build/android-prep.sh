#!/bin/bash
# Unpacks the AARs Maven fetched, puts their classes on the class path and has aapt make
# the R classes and the resource package Robolectric loads.
# Args: project dir, build dir, framework-res.apk
set -e
base="$1"; out="$2"; frame="$3"
mkdir -p "$out/aar" "$out/classes" "$out/test-classes" "$out/generated-sources/r"
unpack() { # aar file, classes target
  local name; name=$(basename "$1" .aar)
  local dir="$out/aar/$name"
  if [ ! -f "$dir/.done" ] || [ "$1" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$1" -d "$dir"; touch "$dir/.done"
  fi
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$j" ] && { unzip -qo "$j" -x 'META-INF/*' -d "$2" || [ $? -eq 11 ]; }
  done
  true
}
res=(); pkgs=()
for f in "$out"/aar-files/*.aar; do
  [ -f "$f" ] || continue
  unpack "$f" "$out/classes"
  d="$out/aar/$(basename "$f" .aar)"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
for f in "$out"/aar-test-files/*.aar; do
  [ -f "$f" ] || continue
  [ -f "$out/aar-files/$(basename "$f")" ] && continue
  unpack "$f" "$out/test-classes"
done
extra=$(IFS=:; echo "${pkgs[*]}:com.mivotec.left")
aapt package -f -m --auto-add-overlay -J "$out/generated-sources/r" \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  --extra-packages "$extra" -I "$frame" -F "$out/resources.ap_"
# the committed com.student.jiaoyuxue.Manifest stays the only one
rm -f "$out/generated-sources/r/com/student/jiaoyuxue/Manifest.java"
