/*
 * Holds a device retriever and one static MethodList shared by all instances, and installs itself
 * as a DevRepr's callhome entry.
 */
package com.cisco.nm.xms.xdi.ags.callhome;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.AG;
import com.cisco.nm.xms.xdi.ags.neighbor.MethodList;

public class CallHomeAG extends AG {
	public CallHomeDeviceRetrieverIf retriever;
	
	public static final MethodList methodList = new MethodList ();

    public void g$assignToDevRepr (DevRepr dr) { dr.callhome = this; }
}
