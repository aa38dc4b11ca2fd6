package com.cisco.nm.discovery.datacollector.info;

import java.io.Serializable;

/**
 * Information of one cluster member.
 * */
public class ClusterMember implements Serializable {
    
    /**
     * member id
     * */
    public String id;
    
    /**
     * member name
     * */
    public String name;
    
    /**
     * member status: ACTIVE, INACTIVE, OTHER
     * */
    public int status;
    /**
     * Values for status.
     */
    public static final int active   = 1;
    public static final int inactive = 2;
    public static final int other    = 3;
    
    /**
     * Method of data access: SNMP, Telnet, SSH, etc
     * */
    public Object accessor;
    
    
    /**
     * status prints as its integer, e.g. 2 for inactive. accessor is not printed.
     */
    public String toString() {
        String readOut = new String("");
        readOut = readOut + "        ID      = " + id + "\n";
        readOut = readOut + "        name    = " + name + "\n";
        readOut = readOut + "        status  = " + status + "\n";
        return readOut;
    }
}
