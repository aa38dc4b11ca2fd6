package com.cisco.nm.xms.ctm.common;

/**
 * 
 * Java Object that contains the
 * URN, method name and parameters.
 * in both a SOAP and a CORBA request.
 * 
 */
public class RPCData {

	public Object [] objParameters;
	public String methodName=null;
	public String urn=null;
	
	/**
	 * A null array is stored as an empty one, so getParameters returns non-null after this call;
	 * before any call it returns null.
	 */
	public void setParameters(Object [] inObject) {
		if (inObject != null) {
			// The array is copied, so later changes to the caller's array do not reach this
			// object; the elements themselves are shared.
			objParameters = new Object[inObject.length];
			for (int i = 0; i < inObject.length; i++) {
				objParameters[i] = inObject[i];
			}
		} else {
			objParameters = new Object[0];
		}
	}

	public void setName(String name) {
		methodName=name;
	}

	public void seturn(String urnName){
		urn=urnName;
	}

	public Object [] getParameters() {
		return objParameters;
	}

	public String getName() {
		return methodName;
	}
	
	public String geturn() {
		return urn;
	}
	
}
