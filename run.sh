#!/usr/bin/env bash
# The start command: builds the app, boots it from its launcher under Robolectric with the server and device
# stand-ins, takes the steps given as arguments (one step an argument, see the README: "tap X", "type ID_NAME TEXT",
# "sms ID_NAME PHONE", "back", "wait SECONDS", ...), prints the screen before and after, and saves target/screen.png.
# Leading -Dname=value arguments (settings such as -Dys.port=9001 or -Dys.device.model=@) go to Maven and the app.
set -euo pipefail
cd "$(dirname "$0")"
bash .ci/deps
props=()
while [ $# -gt 0 ] && [[ $1 == -D* ]]; do props+=("$1"); shift; done
mkdir -p target
if [ $# -gt 0 ]; then printf '%s\n' "$@"; fi > target/steps.txt
mvn -B -q test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false \
  -Dsurefire.useFile=false "${props[@]}" 2>&1 | grep -vE '^\[(INFO|WARNING)\]|WARN: Android SDK|^$' || true
