package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.INTEGER;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

/**
 * Mib definition module for FDDI-SMT73-MIB
 */

public class
FDDI_SMT73_MIB extends Mib
{
    /**
     * Configures module metadata read by the Mib base class. The _numberOfObjs and _objIdxs values
     * depend on the exact order of the calls in createObjs.
     */
    public FDDI_SMT73_MIB()
    {
        _name                           = "FDDI-SMT73-MIB";
        _sourcename                     = "/vob/enm_router_devices/CVWeb/com/cisco/nm/cvw/devpkgs/Routershare/FDDI-SMT73-MIB.my";
        _usedMibs                       = new String[] {"RFC1213-MIB"};
        _extObjRefs                     = new String[] {"transmission"};
        // Matches the 127 oObj, iObj and tObj calls in createObjs, counted from position 0. Adding
        // or removing a call without updating this count leaves the two out of step.
        _numberOfObjs                   = 127;
        // Each row starts with a table entry's position and lists the positions of its index
        // columns. For example, {9, 10} is fddimibSMTEntry with fddimibSMTIndex. {74, 39, 40}
        // indexes the MAC counters entry by the MAC table's two index columns, not by columns of
        // its own. Any insertion before a listed position shifts every later number.
        _objIdxs                        = new short[][] {{9, 10}, {38, 39, 40}, {74, 39, 40}, {85, 86, 87}, {92, 93, 94, 95}, {101, 102, 103}};
    }

    /**
     * Shared type instances reused across many columns. A change here affects every column that
     * refers to the field.
     */
    private static final SnmpType	integer0To65535 = new INTEGER (new Range []{new Range (0, 65535)});	
    private static final SnmpType	integer1To65535 = new INTEGER (new Range [] {new Range (1, 65535)});	
    private static final SnmpType	integer0To255 = new INTEGER (new Range[] {new Range (0, 255)});
    private static final SnmpType	integer0To7 = new INTEGER (new Range[] {new Range (0, 7)});
    private static final SnmpType	integer0To3 = new INTEGER (new Range[] {new Range (0, 3)});
    /**
     * Wire value 1 is "true" and 2 is "false". Zero is not a member.
     */
    private static final SnmpType	trueFalseType = new ENUMERATED (1, "true", 2, "false");
    /**
     * Upper bound is Integer.MAX_VALUE, so values run from 0 to 2147483647.
     */
    private static final SnmpType	nonNegativeIntegerType = new INTEGER (new Range[] {new Range (0, Integer.MAX_VALUE)});
    /**
     * Labels are numbered from the start value in array order, so isolated=1 and thru=6.
     * Reordering the array renumbers every label.
     */
    private static final SnmpType	currentPathType = new ENUMERATED (1, new String[] {"isolated", "local", "secondary", "primary", "concatenated", "thru"});
    /**
     * Fixed length. The minimum and maximum are both 6 bytes.
     */
    private static final SnmpType	macAddressType = new OCTET_STRING (6, 6);
    private static final SnmpType	portTypeEnum = new ENUMERATED (1, "a", 2, "b", 3, "s", 4, "m", 5, "none");
    private static final SnmpType	counterType = SnmpType.Counter;
    /**
     * Only 4 through 15 are accepted. The three Ler columns in the port table share this range.
     */
    private static final SnmpType	lerRangeType = new INTEGER (new Range[] {new Range (4, 15)});
    private static final SnmpType       endMarker = null;


    /**
     * Registers objects in depth-first order. Each object's position is its call order, starting
     * at 0 for fddi. The oid argument is the position of the parent: fddimib passes 0, which is
     * fddi, and the SMT table's columns pass 9, which is fddimibSMTEntry. The root passes -1 and
     * hangs off the "transmission" external reference.
     */
    protected void  createObjs ()
    {	
	// Only structural nodes here use t value 1. Leaf columns use 2 or 3.
	oObj ("fddi", /*voof:oid*/-1, /*voof:dpid*/15, /*voof:t*/(byte)1);
	    oObj ("fddimib", /*voof:oid*/0, /*voof:dpid*/73, /*voof:t*/(byte)1);
		oObj ("fddimibSMT", /*voof:oid*/1, /*voof:dpid*/1, /*voof:t*/(byte)1);
		oObj ("fddimibMAC", /*voof:oid*/1, /*voof:dpid*/2, /*voof:t*/(byte)1);
		oObj ("fddimibMACCounters", /*voof:oid*/1, /*voof:dpid*/3, /*voof:t*/(byte)1);
		oObj ("fddimibPATH", /*voof:oid*/1, /*voof:dpid*/4, /*voof:t*/(byte)1);
		oObj ("fddimibPORT", /*voof:oid*/1, /*voof:dpid*/5, /*voof:t*/(byte)1);
		// The parent is position 2 (fddimibSMT). This scalar sits at position 7, before the table.
		tObj ("fddimibSMTNumber", /*voof:oid*/2, /*voof:dpid*/1, /*voof:t*/(byte)2, integer0To65535);
		oObj ("fddimibSMTTable", /*voof:oid*/2, /*voof:dpid*/2, /*voof:t*/(byte)1);
		    // Position 9. Its parent is position 8, fddimibSMTTable, and it is referred to by the
		    // first row of _objIdxs.
		    iObj ("fddimibSMTEntry", /*voof:oid*/8, /*voof:dpid*/1, /*voof:t*/(byte)1);
			// Position 10, the index column named in _objIdxs. The range starts at 1, so 0 is not
			// a valid row index.
			tObj ("fddimibSMTIndex", /*voof:oid*/9, /*voof:dpid*/1, /*voof:t*/(byte)2, integer1To65535);
			tObj ("fddimibSMTStationId", /*voof:shortdesc*/"Station Id", /*voof:oid*/9, /*voof:dpid*/2, /*voof:t*/(byte)2, new OCTET_STRING(8,8));
			tObj ("fddimibSMTOpVersionId", /*voof:oid*/9, /*voof:dpid*/3, /*voof:t*/(byte)2, integer1To65535);
			tObj ("fddimibSMTHiVersionId", /*voof:oid*/9, /*voof:dpid*/4, /*voof:t*/(byte)2, integer1To65535);
			tObj ("fddimibSMTLoVersionId", /*voof:oid*/9, /*voof:dpid*/5, /*voof:t*/(byte)2, integer1To65535);
			tObj ("fddimibSMTUserData", /*voof:shortdesc*/"User Data", /*voof:oid*/9, /*voof:dpid*/6, /*voof:t*/(byte)3, new OCTET_STRING(32, 32));
			tObj ("fddimibSMTMIBVersionId", /*voof:oid*/9, /*voof:dpid*/7, /*voof:t*/(byte)2, integer0To65535);
			tObj ("fddimibSMTMACCts", /*voof:shortdesc*/"MAC Count", /*voof:oid*/9, /*voof:dpid*/8, /*voof:t*/(byte)2, integer0To255);
			// This column uses an inline range of 0 to 2 instead of a shared type.
			tObj ("fddimibSMTNonMasterCts", /*voof:shortdesc*/"Non Master Count", /*voof:oid*/9, /*voof:dpid*/9, /*voof:t*/(byte)2, new INTEGER (new Range[] {new Range (0, 2)}));
			tObj ("fddimibSMTMasterCts", /*voof:shortdesc*/"Master Count", /*voof:oid*/9, /*voof:dpid*/10, /*voof:t*/(byte)2, integer0To255);
			tObj ("fddimibSMTAvailablePaths", /*voof:shortdesc*/"Available Paths", /*voof:oid*/9, /*voof:dpid*/11, /*voof:t*/(byte)2, integer0To7);
			tObj ("fddimibSMTConfigCapabilities", /*voof:shortdesc*/"Config Capabilities", /*voof:oid*/9, /*voof:dpid*/12, /*voof:t*/(byte)2, integer0To3);
			tObj ("fddimibSMTConfigPolicy", /*voof:shortdesc*/"Config Policy", /*voof:oid*/9, /*voof:dpid*/13, /*voof:t*/(byte)3, new INTEGER (new Range[] {new Range (0, 1)}));
			// The lower bound is 32768, so values below it are out of range.
			tObj ("fddimibSMTConnectionPolicy", /*voof:shortdesc*/"Connection Policy", /*voof:oid*/9, /*voof:dpid*/14, /*voof:t*/(byte)3, new INTEGER (new Range[] {new Range (32768, 65535)}));
			tObj ("fddimibSMTTNotify", /*voof:shortdesc*/"Neighbor Notify Timer (sec)", /*voof:oid*/9, /*voof:dpid*/15, /*voof:t*/(byte)3, new INTEGER (new Range[] {new Range (2, 30)}));
			tObj ("fddimibSMTStatRptPolicy", /*voof:shortdesc*/"Status Report Policy", /*voof:oid*/9, /*voof:dpid*/16, /*voof:t*/(byte)3, trueFalseType);
			tObj ("fddimibSMTTraceMaxExpiration", /*voof:shortdesc*/"Trace Max Expiration (msec)", /*voof:oid*/9, /*voof:dpid*/17, /*voof:t*/(byte)3, nonNegativeIntegerType);
			tObj ("fddimibSMTBypassPresent", /*voof:shortdesc*/"Bypass Present", /*voof:oid*/9, /*voof:dpid*/18, /*voof:t*/(byte)2, trueFalseType);
			// Labels ec0 through ec7 map to 1 through 8, not 0 through 7.
			tObj ("fddimibSMTECMState", /*voof:shortdesc*/"ECM State", /*voof:oid*/9, /*voof:dpid*/19, /*voof:t*/(byte)2, new ENUMERATED(1, new String[] {"ec0", "ec1", "ec2", "ec3", "ec4", "ec5", "ec6", "ec7"}));
			// Thirteen labels: cf0=1 through cf12=13.
			tObj ("fddimibSMTCFState", /*voof:shortdesc*/"CF State", /*voof:oid*/9, /*voof:dpid*/20, /*voof:t*/(byte)2, new ENUMERATED(1, new String[] {"cf0", "cf1", "cf2", "cf3", "cf4", "cf5", "cf6", "cf7", "cf8", "cf9", "cf10", "cf11", "cf12"}));
			tObj ("fddimibSMTRemoteDisconnectFlag", /*voof:shortdesc*/"Remote Disconnect Flag", /*voof:oid*/9, /*voof:dpid*/21, /*voof:t*/(byte)2, trueFalseType);
			tObj ("fddimibSMTStationStatus", /*voof:shortdesc*/"Station Status", /*voof:oid*/9, /*voof:dpid*/22, /*voof:t*/(byte)2, new ENUMERATED(1, "concatenated", 2, "separated", 3, "thru"));
			tObj ("fddimibSMTPeerWrapFlag", /*voof:shortdesc*/"Peer Wrap Flag", /*voof:oid*/9, /*voof:dpid*/23, /*voof:t*/(byte)2, trueFalseType);
			tObj ("fddimibSMTTimeStamp", /*voof:shortdesc*/"TimeStamp", /*voof:oid*/9, /*voof:dpid*/24, /*voof:t*/(byte)2, nonNegativeIntegerType);
			tObj ("fddimibSMTTransitionTimeStamp", /*voof:shortdesc*/"Transition Time Stamp", /*voof:oid*/9, /*voof:dpid*/25, /*voof:t*/(byte)2, nonNegativeIntegerType);
			tObj ("fddimibSMTStationAction", /*voof:shortdesc*/"Station Action", /*voof:oid*/9, /*voof:dpid*/26, /*voof:t*/(byte)3, new ENUMERATED(1, new String[] {"other", "connect", "disconnect", "path-Test", "self-Test", "disable-a", "disable-b", "disable-m"}));
		tObj ("fddimibMACNumber", /*voof:oid*/3, /*voof:dpid*/1, /*voof:t*/(byte)2, integer0To65535);
		oObj ("fddimibMACTable", /*voof:oid*/3, /*voof:dpid*/2, /*voof:t*/(byte)1);
		    // Position 38. Its index columns are positions 39 and 40, the next two calls.
		    iObj ("fddimibMACEntry", /*voof:oid*/37, /*voof:dpid*/1, /*voof:t*/(byte)1);
			tObj ("fddimibMACSMTIndex", /*voof:oid*/38, /*voof:dpid*/1, /*voof:t*/(byte)2, integer1To65535);
			tObj ("fddimibMACIndex", /*voof:oid*/38, /*voof:dpid*/2, /*voof:t*/(byte)2, integer1To65535);
			tObj ("fddimibMACIfIndex", /*voof:oid*/38, /*voof:dpid*/3, /*voof:t*/(byte)2, integer1To65535);
			tObj ("fddimibMACFrameStatusFunctions", /*voof:shortdesc*/"Frame Status Functions", /*voof:oid*/38, /*voof:dpid*/4, /*voof:t*/(byte)2, integer0To7);
			tObj ("fddimibMACTMaxCapability", /*voof:shortdesc*/"T Max Capability (nsec)", /*voof:oid*/38, /*voof:dpid*/5, /*voof:t*/(byte)2, nonNegativeIntegerType);
			tObj ("fddimibMACTVXCapability", /*voof:shortdesc*/"TVX Capability (nsec)", /*voof:oid*/38, /*voof:dpid*/6, /*voof:t*/(byte)2, nonNegativeIntegerType);
			tObj ("fddimibMACAvailablePaths", /*voof:shortdesc*/"Available Paths", /*voof:oid*/38, /*voof:dpid*/7, /*voof:t*/(byte)2, integer0To7);
			tObj ("fddimibMACCurrentPath", /*voof:shortdesc*/"Current Path", /*voof:oid*/38, /*voof:dpid*/8, /*voof:t*/(byte)2, currentPathType);
			tObj ("fddimibMACUpstreamNbr", /*voof:shortdesc*/"Upstream Neighbor", /*voof:oid*/38, /*voof:dpid*/9, /*voof:t*/(byte)2, macAddressType);
			tObj ("fddimibMACDownstreamNbr", /*voof:shortdesc*/"Downstream Neighbor", /*voof:oid*/38, /*voof:dpid*/10, /*voof:t*/(byte)2, macAddressType);
			tObj ("fddimibMACOldUpstreamNbr", /*voof:shortdesc*/"Old Upstream Neighbor", /*voof:oid*/38, /*voof:dpid*/11, /*voof:t*/(byte)2, macAddressType);
			tObj ("fddimibMACOldDownstreamNbr", /*voof:shortdesc*/"Old Downstream Neighbor", /*voof:oid*/38, /*voof:dpid*/12, /*voof:t*/(byte)2, macAddressType);
			tObj ("fddimibMACDupAddressTest", /*voof:shortdesc*/"Duplicate Address Test", /*voof:oid*/38, /*voof:dpid*/13, /*voof:t*/(byte)2, new ENUMERATED(1, "none", 2, "pass", 3, "fail"));
			tObj ("fddimibMACRequestedPaths", /*voof:shortdesc*/"Requested Paths", /*voof:oid*/38, /*voof:dpid*/14, /*voof:t*/(byte)3, integer0To255);
			tObj ("fddimibMACDownstreamPORTType", /*voof:shortdesc*/"Downstream Port Type", /*voof:oid*/38, /*voof:dpid*/15, /*voof:t*/(byte)2, portTypeEnum);
			tObj ("fddimibMACSMTAddress", /*voof:shortdesc*/"SMT Address", /*voof:oid*/38, /*voof:dpid*/16, /*voof:t*/(byte)2, macAddressType);
			tObj ("fddimibMACTReq", /*voof:shortdesc*/"T Req (nsec)", /*voof:oid*/38, /*voof:dpid*/17, /*voof:t*/(byte)2, nonNegativeIntegerType);
			tObj ("fddimibMACTNeg", /*voof:shortdesc*/"T Neg (nsec)", /*voof:oid*/38, /*voof:dpid*/18, /*voof:t*/(byte)2, nonNegativeIntegerType);
			tObj ("fddimibMACTMax", /*voof:shortdesc*/"T Max (nsec)", /*voof:oid*/38, /*voof:dpid*/19, /*voof:t*/(byte)2, nonNegativeIntegerType);
			tObj ("fddimibMACTvxValue", /*voof:shortdesc*/"Tvx Value (nsec)", /*voof:oid*/38, /*voof:dpid*/20, /*voof:t*/(byte)2, nonNegativeIntegerType);
			tObj ("fddimibMACFrameCts", /*voof:shortdesc*/"In Frames", /*voof:oid*/38, /*voof:dpid*/21, /*voof:t*/(byte)2, counterType);
			tObj ("fddimibMACCopiedCts", /*voof:shortdesc*/"Copied Frames", /*voof:oid*/38, /*voof:dpid*/22, /*voof:t*/(byte)2, counterType);
			tObj ("fddimibMACTransmitCts", /*voof:shortdesc*/"Out Frames", /*voof:oid*/38, /*voof:dpid*/23, /*voof:t*/(byte)2, counterType);
			tObj ("fddimibMACErrorCts", /*voof:shortdesc*/"Error Frames", /*voof:oid*/38, /*voof:dpid*/24, /*voof:t*/(byte)2, counterType);
			tObj ("fddimibMACLostCts", /*voof:shortdesc*/"Lost Frames", /*voof:oid*/38, /*voof:dpid*/25, /*voof:t*/(byte)2, counterType);
			tObj ("fddimibMACFrameErrorThreshold", /*voof:shortdesc*/"Frame Error Threshold", /*voof:oid*/38, /*voof:dpid*/26, /*voof:t*/(byte)3, integer0To65535);
			tObj ("fddimibMACFrameErrorRatio", /*voof:shortdesc*/"Frame Error Ratio", /*voof:oid*/38, /*voof:dpid*/27, /*voof:t*/(byte)2, integer0To65535);
			tObj ("fddimibMACRMTState", /*voof:shortdesc*/"RMT State", /*voof:oid*/38, /*voof:dpid*/28, /*voof:t*/(byte)2, new ENUMERATED(1, new String[] {"rm0", "rm1", "rm2", "rm3", "rm4", "rm5", "rm6", "rm7"}));
			tObj ("fddimibMACDaFlag", /*voof:shortdesc*/"Duplicate Address Flag", /*voof:oid*/38, /*voof:dpid*/29, /*voof:t*/(byte)2, trueFalseType);
			tObj ("fddimibMACUnaDaFlag", /*voof:shortdesc*/"Upstream Neighbor Dup Addr", /*voof:oid*/38, /*voof:dpid*/30, /*voof:t*/(byte)2, trueFalseType);
			tObj ("fddimibMACFrameErrorFlag", /*voof:shortdesc*/"Frame Error Flag", /*voof:oid*/38, /*voof:dpid*/31, /*voof:t*/(byte)2, trueFalseType);
			tObj ("fddimibMACMAUnitdataAvailable", /*voof:shortdesc*/"Unit Data Available", /*voof:oid*/38, /*voof:dpid*/32, /*voof:t*/(byte)2, trueFalseType);
			tObj ("fddimibMACHardwarePresent", /*voof:shortdesc*/"Hardware Present", /*voof:oid*/38, /*voof:dpid*/33, /*voof:t*/(byte)2, trueFalseType);
			tObj ("fddimibMACMAUnitdataEnable", /*voof:shortdesc*/"Unit Data Enable", /*voof:oid*/38, /*voof:dpid*/34, /*voof:t*/(byte)3, trueFalseType);
		    // The parent is position 4, fddimibMACCounters, not the MAC table, even though this
		    // table uses the MAC table's index columns.
		    oObj ("fddimibMACCountersTable", /*voof:oid*/4, /*voof:dpid*/1, /*voof:t*/(byte)1);
			// Position 74. Its only columns are the eight that follow, at positions 75 to 82.
			iObj ("fddimibMACCountersEntry", /*voof:oid*/73, /*voof:dpid*/1, /*voof:t*/(byte)1);
			tObj ("fddimibMACTokenCts", /*voof:shortdesc*/"Tokens Rx", /*voof:oid*/74, /*voof:dpid*/1, /*voof:t*/(byte)2, counterType);
			tObj ("fddimibMACTvxExpiredCts", /*voof:shortdesc*/"TVX Expired", /*voof:oid*/74, /*voof:dpid*/2, /*voof:t*/(byte)2, counterType);
			tObj ("fddimibMACNotCopiedCts", /*voof:shortdesc*/"Not Copied", /*voof:oid*/74, /*voof:dpid*/3, /*voof:t*/(byte)2, counterType);
			tObj ("fddimibMACLateCts", /*voof:shortdesc*/"TVX Late", /*voof:oid*/74, /*voof:dpid*/4, /*voof:t*/(byte)2, counterType);
			tObj ("fddimibMACRingOpCts", /*voof:shortdesc*/"RingOp Change", /*voof:oid*/74, /*voof:dpid*/5, /*voof:t*/(byte)2, counterType);
			tObj ("fddimibMACNotCopiedRatio", /*voof:shortdesc*/"Not Copied Ratio", /*voof:oid*/74, /*voof:dpid*/6, /*voof:t*/(byte)2, integer0To65535);
			tObj ("fddimibMACNotCopiedFlag", /*voof:shortdesc*/"Not Copied", /*voof:oid*/74, /*voof:dpid*/7, /*voof:t*/(byte)2, trueFalseType);
			tObj ("fddimibMACNotCopiedThreshold", /*voof:shortdesc*/"Not Copied Threshold", /*voof:oid*/74, /*voof:dpid*/8, /*voof:t*/(byte)3, integer0To65535);
		tObj ("fddimibPATHNumber", /*voof:oid*/5, /*voof:dpid*/1, /*voof:t*/(byte)2, integer0To65535);
		oObj ("fddimibPATHTable", /*voof:oid*/5, /*voof:dpid*/2, /*voof:t*/(byte)1);
		    // Position 85. It is indexed by positions 86 and 87.
		    iObj ("fddimibPATHEntry", /*voof:oid*/84, /*voof:dpid*/1, /*voof:t*/(byte)1);
			tObj ("fddimibPATHSMTIndex", /*voof:oid*/85, /*voof:dpid*/1, /*voof:t*/(byte)2, integer1To65535);
			// Unlike the other index columns, this one allows 0.
			tObj ("fddimibPATHIndex", /*voof:oid*/85, /*voof:dpid*/2, /*voof:t*/(byte)2, integer0To65535);
			tObj ("fddimibPATHTVXLowerBound", /*voof:shortdesc*/"TVX Lower Bound", /*voof:oid*/85, /*voof:dpid*/3, /*voof:t*/(byte)3, nonNegativeIntegerType);
			tObj ("fddimibPATHTMaxLowerBound", /*voof:shortdesc*/"Max Lower Bound", /*voof:oid*/85, /*voof:dpid*/4, /*voof:t*/(byte)3, nonNegativeIntegerType);
			tObj ("fddimibPATHMaxTReq", /*voof:shortdesc*/"Max T Req", /*voof:oid*/85, /*voof:dpid*/5, /*voof:t*/(byte)3, nonNegativeIntegerType);
		    oObj ("fddimibPATHConfigTable", /*voof:oid*/5, /*voof:dpid*/3, /*voof:t*/(byte)1);
			// Position 92. It has a three-part index at positions 93, 94 and 95, which includes
			// the token-order column.
			iObj ("fddimibPATHConfigEntry", /*voof:oid*/91, /*voof:dpid*/1, /*voof:t*/(byte)1);
			tObj ("fddimibPATHConfigSMTIndex", /*voof:oid*/92, /*voof:dpid*/1, /*voof:t*/(byte)2, integer1To65535);
			tObj ("fddimibPATHConfigPATHIndex", /*voof:oid*/92, /*voof:dpid*/2, /*voof:t*/(byte)2, integer1To65535);
			tObj ("fddimibPATHConfigTokenOrder", /*voof:oid*/92, /*voof:dpid*/3, /*voof:t*/(byte)2, integer1To65535);
			// The values are not contiguous: only 2 is "mac" and only 4 is "port". Values 1 and 3
			// are not members.
			tObj ("fddimibPATHConfigResourceType", /*voof:shortdesc*/"Type", /*voof:oid*/92, /*voof:dpid*/4, /*voof:t*/(byte)2, new ENUMERATED(2, "mac", 4, "port"));
			tObj ("fddimibPATHConfigResourceIndex", /*voof:shortdesc*/"Index", /*voof:oid*/92, /*voof:dpid*/5, /*voof:t*/(byte)2, integer1To65535);
			tObj ("fddimibPATHConfigCurrentPath", /*voof:shortdesc*/"Path", /*voof:oid*/92, /*voof:dpid*/6, /*voof:t*/(byte)2, currentPathType);
		tObj ("fddimibPORTNumber", /*voof:oid*/6, /*voof:dpid*/1, /*voof:t*/(byte)2, integer0To65535);
		oObj ("fddimibPORTTable", /*voof:oid*/6, /*voof:dpid*/2, /*voof:t*/(byte)1);
		    // Position 101, indexed by positions 102 and 103. Its 25 columns run to position 126,
		    // which brings the total to the 127 declared in the constructor.
		    iObj ("fddimibPORTEntry", /*voof:oid*/100, /*voof:dpid*/1, /*voof:t*/(byte)1);
			tObj ("fddimibPORTSMTIndex", /*voof:shortdesc*/"SMT Index", /*voof:oid*/101, /*voof:dpid*/1, /*voof:t*/(byte)2, integer1To65535);
			tObj ("fddimibPORTIndex", /*voof:shortdesc*/"SMT Port Index", /*voof:oid*/101, /*voof:dpid*/2, /*voof:t*/(byte)2, integer1To65535);
			tObj ("fddimibPORTMyType", /*voof:shortdesc*/"PC Type", /*voof:oid*/101, /*voof:dpid*/3, /*voof:t*/(byte)2, portTypeEnum);
			tObj ("fddimibPORTNeighborType", /*voof:shortdesc*/"Neighbor PC Type", /*voof:oid*/101, /*voof:dpid*/4, /*voof:t*/(byte)2, portTypeEnum);
			tObj ("fddimibPORTConnectionPolicies", /*voof:shortdesc*/"Connect Policy", /*voof:oid*/101, /*voof:dpid*/5, /*voof:t*/(byte)3, integer0To3);
			tObj ("fddimibPORTMACIndicated", /*voof:shortdesc*/"Remote MAC Indicated", /*voof:oid*/101, /*voof:dpid*/6, /*voof:t*/(byte)2, new ENUMERATED(1, "tVal9FalseRVal9False", 2, "tVal9FalseRVal9True", 3, "tVal9TrueRVal9False", 4, "tVal9TrueRVal9True"));
			// Labels ce0 through ce5 map to 1 through 6.
			tObj ("fddimibPORTCurrentPath", /*voof:shortdesc*/"Current Path", /*voof:oid*/101, /*voof:dpid*/7, /*voof:t*/(byte)2, new ENUMERATED(1, new String[] {"ce0", "ce1", "ce2", "ce3", "ce4", "ce5"}));
			// Exactly 3 bytes.
			tObj ("fddimibPORTRequestedPaths", /*voof:shortdesc*/"Requested Paths", /*voof:oid*/101, /*voof:dpid*/8, /*voof:t*/(byte)3, new OCTET_STRING(3, 3));
			tObj ("fddimibPORTMACPlacement", /*voof:shortdesc*/"MAC Placement", /*voof:oid*/101, /*voof:dpid*/9, /*voof:t*/(byte)2, integer0To65535);
			tObj ("fddimibPORTAvailablePaths", /*voof:shortdesc*/"Available Paths", /*voof:oid*/101, /*voof:dpid*/10, /*voof:t*/(byte)2, integer0To7);
			tObj ("fddimibPORTPMDClass", /*voof:shortdesc*/"PMD Class", /*voof:oid*/101, /*voof:dpid*/11, /*voof:t*/(byte)2, new ENUMERATED(1, new String[] {"multimode", "single-mode1", "single-mode2", "sonet", "low-cost-fiber", "twisted-pair", "unknown", "unspecified"}));
			tObj ("fddimibPORTConnectionCapabilities", /*voof:shortdesc*/"Connection Capability", /*voof:oid*/101, /*voof:dpid*/12, /*voof:t*/(byte)2, integer0To3);
			tObj ("fddimibPORTBSFlag", /*voof:shortdesc*/"BS Flag", /*voof:oid*/101, /*voof:dpid*/13, /*voof:t*/(byte)2, trueFalseType);
			tObj ("fddimibPORTLCTFailCts", /*voof:shortdesc*/"LCT Fails", /*voof:oid*/101, /*voof:dpid*/14, /*voof:t*/(byte)2, counterType);
			tObj ("fddimibPORTLerEstimate", /*voof:shortdesc*/"Ler Estimate", /*voof:oid*/101, /*voof:dpid*/15, /*voof:t*/(byte)2, lerRangeType);
			tObj ("fddimibPORTLemRejectCts", /*voof:shortdesc*/"Lem Rejects", /*voof:oid*/101, /*voof:dpid*/16, /*voof:t*/(byte)2, counterType);
			tObj ("fddimibPORTLemCts", /*voof:shortdesc*/"Lem Count", /*voof:oid*/101, /*voof:dpid*/17, /*voof:t*/(byte)2, counterType);
			tObj ("fddimibPORTLerCutoff", /*voof:shortdesc*/"Ler Cutoff", /*voof:oid*/101, /*voof:dpid*/18, /*voof:t*/(byte)3, lerRangeType);
			tObj ("fddimibPORTLerAlarm", /*voof:shortdesc*/"Ler Alarm", /*voof:oid*/101, /*voof:dpid*/19, /*voof:t*/(byte)3, lerRangeType);
			tObj ("fddimibPORTConnectState", /*voof:shortdesc*/"Connect State", /*voof:oid*/101, /*voof:dpid*/20, /*voof:t*/(byte)2, new ENUMERATED(1, "disabled", 2, "connecting", 3, "standby", 4, "active"));
			// Ten labels: pc0=1 through pc9=10.
			tObj ("fddimibPORTPCMState", /*voof:shortdesc*/"PCM State", /*voof:oid*/101, /*voof:dpid*/21, /*voof:t*/(byte)2, new ENUMERATED(1, new String[] {"pc0", "pc1", "pc2", "pc3", "pc4", "pc5", "pc6", "pc7", "pc8", "pc9"}));
			tObj ("fddimibPORTPCWithhold", /*voof:shortdesc*/"PC Withhold", /*voof:oid*/101, /*voof:dpid*/22, /*voof:t*/(byte)2, new ENUMERATED(1, "none", 2, "m-m", 3, "otherincompatible", 4, "pathnotavailable"));
			tObj ("fddimibPORTLerFlag", /*voof:shortdesc*/"Ler Flag", /*voof:oid*/101, /*voof:dpid*/23, /*voof:t*/(byte)2, trueFalseType);
			// This is the only port column here with no shortdesc argument.
			tObj ("fddimibPORTHardwarePresent", /*voof:oid*/101, /*voof:dpid*/24, /*voof:t*/(byte)2, trueFalseType);
			tObj ("fddimibPORTAction", /*voof:shortdesc*/"Action", /*voof:oid*/101, /*voof:dpid*/25, /*voof:t*/(byte)3, new ENUMERATED(1, new String[] {"other", "maintPORT", "enablePORT", "disablePORT", "startPORT", "stopPORT"}));
	    
    }
}
