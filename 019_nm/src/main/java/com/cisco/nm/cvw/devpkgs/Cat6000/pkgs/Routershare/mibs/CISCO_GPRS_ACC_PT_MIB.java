/*
 * Describes an SNMP MIB module to the mibservice library. The constructor fills the inherited
 * descriptor fields, and createObjs registers 160 objects of the tree in one fixed order. Each
 * registration names its parent by that parent's position in the order. An object's position
 * therefore also serves as its number in the index and augmentation tables set in the constructor.
 * The static type constants are shared syntax descriptions reused across many columns. Adding or
 * moving a call in createObjs shifts every later position, so the constructor's arrays must be
 * kept in step with it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.BITS;
import com.cisco.nm.util.mibservice.snmptypes.DisplayString;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.Integer32;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;
import com.cisco.nm.util.mibservice.snmptypes.Unsigned32;

public class CISCO_GPRS_ACC_PT_MIB extends Mib{
    public CISCO_GPRS_ACC_PT_MIB () {
	_name = "CISCO-GPRS-ACC-PT-MIB";
	_sourcename = "/vob/enm_router_devices/CVWeb/com/cisco/nm/cvw/devpkgs/Routershare/CISCO-GPRS-ACC-PT-MIB.my";
	_usedMibs = new String[] {"CISCO-SMI"};
	_extObjRefs = new String[] { "ciscoMgmt" };
	// Equals the number of oObj, iObj, tObj and aObj calls in createObjs, which occupy positions 0
	// to 159.
	_numberOfObjs = 160;
	// Each inner array starts with a row entry's position and then lists the positions of its
	// index objects. For example, {44, 8, 45, 46, 47} keys cgprsAccPtAggregEntry (44) by
	// cgprsAccPtIndex (8) and then by its own address type, address and mask columns (45 to 47).
	// The five leading numbers are exactly the five iObj entries.
	_objIdxs = new short[][] { {7, 8}, {44, 8, 45, 46, 47}, {91, 8, 92}, {111, 112}, {144, 8, 145}};
	// Read as pairs of positions, each an augmenting entry followed by a base entry. All six aObj
	// entries (50, 74, 83, 98, 104, 119) are paired with cgprsAccPtEntry at 7, which is why none
	// of them appears in _objIdxs.
	_objAugs = new short[] {50, 7, 74, 7, 83, 7, 98, 7, 104, 7, 119, 7};
    }

    /**
     * Shared by cgprsAccPtIndex and cgprsAccPtCfgNotifAccPtIndex, so changing this range changes
     * both columns.
     */
    private static final SnmpType indexType = new Unsigned32(new Range[] { new Range(1, 65535)});
    /**
     * Names are numbered upward from the first argument, so active is 1 and destroy is 6. Every
     * row status column in createObjs uses this constant.
     */
    private static final SnmpType rowStatusType = new ENUMERATED(1, new String[] { "active", "notInService", "notReady", "createAndGo", "createAndWait", "destroy"});
    private static final SnmpType nameType = new OCTET_STRING(100);
    private static final SnmpType ipAddressType = SnmpType.IpAddress;
    private static final SnmpType listGroupType = new Integer32(new Range[] { new Range(1, 2699)});
    /**
     * Here true is 1 and false is 2, not 1 and 0.
     */
    private static final SnmpType trueFalseType = new ENUMERATED(1, "true", 2, "false");
    private static final SnmpType gauge32Type = SnmpType.Gauge32;
    private static final SnmpType string255Type = new OCTET_STRING(255); 
    private static final SnmpType positiveShortType = new Integer32(new Range[] { new Range(1, 65535)});
    /**
     * Uses an explicit value list because the numbers are not contiguous: dns is 16, while the
     * other names run from 0 to 4.
     */
    private static final SnmpType inetAddrTypeType = new ENUMERATED( new int[] {0, 1, 2, 3, 4, 16}, new String[] { "unknown", "ipv4", "ipv6", "ipv4z", "ipv6z", "dns"});
    private static final SnmpType string40Type = new OCTET_STRING(40); 
    /**
     * Combines two disjoint ranges. The values 0, 199, 1300 and 2699 are allowed, while a value
     * such as 500 falls in neither range.
     */
    private static final SnmpType imsSigGroupType = new Integer32(new Range[] { new Range(0, 199), new Range(1300, 2699)});
    /**
     * The upper bound is written as a long literal because 0xFFFFFFFF does not fit in a Java int.
     */
    private static final SnmpType notifIndexType = new Unsigned32(new Range[] { new Range(1, 0xFFFFFFFFL)});
    private static final SnmpType counter32Type = SnmpType.Counter32;
    private static final SnmpType counter64Type = SnmpType.Counter64;
    private static final SnmpType endType = null;


    /**
     * Registers objects parent before child. The second argument is the position, counted from 0
     * in call order, of a parent registered earlier in this method. The third argument is the
     * object's sub-identifier under that parent. For example, ciscoGprsAccPtConfig is the third
     * call (position 2), and cgprsAccPtTable names 2 as its parent.
     */
    protected void createObjs() {
		// Position 0 is the only call with parent -1, since no object precedes it; 183 is its
		// sub-identifier.
		oObj("ciscoGprsAccPtMIB", (short)-1,183,(byte)1);
		oObj( "ciscoGprsAccPtMIBObjects", (short)0,1,(byte)1);
		oObj( "ciscoGprsAccPtConfig", (short)1,1,(byte)1);
		oObj( "ciscoGprsAccPtCfgNotifInfo", (short)1,2,(byte)1);
		oObj( "ciscoGprsAccPtStatistics", (short)1,3,(byte)1);
		oObj( "ciscoGprsAccPtNotifInfo", (short)1,4,(byte)1);
		oObj( "cgprsAccPtTable", (short)2,1,(byte)1);
		// Position 7 is the base row entry, listed first in _objIdxs. Its 35 columns below all
		// name 7 as their parent and occupy positions 8 to 42, so cgprsAccPtIndex is position 8.
		iObj( "cgprsAccPtEntry", (short)6,1,(byte)1);
		// The index column takes 1 in the fourth argument, as the container nodes do. The other
		// columns of this entry take 6, except the two gauges at positions 26 and 27, which take
		// 2.
		tObj("cgprsAccPtIndex", (short)7,1,(byte)1, indexType);
		tObj("cgprsAccPtRowStatus", (short)7,2,(byte)6, rowStatusType);
		tObj("cgprsAccPtName", (short)7,3,(byte)6, nameType);
		tObj("cgprsAccPtMode", (short)7,4,(byte)6, new ENUMERATED(1, "transparent", 2, "nontransparent"));
		tObj("cgprsAccPtIpAddressPool", (short)7,5,(byte)6, new ENUMERATED(1, "global", 2, "dhcp", 3, "radius", 4, "disable", 5, "local"));
		tObj("cgprsAccPtDHCPServerPri", (short)7,6,(byte)6, ipAddressType);
		tObj("cgprsAccPtDHCPServerSec", (short)7,7,(byte)6, ipAddressType);
		tObj("cgprsAccPtDHCPGwAddr", (short)7,8,(byte)6, ipAddressType);
		tObj("cgprsAccPtRadiusServerPri", (short)7,9,(byte)6, ipAddressType);
		tObj("cgprsAccPtRadiusServerSec", (short)7,10,(byte)6, ipAddressType);
		tObj("cgprsAccPtIPAccListGroupIn", (short)7,11,(byte)6, listGroupType);
		tObj("cgprsAccPtIPAccListGroupOut", (short)7,12,(byte)6, listGroupType);
		tObj("cgprsAccPtIfIndex", (short)7,13,(byte)6, new Integer32(new Range[] { new Range(0, 0x7FFFFFFF)}));
		tObj("cgprsAccPtIfNextHop", (short)7,14,(byte)6, ipAddressType);
		tObj("cgprsAccPtAccessViolation", (short)7,15,(byte)6, new ENUMERATED(1, "discardPacket", 2, "terminateSession"));
		tObj("cgprsAccPtSubrRequired", (short)7,16,(byte)6, trueFalseType);
		tObj("cgprsAccPtNetworkInitiated", (short)7,17,(byte)6, trueFalseType);
		tObj("cgprsAccPtIpAddrAllocations", (short)7,18,(byte)2, gauge32Type);
		tObj("cgprsAccPtUsers", (short)7,19,(byte)2, gauge32Type);
		tObj("cgprsAccPtIdlePdpPurgeTimer", (short)7,20,(byte)6, new Unsigned32(new Range[] { new Range(0, 168)}));
			// Sits directly after the tObj it qualifies. Moving it would place it beside a
			// different object.
			units("hours");
		tObj("cgprsAccPtBlockMsRoaming", (short)7,21,(byte)6, trueFalseType);
		tObj("cgprsAccPtAnonymousUserName", (short)7,22,(byte)6, string255Type);
		tObj("cgprsAccPtAnonymousUserPassword", (short)7,23,(byte)6, string255Type);
		tObj("cgprsAccPtMsIsdnSuppressed", (short)7,24,(byte)6, trueFalseType);
		tObj("cgprsAccPtMsIsdnSuppressedValue", (short)7,25,(byte)6, new DisplayString(20));
		tObj("cgprsAccPtAaaAuthServerGroup", (short)7,26,(byte)6, string255Type);
		tObj("cgprsAccPtAaaAccountServerGroup", (short)7,27,(byte)6, string255Type);
		tObj("cgprsAccPtAaaAccountingEnable", (short)7,28,(byte)6, trueFalseType);
		tObj("cgprsAccPtType", (short)7,29,(byte)6, new ENUMERATED(1, "real", 2, "virtual", 3, "virtualPreAuth"));
		tObj("cgprsAccPtVrfName", (short)7,30,(byte)6, string255Type);
		tObj("cgprsAccPtDhcpAddrSpace", (short)7,31,(byte)6, new ENUMERATED(1, "global", 2, "vrf"));
		tObj("cgprsAccPtPppRegenEnable", (short)7,32,(byte)6, trueFalseType);
		tObj("cgprsAccPtPppRegenMaxSessions", (short)7,33,(byte)6, positiveShortType);
		tObj("cgprsAccPtPppRegenSetupTime", (short)7,34,(byte)6, positiveShortType);
			units("seconds");
		tObj("cgprsAccPtAutoAggregation", (short)7,35,(byte)6, trueFalseType);
		oObj( "cgprsAccPtAggregTable", (short)2,2,(byte)1);
		// Position 44, keyed by cgprsAccPtIndex from the base table plus the three columns at 45
		// to 47 that follow, as the constructor lists.
		iObj( "cgprsAccPtAggregEntry", (short)43,1,(byte)1);
		tObj("cgprsAccPtAggregIpAddrType", (short)44,1,(byte)1, inetAddrTypeType);
		tObj("cgprsAccPtAggregIpAddr", (short)44,2,(byte)1, string255Type);
		tObj("cgprsAccPtAggregIpMask", (short)44,3,(byte)1, new Unsigned32(new Range[] { new Range(0, 128)}));
		tObj("cgprsAccPtAggregRowStatus", (short)44,4,(byte)6, rowStatusType);
		oObj( "cgprsAccPtExtTable", (short)2,3,(byte)1);
		// aObj marks an entry whose base is given in _objAugs, here entry 7. Its 21 columns take
		// positions 51 to 71.
		aObj( "cgprsAccPtExtEntry", (short)49,1,(byte)1);
		tObj("cgprsAccPtIPAccListInEnable", (short)50,1,(byte)6, trueFalseType);
		tObj("cgprsAccPtIPAccListOutEnable", (short)50,2,(byte)6, trueFalseType);
		tObj("cgprsAccPtGtpRespMesgWaitAcctng", (short)50,3,(byte)6, trueFalseType);
		tObj("cgprsAccPtImsiSuppressed", (short)50,4,(byte)6, trueFalseType);
		tObj("cgprsAccPtVerifyUpStrTpduSrcAddr", (short)50,5,(byte)6, trueFalseType);
		tObj("cgprsAccPtVerifyUpStrTpduDstAddr", (short)50,6,(byte)6, trueFalseType);
		tObj("cgprsAccPtRedirInterMobilAddrTyp", (short)50,7,(byte)6, inetAddrTypeType);
		tObj("cgprsAccPtRedirInterMobilAddr", (short)50,8,(byte)6, string255Type);
		// Named bit positions 0 to 3, so several flags can be set at once in one value.
		tObj("cgprsAccPtSuppressRadiusAttribs", (short)50,9,(byte)6, new BITS(new int[] {0,1,2,3}, new String[]{ "none", "imsi", "sgsnAddr", "qos"}));
		tObj("cgprsAccPtInterimAccountinEnable", (short)50,10,(byte)6, trueFalseType);
		tObj("cgprsAccPtSetRadiusAttributes", (short)50,11,(byte)6, new BITS(new int[] {0,1,2}, new String[]{ "none", "userNameMsisdn", "accSessIdChargingId"}));
		// Unlike the other enumerations in this file, this one starts at 0.
		tObj("cgprsAccPtOperationMode", (short)50,12,(byte)6, new ENUMERATED(0, "inService", 1, "maintenance"));
		// Allowed values are exactly 0, or 30 up to 4294967; the values 1 to 29 lie outside both
		// ranges.
		tObj("cgprsAccPtAbsoluteSessionTimer", (short)50,13,(byte)6, new Unsigned32(new Range[] { new Range(0),new Range(30, 4294967)}));
			units("seconds");
		tObj("cgprsAccPtRadiusAttrNasId", (short)50,14,(byte)6, string255Type);
		tObj("cgprsAccPtPdpInServicePolicyName", (short)50,15,(byte)6, string40Type);
		tObj("cgprsAccPtPdpOutServicePolicyNam", (short)50,16,(byte)6, string40Type);
		tObj("cgprsAccPtPppRegenVerifyDomain", (short)50,17,(byte)6, trueFalseType);
		tObj("cgprsAccPtIpAddrLocalPoolName", (short)50,18,(byte)6, string255Type);
		tObj("cgprsAccPtServiceAware", (short)50,19,(byte)6, trueFalseType);
		tObj("cgprsAccPtAdvDownlinkNextHopAddrType", (short)50,20,(byte)6, inetAddrTypeType);
		tObj("cgprsAccPtAdvDownlinkNextHopAddr", (short)50,21,(byte)6, string255Type);
		oObj( "cgprsAccPtGenServerConfigs", (short)2,4,(byte)1);
		// The grouping node at 72 holds this table at 73 and its entry at 74, which _objAugs pairs
		// with 7.
		oObj( "cgprsAccPtGenServerConfigTable", (short)72,1,(byte)1);
		aObj( "cgprsAccPtGenServerConfigEntry", (short)73,1,(byte)1);
		tObj("cgprsAccPtDnsServerAddrType", (short)74,1,(byte)6, inetAddrTypeType);
		tObj("cgprsAccPtPriDnsServer", (short)74,2,(byte)6, string255Type);
		tObj("cgprsAccPtSecDnsServer", (short)74,3,(byte)6, string255Type);
		tObj("cgprsAccPtNetbiosServerAddrType", (short)74,4,(byte)6, inetAddrTypeType);
		tObj("cgprsAccPtPriNetbiosServer", (short)74,5,(byte)6, string255Type);
		tObj("cgprsAccPtSecNetbiosServer", (short)74,6,(byte)6, string255Type);
		oObj( "cgprsAccPtImsConfigs", (short)2,5,(byte)1);
		oObj( "cgprsAccPtImsConfigTable", (short)81,1,(byte)1);
		aObj( "cgprsAccPtImsConfigEntry", (short)82,1,(byte)1);
		tObj("cgprsAccPtImsEnable", (short)83,1,(byte)6, new BITS(new int[] {0,1,2,3}, new String[]{ "disable", "enable", "exclusive", "transformPrimary"}));
		tObj("cgprsAccPtPCscfGroupName", (short)83,2,(byte)6, nameType);
		tObj("cgprsAccPtImsSigAccGroupIn", (short)83,3,(byte)6, imsSigGroupType);
		tObj("cgprsAccPtImsSigAccGroupOut", (short)83,4,(byte)6, imsSigGroupType);
		tObj("cgprsAccPtRejNonImsPdp", (short)83,5,(byte)6, trueFalseType);
		oObj( "cgprsAccPtChargingParams", (short)2,6,(byte)1);
		oObj( "cgprsAccPtChgProfTable", (short)89,1,(byte)1);
		iObj( "cgprsAccPtChgProfEntry", (short)90,1,(byte)1);
		// Index column at position 92. The names are numbered from 1, so all is 1 and
		// visitingTrusted is 6.
		tObj("cgprsAccPtMsType", (short)91,1,(byte)1, new ENUMERATED(1, new String[] { "all", "home", "roaming", "roamingTrusted", "visiting", "visitingTrusted"}));
		tObj("cgprsAccPtChgProfile", (short)91,2,(byte)6, SnmpType.Unsigned32);
		tObj("cgprsAccPtChgProfOverride", (short)91,3,(byte)6, trueFalseType);
		tObj("cgprsAccPtChgProfRowStatus", (short)91,4,(byte)6, rowStatusType);
		oObj( "cgprsAccPtCacConfigs", (short)2,7,(byte)1);
		oObj( "cgprsAccPtCacTable", (short)96,1,(byte)1);
		aObj( "cgprsAccPtCacEntry", (short)97,1,(byte)1);
		tObj("cgprsAccPtCacPolicyName", (short)98,1,(byte)6, string40Type);
		tObj("cgprsAccPtCacUpStrBandWidthPool", (short)98,2,(byte)6, string40Type);
		tObj("cgprsAccPtCacDnStrBandWidthPool", (short)98,3,(byte)6, string40Type);
		oObj( "cgprsAccPtRouteProbeConfigs", (short)2,8,(byte)1);
		oObj( "cgprsAccPtRouteProbeTable", (short)102,1,(byte)1);
		aObj( "cgprsAccPtRouteProbeEntry", (short)103,1,(byte)1);
		tObj("cgprsAccPtRpDestAddrType", (short)104,1,(byte)6, inetAddrTypeType);
		tObj("cgprsAccPtRpDestAddr", (short)104,2,(byte)6, string255Type);
		tObj("cgprsAccPtRpProtocol", (short)104,3,(byte)6, new ENUMERATED(1, "udp", 2, "icmp"));
		tObj("cgprsAccPtRpDestPort", (short)104,4,(byte)6, new Unsigned32(new Range[] { new Range(0, 65535)}));
		tObj("cgprsAccPtRpTtl", (short)104,5,(byte)6, new Unsigned32(new Range[] { new Range(1, 255)}));
			units("seconds");
		// Sits under ciscoGprsAccPtCfgNotifInfo (3). Its entry at 111 is keyed only by
		// cgprsAccPtCfgNotifIndex at 112, not by the access point index.
		oObj( "cgprsAccPtCfgNotifHistTable", (short)3,1,(byte)1);
		iObj( "cgprsAccPtCfgNotifHistEntry", (short)110,1,(byte)1);
		tObj("cgprsAccPtCfgNotifIndex", (short)111,1,(byte)1, notifIndexType);
		tObj("cgprsAccPtCfgNotifAccPtIndex", (short)111,2,(byte)2, indexType);
		tObj("cgprsAccPtCfgNotifReason", (short)111,3,(byte)2, new ENUMERATED(1, "modification", 2, "creation", 3, "deletion"));
		// These three scalars sit directly under the notification info node at positions 115 to
		// 117. They are not columns of the history table, and the first two take 3 in the fourth
		// argument, as no other objects do.
		tObj("cgprsAccPtCfgNotifEnable", (short)3,2,(byte)3, trueFalseType);
		tObj("cgprsAccPtCfgNotifHistMax", (short)3,3,(byte)3, new Unsigned32(new Range[] { new Range(1, 5000)}));
		tObj("cgprsAccPtCfgNotifLatestIndex", (short)3,4,(byte)2, notifIndexType);
		// The entry at 119 augments entry 7, so its 23 columns (120 to 142) are keyed by
		// cgprsAccPtIndex. All of them take 2 in the fourth argument.
		oObj( "cgprsAccPtStatisticsTable", (short)4,1,(byte)1);
		aObj( "cgprsAccPtStatisticsEntry", (short)118,1,(byte)1);
		tObj("cgprsAccPtMsActivatedPdps", (short)119,1,(byte)2, counter32Type);
		tObj("cgprsAccPtSuccMsActivatedPdps", (short)119,2,(byte)2, counter32Type);
		tObj("cgprsAccPtMsActivatedDynPdps", (short)119,3,(byte)2, counter32Type);
		tObj("cgprsAccPtSuccMsActivatedDynPdps", (short)119,4,(byte)2, counter32Type);
		tObj("cgprsAccPtMsDeactivatedPdps", (short)119,5,(byte)2, counter32Type);
		tObj("cgprsAccPtSuccMsDeactivatedPdps", (short)119,6,(byte)2, counter32Type);
		tObj("cgprsAccPtNetworkInitPdps", (short)119,7,(byte)2, counter32Type);
		tObj("cgprsAccPtSuccNetworkInitPdps", (short)119,8,(byte)2, counter32Type);
		tObj("cgprsAccPtGgsnDeactivatedPdps", (short)119,9,(byte)2, counter32Type);
		tObj("cgprsAccPtSuccGgsDeactivatedPdps", (short)119,10,(byte)2, counter32Type);
		tObj("cgprsAccPtActivePdps", (short)119,11,(byte)2, gauge32Type);
		tObj("cgprsAccPtUpstreamTrafficVol", (short)119,12,(byte)2, counter32Type);
			units("bytes");
		tObj("cgprsAccPtDownstreamTrafficVol", (short)119,13,(byte)2, counter32Type);
			units("bytes");
		tObj("cgprsAccPtSourceAddrViolTpdus", (short)119,14,(byte)2, counter32Type);
			units("packets");
		tObj("cgprsAccPtDestAddrViolTpdus", (short)119,15,(byte)2, counter32Type);
			units("packets");
		tObj("cgprsAccPtRedirInterMobilTraffic", (short)119,16,(byte)2, counter32Type);
			units("packets");
		// These two are the only Counter64 columns; the other byte volumes in this entry use
		// Counter32.
		tObj("cgprsAccPtRevUpstreamTrafficVol", (short)119,17,(byte)2, counter64Type);
			units("bytes");
		tObj("cgprsAccPtRevDownstrTrafficVol", (short)119,18,(byte)2, counter64Type);
			units("bytes");
		tObj("cgprsAccPtUpstreamPacketCount", (short)119,19,(byte)2, counter32Type);
			units("packets");
		tObj("cgprsAccPtDownstreamPacketCount", (short)119,20,(byte)2, counter32Type);
			units("packets");
		tObj("cgprsAccPtDhcpAddrRequests", (short)119,21,(byte)2, counter32Type);
			units("packets");
		tObj("cgprsAccPtSuccDhcpAddrRequests", (short)119,22,(byte)2, counter32Type);
			units("packets");
		tObj("cgprsAccPtDhcpAddrReleases", (short)119,23,(byte)2, counter32Type);
			units("packets");
		// Sub-identifier 3 under the statistics node, since no call here uses 2. The entry at 144
		// is keyed by cgprsAccPtIndex and its own interval column at 145, and its counts are
		// gauges.
		oObj( "cgprsAccPtThruputStatsTable", (short)4,3,(byte)1);
		iObj( "cgprsAccPtThruputStatsEntry", (short)143,1,(byte)1);
		tObj("cgprsAccPtThruputInterval", (short)144,1,(byte)1, positiveShortType);
			units("minutes");
		tObj("cgprsAccPtThruPutLastCollected", (short)144,2,(byte)2, new Integer32(new Range[] { new Range(0, 65535)}));
			units("minutes");
		tObj("cgprsAccPtUpstrByteCount", (short)144,3,(byte)2, gauge32Type);
			units("bytes");
		tObj("cgprsAccPtDownstrByteCount", (short)144,4,(byte)2, gauge32Type);
			units("bytes");
		tObj("cgprsAccPtUpstrPktCount", (short)144,5,(byte)2, gauge32Type);
			units("packets");
		tObj("cgprsAccPtDownstrPktCount", (short)144,6,(byte)2, gauge32Type);
			units("packets");
		// These four take parent 5 (ciscoGprsAccPtNotifInfo) and 5 in the fourth argument, a value
		// no other objects use. They sit at positions 151 to 154.
		tObj("cgprsAccPtMsAddrType", (short)5,1,(byte)5, inetAddrTypeType);
		tObj("cgprsAccPtMsAllocAddr", (short)5,2,(byte)5, string255Type);
		tObj("cgprsAccPtMsNewAddr", (short)5,3,(byte)5, string255Type);
		tObj("cgprsAccPtMsTpduDstAddr", (short)5,4,(byte)5, string255Type);
		oObj( "cgprsAccPtMIBNotificationPrefix", (short)0,2,(byte)1);
		// The only call whose sub-identifier is 0. It hangs under the prefix at 155.
		oObj( "cgprsAccPtMIBNotifications", (short)155,(short)0,(byte)1);
		oObj( "cgprsAccPtConformances", (short)0,3,(byte)1);
		oObj( "cgprsAccPtMIBCompliances", (short)157,1,(byte)1);
		// The last object, at position 159, which brings the total to the 160 set in
		// _numberOfObjs.
		oObj( "cgprsAccPtMIBGroups", (short)157,2,(byte)1);
    }
}
