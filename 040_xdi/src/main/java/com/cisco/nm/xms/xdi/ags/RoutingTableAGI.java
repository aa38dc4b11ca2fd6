package com.cisco.nm.xms.xdi.ags;

import com.cisco.nm.xms.xdi.DevRepr;
import com.cisco.nm.xms.xdi.ags.routingtable.RoutingTableAG;

/**
 * Base class for RoutingTable Aspect Group Interpreters.
 * Derived classes should override the g$eval(RoutingTableAG) method.
 **/
public abstract class RoutingTableAGI extends AGI
{
	/**
	 * Passes the routingtable group on; a null field reaches the subclass unchanged.
	 */
	public void g$eval(DevRepr d) throws Exception
	{
		g$eval(d.routingtable);
	}
	public abstract void g$eval(RoutingTableAG routingtable) throws Exception;
}
