/*
 * Carries a CdaHandlerIf and supplies two hooks: AGI construction is handed to the DevType, and
 * assignment stores this object in the DevRepr's cda field.
 */
package com.cisco.nm.xms.xdi.ags.cda;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.DevType;
import com.cisco.nm.xms.xdi.DeviceContext;
import com.cisco.nm.xms.xdi.ags.AG;
import com.cisco.nm.xms.xdi.ags.AGI;

public class CdaAG extends AG {
	public CdaHandlerIf  cdaHandler;

	// lets the device type construct the matching CDA AGI
	public AGI g$constructAGI (
		DevType	dt,
		DeviceContext dc) throws Exception	{ return dt.g$constructCdaAGI (dc); }

	public void g$assignToDevRepr (
		DevRepr	dr) { dr.cda = this; }
	
}
