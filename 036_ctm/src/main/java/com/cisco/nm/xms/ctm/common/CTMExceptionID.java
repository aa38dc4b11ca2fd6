/*
 * Lists the integer codes of the CTM error model: negative values from -1 to -24 name kinds of
 * failure, -61 marks an exception raised on the server, and -101 to -103 describe how far an
 * invocation got. The values match the same-named constants on CTMException, whose id and
 * invocation-status fields hold such codes.
 */
package com.cisco.nm.xms.ctm.common;

public class CTMExceptionID {

  public static final int UNKNOWN_EXCEPTION = -1; 
  public static final int DUPLICATE_URN = -2;     
  public static final int URN_NOT_FOUND = -3;  
  public static final int ERR_IN_OBJECT_CREATION = -4; 
  public static final int ERR_IN_INVOCATION = -5;     
  public static final int ERR_IN_CLIENT_CREATION = -6;      
  public static final int ERR_IN_CTM_SERVER_STARTUP = -7;    
  public static final int ERR_IN_REGISTRY = -8;             
  public static final int REQ_ID_INVALID = -9;              
  public static final int UNAUTHORISED_ACCESS = -10;        
  public static final int USER_NOT_AUTHENTICATED = -11;     
  public static final int ENCODING_STYLE_NOT_SUPPORTED = -12;
  public static final int ERR_IN_SOAP_MARSHAL_METHOD_ARGS = -13;
  public static final int ERR_IN_SOAP_UNMARSHAL_METHOD_ARGS = -14;
  public static final int ERR_IN_SOAP_MARSHAL_RESULT = -15;
  public static final int ERR_IN_SOAP_UNMARSHAL_RESULT = -16;
  public static final int ERR_IN_SOAP_SERIALIZER_REGISTER = -17;
  public static final int ERR_IN_SOAP_SERIALIZER_UNREGISTER= -18;
  public static final int ERR_IN_CONNECTING_TO_SERVER  = -19;
  public static final int ERR_IN_WRITING_REQUEST = -20;
  public static final int ERR_IN_READING_REQUEST= -21;
  public static final int ERR_IN_WRITING_RESPONSE= -22;
  public static final int ERR_IN_READING_RESPONSE = -23;
  public static final int ERR_IN_RELEASING_CONNECTION = -24;
  /**
   * The only code here with no same-named constant on CTMException.
   */
  public static final int SERVER_EXCEPTION = -61;
  /**
   * These three mirror the invocation-status constants that CTMException keeps in its separate
   * invocationStatus field.
   */
  public static final int UNKNOWN_INVOCATION_STATUS = -101;
  public static final int BEFORE_INVOCATION =  -102;
  public static final int AFTER_INVOCATION = -103;
    
}
