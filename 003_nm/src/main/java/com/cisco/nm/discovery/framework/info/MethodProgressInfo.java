/*
 * A plain serializable record of one discovery method's name with its counts of clues found and
 * completed, set and read through bean accessors; nothing ties the two counts together.
 */
package com.cisco.nm.discovery.framework.info;

import java.io.Serializable;

public class MethodProgressInfo implements Serializable
{
	private int cluesFound;
	private int cluesCompleted;
	private String methodName;

	public MethodProgressInfo()
	{
	}

	public int getCluesFound()
	{
		return cluesFound;
	}

	public void setCluesFound(int i)
	{
		cluesFound = i;
	}

	public int getCluesCompleted()
	{
		return cluesCompleted;
	}

	public void setCluesCompleted(int i)
	{
		cluesCompleted = i;
	}

	public String getMethodName()
	{
		return methodName;
	}

	public void setMethodName(String string)
	{
		methodName = string;
	}

}
