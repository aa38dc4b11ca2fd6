/*
 * Describes the LAPB management MIB module to the mib service as a tree of objects. It holds four
 * tables (administrative settings, operational values, flow statistics and XID parameters) and a
 * group of three protocol version identifiers. The constructor records the module name, its
 * import, its outside reference, the object count and the index layout. createObjs adds the
 * objects in a fixed order, and each later object names its parent by the 0-based position of that
 * parent in this order. Column types are held in shared static constants, so the admin and oper
 * tables reuse the same range and enumeration instances.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.INTEGER;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

public class RFC1381_MIB extends Mib {
    /*
     *  Constructs the mib
     */
	public RFC1381_MIB() {
		_name = "RFC1381-MIB";      
		_sourcename = "/users/mibuser/engine/mibs/v2/RFC1381-MIB.my";
		// Single imported module whose definitions this one relies on.
		_usedMibs = new String[] {
			"RFC1213-MIB"
		};
		// Outside name the root lapb object hangs from; the root is created with parent -1 rather
		// than a local position.
		_extObjRefs = new String[] {
		        "transmission"
		};
        	// Must equal the number of objects createObjs adds: 1 root, 4 tables, 4 entries, 14 +
        	// 14 + 11 + 7 = 46 columns, and the version group with its 3 children, giving 59.
        	_numberOfObjs = 59;
		// Each row holds an entry's creation position followed by the columns right after it; for
		// example, 34 is lapbFlowEntry and 35 is lapbFlowIfIndex.
		_objIdxs = new short[][] {
			{2,3},
			{18,19},
			{34,35},
			{47,48}
		};
	}

	/**
	 * Lower bound 1, used by the first column of every table.
	 */
	private static final SnmpType positiveIntegerType = new INTEGER(new Range[] {
		new Range(1, Integer.MAX_VALUE)
	});
	/**
	 * Shared by the admin and oper station type columns so both use the same three values.
	 */
	private static final SnmpType stationTypeEnum = new ENUMERATED( new Object[]{new Integer(1), "dte", new Integer(2), "dce", new Integer(3), "dxe"});
	/**
	 * Shared by the admin and oper control field columns.
	 */
	private static final SnmpType controlFieldEnum = new ENUMERATED( new Object[]{new Integer(1), "modulo8", new Integer(2), "modulo128"});
	/**
	 * Zero-based range used for the frame size and timer columns in both tables.
	 */
	private static final SnmpType nonNegativeIntegerType = new INTEGER(new Range[] {
		new Range(0, Integer.MAX_VALUE)
	});
	/**
	 * Range 1 to 127, used by the transmit and receive window columns of both tables.
	 */
	private static final SnmpType windowSizeType = new INTEGER(new Range[] {
		new Range(1, 127)
	});
	/**
	 * Range 0 to 65535, used by both retransmit count columns.
	 */
	private static final SnmpType retryCountType = new INTEGER(new Range[] {
		new Range(0, 65535)
	});
	private static final SnmpType objectIdentifierType = SnmpType.OBJECT_IDENTIFIER;
	private static final SnmpType counterType = SnmpType.Counter;
	/**
	 * Sized octet string types, each shared by every column of that size: the two FRMR columns use
	 * the 7 type, the XID received and user data columns use the 8206 type, and the XID
	 * address-style columns use the 255 type.
	 */
	private static final SnmpType octetString7Type = new OCTET_STRING(7);
	private static final SnmpType octetString8206Type = new OCTET_STRING(8206);
	private static final SnmpType octetString255Type = new OCTET_STRING(255);
 	private static final SnmpType endMarker = null; 

    /** 
     *  Creates the Objects and adds to MibObjects.
     */
	protected void createObjs() {
		// Position 0; 16 is its number under the outside parent.
		oObj("lapb",-1,16,(byte)1);
                // Position 1 under the root at 0.
                oObj("lapbAdmnTable",0,1,(byte)1);
                        // Position 2, the parent of the 14 admin columns at positions 3 to 16.
                        iObj("lapbAdmnEntry",1,1,(byte)1);
                                // Position 3, listed after entry 2 in _objIdxs.
                                tObj("lapbAdmnIndex",
					     2,
					     1,
					     (byte)2,
					     positiveIntegerType
				);
                                tObj("lapbAdmnStationType",
					     2,
					     2,
					     (byte)3,
					     stationTypeEnum
                                );
                                tObj("lapbAdmnControlField",
					     2,
					     3,
					     (byte)3,
					     controlFieldEnum
                                );
                                tObj("lapbAdmnTransmitN1FrameSize",
					     2,
					     4,
					     (byte)3,
					     nonNegativeIntegerType
                                );
                                tObj("lapbAdmnReceiveN1FrameSize",
					     2,
					     5,
					     (byte)3,
					     nonNegativeIntegerType
                                );
                                tObj("lapbAdmnTransmitKWindowSize",
					     2,
					     6,
					     (byte)3,
					     windowSizeType
                                );
                                tObj("lapbAdmnReceiveKWindowSize",
					     2,
					     7,
					     (byte)3,
					     windowSizeType
                                );
                                tObj("lapbAdmnN2RxmitCount",
					     2,
					     8,
					     (byte)3,
					     retryCountType
                                );
                                tObj("lapbAdmnT1AckTimer",
					     2,
					     9,
					     (byte)3,
					     nonNegativeIntegerType
                                );
                                tObj("lapbAdmnT2AckDelayTimer",
					     2,
					     10,
					     (byte)3,
					     nonNegativeIntegerType
                                );
                                tObj("lapbAdmnT3DisconnectTimer",
					     2,
					     11,
					     (byte)3,
					     nonNegativeIntegerType
                                );
                                tObj("lapbAdmnT4IdleTimer",
					     2,
					     12,
					     (byte)3,
					     nonNegativeIntegerType
                                );
                                // The labels repeat in the next column, but each column builds its
                                // own enumeration, so values can differ: "other" is 5 here and 3
                                // there.
                                tObj("lapbAdmnActionInitiate",
					     2,
					     13,
					     (byte)3,
					     new ENUMERATED( new Object[] {
						     new Integer(1), "sendSABM",
						     new Integer(2), "sendDISC",
						     new Integer(3), "sendDM",
						     new Integer(4), "none",
						     new Integer(5), "other"
					     })
                                );
                                tObj("lapbAdmnActionRecvDM",
					     2,
					     14,
					     (byte)3,
					     new ENUMERATED( new Object[] {
						     new Integer(1), "sendSABM",
						     new Integer(2), "sendDISC",
						     new Integer(3), "other"
					     })
                                );
                // Position 17, right after the last admin column at 16.
                oObj("lapbOperTable",0,2,(byte)1);
                        // Position 18, the parent of oper columns 19 to 32.
                        iObj("lapbOperEntry",17,1,(byte)1);
                                tObj("lapbOperIndex",
					     18,
					     1,
					     (byte)2,
					     positiveIntegerType
				);
                                // This overload adds a short string after the name; the other oper
                                // columns omit it.
                                tObj("lapbOperStationType",
					     "Oper Station Type",
					     18,
					     2,
					     (byte)2,
					     stationTypeEnum
				);
                                tObj("lapbOperControlField",
					     18,
					     3,
					     (byte)2,
					     controlFieldEnum
				);
                                tObj("lapbOperTransmitN1FrameSize",
					     18,
					     4,
					     (byte)2,
					     nonNegativeIntegerType
				);
                                tObj("lapbOperReceiveN1FrameSize",
					     18,
					     5,
					     (byte)2,
					     nonNegativeIntegerType
				);
                                
                                tObj("lapbOperTransmitKWindowSize",
					     18,
					     6,
					     (byte)2,
					     windowSizeType
				);
                                
                                tObj("lapbOperReceiveKWindowSize",
					     18,
					     7,
					     (byte)2,
					     windowSizeType
				);
                                tObj("lapbOperN2RxmitCount",
					     18,
					     8,
					     (byte)2,
					     retryCountType
				);
                                tObj("lapbOperT1AckTimer",
					     18,
					     9,
					     (byte)2,
					     nonNegativeIntegerType
				);
                                tObj("lapbOperT2AckDelayTimer",
					     18,
					     10,
					     (byte)2,
					     nonNegativeIntegerType
				);
                                tObj("lapbOperT3DisconnectTimer",
					     18,
					     11,
					     (byte)2,
					     nonNegativeIntegerType
				);
                                tObj("lapbOperT4IdleTimer",
					     18,
					     12,
					     (byte)3,
					     nonNegativeIntegerType
				);
                                // Object identifier columns take the shared OBJECT_IDENTIFIER type
                                // rather than a ranged one.
                                tObj("lapbOperPortId",
					     "Oper Port OID",
					     18,
					     13,
					     (byte)2,
					     objectIdentifierType
				);
                                tObj("lapbOperProtocolVersionId",
					     "LAPB Protocol Ver",
					     18,
					     14,
					     (byte)2,
					     objectIdentifierType
				);
                // Position 33; its entry at 34 holds the 11 flow columns at positions 35 to 45.
                oObj("lapbFlowTable",0,3,(byte)1);
                        iObj("lapbFlowEntry",33,1,(byte)1);
                                tObj("lapbFlowIfIndex",
					     34,
					     1,
					     (byte)2,
					     positiveIntegerType
				);
                                tObj("lapbFlowStateChanges",
					     "LAPB State Changes",
					     34,
					     2,
					     (byte)2,
					     counterType
				);
                                // List form: starting number 1 followed by the labels in order,
                                // instead of explicit pairs.
                                tObj("lapbFlowChangeReason",
					     "LAPB State Chg Reason",
					     34,
					     3,
					     (byte)2,
					     new ENUMERATED( 1, 
						     new String[] {"notStarted", "abmEntered", "abmeEntered", "abmReset", "abmeReset", "dmReceived", "dmSent", "discReceived", "discSent", "frmrReceived", "frmrSent", "n2Timeout", "other"
						     })
				);
                                // Same list form with 17 labels, starting at 1.
                                tObj("lapbFlowCurrentMode",
					     34,
					     4,
					     (byte)2,
					     new ENUMERATED( 1, 
						     new String[] {"disconnected", "linkSetup", "frameReject", "disconnectRequest", "informationTransfer", "rejFrameSent", "waitingAcknowledgement", "stationBusy", "remoteStationBusy", "bothStationsBusy", "waitingAckStationBusy", "waitingAckRemoteBusy", "waitingAckBothBusy", "rejFrameSentRemoteBusy", "xidFrameSent", "error", "other"
						     })
				);
                                tObj("lapbFlowBusyDefers",
					     34,
					     5,
					     (byte)2,
					     counterType
				);
                                tObj("lapbFlowRejOutPkts",
					     34,
					     6,
					     (byte)2,
					     counterType
				);
                                
                                tObj("lapbFlowRejInPkts",
					     34,
					     7,
					     (byte)2,
					     counterType
				);
                                tObj("lapbFlowT1Timeouts",
					     34,
					     8,
					     (byte)2,
					     counterType
				);
                                // Both FRMR columns reuse the 7-sized type.
                                tObj("lapbFlowFrmrSent",
					     34,
					     9,
					     (byte)2,
					     octetString7Type
				);
                                tObj("lapbFlowFrmrReceived",
					     34,
					     10,
					     (byte)2,
					     octetString7Type
				);
                                // Uses the same 8206-sized type as lapbXidUserDataSubfield.
                                tObj("lapbFlowXidReceived",
					     34,
					     11,
					     (byte)2,
					     octetString8206Type
				);
                // Position 46; its entry at 47 holds the 7 XID columns at positions 48 to 54.
                oObj("lapbXidTable",0,4,(byte)1);
                        iObj("lapbXidEntry",46,1,(byte)1);
                                // Position 48, listed after entry 47 in _objIdxs.
                                tObj("lapbXidIndex",
					     47,
					     1,
					     (byte)2,
					     positiveIntegerType
				);
                                // These five XID columns pass 3 in the byte argument and share the
                                // 255-sized type.
                                tObj("lapbXidAdRIdentifier",
					     47,
					     2,
					     (byte)3,
					     octetString255Type
				);
                                
                                tObj("lapbXidAdRAddress",
					     47,
					     3,
					     (byte)3,
					     octetString255Type
				);
                                
                                tObj("lapbXidParameterUniqueIdentifier",
						47,
						4,
						(byte)3,
						octetString255Type
				);
                                tObj("lapbXidGroupAddress",
					     47,
					     5,
					     (byte)3,
					     octetString255Type
				);
                                tObj("lapbXidPortNumber",
					     47,
					     6,
					     (byte)3,
					     octetString255Type
				);
                                tObj("lapbXidUserDataSubfield",
					     47,
					     7,
					     (byte)3,
					     octetString8206Type
				);
                // Position 55 takes no entry or columns; the three oObj calls below sit at
                // positions 56 to 58 under it, with numbers 1 to 3.
                oObj("lapbProtocolVersion",0,5,(byte)1);
                        oObj("lapbProtocolIso7776v1986",55,1,(byte)1);
                        oObj("lapbProtocolCcittV1980",55,2,(byte)1);
                        oObj("lapbProtocolCcittV1984",55,3,(byte)1);
	}
}
