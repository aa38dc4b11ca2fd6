package com.cisco.nm.dcm.cs.platform.util.trap;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

/**
 * Holds a socket connection and its buffered streams.
 */
public class SnmpContext {
	
	/* These are the two ends of the comms channel. */
	OutputStream out;
	public InputStream in;

	/* Pdu objects associated with this context */
	Pdu[] Pdus = new Pdu[50];

	/* The socket underlying the streams */
	Socket soc;

	/**
	 * Opens a TCP connection in the constructor, so an unreachable host fails here with an
	 * IOException.
	 */
	public SnmpContext(String host, int port) throws java.io.IOException {
System.out.println("inside snmpContext 1");
		soc = new Socket(host, port);	// create socket
System.out.println("inside snmpContext 2");
      	    in = new BufferedInputStream(soc.getInputStream());
System.out.println("inside snmpContext 3");
	    out = new BufferedOutputStream(soc.getOutputStream());
System.out.println("inside snmpContext 4");
	}
}
