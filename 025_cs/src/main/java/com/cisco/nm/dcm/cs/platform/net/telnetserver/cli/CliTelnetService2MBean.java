package com.cisco.nm.dcm.cs.platform.net.telnetserver.cli;

import com.cisco.nm.dcm.cs.platform.service.Service2MBean;

/**
 * Exposes only the port; it cannot be changed through this interface.
 */
public interface CliTelnetService2MBean extends Service2MBean {

    /**
     * Get telnet port.
     * @return Port number.
     */
    public int getPort();
}
