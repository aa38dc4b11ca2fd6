/*
 * Describes a frame-relay management MIB module to the mib service as a tree of objects. The
 * constructor sets the module name, the module it imports from, its outside reference, the object
 * count and the index layout, and createObjs then builds the tree. Each object after the root
 * names its parent by that parent's 0-based position in the createObjs call sequence. That makes
 * _numberOfObjs, the positions in _objIdxs and every parent argument depend on the exact order of
 * the calls, so inserting or removing one call means renumbering everything after it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.INTEGER;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

public class RFC1315_MIB extends Mib {
   	/**
 	 *     Constructs the mib
 	 */ 
	public RFC1315_MIB() {
                _name = "RFC1315-MIB";
                _sourcename = "/vob/enm_router_devices/CVWeb/com/cisco/nm/cvw/devpkgs/Routershare/RFC1315-MIB.my";
		// Names of the modules this one draws definitions from; here there is a single one.
		_usedMibs = new String[] {
			"RFC1213-MIB"
		};
		// Outside names this tree attaches to; the root frame-relay object is created with parent
		// -1, outside the 0-based range that local parents use.
		_extObjRefs = new String[] {
			"transmission"
		};
		// Must match the number of oObj, iObj and tObj calls in createObjs: 1 root, 3 tables, 1
		// globals group, 3 entries and 10 + 14 + 4 + 1 = 29 columns, giving 37.
		_numberOfObjs =37;
		// Each row starts with a table entry's position in the createObjs order and continues with
		// the positions of the columns right after it; for example, 14 is frCircuitEntry, and 15
		// and 16 are frCircuitIfIndex and frCircuitDlci.
		_objIdxs = new short[][] {
			{2,3},
			{14,15,16},
			{30,31},
		};
	}
                
	private static final SnmpType integerType = SnmpType.INTEGER;
	/**
	 * Range 1 to 10, shared by frDlcmiErrorThreshold and frDlcmiMonitoredEvents so both columns
	 * reuse one type instance.
	 */
	private static final SnmpType smallIntegerType = new INTEGER(new Range[] {
			new Range(1, 10)
		});
	private static final SnmpType counterType = SnmpType.Counter;
	private static final SnmpType timeTicksType = SnmpType.TimeTicks;
 	private static final SnmpType endMarker = null; 
                
                
    /**
     *  Creates the Objects and adds to MibObjects.
     */ 
	protected void createObjs() {
		// Position 0 in the call order; 32 is its number under the outside parent.
		oObj("frame-relay",-1,32,(byte)1);
                // Arguments after the name are the parent's position (0, the root) and this
                // object's number under that parent.
                oObj("frDlcmiTable",0,1,(byte)1);
                        // Position 2; every frDlcmi column below passes 2 as its parent and
                        // numbers itself 1 to 10.
                        iObj("frDlcmiEntry",1,1,(byte)1);
                                // Position 3, the column listed after entry 2 in _objIdxs.
                                tObj("frDlcmiIfIndex",2,1,(byte)2,integerType);
				// This overload takes an extra short string after the name; the enumeration is
				// given as value and label pairs.
				tObj("frDlcmiState",
					     "State",
					     2,
					     2,
					     (byte)3,
					     new ENUMERATED( new Object[] {
						     new Integer(1), "noLmiConfigured",
						     new Integer(2), "lmiRev1",
						     new Integer(3), "ansiT1-617-D",
						     new Integer(4), "ansiT1-617-B"
					     })
				);
				tObj("frDlcmiAddress",
					     "Address",
					     2,
					     3,
					     (byte)3,
					     new ENUMERATED( new Object[] {
						     new Integer(1), "q921",
						     new Integer(2), "q922March90",
						     new Integer(3), "q922November90",
						     new Integer(4), "q922"
					     })
				);
				// Listed values start at 2, so 1 is not one of the labelled values.
				tObj("frDlcmiAddressLen",
					     "Address Length",
					     2,
					     4,
					     (byte)3,
					     new ENUMERATED( new Object[] {
						     new Integer(2), "two-octets",
						     new Integer(3), "three-octets",
						     new Integer(4), "four-octets"
					     })
				);
				tObj("frDlcmiPollingInterval",
					     "Status Enq Msg Intervals",
					     2,
					     5,
					     (byte)3,
					     new INTEGER(new Range[] {
						     new Range(5, 30)
					     })
				);
				tObj("frDlcmiFullEnquiryInterval",
					     2,
					     6,
					     (byte)3,
					     new INTEGER(new Range[] {
						     new Range(1, 255)
					     })
				);
				tObj("frDlcmiErrorThreshold",
					     "Max Errs Enq Status Msg",
					     2,
					     7,
					     (byte)3,
					     smallIntegerType
				);
				tObj("frDlcmiMonitoredEvents",
					     2,
					     8,
					     (byte)3,
					     smallIntegerType
				);
				tObj("frDlcmiMaxSupportedVCs",
					     "Max Virtual Circuits",
					     2,
					     9,
					     (byte)3,
					     integerType
				);
				tObj("frDlcmiMulticast",
					     "Multicast Service",
					     2,
					     10,
					     (byte)3,
					     new ENUMERATED( new Object[] {
						     new Integer(1), "nonBroadcast",
						     new Integer(2), "broadcast"
					     })
				);
                // The frDlcmi columns fill positions 3 to 12, so this table is position 13 and its
                // entry, below, is 14.
                oObj("frCircuitTable",0,2,(byte)1);
                        // Position 14, the parent of all 14 circuit columns at positions 15 to 28.
                        iObj("frCircuitEntry",13,1,(byte)1);
                                // Position 15, the first of the two columns listed with entry 14
                                // in _objIdxs; the next call is 16.
                                tObj("frCircuitIfIndex",
					     14,
					     1,
					     (byte)2,
					     integerType
				);
                                tObj("frCircuitDlci",
					     14,
					     2,
					     (byte)2,
					     integerType
				);
                                tObj("frCircuitState",
					     "Oper State",
					     14,
					     3,
					     (byte)3,
					     new ENUMERATED( new Object[] {
						     new Integer(1), "invalid",
						     new Integer(2), "active",
						     new Integer(3), "inactive"
					     })
				);
                                // Every traffic counter and time column in this entry passes 2 in
                                // the byte argument, as the index columns do.
                                tObj("frCircuitReceivedFECNs",
					     14,
					     4,
					     (byte)2,
					     counterType
				);
				tObj("frCircuitReceivedBECNs",
					     14,
					     5,
					     (byte)2,
					     counterType
				);
				tObj("frCircuitSentFrames",
					     14,
					     6,
					     (byte)2,
					     counterType
				);
				tObj("frCircuitSentOctets",
					     14,
					     7,
					     (byte)2,
					     counterType
				);
				tObj("frCircuitReceivedFrames",
					     14,
					     8,
					     (byte)2,
					     counterType
				);
				tObj("frCircuitReceivedOctets",
					     14,
					     9,
					     (byte)2,
					     counterType
				);
				tObj("frCircuitCreationTime",
					     14,
					     10,
					     (byte)2,
					     timeTicksType
				);
                                tObj("frCircuitLastTimeChange",
					     "Last Change",
					     14,
					     11,
					     (byte)2,
					     timeTicksType
				);
                                tObj("frCircuitCommittedBurst",
					     "Max Committed Bits",
					     14,
					     12,
					     (byte)3,
					     integerType
				);
                                tObj("frCircuitExcessBurst",
					     "Max Uncommitted Bits",
					     14,
					     13,
					     (byte)3,
					     integerType
				);
                                tObj("frCircuitThroughput",
					     14,
					     14,
					     (byte)3,
					     integerType
				);
                                
                        // Position 29 follows the last circuit column at 28; its entry becomes 30.
                        oObj("frErrTable",0,3,(byte)1);
                                iObj("frErrEntry",29,1,(byte)1);
                                        tObj("frErrIfIndex",
						     30,
						     1,
						     (byte)2,
						     integerType
					);
                                        // List form: a starting number of 1, then the labels in
                                        // order, instead of explicit value and label pairs.
                                        tObj("frErrType",
						     30,
						     2,
						     (byte)2,
						     new ENUMERATED( 1, 
							     new String[] {"unknownError", "receiveShort", "receiveLong", "illegalDLCI", "unknownDLCI", "dlcmiProtoErr", "dlcmiUnknownIE", "dlcmiSequenceErr", "dlcmiUnknownRpt", "noErrorSinceReset"
							     })
					);
                                        tObj("frErrData",
						     30,
						     3,
						     (byte)2,
						     SnmpType.OCTET_STRING
					);
                                        tObj("frErrTime",
						     30,
						     4,
						     (byte)2,
						     timeTicksType
					);
		// Position 35; frTrapState, at 36, is the last of the 37 objects and sits directly under
		// this group with no entry between them.
		oObj("frame-relay-globals",0,4,(byte)1);
                        tObj("frTrapState",35,1,(byte)3,new ENUMERATED( new Object[]{ new Integer(1), "enabled", new Integer(2), "disabled"}));
	}
}
