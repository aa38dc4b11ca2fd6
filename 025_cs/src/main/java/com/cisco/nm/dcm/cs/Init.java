/*
 * Starts the service in a fixed order: the platform-level initializer runs first, then the
 * persistence manager, then the model proxy singleton is created, and then the stats event server
 * is started.
 */
package com.cisco.nm.dcm.cs;

import com.cisco.nm.dcm.cs.ems.erl.server.StatsEventServer;
import com.cisco.nm.dcm.cs.framework.ns.proxy.ModelDoeProxyServer;
import com.cisco.nm.dcm.cs.framework.persist.PsManager;
import com.cisco.nm.dcm.cs.platform.service.ServiceException;

public class Init {

	public static void start() throws ServiceException {
		
		com.cisco.nm.dcm.cs.platform.init.Init.start();
		
		PsManager.init();		
		ModelDoeProxyServer.getInstance();
		
		StatsEventServer.startServer();
	}
	
	public static void main(String[] args) throws ServiceException {
		// Running the class directly does the same startup as calling start().
		start();
	}
	
}
