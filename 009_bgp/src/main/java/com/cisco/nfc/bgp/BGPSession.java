/*
 * Runs the BGP session with one configured peer, from reading its configuration to keeping the
 * connection alive. The constructor reads the peer and global config nodes to derive the BGP
 * identifier, hold time and AS numbers, and it records each nde-source address against this peer
 * in a shared map. activate moves IDLE to ACTIVE and schedules a ReconnectTask. That task dials
 * the peer and passes the channel to connect, which sends OPEN, enters OPENSENT and starts a 240 s
 * wait for the reply. open checks the peer's OPEN and, if it passes, enters ESTABLISHED and starts
 * the hold and keepalive timers. update and keepalive re-arm the hold timer, and close cancels
 * every timer, empties adj_RIB_In and either stops or reconnects. State, channel and task fields
 * are changed under the session's monitor, while four daemon Timers run the tasks on their own
 * threads.
 */
package com.cisco.nfc.bgp;

import com.cisco.nfc.util.XMLUtil;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.nio.channels.SocketChannel;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * BGP state information for a specific peer.
 */
public class BGPSession {

    /**
     * CONNECT exists only inside connect while OPEN is being written; afterwards the session is in
     * OPENSENT, or back in ACTIVE if the write failed.
     */
    public static final int IDLE        = 0;
    public static final int CONNECT     = 1;
    public static final int ACTIVE      = 2;
    public static final int OPENSENT    = 3;
    public static final int OPENCONFIRM = 4;
    public static final int ESTABLISHED = 5;

    private static BGPLogger logger = (BGPLogger)BGPLogger.getLogger("com.cisco.nfc.bgp.BGPSession");

    private int state;
    private InetAddress peer;
    private int peerPort;
    private int myASN;
    private int peerASN;
    /**
     * Hold time in seconds currently in effect; open may lower it to the peer's value, and 0 turns
     * the hold and keepalive timers off.
     */
    private int holdtime;
    /**
     * Configured hold time, copied back into holdtime on every new connection so that a value
     * lowered by an earlier peer does not persist.
     */
    private int configuredHoldtime;
    private int version;
    /**
     * BGP identifier kept in a long so that an unsigned 32-bit value stays non-negative where it
     * is masked.
     */
    private long bgpID;
    private String alias;
    /**
     * Channel of the current connection, or null while none is open; close and connect close the
     * old one before dropping it.
     */
    private SocketChannel sc;

    /**
     * Routes learned from this peer; close empties it, so it only ever holds routes from the live
     * connection.
     */
    private RoutingInformationBase adj_RIB_In;

    /**
     * Message processor given to activate; ReconnectTask registers each new channel with it.
     */
    private BGPPeer.MessageProcessor mp;

    private final Timer keepaliveTimer;
    private TimerTask keepaliveTimerTask;

    private final Timer holdtimeTimer;
    private TimerTask holdtimeTimerTask;

    /**
     * 240000 ms, so the peer has four minutes to answer our OPEN before OpenSentTimerTask closes
     * the connection.
     */
    private final int openSentTimerDelay = 240000;
    private final Timer openSentTimer;
    private TimerTask openSentTimerTask;

    /**
     * Reconnect attempts wait at most 5 s for the TCP connect; retries back off from 4 s, doubling
     * up to a 128 s cap.
     */
    private final int reconnectConnectTimeout = 5000;
    private final int initialReconnectDelay  = 4000;
    private final int maximumReconnectDelay = 128000;
    private final Timer reconnectTimer;
    private TimerTask reconnectTask;
    private long reconnectDelay;

    /**
     * The peer node must contain peer-address, or IllegalArgumentException is thrown; non-numeric
     * holdtime, port or ASN text throws NumberFormatException from parseInt.
     */
    public BGPSession(Node peer, Node global) {
        String t;

        this.state = IDLE;
        this.peer = null;
        this.peerPort = 179;
        this.myASN = 0;
        this.peerASN = 0;
        this.holdtime = 30;
        this.version = 4;
        this.bgpID = 0;
        this.alias = null;
        this.sc = null;

        this.adj_RIB_In = new RoutingInformationBase();
        this.mp = null;
        this.keepaliveTimer = new Timer(true);
        this.keepaliveTimerTask = null;
        this.holdtimeTimer = new Timer(true);
        this.holdtimeTimerTask = null;
        this.openSentTimer = new Timer(true);
        this.openSentTimerTask = null;
        this.reconnectTimer = new Timer(true);
        this.reconnectTask = null;
        
        // need to make the bgpID out of some unique number
        // we'll go with bgp-id if set, else InetAddress stored in network format
        if ((t = XMLUtil.getChildText(global, "bgp-id")) != null) {
            try {
                // A numeric bgp-id keeps only its low 32 bits, so "4294967297" gives 1.
                this.bgpID = 0xFFFFFFFFL & Long.parseLong(t);
            }
            catch (NumberFormatException e) {
                try {
                    InetAddress bgpAddr = InetAddress.getByName(t);
                    DataInputStream in = new DataInputStream(new ByteArrayInputStream(bgpAddr.getAddress()));
                    this.bgpID = 0xFFFFFFFFL & (long)in.readInt();
                }
                catch (Exception event) {
                    logger.error("bgp.peer.invalid.bgpid", t, event);
                    throw new IllegalArgumentException("invalid bgp-id: " + t);
                }
            }
        }
        else {
            try {
                InetAddress localhost = InetAddress.getLocalHost();
                DataInputStream in = new DataInputStream(new ByteArrayInputStream(localhost.getAddress()));
                // Without bgp-id, the first four bytes of the local host's address are read
                // big-endian, as in the case above.
                this.bgpID = (long)in.readInt();
            }
            catch (Exception event) {
                logger.error("bgp.peer.invalid.bgpid", "localhost", event);
                throw new IllegalArgumentException("can't create bgp-id from host address");
            }
        }

        // override default holdtime
        t = XMLUtil.getChildText(global, "holdtime");
        if (t != null) {
            this.holdtime = Integer.parseInt(t);
        }
        this.configuredHoldtime = this.holdtime;

        // get peer from config
        t = XMLUtil.getChildText(peer, "peer-address");
        if (t != null) {
            try {
                this.peer = InetAddress.getByName(t);
            }
            catch (UnknownHostException event) {
                logger.error("bgp.session.unknown.peer", t);
                throw new IllegalArgumentException("invalid peer: " + t);
            }
            
            // override the default peer port
            t = XMLUtil.getChildText(peer, "peer-port");
            if (t != null) {
                this.peerPort = Integer.parseInt(t);
            }

            // get peer ASN from config
            t = XMLUtil.getChildText(peer, "peer-asn");
            if (t != null) {
                // ASNs keep only 16 bits, so 65537 becomes 1.
                this.peerASN = Integer.parseInt(t) & 0xFFFF;
            }

            // get my ASN from config
            t = XMLUtil.getChildText(peer, "local-asn");
            if (t != null) {
                this.myASN = Integer.parseInt(t) & 0xFFFF;
            }
            else {
                // With no local-asn given, the local AS defaults to the peer's AS.
                this.myASN = this.peerASN;
            }

            // get alias from config
            t = XMLUtil.getChildText(peer, "alias");
            if (t != null) {
                this.alias = t;
            }
            
            //
            // add any NDE source address mappings to this peer
            //
            NodeList l = (((Element)peer).getElementsByTagName("nde-source"));
            for (int i = 0 ; i < l.getLength() ; i++) {
                String ndeSourceAddr = XMLUtil.getNodeText(l.item(i));

                try {
                    InetAddress ndeSource = InetAddress.getByName(ndeSourceAddr);
                    InetAddress existingPeer = NDESourceToPeerMap.instance().get(ndeSource);
                    // Any earlier mapping for the same source, even one to this peer, is rejected;
                    // mappings already added earlier in this loop remain in the shared map when a
                    // later one fails.
                    if (existingPeer != null) {
                        throw new IllegalArgumentException("cannot add nde-source mapping from " + ndeSourceAddr +
                                                           " to " + this.peer.getHostAddress() + "; found previous mapping " +
                                                           "to " + existingPeer.getHostAddress());
                    }
                    NDESourceToPeerMap.instance().put(ndeSource, this.peer);
                }
                catch (UnknownHostException e) {
                    throw new IllegalArgumentException("invalid nde-source: " + ndeSourceAddr);
                }                
            }
        }
        else {
            logger.error("bgp.session.unknown.peer", "(none)");
            throw new IllegalArgumentException("no peer specified");
        }
        this.state = IDLE;
    }

    public synchronized int getState() {
        return this.state;
    }

    public InetAddress getPeer() {
        return this.peer;
    }

    public String getPeerName() {
        return ((this.peer != null) ? this.peer.getHostAddress() : "(unset)");
    }

    public int getPeerPort() {
        return this.peerPort;
    }

    public String getAlias() {
        return this.alias;
    }

    /**
     * Only an IDLE session is started, so repeated calls do nothing; a session closed with
     * reconnect=false needs another call here.
     */
    public synchronized void activate(BGPPeer.MessageProcessor mp) {
        if (this.state != IDLE) {
            return;
        }
        this.state = ACTIVE;
        this.mp = mp;
        startReconnectTask();
    }

    /**
     * Every caller already holds the session's monitor, so the task field is never changed
     * concurrently.
     */
    private void cancelReconnectTask() {
        if (reconnectTask != null) {
            logger.debug("debug", "canceling reconnect task for " + this.peer.getHostAddress());
            reconnectTask.cancel();
            reconnectTask = null;
        }
    }

    private void startReconnectTask() {
        cancelReconnectTask();
        logger.debug("debug", "starting reconnect task for " + this.peer.getHostAddress());
        // A fresh start always resets the backoff to 4 s, whatever the previous delay was.
        reconnectDelay = initialReconnectDelay;
        reconnectTask = new ReconnectTask();
        reconnectTimer.schedule(reconnectTask, reconnectDelay);
    }

    private void restartReconnectTask() {
        cancelReconnectTask();
        incrementReconnectDelay();
        reconnectTask = new ReconnectTask();
        reconnectTimer.schedule(reconnectTask, reconnectDelay);
    }

    /**
     * Delays run 4000, 8000, 16000 ... 128000 ms and then stay at 128000; any value below 4000 is
     * raised to 4000.
     */
    private void incrementReconnectDelay() {
        if (reconnectDelay < initialReconnectDelay) {
            reconnectDelay = initialReconnectDelay;
        } else {
            reconnectDelay *= 2;
            if (reconnectDelay > maximumReconnectDelay) {
                reconnectDelay = maximumReconnectDelay;
            }
        }
    }

    private void cancelOpenSentTask() {
        if (openSentTimerTask != null) {
            openSentTimerTask.cancel();
            openSentTimerTask = null;
        }
    }

    private void startOpenSentTask() {
        cancelOpenSentTask();
        // A new TimerTask is created each time because java.util.Timer refuses to schedule a task
        // that is already scheduled or has been cancelled.
        openSentTimerTask = new OpenSentTimerTask();
        openSentTimer.schedule(openSentTimerTask, openSentTimerDelay);
    }

    private void cancelHoldtimeTask() {
        if (holdtimeTimerTask != null) {
            holdtimeTimerTask.cancel();
            holdtimeTimerTask = null;
        }
    }

    private void restartHoldtimeTask() {
        cancelHoldtimeTask();
        // A hold time of 0 means no hold timer is armed; otherwise, for example, 30 s is scheduled
        // as 30000 ms.
        if (this.holdtime>0) {
            holdtimeTimerTask = new HoldtimeTask();
            holdtimeTimer.schedule(holdtimeTimerTask, this.holdtime*1000);
        }
    }

    private void cancelKeepaliveTask() {
        if (keepaliveTimerTask != null) {
            keepaliveTimerTask.cancel();
            keepaliveTimerTask = null;
        }
    }

    private void restartKeepaliveTask(long period) {
        cancelKeepaliveTask();
        keepaliveTimerTask = new KeepaliveTask();
        // The period is in seconds and must be at least 1, since Timer rejects a non-positive
        // period; open guarantees this by only calling here when holdtime is 3 or more.
        keepaliveTimer.scheduleAtFixedRate(keepaliveTimerTask, period * 1000, period * 1000);
    }

    /**
     * Returns true only when OPEN was sent on the new channel, and ReconnectTask registers the
     * channel only then. A channel offered in any state other than IDLE or ACTIVE is closed and
     * refused.
     */
    public synchronized boolean connect(SocketChannel sc) {
        boolean success = false;
        OpenBGPMessage omsg;
        
        try {
            logger.info("bgp.session.opening", new Object[] { this.peer.getHostAddress(), String.valueOf(sc.socket().getPort()) });
            // Cancelled before the state check, so a pending reconnect attempt cannot race a
            // connection that arrived another way.
            cancelReconnectTask();
            if (this.state == IDLE || this.state == ACTIVE) {
                if (this.sc != null) {
                    this.sc.close();
                }
                this.sc = sc;
                this.state = CONNECT;
                logger.debug("bgp.session.sending.open.msg", this.peer.getHostAddress());
                // Each connection starts from the configured hold time, which the OPEN below
                // advertises.
                this.holdtime = this.configuredHoldtime;
                omsg = new OpenBGPMessage(this.myASN, this.holdtime, this.bgpID);
                logger.debug("bgp.session.open.msg", omsg);
                omsg.send(sc);
                this.state = OPENSENT;
                startOpenSentTask();
                logger.debug("bgp.session.waiting.for.open.response", this.peer.getHostAddress());
                success = true;
            }
            else {
                logger.info("bgp.session.connect.duplicate", this.peer.getHostAddress());
                try {
                    sc.close();
                }
                catch (IOException e) {
                }
            }
        }
        catch (IOException e) {
            logger.info("bgp.session.lost.connection", new Object[] { this.peer.getHostAddress(), e });
            try {
                if (this.sc != null) {
                    this.sc.close();
                }
            }
            catch (IOException ignore1) {
            }
            finally {
                this.sc = null;
            }
            // A failed OPEN write drops the channel and starts reconnecting from the 4 s delay.
            this.state = ACTIVE;
            startReconnectTask();
        }
        return success;
    }

    public synchronized void open(OpenBGPMessage o) {
        // The reply arrived, so the 240 s wait is cancelled first. The checks run in order
        // (version, AS, then hold time), and only the first failure produces a notification.
        cancelOpenSentTask();
        NotificationBGPMessage nmsg = null;
        
        this.state = OPENCONFIRM;

        // make sure the version is 4
        if (this.version != o.getVersion()) {
            logger.warn("bgp.session.open.invalid.version", new Object[] { this.peer.getHostAddress(), o.getVersion()+"" });
            nmsg = new NotificationBGPMessage(NotificationBGPMessage.OPEN_ERROR, NotificationBGPMessage.UNSUPPORTED_VERSION);
        }

        // verify AS is the same
        if ((nmsg == null) && (this.peerASN != o.getASN())) {
            logger.warn("bgp.session.open.invalid.as", new Object[] { this.peer.getHostAddress(), o.getASN()+"" });
            nmsg = new NotificationBGPMessage(NotificationBGPMessage.OPEN_ERROR, NotificationBGPMessage.BAD_PEER_AS);
        }

        // adopt smaller holdtime
        if ((nmsg == null) && (this.holdtime > o.getHoldtime())) {
            this.holdtime = o.getHoldtime();
            if ((this.holdtime > 0) && (this.holdtime < 3)) {
                logger.warn("bgp.session.open.invalid.holdtime", new Object[] { this.peer.getHostAddress(), o.getHoldtime()+"" });
                nmsg = new NotificationBGPMessage(NotificationBGPMessage.OPEN_ERROR, NotificationBGPMessage.UNACCEPTABLE_HOLDTIME);
            }
        }

        // send notification if something went wrong
        if (nmsg != null) {
            try {
                nmsg.send(this.sc);
            }
            catch (IOException e) {
                logger.warn("bgp.session.notification.error", this.peer.getHostAddress(), e);
            }
            finally {
                // A refused OPEN closes without reconnecting, so the session stays IDLE until
                // activated again.
                this.close(false);
            }
        }

        // transition to ESTABLISHED
        else {
            this.state = ESTABLISHED;
            logger.info("bgp.session.connected", this.peer.getHostAddress());
            // If the first keepalive fails, sendKeepalive has already closed the session with
            // reconnect, so no timers are started. Keepalives go out every holdtime/3 seconds, so
            // 30 gives 10.
            if (sendKeepalive()) {
                long keepalivePeriod = this.holdtime / 3;

                logger.debug("debug", "peer " + this.peer.getHostAddress() + 
                             " holdtime is " + this.holdtime + " seconds, keepalive is " + keepalivePeriod + " seconds");

                if (this.holdtime>0) {
                    restartHoldtimeTask();
                    restartKeepaliveTask(keepalivePeriod);
                }
            }
        }
    }

    /**
     * The timer restart and the RIB changes are made under the session lock, and only while
     * ESTABLISHED.
     */
    public void update(UpdateBGPMessage u) {
        // start the hold timer
        synchronized (this) {
            // The hold timer is re-armed before the state check, so an UPDATE received in any
            // state resets it.
            restartHoldtimeTask();
            if (this.state != ESTABLISHED) {
                return;
            }

        // Withdrawals are applied before advertisements, so a prefix both withdrawn and advertised
        // in one message ends up present.
        for (Iterator i = u.getWithdrawnRoutes().iterator() ; i.hasNext() ; ) {
            adj_RIB_In.removePrefix((IPPrefix)i.next());
        }

        // somewhat inefficient
        List attrs = u.getPathAttributes();
        // Every attribute is added to every advertised prefix: 3 prefixes with 4 attributes make
        // 12 addAttr calls.
        for (Iterator i = u.getAdvertisedRoutes().iterator() ; i.hasNext() ; ) {
            IPPrefix ipp = (IPPrefix)i.next();
            for (Iterator a = attrs.iterator() ; a.hasNext() ; ) {
                adj_RIB_In.addAttr(ipp, (PathAttribute)a.next());
            }
        }
        }
    }

    public synchronized void keepalive(KeepaliveBGPMessage k) {
        logger.debug("debug", "received keepalive from " + this.peer.getHostAddress());
        // The keepalive's contents are not used; receiving it only re-arms the hold timer.
        restartHoldtimeTask();
    }

    public synchronized void close(boolean reconnect) {
        // All timers are cancelled first, so none fires against the connection being torn down.
        // Errors while closing the channel are ignored, and sc is still cleared.
        cancelKeepaliveTask();
        cancelHoldtimeTask();
        cancelOpenSentTask();
        cancelReconnectTask();
        adj_RIB_In.removeAllPrefixes();
        try {
            if (this.sc != null) {
                this.sc.close();
            }
        }
        catch (Exception ignore) {
        }
        finally {
            this.sc = null;
        }
        // With reconnect, the session goes to ACTIVE with the backoff reset to 4 s; without it,
        // the session goes to IDLE.
        if (reconnect) {
            this.state = ACTIVE;
            startReconnectTask();
        }
        else {
            this.state = IDLE;
        }
        logger.info("bgp.session.closed", this.peer.getHostAddress());
    }

    public RoutingInformationBase getRIB() {
        // Returns the session's own table, which close empties in place.
        return adj_RIB_In;
    }

    /**
     * Java monitors are reentrant, so this works when called from open or KeepaliveTask, which
     * already hold the lock. A write failure closes with reconnect and returns false.
     */
    private synchronized boolean sendKeepalive() {
        boolean success = false;
        try {
            logger.debug("bgp.session.sending.keepalive", this.peer.getHostAddress());
            (new KeepaliveBGPMessage()).send(this.sc);
            success = true;
        }
        catch (IOException e) {
            logger.warn("bgp.session.keepalive.failed", this.peer.getHostAddress(), e);
            this.close(true);
        }
        return success;
    }

    private class KeepaliveTask extends TimerTask {
        public void run() {
            synchronized (BGPSession.this) {
                // The state is checked under the lock, so a keepalive is never written after close
                // has run on another thread.
                if (BGPSession.this.state == ESTABLISHED) {
                    BGPSession.this.sendKeepalive();
                }
            }
        }
    }

    private class HoldtimeTask extends TimerTask {
        public void run() {
            // Fires once if no keepalive or UPDATE re-armed it within holdtime seconds; close
            // takes the session lock itself.
            logger.warn("bgp.session.holdtime.expired", new Object[] { BGPSession.this.peer.getHostAddress(), BGPSession.this.holdtime+"" });
            BGPSession.this.close(true);
        }
    }

    private class OpenSentTimerTask extends TimerTask {
        public void run() {
            synchronized (BGPSession.this) {
                // Only acts while a channel exists and the session has not reached ESTABLISHED. It
                // sends a HOLD_TIMER_EXPIRED notification with subcode 0, then closes with
                // reconnect whether or not the send worked.
                if ((BGPSession.this.sc != null) && (BGPSession.this.state != ESTABLISHED)) {
                    try {
                        logger.warn("bgp.session.open.response.not.received", BGPSession.this.peer.getHostAddress());
                        NotificationBGPMessage nmsg = new NotificationBGPMessage(NotificationBGPMessage.HOLD_TIMER_EXPIRED, (byte) 0);
                        nmsg.send(BGPSession.this.sc);
                    }
                    catch (IOException e) {
                        logger.warn("bgp.session.notification.error", BGPSession.this.peer.getHostAddress(), e);
                    }
                    finally {
                        BGPSession.this.close(true);
                    }
                }
            }
        }
    }

    private class ReconnectTask extends TimerTask {
        public void run() {
            SocketChannel sc = null;

            synchronized (BGPSession.this) {
                // Clears its own reference first, so the check at the end can tell whether another
                // path has already scheduled a new attempt.
                BGPSession.this.reconnectTask = null;
                if (BGPSession.this.state != ACTIVE) {
                    logger.info("bgp.session.reconnect.already.connected", new Object[] { BGPSession.this.peer.getHostAddress(), BGPSession.this.state+"" });
                    return;
                }
            }

            // The connect runs outside the lock, so the wait of up to 5 s does not block other
            // session methods. The channel is switched to non-blocking mode before it goes to
            // connect and the message processor.
            try {
                logger.debug("debug", "attempting to contact " + BGPSession.this.peer.getHostAddress());
                sc = SocketChannel.open();
                sc.configureBlocking(true);
                sc.socket().connect(new InetSocketAddress(BGPSession.this.peer, BGPSession.this.peerPort), reconnectConnectTimeout);
                sc.configureBlocking(false);
                logger.debug("debug", "connection established with " + BGPSession.this.peer.getHostAddress());
                if (BGPSession.this.connect(sc)) {
                    BGPSession.this.mp.register(sc, BGPSession.this);
                }
            }
            catch (IOException e) {
                logger.debug("debug", "unable to contact " + BGPSession.this.peer.getHostAddress());
                if (sc != null) {
                    try { 
                        sc.close(); 
                    } 
                    catch (IOException ee) {}
                }
            }

            synchronized (BGPSession.this) {
                // Retries only if still ACTIVE with nothing scheduled. After a successful OPEN the
                // state is OPENSENT, and a failed write in connect has already started a new task.
                // A plain connect failure leaves ACTIVE with no task, so the next attempt waits
                // twice as long, for example 8 s after 4 s.
                if ((BGPSession.this.reconnectTask == null) && (BGPSession.this.state == ACTIVE)) {
                    BGPSession.this.restartReconnectTask();
                }
            }
        }
    }
}
