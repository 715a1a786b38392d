#!/usr/bin/env bash
# Runs in generate-sources: copies the built sources, puts the AARs' classes on the class path,
# and compiles the resources with aapt into the R classes and the package that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${BUILD_DIR:-$PWD/target}
FW=/usr/share/android-framework-res/framework-res.apk

# 1. sources: src/main/java less the files listed in build/not-built/*.txt (one list a part)
rm -rf $T/src && mkdir -p $T/src
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) > $T/all-sources.txt
cat build/not-built/*.txt | grep -v "^\s*#" | sed 's/\s.*//' | grep . | sort -u > $T/not-built.sorted || true
# BUILD_ALSO=file: paths (as in the lists) to build although listed, to try them before taking them off a list
[ -n "${BUILD_ALSO:-}" ] && { grep -vxF -f "$BUILD_ALSO" $T/not-built.sorted > $T/not-built.tmp || true; mv $T/not-built.tmp $T/not-built.sorted; }
comm -23 $T/all-sources.txt $T/not-built.sorted > $T/built-sources.txt
(cd src/main/java && xargs -r -a $T/built-sources.txt cp --parents -t $T/src)

# 2. AARs unpacked; their classes (and libs/) into target/aar-classes, which each build copies (as
#    hard links) into a fresh target/classes, so that no class of a file taken out of the build stays
mkdir -p $T/aar-classes $T/aars
for a in $T/aar-files/*.aar; do
  d=$T/aars/$(basename "$a" .aar)
  [ -d "$d" ] || unzip -qo "$a" -d "$d"
done
for d in $T/aars/*/; do
  m=$T/aar-classes/.$(basename "$d"); [ -f "$m" ] && continue
  [ -f "$d/classes.jar" ] && { unzip -qo "$d/classes.jar" -d $T/aar-classes -x 'META-INF/MANIFEST.MF' || [ $? = 11 ]; }
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && { unzip -qo "$j" -d $T/aar-classes -x 'META-INF/MANIFEST.MF' || [ $? = 11 ]; }; done
  touch "$m"
done

rm -rf $T/classes $T/test-classes && cp -al $T/aar-classes $T/classes

# 3. resources
python3 build/resources.py
