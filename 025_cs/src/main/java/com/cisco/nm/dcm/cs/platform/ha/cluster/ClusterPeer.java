package com.cisco.nm.dcm.cs.platform.ha.cluster;

import com.cisco.nm.dcm.cs.platform.ha.manager.HaAdministrativeState;
import com.cisco.nm.dcm.cs.platform.ha.manager.HaNode;
import com.cisco.nm.dcm.cs.platform.ha.manager.HaRole;
import com.cisco.nm.dcm.cs.platform.util.Utils;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 *	Represents the peer 'partner' in a two host cluster setup.
 *
 */
public class ClusterPeer implements HaNode {
    
    public static final String _id = "$Header$";
    
    /**
     * Get IP address of this node's peer, i.e. the control/replication network.
     * 
     * @return	The IP address as a string.
     */
    public String getControlIp() {
        
        // Returns null when the peer replication IP is not configured, and the error is not passed
        // on.
        String ip = null;
        try {
            ip = Configuration.getPeerReplicationIp();
                    
        } catch (InvalidConfigurationException ex) {
        }
        return ip;
    }
    
    /**
     * Get the host name of this node.
     * 
     * @return The hostname.
     */
    public String getHostName() {
        return Configuration.getPeerHostName();
    }
    
    /**
     * Get the public IP address of this node's peer.
     * 
     * @return	The IP as a string.
     */
    public String getPublicIp() {
        
        String hostname = getHostName();
        if (hostname == null) {
            return null;
        }
        try {
            // The peer host name is resolved on every call, so this may block on a name lookup. It
            // returns null if the name is missing or cannot be resolved.
            InetAddress address = InetAddress.getByName(hostname);
            return address.getHostAddress();
         
        } catch (UnknownHostException ex) {
            return null;
        }
    }
    
    /**
     * Check if this node is electronically 'reachable' by the local node.
     * 
     * @return	True if the heartbeat reports a healthy peer.
     */
    public boolean isAvailable() {
        return this.heartbeat.hasHealthyPeer();
    }
    
    /**
     * Get this node's system role.
     * 
     * @return The peer role as reported by the heartbeat.
     */
    public HaRole getRole() {
        return this.heartbeat.getPeerRole();
    }
    
    /**
     * Get this node's administrative state.
     * @return The administrative state.
     */
    public HaAdministrativeState getAdministrativeState() {
        return this.heartbeat.getPeerAdministrativeState();
    }
    
    /**
     * Check if this node is healthy.
     * <p>
     * The peer can only be ready once it has established an active or
     * standby role.
     * 
     * @return	True if this node is healthy for its role.
     */
    public boolean isReady() {
        
        HaRole role = getRole();
        // A peer with no role yet, such as UNASSIGNED, is never ready, whatever its heartbeat
        // health.
        if (role == HaRole.ACTIVE || role == HaRole.STANDBY) {
            return this.heartbeat.isPeerReady();
        }
        return false;
    }
    
    /**
     * Get the advertised IPs for the heartbeat interfaces.  Include the two default
     * IP's for this peer, i.e. the ports defined for the cluster and standby IP's.
     * 
     * @return Array of strings containing the ips.
     */
    public String [] getHeartbeatIps() {
        
        // A new array is built on each call from the heartbeat data. Index 0 is the peer cluster
        // IP and index 1 is the peer standby IP.
        String [] heartbeatIps = new String[2];
        heartbeatIps[0] = this.heartbeat.getPeerClusterIp();
        heartbeatIps[1] = this.heartbeat.getPeerStandbyIp();

        return heartbeatIps;
    }
    
    public String toString() {
        
        StringBuffer s = new StringBuffer("[ClusterPeer ");
        s.append(getHostName());
        s.append(": ip=");
        s.append(getPublicIp());
        s.append(", controlIp=");
        s.append(getControlIp());
        s.append(", heartbeatIps=");
        s.append(Utils.arrayToString(getHeartbeatIps()));
        s.append(", available=");
        s.append(isAvailable());
        s.append(", role=");
        s.append((getRole()).name());
        s.append(", administrativeState=");
        s.append(getAdministrativeState());
        s.append(", ready=");
        s.append(isReady());
        s.append("] ");
        
        return s.toString();
    }
    
    /**************************************************************************
     * Package level API and data
     **************************************************************************/
    
    /**
     * Cluster peer node is only contructable only from the cluster package.
     * 
     * @param heartbeat The hearbeat to provide access to peer information.
     * 
     * @throws IllegalArgumentException
     */
    ClusterPeer(ClusterHeartbeat heartbeat) throws IllegalArgumentException {
        
        // A peer view without a heartbeat is rejected at construction, so the heartbeat calls
        // below never see a null heartbeat.
        if (heartbeat == null) {
            throw new IllegalArgumentException("heartbeat value is null");
        }
        this.heartbeat = heartbeat;
    }
    
    /**************************************************************************
     * Private methods and data
     **************************************************************************/
    
    private ClusterHeartbeat heartbeat;
}
