/*
 * Management interface exposing telnet server configuration together with the standard service
 * operations.
 */
package com.cisco.nm.dcm.cs.platform.net.telnetserver.cli;

import com.cisco.nm.dcm.cs.platform.service.ServiceMBean;

public interface CliTelnetServiceMBean
extends CliTelnetServerConfig, ServiceMBean
{

}
