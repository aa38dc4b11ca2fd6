package com.cisco.nm.dcm.cs.platform.util.profiler;

import java.lang.management.ManagementFactory;
import java.lang.management.OperatingSystemMXBean;
import java.lang.management.ThreadMXBean;

/**
 * CPU use of this JVM: snapshots of the process CPU time, the usage between two of them and a
 * one-line summary.
 */
public class PerfProfiler {

    /** The process CPU time at one moment. */
    public static class CpuUsageSnapshot {
        private final long time;
        private final long cpuNanos;

        CpuUsageSnapshot(long time, long cpuNanos) {
            this.time = time;
            this.cpuNanos = cpuNanos;
        }

        /** When the snapshot was taken, in milliseconds. */
        public long getTime() {
            return time;
        }
    }

    private static final PerfProfiler instance = new PerfProfiler();

    public static PerfProfiler getPerfProfiler() {
        return instance;
    }

    public CpuUsageSnapshot getCpuUsageSnapshot() throws ProfilerException {
        OperatingSystemMXBean os = ManagementFactory.getOperatingSystemMXBean();
        if (!(os instanceof com.sun.management.OperatingSystemMXBean))
            throw new UnsupportedOperationException("process CPU time is not available");
        long cpu = ((com.sun.management.OperatingSystemMXBean) os).getProcessCpuTime();
        if (cpu < 0)
            throw new ProfilerException("process CPU time is not available");
        return new CpuUsageSnapshot(System.currentTimeMillis(), cpu);
    }

    /** Percent of one processor's time the process used between the two snapshots. */
    public double getProcessCpuUsage(CpuUsageSnapshot from, CpuUsageSnapshot to) {
        long elapsedMillis = to.time - from.time;
        if (elapsedMillis <= 0)
            return 0;
        return 100.0 * (to.cpuNanos - from.cpuNanos) / (elapsedMillis * 1000000.0);
    }

    /** Threads, processors and load, on one line. */
    public String summary() {
        ThreadMXBean threads = ManagementFactory.getThreadMXBean();
        OperatingSystemMXBean os = ManagementFactory.getOperatingSystemMXBean();
        return "threads=" + threads.getThreadCount() + " peak=" + threads.getPeakThreadCount()
            + " cpus=" + os.getAvailableProcessors() + " load=" + os.getSystemLoadAverage();
    }
}
