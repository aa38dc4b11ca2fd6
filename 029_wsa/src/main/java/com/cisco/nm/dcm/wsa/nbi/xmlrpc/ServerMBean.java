/*
 * Management interface for the XML-RPC server: read and set the enable flag and port of each
 * protocol, ask whether each protocol is running, and read the lifecycle state, on top of
 * Service2MBean.
 */
package com.cisco.nm.dcm.wsa.nbi.xmlrpc;

import com.cisco.nm.dcm.cs.platform.service.Service2MBean;
import com.cisco.nm.dcm.cs.platform.service.ServiceException;

public interface ServerMBean extends Service2MBean 
{
	boolean isHttpEnabled();
	void setHttpEnabled(boolean flag) throws ServiceException;
	
	int getHttpPort();
	void setHttpPort(int port) throws IllegalArgumentException, ServiceException;
	
	boolean isHttpRunning();
	
	boolean isHttpsEnabled();
	void setHttpsEnabled(boolean flag) throws ServiceException;
	
	int getHttpsPort();
	void setHttpsPort(int port) throws IllegalArgumentException, ServiceException;
	
	boolean isHttpsRunning();
	
	Server.State getState();
}
