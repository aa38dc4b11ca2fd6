package com.cisco.nm.lib.snmp.futureapi;

import com.cisco.nm.lib.snmp.lib.SnmpDebug;
import com.cisco.nm.lib.snmp.lib.SnmpMain;
import com.cisco.nm.lib.snmp.lib.SnmpPairStr;
import com.cisco.nm.lib.snmp.lib.SnmpParam;
import com.cisco.nm.lib.snmp.lib.SnmpParameters;
import com.cisco.nm.lib.snmp.lib.SnmpPeer;
import com.cisco.nm.lib.snmp.lib.SnmpSession;
import com.cisco.nm.lib.snmp.lib.Snmpv3Param;
import com.objectspace.jgl.HashMap;
import com.objectspace.jgl.HashSet;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Keeps one SnmpPeer per IP address string in _PeerMap and one SnmpSession per peer in
 * _SessionMap. Changes to either map are made while holding _SyncObj.
 */
public class SnmpPeerManager {

    /**
     * Manages SNMP Interfaces & Community for a device.
     */
    protected SnmpPeerManager() {}

    /**
     * To be used to get the current instance of the Peer Manager.
     */
    public static SnmpPeerManager Instance() {
        return _Instance;
    }

    /**
     * Iterates over peers managed by this peer manager.
     */
    public static Enumeration elements() {
        // Enumerates a clone of the map, so peers added or removed later do not affect a walk
        // already in progress.
        return ((HashMap)_PeerMap.clone()).elements();
    }

    /**
     * Wrapper for SnmpCommunity.loadCommunities().
     * Clears the SnmpCommunity class's information.
     * @see SnmpCommunity#loadCommunities
     */
    public static void loadCommunities(String pathname) throws SnmpCommunity.SnmpInvalidCommunityException,Exception {
        // Communities and cached sessions are cleared before the reload, so no cached session
        // keeps parameters built from the old community set.
        synchronized(_SyncObj) {
            SnmpCommunity.clear();
            clearSessionCache();
            SnmpCommunity.loadCommunities(pathname, false);
        }
    }

    /**
     * Wrapper for SnmpCommunity.loadCommunities().
     * Clears the SnmpCommunity class's information.
     * @see SnmpCommunity#loadCommunities
     */
    public static void loadCommunities(String pathname, boolean hasCred) throws SnmpCommunity.SnmpInvalidCommunityException,Exception {
        // Same as the one-argument form, but passes hasCred through to
        // SnmpCommunity.loadCommunities.
        synchronized(_SyncObj) {
            SnmpCommunity.clear();
            clearSessionCache();
            SnmpCommunity.loadCommunities(pathname, hasCred);
        }
    }

    public static void printAllPeers(java.io.PrintStream out)
    {

        // getSessionForPeer creates a session for any peer that has none, so printing can fill the
        // session cache.
        Enumeration peers = elements();
        while (peers.hasMoreElements())
        {
            SnmpPeer peer = (SnmpPeer) peers.nextElement();
            SnmpSession snmpSessionForPeer = getSessionForPeer(peer);
            if (snmpSessionForPeer != null)
            {
                SnmpParameters snmpParam= snmpSessionForPeer.getSnmpParam();
                if(snmpParam.isv3Enabled())
                {
                    Snmpv3Param v3Param =(Snmpv3Param) snmpParam.getRdCred();
                    Snmpv3Param v3rdParam =(Snmpv3Param) snmpParam.getWrCred();
                    out.println(peer.getName()+",\t"+(v3Param!=null?v3Param.toString():null)+",\t"+(v3rdParam!=null?v3rdParam.toString() : null));
                }
                else
                {
                out.println(peer.getName()+",\t"+snmpParam.getRdCommunity()+",\t"+snmpParam.getWrCommunity());
                }
            }
        }

    }


    /**
     * Fills the SnmpParameters of all the devices with the new set of
     * communities, flushing the existing community sets of all devices.
     **/

    public static synchronized void FlushParam() {

		// Does nothing unless multiple-community mode is on.
		if (SnmpMain.isMultipleCommunity()==false)
			return;

        String ipAddress    = null;

        Enumeration e = elements();
        while (e.hasMoreElements()) {
             // iterate over all the device peers
             SnmpPeer peer = (SnmpPeer) e.nextElement();

             // Locks are taken in this order: peer, _SyncObj, session, then its parameters.
             // createSession also locks _SyncObj, so other code taking these locks should keep the
             // same order.
             synchronized (peer) {
                synchronized (_SyncObj) {
                    // createSession reads this flag. While it is set, a session created here skips
                    // taking the next community from the cache; it is cleared again below once
                    // this peer's parameters have been reloaded.
                    _flushSessionMap = true;
                    // get a session or create one ...
                    SnmpSession session1 = getSessionForPeer(peer);
                    if (session1 == null) {
                       continue;
                       }
                    synchronized (session1) {
                    SnmpParameters snmpParam= session1.getSnmpParam();
						synchronized (snmpParam) {

						snmpParam.releaseQMem();
						// Only the next statement depends on this test. The community reload below
						// runs in either case.
						if (snmpParam.getQueueAccessFlag()==false)
								snmpParam.setQueueFlushFlag(true);

								Vector aVector = null;

								ipAddress= peer.getIPAddress();

								// Find the communities of this peer
								aVector = SnmpCommunity.findAllSnmpParameters(ipAddress);

								if (SnmpDebug.trace())
										SnmpDebug.trace(_Class, ipAddress+ ": Number of elements : " + aVector.size());

								// Plain communities mean a downgrade; drop the cached session so
								// createSession handles it on the next lookup.
								if (!aVector.isEmpty() && !(aVector.get(0) instanceof SnmpPairStr)) {
									_SessionMap.remove(peer);
									_flushSessionMap = false;
									continue;
								}

								// Takes getCurrentCommunity here, where createSession takes
								// getNextCommunity.
								snmpParam.populateQueues(aVector);	  // populate requested community
								SnmpPairStr pairStr =(SnmpPairStr)snmpParam.getCurrentCommunity();
								snmpParam.setCommunity(pairStr);

								if (SnmpDebug.trace()) {
								String separator = ":";
								SnmpDebug.trace(_Class,
										ipAddress+separator+pairStr.readString()+separator+
												separator+pairStr.timeOut()+separator+pairStr.retry()+
												separator+separator+separator+pairStr.writeString());
								}
								_flushSessionMap = false;
						}

                    }
                }
            }
        }

 }



    /**
     * Checks if a peer for an IP address exists.
     * @return true if peer exists. False otherwise.
     */
    public static boolean exists(String ipAddress) {
        // A missing key and a null value both count as absent. The read is done without the lock.
        return _PeerMap.get(ipAddress) != null;
    }

    /**
     * Finds the peer at ipAddress.
     */
    public static SnmpPeer findPeer(String ipAddress) {
        return (SnmpPeer) _PeerMap.get(ipAddress);
    }

    /**
     * Finds the peer at ipAddress. If peer does not exist then it is created and
     * put into cache.
     */
    public static SnmpPeer getPeer(String ipAddress) throws java.net.UnknownHostException {
        // This lookup is done without the lock. createPeer checks again under _SyncObj, so callers
        // racing on the same address get the same peer.
        SnmpPeer peer = (SnmpPeer) _PeerMap.get(ipAddress);
        if (peer == null) {
            peer = _Instance.createPeer(ipAddress);
        }
        return peer;
    }

    /**
     * Clears all session and peer manager information.
     */
    public static void clear() {
        synchronized(_SyncObj) {
            _SessionMap.clear();
            _PeerMap.clear();
        }
    }

    /**
     * Clears all session cache.
     */
    public static void clearSessionCache() {
        synchronized(_SyncObj) {
            _SessionMap.clear();
        }
    }
    /**
     * Removes Peer from the Session Peer map.
     */
    public static void removePeer(String ipAddress) {
        synchronized(_SyncObj) {
            SnmpPeer peer = (SnmpPeer) _PeerMap.get(ipAddress);
            if (peer != null) {
                // The session is keyed by the peer object, so it is removed before the peer leaves
                // the address map.
                _SessionMap.remove(peer);
                _PeerMap.remove(ipAddress);
            }
        }
    }

    /**
     * The peer goes into _PeerMap before its session is built, so createSession and anything it
     * calls can already find it.
     */
    protected SnmpPeer createPeer(String ipAddress) throws java.net.UnknownHostException {
        SnmpPeer peer = null;
        synchronized(_SyncObj) {
            peer = (SnmpPeer) _PeerMap.get(ipAddress);
            if (peer == null) {
                peer = new SnmpPeer(ipAddress);
                _PeerMap.put(ipAddress, peer);
                createSession(peer);
            }
        }
        return peer;
    }

    /**
     * Get a session to the peer. If one does not already exist, then one is created and added to the
     * Peer Manager's cache.
     */
    public static SnmpSession getSessionForPeer(SnmpPeer peer) {
    	// This read is done without the lock. createSession checks again under _SyncObj, so only
    	// one session per peer is cached.
    	SnmpSession session=(SnmpSession)_SessionMap.get(peer);
		if (SnmpDebug.trace()) {
			 if (session!=null) {
				 SnmpDebug.trace(_Class,"Session found for peer, "+peer.getIPAddress());
    		}
		}
        if (session == null) {
            session = (_Instance.createSession(peer));
        }
        return session;
    }

    /**
     * hasCred only affects a session created here. An already cached session is returned whatever
     * hasCred is.
     */
    static SnmpSession getSessionForPeer(SnmpPeer peer, boolean hasCred) {
        SnmpSession session=(SnmpSession)_SessionMap.get(peer);
        if (SnmpDebug.trace()) {
			if (session!=null && hasCred) {
				SnmpDebug.trace(_Class,"Credential available with user and Session found for peer, "+peer.getIPAddress());
        	} else if (session!=null && hasCred==false) {
        		SnmpDebug.trace(_Class,"Credential is not available with user and Session found for peer, "+peer.getIPAddress());
        	}
        }
        if (session == null) {
            session = (_Instance.createSession(peer, hasCred));
        }
        return session;
    }

    /**
     * Get a session to the peer. If one does not already exist, then one is created and added to the
     * Peer Manager's cache.
     */
    public static SnmpSession getSessionForPeer(String ipAddress) throws java.net.UnknownHostException {
        // May create both the peer and its session.
        return getSessionForPeer(getPeer(ipAddress));
    }

    static SnmpSession getSessionForPeer(String ipAddress, boolean hasCred) throws java.net.UnknownHostException {
        return getSessionForPeer(getPeer(ipAddress), hasCred);
    }

    public static void printStatistics(java.io.PrintWriter out) {

        HashSet hashSet = new HashSet();
        Enumeration peers = elements();
        // Locks the writer so that two statistics dumps do not interleave.
        synchronized(out) {
            out.println("Begin Statistics of all peers from PeerManager ");
            out.println("\n\nStatistics of all peers : ");
            while (peers.hasMoreElements()) {
                SnmpPeer peer = (SnmpPeer) peers.nextElement();
                out.println(peer.toString()+" :: "+peer.getStatistics());
            }
            SnmpMain.printStatistics(out);
            out.println("\n\nEnd Statistics of all peers from PeerManager ");
        }

    }


    protected SnmpSession createSession(SnmpPeer peer)
	{
		// With hasCred false, single-community sessions take their parameters from the matching
		// community.
		return createSession(peer, false);
    }

    protected SnmpSession createSession(SnmpPeer peer, boolean hasCred) {
        SnmpSession session = null;
        synchronized(_SyncObj) {

        	session=(SnmpSession)_SessionMap.get(peer);
			if (session==null) {
				String ipAddress= peer.getIPAddress();
				if (SnmpDebug.trace()) {
					 SnmpDebug.trace(_Class,"New session to be created for peer, "+ipAddress);
				}

				// Single-community path. With hasCred true, no parameters, timeout or retry are
				// set from communities.
				if (peer.isMultipleCommunity()==false) {

						  // SINGLE COMMUNITY SPACE .........

						session = new SnmpSession(ipAddress);
						if (hasCred==false) {
							SnmpCommunity comm = SnmpCommunity.findCommunity(ipAddress);
							if (comm != null)
							{
								session.setSnmpParam(comm.createSnmpParam());
								session.setTimeout(comm.getTimeoutInSecs(), 0);
								session.setMaxRetry(comm.getMaxRetry());
							} else {
								// If no community matches the address, the session gets default
								// parameters.
								session.setSnmpParam(new SnmpParameters());
							}
						}

				} else {

						  // MULTIPLE COMMUNITY


						session = peer.getDefaultSession();
		                // Multiple-community path: the peer's default session is reused and
		                // cached, not a new one.
		                SnmpParameters snmpParam= session.getSnmpParam();

		                // If flushing parameters then dont get the next user
		                // from cache.

		                if(_flushSessionMap == false){

							Vector aVector = null;

                                // Find the communities of this peer
							aVector = SnmpCommunity.findAllSnmpParameters(ipAddress);

							if (SnmpDebug.trace())
								SnmpDebug.trace(_Class, ipAddress+ ": Number of elements : "
									 + aVector.size());

							// An empty vector throws here. Only the first element decides between
							// the pair-string path and the downgrade path.
							Object elem= aVector.get(0);
							if (elem != null && (elem instanceof SnmpPairStr)) {


									snmpParam.populateQueues(aVector);
									// Unlike FlushParam, this advances to the next community.
									SnmpPairStr pairStr =(SnmpPairStr)snmpParam.getNextCommunity();
									snmpParam.setCommunity(pairStr);
									snmpParam.setMultipleCommunity(true);
									session.setTimeout(pairStr.timeOut(), 0);
									session.setMaxRetry(pairStr.retry());
									if (SnmpDebug.trace()) {
									    String separator = ":";
									    SnmpDebug.trace(_Class,
													ipAddress
													+separator
													+pairStr.readString()
													+separator
													+separator
													+pairStr.timeOut()
													+separator
													+pairStr.retry()
													+separator
													+separator
													+separator
													+pairStr.writeString());
									}
							}
							else
							{
								// if aVector is having instance of SnmpCommunity
								// then it specifies that we are downgrading
								// from multiple to default community
								peer.setMultipleCommunity(false);

								// Also reached when elem is null. In that case the downgrade is
								// the only thing that happens.
								SnmpCommunity comm = (SnmpCommunity) elem;
								if (comm != null)
								{
									SnmpParam obj = null;

									// set the read and write credentials

									obj =   comm.readObject();
									snmpParam.setRdCred(obj);
									obj =   comm.writeObject();
									snmpParam.setWrCred(obj);

									session.setTimeout(comm.getTimeoutInSecs(), 0);
									session.setMaxRetry(comm.getMaxRetry());
									if (SnmpDebug.trace()) {
									    String separator = ":";
									    SnmpDebug.trace(_Class,
													ipAddress+separator
													+snmpParam.getRdCred()+
													separator+separator+session.getTimeoutInMillis()/1000+
													separator+session.getMaxRetry()
													+separator+separator+separator
													+snmpParam.getWrCred());
								    }
								}
                           	}

						}
					}

	            // The session is cached even when it was created during a flush.
	            _SessionMap.put(peer, session);
			}
		}

        return session;

    }

    static HashMap _PeerMap = new HashMap();
    static HashMap _SessionMap = new HashMap();
    protected static SnmpPeerManager _Instance = new SnmpPeerManager();
    /**
     * This is the same object as _PeerMap, so code that locks the map itself shares this lock.
     */
    static Object _SyncObj = _PeerMap;
	static boolean _flushSessionMap = false;

    /**
     * Class.forName failure becomes NoClassDefFoundError during class initialisation.
     */
    public static final Class _Class = classForName("com.cisco.nm.lib.snmp.futureapi.SnmpPeerManager");
    static Class classForName(String aClassName) { try { return Class.forName(aClassName); } catch (ClassNotFoundException theException) { throw new NoClassDefFoundError(theException.getMessage()); } }
}
