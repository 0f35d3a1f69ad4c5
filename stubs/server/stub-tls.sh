#!/usr/bin/env bash
# TLS setup for the stand-in replacement server (stubs/server/StubServer.kt) used by the tests and the
# launcher; Maven runs it. Makes, in <build dir>/stub-tls/:
#  stub.p12  PKCS12 (password changeit), one self-signed RSA key whose SubjectAltNames are the app's host
#            names: the server's key store and the test JVM's trust store (-Djavax.net.ssl.trustStore)
#  stub.pem  the same certificate in PEM, for other clients (curl --cacert)
#  hosts     maps those names to 127.0.0.1 (-Djdk.net.hosts.file)
set -euo pipefail
D=${1:-target}/stub-tls
NAMES=(api.test.example api.shop.example service.example notifications.example shop.example www.shop.example)
mkdir -p "$D"
if [ ! -f "$D/stub.p12" ] || [ "$(cat "$D/names" 2>/dev/null)" != "${NAMES[*]}" ]; then
  rm -f "$D/stub.p12" "$D/stub.pem"
  SAN=$(printf 'dns:%s,' "${NAMES[@]}"); SAN=${SAN%,}
  keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 \
    -dname "CN=${NAMES[0]}" -ext "SAN=$SAN" \
    -storetype PKCS12 -keystore "$D/stub.p12" -storepass changeit -keypass changeit
  keytool -exportcert -rfc -alias stub -keystore "$D/stub.p12" -storepass changeit -file "$D/stub.pem"
  echo "${NAMES[*]}" > "$D/names"
fi
echo "127.0.0.1 localhost ${NAMES[*]}" > "$D/hosts"
