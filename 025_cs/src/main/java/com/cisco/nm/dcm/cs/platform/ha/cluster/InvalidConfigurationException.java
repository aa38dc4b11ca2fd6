package com.cisco.nm.dcm.cs.platform.ha.cluster;

/**
 * Utility exception to indicate configuration parameters are invalid.
 */
public class InvalidConfigurationException extends ClusterException {
    /**
     * Construct the exception with a custom message string.
     *
     * @param message
     */
    public InvalidConfigurationException(String message) {
        // The message is passed unchanged to ClusterException.
        super(message);
    }
}
