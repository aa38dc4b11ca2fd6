package com.cisco.nm.dcm.app.cli;

import com.cisco.nm.dcm.app.cli.sdk.Editor;
import com.cisco.nm.dcm.cs.framework.appbase.DataAdapterIf;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MsgDisplayEvent;
import com.cisco.nm.dcm.cs.platform.doe.DOE;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Thread that receives messages for a DCM CLI session over UDP
 * and shows them on the session terminal.
 */
public class CliMessageThread extends Thread {


    public static final String _id = "$Header$ ";


    protected Object multiCastSubscription = null; // multicast subscription reference
    protected Object msgSubscription = null;       // message display event subscription reference
    protected Object shutdownSubscription = null;  // shutdown event subscription reference
    protected volatile DatagramSocket udp = null;  // socket receiving the messages
    protected String id = null;                    // thread identification
    protected DataAdapterIf doe = null;
    protected Editor output = null;                // terminal attached to output
    protected Logger logger = null;



    ////////////////////////////////////////////////////////////////////////////////////////////
    // Methods


    /**
     * Constructor.
     */
    public CliMessageThread(String identification, DataAdapterIf inDoe, Editor terminal) {
        super("Message Thread for " + identification);
        id = identification;
        doe = inDoe;
        output = terminal;
    }

    /**
     * Gives the CLI session ID for the handler thread.
     */
    public String getSid() {
        return id;
    }

    /**
     * Gives the ID of this instance of the thread.
     */
    @Override
    public long getId() {
        return super.getId();
    }


    /**
     * Gives the identity of this thread. Same as session ID.
     * Provided for generic purposes.
     */
    public String getIdentity() {
        return id;
    }

    /**
     * Gives the identifier of the UDP port associated with this thread.
     * Format is<br>
     * <host address>,<port number>.
     * The port number is -1 if no port is associated with this thread.
     */
    public String getUdpId() {
        StringBuffer theId = new StringBuffer(String.valueOf(getUdpHost()));
        theId.append(",").append(getUdpPort());
        return theId.toString();
    }

    /**
     * Gives the UDP port number associated with this thread.
     * Returns -1 if no UDP port exists for this thread.
     */
    public int getUdpPort() {
        if (udp != null) {
            return udp.getLocalPort();
        } else {
            return -1;
        }
    }

    /**
     * Gives the host running the current CLI process.
     * Returns null if unknown  host.
     */
    public String getUdpHost() {
        String theHost = null;

        theHost = System.getProperty("doe.host");
        if (theHost == null) {
            try {
                theHost = InetAddress.getLocalHost().getHostAddress();
            }
            catch (UnknownHostException noHost) {
            }
        }
        return theHost;
    }

    /**
     * Performs the message processing init and loop
     */
    @Override
    public void run() {
        logger = Logger.getLogger(getSid());
        // open UDP port for message receive
        try {
            udp = new DatagramSocket();
            logDebug("Accepting message from port " + getUdpPort());
        }
        catch (Exception portError) {
            udp = null;
            logError("Cannot open port " + getUdpPort() + ": " + portError.getMessage());
        }

        listenToUdpPort(-1);

    }

    /**
     * Forwards the received messages to the output terminal until the socket is released.
     *
     * @param portNum not used
     */
    public void listenToUdpPort(int portNum) {
        final byte[] record = new byte[1024];
        while (udp != null) {
            try {
                int ii;
                final StringBuffer buffer = new StringBuffer();
                DatagramPacket packet = new DatagramPacket(record, 1024);
                udp.receive(packet);
                int length = packet.getLength();
                for (ii = 0; ii < length; ii++) {
                    buffer.append((char) record[ii]);
                }
                output.displayResult(buffer.toString());
            }
            catch (Exception readError) {
                if (doe != null) {
                    logWarning("Cannot read from UDP port " + getUdpPort() + ": " + readError.getMessage());
                }
            }
        }
    }

    /**
     * Reports a message at error level depending on logger status
     */
    protected void logError(String msg) {
        if (logger != null) {
            if (logger.isLogEnabled(Level.Error))
                logger.error(msg);
        } else {
            System.err.println(msg);
        }
    }

    /**
     * Reports a message at warning level
     */
    protected void logWarning(String msg) {
        if (logger != null) {
            if (logger.isLogEnabled(Level.Warning))
                logger.warning(msg);
        } else {
            System.err.println(msg);
        }
    }

    /**
     * Reports a message at info level
     */
    protected void logInfo(String msg) {
        if (logger != null) {
            if (logger.isLogEnabled(Level.Info))
                logger.info(msg);
        }
    }

    /**
     * Reports a message at debug level
     */
    protected void logDebug(String msg) {
        if (logger != null) {
            if (logger.isLogEnabled(Level.Debug))
                logger.debug(msg);
        }
    }


    class MsgDisplayListener implements DOE.EventListener {

        public MsgDisplayListener() {
        }

        public void call(DOE.Event evt) {
            MsgDisplayEvent.Response rsp = null;
            rsp = (MsgDisplayEvent.Response) evt.payload();
            if (rsp.msg != null) {
                output.displayNoNewline(rsp.msg);
            }
        }
    }

    /**
     * Unsubscription from shutdown and other events
     */
    class ShutdownListener implements DOE.EventListener {

        public ShutdownListener() {
        }

        public void call(DOE.Event evt) {
            if (id == null) {
                logger.error("Message handling was not properly initialized.");
                return;
            }
            if (!id.equals(evt.id())) {
                logger.error("Shutdown event of another session received: " + evt.origId());
                return;
            }
            // Detach all DCM events this client may be subscribed to
            if (multiCastSubscription != null) {
                if (doe.unsubscribe(multiCastSubscription)) {
                    multiCastSubscription = null;
                } else {
                    logger.error("Cannot unsubscribe to multicast event");
                }
            }
            if (msgSubscription != null) {
                if (doe.unsubscribe(msgSubscription)) {
                    msgSubscription = null;
                } else {
                    logger.error("Cannot unsubscribe to message display event");
                }
            }
            if (shutdownSubscription != null) {
                if (doe.unsubscribe(shutdownSubscription)) {
                    shutdownSubscription = null;
                } else {
                    logger.error("Cannot unsubscribe to shutdown event");
                }
            }
            doe = null;
            // Release the UDP port
            if (udp != null) {
                udp.close();
                udp = null;
            }
        }
    }

}
