package com.cisco.nm.dcm.cs.platform.net.telnetserver.cli;

import com.cisco.nm.dcm.cs.platform.service.ServiceException;

/**
 * CLI Telnet Server configuration
 * 
 */
public interface CliTelnetServerConfig {
    /**
     * gets the Telnet server port
     */
    public int getPort();
    
    /**
     * sets the Telnet server port
     */
    public void setPort(int port) throws IllegalArgumentException, ServiceException;
}
