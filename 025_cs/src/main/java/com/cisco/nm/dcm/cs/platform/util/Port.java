package com.cisco.nm.dcm.cs.platform.util;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

public class Port {
	
	/**
	 * Lowest permissible port number.
	 */
	public static final int MIN_PORT_NUMBER = 0;

	/**
	 * Highest permissible port number.
	 */
	public static final int MAX_PORT_NUMBER = 65535;
	
	/**
	 * Tells whether or not a port number is in range.
	 */
	public static boolean isInRange(int port) {
		if ((port >= MIN_PORT_NUMBER) && (port <= MAX_PORT_NUMBER)) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean isAvailable(int port) throws IllegalArgumentException {

		if (!isInRange(port)) {
			throw new IllegalArgumentException("port out of range: " + port);
		}

		try (ServerSocket socket = new ServerSocket()) {
			socket.setReuseAddress(false);
			socket.bind(new InetSocketAddress(port));
			socket.close();
			return true;

		} catch (IOException ex) {
			// nothing to do here
		}

		return false;
	}

}
