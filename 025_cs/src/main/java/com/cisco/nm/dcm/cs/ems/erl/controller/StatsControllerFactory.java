package com.cisco.nm.dcm.cs.ems.erl.controller;

import com.cisco.nm.dcm.cs.ems.erl.server.StatsProxy;

/***
 * <code>StatsControllerFactory</code> is responsible for creating
 * an instance of <code>StatsController</code>
 */
public class StatsControllerFactory
{
	/**
	 * Only the static method is used; an instance holds no state.
	 */
	public StatsControllerFactory()
	{
	}
	
	public static final StatsController createStatsController()
	{
		// Returns the shared stats proxy rather than a new controller.
		return StatsProxy.getInstance();
	}
}
