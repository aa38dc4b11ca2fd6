package com.cisco.nm.discovery.datacollector.info;

import java.io.Serializable;
import java.net.InetAddress;

/**
 * Information of one cluster.
 * */
public class ClusterEntry implements Serializable {
    
    /**
     * cluster name 
     * */
    public String name;
    
    /**
     * commander ip
     * */
    public InetAddress ipCommander;
    
    
    /**
     * commander port 
     * */
    public int port;
    
    /**
     * Create cluster members who are returned from the discovery. Each ClusterMember Object describes one swithc in the cluster 
     * */
    public ClusterMember[] members;


    /**
     * How the cluster was found, printed as a raw integer.
     */
    public int method;

    /**
     * ipCommander must be non-null because its address is printed without a check. members may be
     * null, which prints no members.
     */
    public String toString() {
        String readOut = new String();
        readOut = readOut + "    Cluster Name = " + name + "\n";
        readOut = readOut + "    Commander IP = " + ipCommander.getHostAddress() + "\n";
        readOut = readOut + "    port         = " + port + "\n";
        readOut = readOut + "    method       = " + method + "\n";
        for (int i=0; members != null && i < members.length; i++) {
            readOut = readOut + members[i].toString();
        }
        return readOut;
    }
    
}
