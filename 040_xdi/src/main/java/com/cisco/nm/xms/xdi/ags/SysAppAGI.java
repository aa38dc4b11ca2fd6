package com.cisco.nm.xms.xdi.ags;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.sysapp.SysAppAG;

/**
 * Base class for SysApp Aspect Group Interpreters.
 * Derived classes should override the g$eval(SysAppAG) method.
 **/
public abstract class SysAppAGI extends AGI
{
	/**
	 * Narrows the device to its sysapp group; null is passed unchanged.
	 */
	public void g$eval(DevRepr d) throws Exception
	{
		g$eval(d.sysapp);
	}
	public abstract void g$eval(SysAppAG sysapp) throws Exception;
}
