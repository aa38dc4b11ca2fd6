/*
 * Carries a numeric error code, a criticality level from FATAL (1) to DEBUG (5), and a detail
 * text, and getMessage and toString both render them as code:detail.
 */
package com.cisco.nm.xms.xdi.lib;

public class SwimException extends Exception{
	private long errorCode;
	private String errorDetail;
	private short criticality;
	public static final short FATAL=1;
	public static final short ERROR=2;
	public static final short WARNING=3;
	public static final short INFO=4;
	public static final short DEBUG=5;

	public SwimException(long errorCode,short criticality,String detail){
		this.errorCode=errorCode;
		this.criticality=criticality;
		this.errorDetail =detail;
	}

	public SwimException(long errorCode,short criticality){
		this.errorCode=errorCode;
		this.criticality=criticality;
	}
	/**
	 * Criticality defaults to ERROR while the detail stays null, so the message reads like
	 * 42:null.
	 */
	public SwimException(long errorCode){
		this.errorCode=errorCode;
		this.criticality=ERROR;
	}
	/**
	 * Only the detail is set, so the code and criticality stay 0 and the message reads like
	 * 0:text.
	 */
	public SwimException(String errorInfo){
		this.errorDetail=errorInfo;
	}

	public String toString(){
		String retVal=errorCode+":"+errorDetail ;
		return retVal;
	}
	public long getErrorCode(){
		return errorCode;
	}
	public String getErrorDetail(){
		return errorDetail;
	}
	public short  getCriticalityOfError(){
		return criticality;
	}
    public String getMessage(){
            String retVal=errorCode+":"+errorDetail ;
            return retVal;
    }
}
