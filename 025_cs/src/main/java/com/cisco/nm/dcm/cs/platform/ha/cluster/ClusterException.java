/*
 * Checked exception that carries only a message string.
 */
package com.cisco.nm.dcm.cs.platform.ha.cluster;

public class ClusterException extends java.lang.Exception {

    public ClusterException(String s) {
        super(s);
    }
}
