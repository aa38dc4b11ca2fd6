/*
 * Stores the session's current timeout in _timeout and returns a Response built around this op.
 */
package com.cisco.nm.lib.cmdsvc;

class OpGetTimeout extends Op 
{
	long _timeout;

	OpGetTimeout(int id) 
	{
	    _id = id;
	}

	Response invoke(Session session) throws CmdSvcException 
	{
	    _timeout = session.getTimeout();
	    return new Response(this);
	}

} // OpGetTimeout
