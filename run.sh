#!/usr/bin/env bash
# The start command: builds the app, boots it from its launcher under Robolectric with the server and device
# stand-ins, takes the steps given as arguments (one step an argument: "tap X", "type ID_NAME TEXT", "back",
# "wait SECONDS"), prints the screen before and after, and saves target/screen.png.
set -euo pipefail
cd "$(dirname "$0")"
mkdir -p target
if [ $# -gt 0 ]; then printf '%s\n' "$@"; fi > target/steps.txt
mvn -B -q test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false \
  -Dsurefire.useFile=false 2>&1 | grep -vE '^\[(INFO|WARNING)\]|WARN: Android SDK|^$' || true
