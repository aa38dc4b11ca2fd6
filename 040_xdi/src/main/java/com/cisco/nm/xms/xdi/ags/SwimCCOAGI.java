package com.cisco.nm.xms.xdi.ags;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.swimcco.SwimCCOAG;

/**
 * Base class for SwimCCO Aspect Group Interpreters.
 * Derived classes should override the g$eval(SwimCCOAG) method.
 **/
public abstract class SwimCCOAGI extends AGI
{
	/**
	 * Only the swimcco group is evaluated; a null field arrives as null.
	 */
	public void g$eval(DevRepr d) throws Exception
	{
		g$eval(d.swimcco);
	}
	public abstract void g$eval(SwimCCOAG swimcco) throws Exception;
}
