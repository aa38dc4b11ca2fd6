/*
 * Keeps route maps in a Hashtable keyed by name, so adding a map with an existing name replaces
 * the earlier one. getRouteMaps and toString walk the values in Hashtable enumeration order, which
 * is not insertion order.
 */
package com.cisco.nm.dice.pkgs.features.routemap.dm;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class RouteMapTable implements Serializable
{
	Hashtable _routeMapTbl = new Hashtable();
	
	public RouteMapTable()
	{
	}

	public void add(RouteMap routeMap)
	{
		// Hashtable.put throws NullPointerException if the name is null.
		_routeMapTbl.put(routeMap.getName(),routeMap);
	}

	public int size()
	{
		return _routeMapTbl.size();
	}

	public RouteMap[] getRouteMaps()
	{
		// The array is sized from size() before enumerating, so each stored map fills exactly one
		// slot.
		RouteMap[] routeMaps = new RouteMap[size()];
		Enumeration enumeration = _routeMapTbl.elements();
		int idx = 0;
		
		while(enumeration.hasMoreElements()){			
			routeMaps[idx ++] = (RouteMap) enumeration.nextElement();
		}
		
		return routeMaps;
	}

	public String toString()
	{
		StringBuffer buf = new StringBuffer();
		Enumeration enumeration = _routeMapTbl.elements();

		while(enumeration.hasMoreElements())
		{
			RouteMap routemap = (RouteMap) enumeration.nextElement();
			buf.append(routemap.toString());
		}
		return buf.toString();
	}
}
