/*
 * Collects timing records for SNMP operations in a shared list and periodically summarizes them to
 * a debug log. The first getInstance call builds the singleton. Its constructor creates the static
 * list and set, then starts a timer that runs DumpStats 5 seconds later and every second after
 * that. Callers record each operation through addStat. Each DumpStats run scans the list under the
 * instance lock, logs the slowest times overall and per SNMP version, and then empties the list.
 * The static fields stay null until getInstance has run once.
 */
package com.cisco.nm.pal.snmp;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.log4j.Logger;

@SuppressWarnings("unused")
public class SNMPStats {
    public static final Logger logger = Logger.getLogger("PAL.snmpstats");
    /**
     * Created by the constructor, so it is null until getInstance has run; between timer runs it
     * holds only the records added since the last DumpStats run.
     */
    public static List<SNMPStat> stats;
    public static Set<String> actions;

    public static class DumpStats extends TimerTask {
        // mapping from device id to list of SNMPStat actions
        Map<String, List<SNMPStat>> byDevice;
        // mapping from Action Name to list of SNMPStat times
        Map<String, List<SNMPStat>> byAction;
        // average execution time for all devices
        int avgExecTimeAllDevices;

        public DumpStats() {
        }

        @Override
        public void run() {
            // Locking the singleton matches addStat's synchronized instance method, so the scan
            // and the clear below act as one step with respect to adds.
            synchronized (getInstance()) {
            if (logger.isDebugEnabled()) {
                float avgExecTimeAllActions = 0;
                float maxExecTimeAllActions = 0;
                String maxExecTimeAllActionsDeviceId = "";
                float minExecTimeAllActions = 0;
                float maxExecTimeV2 = 0;
                String maxExecTimeV2DeviceId = "";
                float minExecTimeV2 = 0;
                float avgExecTimeV2 = 0;
                float maxExecTimeV3Enc = 0;
                String maxExecTimeV3EncDeviceId = "";
                float minExecTimeV3Enc = 0;
                float avgExecTimeV3Enc = 0;
                float maxExecTimeV3 = 0;
                float minExecTimeV3 = 0;
                float avgExecTimeV3 = 0;
                String maxExecTimeV3DeviceId = "";

                int totalRequests = 0;
                int totalV2Requests = 0;
                int totalV3Requests = 0;
                int totalV3EncRequests = 0;


                // Iterates the shared list while holding the lock used by addStat, so no add on
                // another thread can run during this loop.
                for (SNMPStat stat : stats) {
                    float t = stat.getElapsedTimeSecs();
                    avgExecTimeAllActions = avgExecTimeAllActions + t;
                    totalRequests++;
                    // The strict comparison keeps the first record that reaches the largest time,
                    // so on a tie the earlier record's device id is reported.
                    if (t > maxExecTimeAllActions) {
                        maxExecTimeAllActionsDeviceId = stat.deviceId;
                        maxExecTimeAllActions = t;
                    } else if (t < minExecTimeAllActions) {
                        minExecTimeAllActions = t;
                    }

                    // Versions are matched exactly and case-sensitively. A record with any other
                    // version counts only toward the overall figures, and a null version throws
                    // here.
                    if (stat.version.equals("v2c")) {
                        totalV2Requests++;
                        avgExecTimeV2 = avgExecTimeV2 + t;
                        if (t > maxExecTimeV2) {
                            maxExecTimeV2DeviceId = stat.deviceId;
                            maxExecTimeV2 = t;
                        } else if (t < minExecTimeV2) {
                            minExecTimeV2 = t;
                        }
                    } else if (stat.version.equals("v3")) {
                        totalV3Requests++;
                        avgExecTimeV3 = avgExecTimeV3 + t;
                        if (t > maxExecTimeV3) {
                            maxExecTimeV3DeviceId = stat.deviceId;
                            maxExecTimeV3 = t;
                        } else if (t < minExecTimeV3) {
                            minExecTimeV3 = t;
                        }
                    } else if (stat.version.equals("v3Enc")) {
                        totalV3EncRequests++;
                        avgExecTimeV3Enc = avgExecTimeV3Enc + t;
                        if (t > maxExecTimeV3Enc) {
                            maxExecTimeV3EncDeviceId = stat.deviceId;
                            maxExecTimeV3Enc = t;
                        } else if (t < minExecTimeV3Enc) {
                            minExecTimeV3Enc = t;
                        }
                    }
                }

                // Only the maxima and their device ids are logged, in this order: overall, v2c,
                // v3, v3Enc.
                logger.debug("Max SNMP Exec Time all Actions: " + maxExecTimeAllActions + ", DeviceId:" + maxExecTimeAllActionsDeviceId);
                logger.debug("Max SNMP Exec Time all Actions: " + maxExecTimeV2 + ", DeviceId:" + maxExecTimeV2DeviceId);
                logger.debug("Max SNMP Exec Time all Actions: " + maxExecTimeV3 + ", DeviceId:" + maxExecTimeV3DeviceId);
                logger.debug("Max SNMP Exec Time all Actions: " + maxExecTimeV3Enc + ", DeviceId:" + maxExecTimeV3EncDeviceId);
            }
            // This runs whether or not debug logging is on, so records are dropped every period
            // even when nothing is logged.
            stats.clear();
            }
        }
    }

    /**
     * One timed operation; its package-private fields are set only by the constructor.
     */
    public static class SNMPStat {
        int sTime;
        int eTime;
        String deviceId;
        String action;
        String version;

        /**
         * The parameter order differs from the field order: mode becomes version and actionName
         * becomes action.
         */
        SNMPStat(String device, String mode, String actionName, int startTime, int endTime) {
            deviceId = device;
            action = actionName;
            sTime = startTime;
            eTime = endTime;
            version = mode;
        }

        float getElapsedTimeSecs() {
            // Subtracts in int, then divides by 1000 in float, so sTime 1200 and eTime 3700 give
            // 2.5.
            return (float) (eTime - sTime) / 1000F;
        }

    }

    private static SNMPStats theInstance = null;

    //singleton class
    public synchronized static SNMPStats getInstance() {
        // The check and the assignment run under the class lock, so concurrent first calls build
        // only one instance and start only one timer.
        if (theInstance == null) theInstance = new SNMPStats();
        return theInstance;
    }

    /**
     * Synchronized on the singleton; the dump task reads and clears the list under that lock.
     */
    public synchronized void addStat(String deviceId, String mode, String opName, int startTime, int endTime) {
        // Needs the list that the constructor creates; reaching this method through getInstance
        // guarantees the list exists.
        stats.add(new SNMPStat(deviceId, mode, opName, startTime, endTime));
    }

    //constructor
    private SNMPStats() {
        stats = new ArrayList<SNMPStat>(100);
        actions = new HashSet<String>(20);
        // Timer takes milliseconds, so the first run is after 5 seconds and later runs are every
        // second. At a fixed rate, a delayed run is followed by catch-up runs.
        int delay = 5000;   // delay for 5 sec.
        int period = 1000;  // repeat every sec.
        Timer timer = new Timer();
        timer.scheduleAtFixedRate(new DumpStats(), delay, period);

    }
}
