package com.cisco.nm.pal.cli.transport.ssh2.transport;

import java.io.IOException;

/**
 * Implemented by handlers that accept decoded transport messages by numeric message type.
 */
public interface MessageHandler {

	/**
	 * This method handles the low level decoding of the message. The implementations
	 * should do their best to handle the message.
	 * 
	 * @param msg_type
	 * @param buffer
	 * @param max
	 * @throws IOException
	 */
	public void handleMessage(int msg_type, byte[] buffer, int max) throws IOException;
	
}
