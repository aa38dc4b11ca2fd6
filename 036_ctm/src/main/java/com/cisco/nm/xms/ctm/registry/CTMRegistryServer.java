/*
 * Runs a registry service on the localhost TCP port given by CTMServer.getServerPort, with one
 * serialized CTMRegistryRequest and one CTMRegistryResponse per connection. executeCommand
 * connects to that port; if nothing answers, it starts the server in this JVM and tries again, and
 * on an IOException it repeats the exchange up to the configured retry count. The listener loop in
 * run accepts connections, closes any not from the local host and queues the rest for a single
 * daemon worker. The worker reads each request, passes it to CTMRegistryHandler.executeCommand and
 * writes the reply. stopRegistryServer ends the accept loop by clearing the shared
 * doRunListenThread flag and closing the server socket.
 */
package com.cisco.nm.xms.ctm.registry;

import com.cisco.nm.xms.ctm.common.CTMConfig;
import com.cisco.nm.xms.ctm.common.CTMConstants;
import com.cisco.nm.xms.ctm.common.CTMException;
import com.cisco.nm.xms.ctm.common.CTMExceptionID;
import com.cisco.nm.xms.ctm.common.CTMUtils;
import com.cisco.nm.xms.ctm.server.CTMServer;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;

import org.apache.log4j.Category;

public class CTMRegistryServer implements Runnable {

    static Thread           registryThread = null;
    static ServerSocket     serverSocket   = null;
    static CTMRegistryServer registryServer  = null;
    static Category         cat            = Category.getInstance("CTM.Registry");

    /**
     * Read once, when the class is loaded, so a changed REGISTRY_SERVER_RETRIES setting only takes
     * effect in a JVM that loads the class again.
     */
    private static int noOfRetries      = getNoOfRetries();

    private static int countNoOfRetries = 0;
    /**
     * Volatile so that the accept loop sees a stop requested from another thread.
     */
    private static volatile boolean  doRunListenThread = true;

    public static CTMRegistryResponse executeCommand( CTMRegistryRequest request ) throws Exception  {
        return executeCommand( request, 0 );
    }

    /**
     * retries counts the IOException retries already used; with the default of 3, one request can
     * be sent up to 4 times, each time on a new connection.
     */
    private static CTMRegistryResponse executeCommand( CTMRegistryRequest request, int retries ) throws Exception  {

        CTMRegistryResponse response = null;
        Socket socket = getMasterConnection();
        ObjectOutputStream out = null;
        ObjectInputStream in = null;
        if ( socket!= null ) {
            try {
                // Socket Connection
                socket.setTcpNoDelay( true );
                out = new ObjectOutputStream( new BufferedOutputStream( socket.getOutputStream()) );
                out.writeObject(request);
                // The flush pushes the buffered request and stream header onto the wire; without
                // it this side would block on the read while the request sits in the buffer.
                out.flush();

                // Wait for the response
                int socketTimeout = getSocketTimeout();
                cat.info(" Waiting to read the data ... ");
                // Set before the ObjectInputStream is built, because its constructor already
                // blocks: the worker writes the stream header only after it has handled the
                // request. A timeout throws an IOException, so it is retried like other I/O
                // errors.
                socket.setSoTimeout(socketTimeout);

                in = new ObjectInputStream( new BufferedInputStream(socket.getInputStream()) );
                response = (CTMRegistryResponse)in.readObject( );

                CTMUtils.closeChannel( out,in,socket," to registry server " );

                return response;
            } catch (Exception e) {
                CTMUtils.closeChannel( out,in,socket," to registry server " );
                // Only I/O failures are retried; errors such as a ClassNotFoundException or
                // ClassCastException are rethrown at once.
                if( e instanceof IOException )  {
                    cat.error("CTMRegistryServer::executeCommand IO Error " + e.getClass().getName() + " " + e.getMessage());
                    if( retries < noOfRetries ) {
                        return executeCommand( request, retries + 1 );
                    }
                }
                throw e;
            }
        } else {
            // Retries are not used up here. startRegistryServer also returns normally when it
            // cannot bind but another process answers on the port, and the exchange then goes to
            // that process.
            startRegistryServer();
            return executeCommand(request, retries);
        }
    }
    /**
     * Returns true when a connection to the port succeeds; the probe connection is closed without
     * sending a request.
     */
    public static boolean isRegistryServerRunning()    {
        Socket soc = getMasterConnection();
        if ( soc != null )  {
            try {
                soc.close();
            } catch(Exception ex)  {
                cat.debug("CTMRegistryServer::isRegistryServerRunning " + ex.getClass().getName() + " - " + ex.getMessage() );
            }
            soc = null;
            return true;
        } else {
            return false;
        }
    }
    /**
     * Returns null on any failure rather than throwing, and callers treat null as "no server
     * listening".
     */
    private static Socket getMasterConnection() {
        Socket soc = null;
        try {
            soc = new Socket( "localhost", CTMServer.getServerPort() );
        }catch (Exception e) {
            cat.debug ("Exception in connecting to the Registry Server"+ e.getMessage());
        }
        return soc;
    }
  /**
   * The flag is reset before the listener thread starts, so an earlier stop does not end the new
   * loop at once. The instance is created only once, so its worker thread starts once and is
   * shared by every listener thread started later. The registry is refreshed only after the
   * listener is running.
   */
  public static void startRegistryServer( ) throws CTMException  {
        try {
            doRunListenThread = true;
            serverSocket   = new ServerSocket( CTMServer.getServerPort() );
            if( registryServer == null )
                registryServer = new CTMRegistryServer();
            registryThread = new Thread( registryServer );
            registryThread.start();
            CTMRegistryHandler.refreshRegistry( true );
            cat.info ("CTM RegistryServer is up !");
        } catch(IOException e) {
            cat.error("Exception in registry server " + e);
            Socket soc = getMasterConnection();
            if ( soc == null )  {
                cat.fatal("ERR_IN_REGISTRY,CTMRegistry::startRegistryServer() : Can't find/start registry server") ;
                throw new CTMException( CTMExceptionID.ERR_IN_REGISTRY,  "CTMRegistry::startRegistryServer() : Can't find/start registry server" );
            } else {
                try  {
                    soc.close();
                    soc = null;
                }catch (Exception ex)  {
                    cat.error("Error in closing the socket" + ex.getMessage());
                }
            }
        }
    }
    /**
     * Clearing the flag first means that when the close makes the blocked accept throw, the loop
     * sees false and exits. The worker thread is not stopped here.
     */
    public synchronized static void stopRegistryServer()  {

        doRunListenThread = false;
        closeServerSocket(serverSocket);
        cat.debug("CTMRegistryServer::stopRegistryServer CTMRegistryServer shutdown complete ..");
    }
    private static void closeServerSocket(ServerSocket serverSocket)  {
        try {
            if( serverSocket != null ) {
                cat.debug( "CTMRegistryServer::closeServerSocket - Invoking close on serverSocket ");
                serverSocket.close( );
                serverSocket = null;
            } else {
                cat.debug( "CTMRegistryServer::closeServerSocket - serverSocket is null");
            }
        } catch (Exception e)  {
            cat.debug("CTMRegistryServer::closeServerSocket - Error occured while  closing the Server" +
                      " Socket , Listening on Port " +  serverSocket.getLocalPort()+ " : " + e.getMessage());
            serverSocket = null;
        }
    }

   /**
    * Any exception from accept is logged and the loop goes on, which is how closing the server
    * socket leads to exit once the flag is false.
    */
   public void run() {
        while(doRunListenThread) {
            try {
                Socket clientSocket = serverSocket.accept();
                if( CTMUtils.isLocalHost(clientSocket.getInetAddress(),clientSocket.getLocalAddress()) ) {
                    registryWorker.addTask( clientSocket );
                } else {
                    cat.debug("Remote machine " + clientSocket.getInetAddress() +
                              " trying to connect local machine " + clientSocket.getLocalAddress());
                    clientSocket.close();
                    clientSocket = null;
                }

            }catch(Exception e) {
                cat.debug ("Exception in Registry server to accept or close the connection" + e.getMessage());
            }
        }
    }
    /**
     * Instance field initializers run before the constructor body, so the worker exists when the
     * constructor starts it.
     */
    CTMRegistryWorker  registryWorker  = new CTMRegistryWorker(this);
    /**
     * A single thread serves queued sockets one at a time in arrival order, so requests are
     * handled one after another and never at the same time.
     */
    static class CTMRegistryWorker  extends Thread  {

        Vector   taskList;
        private final CTMRegistryServer server;

        public  CTMRegistryWorker(CTMRegistryServer server)  {
            this.server = server ;
            taskList = null;
            // A daemon thread does not keep the JVM running once the other threads have ended.
            setDaemon(true);
            taskList = new Vector();
        }
        public void addTask( Socket socket )  {
            synchronized( taskList )  {
                taskList.addElement( socket );
                // Wakes the worker waiting on the same taskList monitor.
                taskList.notify();
            }
        }
        public void run ()  {
            while( true ) {
                
                Socket socket = null;
                ObjectInputStream in = null;
                ObjectOutputStream out = null;

                CTMRegistryRequest      request  = null;
                CTMRegistryResponse     response = null;
                try {
                    synchronized( taskList ) {

                        // The loop checks the queue again after each wake-up, so the worker never
                        // takes from an empty queue.
                        while( taskList.isEmpty() )  {
                            taskList.wait();
                        }
                        socket  = (Socket)taskList.elementAt( 0 );
                        taskList.removeElementAt( 0 );
                    }

                    in  = new ObjectInputStream( new BufferedInputStream( socket.getInputStream() ) );
                    // Set before readObject, so the filter governs every class in the incoming
                    // object graph.
                    in.setObjectInputFilter( CTMConstants.REQUEST_CLASSES );
                    request  =  (CTMRegistryRequest)in.readObject();
                    // The request is handled outside the taskList lock, so addTask can queue new
                    // sockets while this one is in progress.
                    response = CTMRegistryHandler.executeCommand( request );

                    out = new ObjectOutputStream( new BufferedOutputStream(socket.getOutputStream() ));
                    out.writeObject( response );
                    out.flush();

                    in.close(); out.close();socket.close();
                    in = null; out = null; socket = null;

                }catch(Exception e)  {
                    // On any failure the connection is closed and the worker goes on to the next
                    // socket. The client gets no reply and sees an I/O error or timeout, which its
                    // executeCommand may retry.
                    if( request  != null)
                        cat.debug("CTMRegistryWorker::run " + request);
                    if ( socket != null)
                        cat.debug("CTMRegistryWorker::run Client Info [" + socket.getInetAddress() + ":" + socket.getPort() +  " ]");

                    //In case of problem trying to close it
                    CTMUtils.closeChannel( out,in,socket," of registry server");

                    cat.debug("CTMRegistryWorker::run " +e.getClass().getName()+" " + e.getMessage());
                }
            }
        }
    }
    private CTMRegistryServer() {
        registryWorker.start();
    }

    /**
     * Milliseconds, read from the configuration on every call. Missing or blank gives 20000, "-5"
     * gives 20000, and "abc" fails to parse so 20000 is kept. "0" is kept, and for setSoTimeout
     * that means waiting without limit.
     */
    public static int getSocketTimeout( ) {

        int retVal = 20000;
        try  {
            String strTimeout = CTMConfig.getProperty( "REGISTRY_SERVER_TIME_OUT" ); 
            if( strTimeout != null && !strTimeout.trim().equals("") ) {
                retVal = Integer.parseInt(strTimeout);
                if( retVal < 0 ) {
                    retVal = 20000;
                }
            }
            return retVal;
        }catch (Exception e) {
            return retVal;
        }
        catch (Throwable e) {
            return retVal;
        }
    }
    /**
     * Same parsing as the timeout, with a default of 3: missing, blank, negative or non-numeric
     * values give 3, and "0" means a single attempt with no retries.
     */
    public static int getNoOfRetries( ) {

        int retVal = 3;
        try  {
            String strNoOfRetries = CTMConfig.getProperty( "REGISTRY_SERVER_RETRIES" );
            if( strNoOfRetries != null && !strNoOfRetries.trim().equals("") ) {
                retVal = Integer.parseInt(strNoOfRetries);
                if( retVal < 0 ) {
                    retVal = 3;
                }
            }
            return retVal;
        }catch (Exception e) {
            return retVal;
        }
        catch (Throwable e) {
            return retVal;
        }
    }
}
