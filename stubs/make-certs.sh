#!/bin/sh
# Makes the server replacement's TLS key and the clients' trust store (run from the project root):
#   target/server/keystore.jks   self-signed RSA certificate whose SAN lists every name in stubs/hosts
#   target/server/truststore.jks that certificate, for -Djavax.net.ssl.trustStore
# Both use the password "changeit". Nothing is done while the key store is newer than stubs/hosts.
set -e
dir=target/server
ks=$dir/keystore.jks
ts=$dir/truststore.jks
if [ -f "$ks" ] && [ -f "$ts" ] && [ "$ks" -nt stubs/hosts ]; then exit 0; fi
mkdir -p "$dir"
rm -f "$ks" "$ts" "$dir/server.crt"
san=$(sed -e 's/#.*//' stubs/hosts | tr -s ' \t' '\n\n' | grep -v '^127\.0\.0\.1$' | grep . | sort -u \
      | sed 's/^/dns:/' | paste -sd, -)
keytool -genkeypair -alias mpserver -keyalg RSA -keysize 2048 -validity 3650 -storetype JKS \
    -dname "CN=mp3service.example, O=stubs" -ext "SAN=$san,ip:127.0.0.1" \
    -keystore "$ks" -storepass changeit -keypass changeit
keytool -exportcert -rfc -alias mpserver -keystore "$ks" -storepass changeit -file "$dir/server.crt"
keytool -importcert -noprompt -alias mpserver -file "$dir/server.crt" -storetype JKS \
    -keystore "$ts" -storepass changeit
