/*
 * Wraps a list iterator from Responses and casts the results of next and previous to Response; a
 * non-Response element fails that cast.
 */
package com.cisco.nm.dice.transport;

import com.cisco.nm.lib.cmdsvc.Response;
import com.cisco.nm.util.collections.ListIteratorBase;

import java.util.ListIterator;

public final class ResponsesIterator extends ListIteratorBase
{
	ResponsesIterator(ListIterator it)
	{
		_iterator = it;
	}

	public Response next()
	{
		return (Response)_iterator.next();
	}

	public Response previous()
	{
		return (Response)_iterator.previous();
	}

	public void set(Response e)
	{
		_iterator.set(e);
	}
}
