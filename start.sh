#!/usr/bin/env bash
# The start: builds if needed, starts the stand-in server (stubs/server), switches the simulated
# device (stubs/device) on and launches the app's MainActivity under Robolectric, then reads steps
# from standard input (README, "Start"). Options: --api N (the Android version the phone reports,
# 34 by default), --infinity (an INFINITY device instead of a NERIVIO one), --treatments-left N (the
# NERIVIO device leaves its factory with N treatments left, 12 by default).
set -euo pipefail
cd "$(dirname "$0")"
api=34; device=nerivio; left=12
while [ $# -gt 0 ]; do
  case "$1" in
    --api) api=$2; shift 2 ;;
    --infinity) device=infinity; shift ;;
    --treatments-left) left=$2; shift 2 ;;
    *) echo "unknown option $1" >&2; exit 2 ;;
  esac
done
mvn -B -ntp -q test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test >&2 </dev/null
java -cp "stubs/server/target/classes:$(cat stubs/server/target/classpath.txt)" stubserver.StubServer 8765 target/server-data >&2 &
server=$!
trap 'kill $server 2>/dev/null' EXIT
sleep 1
cd app
java -Drobolectric.usePreinstrumentedJars=false -Drobolectric.bindRealServices=true -Dstart.api=$api -Dstart.device=$device -Dstart.treatmentsLeft=$left -Dstart.screens=target/screens \
  -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" org.junit.runner.JUnitCore app.renrario.start.StartHost
