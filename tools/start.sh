#!/usr/bin/env bash
# Starts the ad-configuration server on this machine, then the app under Robolectric (AppStart).
set -u
cd "$(dirname "$0")/.."
java stubs/adserver/AdServer.java 8080 &
server=$!
trap 'kill $server 2>/dev/null' EXIT
for _ in $(seq 50); do (exec 3<>/dev/tcp/localhost/8080) 2>/dev/null && break; sleep 0.2; done
mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false "$@"
