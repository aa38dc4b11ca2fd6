package com.cisco.nm.xms.xdi.ags;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.swimjoboptions.SwimJobOptionsAG;

/** Base class for SwimJobOptions Aspect Group Interpreters.
 * Derived classes should override the g$eval(SwimJobOptionsAG) method.
 **/
public abstract class SwimJobOptionsAGI extends AGI
{
	/**
	 * Forwards the swimjoboptions group, possibly null, to the subclass's abstract overload.
	 */
	public void g$eval(DevRepr d) throws Exception
	{
		g$eval(d.swimjoboptions);
	}
	public abstract void g$eval(SwimJobOptionsAG swimjoboptions) throws Exception;
}
