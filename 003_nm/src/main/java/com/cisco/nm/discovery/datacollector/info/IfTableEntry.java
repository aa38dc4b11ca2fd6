package com.cisco.nm.discovery.datacollector.info;

import java.io.Serializable;

/**
 * Holds one node information collected for an entry in the IfTable collection, returned when polling.  
 * 
 */
public class IfTableEntry implements Serializable 
{
    /**
     * One interface row, listed in IfTableInfo.
     */
    public int ifIndex;
    public int ifType;
    
    public int ifOperStatus;
    /**
     * Values for ifOperStatus.
     */
    public static final int ifOperStatus_up = 1;
    public static final int ifOperStatus_down = 2;
    public static final int ifOperStatus_testing = 3;
    public static final int ifOperStatus_unknown = 4;
    public static final int ifOperStatus_dormant = 5;
    
    public int ifAdminStatus;
    /**
     * Values for ifAdminStatus. Unlike ifOperStatus, there are no unknown or dormant values.
     */
    public static final int ifAdminStatus_up = 1;
    public static final int ifAdminStatus_down = 2;
    public static final int ifAdminStatus_testing = 3;
}
