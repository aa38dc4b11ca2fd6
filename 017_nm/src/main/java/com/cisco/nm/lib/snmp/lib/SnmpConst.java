package com.cisco.nm.lib.snmp.lib;

/**
 * Constants and other public static members.
 */
public final class SnmpConst {

    /**
     * A missing class becomes NoClassDefFoundError so this can run in a static initializer.
     */
    static Class classForName(String type) {
	try {
	    return Class.forName(type);
	} catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
	}
    } 
    public static final Class _Class = classForName("com.cisco.nm.lib.snmp.lib.SnmpConst");

    /**
     * defaultSnmpRequestPktSize is set to 2048 bytes.
     */
    public static int defaultSnmpRequestPktSize     = 2048;
    /**
     * These defaults are public and non-final, so a change affects every later user in the same
     * JVM.
     */
    public static int MAX_BULKWALK_REPETITION_HINT  = 20;
    /**
     * defaultSnmpResponsePktSize is set to 8192 bytes.
     */
    public static int defaultSnmpResponsePktSize    = 8192;
    public static int MAX_VARBIND_LIMIT		    = 25;
    /**
     * defaultMaxRetries is set to 2.
     */
    public static int defaultMaxRetries             = 2;
    /**
     * defaultTimeoutInSecs is set to 3.
     */
    public static int defaultTimeoutInSecs          = 3;

    /**
     * defaultRetryPolicy is set to ExpRetryPolicy.
     */
    public static RetryPolicyIf defaultRetryPolicy  = ExpRetryPolicy.Instance();

    /**
     * Constant indicating that SnmpVarbind operation allows 
     * multiple outstanding requests.
     */
    public static final int optAllowMultiplexing        = 0x0001;

    public static final int optFixPduOnError            = 0x0002;
    /**
     * Constant indicating SnmpVarbind operation handles TooBigError response.
     */
    public static final int optHandleTooBigError        = 0x0004;
    /**
     * Option bit indicating that the agent loop check should be performed.
     */
    public static final int optDetectAgentLoop          = 0x0008;
    public static final int optGetSysUpTimeAlso         = 0x0010;
    /**
     * Constant indicating that SnmpBulkGet is allowed as GetNext(Walk). 
     */
    public static final int optEnableGetBulk            = 0x0020;

    /**
     * Not part of DefaultOptionBits and must be set explicitly. DefaultOptionBits ORs the six
     * lower bits: 0x0001|0x0002|0x0004|0x0008|0x0010|0x0020 = 0x003F.
     */
    public static final int optDetectAgentLoopWithVal   = 0x0040;

    /**
     * Constant indicating that every SnmpVarbind operation has 
     * optAllowMultiplexing, optFixPduOnError, optHandleTooBigError,
     * optDetectAgentLoop, optGetSysUpTimeAlso and optEnableGetBulk by default.
     */
    public static int DefaultOptionBits = (optAllowMultiplexing   | 
					   optFixPduOnError       |
					   optDetectAgentLoop     | 
					   optHandleTooBigError   |
					   optEnableGetBulk       |
					   optGetSysUpTimeAlso);

    /**
     * Variable indicating that a SnmpRequest is in one of the states.
     */
    public static final int REQ_SENT                    = 1;

    /**
     * Variable indicating that a SnmpRequest is in one of the state.
     */
    public static final int REQ_TIMEOUT                 = 2;

    /**
     * Variable indicating that a SnmpRequest is in one of the state.
     */
    public static final int RSP_RECVD                   = 3;

    /**
     * Variable indicating that a SnmpRequest is in one of the state.
     * REQ_MULTIPLEX
     */    
    public static final int REQ_MULTIPLEX               = 4;

    /**
     * Variable indicating that a SnmpRequest is in one of the state.
     * REQ_MULTIPLEX_REQ_CNT
     */
    public static final int REQ_MULTIPLEX_REQ_CNT       = 5;

    /**
     * Variable indicating that a SnmpRequest is in one of the state.
     * REQ_RETRIED
     */
    public static final int REQ_RETRIED                 = 6;

    /** 
     * Snmpv3 related  
     */

    /**
     *  Length of the engineID.
     */
    public static int engineIDLength                    = 32;


    /**
     * Minimum length of the engineID.
     */
    public static int engineIDMinLength			= 5;
    /**
     * SnmpV3 Related.
     * sender must set either of the following bits in the msgFlags
     * to indicate the security methods being used or unused.
     */
    public static final int snmpUsmAuthFlag		= 0x01;
    /**
     * Flag bits combine: authentication plus privacy gives 0x03.
     */
    public static final int snmpUsmPrivFlag		= 0x02;
    public static final int snmpUsmReportFlag		= 0x04;
    /**
     * Time Window.
     */
    public static int defaultSnmpUsmTimeWindow		= 150;

    /**
     * Miscellaneous
     */
    public static final int snmpSecond                  = 1000;
}
