#!/usr/bin/env bash
# Run by Maven at generate-test-resources. The replacements of Stripe's servers and of each club's
# own server speak TLS under their real names on this machine: target/hosts (given to the JVM by
# -Djdk.net.hosts.file) maps api.stripe.com, localhost and <club>.localhost for each seeded club
# to 127.0.0.1, and target/local-tls.p12 holds a self-signed key for those names (the servers'
# key store and the JVM's trust store, both set in surefire's argLine).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T
names="api.stripe.com localhost $(grep -ho '"subdomain": *"[a-z0-9-]*"' stubs/server/com/renratix/outings/stubserver/seed*.json \
    | sed 's/.*"\([a-z0-9-]*\)"$/\1.localhost/' | sort -u | tr '\n' ' ')"
echo "127.0.0.1 $names" > $T/hosts.new
if ! cmp -s $T/hosts.new $T/hosts || [ ! -f $T/local-tls.p12 ]; then
    rm -f $T/local-tls.p12
    keytool -genkeypair -keystore $T/local-tls.p12 -storetype PKCS12 -storepass changeit -alias local \
        -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=localhost" \
        -ext "SAN=$(echo $names | sed 's/\([^ ]*\)/dns:\1/g;s/ /,/g')" 2>/dev/null
    mv $T/hosts.new $T/hosts
fi
rm -f $T/hosts.new
