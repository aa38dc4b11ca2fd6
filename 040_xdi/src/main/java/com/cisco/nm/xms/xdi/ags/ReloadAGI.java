package com.cisco.nm.xms.xdi.ags;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.reload.ReloadAG;

/** 
 * Base class for Reload Aspect Group Interpreters.
 * Derived classes should override the g$eval(ReloadAG) method.
 **/
public abstract class ReloadAGI extends AGI
{
	/**
	 * Only the reload group is evaluated; a null field is passed as null.
	 */
	public void g$eval(DevRepr d) throws Exception
	{
		g$eval(d.reload);
	}
	public abstract void g$eval(ReloadAG reload) throws Exception;
}
