package com.cisco.nm.xms.xdi.transport.ssh;

/**
 * Class for connecting to remote devices via SSH and
 * executing commands.
 */

public class SSHServices {

	/**
	 * Constructor: this builds the SSH connection object to get ready for connection.
	 */
	public SSHServices(Connection conn, User user) throws SSHServicesException {}

	/**
	 * Begins the SSH client connection initiation with the server.
	 */
	public void initialize() throws SSHServicesException {}

	/**
	 * Make the connection.
	 */
	public void connect() throws SSHServicesException {}

	/**
	 * Executes the command specified by cmd on the connected device and
	 * returns the output of the executed command
	 */
	public String execute(String cmd) throws SSHServicesException {  return new String(); }


	/**
	 * Performs necessary cleanup to close and exit the client object.
	 */
	public void disconnect() throws SSHServicesException {}

	/**
	 * Turn on or off debug messages
	 */
	public static void setDebug(boolean flag) {}

	/**
	 * See if debug messages are turned on
	 */
	public static boolean getDebug() {  return true; }
}
