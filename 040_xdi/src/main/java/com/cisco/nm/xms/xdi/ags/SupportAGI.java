package com.cisco.nm.xms.xdi.ags;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.support.SupportAG;

/**
 * Base class for Support Aspect Group Interpreters.
 * Derived classes should override the g$eval(SupportAG) method.
 **/
public abstract class SupportAGI extends AGI
{
	/**
	 * Narrows the device to its support group; null is passed unchanged.
	 */
	public void g$eval(DevRepr d) throws Exception
	{
		g$eval(d.support);
	}
	public abstract void g$eval(SupportAG support) throws Exception;
}
