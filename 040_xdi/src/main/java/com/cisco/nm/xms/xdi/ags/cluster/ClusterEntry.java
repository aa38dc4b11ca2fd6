/*
 * Serializable record of one cluster: name, mode, commander address and port, member array and an
 * integer method.
 */
package com.cisco.nm.xms.xdi.ags.cluster;

import java.io.Serializable;
import java.net.InetAddress;

public class ClusterEntry implements Serializable {
    public String name = null;
    public ClusterMode mode = null;
    public InetAddress ipCommander = null;
    public int port;
    public ClusterMember[] members = null;
    public int method;
}
