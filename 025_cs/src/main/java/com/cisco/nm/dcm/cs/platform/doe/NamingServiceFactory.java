/*
 * Creates naming clients and servers and forwards process-wide settings. After
 * setNamingPackage(true), the host/port client getter and the server getter return null, while the
 * IOR-based client getter still returns a client.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import com.cisco.nm.dcm.cs.platform.log.Logger;

public class NamingServiceFactory {

	static private boolean useOBNaming = false ;
	public static  void setNamingPackage(boolean useOB) {
		useOBNaming = useOB;
	}

	public static NamingServiceClient getNamingServiceCLient(Logger logger,
			OrbManager orbMgr, String serverIOR, String id) {
		return new NamingServiceClientDOEImpl(logger, orbMgr, serverIOR, id);
	}

	public static NamingServiceClient getNamingServiceClient(String host,
			int port, Logger logger, OrbManager orbMgr, String nsIOR,
			boolean isLocal, String id, String myHost) {
		if (useOBNaming)
			return null;
		return new NamingServiceClientDOEImpl(port, host, logger, orbMgr,
				nsIOR, isLocal, id, myHost);
	}

	public static NamingServiceServer getNamingServiceServer(String host,
			int port, Logger logger, OrbManager orbMgr, boolean advertiseIOR) {
		if (useOBNaming)
			return null;
		return new NamingServiceServerDOEImpl(host, port, logger, orbMgr,
				advertiseIOR);
	}

	public static void giveupOnTransient(boolean t) {
		NamingServiceClientDOEImpl.giveupOnTransient(t);
	}
	
	/**
	 * Passes the default logger id on to NamingContextImpl.
	 */
	public static void defaultLoggerId(String loggerId) {
		NamingContextImpl.defaultLoggerId(loggerId);
	}
}
