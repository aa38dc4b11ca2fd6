/*
 * Keeps the BGP peers of one router, keyed by peer address, and turns them into CLI command
 * values. On creation each peer emits its own commands. On modification this table is compared
 * with a backup copy in two passes: the first walks the backup peers and the second walks the
 * current peers. Removed peers get delete commands, shared peers get modify commands and new peers
 * get create commands. Plain and AFI-specific commands come from separate methods that take the
 * same kind of backup table.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.bgp;

import com.cisco.nm.util.IPAddress;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class PeerTable implements Serializable {
    Hashtable _peerMap  = new Hashtable();

    //-----------------------------------------Public Methods----------------------------------------------

    public void addPeer(Peer peer) {
        // The key is the peer's own address, so adding a second peer with an equal address
        // replaces the first one.
        _peerMap.put(peer.getPeerIP(), peer);
    }

    public void deletePeer(IPAddress peerIP) {
        _peerMap.remove(peerIP);
    }

    public Peer getPeer(IPAddress peerIP) {
        return (Peer)_peerMap.get(peerIP);
    }

    /**
     * A new IPAddress is built for the lookup, so a hit depends on IPAddress equality and hashing
     * matching the stored key.
     */
    public Peer getPeer(String peerIP) {
        return getPeer(new IPAddress(peerIP));
    }

    /**
     * The array follows Hashtable enumeration order, which is unspecified, so the order of emitted
     * commands can vary.
     */
    public Peer[] getPeers() {
        Object peerIP = null;

        Enumeration enumeration = _peerMap.keys();

        Peer[] peers        = new Peer[_peerMap.size()];

        int idx = 0;

        while (enumeration.hasMoreElements()) {
            peerIP  = enumeration.nextElement();
            peers[idx++] = getPeer((IPAddress)peerIP);
        }

        return peers;
    }

    /** Generate cli commands for the peers */
    protected void generateNewCmds(ConfigValues routerCfgMode) {

        Peer[] peers    = getPeers();

        for (int i = 0; i < peers.length; i++) {
            peers[i].generateNewCmds(routerCfgMode);
        }
    }

    /** OnCreate, generate AFI specific commands for the peers */
    protected void generateNewAFICmds(ConfigValues routerCfgMode) {

        Peer[] peers    = getPeers();

        for (int i = 0; i < peers.length; i++) {
            peers[i].generateNewAFICmds(routerCfgMode);
        }
    }

    protected void generateModifyCmds(ConfigValues routerCfgMode, PeerTable backup) {

        Peer[] bakPeers    = backup.getPeers();
        Peer   peer        = null;

        // First pass over the backup: a peer missing from this table gets delete commands, and one
        // still present emits only its differences from the backup.
        for (int i = 0; i < bakPeers.length; i++) {

            // Get the peer associated with the backup object
            peer = getPeer(bakPeers[i]._peerIP);

            if (peer == null)   // Peer is removed.
                bakPeers[i].generateDeleteCmds(routerCfgMode);
            else {              // Peer is modified
                peer.generateModifyCmds(routerCfgMode, bakPeers[i]);
            }
        }

        Peer[] peers = getPeers();

        // Second pass: full create commands are emitted only for peers the backup does not
        // contain.
        for (int i = 0; i < peers.length; i++) {
            peer = peers[i];
            if (backup.getPeer(peers[i]._peerIP) == null)
                peers[i].generateNewCmds(routerCfgMode);
        }
    }

    /** OnModify, generate AFI specific commands for the peers */
    protected void generateModifyAFICmds(ConfigValues routerCfgMode, PeerTable backup) {

        Peer[] bakPeers    = backup.getPeers();
        Peer   peer        = null;

        for (int i = 0; i < bakPeers.length; i++) {

            // Get the peer associated with the backup object
            peer = getPeer(bakPeers[i]._peerIP);

            // Unlike generateModifyCmds, a peer removed since the backup produces no AFI command
            // here.
            if (peer != null) { // Peer is modified
                peer.generateModifyAFICmds(routerCfgMode, bakPeers[i]);
            }
        }

        Peer[] peers = getPeers();

        for (int i = 0; i < peers.length; i++) {
            peer = peers[i];
            if (backup.getPeer(peers[i]._peerIP) == null)
                peers[i].generateNewAFICmds(routerCfgMode);
        }
    }

    /**
     * Each peer's string is appended with no separator between peers.
     */
    public String toString() {
        Enumeration enumeration = _peerMap.elements();
        StringBuffer buf        = new StringBuffer();
        Peer     peer            = null;

        while (enumeration.hasMoreElements()) {
            peer = (Peer)enumeration.nextElement();
            buf.append(peer.toString());
        }

        return buf.toString();
    }
}
