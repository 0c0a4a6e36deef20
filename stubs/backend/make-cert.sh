#!/bin/sh
# Makes the TLS certificate of the backend replacement (stubs/backend): target/backend-keystore.p12 holds a key and a
# certificate naming every host of the app's URLs and AMap's search host; target/backend-truststore.p12 holds the JDK's CAs
# plus that certificate.
set -e
cd "$(dirname "$0")/../.."
KS=target/backend-keystore.p12 TS=target/backend-truststore.p12 PW=changeit
mkdir -p target
SAN="dns:localhost,ip:127.0.0.1,dns:restapi.amap.com"
for h in $(grep -rhoIE "https?://[a-zA-Z0-9._-]+" src | sed -E 's#https?://##' | sort -u); do SAN="$SAN,dns:$h"; done
JH=$(java -XshowSettings:properties -version 2>&1 | sed -n 's/^ *java.home = //p')
rm -f $KS $TS target/backend.cer
keytool -genkeypair -alias backend -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=backend replacement" \
  -ext "SAN=$SAN" -keystore $KS -storetype PKCS12 -storepass $PW -keypass $PW
keytool -exportcert -alias backend -keystore $KS -storepass $PW -rfc -file target/backend.cer
keytool -importkeystore -srckeystore "$JH/lib/security/cacerts" -srcstorepass changeit -destkeystore $TS \
  -deststoretype PKCS12 -deststorepass $PW -noprompt >/dev/null 2>&1
keytool -importcert -alias backend -file target/backend.cer -keystore $TS -storetype PKCS12 -storepass $PW -noprompt
