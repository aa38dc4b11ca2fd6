package com.cisco.nm.xms.xdi.transport.ssh;

/**
 * Holds the server address, port and retry count used to open an SSH session. Setting the
 * hostname, directly or through a constructor, is declared to throw SSHServicesException.
 */
public class Connection {


	/**
	 * Creates a new instance of Connection
	 * @param hostname hostname or ip address of server being connected to.
	 */
	public Connection(String hostname) throws SSHServicesException {}
	
	/**
	 * Creates a new instance of Connection
	 * @param hostname hostname or ip address of server being connected to.
	 * @param port port on server for connection.  Default: 22
	 */
	public Connection(String hostname, int port) throws SSHServicesException {}

	/**
	 * Get hostname of server 
	 */
	public String getHostname() { return new String(); }

	/**
	 * Get port of server
	 */
	public int getPort() { return 22; }

	/**
	 * Get number attempts to connect in case of failure
	 */
	public int getConnAttempts() { return 3; }


	
	/**
	 * Set hostname of server 
	 */
	public void setHostname(String hostname) throws SSHServicesException {}

	/**
	 * Set port of server
	 */
	public void setPort(int port) { }

	/**
	 * Set number attempts to connect
	 */
	public void setConnAttempts(int connAttempts) { }

	/**
	 * Returns a detailed description of the connection.
	 */
	public String toString() { return new String(); }
}
