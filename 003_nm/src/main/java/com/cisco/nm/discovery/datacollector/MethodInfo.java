/*
 * Immutable, serializable description of one collector method: a numeric id used for filtering, a
 * name and a description, all fixed at construction.
 */
package com.cisco.nm.discovery.datacollector;

import java.io.Serializable;

public class MethodInfo implements Serializable
{
	private int _id;
	private String _name = null;
	private String _descr = null;
	
	public MethodInfo(int id, String name, String descr)
	{
		_id = id;
		_name = name;
		_descr = descr;
	}
	
	public int getId()
	{
		return _id;
	}
	
	public String getName()
	{
		return _name;
	}
	
	public String getDescr()
	{
		return (_descr);
	}
}
