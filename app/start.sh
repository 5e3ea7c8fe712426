#!/bin/bash
# Starts the app under Robolectric: builds it, launches the manifest's launcher activity, lets the
# splash run out and writes a PNG of each screen it reaches to app/target/screens/.
# Usage: bash app/start.sh [vault password]   (with a password, the start goes through the calculator)
set -e
cd "$(dirname "$0")/.."
mvn -B -q verify -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Dapp.start=true -Dapp.start.password="${1:-}"
ls -1 app/target/screens/
