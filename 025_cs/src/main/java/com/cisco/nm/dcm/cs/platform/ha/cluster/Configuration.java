package com.cisco.nm.dcm.cs.platform.ha.cluster;

import com.cisco.nm.dcm.cs.framework.util.model.NetAddr;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.log.UserLoggingService;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
* Get cluster configuration properties.
* <p>
* A string property that has a length of zero is considered not set.
* <p>
* Leave Javadocs disabled since this is intended to be a private class 
* with only package access.
*/
public class Configuration {
    /** CVS revision identifier */
    public static final String _id = "$Header$";

    public static final String CLUSTER_ID = "cluster";
    
    /** default heartbeat timeout (in msec) */
    private static final int DEFAULT_HEARTBEAT_TIMEOUT = 30000;

    /** heartbeat timeout to interval ratio */
    private static final int HEARTBEAT_TIMEOUT_RATIO = 10;

    /** minimum heartbeat interval (in msec) */
    private static final int MIN_HEARTBEAT_INTERVAL = 1000;

    /** minimum monitor interval (in msec) */
    private static final long MIN_MONITOR_INTERVAL = 5 * 1000;

    /** default monitor interval (in msec) */
    private static final long DEFAULT_MONITOR_INTERVAL = 30 * 1000;

    /** default max state transition time (in msec) */
    private static final long DEFAULT_STATE_TRANSITION_TIMEOUT = 30 * 60 * 1000;

    /** property to set max state transition time (msec) */
    private static final String CLUSTER_STATE_TRANSITION_TIMEOUT =
        "inkra.cluster.monitor.state.timeout";

    /** default max standby transition time (in msec) */
    private static final long DEFAULT_STANDBY_TRANSITION_TIMEOUT = 60  * 60 * 1000;

    /** property to set max standby transition time (msec) */
    private static final String CLUSTER_STANDBY_TRANSITION_TIMEOUT =
        "inkra.cluster.monitor.standby.timeout";

    /** default heap monitor interval (in msec) */
    private static final long DEFAULT_HEAP_MONITOR_INTERVAL = 15 * 60 * 1000;

    /** minimum heap monitor interval (in msec) */
    private static final long MIN_HEAP_MONITOR_INTERVAL = 30 * 1000;

    /** default % of max heap to trigger heap warning */
    private static final int DEFAULT_HEAP_WARN_LEVEL = 90;

    /** default % of max heap to trigger heap error */
    private static final int DEFAULT_HEAP_ERROR_LEVEL = 97;

    /** 
    * Returns true if cluster is enabled.
    */
    public static boolean isClusterEnabled() {
        return Boolean.getBoolean( "inkra.cluster" );
    }

    /** 
    * Returns the "floating" <code>IP</code> address shared by the
    * active/standby pair.
    *
    * @return	the floating IP address
    *
    * @throws 	InvalidConfigurationException if the floating IP address is
    *			missing or invalid
    */
    public static String getFloatingIp() throws InvalidConfigurationException {
	// A null or zero-length doe.host is treated as not set, matching the class rule for string
	// properties.
	String ip = System.getProperty( "doe.host" );
	if (ip == null || ip.length() == 0) {
	    userLog.error( "HA",(short) 103,
		    new Object[]{"doe.host"});
	    throw new InvalidConfigurationException( "doe.host not set" );
	}
	// Only the format is checked here. Nothing confirms that the address exists on any interface.
	if (!NetAddr.isValidIp( ip )) {
            userLog.error( "HA",(short) 104,
		    new Object[]{"doe.host", ip});
	    throw new InvalidConfigurationException( "doe.host=" + ip );
	}
	return ip;
    }

    /** 
    * Returns the "fixed" <code>IP</code> address for cluster traffic.
    *
    * @return	the fixed IP address
    *
    * @throws 	InvalidConfigurationException if the fixed IP address is
    *			missing or invalid
    */
    public static String getFixedIp() throws InvalidConfigurationException {
        // Kept as its own accessor so callers ask for the fixed address. It reads inkra.host.ip
        // through getClusterIp and throws the same exceptions.
        return getClusterIp();
    }

    /** 
    * Returns heartbeat interval (in msec).
    */
    public static int getHeartbeatInterval() {
        // Integer.getInteger falls back to 2000 when the property is absent or not a valid
        // integer.
        int interval = Integer.getInteger( 
            "inkra.cluster.heartbeat.interval", 2000 );
        // A value below 1000 msec is replaced by 2000, not by the 1000 minimum.
        if (interval < MIN_HEARTBEAT_INTERVAL) {
            userLog.warning("HA",(short) 104,
                    new Object[]{"inkra.cluster.heartbeat.interval", new Integer(interval)});
            return 2000;
        }
        return interval;
    }

    /** 
    * Returns heartbeat timeout (in msec).
    */
    public static int getHeartbeatTimeout() {
        // The timeout is checked against the interval returned by getHeartbeatInterval. That call
        // can log its own warning and substitute 2000 first.
        int timeout = Integer.getInteger( 
            "inkra.cluster.heartbeat.timeout", DEFAULT_HEARTBEAT_TIMEOUT );
        // An invalid timeout falls back to 30000, or to ten intervals when that is larger. With
        // interval 5000 the fallback is 50000.
        if (!isHeartbeatTimeoutValid( timeout, getHeartbeatInterval() )) {
            userLog.warning("HA",(short) 104,
                    new Object[]{"inkra.cluster.heartbeat.timeout", new Integer(timeout)});
            return Math.max( DEFAULT_HEARTBEAT_TIMEOUT,
                             getHeartbeatInterval() * HEARTBEAT_TIMEOUT_RATIO );
        }
        return timeout;
    }

    /** 
    * Returns <code>true</code> if the specified heartbeat timeout 
    * value is valid.
    *
    * @param timeout  The proposed heartbeat timeout value (in msec)
    *
    * @param interval The heartbeat interval value (in msec)
    */
    public static boolean isHeartbeatTimeoutValid( int timeout, int interval ) {
        // The timeout must be at least ten heartbeat intervals. With the 2000 msec default
        // interval the floor is 20000, so the 30000 default passes. Ten times an interval near
        // Integer.MAX_VALUE overflows int.
        if (timeout < interval * HEARTBEAT_TIMEOUT_RATIO) {
            return false;
        }
        return true;
    }

    /** 
    * Returns the host name of the local machine. The property 
    * "<code>inkra.cluster.hostname</code>" is tried first; if it is not 
    * set, the <code>java.net</code> library is asked. Returns 
    * <code>null</code> if a host name cannot be found.
    */
    public static String getHostName() {
        String hostname = System.getProperty( "inkra.cluster.hostname" );
        // Follows the class rule: an empty inkra.cluster.hostname counts as unset and falls
        // through to the local lookup.
        if (hostname == null || hostname.length() < 1) {
            try {
                InetAddress localhost = InetAddress.getLocalHost();
                hostname = localhost.getHostName();

            } catch (UnknownHostException ex) {
                // Callers must handle null when the local host name cannot be resolved.
                hostname = null;
            }
        }
        return hostname;
    }

    /**
    * Returns the cluster ip address of the local machine.
    *
    * @return  ip address
    */
    public static String getClusterIp() throws InvalidConfigurationException {
        String ip = System.getProperty( "inkra.host.ip" );
        if (ip == null || ip.length() == 0) {
            userLog.error( "HA",(short) 103,
		    new Object[]{"inkra.host.ip"});
            throw new InvalidConfigurationException( "inkra.host.ip not set" );
        }
        if (!NetAddr.isValidIp( ip )) {
            userLog.error( "HA",(short) 104,
		    new Object[]{"inkra.host.ip", ip});
	    throw new InvalidConfigurationException( "inkra.host.ip=" + ip );
	}
        return ip;
    }

    /**
    * Returns port of heartbeats on localhost.
    *
    * @return  port number
    */
    public static int getClusterHeartbeatPort() {
        int port = Integer.getInteger( "inkra.cluster.heartbeat.port", 9205 );
        // Only negative ports are rejected. Zero and values above 65535 are returned as given.
        if (port < 0) {
            userLog.warning("HA",(short) 104,
                    new Object[]{"inkra.cluster.heartbeat.port", new Integer(port)});
            return 9205;
        }
        return port;
    }

    /**
    * Returns IP address for replication data on localhost. If not
    * explicitly set via the system property
    * "<code>inkra.cluster.replication</code>", the 
    * replication IP address is the same as the standby IP address.
    *
    * @return  Returns IP address for replication data
    */
    public static String getReplicationIp() throws InvalidConfigurationException {
        // getStandbyIp is evaluated before the property is read. An invalid or missing standby
        // address throws even when inkra.cluster.replication is set. An empty replication property
        // is returned as is.
        String ip = System.getProperty(
		    CLUSTER_REPLICATION_IP,
                    getStandbyIp() );
        return ip;
    }

    /**
    * Returns ip address for standby heartbeats on localhost.
    *
    * @return  ip address
    */
    public static String getStandbyIp() throws InvalidConfigurationException {
        String ip = System.getProperty( "inkra.cluster.standby" );
        if (ip == null || ip.length() == 0) {
            userLog.error( "HA",(short) 103,
		    new Object[]{"inkra.cluster.standby"});
            throw new InvalidConfigurationException( "inkra.cluster.standby not set" );
        }

	//
	// Check both that the address is valid and that it is different 
	// from the cluster IP (unless in one heartbeat mode).
	//
	boolean valid = false;
	// getClusterIp runs only for a well-formed address. A missing inkra.host.ip therefore surfaces
	// as an exception from this method.
	if (NetAddr.isValidIp( ip )) {
	    String clusterIp = getClusterIp();
	    // oneHeartbeat allows the standby address to equal the cluster address. Without it, equal
	    // addresses are rejected.
	    if (!ip.equals( clusterIp ) || oneHeartbeat) {
	    	valid = true;
	    }
	}
	if (!valid) {
            userLog.error( "HA",(short) 104,
		    new Object[]{"inkra.cluster.standby", ip});
	    throw new InvalidConfigurationException( "inkra.cluster.standby=" + ip );
	}

        return ip;
    }

   /**
    * Returns port of standby heartbeats on localhost.
    *
    * @return  port number
    */
    public static int getStandbyHeartbeatPort() {
        int port = Integer.getInteger( "inkra.cluster.standby.heartbeat.port", 9207 );
        if (port < 0) {
            userLog.warning("HA",(short) 104,
                    new Object[]{"inkra.cluster.standby.heartbeat.port", new Integer(port)});
            return 9207;
        }
        return port;
    }

    /** 
    * Returns the host name for the peer cluster machine. Returns <code>null</code>
    * if no host name can be determined.
    */
    public static String getPeerHostName() {
        // Unlike getHostName, there is no fallback, and an empty string is returned rather than
        // null.
        return System.getProperty( "inkra.cluster.peer.hostname" );
    }

    /**
    * Returns ip address of the peer cluster machine.
    *
    * @return  ip address
    */
    public static String getPeerClusterIp() throws InvalidConfigurationException {
        String ip = System.getProperty( "inkra.cluster.peer" );
        if (ip == null || ip.length() == 0) {
            userLog.error( "HA",(short) 103,
		    new Object[]{"inkra.cluster.peer"});
            throw new InvalidConfigurationException( "inkra.cluster.peer not set" );
        }

	//
	// Check that the address is valid.
	//
	if (!NetAddr.isValidIp( ip )) {
            userLog.error( "HA",(short) 104,
		    new Object[]{"inkra.cluster.peer", ip});
	    throw new InvalidConfigurationException( "inkra.cluster.peer=" + ip );
	}

        return ip;
    }

    /**
    * Returns port of heartbeats on peer cluster.
    *
    * @return  port number
    */
    public static int getPeerClusterHeartbeatPort() {
        int port = Integer.getInteger( "inkra.cluster.peer.heartbeat.port", 9205 );
        if (port < 0) {
            userLog.warning("HA",(short) 104,
                    new Object[]{"inkra.cluster.peer.heartbeat.port", new Integer(port)});
            return 9205;
        }
        return port;
    }

    /**
    * Returns ip address of the peer standby machine.
    *
    * @return  ip address
    */
    public static String getPeerStandbyIp() throws InvalidConfigurationException {
        String ip = System.getProperty( "inkra.cluster.peer.standby" );
        if (ip == null || ip.length() == 0) {
            userLog.error( "HA",(short) 103,
		    new Object[]{"inkra.cluster.peer.standby"});
            throw new InvalidConfigurationException( "inkra.cluster.peer.standby not set" );
        }

	//
	// Check both that the address is valid and that it is different 
	// from the peer cluster IP (unless in one heartbeat mode).
	//
	boolean valid = false;
	if (NetAddr.isValidIp( ip )) {
	    // The standby address is compared with the peer cluster address, which must itself be set
	    // and valid or this throws first.
	    String clusterIp = getPeerClusterIp();
	    if (!ip.equals( clusterIp ) || oneHeartbeat) {
	    	valid = true;
	    }
	}
	if (!valid) {
            userLog.error( "HA",(short) 104,
		    new Object[]{"inkra.cluster.peer.standby", ip});
	    throw new InvalidConfigurationException( "inkra.cluster.peer.standby=" + ip );
	}

        return ip;
    }

   /**
    * Returns port of standby heartbeats on peer standby.
    *
    * @return  port number
    */
    public static int getPeerStandbyHeartbeatPort() {
        int port = Integer.getInteger( "inkra.cluster.peer.standby.heartbeat.port", 9207 );
        if (port < 0) {
            userLog.warning("HA",(short) 104,
                    new Object[]{"inkra.cluster.peer.standby.heartbeat.port",
		    		 new Integer(port)});
            return 9207;
        }
        return port;
    }

    /**
    * Returns IP address on peer for replication data. If not
    * explicitly set via the system property 
    * "<code>inkra.cluster.peer.replication</code>", the 
    * replication IP address is the same as the peer standby IP address.
    *
    * @return  Returns IP address for replication data on peer
    */
    public static String getPeerReplicationIp() throws InvalidConfigurationException {
        // As in getReplicationIp, getPeerStandbyIp is always evaluated first, so its exceptions
        // occur even when the peer replication property is set.
        String ip = System.getProperty(
		    CLUSTER_PEER_REPLICATION_IP,
                    getPeerStandbyIp() );
        return ip;
    }

    //
    // Cluster Monitoring Policies and Options...
    //

    /**
    * Returns interval between cluster checks (in msec).
    *
    * @return  duration of check interval, in msec.
    */
    public static long getMonitorInterval() 
    {
	long interval = Long.getLong( "inkra.cluster.monitor.interval", 
		DEFAULT_MONITOR_INTERVAL ).longValue();
	// Intervals below 5000 msec fall back to the 30000 default, not to the minimum.
	if (interval < MIN_MONITOR_INTERVAL) {
	    userLog.warning("HA",(short) 104,
                    new Object[]{"inkra.cluster.monitor.interval", new Long(interval)});
            return DEFAULT_MONITOR_INTERVAL;
	}
	return interval;
    }
    
    /**
    * Returns maximum amount of time (in msec) for active/standby to
    * transition from one state to another.
    */
    public static long getStateTransitionTimeout() 
    {
	// No range check is made. Zero or negative values from the property are returned unchanged.
	long timeout = Long.getLong( CLUSTER_STATE_TRANSITION_TIMEOUT, 
		DEFAULT_STATE_TRANSITION_TIMEOUT ).longValue();
	return timeout;
    }

    /**
    * Returns maximum amount of time (in msec) for all standby servers
    * to transition from one state to another.
    */
    public static long getStandbyTransitionTimeout() 
    {
	long timeout = Long.getLong( CLUSTER_STANDBY_TRANSITION_TIMEOUT, 
		DEFAULT_STANDBY_TRANSITION_TIMEOUT ).longValue();
	return timeout;
    }

    /**
    * Returns the heap monitoring interval time (in msec).
    */
    public static long getHeapMonitorInterval() 
    {
	long interval = Long.getLong( "inkra.cluster.resource.heap.monitor.interval", 
		DEFAULT_HEAP_MONITOR_INTERVAL ).longValue();
	// Below 30 seconds, the default of 15 minutes is used.
	if (interval < MIN_HEAP_MONITOR_INTERVAL) {
	    userLog.warning("HA",(short) 104,
                    new Object[]{"inkra.cluster.resource.heap.monitor.interval",
		    		 new Long(interval)});
            return DEFAULT_HEAP_MONITOR_INTERVAL;
	}
	return interval;
    }

    /**
    * Percent of heap used to trigger a warning message.
    */
    public static int getHeapWarnLevel() 
    {
	int level = Integer.getInteger( "inkra.cluster.resource.heap.monitor.warnPercent", 
		DEFAULT_HEAP_WARN_LEVEL ).intValue();
	// The range 0 to 100 is inclusive. Nothing requires the warn level to stay below the error
	// level.
	if (level < 0 || level > 100) {
	    userLog.warning("HA",(short) 104,
                    new Object[]{"inkra.cluster.resource.heap.monitor.warnPercent", 
		    		 new Integer(level)});
            return DEFAULT_HEAP_WARN_LEVEL;
	}
	return level;
    }

    /**
    * Percent of heap used to trigger an error message.
    */
    public static int getHeapErrorLevel() 
    {
	int level = Integer.getInteger( "inkra.cluster.resource.heap.monitor.errorPercent", 
		DEFAULT_HEAP_ERROR_LEVEL ).intValue();
	if (level < 0 || level > 100) {
	    userLog.warning("HA",(short) 104,
                    new Object[]{"inkra.cluster.resource.heap.monitor.errorPercent", 
		    		 new Integer(level)});
            return DEFAULT_HEAP_ERROR_LEVEL;
	}
	return level;
    }

    /**
    * Returns the CPU monitoring interval time (in msec).
    */
    public static long getCpuMonitorInterval() 
    {
	long interval = Long.getLong( "inkra.cluster.resource.cpu.monitor.interval", 
		60 * 1000 ).longValue();
	// Only negative values are rejected, so an interval of 0 is accepted. CpuMonitor.setInterval
	// would refuse that same value.
	if (interval < 0) {
	    userLog.warning("HA",(short) 104,
                    new Object[]{"inkra.cluster.resource.cpu.monitor.interval", 
		    		 new Long(interval)});
            return 60 * 1000;
	}
	return interval;
    }

    /**
    * CPU utilization threshold (as a percentage).
    */
    public static int getCpuMonitorThreshold() 
    {
	int threshold = Integer.getInteger( "inkra.cluster.resource.cpu.monitor.threshold", 
		85 ).intValue();
	if (threshold < 0 || threshold > 100) {
	    userLog.warning("HA",(short) 104,
                    new Object[]{"inkra.cluster.resource.cpu.monitor.threshold", 
		    		 new Integer(threshold)});
            return 85;
	}
	return threshold;
    }

    /**
    * Priority of CPU monitoring thread.
    */
    public static int getCpuMonitorPriority() 
    {
	int priority = Integer.getInteger( "inkra.cluster.resource.cpu.monitor.priority", 
		Thread.NORM_PRIORITY ).intValue();
	// This keeps the value within the bounds that Thread.setPriority accepts.
	if (priority < Thread.MIN_PRIORITY || priority > Thread.MAX_PRIORITY) {
	    userLog.warning("HA",(short) 104,
                    new Object[]{"inkra.cluster.resource.cpu.monitor.priority", 
		    		 new Integer(priority)});
            return Thread.NORM_PRIORITY;
	}
	return priority;
    }

    /**
    * Returns <code>true</code> if panic is enabled (ie., default value).
    */
    public static boolean isPanicEnabled() {
	// disablePanic is read once, when the class is initialized, so later property changes have no
	// effect.
	return !disablePanic;
    }	

    public static String getLoggerId() {
        // Always yields "/sys/sw/cluster".
        StringBuffer buffer = new StringBuffer("/sys");
        buffer.append("/");
        buffer.append("sw");
        buffer.append("/");
        buffer.append(CLUSTER_ID);
        return (buffer.toString());
    }

    public static String getFaultId () {
	// Yields "/sys/pcs/" followed by inkra.host.name, or "/sys/pcs/cluster" when that property is
	// unset.
	StringBuffer buffer = new StringBuffer("/sys/pcs");
	buffer.append("/");
	buffer.append(System.getProperty("inkra.host.name", Configuration.CLUSTER_ID));
	return (buffer.toString());
    }

    /** one heartbeat mode: the standby IP may equal the cluster IP */
    private static final boolean oneHeartbeat = Boolean.getBoolean ( "inkra.cluster.one-heartbeat" );

    /** panic disabled? */
    private static boolean disablePanic = Boolean.getBoolean( "inkra.cluster.disable-panic" );

    /** System property to get IP address for replication data */
    private static final String CLUSTER_REPLICATION_IP = "inkra.cluster.replication";

    /** System property to get IP address for peer replication data */
    private static final String CLUSTER_PEER_REPLICATION_IP = "inkra.cluster.peer.replication";
    
    /** <code>userLog</code> is the user logger. */
    private static UserLoggingService userLog = 
                        Logger.getUserLogger (getFaultId());
}
