#!/bin/sh
# Builds the stand-in native library (bridge.c; not the real libraries) into OUTDIR/libbridge.so and
# links the ten library names the app loads to it. Needs gcc, libffi-dev and a JDK.
set -e
out=${1:?usage: build.sh OUTDIR}
here=$(cd "$(dirname "$0")" && pwd)
[ -n "$JAVA_HOME" ] || JAVA_HOME=$(dirname "$(dirname "$(readlink -f "$(which javac)")")")
mkdir -p "$out"
gcc -shared -fPIC -O2 -Wall -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
    $(pkg-config --cflags libffi 2>/dev/null) -o "$out/libbridge.so" "$here/bridge.c" -lffi
for n in gnustl_shared mediaengine tinyxml rllog rllib stun mobilecallback SIP cscomm dclientapi; do
    ln -sf libbridge.so "$out/lib$n.so"
done
