package com.cisco.nm.dcm.cs.ems.erl.controller;

import com.cisco.nm.dcm.cs.ems.erl.server.EventProxy;

/***
 * <code>EventControllerFactory</code> is the abstract factory class for
 * <code>EventController</code>.
 */
public class EventControllerFactory
{
	/**
	 * Only the static method is used; an instance holds no state.
	 */
	public EventControllerFactory()
	{
	}
	
	/**
	 * create <code>EventController</code>
	 */
	
	public static final EventController createEventManager()
	{
		 // Returns the shared event proxy, so every caller sees the same receiver state.
		 EventController spf = EventProxy.getInstance();
		 return spf;
	
	}
}
