package com.cisco.nm.xms.xdi.ags;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.showcommand.ShowCommandAG;

/**
 * Base class for ShowCommand Aspect Group Interpreters.
 * Derived classes should override the g$eval(ShowCommandAG) method.
 **/
public abstract class ShowCommandAGI extends AGI
{
	/**
	 * Only the showcommand group reaches the subclass; a null field stays null there.
	 */
	public void g$eval(DevRepr d) throws Exception
	{
		g$eval(d.showcommand);
	}
	public abstract void g$eval(ShowCommandAG showcommand) throws Exception;
}
