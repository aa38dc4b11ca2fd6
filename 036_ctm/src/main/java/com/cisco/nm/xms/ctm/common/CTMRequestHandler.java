/*
 * Wraps an arbitrary handler object with usage bookkeeping: time of last access in milliseconds,
 * total access count, a timeout value and an in-use flag.
 */
package com.cisco.nm.xms.ctm.common;

public class CTMRequestHandler
{
	Object handler;
	long timeoflastaccess;
	long totalnumberofaccess;
	long timeout;
	boolean inuse = false;

	/*
	*Constructor
	*/	
	public CTMRequestHandler(Object handler,long timeoflastaccess,long totalnumberofaccess,long timeout)
	{
		this.handler = handler;
		this.timeoflastaccess = timeoflastaccess;
		this.totalnumberofaccess = totalnumberofaccess;
		this.timeout = timeout;
	}
	
	/*
	*Constructor
	*/	
	public CTMRequestHandler(Object handler)
	{
		// This form leaves the time, count and timeout at zero and the handler not in use.
		this.handler = handler;
	}

	public Object getHandler()
	{
		return this.handler;
	}

	public void setTimeOfLastAccess(long time)
	{
		this.timeoflastaccess = time;
	}

	public long getTimeOfLastAccess()
	{
		return this.timeoflastaccess;
	}

	public void setTotalNumberOfAccess(long numberofaccess)
	{
		this.totalnumberofaccess = numberofaccess;
	}

	public long getTotalNumberOfAccess()
	{
		return this.totalnumberofaccess;
	}
	
	public void setTimeOut(long time)
	{
		timeout = time;
	}
	
	public long getTimeOut()
	{
		return timeout;
	}
	
	public void update()
	{
		// Stamps the current system time and adds one to the count, so a count of 4 becomes 5.
		this.timeoflastaccess = System.currentTimeMillis();
		this.totalnumberofaccess = totalnumberofaccess + 1;
	}
	
	public void setInUse(boolean b)
	{
		inuse = b;
	}
	
	public boolean getInUse()
	{
		return inuse;
	}

	
}
