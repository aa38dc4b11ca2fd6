/*
 * Holds a ConfigOperatorIf and stores itself in the DevRepr's config field when assigned.
 */
package com.cisco.nm.xms.xdi.ags.config;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.AG;

public class ConfigAG extends AG {

    public ConfigOperatorIf configOper;

    public void g$assignToDevRepr(DevRepr dr)
    {
    	dr.config = this;
    }
}
