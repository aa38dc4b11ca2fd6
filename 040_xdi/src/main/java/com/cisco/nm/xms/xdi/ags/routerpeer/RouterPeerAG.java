/*
 * Attribute group that sets itself as a DevRepr's routerpeer and holds the retriever that supplies
 * peers; its method list is static and shared by all instances.
 */
package com.cisco.nm.xms.xdi.ags.routerpeer;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.AG;
import com.cisco.nm.xms.xdi.ags.neighbor.MethodList;

public class RouterPeerAG extends AG
{
public PeerRetrieverIf retriever;
public static final MethodList methodList = new MethodList();

public RouterPeerAG() { /* empty */ }

public void g$assignToDevRepr(DevRepr dr)
{
dr.routerpeer = this;
}
}
