/*
 * Declares the objects of the CISCO-MOBILE-IP-MIB module as a Mib subclass, so that the mibservice
 * layer can look up the module's nodes by name, tree position and SNMP syntax. The constructor
 * fills the inherited metadata fields: module name, imported modules, external object names, node
 * count, table index lists and augmentation pairs. createObjs then registers all 318 nodes in one
 * fixed sequence. Each call names its parent by that parent's position in the sequence, so the
 * constructor's numeric arrays and the sequence of calls depend on each other. The private static
 * SnmpType fields hold syntaxes shared by many leaves.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.BITS;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.INTEGER;
import com.cisco.nm.util.mibservice.snmptypes.Integer32;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;
import com.cisco.nm.util.mibservice.snmptypes.Unsigned32;

/**
 * The constructor and createObjs must agree: every number in _objIdxs and _objAugs is a
 * registration position from createObjs, so inserting, removing or moving a call there means
 * renumbering both arrays and every later parent argument.
 */
public class CISCO_MOBILE_IP_MIB extends Mib
{
    /**
     * Fills only inherited fields and registers no objects itself; the node definitions live in
     * createObjs.
     */
    public CISCO_MOBILE_IP_MIB()
    {
        _name = "CISCO-MOBILE-IP-MIB";
        _sourcename = "/vob/enm_router_devices/CVWeb/com/cisco/nm/cvw/devpkgs/Routershare/CISCO-MOBILE-IP-MIB.my";
        // Names of the modules whose objects this one builds on; the external objects below come
        // from these.
        _usedMibs = new String[] { "IF-MIB", "CISCO-SMI", "MIP-MIB" };
        // A negative reference -k in the position arrays and in the parent argument of createObjs
        // lines up with entry k-1 here: -1 is ciscoMgmt (the root's parent), -2 is ifIndex, and -3
        // to -6 are the four augmented entries.
        _extObjRefs = new String[] { "ciscoMgmt", "ifIndex", "faCOAEntry", "haMobilityBindingEntry", 
			"mnRegistrationEntry", "mnHAEntry" };
        // Equals the number of positions createObjs assigns, 0 through 317; units calls take no
        // position, so adding a units line leaves this unchanged, while adding a node raises it.
        _numberOfObjs = 318;
        // Each inner array starts with the position of a table entry, followed by the positions of
        // its index objects in order. For example, {25, 26, 27} is cmiFaRegVisitorEntry indexed by
        // its identifier type and identifier columns. {77, -2, 78} indexes the challenge entry by
        // the external ifIndex first, then by cmiFaAdvertChallengeIndex. {177, 170, 171, 178, 179,
        // 180} indexes the mobile-network entry by the cmiHaMrTable address columns plus its own
        // three columns.
        _objIdxs = new short[][] { { 25, 26, 27 }, { 72, -2 }, { 77, -2, 78 }, { 84, -2 }, { 104, 105, 106 }, 
			{ 169, 170, 171 }, { 177, 170, 171, 178, 179, 180 }, { 185, 186, 187, 188 }, { 197, 198, 199 }, 
			{ 216, 217 }, { 228, 229 }, { 269, 270, 271 }, { 302, 303 } };
        // Flat pairs of (entry position, external reference). 89 with -3 is cmiFaCoaEntry against
        // faCOAEntry, 95 with -4 is cmiHaRegMobilityBindingEntry against haMobilityBindingEntry,
        // 211 with -5 is cmiMnRegistrationEntry against mnRegistrationEntry, and 224 with -6 is
        // cmiMrHAEntry against mnHAEntry. These are exactly the four nodes createObjs registers
        // with aObj.
        _objAugs = new short[] { 89, -3, 95, -4, 211, -5, 224, -6 };
	}

    /**
     * Shared syntax instances; leaves that pass the same field share one object, so changing a
     * field here changes every leaf that uses it.
     */
    private static final SnmpType gauge32Type = SnmpType.Gauge32;
    private static final SnmpType identifierType = new ENUMERATED( 1, "other", 2, "ipaddress", 3, "nai");
    private static final SnmpType identifier = new OCTET_STRING( 1, 255);
    private static final SnmpType ipAddress = SnmpType.IpAddress;
    /**
     * Covers 0 to 2^31-1, the full non-negative int range, so the int form of Range is enough
     * here.
     */
    private static final SnmpType nonNegativeInteger = new INTEGER(new Range[] { new Range( 0, 2147483647) } );
    /**
     * The upper bound 4294967295 (2^32-1) exceeds Integer.MAX_VALUE (2147483647), which is why
     * this range and spi use long literals.
     */
    private static final SnmpType regId = new Unsigned32(new Range[] { new Range( 0L, 4294967295L) } );
    private static final SnmpType trueFalse = new ENUMERATED( 1, "true", 2, "false");
    /**
     * Bit positions and names pair by array index: bit 0 is reverseTunnel through bit 5
     * simultaneousBindings. Both arrays must keep the same length and order.
     */
    private static final SnmpType regFlagsRev1 = new BITS( new int[] { 0, 1, 2, 3, 4, 5 }, new String[] 
			{ "reverseTunnel", "gre", "minEnc", "decapsulationbyMN", "broadcastDatagram", 
			"simultaneousBindings" });
    private static final SnmpType challengeValue = new OCTET_STRING(256, 256);
    private static final SnmpType counter32 = SnmpType.Counter32;
    /**
     * Also used as the syntax of cmiFaAdvertChallengeIndex, so challenge rows can only be numbered
     * 1 to 10.
     */
    private static final SnmpType challengeWindow = new Unsigned32(new Range[] { new Range( 1, 10) } );
    private static final SnmpType string255 = new OCTET_STRING(255);
    private static final SnmpType unsigned32 = SnmpType.Unsigned32;
    private static final SnmpType pathMetricType = new ENUMERATED( 1, "hopcount", 2, "bandwidth");
    private static final SnmpType timeTicks = SnmpType.TimeTicks;
    /**
     * The single-start form numbers names consecutively from the first argument, as rowStatus
     * shows with active=1 through destroy=6. Here the twelve names therefore run from
     * reasonUnspecified=128 to encapsulationUnavailable=139.
     */
    private static final SnmpType deniedCode = new ENUMERATED( 128, new String[] { "reasonUnspecified", 
			"admProhibited", "insufficientResource", "mnAuthenticationFailure", "faAuthenticationFailure", 
			"idMismatch", "poorlyFormedRequest", "tooManyBindings", "unknownHA", "reverseTunnelUnavailable", 
			"reverseTunnelBitNotSet", "encapsulationUnavailable" });
    private static final SnmpType dateAndTime = SnmpType.DateAndTime;
    private static final SnmpType integer32NonNeg = new Integer32(new Range[] { new Range( 0, 2147483647) } );
    /**
     * Uses explicit value and name arrays because the numbering has a gap: dns is 16, not 5. The
     * two arrays pair by index and must stay the same length.
     */
    private static final SnmpType addressType = new ENUMERATED( new int[] { 0, 1, 2, 3, 4, 16 }, new String[] 
			{ "unknown", "ipv4", "ipv6", "ipv4z", "ipv6z", "dns" });
    /**
     * Two single-value ranges allow exactly 4 or 16 octets, the lengths of an IPv4 and an IPv6
     * address. No other length is allowed.
     */
    private static final SnmpType address = new OCTET_STRING(new Range[] { new Range( 4), new Range( 16) } );
    private static final SnmpType rowStatus = new ENUMERATED( 1, new String[] { "active", 
			"notInService", "notReady", "createAndGo", "createAndWait", "destroy" });
    /**
     * Starts at 256, so cmiSecSPI and cmiSecRecentViolationSPI reject values 0 through 255, while
     * cmiFaAdvertChallengeChapSPI declares its own range starting at 1.
     */
    private static final SnmpType spi = new Unsigned32(new Range[] { new Range( 256L, 4294967295L) } );
    private static final SnmpType positiveInteger32 = new Integer32(new Range[] { new Range( 1, 2147483647) } );
    private static final SnmpType priority = new Unsigned32(new Range[] { new Range( 0, 255) } );
    private static final SnmpType rangeOneTo65535 = new Unsigned32(new Range[] { new Range( 1, 65535) } );
    private static final SnmpType retransMillis = new Unsigned32(new Range[] { new Range( 10, 10000) } );
    private static final SnmpType retransLimit = new Unsigned32(new Range[] { new Range( 0, 10) } );
    private static final SnmpType seconds1To3600 = new Unsigned32(new Range[] { new Range( 1, 3600) } );
    private static final SnmpType lifetime = new Unsigned32(new Range[] { new Range( 3, 65535) } );
    private static final SnmpType endOfTypes = null;
	
	/**
	 * Registers every node in a fixed sequence, and each call's position in that sequence is its
	 * identity for the others. The second argument is the zero-based position of the parent node,
	 * or a negative external reference. The third argument is the sub-identifier under that
	 * parent. Sequence matters more than tree layout: a parent must be registered before its
	 * children, and shifting any call renumbers everything after it.
	 */
	protected void createObjs()
	{
		// Position 0: parent -1 resolves to ciscoMgmt, and 174 is the sub-identifier beneath it.
		// Every other node descends from this one.
		oObj("ciscoMobileIpMIB", -1, 174, (byte)1);
		// Position 1, parent 0 (the module root); the seven functional groups that follow all hang
		// off this position.
		oObj("ciscoMobileIpMIBObjects", 0, 1, (byte)1);
		oObj("cmiFa", 1, 1, (byte)1);
		oObj("cmiHa", 1, 2, (byte)1);
		oObj("cmiSecurity", 1, 3, (byte)1);
		oObj("cmiMa", 1, 4, (byte)1);
		oObj("cmiMn", 1, 5, (byte)1);
		oObj("cmiTrapObjects", 1, 6, (byte)1);
		oObj("cmiFaReg", 2, 1, (byte)1);
		oObj("cmiFaAdvertisement", 2, 2, (byte)1);
		oObj("cmiFaSystem", 2, 3, (byte)1);
		oObj("cmiHaReg", 3, 1, (byte)1);
		oObj("cmiHaRedun", 3, 2, (byte)1);
		oObj("cmiHaMobNet", 3, 3, (byte)1);
		oObj("cmiHaSystem", 3, 4, (byte)1);
		oObj("cmiMaReg", 5, 1, (byte)1);
		oObj("cmiMaAdvertisement", 5, 2, (byte)1);
		oObj("cmiMnDiscovery", 6, 1, (byte)1);
		// Parent 17 is cmiMnDiscovery, counting positions from 0 at the root. This node is
		// registered before its sibling groups 19 to 22 finish, which works because only the
		// parent must come earlier.
		oObj("cmiMnRecentAdvReceived", 17, 1, (byte)1);
		oObj("cmiMnRegistration", 6, 2, (byte)1);
		oObj("cmiMrSystem", 6, 3, (byte)1);
		oObj("cmiMrDiscovery", 6, 4, (byte)1);
		oObj("cmiMrRegistration", 6, 5, (byte)1);
		// The byte argument takes the values 1, 2, 3 and 6 in this method. Structural nodes and
		// every index column named in _objIdxs pass 1, and every counter32 leaf passes 2.
		tObj("cmiFaRegTotalVisitors", 8, 1, (byte)2, gauge32Type);
		oObj("cmiFaRegVisitorTable", 8, 2, (byte)1);
		// Takes position 25, the first number of the first _objIdxs group; its parent 24 is
		// cmiFaRegVisitorTable, registered on the line above.
		iObj("cmiFaRegVisitorEntry", 24, 1, (byte)1);
		tObj("cmiFaRegVisitorIdentifierType", 25, 1, (byte)1, identifierType);
		tObj("cmiFaRegVisitorIdentifier", 25, 2, (byte)1, identifier);
		tObj("cmiFaRegVisitorHomeAddress", 25, 3, (byte)2, ipAddress);
		tObj("cmiFaRegVisitorHomeAgentAddress", 25, 4, (byte)2, ipAddress);
		tObj("cmiFaRegVisitorTimeGranted", 25, 5, (byte)2, nonNegativeInteger);
		tObj("cmiFaRegVisitorTimeRemaining", 25, 6, (byte)2, nonNegativeInteger);
		// Not the shared regFlagsRev1 because bit 0 is named vjCompression here instead of
		// reverseTunnel; the other five names match.
		tObj("cmiFaRegVisitorRegFlags", 25, 7, (byte)2, new BITS( new int[] { 0, 1, 2, 3, 4, 5 }, new String[] 
			{ "vjCompression", "gre", "minEnc", "decapsulationbyMN", "broadcastDatagram", 
			"simultaneousBindings" }));
		tObj("cmiFaRegVisitorRegIDLow", 25, 8, (byte)2, regId);
		tObj("cmiFaRegVisitorRegIDHigh", 25, 9, (byte)2, regId);
		tObj("cmiFaRegVisitorRegIsAccepted", 25, 10, (byte)2, trueFalse);
		tObj("cmiFaRegVisitorRegFlagsRev1", 25, 11, (byte)2, regFlagsRev1);
		tObj("cmiFaRegVisitorChallengeValue", 25, 12, (byte)2, challengeValue);
		tObj("cmiFaInitRegRequestsReceived", 8, 3, (byte)2, counter32);
		tObj("cmiFaInitRegRequestsRelayed", 8, 4, (byte)2, counter32);
		tObj("cmiFaInitRegRequestsDenied", 8, 5, (byte)2, counter32);
		tObj("cmiFaInitRegRequestsDiscarded", 8, 6, (byte)2, counter32);
		tObj("cmiFaInitRegRepliesValidFromHA", 8, 7, (byte)2, counter32);
		tObj("cmiFaInitRegRepliesValidRelayMN", 8, 8, (byte)2, counter32);
		tObj("cmiFaReRegRequestsReceived", 8, 9, (byte)2, counter32);
		tObj("cmiFaReRegRequestsRelayed", 8, 10, (byte)2, counter32);
		tObj("cmiFaReRegRequestsDenied", 8, 11, (byte)2, counter32);
		tObj("cmiFaReRegRequestsDiscarded", 8, 12, (byte)2, counter32);
		tObj("cmiFaReRegRepliesValidFromHA", 8, 13, (byte)2, counter32);
		tObj("cmiFaReRegRepliesValidRelayToMN", 8, 14, (byte)2, counter32);
		tObj("cmiFaDeRegRequestsReceived", 8, 15, (byte)2, counter32);
		tObj("cmiFaDeRegRequestsRelayed", 8, 16, (byte)2, counter32);
		tObj("cmiFaDeRegRequestsDenied", 8, 17, (byte)2, counter32);
		tObj("cmiFaDeRegRequestsDiscarded", 8, 18, (byte)2, counter32);
		tObj("cmiFaDeRegRepliesValidFromHA", 8, 19, (byte)2, counter32);
		tObj("cmiFaDeRegRepliesValidRelayToMN", 8, 20, (byte)2, counter32);
		tObj("cmiFaReverseTunnelUnavailable", 8, 21, (byte)2, counter32);
		tObj("cmiFaReverseTunnelBitNotSet", 8, 22, (byte)2, counter32);
		tObj("cmiFaMnTooDistant", 8, 23, (byte)2, counter32);
		tObj("cmiFaDeliveryStyleUnsupported", 8, 24, (byte)2, counter32);
		tObj("cmiFaUnknownChallenge", 8, 25, (byte)2, counter32);
		tObj("cmiFaMissingChallenge", 8, 26, (byte)2, counter32);
		tObj("cmiFaStaleChallenge", 8, 27, (byte)2, counter32);
		tObj("cmiFaCvsesFromMnRejected", 8, 28, (byte)2, counter32);
		tObj("cmiFaCvsesFromHaRejected", 8, 29, (byte)2, counter32);
		tObj("cmiFaNvsesFromMnNeglected", 8, 30, (byte)2, counter32);
		tObj("cmiFaNvsesFromHaNeglected", 8, 31, (byte)2, counter32);
		tObj("cmiFaTotalRegRequests", 8, 32, (byte)2, counter32);
		tObj("cmiFaTotalRegReplies", 8, 33, (byte)2, counter32);
		tObj("cmiFaMnFaAuthFailures", 8, 34, (byte)2, counter32);
		tObj("cmiFaMnAAAAuthFailures", 8, 35, (byte)2, counter32);
		oObj("cmiFaAdvertConfTable", 9, 1, (byte)1);
		iObj("cmiFaAdvertConfEntry", 71, 1, (byte)1);
		tObj("cmiFaAdvertIsBusy", 72, 1, (byte)2, trueFalse);
		tObj("cmiFaAdvertRegRequired", 72, 2, (byte)3, trueFalse);
		tObj("cmiFaAdvertChallengeWindow", 72, 3, (byte)3, challengeWindow);
		oObj("cmiFaAdvertChallengeTable", 9, 2, (byte)1);
		iObj("cmiFaAdvertChallengeEntry", 76, 1, (byte)1);
		// Declared with the same syntax as the advertisement challenge window, so valid index
		// values are 1 to 10.
		tObj("cmiFaAdvertChallengeIndex", 77, 1, (byte)1, challengeWindow);
		tObj("cmiFaAdvertChallengeValue", 77, 2, (byte)2, challengeValue);
		tObj("cmiFaRevTunnelSupported", 10, 1, (byte)2, trueFalse);
		tObj("cmiFaChallengeSupported", 10, 2, (byte)2, trueFalse);
		tObj("cmiFaEncapDeliveryStyleSupported", 10, 3, (byte)2, trueFalse);
		oObj("cmiFaInterfaceTable", 10, 4, (byte)1);
		iObj("cmiFaInterfaceEntry", 83, 1, (byte)1);
		tObj("cmiFaReverseTunnelEnable", 84, 1, (byte)3, trueFalse);
		tObj("cmiFaChallengeEnable", 84, 2, (byte)3, trueFalse);
		// Starts at 1, unlike the spi field, which starts at 256.
		tObj("cmiFaAdvertChallengeChapSPI", 84, 3, (byte)3, new Unsigned32(new Range[] { new Range( 1L, 
			4294967295L) } ));
		oObj("cmiFaCoaTable", 10, 5, (byte)1);
		// Registered with aObj, not iObj, and has no _objIdxs group; its position 89 is paired
		// with faCOAEntry in _objAugs instead. Each of the four aObj entries follows this same
		// pattern.
		aObj("cmiFaCoaEntry", 88, 1, (byte)1);
		tObj("cmiFaCoaInterfaceOnly", 89, 1, (byte)6, trueFalse);
		tObj("cmiFaCoaTransmitOnly", 89, 2, (byte)6, trueFalse);
		tObj("cmiFaCoaRegAsymLink", 89, 3, (byte)2, gauge32Type);
		tObj("cmiHaRegTotalMobilityBindings", 11, 1, (byte)2, gauge32Type);
		oObj("cmiHaRegMobilityBindingTable", 11, 2, (byte)1);
		aObj("cmiHaRegMobilityBindingEntry", 94, 1, (byte)1);
		tObj("cmiHaRegMnIdentifierType", 95, 1, (byte)2, identifierType);
		tObj("cmiHaRegMnIdentifier", 95, 2, (byte)2, identifier);
		tObj("cmiHaRegMobilityBindingRegFlags", 95, 3, (byte)2, regFlagsRev1);
		tObj("cmiHaRegMnIfDescription", 95, 4, (byte)2, string255);
		tObj("cmiHaRegMnIfBandwidth", 95, 5, (byte)2, unsigned32);
		// Takes no registration position; keep each units call directly after the leaf it follows,
		// because nothing else ties the two together.
		units("kilobits/second");
		tObj("cmiHaRegMnIfID", 95, 6, (byte)2, unsigned32);
		tObj("cmiHaRegMnIfPathMetricType", 95, 7, (byte)2, pathMetricType);
		oObj("cmiHaRegCounterTable", 11, 3, (byte)1);
		iObj("cmiHaRegCounterEntry", 103, 1, (byte)1);
		tObj("cmiHaRegMnIdType", 104, 1, (byte)1, identifierType);
		tObj("cmiHaRegMnId", 104, 2, (byte)1, identifier);
		tObj("cmiHaRegServAcceptedRequests", 104, 3, (byte)2, counter32);
		tObj("cmiHaRegServDeniedRequests", 104, 4, (byte)2, counter32);
		tObj("cmiHaRegOverallServTime", 104, 5, (byte)2, nonNegativeInteger);
		tObj("cmiHaRegRecentServAcceptedTime", 104, 6, (byte)2, timeTicks);
		tObj("cmiHaRegRecentServDeniedTime", 104, 7, (byte)2, timeTicks);
		tObj("cmiHaRegRecentServDeniedCode", 104, 8, (byte)2, deniedCode);
		tObj("cmiHaRegTotalProcLocRegs", 11, 4, (byte)2, counter32);
		tObj("cmiHaRegMaxProcLocInMinRegs", 11, 5, (byte)2, counter32);
		tObj("cmiHaRegDateMaxRegsProcLoc", 11, 6, (byte)2, dateAndTime);
		tObj("cmiHaRegProcLocInLastMinRegs", 11, 7, (byte)2, counter32);
		tObj("cmiHaRegTotalProcByAAARegs", 11, 8, (byte)2, counter32);
		tObj("cmiHaRegMaxProcByAAAInMinRegs", 11, 9, (byte)2, counter32);
		tObj("cmiHaRegDateMaxRegsProcByAAA", 11, 10, (byte)2, dateAndTime);
		tObj("cmiHaRegProcAAAInLastByMinRegs", 11, 11, (byte)2, counter32);
		tObj("cmiHaRegAvgTimeRegsProcByAAA", 11, 12, (byte)2, integer32NonNeg);
		units("milli seconds");
		tObj("cmiHaRegMaxTimeRegsProcByAAA", 11, 13, (byte)2, integer32NonNeg);
		units("milli seconds");
		tObj("cmiHaRegRequestsReceived", 11, 14, (byte)2, counter32);
		tObj("cmiHaRegRequestsDenied", 11, 15, (byte)2, counter32);
		tObj("cmiHaRegRequestsDiscarded", 11, 16, (byte)2, counter32);
		tObj("cmiHaEncapUnavailable", 11, 17, (byte)2, counter32);
		tObj("cmiHaNAICheckFailures", 11, 18, (byte)2, counter32);
		tObj("cmiHaInitRegRequestsReceived", 11, 19, (byte)2, counter32);
		tObj("cmiHaInitRegRequestsAccepted", 11, 20, (byte)2, counter32);
		tObj("cmiHaInitRegRequestsDenied", 11, 21, (byte)2, counter32);
		tObj("cmiHaInitRegRequestsDiscarded", 11, 22, (byte)2, counter32);
		tObj("cmiHaReRegRequestsReceived", 11, 23, (byte)2, counter32);
		tObj("cmiHaReRegRequestsAccepted", 11, 24, (byte)2, counter32);
		tObj("cmiHaReRegRequestsDenied", 11, 25, (byte)2, counter32);
		tObj("cmiHaReRegRequestsDiscarded", 11, 26, (byte)2, counter32);
		tObj("cmiHaDeRegRequestsReceived", 11, 27, (byte)2, counter32);
		tObj("cmiHaDeRegRequestsAccepted", 11, 28, (byte)2, counter32);
		tObj("cmiHaDeRegRequestsDenied", 11, 29, (byte)2, counter32);
		tObj("cmiHaDeRegRequestsDiscarded", 11, 30, (byte)2, counter32);
		tObj("cmiHaReverseTunnelUnavailable", 11, 31, (byte)2, counter32);
		tObj("cmiHaReverseTunnelBitNotSet", 11, 32, (byte)2, counter32);
		tObj("cmiHaEncapsulationUnavailable", 11, 33, (byte)2, counter32);
		tObj("cmiHaCvsesFromMnRejected", 11, 34, (byte)2, counter32);
		tObj("cmiHaCvsesFromFaRejected", 11, 35, (byte)2, counter32);
		tObj("cmiHaNvsesFromMnNeglected", 11, 36, (byte)2, counter32);
		tObj("cmiHaNvsesFromFaNeglected", 11, 37, (byte)2, counter32);
		tObj("cmiHaMnHaAuthFailures", 11, 38, (byte)2, counter32);
		tObj("cmiHaMnAAAAuthFailures", 11, 39, (byte)2, counter32);
		tObj("cmiHaRedunSentBUs", 12, 1, (byte)2, counter32);
		tObj("cmiHaRedunFailedBUs", 12, 2, (byte)2, counter32);
		tObj("cmiHaRedunReceivedBUAcks", 12, 3, (byte)2, counter32);
		tObj("cmiHaRedunTotalSentBUs", 12, 4, (byte)2, counter32);
		tObj("cmiHaRedunReceivedBUs", 12, 5, (byte)2, counter32);
		tObj("cmiHaRedunSentBUAcks", 12, 6, (byte)2, counter32);
		tObj("cmiHaRedunSentBIReqs", 12, 7, (byte)2, counter32);
		tObj("cmiHaRedunFailedBIReqs", 12, 8, (byte)2, counter32);
		tObj("cmiHaRedunTotalSentBIReqs", 12, 9, (byte)2, counter32);
		tObj("cmiHaRedunReceivedBIReps", 12, 10, (byte)2, counter32);
		tObj("cmiHaRedunDroppedBIReps", 12, 11, (byte)2, counter32);
		tObj("cmiHaRedunSentBIAcks", 12, 12, (byte)2, counter32);
		tObj("cmiHaRedunReceivedBIReqs", 12, 13, (byte)2, counter32);
		tObj("cmiHaRedunSentBIReps", 12, 14, (byte)2, counter32);
		tObj("cmiHaRedunFailedBIReps", 12, 15, (byte)2, counter32);
		tObj("cmiHaRedunTotalSentBIReps", 12, 16, (byte)2, counter32);
		tObj("cmiHaRedunReceivedBIAcks", 12, 17, (byte)2, counter32);
		tObj("cmiHaRedunDroppedBIAcks", 12, 18, (byte)2, counter32);
		tObj("cmiHaRedunSecViolations", 12, 19, (byte)2, counter32);
		// Positions 169 to 171 (entry, address type, address) are reused as the first two index
		// columns of cmiHaMobNetEntry, so reordering these columns changes that table's index too.
		oObj("cmiHaMrTable", 13, 1, (byte)1);
		iObj("cmiHaMrEntry", 168, 1, (byte)1);
		tObj("cmiHaMrAddrType", 169, 1, (byte)1, addressType);
		tObj("cmiHaMrAddr", 169, 2, (byte)1, address);
		tObj("cmiHaMrDynamic", 169, 3, (byte)6, trueFalse);
		tObj("cmiHaMrStatus", 169, 4, (byte)6, rowStatus);
		tObj("cmiHaMrMultiPath", 169, 5, (byte)6, trueFalse);
		tObj("cmiHaMrMultiPathMetricType", 169, 6, (byte)6, pathMetricType);
		oObj("cmiHaMobNetTable", 13, 2, (byte)1);
		iObj("cmiHaMobNetEntry", 176, 1, (byte)1);
		// These two columns, at positions 178 and 179, are not in the {177, ...} index list. The
		// list instead names the cmiHaMrTable columns 170 and 171, followed by 178, 179 and 180.
		tObj("cmiHaMobNetAddressType", 177, 1, (byte)1, addressType);
		tObj("cmiHaMobNetAddress", 177, 2, (byte)1, address);
		tObj("cmiHaMobNetPfxLen", 177, 3, (byte)1, unsigned32);
		tObj("cmiHaMobNetDynamic", 177, 4, (byte)2, trueFalse);
		tObj("cmiHaMobNetStatus", 177, 5, (byte)6, rowStatus);
		tObj("cmiSecAssocsCount", 4, 1, (byte)2, gauge32Type);
		oObj("cmiSecAssocTable", 4, 2, (byte)1);
		iObj("cmiSecAssocEntry", 184, 1, (byte)1);
		tObj("cmiSecPeerIdentifierType", 185, 1, (byte)1, identifierType);
		tObj("cmiSecPeerIdentifier", 185, 2, (byte)1, identifier);
		tObj("cmiSecSPI", 185, 3, (byte)1, spi);
		tObj("cmiSecAlgorithmType", 185, 4, (byte)6, new ENUMERATED( 1, "other", 2, "md5", 3, "hmacMD5"));
		tObj("cmiSecAlgorithmMode", 185, 5, (byte)6, new ENUMERATED( 1, "other", 2, "prefixSuffix"));
		tObj("cmiSecKey", 185, 6, (byte)6, new OCTET_STRING(16, 16));
		tObj("cmiSecReplayMethod", 185, 7, (byte)6, new ENUMERATED( 1, "other", 2, "timestamps", 3, 
			"nonces"));
		tObj("cmiSecStatus", 185, 8, (byte)6, rowStatus);
		tObj("cmiSecKey2", 185, 9, (byte)6, new OCTET_STRING(16));
		// Sits under cmiHaSystem (position 14) but is registered between the security tables. It
		// takes position 195, which puts cmiSecViolationTable at 196 and its entry at 197,
		// matching the {197, 198, 199} group.
		tObj("cmiHaSystemVersion", 14, 1, (byte)2, string255);
		oObj("cmiSecViolationTable", 4, 3, (byte)1);
		iObj("cmiSecViolationEntry", 196, 1, (byte)1);
		tObj("cmiSecViolatorIdentifierType", 197, 1, (byte)1, identifierType);
		tObj("cmiSecViolatorIdentifier", 197, 2, (byte)1, identifier);
		tObj("cmiSecTotalViolations", 197, 3, (byte)2, counter32);
		tObj("cmiSecRecentViolationSPI", 197, 4, (byte)2, spi);
		tObj("cmiSecRecentViolationTime", 197, 5, (byte)2, timeTicks);
		tObj("cmiSecRecentViolationIDLow", 197, 6, (byte)2, regId);
		tObj("cmiSecRecentViolationIDHigh", 197, 7, (byte)2, regId);
		tObj("cmiSecRecentViolationReason", 197, 8, (byte)2, new ENUMERATED( 1, 
			new String[] { "noMobilitySecurityAssociation", "badAuthenticator", "badIdentifier", "badSPI", 
			"missingSecurityExtension", "other" }));
		tObj("cmiMaRegMaxInMinuteRegs", 15, 1, (byte)2, counter32);
		tObj("cmiMaRegDateMaxRegsReceived", 15, 2, (byte)2, dateAndTime);
		tObj("cmiMaRegInLastMinuteRegs", 15, 3, (byte)2, counter32);
		// Bit order here starts with gre. cmiMrMaAdvFlags uses a different BITS whose bit 0 is
		// reverseTunnel, so the two cannot share one instance.
		tObj("cmiMnAdvFlags", 18, 1, (byte)2, new BITS( new int[] { 0, 1, 2, 3, 4, 5, 6 }, new String[] 
			{ "gre", "minEnc", "foreignAgent", "homeAgent", "busy", "regRequired", "reverseTunnel" }));
		oObj("cmiMnRegistrationTable", 19, 1, (byte)1);
		// Position 211, paired with mnRegistrationEntry in _objAugs; its single column
		// cmiMnRegFlags reuses regFlagsRev1.
		aObj("cmiMnRegistrationEntry", 210, 1, (byte)1);
		tObj("cmiMnRegFlags", 211, 1, (byte)2, regFlagsRev1);
		tObj("cmiMrReverseTunnel", 20, 1, (byte)3, trueFalse);
		tObj("cmiMrRedundancyGroup", 20, 2, (byte)3, string255);
		oObj("cmiMrMobNetTable", 20, 3, (byte)1);
		iObj("cmiMrMobNetEntry", 215, 1, (byte)1);
		tObj("cmiMrMobNetIfIndex", 216, 1, (byte)1, positiveInteger32);
		tObj("cmiMrMobNetAddrType", 216, 2, (byte)2, addressType);
		tObj("cmiMrMobNetAddr", 216, 3, (byte)2, address);
		tObj("cmiMrMobNetPfxLen", 216, 4, (byte)2, unsigned32);
		tObj("cmiMrMobNetStatus", 216, 5, (byte)6, rowStatus);
		tObj("cmiMrHaTunnelIfIndex", 20, 4, (byte)2, integer32NonNeg);
		oObj("cmiMrHATable", 20, 5, (byte)1);
		// Position 224, paired with mnHAEntry in _objAugs.
		aObj("cmiMrHAEntry", 223, 1, (byte)1);
		tObj("cmiMrHAPriority", 224, 1, (byte)6, priority);
		tObj("cmiMrHABest", 224, 2, (byte)2, trueFalse);
		oObj("cmiMrIfTable", 20, 6, (byte)1);
		iObj("cmiMrIfEntry", 227, 1, (byte)1);
		tObj("cmiMrIfIndex", 228, 1, (byte)1, positiveInteger32);
		tObj("cmiMRIfDescription", 228, 2, (byte)6, string255);
		// Inline range 0 to 3600 allows zero, unlike the shared seconds1To3600 field, which starts
		// at 1.
		tObj("cmiMrIfHoldDown", 228, 3, (byte)6, new Unsigned32(new Range[] { new Range( 0, 3600) } ));
		units("seconds");
		tObj("cmiMrIfRoamPriority", 228, 4, (byte)6, priority);
		tObj("cmiMrIfSolicitPeriodic", 228, 5, (byte)6, trueFalse);
		tObj("cmiMrIfSolicitInterval", 228, 6, (byte)6, rangeOneTo65535);
		units("seconds");
		tObj("cmiMrIfSolicitRetransInitial", 228, 7, (byte)6, retransMillis);
		units("milliseconds");
		tObj("cmiMrIfSolicitRetransMax", 228, 8, (byte)6, retransMillis);
		units("milliseconds");
		tObj("cmiMrIfSolicitRetransLimit", 228, 9, (byte)6, retransLimit);
		tObj("cmiMrIfSolicitRetransCurrent", 228, 10, (byte)2, retransMillis);
		units("milliseconds");
		tObj("cmiMrIfSolicitRetransRemaining", 228, 11, (byte)2, gauge32Type);
		units("milliseconds");
		tObj("cmiMrIfSolicitRetransCount", 228, 12, (byte)2, counter32);
		tObj("cmiMrIfCCoaAddressType", 228, 13, (byte)2, addressType);
		tObj("cmiMrIfCCoaAddress", 228, 14, (byte)2, address);
		tObj("cmiMrIfCCoaDefaultGwType", 228, 15, (byte)6, addressType);
		tObj("cmiMrIfCCoaDefaultGw", 228, 16, (byte)6, address);
		tObj("cmiMrIfCCoaRegRetry", 228, 17, (byte)6, rangeOneTo65535);
		units("seconds");
		tObj("cmiMrIfCCoaRegRetryRemaining", 228, 18, (byte)2, gauge32Type);
		units("seconds");
		tObj("cmiMrIfStatus", 228, 19, (byte)6, rowStatus);
		tObj("cmiMrIfCCoaRegistration", 228, 20, (byte)2, trueFalse);
		tObj("cmiMrIfCCoaOnly", 228, 21, (byte)6, trueFalse);
		tObj("cmiMrIfCCoaEnable", 228, 22, (byte)6, trueFalse);
		tObj("cmiMrIfRoamStatus", 228, 23, (byte)2, trueFalse);
		tObj("cmiMrIfRegisteredCoAType", 228, 24, (byte)2, addressType);
		tObj("cmiMrIfRegisteredCoA", 228, 25, (byte)2, string255);
		tObj("cmiMrIfRegisteredMaAddrType", 228, 26, (byte)2, addressType);
		tObj("cmiMrIfRegisteredMaAddr", 228, 27, (byte)2, string255);
		tObj("cmiMrIfHaTunnelIfIndex", 228, 28, (byte)2, integer32NonNeg);
		tObj("cmiMrIfID", 228, 29, (byte)2, unsigned32);
		tObj("cmiMrBetterIfDetected", 20, 7, (byte)2, counter32);
		tObj("cmiMrTunnelPktsRcvd", 20, 8, (byte)2, counter32);
		tObj("cmiMrTunnelPktsSent", 20, 9, (byte)2, counter32);
		tObj("cmiMrTunnelBytesRcvd", 20, 10, (byte)2, counter32);
		tObj("cmiMrTunnelBytesSent", 20, 11, (byte)2, counter32);
		tObj("cmiMrRedStateActive", 20, 12, (byte)2, counter32);
		tObj("cmiMrRedStatePassive", 20, 13, (byte)2, counter32);
		tObj("cmiMrCollocatedTunnel", 20, 14, (byte)3, new ENUMERATED( 1, "single", 2, "double"));
		tObj("cmiMrMultiPath", 20, 15, (byte)3, trueFalse);
		tObj("cmiMrMultiPathMetricType", 20, 16, (byte)3, pathMetricType);
		oObj("cmiMrMaAdvTable", 21, 1, (byte)1);
		iObj("cmiMrMaAdvEntry", 268, 1, (byte)1);
		tObj("cmiMrMaAddressType", 269, 1, (byte)1, addressType);
		tObj("cmiMrMaAddress", 269, 2, (byte)1, address);
		tObj("cmiMrMaIsHa", 269, 3, (byte)2, trueFalse);
		tObj("cmiMrMaAdvRcvIf", 269, 4, (byte)2, positiveInteger32);
		tObj("cmiMrMaIfMacAddress", 269, 5, (byte)2, new OCTET_STRING(6, 6));
		tObj("cmiMrMaAdvSequence", 269, 6, (byte)2, new Unsigned32(new Range[] { new Range( 0, 65535) } ));
		// Same seven flags as cmiMnAdvFlags but ordered differently: reverseTunnel takes bit 0,
		// which shifts gre to bit 1 and regRequired to bit 6.
		tObj("cmiMrMaAdvFlags", 269, 7, (byte)2, new BITS( new int[] { 0, 1, 2, 3, 4, 5, 6 }, new String[] 
			{ "reverseTunnel", "gre", "minEnc", "foreignAgent", "homeAgent", "busy", "regRequired" }));
		tObj("cmiMrMaAdvMaxRegLifetime", 269, 8, (byte)2, rangeOneTo65535);
		units("seconds");
		tObj("cmiMrMaAdvMaxLifetime", 269, 9, (byte)2, rangeOneTo65535);
		units("seconds");
		tObj("cmiMrMaAdvLifetimeRemaining", 269, 10, (byte)2, gauge32Type);
		units("seconds");
		tObj("cmiMrMaAdvTimeReceived", 269, 11, (byte)2, timeTicks);
		tObj("cmiMrMaAdvTimeFirstHeard", 269, 12, (byte)2, timeTicks);
		tObj("cmiMrMaHoldDownRemaining", 269, 13, (byte)2, gauge32Type);
		units("seconds");
		tObj("cmiMrRegExtendExpire", 22, 1, (byte)3, seconds1To3600);
		units("seconds");
		tObj("cmiMrRegExtendRetry", 22, 2, (byte)3, retransLimit);
		tObj("cmiMrRegExtendInterval", 22, 3, (byte)3, seconds1To3600);
		units("seconds");
		tObj("cmiMrRegLifetime", 22, 4, (byte)3, lifetime);
		units("seconds");
		tObj("cmiMrRegRetransInitial", 22, 5, (byte)3, retransMillis);
		units("milli-seconds");
		tObj("cmiMrRegRetransMax", 22, 6, (byte)3, retransMillis);
		units("milli-seconds");
		tObj("cmiMrRegRetransLimit", 22, 7, (byte)3, retransLimit);
		tObj("cmiMrRegNewHa", 22, 8, (byte)2, counter32);
		// One bit per named trap, positions 0 to 3.
		tObj("cmiTrapControl", 7, 1, (byte)3, new BITS( new int[] { 0, 1, 2, 3 }, new String[] 
			{ "cmiMrStateChangeTrap", "cmiMrCoaChangeTrap", "cmiMrNewMATrap", "cmiHaMnRegFailedTrap" }));
		tObj("cmiNtRegCOAType", 7, 3, (byte)2, addressType);
		tObj("cmiNtRegCOA", 7, 4, (byte)2, string255);
		tObj("cmiNtRegHAAddrType", 7, 5, (byte)2, addressType);
		tObj("cmiNtRegHomeAgent", 7, 6, (byte)2, string255);
		tObj("cmiNtRegHomeAddressType", 7, 7, (byte)2, addressType);
		tObj("cmiNtRegHomeAddress", 7, 8, (byte)2, ipAddress);
		tObj("cmiNtRegNAI", 7, 9, (byte)2, identifier);
		tObj("cmiNtRegDeniedCode", 7, 10, (byte)2, deniedCode);
		// Sub-identifier 0 directly under the module root (position 0), alongside the objects
		// subtree at 1 and conformance at 3.
		oObj("ciscoMobileIpMIBNotifications", 0, 0, (byte)1);
		oObj("cmiMaAdvConfigTable", 16, 1, (byte)1);
		iObj("cmiMaAdvConfigEntry", 301, 1, (byte)1);
		tObj("cmiMaAdvInterfaceIndex", 302, 1, (byte)1, positiveInteger32);
		tObj("cmiMaInterfaceAddressType", 302, 2, (byte)2, addressType);
		tObj("cmiMaInterfaceAddress", 302, 3, (byte)2, string255);
		tObj("cmiMaAdvMaxRegLifetime", 302, 4, (byte)6, lifetime);
		units("seconds");
		tObj("cmiMaAdvPrefixLengthInclusion", 302, 5, (byte)6, trueFalse);
		tObj("cmiMaAdvAddressType", 302, 6, (byte)6, addressType);
		tObj("cmiMaAdvAddress", 302, 7, (byte)6, string255);
		// The second single-value Range admits 0 in addition to 4 to 1800, so a value such as 2 is
		// rejected while 0 is accepted. The two following leaves use the same pattern with floors
		// 3 and 4.
		tObj("cmiMaAdvMaxInterval", 302, 8, (byte)6, new Unsigned32(new Range[] { new Range( 4, 1800), new Range( 
			0) } ));
		units("seconds");
		tObj("cmiMaAdvMinInterval", 302, 9, (byte)6, new Unsigned32(new Range[] { new Range( 3, 1800), new Range( 
			0) } ));
		units("seconds");
		tObj("cmiMaAdvMaxAdvLifetime", 302, 10, (byte)6, new Unsigned32(new Range[] { new Range( 4, 9000), new Range( 
			0) } ));
		units("seconds");
		tObj("cmiMaAdvResponseSolicitationOnly", 302, 11, (byte)6, trueFalse);
		tObj("cmiMaAdvStatus", 302, 12, (byte)6, rowStatus);
		// Takes position 315, so its two children below pass 315 and land at 316 and 317. That
		// makes 318 positions in all, the value of _numberOfObjs.
		oObj("ciscoMobileIpMIBConformance", 0, 3, (byte)1);
		oObj("ciscoMobileIpCompliances", 315, 1, (byte)1);
		oObj("ciscoMobileIpGroups", 315, 2, (byte)1);
	}
}
