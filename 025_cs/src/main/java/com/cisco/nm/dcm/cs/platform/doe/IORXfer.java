/*
 * Passes an IOR string over UDP. An Advertiser answers query datagrams from a background thread,
 * and a Reader sends one query and waits for the reply, resending on timeouts. Requests and
 * replies are either serialized Properties objects built by packetize and parsed by depacketize,
 * or raw bytes in an older format. The Advertiser replies in whatever format it received, and the
 * Reader treats a reply it cannot parse as a raw IOR. halt sets a volatile flag and sends an
 * "ignore" datagram to the Advertiser's own port, so a blocked receive returns and the loop sees
 * the flag.
 */
package com.cisco.nm.dcm.cs.platform.doe;

import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Hashtable;
import java.util.Properties;

/**
 * IORXfer - utilities for sending IOR strings over UDP and
 *  receiving them.
 */

public class IORXfer {

    /**
     * Owns one DatagramSocket and at most one live worker thread. start, halt and isAlive
     * synchronize on the Advertiser, while the receive loop reads isHalted and enableRemoteQueries
     * without locking.
     */
    public static class Advertiser {
        private DatagramSocket socket;
        private int port;
        /**
         * Port asked for at construction, kept so start can rebind after the socket was closed.
         * With 0 the system picks a port, so a rebind may get a different one, and getPort reports
         * the real one.
         */
        private final int bindPort;
        /**
         * Destination of halt's wake-up datagram: the bound host, or loopback when the socket is
         * bound to all interfaces.
         */
        private final InetAddress ctrlAddr;
        private final InetAddress bindAddr;
        private Logger logger;
        private byte IORbytes[];
        private String IORstring;
        private boolean enableRemoteQueries;
        /**
         * Volatile because halt and start write it while the worker thread tests it on each loop
         * pass.
         */
        private volatile boolean isHalted;
        private final Runner runner;
        private Thread t;

        public Advertiser(String host, int port,
                          String IOR, Logger logger) throws IOException 
        {
            IORbytes = IOR.getBytes();
            IORstring = IOR;
            this.logger = Logger.getLogger(logger.name() + "/IORXfer");

            // The doe.host.noBind system property forces a bind to all interfaces even when a host
            // is given.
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

            // Binds at once, so construction throws IOException if the port is taken; the local
            // port is read back for the case where port is 0.
            socket = new DatagramSocket(port, bindAddr);
            this.port = socket.getLocalPort();
            runner = new Runner();
        }

        public int getPort() { return port; }

        /**
         * Loopback addresses and any address held by a local network interface count as local; a
         * lookup error counts as remote.
         */
        private static boolean isLocalAddress(InetAddress addr) {
            if (addr.isLoopbackAddress())
                return true;
            try {
                return NetworkInterface.getByInetAddress(addr) != null;
            } catch (SocketException e) {
                return false;
            }
        }

        public void enableRemoteQueries(boolean val) { enableRemoteQueries = val; }

        /**
         * Answers in the request's format: raw IOR bytes for old-style queries, or Properties
         * holding the IOR, the requester's own address as interface, attach_rev 3, this side's SSL
         * flag and boot_proto udp. Send errors are only logged.
         */
        private void sendIOR(int port, InetAddress addr, boolean asProps) {
            try {
                DatagramPacket pack;
                if (!asProps)
                    pack = new DatagramPacket(IORbytes,IORbytes.length,addr,port);
                else {
                    Properties props = new Properties();
                    props.setProperty("IOR", IORstring);
                    props.setProperty("interface", addr.getHostAddress());
                    props.setProperty("attach_rev", "3");
                    props.setProperty("ssl", ""+DOE.isSSLEnabled());
                    props.setProperty("boot_proto", "udp");
                    pack = IORXfer.packetize(props, addr, port);
                }
                socket.send(pack);
            } catch (IOException ex) {
                logger.error("IORAdvertiser: send failed: " + ex.toString());
            }
        }

        /**
         * With no live worker, halt closes the socket itself. Otherwise the worker closes it after
         * its loop, so halt only sends an ignore datagram to ctrlAddr on port. Trace: the worker
         * is blocked in receive, the ignore packet arrives, the loop continues, it reads isHalted
         * as true, and the socket is closed.
         */
        public synchronized void halt() {
            isHalted = true;
            if (!isAlive()) {
                if (socket != null) socket.close();
                return;
            }
            try {
                Properties props = new Properties();
                props.put("ignore", "true");
                DatagramPacket pack = IORXfer.packetize(props, ctrlAddr, port);
                socket.send(pack);
            }
            catch (Exception e) {
                logger.error("IORXfer: Exception in sending halt packet: "
                             + e);
            }
        }

        /**
         * Names the worker thread and then runs the Advertiser's receive loop.
         */
        class Runner implements Runnable {
            public void run() {
                Thread.currentThread().setName("DOE IORXfer");
                Advertiser.this.run();
            }
        }

        /**
         * Rebinds when halt closed the socket and turns a bind failure into
         * IllegalThreadStateException. isHalted is cleared before the thread starts, or the new
         * loop would exit at once.
         */
        public synchronized void start() {
            if (isAlive()) {
                logger.warning("IORXfer.Advertiser.start - thread already running");
                return;
            }
            try {
                if (socket == null || socket.isClosed()) {
                    socket = new DatagramSocket(bindPort, bindAddr);
                    port = socket.getLocalPort();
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
         * Each datagram is parsed as Properties if possible; otherwise its bytes are taken as the
         * access mode. A reply goes out only when remote queries are on, or when the request says
         * local and comes from a local address. An exception in one pass is logged and the loop
         * goes on.
         */
        public void run() {
            if (socket == null)
                return;

            Thread.currentThread().setName("DOE IORXfer");
            // One buffer serves every receive; anything past 1024 bytes is cut off, and a cut
            // Properties payload fails to parse and is read as raw bytes.
            byte[] rec = new byte[1024];
            // This side's SSL state is read once per thread start and compared with each
            // requester's ssl flag.
            boolean useSSL = DOE.isSSLEnabled();
            while (!isHalted) {
                try {
                    DatagramPacket pack = new DatagramPacket(rec, rec.length);
                    socket.receive(pack);
                    String accessMode = "";
                    boolean childUseSSL = false;
                    String childId = null;
                    Properties props = null;
                    
                    props = IORXfer.depacketize(pack);
                    if (props != null) {
                        // An ignore request is halt's wake-up packet and gets no reply. The value
                        // is parsed as a boolean, so "true" in any letter case counts.
                        if (new Boolean(props.getProperty("ignore")))
                            continue;
                        accessMode = props.getProperty("accessMode", "");
                        childUseSSL = new Boolean(props.getProperty("ssl", "false"));
                        childId = props.getProperty("id");
                    } else {
                        // Old-format request: the whole payload is the access mode, for example
                        // "local", and childUseSSL stays false.
                        accessMode = new String(rec, 0, pack.getLength());
                    }

                    if (logger.isLogEnabled(Level.Debug)) {
                        String name = (childId == null) ? "" + pack.getAddress().getHostAddress()
                            : childId;
                        logger.debug("IORXfer.run: received: " + name + " - " + props);
                    }
                    if (enableRemoteQueries
                        || (accessMode.equals("local") && isLocalAddress(pack.getAddress()))) {
                        sendIOR(pack.getPort(), pack.getAddress(), props != null);
                        // A mismatch is only logged; the reply has already been sent.
                        if (useSSL != childUseSSL) {
                            String name = (childId == null) ? "" + pack.getAddress().getHostAddress()
                                : childId;
                            logger.warning("DOE SSL mismatch with " + name + " - " +
                                           "local:" + useSSL +
                                           " child:" + childUseSSL);
                        }
                    }
                } catch (Exception ex) {
                    logger.error("Exception while sending/Receiving IOR" + ex);
                }
            }
            socket.close();
        }

    }


    /**
     * Sends a query from a fresh socket and waits for the reply, resending after each timeout
     * slice.
     */
    public static class Reader {
        /**
         * Read once when the class loads; setting doe.IORXfer.useOldProtocol makes the request the
         * raw access mode string instead of Properties.
         */
        private static boolean newFormat = !Boolean.getBoolean("doe.IORXfer.useOldProtocol");

        public static Properties readProps(String serverHost, int serverPort,
                                           int timeout, boolean isLocal, String id, String myHost)
            throws IOException
        {
            Exception exp = null;
            // Splits the total timeout into 5000 ms slices. 12000 gives div 2 and mod 2000, so
            // retryCount is 2: three tries of 5000 ms. 10000 gives retryCount 1, two tries. 3000
            // gives div 0: one try of 3000 ms.
            int period = 5000;
            int div = timeout/period;
            int mod = timeout%period;
            int retryCount;
            if (div == 0) {
                retryCount = 0;
            } else {
                retryCount = div-1 + ((mod > 0) ? 1 : 0);
                timeout=period;
            }

            // Zero or negative totals end here: 0 keeps timeout at 0, and -10000 gives div -2 and
            // retryCount -3.
            if (timeout <= 0)
                throw new IOException("invalid timeout: " + timeout);
            if (retryCount < 0)
                throw new IOException("invalid retryCount: " + retryCount);

            DatagramSocket dgSocket = null;
            try {
                // myHost fixes the local source address; without it the socket binds to any
                // address on an ephemeral port.
                if (myHost == null) {
                    dgSocket = new DatagramSocket();
                } else {
                    InetAddress myAddr = InetAddress.getByName(myHost);
                    dgSocket = new DatagramSocket(0, myAddr);
                }
                // The timeout limits each receive, so each try waits one slice.
                dgSocket.setSoTimeout(timeout);
                int serverLocalPort = dgSocket.getLocalPort();
                InetAddress myAdd = InetAddress.getLocalHost();
                String myHostName = myAdd.getHostName();

                String accessMode = (isLocal) ? "local" : "";

                InetAddress serverAddr = InetAddress.getByName(serverHost);
                DatagramPacket sendPacket;
                if (newFormat) {
                    Properties props = new Properties();
                    props.setProperty("accessMode", accessMode);
                    props.setProperty("ssl", ""+DOE.isSSLEnabled());
                    props.setProperty("id", id);
                    sendPacket = IORXfer.packetize(props, serverAddr, serverPort);
                } else {
                    byte bytes[] = accessMode.getBytes();
                    sendPacket = new DatagramPacket(bytes, bytes.length, serverAddr, serverPort);
                }
                byte []rec = new byte[1024];
                DatagramPacket recvPacket = new DatagramPacket(rec, rec.length);

                // Every try resends the same packet. A receive timeout moves to the next try, and
                // after the last one it saves the exception and leaves the loop. The first
                // datagram that arrives is taken as the reply.
                for (int c=0; c<=retryCount; ++c) {
                    dgSocket.send(sendPacket);
                    try {
                        dgSocket.receive(recvPacket);
                    } catch (InterruptedIOException e) {
                        if (c < retryCount) {
                            continue;
                        } else {
                            exp = e;
                            break;
                        }
                    }

                    if (newFormat) {
                        Properties props = IORXfer.depacketize(recvPacket);
                        if (props != null) {
                            String ior = props.getProperty("IOR");
                            String ifc = props.getProperty("interface");
                            // Fills in attach_rev 1 and boot_proto udp when the advertiser's
                            // Properties left them out.
                            props.setProperty("attach_rev",
                                              props.getProperty("attach_rev", "1"));
                            props.setProperty("boot_proto",
                                              props.getProperty("boot_proto", "udp"));
                            return props;
                        }
                        //
                        // Not a Properties response; treat it as an old-style one.
                        //
                    }
                    //
                    // If we get here, we've got an old, non-Props response.
                    //
                    String ior = new String(rec, 0, recvPacket.getLength());
                    // Raw reply: the whole payload is the IOR, marked attach_rev 1 and with no
                    // boot_proto.
                    Properties props = new Properties();
                    props.setProperty("IOR", ior);
                    props.setProperty("attach_rev", "1");
                    return props;
                }
            } catch (UnknownHostException ex) {
                exp = new Exception("Unknown host \""+serverHost+"\"");
            } catch (SocketException ex) {
                exp = ex;
            } catch (IOException ex) {
                exp = ex;
            } finally {
                // Runs on every path, including the return of a reply.
                if (dgSocket != null)
                    dgSocket.close();
            }
            // Reached only without a reply: exp then holds the last timeout or the I/O error
            // caught above.
            throw new IOException(serverHost + "/" + serverPort + " : " + exp.getMessage());
        }
    }

    /**
     * Writes props with Java serialization into one datagram for addr:port; an IOException while
     * writing returns null.
     */
    private static DatagramPacket packetize(Properties props, InetAddress addr, int port) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            ObjectOutputStream out = new ObjectOutputStream(os);
            out.writeObject(props);
            DatagramPacket pack = new DatagramPacket(os.toByteArray(), 0, os.size(),
                                                     addr, port);
            return pack;
        }
        catch (IOException e) {
            return null;
        }
    }

    /**
     * Reads only the first getLength bytes, since the reused buffer may still hold older data past
     * them. Any failure returns null, which callers take to mean an old-format raw payload.
     */
    private static Properties depacketize(DatagramPacket pack) {
        ByteArrayInputStream is = new ByteArrayInputStream(pack.getData(), 0,
                                                           pack.getLength());
        Exception ex = null;
        try {
            ObjectInputStream in = propertiesInputStream(is);
            Object o = in.readObject();
            Properties props = (Properties) o;
            return props;
        }
        catch (StreamCorruptedException e) {
            ex = e;
        }
        catch (IOException e) {
            ex = e;
        }
        catch (ClassNotFoundException e) {
            ex = e;
        }
        return null;
    }

    /**
     * resolveClass accepts only the Properties and Hashtable class descriptors, Hashtable being
     * Properties' serialized superclass. Any other class fails with InvalidClassException, so
     * depacketize returns null.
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
