package com.cisco.nm.dcm.cs.platform.ha.cluster;

import com.cisco.nm.dcm.cs.platform.ha.manager.HaManager;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.log.LoggingService;
import com.cisco.nm.dcm.cs.platform.log.UserLoggingService;
import com.cisco.nm.dcm.cs.platform.system.Container;
import com.cisco.nm.dcm.cs.platform.util.profiler.MemoryProfiler;
import com.cisco.nm.dcm.cs.platform.util.profiler.PerfProfiler;

import java.util.Timer;
import java.util.TimerTask;

/**
 * This class monitors the Java heap usage of the current Java Virtual
 * Machine at a configurable interval value (the first check also runs
 * after one interval).
 * <p>
 * Two thresholds values (expressed as percentages) are provided; one
 * for warnings and another for panics.  If the warning value is exceeded,
 * a garbage collection is run and usage is checked again.
 * <p>
 * If the panic value is exceeded, a halt is issued to terminate.  System
 * properties direct how this works.
 * <p>
 * When created, the given values are used for the interval,
 * warning level and panic level.  Each value can be changed later by
 * calling the {@link #stop stop()} method and creating a new
 * monitor object.
 */
class HeapMonitor extends TimerTask
{
    public static final String _id = "$Header$";

    /**
     * System property that overrides the use of [@link HeapMonitor}.
     * If set, no threshold values are checked.
     */
    private static final String MONITOR_DISABLED_PROPERTY =
        "inkra.cluster.resource.heap.monitor.disable";

    /**
     * System property to enable forcing direct GC.
     * If set, the Garbage Collector will be forced on each run.
     */
    private static final String GC_ENABLED_PROPERTY =
        "inkra.cluster.resource.heap.monitor.gc";

    /**
     * System property that overrides recovery when panic heap level
     * is reached.
     */
    private static final String RECOVERY_DISABLED_PROPERTY =
        "inkra.cluster.resource.heap.recovery.disable";

    /**
     * Construct a heap monitor object with the specified timer frequency
     * and threshold values of warning and panic.  A global reference
     * to the HA manager is also provided.
     * <p>
     * No value checks are performed.  The timer is not started if
     * the monitor has been disabled with a system property.
     *
     * @param interval measured in milliseconds
     * @param threshold1 integral value between 0 and 100 inclusive
     * @param threshold2 integral value between 0 and 100 inclusive
     * @param manager the cluster HA manager
     * @see #MONITOR_DISABLED_PROPERTY
     * @see #GC_ENABLED_PROPERTY
     * @see #RECOVERY_DISABLED_PROPERTY
     */
    public HeapMonitor(
            long interval,
            int threshold1,
            int threshold2,
            HaManager manager) {

        // Values are stored unchecked, so a warning level above the panic level means the panic
        // check runs before any warning is ever logged.
        this.interval = interval;
        this.threshold1 = threshold1;
        this.threshold2 = threshold2;
        this.manager = manager;

        // Setup logging
        log = Logger.getLogger(com.cisco.nm.dcm.cs.platform.ha.cluster.
            Configuration.getLoggerId());
        userLog = Logger.getUserLogger(com.cisco.nm.dcm.cs.platform.ha.cluster.
            Configuration.getLoggerId());

        // By default, run monitor after timer pause
        if (!Boolean.getBoolean(MONITOR_DISABLED_PROPERTY)) {
            // The timer thread is a daemon, so a running monitor never keeps the JVM alive on its
            // own.
            timer = new Timer(true);
            // The first check runs one full interval after construction and then every interval. A
            // TimerTask can be scheduled only once, so restarting needs a new monitor.
            timer.schedule(this, interval, interval);
            // When the monitor is disabled, the timer stays null and stop() does nothing.
            if (log.isLogEnabled(Level.Debug)) {
                log.debug(toString());
            }
        }
    }

    /**
     * Stop the Timer associated with the $link HeapMonitor}
     * object.
     *
     * @see java.util.TimerTask
     */
    public void stop() {
        if (timer == null) {
            return;
        }

        // Cancelling the timer discards this task, so the monitor cannot be rescheduled.
        timer.cancel();
        // Clearing the field makes a second call to stop() return early.
        timer = null;
    }

    /**
     * Returns the time interval between checks, measure in milliseconds.
     */
    public long getInterval() {
        return interval;
    }

    /**
     * Returns the low threshold value for warnings.
     */
    public long getThreshold1() {
        return threshold1;
    }

    /**
     * Returns the high threshold value for panics.
     */
    public long getThreshold2() {
        return threshold2;
    }

    /**
     * This method is called from the Timer thread.  It checks the
     * Java heap usage and take appropriate action.
     *
     * @see MemoryProfiler
     * @see PerfProfiler
     */
    public void run() {

        // On the first run, set the thread name
        if (!hasMonitorRun) {
            try {
                // Naming is best effort. Any failure is ignored so that the heap check still runs.
                Thread.currentThread().setName("HaHeapMonitor");
            } catch (Throwable t) {
            }

            // The thread is named only once, because the Timer reuses the same thread for every
            // run.
            hasMonitorRun = true;
        }

        // Get the profiler
        MemoryProfiler profiler = MemoryProfiler.getMemoryProfiler();

        // Log the state value in debug mode
        if (log.isLogEnabled(Level.Debug)) {
            log.debug(profiler.memory());
        }

        // This records whether a GC has already run this pass, so the warning branch does not
        // collect a second time.
        boolean ranGc = false;

        // For debug purposes, force the issue of a GC
        if (Boolean.getBoolean(GC_ENABLED_PROPERTY)) {
            // This forced collection happens only when the debug property is set. It replaces the
            // conditional GC below on that run.
            profiler.gc(3);
            ranGc = true;
        }

        // Usage is compared directly against the integer percentages. For example, 83.5 exceeds a
        // threshold of 80 but not one of 90.
        float usage = profiler.maxMemoryUtilized();

        // Check if first threshold is exceeded, run GC if necessary
        if (usage > threshold1 && !ranGc) {
            // Garbage that has not yet been collected can push usage over the warning level. Usage
            // is measured again after the GC, so only memory that is still live counts toward the
            // warning and the panic.
            profiler.gc(2);
            usage = profiler.maxMemoryUtilized();
        }

        // Halt the JVM if the second limit is exceeded
        if (usage > threshold2) {
            // The panic is always reported to the user log, even when recovery is disabled.
            userLog.error(
                "HA",
                (short) 1006,
                new Object[] {String.valueOf(threshold2), String.valueOf(usage)}
                );

            // Ask platform to do recovery unless turned off
            if (!Boolean.getBoolean(RECOVERY_DISABLED_PROPERTY)) {
                // This halts the container only when recovery has not been turned off by the
                // property.
                Container.getInstance().halt(
                        "Maximum memory usage threshold exceeded"
                        );
            }

            // Returning here skips the warning and recovery bookkeeping, so threshold1Exceeded
            // keeps its previous value.
            return;
        }

        // Update the return state of threshold1 being exceeded
        // Warn once when exceeded, and when recovered
        if (usage > threshold1) {
            // The warning is logged only on the transition into the exceeded state, not on every
            // run.
            if (!threshold1Exceeded) {
                threshold1Exceeded = true;
                userLog.warning(
                    "HA",
                    (short) 1004,
                    new Object[] {String.valueOf(threshold1), String.valueOf(usage)}
                    );
            }
        }
        else if (usage <= threshold1 && threshold1Exceeded) {
            // The recovery message is logged once, when usage falls back to or below the warning
            // level.
            threshold1Exceeded = false;
            userLog.info(
                "HA",
                (short) 1005,
                new Object[] {String.valueOf(threshold1), String.valueOf(usage)}
                );
        }

        // Finally, log the usage at info level for user tracking
        if (log.isLogEnabled(Level.Info)) {
            // The info log combines the memory state with the performance summary on one line.
            StringBuffer s = new StringBuffer(profiler.memory());
            s.append(" ");

            PerfProfiler perf = PerfProfiler.getPerfProfiler();
            s.append(perf.summary());
            log.info(s.toString());
        }
    }

    /**
     * Returns a string representation of the object.
     */
    public String toString() {
        StringBuffer s = new StringBuffer("[HeapMonitor: ");
        s.append("interval=");
        s.append(getInterval());
        s.append(", threshold1=");
        s.append(getThreshold1());
        s.append("%, threshold2=");
        s.append(getThreshold2());
        s.append("%] ");
        return s.toString();
    }

    /**
     * Indicates if first threshold was exceeded.
     */
    private boolean threshold1Exceeded = false;

    /**
     * Indicates if heap monitor thread was initialized.
     */
    private boolean hasMonitorRun = false;

    /**
     * Interval between checks, measured in milliseconds.
     */
    private long interval;

    /**
     * Threshold value of warning level, expressed as a percentage.
     */
    private int threshold1;

    /**
     * Threshold value of panic level, expressed as a percentage.
     */
    private int threshold2;

    /**
     * Timer instance created at {@link #HeapMonitor constructor} time.
     * Null when stopped or disabled.
     *
     * @see java.util.Timer
     */
    private Timer timer;

    /**
     * Cluster manager for HA service.
     */
    private HaManager manager;

    /**
     * System logger.
     */
    private LoggingService log;

    /**
     * Core user facing logger.
     */
    private UserLoggingService userLog;

}
