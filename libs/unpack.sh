#!/usr/bin/env bash
# Unpacks each AAR that Maven fetched into target/aar/NAME (classes, res/, manifest) and merges
# their classes into one jar per class path: aar-classes.jar (main) and aar-test-classes.jar (tests).
set -euo pipefail
target=$1
merge() { # merge <aar folder> <jar>
  local merged=$target/$(basename "$2" .jar)
  rm -rf "$merged" && mkdir -p "$merged"
  for aar in "$target/$1"/*.aar; do
    local out=$target/aar/$(basename "$aar" .aar)
    rm -rf "$out" && mkdir -p "$out"
    (cd "$out" && jar xf "$aar")
    # aapt 1 reads an id only in the older form <item type="id" name="..."/>.
    [ -f "$out/res/values/values.xml" ] && sed -i 's/<id name=/<item type="id" name=/g' "$out/res/values/values.xml"
    for classes in "$out"/classes.jar "$out"/libs/*.jar; do
      [ -f "$classes" ] && (cd "$merged" && jar xf "$classes")
    done
  done
  rm -f "$merged"/META-INF/MANIFEST.MF "$merged"/META-INF/*.SF "$merged"/META-INF/*.RSA
  jar cf "$target/$2" -C "$merged" .
}
merge aars aar-classes.jar
merge test-aars aar-test-classes.jar
