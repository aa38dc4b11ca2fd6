package com.cisco.nm.dcm.cs.platform.ha.cluster;

/**
 * Utility exception to indicate problems during initialization of
 * a fault monitor.
 */
public class MonitorException extends ClusterException {
    /**
     * Construct an exception with a specific message string.
     *
     * @param message
     */
    public MonitorException(String message) {
        // The message is passed unchanged to ClusterException.
        super(message);
    }
}
