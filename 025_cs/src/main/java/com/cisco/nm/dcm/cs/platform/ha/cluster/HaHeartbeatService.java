package com.cisco.nm.dcm.cs.platform.ha.cluster;

import com.cisco.nm.dcm.cs.platform.ha.manager.HaManageableAdaptor;
import com.cisco.nm.dcm.cs.platform.ha.manager.HaRole;
import com.cisco.nm.dcm.cs.platform.ha.manager.HaUtil;
import com.cisco.nm.dcm.cs.platform.util.ByteArrayUtils;

import java.io.InterruptedIOException;

/**
 * Exchanges heartbeat packets with the peer node and negotiates the HA
 * state of this node from the reported peer state.
 */
public abstract class HaHeartbeatService extends HaManageableAdaptor {
    private long last = 0;
    public boolean heartbeat;

    public HaHeartbeatService(int heartbeat_interval) {
        interval = heartbeat_interval;
    }

    public void init() {
        heartbeat = false;
        setState(NEGOTIATION_STATE);

        Producer producer = new Producer();
        producer.start();

        Consumer consumer = new Consumer();
        consumer.start();

        stopped = false;
    }

    public void stopMonitoring() {
        setState(DEAD_STATE);
    }

    public synchronized void switchover() {
        if (state == ACTIVE_STATE) {
            setState(ACTIVE_SWITCHOVER_STATE);
        }
    }

    public synchronized void takeover() {
        if (state == STANDBY_STATE) {
            setState(STANDBY_TAKEOVER_STATE);
        }
    }

    /**
     * Returns the last time that this peer received a report from the remote
     * peer.
     * 
     * @return Time in milliseconds since the Epoch for the last report
     *         received from the remote peer.
     */
    public long getLastHeartbeatTime() {
        return last;
    }

    /**
     * Returns the time in milliseconds since this peer last received a report
     * from the remote peer that is was alive.
     * 
     * @return Time in milliseconds since last alive-report received from the remote
     *         peer.
     */
    public long getElapsedTimeSinceLastHeartbeat() {
        long now = System.currentTimeMillis();
        return now - last;
    }

    /**
     * Returns the current system state of this object and the peer HA object,
     * as it was last known by the heartbeat mechanism.
     *  
     */

    public synchronized int getSystemState() {
        return state;
    }

    /**
     * Returns the current system role of this node, as it was last known by the
     * heartbeat mechanism.
     * 
     * @return Role of this node - ACTIVE, STANDBY, or UNASSIGNED.
     */
    public synchronized HaRole getSystemRole() {
        switch (state) {
        case ACTIVE_STATE:
        case ACTIVE_SWITCHOVER_STATE:
            return HaRole.ACTIVE;
        case STANDBY_STATE:
        case STANDBY_TAKEOVER_STATE:
            return HaRole.STANDBY;
        default:
            return HaRole.UNASSIGNED;
        }
    }

    /**
     * Returns the time when the current system state was set.
     * 
     * @return Time in milliseconds since the Epoch when the current state was
     *         set.
     * @see #setState(int)
     */
    public synchronized long getSystemStateTime() {
        return stateTime;
    }

    /**
     * Returns true if communication to the peer node has not been lost.
     * 
     * @return True if communication to the peer node has not been lost.
     */
    public boolean hasHealthyPeer() {
        return heartbeat;
    }

    public void switchFromActiveToStandby() {
        System.exit(1);
    }

    public void switchFromStandbyToActive() {
    }

    public String toString() {
        StringBuffer s = new StringBuffer();
        s.append("HaHeartbeatService[");
        s.append("interval=");
        s.append(interval);
        s.append(", timeSinceLastHeartbeat=");
        s.append(getElapsedTimeSinceLastHeartbeat());
        s.append(", peerHealthy=");
        s.append(hasHealthyPeer());
        s.append(", role=");
        s.append(getSystemRole().name());
        s.append(", state=");
        s.append(HaHeartbeatService.stateNames[getSystemState()]);
        s.append(", stateTime=");
        s.append(getSystemStateTime());
        s.append("] ");
        return s.toString();
    }

    //
    // invoked when heartbeats from the peer stop, and when they
    // resume after a period of no heartbeats.
    //
    public abstract void peerFailed();

    public abstract void peerRestored();

    public abstract void stateChanged(long stateTime, int state);

    // operations for heartbeat I/O
    public abstract void initSender();

    public abstract void send(byte[] packet);

    public abstract void initReceiver();

    public abstract byte[] receive() throws java.io.InterruptedIOException,
            Exception;

    // Constants

    /* Identifier. */
    public static String _id = "$Header$";

    public static final int DEFAULT_TIMEOUT = 10000; // 10 seconds
    public static final int DEFAULT_INTERVAL = 2000; // 2 seconds

    // state definitions
    public static final int NEGOTIATION_STATE = 0;
    public static final int ACTIVE_STATE = 1;
    public static final int STANDBY_STATE = 2;
    public static final int DEAD_STATE = 3;
    public static final int ACTIVE_SWITCHOVER_STATE = 4;
    public static final int STANDBY_TAKEOVER_STATE = 5;

    public static final String[] stateNames = { "NEGOTIATION", "ACTIVE",
            "STANDBY", "DEAD", "ACTIVE_SWITCHOVER", "STANDBY_TAKEOVER" };

    private class Producer extends Thread {
        public Producer() {
            super("HaHeartbeatProducer");
            initSender();
        }

        public void run() {
            byte[] packet = new byte[HEARTBEAT_PACKET_SIZE];

            try {
                // be the highest thread at this stage
                setPriority(Thread.MAX_PRIORITY);
            } catch (Exception e) {
                if (HaUtil.debugEnabled())
                    HaUtil.debug("HaHeartbeatService: error setting priority: "
                                 + e.getMessage());
            }
            for (;;) {
                synchronized (HaHeartbeatService.this) {
                    packet[0] = (byte) (state & 0xff);
                    ByteArrayUtils.write64(stateTime, packet, 1);
                }
                if (debugHeartbeat != null)
                    System.out.println("### local state = " + state
                                       + " timestamp: " + stateTime);
                send(packet);

                if (packet[0] == DEAD_STATE)
                    return;

                try {
                    sleep(interval);
                } catch (InterruptedException e) {
                    // do nothing
                }
            }
        }

    }

    private class Consumer extends Thread {
        public Consumer() {
            super("HaHeartbeatConsumer");
            initReceiver();
        }

        public void run() {
            // Timestamp of the last received packet,
            // used for distinguishing new packets from old ones.
            long lastTimeStamp = 0;
            // Whether this peer has failed from a previous iteration
            // where a heartbeat timeout was encountered...
            boolean hasPeerFailed = false;

            try {
                // be the highest thread at this stage
                setPriority(Thread.MAX_PRIORITY);
            } catch (Exception e) {
                if (HaUtil.debugEnabled())
                    HaUtil.debug("HaHeartbeat: error setting priority: "
                                 + e.getMessage());
            }

            while (state != DEAD_STATE) {
                try {
                    byte[] packet = receive();
                    // Receipt of a packet from the remote node is evidence that
                    // the node is still alive.  Note the time of receipt of the
                    // packet for reporting purposes.
                    last = System.currentTimeMillis();

                    // The first byte in each packet encodes the reporting node's
                    // HA state. The next eight bytes encode the time at which
                    // the reported node assumed the state.
                    int remoteState = packet[0];
                    long timestamp  = ByteArrayUtils.read64(packet, 1);
                    if (debugHeartbeat != null)
                        System.out.println("### remote state = " + remoteState
                                           + " timestamp: " + timestamp);

                    // -->Packet out of date.
                    if (timestamp < lastTimeStamp) {
                        if (debugHeartbeat != null)
                            System.out.println("### Ignore Out of date report");
                        continue;
                    } else {
                        lastTimeStamp = timestamp;
                    }

                    // -->Remote has died! 
                    if (remoteState == DEAD_STATE) {
                        if (debugHeartbeat != null)
                            System.out.println("### REMOTE STATE is DEAD ");
                        // Notify handlers: I see the other peer as dead;
                        // if I'm the active peer, I might need to deactivate.
                        throw new InterruptedIOException();
                    }

                    if (!heartbeat) {
                        heartbeat = true;
                        peerRestored();
                    }
                    if (debugHeartbeat != null)
                        System.out.println("### Before: local: " + state
                                           + " remote: " + remoteState);

                    action(remoteState, timestamp);

                    if (debugHeartbeat != null)
                        System.out.println("### After: local: " + state
                                         + " remote: " + remoteState);
                } catch (InterruptedIOException ex) {
                    if (heartbeat || !hasPeerFailed) 
                    {
                        heartbeat = false;
                        hasPeerFailed = true;
                        peerFailed();
                    }

                    if (debugHeartbeat != null)
                        System.out
                                .println("### No HeartBeat from remote state - timeout");
                    action(DEAD_STATE, 0);

                } catch (Exception ex) {
                    if (HaUtil.debugEnabled())
                        HaUtil.debug("HaHeartbeatService: error receiving heartbeat: "
                                     + ex.getMessage());
                    if (heartbeat || !hasPeerFailed) {
                        heartbeat = false;
                        hasPeerFailed = true;
                        peerFailed();
                    }
                    action(DEAD_STATE, 0);
                    try {
                        sleep(interval);
                    } catch (InterruptedException ie) {
                        // do nothing
                    }
                }
            }
        }
    }

    /**
     * Sets a new state as the system state, recording the state and
     * the current time.
     * 
     * @param newState
     */

    void setState(int newState) {
        setState(System.currentTimeMillis(), newState);
    }

    int getState() {
        return state;
    }

    synchronized void setState(long time, int newState) {
        state = newState;
        stateTime = time;

        if (HaUtil.debugEnabled())
            HaUtil.debug("HaHeartbeatService: new state is "
                         + stateNames[state] + " at " + stateTime);

        stateChanged(stateTime, state);
        notifyAll();
    }

    /**
     * Resolve a standoff between both peers being in the same state by
     * comparing state times. Returns true if this node should become active;
     * on equal times the local state time is refreshed.
     * 
     * @param remoteTime
     */

    private boolean resolveStandoff(long remoteTime) {
        if (HaUtil.debugEnabled())
            System.out.println("Heartbeat resolving: stateTime ="
                               + stateTime + "remoteTime=" + remoteTime);
        if (stateTime > remoteTime) {
            return false;
        } else if (stateTime < remoteTime) {
            return true;
        }

        stateTime = System.currentTimeMillis();
        return false;
    }

    public static final int HEARTBEAT_PACKET_SIZE = 9;

    private void action(int remoteState, long remoteTime) {
        switch (state) {
        case NEGOTIATION_STATE:
            switch (remoteState) {
            case DEAD_STATE:
                // Other node is gone; activate
                if (HaUtil.debugEnabled())
                    HaUtil.debug("HEARTBEAT ACTIVATION: ("
                                 + stateNames[state] + ", "
                                 + stateNames[remoteState] + ")");
                setState(ACTIVE_STATE);
                break;

            case NEGOTIATION_STATE:
                // active standoff
                if (resolveStandoff(remoteTime))
                    setState(ACTIVE_STATE);
                break;
            case ACTIVE_STATE:
                setState(STANDBY_STATE);
                break;

            case ACTIVE_SWITCHOVER_STATE:
                setState(ACTIVE_STATE);
                break;

            case STANDBY_TAKEOVER_STATE:
                setState(STANDBY_STATE);
                break;
            }
            break;

        case ACTIVE_STATE:
            switch (remoteState) {
            case ACTIVE_STATE:
                if (HaUtil.debugEnabled()) {
                    HaUtil.debug("#### ACTIVE-ACTIVE STATE #### - remoteStateTime is "
                                 + remoteTime
                                 + " and localStateTime is "
                                 + stateTime);

                    HaUtil.debug("HEARTBEAT ACTIVE-ACTIVE: ("
                                 + stateNames[state] + ", "
                                 + stateNames[remoteState] + ")" + " at "
                                 + System.currentTimeMillis());
                }

                boolean tie = (stateTime == remoteTime);
                if (!resolveStandoff(remoteTime) && !tie) {
                    // remote is active, we should lay back
                    HaUtil.debug("#### ACTIVE-ACTIVE STATE #### - remoteStateTime is "
                                 + remoteTime
                                 + " and localStateTime is "
                                 + stateTime);
                    switchFromActiveToStandby();
                    setState(STANDBY_STATE);
                }
                break;
            case STANDBY_TAKEOVER_STATE:
                setState(STANDBY_STATE);
                break;
            } //switch local state
            break;
        case STANDBY_STATE:
            switch (remoteState) {
            case ACTIVE_STATE:
                break;

            case STANDBY_STATE:
                setState(NEGOTIATION_STATE);
                break;

            case DEAD_STATE:
            case NEGOTIATION_STATE:
                // The ACTIVE is not alive statement is a condition for taking over.
                if (HaUtil.debugEnabled())
                    HaUtil.debug("HEARTBEAT ACTIVATION: ("
                                 + stateNames[state] + ", "
                                 + stateNames[remoteState] + ")" + " @ "
                                 + System.currentTimeMillis());
                switchFromStandbyToActive();
                setState(ACTIVE_STATE);
                break;

            case ACTIVE_SWITCHOVER_STATE:
                switchFromStandbyToActive();
                setState(ACTIVE_STATE);
                break;

            case STANDBY_TAKEOVER_STATE:
                break;
            }
            break;
        case ACTIVE_SWITCHOVER_STATE:
            if (remoteState == ACTIVE_STATE) {
                setState(STANDBY_STATE);
            }
            break;
        case STANDBY_TAKEOVER_STATE:
            if (remoteState == STANDBY_STATE) {
                setState(ACTIVE_STATE);
            }
            break;
        } // outside switch
    } // outside action method

    protected String packet2String(byte[] packet) {
        int state = ByteArrayUtils.read8(packet, 0);
        long stateTime = ByteArrayUtils.read64(packet, 1);

        StringBuffer s = new StringBuffer();
        s.append("state=");
        s.append(stateNames[state]);
        s.append(", stateTime=");
        s.append(stateTime);

        return s.toString();
    }

    public void traceHeartBeat(boolean set) {
        if (set) {
            debugHeartbeat = new String("true");
        } else {
            debugHeartbeat = null;
        }
    }

    private int interval = DEFAULT_INTERVAL;
    private volatile int state = NEGOTIATION_STATE;
    private long stateTime = System.currentTimeMillis();
    private boolean stopped;
    private String debugHeartbeat = System.getProperty("inkra.test.heartbeat");
}
