package com.cisco.nm.xms.ctm.common;

import java.util.Hashtable;

/**
 *   This class represents the exception to be  thrown from CTM Core to CTM client
 *
 */

public class CTMException extends RuntimeException
{
    /**
     *  unknown  CTM exception
     **/
    public static final int UNKNOWN_EXCEPTION = -1;
    /**
     *  URN Already Exists in System Registry
     **/
    public static final int DUPLICATE_URN = -2;
    /**
     *     URN does not exist in System Registry
     **/
    public static final int URN_NOT_FOUND = -3;
    /**
     *     Error in Object Creation
     **/
    public static final int ERR_IN_OBJECT_CREATION = -4;
    /**
     *     Error in  Invocation to Method
     **/
    public static final int ERR_IN_INVOCATION = -5;
    /**
     *     Error in client creation.
     **/
    public static final int ERR_IN_CLIENT_CREATION = -6;
    /**
     *     Error in to start/initialize  CTM server.
     **/
    public static final int ERR_IN_CTM_SERVER_STARTUP = -7;
    /**
     *     Error with CTM Registry
     **/
    public static final int ERR_IN_REGISTRY = -8;
    /**
     *     Error invalid Request ID.
     **/
    public static final int REQ_ID_INVALID = -9;
    /**
     *     Error unauthorised Access
     **/
    public static final int UNAUTHORISED_ACCESS = -10;
    /**
     *     Error unauthenticated user.
     **/
    public static final int USER_NOT_AUTHENTICATED = -11;
    /**
     *     Error Encoding Style not supported
     **/
    public static final int ENCODING_STYLE_NOT_SUPPORTED = -12;
    /**
     *     Error marshalling method arguments in SOAP.
     **/
    public static final int ERR_IN_SOAP_MARSHAL_METHOD_ARGS = -13;
    /**
     *     Error unmarshalling method arguments in SOAP.
     **/
    public static final int ERR_IN_SOAP_UNMARSHAL_METHOD_ARGS = -14;
    /**
     *     Error marshalling result in SOAP.
     **/
    public static final int ERR_IN_SOAP_MARSHAL_RESULT = -15;
    /**
     *     Error unmarshalling result in SOAP.
     **/
    public static final int ERR_IN_SOAP_UNMARSHAL_RESULT = -16;
    /**
     *     Error registering serializer used in SOAP 
     **/
    public static final int ERR_IN_SOAP_SERIALIZER_REGISTER = -17;
    /**
     *     Error unregistering serializer used in SOAP 
     **/
    public static final int ERR_IN_SOAP_SERIALIZER_UNREGISTER= -18;
    /**
     *     Error in connecting to Server
     **/
    public static final int ERR_IN_CONNECTING_TO_SERVER  = -19;
    /**
     *     Error in Writing Request to Server
     **/
    public static final int ERR_IN_WRITING_REQUEST = -20;
    /**
     *     Error in Reading Request
     **/
    public static final int ERR_IN_READING_REQUEST= -21;
    /**
     *     Error in Writing Response to Client.
     **/
    public static final int ERR_IN_WRITING_RESPONSE= -22;
    /**
     *     Error in Reading Response At  Client.
     **/
    public static final int ERR_IN_READING_RESPONSE = -23;
    /**
     *     Error in Releasing Connection To Server
     **/
    public static final int ERR_IN_RELEASING_CONNECTION = -24;


    /**
     * The wrapped cause is kept only here and is never passed to the superclass, so it is read
     * through getException, not getCause.
     */
    public Throwable detail;
    /**
     * One of the negative codes above, -1 to -24. Stays 0 when a constructor without an id is used
     * and setID is never called.
     */
    private int id;


    /**
     * The HTTP status and message are filled only through their setters. They are 0 and null
     * otherwise.
     */
    private int errorCode;
    private String errorMessage = null;
      /**
       * Each instance starts with its own empty table. setHttpErrorHash replaces it with whatever
       * is passed, null included.
       */
      private Hashtable httpErrorHash = new Hashtable();

    /**
     *   Unknown InvocationStaus
     **/
    public static final int UNKNOWN_INVOCATION_STATUS = -101;

    /**
     *   Before Method Invocation
     **/
    public static final int BEFORE_INVOCATION  = -102;

    /**
     *   After Method Invocation
     **/
    public static final int AFTER_INVOCATION = -103;


    /**
     * Meant to hold UNKNOWN_INVOCATION_STATUS, BEFORE_INVOCATION or AFTER_INVOCATION. These codes,
     * -101 to -103, never clash with the exception ids. It is 0 unless a constructor or the setter
     * gives it a value.
     */
    private int invocationStatus;

    /**
     *  construct initialized CTMException object
     *
     **/
    public  CTMException()
    {
    }

    /**
     *  construct initialized CTMException object
     *  @param  iExceptionId
     *
     **/
    public  CTMException(int iExceptionId)
    {
        id = iExceptionId;
    }

    /**
     * constructs an instance of Exception with the specified detail message s
     *  @param iExceptionId
     *  @param s
     **/
    public CTMException(int iExceptionId,String s)
    {
         super(s);
         id = iExceptionId;
    }

    /**
     *  construct initialized CTMException object
     *  @param s
     *
     **/
    public CTMException(String s)
    {
        super(s);
    }

    /**
     * constructs an instance of Exception with the specified detail message s
     * and embeded exception ex
     *  @param s
     *  @param ex
     **/
    public CTMException(String s,Throwable ex)
    {
         super(s);
         detail = ex;
    }

    /**
     * constructs an instance of Exception with the specified detail message s
     * and embeded exception ex
     *  @param iExceptionId
     *  @param s
     *  @param ex
     **/
    public CTMException(int iExceptionId,String s,Throwable ex)
    {
         super(s);
         id = iExceptionId;
         detail = ex;

    }

    /**
     * constructs an instance of Exception with the specified exception
     * ex
     *  @param iExceptionId
     *  @param ex
     **/
    public CTMException(int iExceptionId,Throwable ex)
    {
         // No message is passed to super here, so getMessage returns null even when ex has one.
         id = iExceptionId;
         detail = ex;
    }

    /**
     * constructs an instance of Exception with the specified detail message s
     * and embeded exception ex. Also inislialise Invocation status
     *  @param iExceptionId
     *  @param iInvStatus
     *  @param s
     *  @param ex
     **/
    public CTMException(int iExceptionId,int iInvStatus,String s,Throwable ex)
    {
         super(s);
         id = iExceptionId;
         invocationStatus = iInvStatus;
         detail = ex;
    }

    /**
     * constructs an instance of Exception with the specified detail exception
     * ex. Also inislialise Invocation status
     *  @param iExceptionId
     *  @param iInvStatus
     *  @param ex
     **/
    public CTMException(int iExceptionId,int iInvStatus,Throwable ex)
    {
         id = iExceptionId;
         invocationStatus = iInvStatus;
         detail = ex;
    }

    /**
     * constructs an instance of Exception with the specified detail message s
     * Also inislialise Invocation status
     *  @param iExceptionId
     *  @param iInvStatus
     *  @param s
     **/
    public CTMException(int iExceptionId,int iInvStatus, String s)
    {
          // Same as the four-argument form with no cause.
          this(iExceptionId,iInvStatus,s,null);
    }

    /**
     * Retrieves the exception ID.
     **/
    public int getID()
    {
        return(id);
    }


        /**
         * Set the exception ID
         **/
    public void setID(int iExceptionId)
    {
        id = iExceptionId;
    }

            /**
         * returns the invocation status
         **/
    public int getInvocationStatus()
    {
        return(invocationStatus);
    }

    /**
     * Set the invocation status
     **/
    public void setInvocationStatus(int iInvStatus)
    {
        invocationStatus = iInvStatus;
    }

    /**
         * Return the embeded exception.
         **/
        public  Throwable getException()
        {
            return(detail);
        }

    /**
         * Set the embeded exception.
         **/
        public  void setException(Throwable ex)
        {
              detail = ex;
         }
    
    public void setHttpResponseMessage(String errorMsg) {
    	errorMessage = errorMsg;
    }
    public String getHttpResponseMessage(){
		return errorMessage;
   	
    }
    public void setHttpResponseCode(int error) {
		errorCode = error;
    }
    
    public int getHttpResponseCode() {
		return errorCode;
    }
    
    public void setHttpErrorHash(Hashtable ht){
    	this.httpErrorHash=ht;
    }

   	public Hashtable getHttpErrorHash() {
		return httpErrorHash;
   	}

    	/**
         * Returns the exception message.
         **/
    
    public String getMessage()
    {
       // Returns only the constructor's message. The message of detail is not included.
       return (super.getMessage());
    }

    
 
}
