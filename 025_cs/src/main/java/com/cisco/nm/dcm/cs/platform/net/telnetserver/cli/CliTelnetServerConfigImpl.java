package com.cisco.nm.dcm.cs.platform.net.telnetserver.cli;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.log.LoggingService;
import com.cisco.nm.dcm.cs.platform.service.ServiceConfigSupport;
import com.cisco.nm.dcm.cs.platform.service.ServiceException;
import com.cisco.nm.dcm.cs.platform.util.Port;

import java.util.Properties;

public class CliTelnetServerConfigImpl extends ServiceConfigSupport implements CliTelnetServerConfig {

	private static final String TELNET_DISABLE_PROP = "inkra.cli.telnet.disable";
	private static final String TELNET_PORT_PROP = "port.cli.telnet";
	private static final int DEFAULT_TELNET_PORT = 10023;

	/**
	 * reference to the service
	 */
	private CliTelnetService service;
	
    /** Service for logging messages. */
    protected LoggingService logger;

	/**
	 * gets the Telnet server port
	 */
	public int getPort() {
	   
	    // Read from the system properties each time; a value that is not a number throws
	    // NumberFormatException.
	    String port = System.getProperty( TELNET_PORT_PROP, String.valueOf(DEFAULT_TELNET_PORT));
	    return Integer.valueOf(port);
	}	
	
	/**
	 * Sets the Telnet server port
	 * @param port the Telnet server port.
	 * @throws ServiceException if the port is in use or unavailable.
	 */
	public void setPort(int port) throws UnsupportedOperationException, IllegalArgumentException, ServiceException {
		// Setting the current port is a no-op; any other valid, free port is still refused at
		// run-time.
		if (port == getPort()) {
			return;
		}
		
		if (!Port.isInRange(port)) {
			throw new IllegalArgumentException(port + " is out of range");
		}
		if (!Port.isAvailable(port)) {
			throw new ServiceException("Port " + port + " is in use or unavailable");
		}
		
        throw new UnsupportedOperationException("use configure.exe to change the telnet port");
	}
	
	@Override
	protected void setProperty(String key, String value) throws ServiceException {
	    super.setProperty(key, value);
	    // Also mirrored into the system properties, because getPort and isTelnetServerEnabled read
	    // from there.
	    System.setProperty(key, value);
	}
	
	/**
	 * constructor is package local to prevent non-packaged instantiation
	 */
	CliTelnetServerConfigImpl(CliTelnetService service) {
	    this.service = service;
	    logger = Logger.getLogger(CliTelnetService.class.getName());
	    loadFromSystemProperties();
	}

	/*
	 * The telnet server is enabled unless the disable property is "true".
	 */
	boolean isTelnetServerEnabled() {
	    
	    // Any value other than "true", in any case, leaves telnet enabled, including when the
	    // property is not set.
	    String enabled = System.getProperty( TELNET_DISABLE_PROP, "false");
	    if (enabled.equalsIgnoreCase("true")) {
	        return false; 
	    }
	    return true;
	}

	/*
	 * Changing the enabled state at run-time is not supported.
	 */
	void setTelnetServerEnabled(boolean flag) throws UnsupportedOperationException, ServiceException {
		// Asking for the state already in force succeeds; a change always throws.
		if (flag == isTelnetServerEnabled()) {
			return;
		}
        throw new UnsupportedOperationException("use configure.exe to enable/disable the telnet server");
	}
	
	void loadFromSystemProperties() {
        Properties props = new Properties();
        
        // Only properties that are actually set are loaded, so absent ones keep the defaults of
        // ServiceConfigSupport.
        String prop = System.getProperty(TELNET_DISABLE_PROP);
        if( prop != null)
            props.setProperty(TELNET_DISABLE_PROP, prop);

        prop = System.getProperty(TELNET_PORT_PROP);
        if( prop != null)
		props.setProperty(TELNET_PORT_PROP, prop);
        
		loadProperties(props);
	}
}
