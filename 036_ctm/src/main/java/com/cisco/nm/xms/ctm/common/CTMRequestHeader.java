/*
 * Serializable header that travels with a CTM request, carrying the encoding style, a flag asking
 * to close the connection, a flag saying whether an object registry is needed, and the request ID.
 */
package com.cisco.nm.xms.ctm.common;

import java.io.Serializable;

/**
 * CTMRequestHeader is used for sending the request header.
 */
public class CTMRequestHeader implements Serializable {

	/**
	 * Stays CTM_BINARY unless the one-argument constructor or the setter changes it.
	 */
	private int encodingStyle =CTMConstants.CTM_BINARY;
    private boolean closeconnection = false;
	private boolean objectRegistryRequired = false;
    String requestID;

	

	/*
	*Constructor
	*/	
	public CTMRequestHeader(){
	}
	
	public CTMRequestHeader(int encodingStyle){
		this.encodingStyle = encodingStyle;
	}
	
    	/*
        *Constructor
        */ 
    	public CTMRequestHeader(boolean isclose, String id){
        	// This form keeps binary encoding and no registry requirement, setting only the close
        	// flag and the request ID.
        	this.closeconnection = isclose;
        	this.requestID = id;
    	}

	
	public void setEncodingStyle(int encodingStyle){
		this.encodingStyle = encodingStyle;
	}
	
	public int getEncodingStyle(){
		return this.encodingStyle;
	}

    public void setCloseConnection(boolean isclose){
        this.closeconnection = isclose;
    }

    public boolean getCloseConnection(){
        return this.closeconnection;
    }

    public void setRequestID(String id){
        this.requestID = id;
    }

    public String getRequestID(){
        return this.requestID;
    }

    public void setObjectRegistryRequired(boolean isObjectRegistryRequired){
    	this.objectRegistryRequired = isObjectRegistryRequired;
    }
    public boolean getObjectRegistryRequired(){
    	return this.objectRegistryRequired;
    }	
	
}
