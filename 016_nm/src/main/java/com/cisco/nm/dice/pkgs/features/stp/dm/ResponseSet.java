/*
 * Keeps a set of Response values: membership is the value's presence as a key in _elemTab, and
 * _all holds every Response for the base class.
 */
package com.cisco.nm.dice.pkgs.features.stp.dm;

import com.cisco.nm.util.enum_.SetBase;

public final class ResponseSet extends SetBase
{
	public ResponseSet()
	{
		// Every Response from getAll is the universe this set draws from.
		_all = Response.getAll();
	}

	public ResponseSet incl(final Response v)
	{
		_elemTab.put(v, Boolean.TRUE);
		return this;
	}

	public  ResponseSet excl(final Response v)
	{
		_elemTab.remove(v);
		return this;
	}

	public boolean contains(final Response v)
	{
		return _elemTab.containsKey(v);
	}
}
