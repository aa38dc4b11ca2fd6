/*
 * Carries the data passed from a DataProvider to a DataConsumer: a stream, its byte count and a
 * timeout in milliseconds. Fields are set once in the constructor, with no setters or checks.
 */
package com.cisco.nm.pal.customhandler.remotefile;

import java.io.InputStream;

public class ProvidedData
{
	private long numBytes;
	private InputStream inputStream;
	private int timeoutMillis;
	
	public ProvidedData( long numBytes, InputStream inputStream, int timeoutMillis )
	{
		this.numBytes = numBytes;
		this.inputStream = inputStream;
		this.timeoutMillis = timeoutMillis;
	}
	
	public long getNumBytes()
	{
		return numBytes;
	}
	
	public InputStream getInputStream()
	{
		return inputStream;
	}
	
	public int getTimeoutMillis()
	{
		return timeoutMillis;
	}
}
