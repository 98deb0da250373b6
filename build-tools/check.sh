#!/usr/bin/env bash
# Developer aid: compiles src/main/java, stubs/java and the generated R into a private temporary folder
# (never into target/), so that several people can check their files at once. Prints javac's errors,
# only those whose lines match the given pattern when one is given. Regenerate R first with:
#   build-tools/resources.sh     (after `mvn -o -q generate-sources` has once copied the AARs)
set -u
cd "$(dirname "$0")/.."
out=$(mktemp -d)
cp=$(cat target/classpath.txt):target/classes
find src/main/java stubs/java target/generated-sources/r -name '*.java' 2>/dev/null > "$out/files"
javac -nowarn -encoding UTF-8 -proc:none -source 8 -target 8 -Xmaxerrs 100000 -d "$out/c" -cp "$cp" @"$out/files" > "$out/log" 2>&1
if [ $# -gt 0 ]; then grep -A3 -E "$1" "$out/log" | grep -v '^--$'; else cat "$out/log"; fi
grep -E '^[0-9]+ errors?$' "$out/log"
rm -rf "$out"
