/*
 * Serializable description of one remote call: a request ID, the URN naming the target, the method
 * name and its argument array. With the no-argument constructor every field starts null and is
 * filled through setters. The array is stored as passed, not copied, so later changes by the
 * caller show through.
 */
package com.cisco.nm.xms.ctm.common;

import java.io.Serializable;

public class CTMRequest implements Serializable {

	private String requestID = null;
	private String urn = null;
	private String methodName = null;
	private Object[] parameters = null;
	

	/*
	*Constructor
	*/	
	public CTMRequest(){
	}
	
	public CTMRequest(String reqID,String urn,String methodName,Object[] parameters){
		this.requestID = reqID;
		this.urn = urn;
		this.methodName = methodName;
		this.parameters = parameters;
	}
	
	public void setRequestID(String reqID){
		this.requestID = reqID;
	}
	
	public String getRequestID(){
		return this.requestID;
	}
	
	public void setUrn(String urn){
		this.urn = urn;
	}
	
	public String getUrn(){
		return this.urn;
	}
	
	public void setMethodName(String methodName){
		this.methodName = methodName;
	}
	
	public String getMethodName(){
		return this.methodName;
	}
	
	public void setParameters(Object[] parameters){
		this.parameters = parameters;
	}
	
	public Object[] getParameters(){
		return this.parameters;
	}
	
	public String toString(){
		return "requestID:"+this.requestID+"URN:"+urn+"methodname:"+methodName;
	}
	
	
}
