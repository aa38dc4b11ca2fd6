#!/bin/sh
# Prints this machine's CPU use over one second, in percent (read by the health monitor's
# CpuMonitor).
read cpu user nice system idle rest < /proc/stat
sleep 1
read cpu user2 nice2 system2 idle2 rest < /proc/stat
busy=$(( user2 + nice2 + system2 - user - nice - system ))
total=$(( busy + idle2 - idle ))
if [ "$total" -gt 0 ]; then echo $(( 100 * busy / total )); else echo 0; fi
