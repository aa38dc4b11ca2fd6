/*
 * Each call builds a new FTPSessionImpl, installs its logger before connecting so the login
 * exchange is printed too, and then connects and logs in.
 */
package com.cisco.nm.xms.xdi.transport.ftp;

public class FTPSessionBroker {

	public static FTPSession createFTPSession(String remoteServer,
			String username, String password) {
		FTPSession ftp = new FTPSessionImpl();
		((FTPSessionImpl) ftp).setLogger();
		int ret = ((FTPSessionImpl) ftp).establishSession(remoteServer,
				username, password, 21);
		// Any nonzero code collapses to null, whether it is a server reply or 1 for an exception,
		// so the caller cannot see why it failed.
		if (ret != 0)
			return null;
		return ftp;
	}

	public static FTPSession createFTPSession(String remoteServer,
			String username, String password, int port) {
		FTPSession ftp = new FTPSessionImpl();
		((FTPSessionImpl) ftp).setLogger();
		int ret = ((FTPSessionImpl) ftp).establishSession(remoteServer,
				username, password, port);
		if (ret != 0)
			return null;
		return ftp;
	}

}
