/*
 * Holds a CfgEditApplyNegation and, in g$assignToDevRepr, stores itself in the DevRepr's
 * cfgEditNegation field.
 */
package com.cisco.nm.xms.xdi.ags.cfgEditNegation;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.AG;

public class CfgEditNegationAG extends AG {
    public CfgEditApplyNegation cfgeditNegation;
	public void g$assignToDevRepr(DevRepr dr) {
		dr.cfgEditNegation = this;
	}
}
