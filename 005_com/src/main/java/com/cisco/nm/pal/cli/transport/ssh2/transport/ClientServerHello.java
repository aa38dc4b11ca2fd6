package com.cisco.nm.pal.cli.transport.ssh2.transport;

import ch.ethz.ssh2.util.StringEncoder;

/**
 * Holds the client and server identification lines. Each getter re-encodes the stored string on
 * every call.
 */
public class ClientServerHello
{

	String client_line;
	String server_line;
	
	public ClientServerHello(String clientString, String serverString) {
		client_line = clientString;
		server_line = serverString;
	}

	/**
	 * Get the client identification string as bytes
	 */
	public byte[] getClientString()
	{
		return StringEncoder.GetBytes(client_line);
	}
	
	/**
	 * Get the server identification string as bytes
	 */
	public byte[] getServerString()
	{
		return StringEncoder.GetBytes(server_line);
	}

}
