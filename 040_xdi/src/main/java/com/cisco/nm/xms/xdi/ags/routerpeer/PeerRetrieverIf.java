/*
 * Contract for fetching RouterPeer arrays, with overloads that select methods as MethodIf objects
 * or int codes, singly or in arrays, or with no selector.
 */
package com.cisco.nm.xms.xdi.ags.routerpeer;

import com.cisco.nm.xms.xdi.ags.neighbor.MethodIf;

public interface PeerRetrieverIf
{
public RouterPeer[] getPeers(MethodIf[] methods) throws Exception;
public RouterPeer[] getPeers(MethodIf method) throws Exception;
public RouterPeer[] getPeers(int[] methods) throws Exception;
public RouterPeer[] getPeers(int method) throws Exception;
public RouterPeer[] getPeers() throws Exception;
}
