/*
 * Holds three string parameters and a CCOOperIf implementation, and installs itself as the swimcco
 * facet of a DevRepr.
 */
package com.cisco.nm.xms.xdi.ags.swimcco;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.AG;

public class SwimCCOAG extends AG {
	public String ccoVendorType;
	
	public String ccoSmartStationParam;
	
	public String findImageParam;
	
	public CCOOperIf ccoOper;
	
	// Assign self to the swimCCO repr facet.
	public void g$assignToDevRepr(DevRepr dr ) { 
		dr.swimcco = this; 
	}

}
