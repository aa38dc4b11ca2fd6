/*
 * Carries a request ID and a result, which is either a return value or a thrown exception; the
 * request processor fills one for binary replies and writes it whole to the object stream.
 */
package com.cisco.nm.xms.ctm.common;

import java.io.Serializable;

public class CTMResponse implements Serializable
{
	private String requestID	= null;
	private Object result		= null;

	public CTMResponse() 
	{
		return;
	}

	public CTMResponse(String id, Object result)
	{
		this.requestID		= id;
		this.result			= result;
	}

	public void setRequestID( String requestID )    
	{ 
		this.requestID = requestID;   
	}

	public String getRequestID() 
	{   
		return requestID;   
	}

	public void setResult(Object result)    
	{   
		this.result = result;   
	}

	public Object getResult() 
	{   
		return result;   
	}
}
