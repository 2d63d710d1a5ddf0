#!/usr/bin/env bash
# Starts the app under Robolectric from SplashActivity (src/test/java/com/dorrovio/jisuban/hm/LaunchApp.java) against the
# replacement server, and prints what the screen shows; on x86_64, where Robolectric's native graphics run, it also
# saves target/screenshots/app.png.
set -euo pipefail
cd "$(dirname "$0")/.."
mode=LEGACY
if [ "$(uname -m)" = x86_64 ]; then mode=NATIVE; fi
mvn -B -ntp -q test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false -Drobolectric.graphicsMode=$mode
