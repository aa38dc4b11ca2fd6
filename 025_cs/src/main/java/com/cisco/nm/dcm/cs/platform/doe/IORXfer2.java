/*
 * Passes the IOR and a few settings as serialized Properties over TCP. The Advertiser's thread
 * accepts one connection at a time and first writes one byte that is nonzero when SSL is on, and
 * both ends then wrap the socket through JSSE_SocketFactory. The Reader reads that byte, writes
 * its query Properties and reads back a Properties reply holding the IOR, after which the
 * Advertiser closes the connection. halt wakes the accept loop by connecting to its own port with
 * an ignore request. An accept timeout also lets the loop check the halt flag again.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketException;
import java.util.Hashtable;
import java.util.Properties;

/**
 * IORXfer2 - utilities for sending Properties objects over
 * TCP and receiving them.
 */

public class IORXfer2 {

    /**
     * Same threading as the UDP Advertiser: start, halt and isAlive synchronize on the instance,
     * while the worker reads the volatile isHalted and the enableRemoteQueries flag.
     */
    public static class Advertiser {
        private ServerSocket serverSocket;
        private int port;
        private final int bindPort;
        private final InetAddress ctrlAddr;
        private final InetAddress bindAddr;
        private boolean useSSL;
        private Logger logger;
        private byte IORbytes[];
        private String IORstring;
        private boolean enableRemoteQueries;
        private volatile boolean isHalted;
        private final Runner runner;
        private Thread t;

        public Advertiser(String host, int port,
                          String IOR, Logger logger) throws IOException 
        {
            // The accept backlog, like the accept timeout, read timeout and linger later, comes
            // from doe.IORXfer.Advertiser.tcp integer system properties.
            int backlog = Integer.getInteger("doe.IORXfer.Advertiser.tcp.accept.backlog");
            IORbytes = IOR.getBytes();
            IORstring = IOR;
            this.logger = Logger.getLogger(logger.name() + "/IORXfer");

            if (host != null &&
                !Boolean.getBoolean("doe.host.noBind"))
            {
                bindPort = port;
                bindAddr = InetAddress.getByName(host);
                ctrlAddr = InetAddress.getByName(host);
            } else {
                bindPort = port;
                bindAddr = InetAddress.getByName("0.0.0.0");
                ctrlAddr = InetAddress.getByName("127.0.0.1");
            }

            // Binds at construction, so a busy port fails here; getPort reports the real port when
            // port is 0.
            serverSocket = new ServerSocket(bindPort, backlog, bindAddr);
            this.port = serverSocket.getLocalPort();
            runner = new Runner();
        }

        public int getPort() { return port; }

        public void enableRemoteQueries(boolean val) { enableRemoteQueries = val; }

        /**
         * With no live worker the server socket is closed here. Otherwise halt becomes a client of
         * its own port: it reads the encryption byte, wraps for SSL if it is nonzero, and writes
         * an ignore Properties. The worker drops that request and loops back to see isHalted.
         * Failures are only logged.
         */
        public synchronized void halt() {
            isHalted = true;
            if (!isAlive()) {
                if (serverSocket != null)
                    try { serverSocket.close(); } catch (IOException e) {}
                return;
            }
            Socket s = null;
            try {
                Properties props = new Properties();
                props.put("ignore", "true");
                s = new Socket(ctrlAddr, port);
                // Limits the wait for the encryption byte to 60 seconds.
                s.setSoTimeout(60000);
                int b = s.getInputStream().read();
                if (b != 0) s = JSSE_SocketFactory.newSocket(s, true);
                ObjectOutputStream out = new ObjectOutputStream(s.getOutputStream());
                out.writeObject(props);
                // Linger makes close wait up to 30 seconds for the Properties bytes to be sent
                // instead of discarding them.
                s.setSoLinger(true, 30);
                s.close();
            }
            catch (Exception e) {
                if (s != null)
                    try { s.close(); } catch (IOException e2) {}
                logger.error("IORXfer: Exception in sending halt packet: "
                             + e);
            }
        }

        class Runner implements Runnable {
            public void run() {
                Thread.currentThread().setName("DOE IORXfer2");
                Advertiser.this.run();
            }
        }

        /**
         * A new server socket gets SO_REUSEADDR before bind, which lets the bind succeed while
         * earlier connections on that port are still in TIME_WAIT.
         */
        public synchronized void start() {
            if (isAlive()) {
                logger.warning("IORXfer2.Advertiser.start - thread already running");
                return;
            }
            try {
                if (serverSocket == null || serverSocket.isClosed()) {
                    int backlog = Integer.getInteger("doe.IORXfer.Advertiser.tcp.accept.backlog");
                    serverSocket = new ServerSocket();
                    serverSocket.setReuseAddress(true);
                    SocketAddress sa = new InetSocketAddress(bindAddr, bindPort);
                    serverSocket.bind(sa, backlog);
                    port = serverSocket.getLocalPort();
                }
            }
            catch (IOException e) {
                String msg = "bind exception on " + bindAddr + "/" + port 
                    + " : " + e.getMessage() + " (" + e + ")";
                throw new IllegalThreadStateException(msg);
            }
            isHalted = false;
            t = new Thread(runner);
            t.start();
        }

        private synchronized boolean isAlive() {
            if (t == null)
                return false;
            return t.isAlive();
        }

        /**
         * For each connection: accept, send the encryption byte, wrap for SSL if needed, read one
         * Properties request, check access, then write the reply and close. Each failure closes
         * that socket and goes on to the next connection, so one bad client does not end the loop.
         */
        private void run() {
            if (serverSocket == null) {
                logger.error("IORXfer2.Advertiser thread exiting - no server socket");
                return;
            }

            byte[] rec = new byte[1024];
            String accessMode = "";
            boolean childUseSSL = false;
            String childId = null;
            Properties props = null;
            // Read once per thread start; changes to these properties take effect only after a
            // restart.
            int acceptTimeout = Integer.getInteger("doe.IORXfer.Advertiser.tcp.accept.timeout");
            int timeout = Integer.getInteger("doe.IORXfer.Advertiser.tcp.timeout");
            int linger = Integer.getInteger("doe.IORXfer.Advertiser.tcp.linger");
            boolean noDelay = Boolean.getBoolean("doe.IORXfer.Advertiser.tcp.noDelay");

            try {
                // With an accept timeout, accept returns from time to time and the halt flag is
                // checked even without a wake-up connection. A failure to set it is only printed.
                serverSocket.setSoTimeout(acceptTimeout);
            }
            catch (SocketException e3) {
                e3.printStackTrace();
            }

            while (!isHalted) {
                Socket s = null;
                try {
                    try {
                        s = serverSocket.accept();
                    } catch (IOException e) {
                        // Accept timeouts just loop back to re-check the halt flag.
                        logger.debug("IORXfer.run: accept: " + e.getMessage() + ": " + e);
                        continue;
                    }
                    s.setTcpNoDelay(noDelay);
                    // The first byte on every connection: 1 when SSL is on, 0 otherwise. Both
                    // sides switch to SSL straight after it.
                    byte b = (byte) ((DOE.isSSLEnabled()) ? 1 : 0);
                    try {
                        s.getOutputStream().write(b);
                    }
                    catch (IOException e) {
                        if (s != null)
                            try { s.close(); } catch (IOException e2) {}
                        logger.error("IORXfer.run: Exception while sending encryption status to "
                                     + s.getInetAddress().getHostAddress() + ": " + e 
                                     + ": " + e.getMessage());
                        continue;
                    }
                    if (b != 0) s = JSSE_SocketFactory.newSocket(s, false);
                    s.setSoTimeout(timeout);
                    // A negative linger turns SO_LINGER off; otherwise close waits up to linger
                    // seconds.
                    if (linger < 0)
                        s.setSoLinger(false, 0);
                    else
                        s.setSoLinger(true, linger);
                    
                    ObjectInputStream in = propertiesInputStream(s.getInputStream());
                    Object o = in.readObject();
                    // A plain Hashtable gets through the class filter but fails this check and is
                    // dropped.
                    if (!(o instanceof Properties)) {
                        try { s.close(); } catch (IOException e2) {}
                        continue;
                    }
                    props = (Properties) o;
                    
                    // halt's wake-up request: close it without a reply and go back to the halt
                    // check.
                    if (new Boolean(props.getProperty("ignore"))) {
                        if (s != null)
                            try { s.close(); } catch (IOException e2) {}
                        continue;
                    }
                    accessMode = props.getProperty("accessMode", "");
                    childUseSSL = new Boolean(props.getProperty("ssl", "false"));
                    childId = props.getProperty("id");
                    
                    if (logger.isLogEnabled(Level.Debug)) {
                        String name = (childId == null) ? "" + s.getInetAddress().getHostAddress()
                            : childId;
                        logger.debug("IORXfer.run: received: " + name + " - " + props);
                    }
                    // Same access rule as the UDP side, written as a rejection. Unless remote
                    // queries are on, the request must say local and come from an address held by
                    // a local interface.
                    if (!enableRemoteQueries && (!accessMode.equals("local")
                            || NetworkInterface.getByInetAddress(s.getInetAddress()) == null)) {
                        try { s.close(); } catch (IOException e2) {}
                        continue;
                    }
                }
                catch (IOException e) {
                    String host = (s == null) ? "???" : s.getInetAddress().getHostAddress();
                    logger.error("IORXfer.run: Exception while receiving IOR request from " + host 
                                 + ": " + e.getMessage() + ": " + e);
                    if (s != null)
                        try { s.close(); } catch (IOException e2) {}
                    continue;
                }
                catch (ClassNotFoundException e) {
                    String host = (s == null) ? "???" : s.getInetAddress().getHostAddress();
                    logger.error("IORXfer.run: Exception while receiving IOR request from " + host 
                                 + ": " + e.getMessage() + ": " + e);
                    if (s != null)
                        try { s.close(); } catch (IOException e2) {}
                    continue;
                }
                
                // The reply holds the IOR, the requester's address as interface, attach_rev 3, the
                // SSL state and boot_proto tcp. The connection is closed after this one reply.
                try {
                    props = new Properties();
                    props.setProperty("IOR", IORstring);
                    props.setProperty("interface", s.getInetAddress().getHostAddress());
                    props.setProperty("attach_rev", "3");
                    props.setProperty("ssl", ""+DOE.isSSLEnabled());
                    props.setProperty("boot_proto", "tcp");
                    
                    ObjectOutputStream out = new ObjectOutputStream(s.getOutputStream());
                    out.writeObject(props);
                    s.close();
                    
                } catch (IOException ex) {
                    logger.warning("Exception while sending IOR response: " + ex.getMessage()
                                   + ": " + ex);
                    try { s.close(); } catch (IOException e2) {}
                    ex.printStackTrace();
                }
            }
            try {
                serverSocket.close();
            }
            catch (IOException e) {
                e.printStackTrace(System.err);
            }
        }

    }


    public static class Reader {

        /**
         * Connects, follows the advertiser's encryption byte, sends the query and returns the
         * first object read back. There are no retries; timeout is the read timeout for each
         * blocking read.
         */
        public static Properties readProps(String serverHost, int serverPort,
                                           int timeout, boolean isLocal, String id,
                                           String myHost, boolean[] sslHolder,
                                           Logger logger)
            throws IOException
        {
            if (timeout <= 0)
                throw new IOException("invalid timeout: " + timeout);
            Socket s = null;
            InetAddress myAddr = null;
            try {
                // With no myHost the source binds to any address; local port 0 takes an ephemeral
                // port.
                if (myHost == null)
                    myAddr = InetAddress.getByName("0.0.0.0");
                else
                    myAddr = InetAddress.getByName(myHost);

                InetAddress serverAddr = InetAddress.getByName(serverHost);
                s = new Socket(serverAddr, serverPort, myAddr, 0);
                boolean noDelay = Boolean.getBoolean("doe.IORXfer.Reader.tcp.noDelay");
                s.setSoTimeout(timeout);
                s.setTcpNoDelay(noDelay);
                int serverLocalPort = s.getLocalPort();
                String accessMode = (isLocal) ? "local" : "";
                boolean z;
                try {
                    int b = s.getInputStream().read();
                    z = (b != 0);
                }
                catch (IOException e) {
                    if (s != null)
                        try { s.close(); } catch (IOException e2) {}
                    throw new IOException(serverHost + "/" + serverPort
                        + " : error on getting encryption status: "
                        + e.getMessage());
                }
                // sslHolder needs at least one element. It tells the caller which mode was used
                // and also supplies the ssl flag sent in the query.
                sslHolder[0] = z;
                if (sslHolder[0]) s = JSSE_SocketFactory.newSocket(s, true);

                Properties props = new Properties();
                props.setProperty("accessMode", accessMode);
                props.setProperty("ssl", ""+sslHolder[0]);
                props.setProperty("id", id);
                ObjectOutputStream out = new ObjectOutputStream(s.getOutputStream());
                out.writeObject(props);
            }
            catch (IOException e) {
                // Send-phase errors close the socket and are rethrown with the server and the
                // source. The source falls back to myHost when that name could not be resolved.
                if (s != null)
                    try { s.close(); } catch (IOException e2) {}
                String from = (myAddr == null) ? myHost : myAddr.getHostAddress();
                String msg = String.format("error on send to %s/%d from %s: %s", 
                                           serverHost, serverPort, from,
                                           e.getMessage());
                throw new IOException(msg);
            }

            // Receive phase: the finally block always closes the socket, and any read or
            // deserialization error becomes an IOException naming the server.
            Exception exp = null;
            try {
                ObjectInputStream in = propertiesInputStream(s.getInputStream());
                Object o = in.readObject();
                Properties props = (Properties) o;
                // A serialized null reads without error, so it is reported on its own.
                if (props != null)
                    return props;
                else
                    exp = new Exception("received null as response");
            }
            catch (OptionalDataException e) {
                exp = e;
            }
            catch (StreamCorruptedException e) {
                exp = e;
            }
            catch (ClassNotFoundException e) {
                exp = e;
            }
            catch (IOException e) {
                exp = e;
            }
            finally {
                if (s != null)
                    try { s.close(); } catch (IOException e) {}
            }
            throw new IOException(serverHost + "/" + serverPort + " : error on receive: "
                                  + exp.getMessage());
        }
    }

    /**
     * The same class filter as the UDP side: only Properties and Hashtable descriptors resolve.
     */
    private static ObjectInputStream propertiesInputStream(InputStream is) throws IOException {
        return new ObjectInputStream(is) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc)
                throws IOException, ClassNotFoundException
            {
                String name = desc.getName();
                if (!name.equals(Properties.class.getName())
                    && !name.equals(Hashtable.class.getName()))
                    throw new InvalidClassException(name, "unexpected class in Properties stream");
                return super.resolveClass(desc);
            }
        };
    }

}
