package com.cisco.nm.dcm.cs.platform.ha.cluster;

import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.log.LoggingService;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Enumeration;

/**
* A <code>FloatingIp</code> represents a floating IP address that may
* dynamically appear on more than one machine. Floating IP addresses 
* have two natural endpoints, the "floating" IP address itself and a fixed
* IP address of the system to which the floating IP is bound.
*/
class FloatingIp {
    /** CVS revision identifier */
    public static final String _id = "$Header$";

    ///
    /// Public Constructors.
    ///

    /**
    * Constructs a floating IP address object.
    *
    * @param address  IP address to use for dynamic routing.
    *
    * @param interfaceIp  IP address associated with the machine to which the
    *			 floating ip will get bound.
    *
    * @param netmask  Netmask to be used for floating IP.
    *
    * @throws IllegalArgumentException
    *
    * @throws ClusterException
    */
    public FloatingIp( String address, String interfaceIp, long netmask )
        throws IllegalArgumentException, ClusterException
    {
	super();

        this.address = address;
        this.interfaceIp = interfaceIp;
        this.netmask = netmask;

        log = Logger.getLogger(Configuration.getLoggerId());

	// An unparsable or absent property falls back to 3000 msec.
	pingTimeout = Long.getLong( "inkra.cluster.pingtimeout", DEFAULT_PING_TIMEOUT ).longValue();
    }

    ///
    /// Public Methods
    ///

    /**
    * Gets the floating IP address.
    *
    * @return	floating IP address.
    */
    public String getAddress() {
        return address;
    }

    /**
    * Gets the interface IP address for this floating IP.
    */
    public String getInterfaceIp() {
        return interfaceIp;
    }

    /**
    * Binds floating IP address to configured interface.
    *
    * @throws ClusterException
    *
    * @throws IllegalStateException If floating IP has previously been added.
    */
    public void add() throws ClusterException, IllegalStateException {
	// A disabled floating IP returns before the added check, so repeated add() calls never throw.
	if (disabled) {
	    log.info( "Floating IP address " + address + " is disabled" );
	    return;
	}
        if (added) {
            throw new IllegalStateException( "floating ip previously added" );
        }

	// The ping guards against two hosts owning the address. Setting inkra.cluster.disableping
	// skips it.
	if (!Boolean.getBoolean("inkra.cluster.disableping")) {
	    boolean pinged = false;
	    boolean completed = false;
	    Pinger pinger = new Pinger( pingTimeout );
	    // The loop stops at the first answered ping. If no attempt completes, the address is
	    // not treated as free.
	    for (int i = 0; i < 3; i++) {
		try {
		    pinged = pinger.ping( address );
		    completed = true;
		    if (pinged) {
			break;
		    }
		} catch (IOException ex) {
	            log.warning( "pinging " + address + " failed: " +
			StackTrace.asString( ex ) );
		}
	    }

	    if (!completed) {
		// added stays false, so add() may be retried later.
		throw new ClusterException( "pinging " + address + " failed, peer state unknown" );
	    }
	    if (pinged) {
		// added stays false, so add() may be retried later.
		throw new ClusterException( "pinging " + address + " succeeded, peer must still be active" );
	    }
	}

	try {
	    // Any failure is rewrapped with its message only, and added remains false.
	    HaPcs.addIp(interfaceIp,address,netmask);
	}
	catch(Exception exception){
	    throw new ClusterException(exception.getMessage());
	}

	added = true;
	if (log.isLogEnabled(Level.Debug)) {
	    StringBuffer s = new StringBuffer( "Added floating IP " );
	    s.append( address );
	    s.append( " to " );
	    s.append( interfaceIp );
	    String msg = s.toString();
	    log.debug( msg );
	}
    }

    /**
    * Check if this floating IP has previously been added ("bound").
    *
    * @return	<code>true</code> if this floating IP address has
    *		already been added.
    */
    public boolean isAdded() {
	return added;
    }

    /**
    * Removes floating IP from configured interface.
    *
    * @throws ClusterException
    *
    * @throws IllegalStateException If floating IP has not been added.
    */
    public void remove() throws ClusterException, IllegalStateException {
	if (disabled) {
	    return;
	}

        if (!added) {
            throw new IllegalStateException( "floating ip not added" );
        }

	if (log.isLogEnabled(Level.Debug))
	    log.debug( "Removing floating IP " + address + " from " + interfaceIp );

	try {
	    // No address is passed here, so which IP HaPcs removes is determined inside HaPcs.
	    HaPcs.removeIp();
	}
	catch(Exception exception){
	    throw new ClusterException(exception.getMessage());
	}
	
	// This is set only after removal succeeds. A failed remove() leaves the object added, so it
	// can be retried.
	added = false;
    }

    /**
    * Returns a string representation of this object.
    */
    public String toString() {
        StringBuffer s = new StringBuffer( "[FloatingIp " );
        s.append( address );
        s.append( ": interfaceIp=" );
        s.append( ( interfaceIp == null ? "null" : interfaceIp ) );
        s.append( ", netmask=" );
        s.append( netmask );
	s.append( ", added=" );
	s.append( added );
	s.append( ", disabled=" );
	s.append( disabled );
        s.append( "] " );
        return s.toString();
    }

    /**
    * Returns <code>true</code> if floating ip is valid on this host, 
    * otherwise returns <code>false</code> if it isn't.
    */
    boolean isHealthy() throws MonitorException {
	//
	// This can be called at an arbitrary time before the floating IP
	// has been added, so simply check whether the IP is plumbed.
	//
	if (disabled) {
	    // With the floating IP disabled, health always reports true, whether or not anything is
	    // bound.
	    return true;
	}
	return isHealthyV2();
    }

    /**
    * Tests whether the floating IP is bound to any configured network
    * interface.
    */
    private boolean isHealthyV2() throws MonitorException {
	try {
	    // For a literal IP address no name lookup is needed. A host name would be resolved, and an
	    // unresolvable one throws.
	    InetAddress inetAddr = InetAddress.getByName( address );
	    NetworkInterface nic = NetworkInterface.getByInetAddress( inetAddr );
	    if (nic == null) {
		// The interface list is logged to help diagnose why the address is not bound.
		log.info( getAllInterfaceIps() );
	        return false;
	    }
	    if (log.isLogEnabled(Level.Debug))
		log.debug( "Floating IP is bound to network interface: " + nic );
	    return true;

	} catch (UnknownHostException ex) {
	    throw new MonitorException( StackTrace.asString( ex ));
	} catch (SocketException ex) {
	    throw new MonitorException( StackTrace.asString( ex ));
	}
    }

    /**
    * Returns a string listing all configured network interfaces.
    */
    private String getAllInterfaceIps() {
	StringBuffer s = new StringBuffer();
	Enumeration ifs;
	try {
	    ifs = NetworkInterface.getNetworkInterfaces();
	} catch (SocketException ex) {
	     return "Failed to get network interfaces: " + StackTrace.asString( ex );
	}
	// Entries are appended with no separator between them.
	while (ifs.hasMoreElements()) {
	    NetworkInterface ntwkif = (NetworkInterface) ifs.nextElement();
	    s.append( "Network Interface: " );
	    s.append( ntwkif );
	}
	return s.toString();
    }

    ///
    /// Private Fields
    ///

    /** floating IP address */
    private String address;

    /** interface IP address to which the floating IP gets added */
    private String interfaceIp;

    /** netmask for the floating IP */
    private long netmask;

    /** <code>true</code> if this floating ip address has been added */
    private boolean added = false;

    /** ping timeout (in msec.) */
    private long pingTimeout;

    /** <code>Logger</code> is the logger */
    private LoggingService log;

    private static final long DEFAULT_PING_TIMEOUT = 3000;

    /**
     * Read per instance at construction, so toggling the property affects only objects created
     * later.
     */
    private boolean disabled = Boolean.getBoolean("inkra.cluster.disable-floatingip");
}
