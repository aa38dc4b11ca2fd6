package com.cisco.nm.pal.cli.transport.ssh1;

import java.io.Serializable;
import java.net.ProtocolException;

/**
 * In case of an error during protocol operations this object is instantiated with an error code, description, and/or optional debug log.
 * Typically used exceptions in the Layer 1 implementations.
 *
 */
public class ProtocolProviderException extends ProtocolException implements Serializable
{

	/**
	 * Default Serial Version UID
	 */
	private static final long serialVersionUID = 1L;

	/**
	 *  Some protocol dependent error code identifying a cause of exception in a particular protocol implementation (SSH, Telnet, etc)
	 */
	private int errorCode = 0;
	/**
	 * Short error message reported from Layer 1 objects
	 */
	private String errorMessage = null;
	/**
	 *  Optional debug log or debug info
	 */
	private String debugLog = null;
	
	/**
	 * Constructs an ProtocolProviderException with error code and related error message
	 * @param errCode Error code
	 * @param errMsg Short description of an error
	 */
	public ProtocolProviderException( int errCode, String errMsg) 
	{
		super( errMsg );
		this.errorCode = errCode;
		this.errorMessage = errMsg;
	}

	/**
	 * Constructs an ProtocolProviderException with error cod, related error message and some additional protocol specific debug log related informaiton
	 * @param errCode Error code
	 * @param errMsg Short description of an error
	 * @param dbgLog  Additional log info 
	 */
	public ProtocolProviderException( int errCode, String errMsg, String dbgLog) 
	{
		super( errMsg );
		this.errorCode = errCode;
		this.errorMessage = errMsg;
		this.debugLog = dbgLog;
	}
	
	/**
	 * Constructs an ProtocolProviderException with error cod
	 * @param errCode Error code
	 */
	public ProtocolProviderException( int errCode )
	{		
		super("Error Message not set" );
		this.errorMessage = new String("Error Message not set");
		this.errorCode = errCode;
	}
	
	/**
	 * returns the error code set during the exception
	 * @return Layer 1 dependent error code
	 */
	public int getErrorCode()
	{
		return this.errorCode;
	}
	
	/**
	 * Set the errors message
	 * @param errMsg
	 *
	 */
	public void setErrorMessage ( String errMsg )
	{
		this.errorMessage = errMsg;
	}
	
	/**
	 * Returns the error message set during the exception
	 * @return String Error message set for the exception
	 */
	public String getErrorMessage()
	{
		return this.errorMessage;
	}
	
	/**
	 * Set the debug log returned with this exception
	 * @param dbgLog Additional debug log 
	 * 
	 */
	public void setDebugLog ( String dbgLog )
	{
		this.debugLog = dbgLog;
	}
	
	/**
	 * Returns any debug log set for this exception object
	 * @return String Debug log set for this exception
	 */
	public String getDebugLog()
	{
		return this.debugLog;
	}
	
	/**
	 * Return the state of this object in a string
	 * @return  String 
	 */
	@Override
	public String toString()
	{
		StringBuffer objState = new StringBuffer();
		objState.append( " (Err Code:" + this.errorCode + ")");
		if ( this.errorMessage != null)
			objState.append(" Error Message: " + this.errorMessage );
		else
			objState.append(" Error Message: <Not Set>" );
		
		if ( this.debugLog != null)
				objState.append(" Debug Log:" + this.debugLog );
		
		return  objState.toString();
	}	
}
