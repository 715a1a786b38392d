#!/usr/bin/env bash
# Compiles the Kotlin sources (main or test) with the embeddable Kotlin compiler, which the Compose and
# Parcelize compiler plugins are built for; javac then compiles the Java sources beside them.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${BUILD_DIR:-$PWD/target}
K=$T/kotlinc
cp="$(ls $K/*.jar | grep -v -e compose-compiler -e parcelize-compiler | tr '\n' ':')"
plugins=(-Xplugin=$K/kotlin-compose-compiler-plugin-embeddable.jar -Xplugin=$K/kotlin-parcelize-compiler.jar)
if [ "${1:-main}" = main ]; then
  dest=$T/classes; libs="$T/classes:$(cat $T/classpath.txt)"
  srcs=($T/src stubs/app $T/generated-sources/r)
else
  dest=$T/test-classes; libs="$T/classes:$(cat $T/test-classpath.txt)"
  srcs=(src/test/java stubs/server)
fi
# kotlinc leaves its output folder off the class path: compile beside target/classes, then copy in
out=$dest-kotlin; rm -rf $out; mkdir -p $out $dest
dirs=(); for d in "${srcs[@]}"; do [ -d "$d" ] && dirs+=("$d"); done
# nothing to do without a Kotlin file
[ -n "$(find "${dirs[@]}" -name '*.kt' -print -quit)" ] || exit 0
java -Xmx${KOTLINC_XMX:-8g} -Xss8m -cp "$cp" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
  -no-stdlib -no-reflect -jvm-target 17 -language-version 1.9 -api-version 1.9 -Xjvm-default=disable \
  -nowarn -Xsuppress-version-warnings -Xskip-metadata-version-check \
  -Xnullability-annotations=@android.annotation:warn "${plugins[@]}" -cp "$libs" -d $out "${dirs[@]}"
cp -r --remove-destination $out/. $dest/
