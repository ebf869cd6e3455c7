#!/usr/bin/env bash
# Starts the app: the app-server replacement on 127.0.0.1, then Robolectric hosting the app from its
# launcher, StartActivity, until MainActivity shows (Maven profile "start", src/harness).
set -euo pipefail
cd "$(dirname "$0")/.."
PORT=${PORT:-18080}
java stubs/server/AppServer.java "$PORT" &
server=$!
trap 'kill $server' EXIT
until (exec 3<>/dev/tcp/127.0.0.1/"$PORT") 2>/dev/null; do sleep 0.5; done
mvn -B -ntp -q -Pstart test -Dapi.baseUrl="http://127.0.0.1:$PORT/m/"
