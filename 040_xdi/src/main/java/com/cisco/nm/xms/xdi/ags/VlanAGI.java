package com.cisco.nm.xms.xdi.ags;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.vlan.VlanAG;

/**
 * Base class for Vlan Aspect Group Interpreters.
 * Derived classes should override the g$eval(VlanAG) method.
 **/
public abstract class VlanAGI extends AGI
{
	/**
	 * Only the vlan group is evaluated; null is passed as null.
	 */
	public void g$eval(DevRepr d) throws Exception
	{
		g$eval(d.vlan);
	}
	public abstract void g$eval(VlanAG vlan) throws Exception;
}
