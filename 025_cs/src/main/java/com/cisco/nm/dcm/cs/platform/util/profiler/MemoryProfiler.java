package com.cisco.nm.dcm.cs.platform.util.profiler;

/**
 * The Java heap of this JVM: how much of its maximum is used, and garbage collection on demand.
 */
public class MemoryProfiler {

    private static final MemoryProfiler instance = new MemoryProfiler();

    public static MemoryProfiler getMemoryProfiler() {
        return instance;
    }

    /** Percent of the maximum heap in use. */
    public float maxMemoryUtilized() {
        Runtime rt = Runtime.getRuntime();
        return 100f * (rt.totalMemory() - rt.freeMemory()) / rt.maxMemory();
    }

    /** Runs the garbage collector the given number of times. */
    public void gc(int times) {
        for (int i = 0; i < times; i++)
            System.gc();
    }

    /** A one-line account of the heap, in kilobytes. */
    public String memory() {
        Runtime rt = Runtime.getRuntime();
        long used = rt.totalMemory() - rt.freeMemory();
        return "memory: used=" + used / 1024 + "K total=" + rt.totalMemory() / 1024
            + "K max=" + rt.maxMemory() / 1024 + "K ("
            + Math.round(maxMemoryUtilized()) + "% of max)";
    }
}
