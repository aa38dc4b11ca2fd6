package com.cisco.nm.dcm.cs.platform.monitor.manager;

/**
 * A monitor, threshold or trap host could not be set up.
 */
public class MonitorException extends Exception {
    private static final long serialVersionUID = 1L;

    public MonitorException(String message) {
        super(message);
    }

    /** A threshold or trap host configuration that names something missing or wrong. */
    public static class InvalidConfig extends MonitorException {
        public InvalidConfig(String message) {
            super(message);
        }
    }
}
