package com.cisco.nm.xms.ctm.server;

import com.cisco.nm.xms.ctm.common.CTMConfig;
import com.cisco.nm.xms.ctm.common.CTMException;
import com.cisco.nm.xms.ctm.common.CTMExceptionID;
import com.cisco.nm.xms.ctm.common.CTMRequestProcessor;
import com.cisco.nm.xms.ctm.common.CTMServerProperties;
import com.cisco.nm.xms.ctm.common.CTMUtils;
import com.cisco.nm.xms.ctm.registry.CTMRegistryClient;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Properties;

import org.apache.log4j.Category;

/**
 * CTMServer - The main server class, used by the application or the module
 * which wants its methods to be called using CTM
 *
 * The application needs to invoke the publish method, to make the URN and the
 * corresponding object available for the other modules, which will invoke
 * using CTM
 */
public class CTMServer implements Runnable, IRequestHandler {
    static CTMServer server = null;
    ThreadPool threadPool = null;
    static Hashtable registry = null;
    Thread serverThread = null;
    ServerSocket serverSocket = null;
/*
  Port number , Is assigned by the Registry
 */
    private static int port = -1;
    private static boolean _initialized = false;
    private static Properties config = null;
    public static int serverPort = 40000;
    private static int maxThreads = 100;
    private static int minThreads = 10;
    private static boolean debug  = false;
  	private static volatile boolean isServerThreadRunning = true;
  static Category cat = Category.getInstance("CTM.server");

static {
  // A value that is not a whole number makes parseInt throw here, and the class then fails to
  // initialize. Values of zero or below keep the default, and the same holds for the two thread
  // settings below.
  if (CTMConfig.getProperty("SERVER_PORT") != null) {
    int serverPortTemp = Integer.parseInt((CTMConfig.getProperty("SERVER_PORT")).trim());
    if (serverPortTemp > 0) {
         serverPort = serverPortTemp;
      cat.debug("Value specified for SERVER_PORT in ctm_config.txt is: " + serverPort );
    }else {
    cat.debug("Wrong value specified for SERVER_PORT in ctm_config.txt. Hence taking default value");
    }
  }

  if (CTMConfig.getProperty("MIN_THREADS") != null) {
       int minThreadsTemp = Integer.parseInt((CTMConfig.getProperty("MIN_THREADS")).trim());
      if (minThreadsTemp > 0) {
          minThreads = minThreadsTemp;
      cat.debug("Value specified for MIN_THREADS in ctm_config.txt is: " + minThreads );
    }else {
        cat.debug("Wrong value specified for MIN_THREADS in ctm_config.txt. Hence taking default value");
    }
  }

  if (CTMConfig.getProperty("MAX_THREADS") != null)  {
     int maxThreadsTemp = Integer.parseInt((CTMConfig.getProperty("MAX_THREADS")).trim());
    if (maxThreadsTemp > 0) {
        maxThreads = maxThreadsTemp;
      cat.debug("Value specified for MAX_THREADS in ctm_config.txt is: " + maxThreads );
    }else {
     cat.debug("Wrong value specified for MAX_THREADS in ctm_config.txt. Hence taking default value");
    }
  }

  // Debug output is switched on only when DEBUG is exactly 1. A non-numeric value fails class
  // initialization, as above.
  if (CTMConfig.getProperty("DEBUG") != null && Integer.parseInt(CTMConfig.getProperty("DEBUG").trim()) == 1) {
    debug = true;
  }
}
  /**
   * Start the CTM Server
   */
  private static synchronized void startCTMServer() throws Exception {
    if (server == null) {
      server = new CTMServer();
      _initialized = true;
    }
  }

  /**
   * This starts the CTM Server. The port which will be used is obtained from
   * the Registry. If the port is busy, further ports are obtained from the
   * Registry till an unused one is found.
   */
  private CTMServer() throws Exception {
    // The port actually bound is the one handed out by the registry. It is not serverPort, which
    // stays the configured value.
    port = CTMRegistryClient.addCTMPort();
    cat.debug("Obtained port from CTMRegistry is:" + port);
    try {
      serverSocket = new ServerSocket(port);
    } catch (IOException e) {
			// Each failed bind asks the registry for a fresh port. There is no retry limit, so the
			// loop ends only when a bind succeeds or addCTMPort throws.
			boolean bContinue = true;
	    while(bContinue) {
	    	bContinue = false;
		    port = CTMRegistryClient.addCTMPort();
		    cat.debug("Obtained port from CTMRegistry is:" + port);
		    try {
		      serverSocket = new ServerSocket(port);
		    } catch (IOException e1) {
		    	bContinue = true;
			    cat.debug( "Cannot Start Server on Port " + port +
			               " " + e1.getMessage());
		    }
			}
    }

    // The pool must exist before the accept thread starts, because run() hands every accepted
    // connection to it.
    threadPool = new ThreadPool(minThreads, maxThreads);
    serverThread = new Thread(this);
    // The flag is static and a previous shutdown() clears it, so it has to be set again before
    // each new accept thread starts.
    isServerThreadRunning =true;
	  serverThread.start();
	  cat.info("CTM " + CTMUtils.GetVersion() + " ready on port " + port +
	           " !");

	}

  /**
   * Publishes a URN and its corresponding object in the Registry. The port
   * against which it will be published, will be obtained from the Registry.
   *
   * @param urn
   *            The urn that has to be published
   * @param handler
   *            The object that has to be called when this URN is used
   *
   */
  public static void publish(String urn, Object handler)
      throws CTMException {
    publish(urn, handler, null);
  }

  /**
   * Does the same operation as the previous method. In addition takes another
   * parameter which defines some additional properties of the published entry.
   */
  public static synchronized void publish(String urn, Object handler,
                      CTMServerProperties properties)
      throws CTMException {
    if (urn == null) {
      throw new CTMException("CTMServer::publish URN is null ");
    }
    String debugUrn = CTMUtils.getDebugString(urn);
      try {
        cat.info("Publishing with urn:" + debugUrn);
        // The server starts lazily on the first publish, which also fixes the port that the URN is
        // registered under.
        if (!_initialized) {
          startCTMServer();
        }
        CTMRegistryClient.addNewURNEntry(port, urn, handler,properties);
      } catch (Exception e) {
        if ((e instanceof InterruptedIOException) ||
            (e instanceof SocketException)) {
          cat.error(e.getMessage());
          throw new CTMException("CTMServer::publish Cannot publish URN:  \"" +
                                 debugUrn +
                                 "\". Reason : Registry Server did not respond ");
        } else if (e instanceof CTMException) {
        // On a duplicate URN, the server is shut down if it holds no URNs, for example when this
        // publish call was the one that started it.
        int id = ((CTMException) e).getID();
          // -2: duplicate urn
          if (id == CTMExceptionID.DUPLICATE_URN) {
          cat.debug("Duplicate urn " + urn);
            Collection urnList = server.getUrnList();
            if ((urnList != null) && (urnList.size() < 1)) {
              cat.debug("There are no URNs for port = " + port);
              cat.debug("Hence shutting down the CTMServer ...");
              shutdown();
              cat.debug("shutdown complete..");
            }
          }
          cat.error(e.getMessage());
          // fillInStackTrace resets the trace to this point before the same exception is rethrown.
          throw (CTMException) e.fillInStackTrace();
        } else {
        cat.error("UNKNOWN_EXCEPTION,CTMServer.publish() : Error in " +
                  "publishing urn: " + debugUrn + " Exception :" + e.getMessage());
        throw new CTMException(CTMExceptionID.UNKNOWN_EXCEPTION,
                               "CTMServer.publish() : Error in " +
                               "publishing urn: " + debugUrn, e);
        }
      }
  }

  /**
     * To close the server socket
     */
  public static synchronized void closeServerSocket(ServerSocket serverSocket) {
    try {
      cat.debug("CTMServer.closeServerSocket called, Before closing the ServerSocket " + serverSocket);
      if (serverSocket != null) {
    	  serverSocket.close();
    	  serverSocket = null;
      }
      cat.debug("CTMServer.closeServerSocket After closing the ServerSocket ");
    } catch (Exception e) {
    	cat.error("Error occured while  closing the Server Socket , Listening on Port " +
                serverSocket.getLocalPort() + " : " + e.getMessage());
    	serverSocket = null;
    }
    
  }
  
  /**
   * UnPublishes a URN. The port which is used is the one on which the CTMServer
   * is currently running.
   *
   * @param urn
   *            The urn that has to be unpublished
   *
   */

  public static void unpublish(String urn) throws CTMException {
    final String debugUrn = CTMUtils.getDebugString(urn);
    cat.info("CTMServer::unpublish Unpublishing urn :  " + debugUrn);
    try {
      // Starting the server here makes sure port is assigned before the registry delete.
      if (!_initialized) {
        startCTMServer();
      }
      CTMRegistryClient.deleteURNEntry(port, urn);
      cat.debug("Deleted urn entry:" + debugUrn);
      Collection urnList = server.getUrnList();
      // When the last URN is removed, the server releases its port and stops. A null list counts
      // as not empty, so in that case nothing is shut down.
      if ((urnList != null) && (urnList.size() < 1)) {
        cat.debug("There are no URNs for port = " + port);
        cat.debug("Hence shutting down the CTMServer ...");
        shutdown();
        cat.debug("shutdown complete..");
      }
    } catch (Exception e) {
      if (e instanceof CTMException) {
        cat.error(e.getMessage());
        throw (CTMException) e.fillInStackTrace();
      } else {
        cat.error("UNKNOWN_EXCEPTION,CTMServer.publish() : Error in " +
                  "unpublishing urn: " + debugUrn + " Exception :" + e.getMessage());
        throw new CTMException(CTMExceptionID.UNKNOWN_EXCEPTION,
                               "CTMServer.publish() : Error in " +
                               "unpublishing urn: " + debugUrn, e);
      }
    }
  }

  /**
   * To shutdown the server and close all the resources
   */
  public static synchronized void shutdown() {
  	try {
      	// Only the first call does any work, so repeated calls are harmless no-ops.
      	if (_initialized) {
          	cat.info("Sending request to remove  the registry entry for port  = " + port);
          	CTMRegistryClient.delCTMPort(port);
          	cat.info("Registry entry removed for port = " + port);
          	cat.info("CTMServer is shutting down ....");
          	// Closing the socket makes accept() in run() throw, and the loop then exits because
          	// its socket is closed.
          	closeServerSocket(server.serverSocket);
          	_initialized = false;
          	isServerThreadRunning = false;
          	cat.info("CTMServer is shut down ....");
            // Clearing the instance makes the next publish build a new server with a new registry
            // port.
            server = null;
          	// Notify the Registry Server that this server has shut down
          	notifyShutdown();
      	}
  	} catch (Exception e) {
  		cat.debug("CTMServer :: shutdown() " + CTMUtils.exceptionStackTraceToString(e));
  	}
  }
  
  /**
   * Accepts client connections from the local machine while the server is running
   */
  public void run() {
	while(isServerThreadRunning && !serverSocket.isClosed()) {
		try {
		  Socket socket = serverSocket.accept();
		  cat.debug("Remote machine " + socket.getInetAddress() + " Remote Port " + socket.getPort());
		  // Only connections whose peer is the local machine are served. All others are closed at
		  // once.
		  if (CTMUtils.isLocalHost(socket.getInetAddress(), socket.getLocalAddress())) {
		  	TCPChannel tcpChannel = new TCPChannel(this, socket);
		  	threadPool.addTask(tcpChannel);
		  }else {
		  	cat.debug("Connection Not Accepted : Remote machine " + socket.getInetAddress() + " trying to connect local machine " + socket.getLocalAddress());
		  	socket.close();	
		  }
		} catch (Exception e) {
		  if (debug) {
		    cat.debug( "Error occurred while accepting the client connection or closing it " + e);
		  }
		}
	}
  }

  /**
   * Executes a channel. Calls the CTMRequestProcessor to take the appropriate
   * action
   */
  public void execute(TCPChannel tcpChannel) {
    try{
      // When handleRequest returns true, the same channel goes back to the pool to serve the next
      // request on that connection.
      if (CTMRequestProcessor.handleRequest(tcpChannel)) {
        threadPool.addTask(tcpChannel);
      } else {
        cat.debug("Will now close the TCPChannel");
        tcpChannel.closeChannel();
        tcpChannel = null;
      }
    } catch (Throwable e) {
      if (debug) {
        cat.debug("CTMServer::execute Exception occurred while handling the request or closing the channel " + e);
      }
    }
  }

  private static void notifyShutdown() {
     try {
      CTMRegistryClient.notifyRegistry();
      cat.info("Notified to RegistryServer that this CTMServer has shutdown");
    } catch (Throwable t) {
    	cat.debug("CTMServer::notifyShutdown " + t.getClass().getName() + " " +
                 t.getMessage());
    }
  }

  /*
   * Get the server port specified by SERVER_PORT in the config (default 40000)
   */

  public static int getServerPort() {
    return serverPort;
  }

  public Collection getUrnList() {
    Collection urnList = null;
    Hashtable objectRegistry = CTMRegistryClient.getObjectRegistry();
    if (objectRegistry != null) {
      // This returns a view of the registry's entries, not a copy. It is null when the client
      // holds no object registry.
      urnList = objectRegistry.entrySet();
    }
    return urnList;
  }
}
