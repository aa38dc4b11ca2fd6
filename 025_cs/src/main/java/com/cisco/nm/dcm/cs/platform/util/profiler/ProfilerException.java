package com.cisco.nm.dcm.cs.platform.util.profiler;

/**
 * The JVM could not give a measurement.
 */
public class ProfilerException extends Exception {
    private static final long serialVersionUID = 1L;

    public ProfilerException(String msg) {
        super(msg);
    }
}
