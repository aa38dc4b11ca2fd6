/*
 * Gathers MethodInfo entries and exposes them as arrays of infos, ids or names, each built once on
 * first request and then cached.
 */
package com.cisco.nm.discovery.datacollector;

import java.util.Vector;

public class MethodParam 
{
	/**
	 * Backing list in insertion order; get() hands out this live Vector itself.
	 */
	private Vector _v = new Vector();
	private int[] _ids = null;
	private MethodInfo [] _methods = null;
	private String [] _names = null;
	private String _methodNames = null;
	
	public MethodParam()
	{
	}
	
	public void add(MethodInfo info)
	{
		_v.add(info);
	}
	
	public Vector get()
	{
		return (_v);
	}
	
	public MethodInfo [] getMethods()
	{
		// Cached arrays are never rebuilt, so entries added after the first call are missing from
		// later results; the same array object is returned each time.
		if (_methods != null)
		{
			return _methods;
		}
		
		_methods = new MethodInfo[_v.size()];
		for (int i = 0; i < _v.size(); i++)
		{
			_methods[i] = (MethodInfo)_v.get(i);
		}
		return _methods;
	}
	
	public int [] getIds()
	{
		if (_ids != null)
		{
			return _ids;
		}
		
		_ids = new int[_v.size()];
		for (int i = 0; i < _v.size(); i++)
		{
			_ids[i] = ((MethodInfo)_v.get(i)).getId();
		}
		return _ids;
	}
	
	public String [] getNames()
	{
		if (_names != null)
		{
			return _names;
		}
		
		_names = new String[_v.size()];
		for (int i = 0; i < _v.size(); i++)
		{
			_names[i] = ((MethodInfo)_v.get(i)).getName();
		}
		return _names;
	}
	
	public String toString()
	{
		if (_methodNames != null)
		{
			return _methodNames;
		}
		
		// Names are joined with no separator, so entries named A and B give AB; an empty list
		// gives an empty string.
		_methodNames = "";
		for (int i = 0; i < _v.size(); i++)
		{
			_methodNames = new StringBuffer().
			    append(_methodNames).
			    append(((MethodInfo)_v.get(i)).getName()).toString();
		}
		return _methodNames;
	}
	
	public int size()
	{
		return (_v.size());
	}

}
