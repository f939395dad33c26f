#!/usr/bin/env bash
# Makes the stand-in servers' TLS key (self-signed, for the shop's host names) and a trust store
# holding its certificate, once per build directory: bash stubs/tls.sh <dir>
set -euo pipefail
dir=$1
[ -f "$dir/truststore.p12" ] && exit 0
mkdir -p "$dir"
rm -f "$dir/keystore.p12" "$dir/shop.cer"
keytool -genkeypair -alias shop -keyalg RSA -keysize 2048 -validity 3650 -dname CN=api.shop.example \
  -ext SAN=dns:api.shop.example,dns:www.shop.example,dns:shop.example,dns:store.example,dns:www.store.example,dns:chat.example \
  -keystore "$dir/keystore.p12" -storetype PKCS12 -storepass changeit -keypass changeit
keytool -exportcert -alias shop -keystore "$dir/keystore.p12" -storepass changeit -file "$dir/shop.cer"
keytool -importcert -noprompt -alias shop -file "$dir/shop.cer" -keystore "$dir/truststore.p12" -storetype PKCS12 -storepass changeit
