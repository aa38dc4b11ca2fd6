package com.cisco.nm.dcm.cs.platform.ha.cluster;

/**
 * Native methods for adding and removing IP addresses.
 */
public class HaPcs 
{
    public static synchronized native boolean addIp(String ip, String inf, long index)
        throws Exception;
    
    public static synchronized native boolean removeIp()
        throws Exception;
}
