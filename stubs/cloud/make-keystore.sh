#!/bin/sh
# Makes the self-signed PKCS12 key store of the cloud stand-in's HTTPS server (standin.cloud.CloudServer),
# with a SAN for every name it hands out. The JVM trusts the same file:
#   -Dstandin.keystore=OUTFILE -Djavax.net.ssl.trustStore=OUTFILE -Djavax.net.ssl.trustStorePassword=PASS
# Usage: make-keystore.sh OUTFILE [PASS]   (PASS defaults to "standin", the server's default)
set -e
out=${1:?usage: $0 OUTFILE [PASS]}
pass=${2:-standin}
mkdir -p "$(dirname "$out")"
rm -f "$out"
keytool -genkeypair -noprompt -alias standin-cloud -keyalg RSA -keysize 2048 -validity 3650 \
  -storetype PKCS12 -keystore "$out" -storepass "$pass" -keypass "$pass" -dname CN=rest.cloud.test \
  -ext SAN=dns:rest.cloud.test,dns:gate.cloud.test,dns:access.cloud.test,dns:sip.cloud.test,dns:gateway.example,dns:rps.vendor.example
