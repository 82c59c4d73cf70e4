#!/bin/bash
# Developer aid: compiles the given source files against the build's class path (with the whole
# tree on the source path) and prints only the errors that are in those files.
# Usage: bash build/check.sh FILE.java... (run from the project root; ALL=1 prints every error)
cd "$(dirname "$0")/.."
out=$(mktemp -d)
sp=src/main/java:target/generated-sources/r:stubs/flowlayout/java:stubs/imageselector/java:stubs/mipush/java:stubs/server/java
javac -encoding UTF-8 -proc:none -nowarn -Xmaxerrs 100000 -implicit:none -d "$out" \
    -cp "target/classes:$(cat target/cp.txt)" -sourcepath "$sp" "$@" > "$out.log" 2>&1
if [ -n "$ALL" ]; then cat "$out.log"; else
    pat=$(printf '%s\n' "$@" | sed 's/[.[\*^$]/\\&/g' | paste -sd'|')
    awk -v pat="^($pat):[0-9]+: error" 'BEGIN{p=0} /^[^ ].*:[0-9]+: (error|warning)/{p=($0 ~ pat)} p' "$out.log"
    echo "($(grep -cE "^($pat):[0-9]+: error" "$out.log") errors in the given files, $(grep -c ': error' "$out.log") in all)"
fi
rm -rf "$out" "$out.log"
