/*
 * Receives each socket an Acceptor accepts, called on its listening thread.
 */
package com.cisco.nm.dcm.cs.platform.net.telnetserver;

import java.net.Socket;

public interface AcceptorEventListener {
	public void onAccept(Socket socket);
}
