#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to target/aar-files: its res/, assets/ and manifest into
# target/aar/<name>/ (for aapt2 in the app module), its classes.jar and libs/*.jar into this
# module's classes, which the app's class paths take in.
set -euo pipefail
cd "$(dirname "$0")/target"
for aar in aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  [ -d "aar/$name" ] && [ "aar/$name" -nt "$aar" ] && continue
  rm -rf "aar/$name"
  mkdir -p "aar/$name"
  unzip -qo "$aar" 'res/*' 'assets/*' AndroidManifest.xml classes.jar 'libs/*.jar' -d "aar/$name" 2>/dev/null || true
  for jar in "aar/$name"/classes.jar "aar/$name"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d classes; fi
  done
done
