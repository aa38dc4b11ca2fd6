/*
 * Creates client and server sockets, choosing plain TCP or SSL through JSSE_SocketFactory. The
 * choice follows DOE.isSSLEnabled() unless a caller passes an explicit flag. initialize stores the
 * logger, registers this class's name under the inkra.orbacus.socketFactoryClass system property,
 * and sets up JSSE when SSL is on. Outgoing sockets from the public newSocket bind to a local
 * address found in DOE_Core.routingTable, or to the wildcard address if none is found. Server
 * sockets are MyServerSocket instances whose accept wraps each connection in SSL when it is
 * enabled.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import com.cisco.nm.dcm.cs.platform.log.Logger;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import javax.net.ssl.SSLHandshakeException;

public class SocketFactory
{
	/**
	 * Set once initialize has completed; it is read and written only inside the synchronized
	 * initialize.
	 */
	private static boolean initialized = false;
	private static Logger logger = null;
	
	private static boolean use_ssl() {
		// Queried on each call rather than cached here, so every socket follows DOE's setting at
		// the time it is made.
		return DOE.isSSLEnabled();
	}
	
	public synchronized static void initialize(Logger log, boolean sslEnabled) throws java.io.IOException {
		initialize(log, sslEnabled, false); // initialize w/o restarting
	}

	public synchronized static void initialize(Logger log, boolean sslEnabled, boolean force)  throws java.io.IOException {
		// Without force, a second call does nothing and keeps the first logger; with force, the
		// property and the JSSE set-up are redone.
		if(initialized && !force) return; // already initialized
		logger = log;
				
		// Install SocketFactory with orbacus
		System.setProperty("inkra.orbacus.socketFactoryClass", 
				SocketFactory.class.getName());
		
		// Initialize with JSSE if SSL is enabled
        if(use_ssl()) {
			JSSE_SocketFactory.initialize(log, force, false);
        }
		initialized = true;
	}
	
	private static InetAddress getRoute(InetAddress dst) throws java.io.IOException 
	{
		return(DOE_Core.routingTable.getRoute(dst)); 
	}
	
	  /* Utility methods to create a SocketFactory Socket from Java code. */
	  public static Socket newSocket(InetAddress addr, int port) throws java.io.IOException {
		  // Follows the current DOE SSL setting.
		  return newSocket(addr, port, use_ssl());
	  }
	  
	  public static Socket newSocket(InetAddress addr, int port, boolean useSSL) throws java.io.IOException {
		  if (logger != null) logger.debug("SocketFactory.newSocket");
		  // The routing table picks the source address for this destination.
		  InetAddress myAddr = getRoute(addr); // chk routing table for src IP
		  if(myAddr == null)
			  myAddr = InetAddress.getByName("0.0.0.0"); // specifying addr "0.0.0.0" for src
		  Socket s = null;
		  if(useSSL)
			  s = JSSE_SocketFactory.newSocket(addr, port, myAddr, 0); 
		  else
		  	  s = new Socket(addr, port, myAddr, 0); 
		  return(s);
	  }
	  
	  static Socket newSocket(String host, int port, InetAddress myAddr, int myPort) throws java.io.IOException {
			InetAddress addr = InetAddress.getByName(host);
			return SocketFactory.newSocket(addr, port, myAddr, myPort);
		  }
	  
	  /**
	   * Unlike the public overloads, this one does no route lookup: it binds to the caller's local
	   * address and port as given.
	   */
	  static Socket newSocket(InetAddress host, int port, InetAddress myAddr, int myPort) throws java.io.IOException {
			if (use_ssl())
				return JSSE_SocketFactory.newSocket(host, port, myAddr, myPort); // throws IOException
			return new Socket(host, port, myAddr, myPort); 
		  }
	  
	  static Socket newSocket(InetAddress host, int port, InetAddress myAddr, int myPort, boolean useSSL) throws java.io.IOException {
			if (useSSL)
				return JSSE_SocketFactory.newSocket(host, port, myAddr, myPort); // throws IOException
			return new Socket(host, port, myAddr, myPort); 
		  }
	  
	  // Wrapper Class for ServerSocket to return SSLSocket after accept() when appropriate
	  static class MyServerSocket extends ServerSocket {
		  MyServerSocket(int port, int backlog, InetAddress addr) throws java.io.IOException {
			  super(port, backlog, addr);
		  }
		  
		  public Socket accept() throws java.io.IOException {
			  Socket s = super.accept(); // plain socket, wrapped below when SSL is enabled
			  if (!use_ssl()) {
				  return s;
			  } else  {
				  try {
					  // The accepted plain socket is layered with SSL, passing the listening
					  // socket's SO_TIMEOUT.
					  return JSSE_SocketFactory.newSocket(s, false, this.getSoTimeout());
				  } catch(SSLHandshakeException e) {
					  // On a failed handshake the raw socket is closed so the connection does not
					  // linger, and the original exception is rethrown; errors from close are
					  // ignored.
					  try {s.close();}catch(IOException e1) {}
					  throw e;
				  }catch(IOException e3) {
					  // Any other I/O error during wrapping gets the same treatment: close the raw
					  // socket, then rethrow.
					  try {s.close();}catch(IOException e4) {}
					  throw e3;
				  }
			  }
		  }
	  }
	
	public static ServerSocket newServerSocket(int port, int backlog) throws java.io.IOException 
	{
		if (logger != null) logger.debug("SocketFactory.newServerSocket");
		// A null address makes the server socket listen on all local interfaces.
		return _newServerSocket(port, backlog, null); 
	}
	  
  	public static ServerSocket newServerSocket(int port, int backlog, InetAddress addr) throws java.io.IOException 
  	{
  		if (logger != null) logger.debug("SocketFactory.newServerSocket");
  		return _newServerSocket(port, backlog, addr); 
  	}
	  
	private static ServerSocket _newServerSocket(int port, int backlog, InetAddress addr) throws java.io.IOException 
	{
		ServerSocket ss = new MyServerSocket(port, backlog, addr);
		return ss;
	}
}
