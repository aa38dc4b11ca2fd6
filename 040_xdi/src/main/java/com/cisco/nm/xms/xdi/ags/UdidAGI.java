package com.cisco.nm.xms.xdi.ags;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.udid.UdidAG;

/**
 * Base class for Udid Aspect Group Interpreters.
 * Derived classes should override the g$eval(UdidAG) method.
 **/
public abstract class UdidAGI extends AGI
{
	/**
	 * Passes the udid group on; a null field reaches the subclass unchanged.
	 */
	public void g$eval(DevRepr d) throws Exception
	{
		g$eval(d.udid);
	}
	public abstract void g$eval(UdidAG udid) throws Exception;
}
