package com.cisco.nm.xms.xdi.ags.support;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.AG;

/**
 * Holds a support level and reason text; installs itself as dr.support.
 */
public class SupportAG extends AG {

    public SupportLevel level;
    public String unsupportedReason;


    // Assign self to the support repr facet.
    public void g$assignToDevRepr(DevRepr dr) {
	dr.support = this;
    }

}
