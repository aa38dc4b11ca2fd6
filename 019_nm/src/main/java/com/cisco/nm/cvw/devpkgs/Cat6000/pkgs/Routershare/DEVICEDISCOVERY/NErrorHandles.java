package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DEVICEDISCOVERY;

import java.io.Serializable;

/**
 * 
 * This is a public class that holds all the error codes for
 * various components in this package
 *
 */
public class NErrorHandles implements Serializable
{
    
    /* SNMP CUM FILL STATISTICS ERROR CODES */
    /** An int : An Constant : ERROR CODE for SNMP Walk SUCCESS */
    public static final int _iSNMPWalkSuccess = 0;
    /** An int : An Constant : ERROR CODE for Response Table Null */
    public static final int _iSNMPWalkZeroColSize = 1;
    /** An int : An Constant : ERROR CODE for Response TimeOut */
    public static final int _iSNMPWalkTimeOut = 2;
    /** An int : An Constant : ERROR CODE for Response General Error */
    public static final int _iSNMPWalkResponseError = 3;
    /** An int : An Constant : ERROR CODE for SNMP Exception */
    public static final int _iSNMPException = 4;
    /** An int : An Constant : ERROR CODE for General Unknown Exception */
    public static final int _iGeneralException = 5;
    
    /* STRING MESSAGE ARRAYS FOR THE ERROR CODES */
    /** An String [] Standard Messages for the supported Error Codes */
    public static final String [] _sErrorMesg = { "SNMP Walk : Success",					    
					    "SNMP Walk : Response Null",
					    "SNMP Walk : Request TimeOut",
					    "SNMP Walk : Response Error",
					    "SNMP Exception",
					    "General Exception" };
	
    /* INITIALLISATION STATISTICS ERROR CODES */
    /** An Integer : Initialization Success Code */
    public static final int SUCCESS = 0;
    /** An Integer : Initialization No Success Code */
    public static final int EXCEPTION = 1;
    /** An Integer : Initialization Snmp Exception Code */
    public static final int SNMP_EXCEPTION = 2;
}
