/*
 * Adds engine progress on top of the inherited device counters: running totals of clues found and
 * completed, plus a Vector meant to hold per-method progress entries. The totals are set and read
 * as plain values, and nothing derives them from the per-method entries.
 */
package com.cisco.nm.discovery.framework.info;

import java.io.Serializable;
import java.util.Vector;

public class DiscoveryProgressInfo 
	extends DiscoveryStatusInfo
	implements Serializable
{
	// progress information for each method used by the engine.
	private Vector methodProgressInfo;
	
	private long totalCluesFound;
	private long totalCluesCompleted;

	public DiscoveryProgressInfo() 
	{
		super();
	}
	
	public MethodProgressInfo getMethodProgress(String methodName)
	{
		return null;
	}
	
	public void addMethodProgressInfo(MethodProgressInfo info)
	{
		
	}
	
	/**
	 * Returns null until setMethodProgressInfo is called, and after that the caller's own Vector
	 * rather than a copy.
	 */
	public Vector getMethodProgressInfo()
	{
		return methodProgressInfo;
	}

	public void setMethodProgressInfo(Vector vector)
	{
		methodProgressInfo = vector;
	}

	public long getTotalCluesFound()
	{
		return totalCluesFound;
	}

	public void setTotalCluesFound(long i)
	{
		totalCluesFound = i;
	}

	public long getTotalCluesCompleted()
	{
		return totalCluesCompleted;
	}

	public void setTotalCluesCompleted(long i)
	{
		totalCluesCompleted = i;
	}

}
