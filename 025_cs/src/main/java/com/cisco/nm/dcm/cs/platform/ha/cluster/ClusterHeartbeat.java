package com.cisco.nm.dcm.cs.platform.ha.cluster;

import com.cisco.nm.dcm.cs.platform.ha.manager.HaAdministrativeState;
import com.cisco.nm.dcm.cs.platform.ha.manager.HaRole;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.log.LoggingService;
import com.cisco.nm.dcm.cs.platform.log.UserLoggingService;
import com.cisco.nm.dcm.cs.platform.system.Container;
import com.cisco.nm.dcm.cs.platform.util.ByteArrayUtils;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;
import com.cisco.nm.dcm.cs.platform.util.buffer.CircularBuffer;
import com.cisco.nm.dcm.cs.platform.util.buffer.CircularBufferManager;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.Observable;
import java.util.Observer;

/**
 * Heartbeat manager for the cluster HA type.
 */
class ClusterHeartbeat extends HaHeartbeatService
{
    public static final String _id = "$Header$";

    public ClusterHeartbeat(int intervalArg, ClusterNode clusterNodeArg)
    {
        super(intervalArg);
        interval_ = intervalArg;
        clusterNode_ = clusterNodeArg;
        versionHashCode = System.getProperty("inkra.load.version", "").hashCode();
        log_ = Logger.getLogger(Configuration.getLoggerId());
        userLog_ = Logger.getUserLogger(Configuration.getFaultId());
        // Use the common module's circular buffer for the history.
        CircularBufferManager cbm = CircularBufferManager.getCircularBufferManager();
        if (cbm != null) {
            stateHistory_ = cbm.getCircularBuffer("cluster");
        }
    }

    /**
     * Start heartbeats.
     */
    public synchronized void start() throws InvalidConfigurationException
    {
        if (started_) {
            return;
        }

        started_ = true;

        timeout_ = Configuration.getHeartbeatTimeout();

        port_ = Configuration.getClusterHeartbeatPort();
        standbyPort_ = Configuration.getStandbyHeartbeatPort();

        // Cluster peer info:
        peerIp_ = Configuration.getPeerClusterIp();
        peerPort_ = Configuration.getPeerClusterHeartbeatPort();
        peerStandbyIp_ = Configuration.getPeerStandbyIp();
        peerStandbyPort_ = Configuration.getPeerStandbyHeartbeatPort();
        super.init();

        // Log meaningful info.
        String s = toString();
        addToHistory(s);
        if (log_.isLogEnabled(Level.Debug)) {
            log_.debug(s);
        }
    }

    /**
     * Stop heartbeats.
     */
    public synchronized void stop()
    {
        stopMonitoring();
        if (listener_ != null) {
            listener_.socket_.close();
        }
        if (standbyListener_ != null) {
            standbyListener_.socket_.close();
        }
    }

    /**
     * Return the interval, in milliseconds, at which the heartbeat will be
     * generated.
     * 
     * @return the interval, in milliseconds, at which the heartbeat will be
     *         generated.
     */
    public int getInterval()
    {
        return interval_;
    }

    /**
     * Return the amount of time, in milliseconds, after which a peer node is
     * believed to have failed.
     * 
     * @return the timeout interval.
     */
    public int getTimeout()
    {
        return timeout_;
    }

    /**
     * Add an observer for gaps in the cluster's heartbeat.
     */
    public void addHeartbeatObserver(Observer observerArg)
    {
        heartbeatObservable.addObserver(observerArg);
    }

    /**
     * Add an observer for peers changing from ready to non-ready state or back.
     */
    public void addPeerObserver(Observer observerArg)
    {
        peerObservable.addObserver(observerArg);
    }

    /**
     * Return the peer's IP address where the active's management subsystem is
     * listening for heartbeats from this node.
     * 
     * @return The IP address.
     */
    public synchronized String getPeerClusterIp()
    {
        if (peerIp_ != null) {
            return peerIp_;
        }
        
        if (!started_) {
            try {
                peerIp_ = Configuration.getPeerClusterIp();
            } catch (InvalidConfigurationException ex) {
                // Ignore.
            }
        }        
        
        return peerIp_;
    }

    /**
     * Return the peer's IP address where the standby's management subsystem is
     * listening for heartbeats from this node.
     * 
     * @return The IP address.
     */
    public synchronized String getPeerStandbyIp()
    {
        if (peerStandbyIp_ != null) {
            return peerStandbyIp_;
        }
        if (!started_) {
            try {
                peerStandbyIp_ = Configuration.getPeerStandbyIp();
            } catch (InvalidConfigurationException ex) {
                // Ignore.
            }
        }        
        return peerStandbyIp_;
    }

    /**
     * Return the role of the peer during the last heartbeat monitor.
     * 
     * @return the peer role.
     */
    public HaRole getPeerRole()
    {
        return peerRole_;
    }

    /**
     * Return the administrative state of the peer during the last heartbeat
     * monitor.
     * 
     * @return the peer administrative state.
     */
    public HaAdministrativeState getPeerAdministrativeState()
    {
        return peerState_;
    }

    /**
     * Return our hashcode of the version string.
     */
    public int getVersionHashCode() {
        return versionHashCode;
    }
    
    /**
     * Return the peer hashcode of the version string.
     */
    public int getPeerVersionHashCode() {
        return peerVersionHashCode;
    }
    
    /**
     * Return the ready state of the peer during the last heartbeat monitor.
     * 
     * @return true if ready, false if not ready.
     */
    public boolean isPeerReady()
    {
        return (peerReadyState_ == 1);
    }

    /**
     * Checks whether the heartbeat on a specified port is up and running.
     */
    public boolean isHeartbeatUp(int port) throws IllegalArgumentException
    {
        if (port == listener_.port_) {
            return listener_.isHeartbeatUp();
        } else if (port == standbyListener_.port_) {
            return standbyListener_.isHeartbeatUp();
        } else {
            throw new IllegalArgumentException("port value is invalid");
        }
    }

    /**
     * Gets the time when the last heartbeat was received.
     */
    public long getLastHeartbeatTime(int port) throws IllegalArgumentException
    {
        if (port == listener_.port_) {
            return listener_.getLastHeartbeatTime();
        } else if (port == standbyListener_.port_) {
            return standbyListener_.getLastHeartbeatTime();
        } else {
            throw new IllegalArgumentException("port value is invalid");
        }
    }

    /**
     * Return a string that describes this heartbeat instance.
     */
    @Override
    public String toString()
    {
        StringBuffer s = new StringBuffer("[ClusterHeartbeat: ");
        s.append("started=");
        s.append(started_);
        s.append(", timeout=");
        s.append(timeout_);
        s.append(", port1=");
        s.append(port_);
        s.append(", port2=");
        s.append(standbyPort_);
        s.append(", peerIp1=");
        s.append(peerIp_);
        s.append(", peerPort1=");
        s.append(peerPort_);
        s.append(", peerIp2=");
        s.append(peerStandbyIp_);
        s.append(", peerPort2=");
        s.append(peerStandbyPort_);
        s.append("] ");
        return s.toString();
    }

    /**
     * Called when a peer node times out by the super class.
     */
    @Override
    public void peerFailed()
    {
        peerRole_ = HaRole.UNASSIGNED;
        peerState_ = HaAdministrativeState.LOCKED;
        peerReadyState_ = 0;

        String s = "Peer cluster node is unreachable";
        log_.warning(s);
        addToHistory(s);
        peerFailed_ = true;

        StringBuffer details = new StringBuffer("No heartbeats received from peer ");
        ClusterPeer peer = clusterNode_.getPeerNode();
        if (peer != null) {
            String hostname = peer.getHostName();
            if (hostname != null) {
                details.append("(");
                details.append(hostname);
                details.append(") ");
            }
        }
        details.append("within ");
        details.append(timeout_);
        details.append(" msec. All heartbeats have timed out.");
        reportFault(Configuration.getFaultId(), 
                44,
                details.toString(),
                true);
    }

    /**
     * Called when a peer node is restored by the super class.
     */
    @Override
    public void peerRestored()
    {
        String s = "Peer cluster node is reachable";
        log_.info(s);
        addToHistory(s);
        if (peerFailed_) {
            peerFailed_ = false;
            reportFault(Configuration.getFaultId(), 
                    44,
                    null,
                    false);
        }
    }

    /**
     * Report a new state generated by the super class.
     */
    @Override
    public void stateChanged(long timeArg, int stateArg)
    {
        StringBuffer s = new StringBuffer("Heartbeat state changed to <");
        s.append(stateNames[stateArg]);
        s.append(">");
        String msg = s.toString();
        addToHistory(msg);
        if (log_.isLogEnabled(Level.Debug)) {
            log_.debug(msg);
        }
        try {
            heartbeatObservable.setChanged();
            heartbeatObservable.notifyObservers(new Integer(stateArg));
        } catch (Exception e) {
            log_.warning("Caught exception from heartbeat observer: "
                    + StackTrace.asString(e));
        }
    }

    /**
     * When active-active conflict is detected, the system must exit to become
     * standby.
     */
    @Override
    public void switchFromActiveToStandby()
    {
        Container.getInstance().halt("Detected active-active state, exiting to become standby");
    }

    /**
     * Promote to active. Called from super class.
     */
    @Override
    public void switchFromStandbyToActive()
    {
        clusterNode_.switchFromStandbyToActive();
    }

    /**
     * Creates the sockets and packets used to send heartbeats to the peer.
     */
    @Override
    public void initSender()
    {
        try {
            producerBuffer_ = new byte[PACKET_SIZE];
            
            if (peerIp_ != null) {
                producerSocket_ = new DatagramSocket();
                producerPacket_ = new DatagramPacket(
                    producerBuffer_, 
                    producerBuffer_.length,
                    InetAddress.getByName(peerIp_),
                    peerPort_);
            }

            if (peerStandbyIp_ != null) {
                standbyProducerSocket_ = new DatagramSocket();
                standbyProducerPacket_ = new DatagramPacket(
                    producerBuffer_, 
                    producerBuffer_.length,
                    InetAddress.getByName(peerStandbyIp_),
                    peerStandbyPort_);
            }
            
        } catch (Exception e) {
            Container.getInstance().shutdown(
                "Couldn't create HA heartbeat sender: " + StackTrace.asString(e));
        }
    }

    /**
     * Sends a heartbeat to the peer on both configured paths.
     */
    @Override
    public void send(byte[] data)
    {
        System.arraycopy(data, 0, producerBuffer_, 0, 9);
        encodePacket(producerBuffer_);
        try {
            if (producerPacket_ != null) {
                if (log_.isLogEnabled(Level.Verbose)) {
                    log_.verbose("Sending heartbeat to " 
                            + peerIp_ 
                            + ":" 
                            + peerPort_ 
                            + packet2String(producerBuffer_));
                }
                producerPacket_.setData(producerBuffer_);
                producerSocket_.send(producerPacket_);
            }
        } catch (IOException e) {
            if (log_.isLogEnabled(Level.Verbose)) {
                log_.verbose("Failed to send heartbeat to " 
                        + peerIp_ 
                        + ":" 
                        + peerPort_ 
                        + ": "
                        + e.toString());
            }
        }
        try {
            if (standbyProducerPacket_ != null) {
                if (log_.isLogEnabled(Level.Verbose)) {
                    log_.verbose("Sending heartbeat to " 
                            + peerStandbyIp_ 
                            + ":" 
                            + peerStandbyPort_ 
                            + packet2String(producerBuffer_));
                }
                standbyProducerPacket_.setData(producerBuffer_);
                standbyProducerSocket_.send(standbyProducerPacket_);
            }
        } catch (IOException e) {
            if (log_.isLogEnabled(Level.Verbose)) {
                log_.verbose("Failed to send heartbeat to "
                        + peerStandbyIp_
                        + ":"
                        + peerStandbyPort_
                        + ": "
                        + e.toString());
            }
        }
        // The DEAD packet is the producer's last, so its sockets are closed once it is sent.
        if (data[0] == DEAD_STATE) {
            if (producerSocket_ != null) {
                producerSocket_.close();
            }
            if (standbyProducerSocket_ != null) {
                standbyProducerSocket_.close();
            }
        }
    }

    /**
     * Creates and starts the listener threads for the heartbeat receivers.
     */
    @Override
    public void initReceiver()
    {
        heartbeatPacket_ = new byte[PACKET_SIZE];
        consumerBuffer_ = new ConsumerBuffer();

        String clusterIp = null;
        String standbyIp = null;
        boolean onStandby = true;
        try {
            clusterIp = Configuration.getClusterIp();
            standbyIp = Configuration.getStandbyIp();
            
            // If the standby address is the replication address, the standby
            // listener panics on single failure; otherwise the cluster listener does.
            if (!standbyIp.equals(Configuration.getReplicationIp())) {
                onStandby = false;
            }
        } catch (InvalidConfigurationException illEx) {
            Container.getInstance().shutdown(
                "Couldn't create HA heartbeat receiver, "
                    + illEx.getMessage());
        }

        try {
            // Setup the listener for the cluster address.
            listener_ = new Listener(
                clusterIp,
                port_,
                timeout_,
                45,
                !onStandby);
        } catch (SocketException se) {
            Container.getInstance().shutdown(
                "Couldn't create HA heartbeat 1 receiver on "
                        + clusterIp
                        + ":"
                        + port_
                        + ", "
                        + StackTrace.asString(se));
        }

        try {
            // Setup the listener for the standby address.
            standbyListener_ = new Listener(
                standbyIp,
                standbyPort_,
                timeout_,
                46,
                onStandby);
        } catch (SocketException se) {
            Container.getInstance().shutdown(
                "Couldn't create HA heartbeat 2 receiver on "
                        + standbyIp
                        + ":"
                        + standbyPort_
                        + ", "
                        + StackTrace.asString(se));
        }
        listener_.start();
        standbyListener_.start();
    }

    /**
     * Waits for the next heartbeat from the peer and decodes the peer info.
     */
    @Override
    public byte[] receive() throws InterruptedIOException, Exception
    {
        try {
            consumerBuffer_.waitForData(timeout_);
            byte[] buffer = consumerBuffer_.getBuffer(heartbeatPacket_);
            peerRole_ = decodePacketRole(buffer);
            peerState_ = decodePacketAdminState(buffer);
            int ready = decodePacketReadyState(buffer);
            if (peerReadyState_ != ready) peerReadyStateChanged(ready);
            peerVersionHashCode = decodePacketVersionHashCode(buffer);
            return buffer;
        } catch (InterruptedIOException ioEx) {
            throw ioEx;
        } catch (Exception ex) {
            log_.warning("Exception when receiving heartbeat: " + StackTrace.asString(ex));
            throw ex;
        }
    }

    /**
     * Internal listener class. An instance of this class waits for data on a
     * port, and stores the entire datagram buffer in the parent class
     * consumerBuffer_.
     */
    private class Listener extends Thread
    {
        private String ip_;
        private int port_;
        private int timeout_;
        private int faultId_;

        /**
         * Constructs a listener thread for the specified address and port,
         * leaving notes to the parent class' consumer listener.
         * 
         * @param ip        the ip to listen on.
         * @param portArg   the port where we are listening.
         * @param timeout   the timeout so we can detect failures.
         * @param faultId   the fault ID to report.
         * @param panic     if true, panic if single failure is detected.
         * @throws SocketException if the port can't be opened.
         */
        public Listener(String ip, int portArg, int timeout, int faultId, boolean panic) 
            throws SocketException
        {
            super("HeartbeatListener:" + ip + ":" + portArg);
            ip_ = ip;
            port_ = portArg;
            timeout_ = timeout;
            faultId_ = faultId;
            panic_ = panic;
            
            // Our server listener socket.
            // -- no bind needed; any address:port combination is fine by us
            socket_ = new DatagramSocket(port_);
            socket_.setSoTimeout(timeout);
            // The buffer where we receive the datagram packet.
            byte buffer[] = new byte[PACKET_SIZE];
            packet_ = new DatagramPacket(buffer, buffer.length);
        }

        public boolean isHeartbeatUp()
        {
            if (!receivedHeartbeat_) {
                return false;
            } else {
                return (!heartbeatLost_);
            }
        }

        public long getLastHeartbeatTime()
        {
            return timeLastReceived_;
        }

        @Override
        public void run()
        {

            // We're a high priority thread so we don't miss heartbeat
            // messages on heavily loaded systems.
            try {
                setPriority(Thread.MAX_PRIORITY);
            } catch (Exception e) {
                log_.error("Error setting heartbeat thread priority: " + StackTrace.asString(e));
            }

            for (;;) {
                
                // Use the socket timeout to raise an error when the peer
                // stops responding. An "InterruptedIOException" is thrown
                // when the timeout expires.
                try {
                    
                    socket_.receive(packet_);
                    receivedHeartbeat_ = true;
                    timeLastReceived_ = System.currentTimeMillis();

                    byte[] buffer = packet_.getData();
                    consumerBuffer_.setBuffer(buffer);
                    
                    if (log_.isLogEnabled(Level.Verbose)) {
                        log_.verbose("Received heartbeat on " 
                                + ip_ 
                                + ":" 
                                + port_
                                + " from "
                                + packet_.getAddress()
                                + packet2String(buffer));
                    }
                    if (heartbeatLost_) {
                        // Print message indicating heartbeat has been restored
                        heartbeatLost_ = false;
                        userLog_.info("HA", 
                                (short) 1003,
                                new Object[] {ip_, String.valueOf(port_)});
                        addToHistory("Peer heartbeat restored on " 
                                + ip_ 
                                + ":" 
                                + port_
                                + " from "
                                + packet_.getAddress());
                        reportFault(Configuration.getFaultId(), 
                                    faultId_,
                                    null,
                                    false);
                    }
                } catch (InterruptedIOException e) {
                    if (heartbeatLost_) {
                        if (getSystemRole() == HaRole.STANDBY) {
                            panicIfSingleFailure();
                        }
                    } else {
                        // First time we're losing the signal.
                        heartbeatLost_ = true;
                        
                        // Print message indicating heartbeat has been lost
                        String msg = new String("Lost heartbeats on " 
                                + ip_ 
                                + ":" 
                                + port_);
                        log_.warning(msg);
                        addToHistory(msg);
                        
                        StringBuffer s = new StringBuffer("No heartbeats received from peer ");
                        ClusterPeer peer = clusterNode_.getPeerNode();
                        if (peer != null) {
                            String hostname = peer.getHostName();
                            if (hostname != null) {
                                s.append("(");
                                s.append(hostname);
                                s.append(") ");
                            }
                        }
                        s.append("within ");
                        s.append(timeout_);
                        s.append(" msec. The heartbeat has timed out. ");
                        String hostname = clusterNode_.getHostName();
                        if (hostname != null) {
                            s.append("Host ");
                            s.append(hostname);
                            s.append(", ");
                        }
                        s.append("heartbeat network interface ");
                        s.append(ip_);
                        s.append(", port ");
                        s.append(port_);
                        s.append(".");
                        reportFault(Configuration.getFaultId(), 
                                    faultId_,
                                    s.toString(),
                                    true);
                    }
                } catch (Exception e) {
                    if (socket_.isClosed()) {
                        return;
                    }
                    log_.warning("Error receiving heartbeat on "
                            + ip_
                            + ":"
                            + port_
                            + ": "
                            + StackTrace.asString(e));
                    try {
                        Thread.sleep(interval_);
                    } catch (InterruptedException ie) {
                    }
                }
            }
        }

        /**
         * Panics if we lost communication on the active's cluster address (
         * determined by seeing we're getting the standby home heartbeat but
         * never got anything on the active's cluster address heartbeat).
         */
        private void panicIfSingleFailure()
        {
            if (!panic_) {
                return;
            }
            if (!receivedHeartbeat_) {
                return;
            }

            long elapsed = getElapsedTimeSinceLastHeartbeat();
            long maxElapsed = timeout_ / 3;
            if (elapsed <= maxElapsed) {
                if (Configuration.isPanicEnabled()) {
                    Container.getInstance().shutdown("Lost communication on cluster control path");
                }
            }
        }

        // Private attributes.
        private DatagramSocket socket_ = null;
        private DatagramPacket packet_ = null;
        private boolean panic_ = false;
        private boolean receivedHeartbeat_ = false;
        private long timeLastReceived_ = -1;
        private boolean heartbeatLost_ = false;

    }

    /**
     * This class is used to update the information about the heartbeat message 
     * from the peer. Only the contents of the data are kept.
     */
    private class ConsumerBuffer
    {

        /**
         * Method called by the listener thread to set the data.
         */
        public synchronized void setBuffer(byte[] data)
        {
            for (int i = 0; i < data.length && i < PACKET_SIZE; ++i) {
                buffer_[i] = data[i];
            }
            isUpdated_ = true;
            notify();
        }

        /**
         * Method called by receive() to get data.
         */
        public synchronized byte[] getBuffer(byte[] b)
        {
            for (int i = 0; i < b.length && i < buffer_.length; ++i) {
                b[i] = buffer_[i];
            }
            isUpdated_ = false;
            return b;
        }

        /**
         * Method that waits for the update notification. When data is
         * available, this method will return immediately.
         * 
         * @param timeout the time in milliseconds to wait for the buffer to be filled in.
         * @throws InterruptedIOException if the data isn't available within the timeout.
         * 
         * @see com.cisco.nm.dcm.cs.platform.ha.cluster.ClusterHeartbeat.ConsumerBuffer#setBuffer(byte[])
         */
        public synchronized void waitForData(long timeout) throws InterruptedIOException
        {
            long deadline = System.currentTimeMillis() + timeout;
            while (!isUpdated_) {
                long remaining = deadline - System.currentTimeMillis();
                if (remaining <= 0) {
                    throw new InterruptedIOException(
                        "no heartbeat received in " + timeout + "msec");
                }
                try {
                    wait(remaining);
                } catch (InterruptedException e) {
                }
            }
        }

        private byte[] buffer_ = new byte[PACKET_SIZE];
        private boolean isUpdated_ = false;
    }

    /**
     * Observable to indicate state changes. Used to access setChanged() from
     * this class.
     */
    private class HeartbeatObservable extends Observable
    {
        @Override
        public void setChanged()
        {
            super.setChanged();
        }

    }

    /**
     * Observable to indicate peer changes. Used to access setChanged() from
     * this class.
     */
    private class PeerObservable extends Observable
    {
        @Override
        public void setChanged()
        {
            super.setChanged();
        }

    }

    /**
     * Peer ready state has changed.
     */
    private synchronized void peerReadyStateChanged(int status)
    {
        peerReadyState_ = status;
        StringBuffer s = new StringBuffer("Peer state changed to ");
        s.append(peerReadyState_ == 1 ? "ready" : "not ready");
        String msg = s.toString();
        log_.info(msg);
        addToHistory(msg);
        try {
            peerObservable.setChanged();
            peerObservable.notifyObservers(new Boolean(peerReadyState_ == 1));
        } catch (Exception e) {
            log_.warning("Caught exception from peer observer: " + StackTrace.asString(e));
        }
    }
    
    /**
     * Sets or resets a fault, and logs the condition.
     */
    private void reportFault(String source, int fault, String details, boolean raise)
    {
        StringBuffer s = new StringBuffer("FAULT-");
        s.append(fault);
        s.append(raise ? " ON, " : " OFF, ");
        s.append(source);
        s.append(", Details: ");
        s.append(details);
        addToHistory(s.toString());
        
        if (raise) {
            SysAlarmQueue.getRef().setFault(source,
                                            fault,
                                            System.currentTimeMillis(),
                                            details,
                                            null,
                                            null,
                                            null);
        } else {
            SysAlarmQueue.getRef().resetFault(source,
                                              fault,
                                              System.currentTimeMillis(),
                                              null);
        }
    }
    
    /**
     * Writes this node's role, administrative state, ready state and version
     * hashcode into the packet.
     */
    private void encodePacket(byte[] packet)
    {
        // 0-8 is already encoded by the parent class; start at 9.
        int offset = 9;
        
        ByteArrayUtils.write8(clusterNode_.getRole().ordinal(),
                              packet, offset++);
        ByteArrayUtils.write8(clusterNode_.getAdministrativeState().ordinal(),
                              packet, offset++);
        ByteArrayUtils.write8(clusterNode_.isReady() ? 1 : 0,
                              packet, offset++);
        ByteArrayUtils.write32(versionHashCode, packet, offset);
    }

    /**
     * Reads the peer role from the packet.
     */
    private HaRole decodePacketRole(byte[] packet)
    {
        // 0-8 contains data where the parent class reads everything; start at 9.
        int val = ByteArrayUtils.read8(packet, 9);
        if (val < 0 || val >= HaRole.values().length) {
            return HaRole.UNASSIGNED;
        }
        return HaRole.values()[val];
    }
    
    private HaAdministrativeState decodePacketAdminState(byte[] packet)
    {
        // 0-8 contains data where the parent class reads everything; start at
        // 10.
        int val = ByteArrayUtils.read8(packet, 10);
        if (val < 0 || val >= HaAdministrativeState.values().length) {
            return HaAdministrativeState.LOCKED;
        }
        return HaAdministrativeState.values()[val];
    }

    private int decodePacketReadyState(byte[] packet)
    {
        // 0-8 contains data where the parent class reads everything; start at
        // 11.
        return ByteArrayUtils.read8(packet, 11);
    }

    private int decodePacketVersionHashCode(byte[] packet)
    {
        // 0-8 contains data where the parent class reads everything; start at
        // 12.
        return ByteArrayUtils.read32(packet, 12);
    }
    
    /**
     * Returns a readable description of the packet contents.
     */
    @Override
    protected String packet2String(byte[] packet)
    {
        StringBuffer str = new StringBuffer(" [");
        str.append(super.packet2String(packet));
        str.append(", role=");
        str.append(decodePacketRole(packet).name());
        str.append(", state=");
        str.append(decodePacketAdminState(packet));
        str.append(", ready=");
        int readyState = decodePacketReadyState(packet);
        str.append(readyState == 1 ? "true" : "false");
        str.append(", versionHashCode=");
        str.append(decodePacketVersionHashCode(packet));
        str.append("] ");
        
        return str.toString();
    }

    private void addToHistory(Object entry)
    {
        if (stateHistory_ != null) {
            stateHistory_.addToBuffer(entry);
        }
    }

    /**
     * Size of a heartbeat packet in bytes.
     */
    private static final int PACKET_SIZE = 17;

    // Private attributes
    private boolean started_ = false;
    private boolean peerFailed_ = false;

    private HeartbeatObservable heartbeatObservable = new HeartbeatObservable();
    private PeerObservable peerObservable = new PeerObservable();

    private int interval_;
    private int timeout_;
    private int port_;
    private int standbyPort_;
    private Listener listener_ = null;
    private Listener standbyListener_ = null;
    private byte[] heartbeatPacket_ = null;
    private ConsumerBuffer consumerBuffer_ = null;
    private ClusterNode clusterNode_;

    private HaRole peerRole_ = HaRole.UNASSIGNED;
    private HaAdministrativeState peerState_ = HaAdministrativeState.LOCKED;
    private int peerReadyState_ = 0;
    private int peerVersionHashCode;
    
    private String peerIp_ = null;
    private int peerPort_;
    private DatagramSocket producerSocket_;
    private DatagramPacket producerPacket_;
    private byte[] producerBuffer_;
    
    private String peerStandbyIp_ = null;
    private int peerStandbyPort_;
    private DatagramSocket standbyProducerSocket_;
    private DatagramPacket standbyProducerPacket_;

    private int versionHashCode;
    private LoggingService log_;
    private UserLoggingService userLog_;

    private CircularBuffer stateHistory_ = null;

}
