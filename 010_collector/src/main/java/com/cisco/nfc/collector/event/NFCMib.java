package com.cisco.nfc.collector.event;

import org.snmp4j.smi.OID;

/**
 * NFCMib is used to store OID's for a System Alert event, and Threshold Alert event.
 * These events are used for various messaging between components running in separate
 * address spaces. NFCMib is used to represent those events using v2 or v3 SNMP
 * traps or notifications.
 * 
 *
 */
public final class NFCMib {

    /**
     * Every OID shares the prefix 1.3.6.1.4.1.9.9.9999. Values under .2 are trap identifiers;
     * values under .1 are varbind identifiers.
     */
    public static final OID nfcSystemAlert;
    static {
        // Sent as the trap OID by every system event in this package.
        nfcSystemAlert = new OID( new int[] { 1,3,6,1,4,1,9,9,9999,2,2 } );
    }
    
    public static final OID nfcThresholdAlert;
    static {
        // The threshold trap; no event in this package sends it.
        nfcThresholdAlert = new OID( new int[] { 1,3,6,1,4,1,9,9,9999,2,1 } );
    }
    
    public static final OID nfcHostName;
    static {
        nfcHostName = new OID( new int[] { 1,3,6,1,4,1,9,9,9999,1,1 } );
    }
    
    public static final OID nfcComponent;
    static {
        nfcComponent = new OID( new int[] { 1,3,6,1,4,1,9,9,9999,1,4 } );
    }
    
    public static final OID nfcEventType;
    static {
        nfcEventType = new OID( new int[] { 1,3,6,1,4,1,9,9,9999,1,5 } );
    }
    
    public static final OID nfcTimeStamp;
    static {
        nfcTimeStamp = new OID( new int[] { 1,3,6,1,4,1,9,9,9999,1,6 } );
    }
    
    public static final OID nfcSeverity;
    static {
        nfcSeverity = new OID( new int[] { 1,3,6,1,4,1,9,9,9999,1,7 } );
    }
        
    public static final OID nfcThresholdAttr;
    static {
        nfcThresholdAttr = new OID( new int[] { 1,3,6,1,4,1,9,9,9999,1,8 } );
    }

    public static final OID nfcThresholdValue;
    static {
        nfcThresholdValue = new OID( new int[] { 1,3,6,1,4,1,9,9,9999,1,9 } );
    }
    
    public static final OID nfcThresholdStatus;
    static {
        nfcThresholdStatus = new OID( new int[] { 1,3,6,1,4,1,9,9,9999,1,10 } );
    }
    
    public static final OID nfcThresholdValueConfigured;
    static {
        nfcThresholdValueConfigured = new OID( new int[] { 1,3,6,1,4,1,9,9,9999,1,11 } );
    }
    
    public static final OID nfcReasonDesc;
    static {
        // The last arc under .1 is 12. There are no arcs 2 and 3, so the numbering is not
        // contiguous.
        nfcReasonDesc = new OID( new int[] { 1,3,6,1,4,1,9,9,9999,1,12 } );
    }
}
