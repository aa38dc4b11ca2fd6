/*
 * Describes the CISCO-CDMA-PDSN-MIB object tree to the mibservice framework through a subclass of
 * Mib. The constructor fills in the module's metadata: its name, its source file, the module it
 * imports, its outside anchor, the object count and the table index layout. createObjs then
 * registers every node in one fixed sequence. Each registration names its parent by the zero-based
 * position at which that parent was registered, so the order of the calls itself encodes the tree.
 * _numberOfObjs and the position numbers in _objIdxs depend on that same order, so the constructor
 * data and createObjs must always be edited together.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;
import com.cisco.nm.util.mibservice.snmptypes.Unsigned32;

/**
 * Holds no state of its own beyond the inherited fields set in the constructor and the shared type
 * constants below; all objects come from the oObj, tObj and iObj calls in createObjs.
 */
public class CISCO_CDMA_PDSN_MIB extends Mib
{
	/**
	 * Sets only inherited fields. Nothing in the constructor registers objects; that happens in
	 * createObjs, whose call sequence the numbers here must match.
	 */
	public CISCO_CDMA_PDSN_MIB()
	{
		// The module name as written in the MIB text, with hyphens, while the class name uses
		// underscores.
		_name = "CISCO-CDMA-PDSN-MIB";
		// Records the path of the MIB module text that this object list mirrors; no code in the
		// file reads it.
		_sourcename = "/vob/enm_router_devices/CVWeb/com/cisco/nm/cvw/devpkgs/Routershare/CISCO-CDMA-PDSN-MIB.my";
		// The single module this one imports from, given by its MIB name.
		_usedMibs = new String[] {
			"CISCO-SMI"
		};
		// The one outside node named here. The root object in createObjs is registered with parent
		// -1 because its parent is not among the objects listed in this file.
		_extObjRefs = new String[] {
			"ciscoMgmt"
		};
		// Equals the number of oObj, tObj and iObj calls in createObjs. Positions run from 0 for
		// ciscoCdmaPdsnMIB to 587 for cCdmaPdsnMIBGroups, the last call. Adding or removing a
		// registration must change this value.
		_numberOfObjs = 588;
		// One row per table entry. The first number is the position of the iObj entry, and the
		// rest are the positions of its index columns, in order. For example, {0x47, 0x48} pairs
		// cCdmaSessionEntry (position 71) with cCdmaSessionMsid (72). {0x64, 0x48, 0x65} indexes
		// cCdmaSessionFlowEntry (100) by the session table's Msid column (72) and then by
		// cCdmaSessionUserFlowIpAddress (101). Every number is a registration position, so any
		// shift in createObjs makes these rows point at the wrong objects.
		_objIdxs = new short[][] {
			new short[] {	0x41	, 0x42	},	
			new short[] {	0x47	, 0x48	},	
			new short[] {	0x64	, 0x48	, 0x65	},	
			new short[] {	0x6c	, 0x6d	},	
			new short[] {	0x16c	, 0x16d	},	
			new short[] {	0x17e	, 0x17f	, 0x180	, 0x181	},	
			new short[] {	0x1a4	, 0x1a5	, 0x1a6	, 0x1a7	},	
			new short[] {	0x1c6	, 0x1c7	, 0x1c8	, 0x1c9	},	
			new short[] {	0x1da	, 0x1db	, 0x1dc	, 0x1dd	},	
			new short[] {	0x1e9	, 0x1ea	, 0x1eb	},	
			new short[] {	0x1f2	, 0x1f3	, 0x1f4	},	
		};
	}

	/**
	 * Shared type instances, each passed to many tObj calls. Changing one changes every column
	 * that uses it.
	 */
	private static final SnmpType GAUGE32 = SnmpType.Gauge32;
	private static final SnmpType UNSIGNED32 = SnmpType.Unsigned32;
	private static final SnmpType TIME_TICKS = SnmpType.TimeTicks;
	/**
	 * Uses the SNMP TruthValue coding, 1 for true and 2 for false; 0 is not among the values.
	 */
	private static final SnmpType TRUEFALSE = new ENUMERATED(1, "true", 2, "false");
	/**
	 * The one-argument OCTET_STRING form. It serves as the type of every address column paired
	 * with an IPADDTYP_ENM type column, as well as version and NAI strings.
	 */
	private static final SnmpType OCTSTK_255 = new OCTET_STRING(255);
	private static final SnmpType IP_ADDRESS = SnmpType.IpAddress;
	/**
	 * A two-argument OCTET_STRING with 5 and 15, shared by the live session table and the failure
	 * history table.
	 */
	private static final SnmpType MSID_OCTS = new OCTET_STRING(5, 15);
	/**
	 * Shared by cCdmaSessionMsidType and cCdmaFailSessionMsidType, so both columns always report
	 * the same code set.
	 */
	private static final SnmpType MSIDTYP_ENM = new ENUMERATED(1, "other", 2, "imsi", 3, "min", 4, "irm");
	/**
	 * Passes 4 twice. It is used for the ESN, session key and connection ID columns in both
	 * session tables.
	 */
	private static final SnmpType OCTS_4 = new OCTET_STRING(4, 4);
	private static final SnmpType DATE_AND_TIME = SnmpType.DateAndTime;
	/**
	 * Passes 10 twice. It is used only by cCdmaFailHistPanId and cCdmaFailHistCanId.
	 */
	private static final SnmpType OCTS_10 = new OCTET_STRING(10, 10);
	private static final SnmpType COUNTER_32 = SnmpType.Counter32;
	/**
	 * Codes and labels pair by array position, and the codes are not contiguous. The sixth code,
	 * 16, maps to dns, and 5 through 15 have no label. Both arrays must stay the same length and
	 * in step.
	 */
	private static final SnmpType IPADDTYP_ENM = new ENUMERATED(new int[]{0, 1, 2, 3, 4, 16},
			new String[]{"unknown", "ipv4", "ipv6", "ipv4z", "ipv6z", "dns"});
	/**
	 * Shared by the writable cCdmaNotifSeverityLevel and the reported cCdmaServiceAffectedLevel,
	 * so both use the same 1 to 4 scale.
	 */
	private static final SnmpType SVRTY_LEV = new ENUMERATED(1, "warning", 2, "minor", 3, "major", 4, "critical");
	private static final SnmpType tEnd = null;

	/**
	 * Each call passes a name, the position of its parent, the sub-identifier under that parent,
	 * an access byte and, for tObj, a value type. Positions count every oObj, tObj and iObj call
	 * from 0, and a parent must be registered before its children. The byte is 1 on every node
	 * without a value type and on every index column, 3 on settings such as thresholds, timers and
	 * enable flags, and 2 on the other reported values. Inserting a call anywhere shifts every
	 * later position and breaks later parent references, _objIdxs and _numberOfObjs.
	 */
	protected void createObjs()
	{
		// Position 0, the root. A parent of -1 means no parent in this list, and 0x9d (157) is its
		// arc.
		oObj("ciscoCdmaPdsnMIB",-1,0x9d,(byte)1);
		// Position 1, arc 1 under the root. The groups on the following lines hang from it.
		// Positions 2 through 11 are the groups whose numbers reappear as parents further down.
		oObj("ciscoCdmaPdsnMIBObjects",0,0x1,(byte)1);
		oObj("cCdmaSystemInfo",0x1,0x1,(byte)1);
		oObj("cCdmaPcfInfo",0x1,0x2,(byte)1);
		oObj("cCdmaSessionInfo",0x1,0x3,(byte)1);
		oObj("cCdmaFailHistInfo",0x1,0x4,(byte)1);
		oObj("cCdmaRPRegistrationStats",0x1,0x5,(byte)1);
		oObj("cCdmaRPUpdateStats",0x1,0x6,(byte)1);
		oObj("cCdmaPerformanceStats",0x1,0x7,(byte)1);
		oObj("cCdmaConfig",0x1,0x8,(byte)1);
		oObj("cCdmaNotifObjects",0x1,0x9,(byte)1);
		oObj("cCdmaRpErrors",0x1,0xa,(byte)1);
		// Parent 0xb is position 11, cCdmaRpErrors. These six error groups take positions 12
		// through 17, which the error counters at the end of the method use as parents 0xc through
		// 0x11.
		oObj("cCdmaRPRegReqErrors",0xb,0x1,(byte)1);
		oObj("cCdmaRPRegUpdAckErrors",0xb,0x2,(byte)1);
		oObj("cCdmaRPSessUpdAckErrors",0xb,0x3,(byte)1);
		oObj("cCdmaRPRegReplyErrors",0xb,0x4,(byte)1);
		oObj("cCdmaRPRegUpdErrors",0xb,0x5,(byte)1);
		oObj("cCdmaRPSessUpdErrors",0xb,0x6,(byte)1);
		// Parent 8 is cCdmaPerformanceStats at position 8. These fourteen groups take positions 18
		// (0x12) through 31 (0x1f).
		oObj("cCdmaRpRegStats",0x8,0x1,(byte)1);
		oObj("cCdmaRpUpdStats",0x8,0x2,(byte)1);
		oObj("cCdmaPppStats",0x8,0x3,(byte)1);
		oObj("cCdmaTrafficStats",0x8,0x4,(byte)1);
		oObj("cCdmaFlowTypeStats",0x8,0x5,(byte)1);
		oObj("cCdmaServiceOptionStats",0x8,0x6,(byte)1);
		oObj("cCdmaHandoffStats",0x8,0x7,(byte)1);
		oObj("cCdmaStatusChangeStats",0x8,0x8,(byte)1);
		oObj("cCdmaAddressSchemeStats",0x8,0x9,(byte)1);
		oObj("cCdmaPcfSoRpRegStats",0x8,0xa,(byte)1);
		oObj("cCdmaPcfSoRpUpdStats",0x8,0xb,(byte)1);
		oObj("cCdmaPcfSoPppSetupStats",0x8,0xc,(byte)1);
		oObj("cCdmaRpSessUpdStats",0x8,0xd,(byte)1);
		oObj("cCdmaPcfSoRpSessUpdStats",0x8,0xe,(byte)1);
		// Parent 9 is cCdmaConfig. These three groups take positions 32 (0x20), 33 (0x21) and 34
		// (0x22).
		oObj("cCdmaThresholdConfig",0x9,0x1,(byte)1);
		oObj("cCdmaPdsnCluster",0x9,0x2,(byte)1);
		oObj("cCdmaNotifConfig",0x9,0x3,(byte)1);
		// Parent 0x21 is position 33, cCdmaPdsnCluster. The three child groups take positions 35,
		// 36 and 37, which the cluster objects near the end use as parents 0x23, 0x24 and 0x25.
		oObj("cCdmaClusterCommon",0x21,0x1,(byte)1);
		oObj("cCdmaClusterMemberInfo",0x21,0x2,(byte)1);
		oObj("cCdmaClusterControllerInfo",0x21,0x3,(byte)1);
		// The first scalar with a value type. Parent 2 is cCdmaSystemInfo. The system scalars,
		// arcs 1 through 0x1a, occupy positions 38 through 63.
		tObj("cCdmaSessionTotal",0x2,0x1,(byte)2,GAUGE32);
		tObj("cCdmaSessionMaxAllowed",0x2,0x2,(byte)2,UNSIGNED32);
		tObj("cCdmaPcfTotal",0x2,0x3,(byte)2,GAUGE32);
		// Access byte 3, unlike its neighbours, in line with the other settings in this group such
		// as the timers and the notification enable flags.
		tObj("cCdmaPcfMaxAllowed",0x2,0x4,(byte)3,UNSIGNED32);
		// The tObj form with a second string after the object name, giving a short readable
		// caption. Parent, arc, byte and type follow in the same order as in the shorter form.
		tObj("cCdmaSimpleIpFlowTotal","Simple IP Flows",0x2,0x5,(byte)2,GAUGE32);
		tObj("cCdmaMobileIpFlowTotal","Mobile IP Flows",0x2,0x6,(byte)2,GAUGE32);
		tObj("cCdmaProxyMobileIpFlowTotal","Proxy MoIP Flows",0x2,0x7,(byte)2,GAUGE32);
		tObj("cCdmaSessionFailTotal","Session Failures Count",0x2,0x8,(byte)2,GAUGE32);
		// A one-off OCTET_STRING built inline rather than shared, with 32 as its only argument.
		tObj("cCdmaServingPdsnHostname",0x2,0x9,(byte)2,new OCTET_STRING(32));
		tObj("cCdmaSessionPdsnAuthenTimer",0x2,0xa,(byte)3,TIME_TICKS);
		// The range runs from 0 to 0x7d0, which is 2000. The value is writable, since its access
		// byte is 3.
		tObj("cCdmaSessionPdsnMaxFailHistory",0x2,0xb,(byte)3,new Unsigned32(new Range[]{new Range(0x0, 0x7d0)}));
		tObj("cCdmaSessionMaxNotifEnabled",0x2,0xc,(byte)3,TRUEFALSE);
		tObj("cCdmaPcfMaxAllowedNotifEnabled",0x2,0xd,(byte)3,TRUEFALSE);
		tObj("cCdmaFormatErrorNotifEnabled",0x2,0xe,(byte)3,TRUEFALSE);
		tObj("cCdmaRegReqFailedNotifEnabled",0x2,0xf,(byte)3,TRUEFALSE);
		tObj("cCdmaSystemVersion",0x2,0x10,(byte)2,OCTSTK_255);
		// Unlike most enumerations here, this one starts at 0, with 0 meaning unknown.
		tObj("cCdmaSystemStatus",0x2,0x11,(byte)2,new ENUMERATED(0, "unknown", 1, "up", 2, "down", 3, "testing", 4, "insufficientResources"));
		tObj("cCdmaActiveSessions",0x2,0x12,(byte)2,GAUGE32);
		tObj("cCdmaDormantSessions",0x2,0x13,(byte)2,GAUGE32);
		tObj("cCdmaSrEnabled",0x2,0x14,(byte)2,TRUEFALSE);
		tObj("cCdmaPPPoGRESessionTotal",0x2,0x15,(byte)2,GAUGE32);
		tObj("cCdmaHDLCoGRESessionTotal",0x2,0x16,(byte)2,GAUGE32);
		tObj("cCdmaEstablishedSessions",0x2,0x17,(byte)2,GAUGE32);
		tObj("cCdmaReleasedSessions",0x2,0x18,(byte)2,GAUGE32);
		tObj("cCdmaMSIDFlowTotal",0x2,0x19,(byte)2,GAUGE32);
		tObj("cCdmaVPDNFlowTotal",0x2,0x1a,(byte)2,GAUGE32);
		// Tables follow a three-step pattern: an oObj for the table, an iObj for its entry under
		// the table's position, and tObj columns under the entry's position. This table is
		// position 64 (0x40).
		oObj("cCdmaPcfTable",0x3,0x1,(byte)1);
		// The entry lands at position 65 (0x41), the first number in the first _objIdxs row.
		iObj("cCdmaPcfEntry",0x40,0x1,(byte)1);
		// Access byte 1 marks the index column. It is position 66 (0x42), the second number in
		// that _objIdxs row.
		tObj("cCdmaPcfIpAddress",0x41,0x1,(byte)1,IP_ADDRESS);
		tObj("cCdmaPcfSessionTotal","PCF Sessions Count",0x41,0x2,(byte)2,GAUGE32);
		tObj("cCdmaPcfSessionMaxTotal","Max Num of PCF Sessions",0x41,0x3,(byte)2,GAUGE32);
		tObj("cCdmaPcfErrorTotal","PCF Session Errors",0x41,0x4,(byte)2,GAUGE32);
		oObj("cCdmaSessionTable",0x4,0x1,(byte)1);
		// The entry is position 71 (0x47). Its columns follow at 72 through 98.
		iObj("cCdmaSessionEntry",0x46,0x1,(byte)1);
		// Position 72 (0x48). It indexes this table, and _objIdxs also reuses it as the first
		// index of cCdmaSessionFlowEntry.
		tObj("cCdmaSessionMsid",0x47,0x1,(byte)1,MSID_OCTS);
		tObj("cCdmaSessionMsidType",0x47,0x2,(byte)2,MSIDTYP_ENM);
		tObj("cCdmaSessionEsn","Electronic Serial Number",0x47,0x3,(byte)2,OCTS_4);
		tObj("cCdmaSessionPdsnIp","Serving PDSN IpAddress",0x47,0x4,(byte)2,IP_ADDRESS);
		tObj("cCdmaSessionFaIp","FA PDSN IpAddress",0x47,0x5,(byte)2,IP_ADDRESS);
		tObj("cCdmaSessionA11HaIp","MoIP HA IpAddress",0x47,0x6,(byte)2,IP_ADDRESS);
		tObj("cCdmaSessionA11FaIp","MoIP FAIpAddress",0x47,0x7,(byte)2,IP_ADDRESS);
		tObj("cCdmaSessionKey","Session Key",0x47,0x8,(byte)2,OCTS_4);
		tObj("cCdmaSessionConnId","Connection ID",0x47,0x9,(byte)2,OCTS_4);
		tObj("cCdmaSessionMoMtInd",0x47,0xa,(byte)2,new ENUMERATED(1, "other", 2, "mobileOriginated", 3, "mobileTerminated"));
		tObj("cCdmaSessionPppCompressEnabled",0x47,0xb,(byte)2,TRUEFALSE);
		tObj("cCdmaSessionVJCompressEnabled","VJ Compress Enable",0x47,0xc,(byte)2,TRUEFALSE);
		tObj("cCdmaSessionServiceOption","Service Option",0x47,0xd,(byte)2,UNSIGNED32);
		tObj("cCdmaSessionSentOctets",0x47,0xe,(byte)2,GAUGE32);
		tObj("cCdmaSessionRcvdOctets",0x47,0xf,(byte)2,GAUGE32);
		tObj("cCdmaSessionSentPkts",0x47,0x10,(byte)2,GAUGE32);
		tObj("cCdmaSessionRcvdPkts",0x47,0x11,(byte)2,GAUGE32);
		tObj("cCdmaSessionDiscardedOutPkts",0x47,0x12,(byte)2,GAUGE32);
		tObj("cCdmaSessionDiscardedInPkts",0x47,0x13,(byte)2,GAUGE32);
		tObj("cCdmaSessionConnStartTime",0x47,0x14,(byte)2,DATE_AND_TIME);
		tObj("cCdmaActiveConnTime","Session Active Time",0x47,0x15,(byte)2,UNSIGNED32);
		// Registers no object. The positions of the following calls stay unchanged, as the later
		// parent numbers confirm, and it sits directly after cCdmaActiveConnTime.
		units("seconds");
		tObj("cCdmaSessionFlowCount","Existing Flow Count",0x47,0x16,(byte)2,GAUGE32);
		// A separate inline enumeration starting at 1. It is distinct from cCdmaSystemStatus,
		// which starts at 0.
		tObj("cCdmaSessionStatus",0x47,0x17,(byte)2,new ENUMERATED(1, "unknown", 2, "airlinksetup", 3, "airlinkstart", 4, "airlinkstop"));
		tObj("cCdmaSessionRegLifeTime",0x47,0x18,(byte)2,TIME_TICKS);
		tObj("cCdmaSessionRegTimeToExpire",0x47,0x19,(byte)2,TIME_TICKS);
		tObj("cCdmaSessionGREFromIPPkts",0x47,0x1a,(byte)2,GAUGE32);
		tObj("cCdmaSessionGREToIPPkts",0x47,0x1b,(byte)2,GAUGE32);
		oObj("cCdmaSessionFlowTable",0x4,0x2,(byte)1);
		// The flow entry is position 100 (0x64). Its own index column is the next call, at
		// position 101 (0x65). The session Msid at 72 is the other index, as listed in _objIdxs.
		iObj("cCdmaSessionFlowEntry",0x63,0x1,(byte)1);
		tObj("cCdmaSessionUserFlowIpAddress",0x64,0x1,(byte)1,IP_ADDRESS);
		tObj("cCdmaSessionNai","N/W Access ID",0x64,0x2,(byte)2,OCTSTK_255);
		tObj("cCdmaSessionAddressingScheme",0x64,0x3,(byte)2,new ENUMERATED(1, "other", 2, "static", 3, "dynamic"));
		tObj("cCdmaSessionFlowTechnology",0x64,0x4,(byte)2,new ENUMERATED(1, "other", 2, "simpleIp", 3, "mobileIp", 4, "proxyMobileIp"));
		tObj("cCdmaSessionHaIpAddress","HA IpAddress",0x64,0x5,(byte)2,IP_ADDRESS);
		// The int-and-array form of ENUMERATED, given 1 and six labels with no per-label codes.
		tObj("cCdmaSessionTunnelProt",0x64,0x6,(byte)2,new ENUMERATED(1, new String[]{"other", "notunnel", "l2tp", "l2f", "gre", "ipinip"}));
		oObj("cCdmaFailHistInfoTable",0x5,0x1,(byte)1);
		// This entry is position 108 (0x6c). Its single index, cCdmaFailSessionIndex, is position
		// 109 (0x6d), matching the _objIdxs row {0x6c, 0x6d}.
		iObj("cCdmaFailHistInfoEntry",0x6b,0x1,(byte)1);
		tObj("cCdmaFailSessionIndex",0x6c,0x1,(byte)1,UNSIGNED32);
		tObj("cCdmaFailSessionMsid","MS Identifier",0x6c,0x2,(byte)2,MSID_OCTS);
		tObj("cCdmaFailSessionMsidType",0x6c,0x3,(byte)2,MSIDTYP_ENM);
		tObj("cCdmaFailSessionEsn","Electronic Station Number",0x6c,0x4,(byte)2,OCTS_4);
		tObj("cCdmaFailSessionA11HaIp","HA IpAddress",0x6c,0x5,(byte)2,IP_ADDRESS);
		tObj("cCdmaFailSessionA11FaIp","FA IpAddress",0x6c,0x6,(byte)2,IP_ADDRESS);
		tObj("cCdmaFailSessionConnId","Connection ID",0x6c,0x7,(byte)2,OCTS_4);
		tObj("cCdmaFailSessionKey","Session Key",0x6c,0x8,(byte)2,OCTS_4);
		tObj("cCdmaFailHistFailTime",0x6c,0x9,(byte)2,DATE_AND_TIME);
		// Again the int-and-array form, here with 1 and 21 labels. Reordering the array changes
		// which label each reported number receives.
		tObj("cCdmaFailHistFailType",0x6c,0xa,(byte)2,new ENUMERATED(1, new String[]{"other", "pppAuthenticationFailure",
			"mobileIpAuthenticationFailure", "mobileIpRegistrationTimeout", "a10a11SessionTimeout", "maxAllowedSessionReached",
			"maxAllowedPcfReached", "sessionFormatError", "adminProhibited", "insufficientResource", "mnAuthenticationFailed",
			"registrationIdentMismatched", "poorlyFormedRequest", "unknownHAAddress", "reverseTunnelUnavail", "tbitNotSet",
			"unsupportedVIDorBadCVSE", "pppLcpTimeout", "pppLcpNegotiationFailed", "pppIpcpTimeout", "pppIpcpNegotiationFailed"}));
		// The L suffixes matter. As an int literal, 0xffffffff would be -1. As a long it is
		// 4294967295, so the range covers 1 through the full unsigned 32-bit maximum and excludes
		// 0.
		tObj("cCdmaFailHistServiceOption",0x6c,0xb,(byte)2,new Unsigned32(new Range[]{new Range(0x1L, 0xffffffffL)}));
		tObj("cCdmaFailHistPanId",0x6c,0xc,(byte)2,OCTS_10);
		tObj("cCdmaFailHistCanId",0x6c,0xd,(byte)2,OCTS_10);
		tObj("cCdmaFailHistBsid",0x6c,0xe,(byte)2,new OCTET_STRING(12, 12));
		tObj("cCdmaFailSessionEsn2",0x6c,0xf,(byte)2,new OCTET_STRING(16, 16));
		// Parent 6 is cCdmaRPRegistrationStats. The fourteen counters take positions 124 through
		// 137.
		tObj("cCdmaRPRegValidRequests",0x6,0x1,(byte)2,GAUGE32);
		tObj("cCdmaRPRegAcceptedReplies",0x6,0x2,(byte)2,GAUGE32);
		tObj("cCdmaRPRegLifeTimeZeroRequests",0x6,0x3,(byte)2,GAUGE32);
		tObj("cCdmaRPDeRegAcceptedReplies",0x6,0x4,(byte)2,GAUGE32);
		tObj("cCdmaRPRegReasonUnSpecFailures",0x6,0x5,(byte)2,GAUGE32);
		tObj("cCdmaRPRegAdminProhibFailures",0x6,0x6,(byte)2,GAUGE32);
		tObj("cCdmaRPRegInsuffResFailures",0x6,0x7,(byte)2,GAUGE32);
		tObj("cCdmaRPRegMNAuthenFailures",0x6,0x8,(byte)2,GAUGE32);
		tObj("cCdmaRPRegIdentMismatchFailures",0x6,0x9,(byte)2,GAUGE32);
		tObj("cCdmaRPRegBadRequestFailures",0x6,0xa,(byte)2,GAUGE32);
		tObj("cCdmaRPRegUnknownHAAddrFailures",0x6,0xb,(byte)2,GAUGE32);
		tObj("cCdmaRPRegNoRevTunnelFailures",0x6,0xc,(byte)2,GAUGE32);
		tObj("cCdmaRPRegTBitNotSetFailures",0x6,0xd,(byte)2,GAUGE32);
		tObj("cCdmaRPRegBadCVSEFailures",0x6,0xe,(byte)2,GAUGE32);
		// Parent 7 is cCdmaRPUpdateStats. The seven counters take positions 138 through 144.
		tObj("cCdmaRPUpdValidRequests",0x7,0x1,(byte)2,GAUGE32);
		tObj("cCdmaRPUpdAcceptedReplies",0x7,0x2,(byte)2,GAUGE32);
		tObj("cCdmaRPUpdReasonUnSpecFailures",0x7,0x3,(byte)2,GAUGE32);
		tObj("cCdmaRPUpdAdminProhibFailures",0x7,0x4,(byte)2,GAUGE32);
		tObj("cCdmaRPUpdMNAuthenFailures",0x7,0x5,(byte)2,GAUGE32);
		tObj("cCdmaRPUpdIdentMismatchFailures",0x7,0x6,(byte)2,GAUGE32);
		tObj("cCdmaRPUpdBadRequestFailures",0x7,0x7,(byte)2,GAUGE32);
		// Parent 0x12 is position 18, cCdmaRpRegStats. Arcs 1 through 0x17 use COUNTER_32, and
		// arcs 0x18 through 0x26 switch to GAUGE32, so the type cannot be inferred from the arc
		// alone.
		tObj("cCdmaRpRegReceivedReqs",0x12,0x1,(byte)2,COUNTER_32);
		tObj("cCdmaRpRegAcceptedReqs",0x12,0x2,(byte)2,COUNTER_32);
		tObj("cCdmaRpRegDeniedReqs",0x12,0x3,(byte)2,COUNTER_32);
		tObj("cCdmaRpRegDiscardedReqs",0x12,0x4,(byte)2,COUNTER_32);
		tObj("cCdmaRpInitRegAcceptedReqs",0x12,0x5,(byte)2,COUNTER_32);
		tObj("cCdmaRpInitRegDeniedReqs",0x12,0x6,(byte)2,COUNTER_32);
		tObj("cCdmaRpReRegAcceptedReqs",0x12,0x7,(byte)2,COUNTER_32);
		tObj("cCdmaRpReRegDeniedReqs",0x12,0x8,(byte)2,COUNTER_32);
		tObj("cCdmaRpDeRegAcceptedReqs",0x12,0x9,(byte)2,COUNTER_32);
		tObj("cCdmaRpDeRegDeniedReqs",0x12,0xa,(byte)2,COUNTER_32);
		tObj("cCdmaRpRegReasonlUnSpecFailures",0x12,0xb,(byte)2,COUNTER_32);
		tObj("cCdmaRpRegAdminProhibFailures",0x12,0xc,(byte)2,COUNTER_32);
		tObj("cCdmaRpRegInsuffResFailures",0x12,0xd,(byte)2,COUNTER_32);
		tObj("cCdmaRpRegMNAuthFailures",0x12,0xe,(byte)2,COUNTER_32);
		tObj("cCdmaRpRegIdMismatchFailures",0x12,0xf,(byte)2,COUNTER_32);
		tObj("cCdmaRpRegBadReqFailures",0x12,0x10,(byte)2,COUNTER_32);
		tObj("cCdmaRpRegUnknownPdsnFailures",0x12,0x11,(byte)2,COUNTER_32);
		tObj("cCdmaRpRegNoRevTunnelFailures",0x12,0x12,(byte)2,COUNTER_32);
		tObj("cCdmaRpRegTBitNotSetFailures",0x12,0x13,(byte)2,COUNTER_32);
		tObj("cCdmaRpRegBadCVSEFailures",0x12,0x14,(byte)2,COUNTER_32);
		tObj("cCdmaRpRegReasonUnSpecFailures",0x12,0x15,(byte)2,COUNTER_32);
		tObj("cCdmaRpDeRegHandoffAcceptedReqs",0x12,0x16,(byte)2,COUNTER_32);
		tObj("cCdmaRpDeRegHandoffDeniedReqs",0x12,0x17,(byte)2,COUNTER_32);
		tObj("cCdmaRpInitRegReceivedReqs",0x12,0x18,(byte)2,GAUGE32);
		tObj("cCdmaRpInitRegDiscardedReqs",0x12,0x19,(byte)2,GAUGE32);
		tObj("cCdmaRpReRegReceivedReqs",0x12,0x1a,(byte)2,GAUGE32);
		tObj("cCdmaRpReRegDiscardedReqs",0x12,0x1b,(byte)2,GAUGE32);
		tObj("cCdmaRpDeRegReceivedReqs",0x12,0x1c,(byte)2,GAUGE32);
		tObj("cCdmaRpDeRegDiscardedReqs",0x12,0x1d,(byte)2,GAUGE32);
		tObj("cCdmaRpHandoffRegReceivedReqs",0x12,0x1e,(byte)2,GAUGE32);
		tObj("cCdmaRpHandoffRegAcceptedReqs",0x12,0x1f,(byte)2,GAUGE32);
		tObj("cCdmaRpHandoffRegDeniedReqs",0x12,0x20,(byte)2,GAUGE32);
		tObj("cCdmaRpHandoffRegDiscardedReqs",0x12,0x21,(byte)2,GAUGE32);
		tObj("cCdmaRpReRegAirlinkStarts",0x12,0x22,(byte)2,GAUGE32);
		tObj("cCdmaRpReRegAirlinkStops",0x12,0x23,(byte)2,GAUGE32);
		tObj("cCdmaRpDeRegAirlinkStops",0x12,0x24,(byte)2,GAUGE32);
		tObj("cCdmaRpInterPCFActiveHandoffs",0x12,0x25,(byte)2,GAUGE32);
		tObj("cCdmaRpInterPCFDormantHandoffs",0x12,0x26,(byte)2,GAUGE32);
		// Parent 0x13 is position 19, cCdmaRpUpdStats, and every one of its 29 columns uses
		// COUNTER_32.
		tObj("cCdmaRpUpdTransmittedReqs",0x13,0x1,(byte)2,COUNTER_32);
		tObj("cCdmaRpUpdAcceptedReqs",0x13,0x2,(byte)2,COUNTER_32);
		tObj("cCdmaRpUpdDeniedReqs",0x13,0x3,(byte)2,COUNTER_32);
		tObj("cCdmaRpUpdNotAckedReqs",0x13,0x4,(byte)2,COUNTER_32);
		tObj("cCdmaRpUpdInitTransmittedReqs",0x13,0x5,(byte)2,COUNTER_32);
		tObj("cCdmaRpUpdReTransmittedReqs",0x13,0x6,(byte)2,COUNTER_32);
		tObj("cCdmaRpUpdReceivedAcks",0x13,0x7,(byte)2,COUNTER_32);
		tObj("cCdmaRpUpdDiscardedAcks",0x13,0x8,(byte)2,COUNTER_32);
		tObj("cCdmaRpUpdRpLifeExpReqs",0x13,0x9,(byte)2,COUNTER_32);
		tObj("cCdmaRpUpdPPPtermReqs",0x13,0xa,(byte)2,COUNTER_32);
		tObj("cCdmaRpUpdOtherReasonReqs",0x13,0xb,(byte)2,COUNTER_32);
		tObj("cCdmaRpUpdReasonUnSpecFailures",0x13,0xc,(byte)2,COUNTER_32);
		tObj("cCdmaRpUpdAdminProhibFailures",0x13,0xd,(byte)2,COUNTER_32);
		tObj("cCdmaRpUpdMNAuthenFailures",0x13,0xe,(byte)2,COUNTER_32);
		tObj("cCdmaRpUpdIdentMismatchFailures",0x13,0xf,(byte)2,COUNTER_32);
		tObj("cCdmaRpUpdBadReqFailures",0x13,0x10,(byte)2,COUNTER_32);
		tObj("cCdmaRpUpdPcfHandoffs",0x13,0x11,(byte)2,COUNTER_32);
		tObj("cCdmaRpUpdHandoffNotAckedReqs",0x13,0x12,(byte)2,COUNTER_32);
		tObj("cCdmaRpUpdHandoffReceivedAcks",0x13,0x13,(byte)2,COUNTER_32);
		tObj("cCdmaRpUpdHandoffAcceptedReqs",0x13,0x14,(byte)2,COUNTER_32);
		tObj("cCdmaRpUpdHandoffDeniedReqs",0x13,0x15,(byte)2,COUNTER_32);
		tObj("cCdmaRpUpdHandoffDiscardedAcks",0x13,0x16,(byte)2,COUNTER_32);
		tObj("cCdmaRpUpdHandoffInitTxdReqs",0x13,0x17,(byte)2,COUNTER_32);
		tObj("cCdmaRpUpdHandoffReTxdReqs",0x13,0x18,(byte)2,COUNTER_32);
		tObj("cCdmaRpUpdHandoffReaUnSpecFails",0x13,0x19,(byte)2,COUNTER_32);
		tObj("cCdmaRpUpdHandoffAdmProhibFails",0x13,0x1a,(byte)2,COUNTER_32);
		tObj("cCdmaRpUpdHandoffMNAuthenFails",0x13,0x1b,(byte)2,COUNTER_32);
		tObj("cCdmaRpUpdHandoffIdMismatchFails",0x13,0x1c,(byte)2,COUNTER_32);
		tObj("cCdmaRpUpdHandoffBadReqFails",0x13,0x1d,(byte)2,COUNTER_32);
		// Parent 0x1e is position 30, cCdmaRpSessUpdStats. Its fifteen values, all GAUGE32, take
		// positions 212 through 226.
		tObj("cCdmaRpSessUpdTransmittedReqs",0x1e,0x1,(byte)2,GAUGE32);
		tObj("cCdmaRpSessUpdAcceptedReqs",0x1e,0x2,(byte)2,GAUGE32);
		tObj("cCdmaRpSessUpdDeniedReqs",0x1e,0x3,(byte)2,GAUGE32);
		tObj("cCdmaRpSessUpdNotAckedReqs",0x1e,0x4,(byte)2,GAUGE32);
		tObj("cCdmaRpSessUpdInitTransmittedReqs",0x1e,0x5,(byte)2,GAUGE32);
		tObj("cCdmaRpSessUpdReTransmittedReqs",0x1e,0x6,(byte)2,GAUGE32);
		tObj("cCdmaRpSessUpdReceivedAcks",0x1e,0x7,(byte)2,GAUGE32);
		tObj("cCdmaRpSessUpdDiscardedAcks",0x1e,0x8,(byte)2,GAUGE32);
		tObj("cCdmaRpSessUpdAlwaysON",0x1e,0x9,(byte)2,GAUGE32);
		tObj("cCdmaRpSessUpdRNPDIT",0x1e,0xa,(byte)2,GAUGE32);
		tObj("cCdmaRpSessUpdReasonUnSpecFailures",0x1e,0xb,(byte)2,GAUGE32);
		tObj("cCdmaRpSessUpdReasonParamNotUpdated",0x1e,0xc,(byte)2,GAUGE32);
		tObj("cCdmaRpSessUpdMNAuthenFailures",0x1e,0xd,(byte)2,GAUGE32);
		tObj("cCdmaRpSessUpdIdentMismatchFailures",0x1e,0xe,(byte)2,GAUGE32);
		tObj("cCdmaRpSessUpdBadReqFailures",0x1e,0xf,(byte)2,GAUGE32);
		// Parent 0x14 is position 20, cCdmaPppStats. These five groups take positions 227 through
		// 231, that is 0xe3 through 0xe7, which become the parents of the PPP counters below.
		oObj("cCdmaPppSetupStats",0x14,0x1,(byte)1);
		oObj("cCdmaPppReNegoStats",0x14,0x2,(byte)1);
		oObj("cCdmaPppAuthStats",0x14,0x3,(byte)1);
		oObj("cCdmaPppReleaseStats",0x14,0x4,(byte)1);
		// The arc is 0x63 (99), not 5. The sub-identifier is independent of the registration
		// order.
		oObj("cCdmaPppMiscStats",0x14,0x63,(byte)1);
		// Parent 0xe3 is cCdmaPppSetupStats at position 227. Arcs 1 through 0xa are COUNTER_32,
		// and the values from 0xb on are GAUGE32.
		tObj("cCdmaPppCurrentConnections",0xe3,0x1,(byte)2,GAUGE32);
		tObj("cCdmaPppConnectionInitiateReqs",0xe3,0x2,(byte)2,COUNTER_32);
		tObj("cCdmaPppConnectionSuccesses",0xe3,0x3,(byte)2,COUNTER_32);
		tObj("cCdmaPppConnectionFailures",0xe3,0x4,(byte)2,COUNTER_32);
		tObj("cCdmaPppLcpFailures",0xe3,0x5,(byte)2,COUNTER_32);
		tObj("cCdmaPppAuthFailures",0xe3,0x6,(byte)2,COUNTER_32);
		tObj("cCdmaPppIpcpFailures",0xe3,0x7,(byte)2,COUNTER_32);
		tObj("cCdmaPppEnterLcpNums",0xe3,0x8,(byte)2,COUNTER_32);
		tObj("cCdmaPppEnterAuthNums",0xe3,0x9,(byte)2,COUNTER_32);
		tObj("cCdmaPppEnterIpcpNums",0xe3,0xa,(byte)2,COUNTER_32);
		tObj("cCdmaPppLcpFailuresMaxRetrans",0xe3,0xb,(byte)2,GAUGE32);
		tObj("cCdmaPppLcpFailuresUnknown",0xe3,0xc,(byte)2,GAUGE32);
		tObj("cCdmaPppIpcpFailuresMaxRetrans",0xe3,0xd,(byte)2,GAUGE32);
		tObj("cCdmaPppIpcpFailuresUnknown",0xe3,0xe,(byte)2,GAUGE32);
		tObj("cCdmaPppConnectionsAborted",0xe3,0xf,(byte)2,GAUGE32);
		tObj("cCdmaPppLcpOptionIssueFailures",0xe3,0x10,(byte)2,GAUGE32);
		tObj("cCdmaPppIpcpOptionIssueFailures",0xe3,0x11,(byte)2,GAUGE32);
		tObj("cCdmaPppAuthMaxRetransFailures",0xe3,0x12,(byte)2,GAUGE32);
		tObj("cCdmaPppNoRemoteIpAddressReleases",0xe3,0x13,(byte)2,GAUGE32);
		tObj("cCdmaPppLowerLayerReleaseFailures",0xe3,0x14,(byte)2,GAUGE32);
		tObj("cCdmaPppIpcpPhaseReceivedTermreqs",0xe3,0x15,(byte)2,GAUGE32);
		tObj("cCdmaPppIpcpPhaseSentTermreqs",0xe3,0x16,(byte)2,GAUGE32);
		tObj("cCdmaPppAuthPhaseReceivedTermreqs",0xe3,0x17,(byte)2,GAUGE32);
		tObj("cCdmaPppAuthPhaseSentTermreqs",0xe3,0x18,(byte)2,GAUGE32);
		tObj("cCdmaPppLcpPhaseReceivedTermreqs",0xe3,0x19,(byte)2,GAUGE32);
		tObj("cCdmaPppLcpPhaseSentTermreqs",0xe3,0x1a,(byte)2,GAUGE32);
		tObj("cCdmaPppPreLCPPdsnA10Releases",0xe3,0x1b,(byte)2,GAUGE32);
		tObj("cCdmaPppPreLCPPcfA10Releases",0xe3,0x1c,(byte)2,GAUGE32);
		tObj("cCdmaPppLCPPdsnA10Releases",0xe3,0x1d,(byte)2,GAUGE32);
		tObj("cCdmaPppLCPPcfA10Releases",0xe3,0x1e,(byte)2,GAUGE32);
		tObj("cCdmaPppAuthPdsnA10Releases",0xe3,0x1f,(byte)2,GAUGE32);
		tObj("cCdmaPppAuthPcfA10Releases",0xe3,0x20,(byte)2,GAUGE32);
		tObj("cCdmaPppIPCPPdsnA10Releases",0xe3,0x21,(byte)2,GAUGE32);
		tObj("cCdmaPppIPCPPcfA10Releases",0xe3,0x22,(byte)2,GAUGE32);
		tObj("cCdmaPppLcpSuccesses",0xe3,0x23,(byte)2,GAUGE32);
		tObj("cCdmaPppIpcpSuccesses",0xe3,0x24,(byte)2,GAUGE32);
		tObj("cCdmaPppAuthSuccesses",0xe3,0x25,(byte)2,GAUGE32);
		tObj("cCdmaPppConnectionOtherFailures",0xe3,0x26,(byte)2,GAUGE32);
		// Parent 0xe4 is position 228, cCdmaPppReNegoStats. The arcs jump from 5 to 0xa on the
		// following calls, so arcs 6 through 9 are never registered.
		tObj("cCdmaPppRenegTotalReqs",0xe4,0x1,(byte)2,COUNTER_32);
		tObj("cCdmaPppRenegByPdsnReqs",0xe4,0x2,(byte)2,COUNTER_32);
		tObj("cCdmaPppRenegByMobileReqs",0xe4,0x3,(byte)2,COUNTER_32);
		tObj("cCdmaPppRenegLcpIpcpReqs",0xe4,0x4,(byte)2,COUNTER_32);
		tObj("cCdmaPppRenegAddrMismatchReqs",0xe4,0x5,(byte)2,COUNTER_32);
		tObj("cCdmaPppRenegOtherReasonReqs",0xe4,0xa,(byte)2,COUNTER_32);
		tObj("cCdmaPppRenegSuccesses",0xe4,0xb,(byte)2,GAUGE32);
		tObj("cCdmaPppRenegFailures",0xe4,0xc,(byte)2,GAUGE32);
		tObj("cCdmaPppRenegConnectionsAborted",0xe4,0xd,(byte)2,GAUGE32);
		tObj("cCdmaPppRenegAnidChanges",0xe4,0xe,(byte)2,GAUGE32);
		// Parent 0xe5 is position 229, cCdmaPppAuthStats. Arcs 1 through 0x10 are COUNTER_32 and
		// 0x11 through 0x14 are GAUGE32.
		tObj("cCdmaPppAuthChapAttempts",0xe5,0x1,(byte)2,COUNTER_32);
		tObj("cCdmaPppAuthChapSuccesses",0xe5,0x2,(byte)2,COUNTER_32);
		tObj("cCdmaPppAuthChapFailures",0xe5,0x3,(byte)2,COUNTER_32);
		tObj("cCdmaPppAuthPapAttempts",0xe5,0x4,(byte)2,COUNTER_32);
		tObj("cCdmaPppAuthPapSuccesses",0xe5,0x5,(byte)2,COUNTER_32);
		tObj("cCdmaPppAuthPapFailures",0xe5,0x6,(byte)2,COUNTER_32);
		tObj("cCdmaPppAuthMschapAttempts",0xe5,0x7,(byte)2,COUNTER_32);
		tObj("cCdmaPppAuthMschapSuccesses",0xe5,0x8,(byte)2,COUNTER_32);
		tObj("cCdmaPppAuthMschapFailures",0xe5,0x9,(byte)2,COUNTER_32);
		tObj("cCdmaPppAuthEapAttempts",0xe5,0xa,(byte)2,COUNTER_32);
		tObj("cCdmaPppAuthEapSuccesses",0xe5,0xb,(byte)2,COUNTER_32);
		tObj("cCdmaPppAuthEapFailures",0xe5,0xc,(byte)2,COUNTER_32);
		tObj("cCdmaPppAuthMsidAttempts",0xe5,0xd,(byte)2,COUNTER_32);
		tObj("cCdmaPppAuthMsidSuccesses",0xe5,0xe,(byte)2,COUNTER_32);
		tObj("cCdmaPppAuthMsidFailures",0xe5,0xf,(byte)2,COUNTER_32);
		tObj("cCdmaPppAuthAAATimeouts",0xe5,0x10,(byte)2,COUNTER_32);
		tObj("cCdmaPppAuthChapTimeouts",0xe5,0x11,(byte)2,GAUGE32);
		tObj("cCdmaPppAuthPapTimeouts",0xe5,0x12,(byte)2,GAUGE32);
		tObj("cCdmaPppAuthMschapTimeouts",0xe5,0x13,(byte)2,GAUGE32);
		tObj("cCdmaPppAuthSkips",0xe5,0x14,(byte)2,GAUGE32);
		// Parent 0xe6 is position 230, cCdmaPppReleaseStats. The arcs run 1 through 0xf, then jump
		// to 0x63 for cCdmaPppOtherReasonReleases.
		tObj("cCdmaPppTotalReleases",0xe6,0x1,(byte)2,COUNTER_32);
		tObj("cCdmaPppPdsnReleases",0xe6,0x2,(byte)2,COUNTER_32);
		tObj("cCdmaPppMobileReleases",0xe6,0x3,(byte)2,COUNTER_32);
		tObj("cCdmaPppAddrFilterReleases",0xe6,0x4,(byte)2,COUNTER_32);
		tObj("cCdmaPppAdminReleases",0xe6,0x5,(byte)2,COUNTER_32);
		tObj("cCdmaPppLcpTermReleases",0xe6,0x6,(byte)2,COUNTER_32);
		tObj("cCdmaPppIdleTimeoutReleases",0xe6,0x7,(byte)2,COUNTER_32);
		tObj("cCdmaPppL2tpTunnelReleases",0xe6,0x8,(byte)2,COUNTER_32);
		tObj("cCdmaPppInsufResReleases",0xe6,0x9,(byte)2,COUNTER_32);
		tObj("cCdmaPppSessTimeoutReleases",0xe6,0xa,(byte)2,COUNTER_32);
		tObj("cCdmaPppSrvIntReleases",0xe6,0xb,(byte)2,COUNTER_32);
		tObj("cCdmaPppSrvUnavailReleases",0xe6,0xc,(byte)2,COUNTER_32);
		tObj("cCdmaPppMissEchoReleases",0xe6,0xd,(byte)2,COUNTER_32);
		tObj("cCdmaPppDeregisterByPcfReleases",0xe6,0xe,(byte)2,GAUGE32);
		tObj("cCdmaPppLifetimeExpiryReleases",0xe6,0xf,(byte)2,GAUGE32);
		tObj("cCdmaPppOtherReasonReleases",0xe6,0x63,(byte)2,COUNTER_32);
		// Parent 0xe7 is position 231, cCdmaPppMiscStats. Its arcs skip 6 through 9, as in the
		// renegotiation group.
		tObj("cCdmaPppCompressNegoCons",0xe7,0x1,(byte)2,COUNTER_32);
		tObj("cCdmaPppCompressMsftCons",0xe7,0x2,(byte)2,COUNTER_32);
		tObj("cCdmaPppCompressAscendCons",0xe7,0x3,(byte)2,COUNTER_32);
		tObj("cCdmaPppCompressStackCons",0xe7,0x4,(byte)2,COUNTER_32);
		tObj("cCdmaPppCompressDeflateCons",0xe7,0x5,(byte)2,COUNTER_32);
		tObj("cCdmaPppCompressOtherCons",0xe7,0xa,(byte)2,COUNTER_32);
		tObj("cCdmaPppNegoMrruCons",0xe7,0xb,(byte)2,COUNTER_32);
		tObj("cCdmaPppNegoIpxCons",0xe7,0xc,(byte)2,COUNTER_32);
		tObj("cCdmaPppNegoIpCons",0xe7,0xd,(byte)2,COUNTER_32);
		tObj("cCdmaPppNegoVjCompCons",0xe7,0xe,(byte)2,COUNTER_32);
		tObj("cCdmaPppNegoBapCons",0xe7,0xf,(byte)2,COUNTER_32);
		tObj("cCdmaPppConFormedBundles",0xe7,0x10,(byte)2,COUNTER_32);
		tObj("cCdmaPppCompressNegoFailures",0xe7,0x11,(byte)2,GAUGE32);
		tObj("cCdmaPppTransmittedEchoReqs",0xe7,0x12,(byte)2,GAUGE32);
		tObj("cCdmaPppRetransmittedEchoReqs",0xe7,0x13,(byte)2,GAUGE32);
		tObj("cCdmaPppReceivedEchoReplies",0xe7,0x14,(byte)2,GAUGE32);
		tObj("cCdmaPppEchoRequestTimeouts",0xe7,0x15,(byte)2,GAUGE32);
		tObj("cCdmaPppUnknownProtocolPktDiscards",0xe7,0x16,(byte)2,GAUGE32);
		tObj("cCdmaPppBadLengthPktDiscards",0xe7,0x17,(byte)2,GAUGE32);
		// Parent 0x15 is position 21, cCdmaTrafficStats. The names mark SIP, MIP and PMIP in
		// kilo-octets and in packets, which are separate counters.
		tObj("cCdmaTransmittedSipKiloOctets",0x15,0x1,(byte)2,COUNTER_32);
		tObj("cCdmaReceivedSipKiloOctets",0x15,0x2,(byte)2,COUNTER_32);
		tObj("cCdmaTransmittedSipPkts",0x15,0x3,(byte)2,COUNTER_32);
		tObj("cCdmaReceivedSipPkts",0x15,0x4,(byte)2,COUNTER_32);
		tObj("cCdmaTransmittedMipKiloOctets",0x15,0x5,(byte)2,COUNTER_32);
		tObj("cCdmaReceivedMipKiloOctets",0x15,0x6,(byte)2,COUNTER_32);
		tObj("cCdmaTransmittedMipPkts",0x15,0x7,(byte)2,COUNTER_32);
		tObj("cCdmaReceivedMipPkts",0x15,0x8,(byte)2,COUNTER_32);
		tObj("cCdmaTransmittedPmipKiloOctets",0x15,0x9,(byte)2,COUNTER_32);
		tObj("cCdmaReceivedPmipKiloOctets",0x15,0xa,(byte)2,COUNTER_32);
		tObj("cCdmaTransmittedPmipPkts",0x15,0xb,(byte)2,COUNTER_32);
		tObj("cCdmaReceivedPmipPkts",0x15,0xc,(byte)2,COUNTER_32);
		tObj("cCdmaTransmittedSDBPkts",0x15,0xd,(byte)2,GAUGE32);
		tObj("cCdmaTransmittedSDBOctets",0x15,0xe,(byte)2,GAUGE32);
		tObj("cCdmaNoGREKeyPktDiscards",0x15,0xf,(byte)2,GAUGE32);
		tObj("cCdmaNoSessionPktDiscards",0x15,0x10,(byte)2,GAUGE32);
		tObj("cCdmaInvGREProtoPktDiscards",0x15,0x11,(byte)2,GAUGE32);
		tObj("cCdmaInvCheckSumPktDiscards",0x15,0x12,(byte)2,GAUGE32);
		// Parent 0x16 is position 22, cCdmaFlowTypeStats.
		tObj("cCdmaFlowSimpleIpSuccesses",0x16,0x1,(byte)2,COUNTER_32);
		tObj("cCdmaFlowMobilIpSuccesses",0x16,0x2,(byte)2,COUNTER_32);
		tObj("cCdmaFlowProxyIpSuccesses",0x16,0x3,(byte)2,COUNTER_32);
		tObj("cCdmaFlowVpdnSuccesses",0x16,0x4,(byte)2,COUNTER_32);
		tObj("cCdmaFlowSimpleIpFailures",0x16,0x5,(byte)2,COUNTER_32);
		tObj("cCdmaFlowMobileIpFailures",0x16,0x6,(byte)2,COUNTER_32);
		tObj("cCdmaFlowProxyIpFailures",0x16,0x7,(byte)2,COUNTER_32);
		tObj("cCdmaFlowVpdnFailures",0x16,0x8,(byte)2,COUNTER_32);
		tObj("cCdmaFlowUnknownTypeFailures",0x16,0x9,(byte)2,COUNTER_32);
		// Parent 0x17 is position 23, cCdmaServiceOptionStats, which holds this scalar and the
		// table that follows.
		tObj("cCdmaServiceTotalOptions",0x17,0x1,(byte)2,COUNTER_32);
		// Position 363 (0x16b). Its entry is 364 (0x16c), and its index column is 365, matching
		// the _objIdxs row {0x16c, 0x16d}.
		oObj("cCdmaServiceOptionTable",0x17,0x2,(byte)1);
		iObj("cCdmaServiceOptionEntry",0x16b,0x1,(byte)1);
		// Eighteen codes and eighteen labels, paired by position. For example, the fourteenth
		// code, 33, maps to packetData3G, and 4103 maps to packetDataRev1. Both arrays must grow
		// or shrink together.
		tObj("cCdmaServiceOptionIndex",0x16c,0x1,(byte)1,new ENUMERATED(new int[]{6, 9, 12, 13, 14, 15, 18, 19, 22, 23, 24, 25,
			32, 33, 37, 54, 55, 4103}, new String[]{"smsRate1", "loopback13K", "asyncDataRate2", "group3FaxRate2", "smsRate2",
				"packetData144k", "otapaRate1", "otapaRate2", "packetDataRs1fRs1r", "packetDataRs1fRs2r", "packetDataRs2fRs1r",
				"packetDataRs2fRs2", "is2000TestData", "packetData3G", "isdn64k", "is2000Markov", "is2000Loopback", "packetDataRev1"}));
		tObj("cCdmaServiceOptionSucesses",0x16c,0x2,(byte)2,COUNTER_32);
		tObj("cCdmaServiceOptionFailures",0x16c,0x3,(byte)2,COUNTER_32);
		// Parents 0x18, 0x19 and 0x1a are positions 24, 25 and 26, the handoff, status change and
		// address scheme groups.
		tObj("cCdmaInterPcfHandoffs",0x18,0x1,(byte)2,COUNTER_32);
		tObj("cCdmaInterPdsnHandoffs",0x18,0x2,(byte)2,COUNTER_32);
		tObj("cCdmaIdChangeHandoffs",0x18,0x3,(byte)2,COUNTER_32);
		tObj("cCdmaStatusIS2OOSes",0x19,0x1,(byte)2,COUNTER_32);
		tObj("cCdmaStatusOOS2ISes",0x19,0x2,(byte)2,COUNTER_32);
		tObj("cCdmaAddressStaticSIPs",0x1a,0x1,(byte)2,COUNTER_32);
		tObj("cCdmaAddressDynamicSIPs",0x1a,0x2,(byte)2,COUNTER_32);
		tObj("cCdmaAddressStaticMIPs",0x1a,0x3,(byte)2,COUNTER_32);
		tObj("cCdmaAddressDynamicMIPs",0x1a,0x4,(byte)2,COUNTER_32);
		tObj("cCdmaAddressStaticPMIPs",0x1a,0x5,(byte)2,COUNTER_32);
		tObj("cCdmaAddressDynamicPMIPs",0x1a,0x6,(byte)2,COUNTER_32);
		tObj("cCdmaAddressStaticVPDNs",0x1a,0x7,(byte)2,COUNTER_32);
		tObj("cCdmaAddressDynamicVPDNs",0x1a,0x8,(byte)2,COUNTER_32);
		// Parent 0x1b is position 27. The table is at 381 and its entry at 382 (0x17e). The
		// entry's three index columns, at 383, 384 and 385, form the _objIdxs row {0x17e, 0x17f,
		// 0x180, 0x181}.
		oObj("cCdmaPcfSoRpRegStatsTable",0x1b,0x1,(byte)1);
		iObj("cCdmaPcfSoRpRegStatsEntry",0x17d,0x1,(byte)1);
		// Address type and address form a pair: the type column uses IPADDTYP_ENM, and the address
		// column is the one-argument OCTET_STRING. The same pair opens every per-PCF and cluster
		// table below.
		tObj("cCdmaPcfSoRpRegIpAddrType",0x17e,0x1,(byte)1,IPADDTYP_ENM);
		tObj("cCdmaPcfSoRpRegIpAddr",0x17e,0x2,(byte)1,OCTSTK_255);
		tObj("cCdmaPcfSoRpRegServiceOption",0x17e,0x3,(byte)1,UNSIGNED32);
		tObj("cCdmaPcfSoRpRegRcvdReqs",0x17e,0x4,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpRegAcptdReqs",0x17e,0x5,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpRegDeniedReqs",0x17e,0x6,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpRegDiscardedReqs",0x17e,0x7,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpInitRegAcptdReqs",0x17e,0x8,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpInitRegDeniedReqs",0x17e,0x9,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpReRegAcptdReqs",0x17e,0xa,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpReRegDeniedReqs",0x17e,0xb,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpDeRegAcptdReqs",0x17e,0xc,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpDeRegDeniedReqs",0x17e,0xd,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpRegPcfUnknwnFails",0x17e,0xe,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpRegAdmnFails",0x17e,0xf,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpRegNoRsrcFails",0x17e,0x10,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpRegMNAuthFails",0x17e,0x11,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpRegIdMismatFails",0x17e,0x12,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpRegBadReqFails",0x17e,0x13,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpRegUnkPdsnFails",0x17e,0x14,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpRegNoRevTunFails",0x17e,0x15,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpRegTBitNSetFails",0x17e,0x16,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpRegBadCVSEFails",0x17e,0x17,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpInitRegRcvdReqs",0x17e,0x18,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpInitRegDiscardedReqs",0x17e,0x19,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpReRegRcvdReqs",0x17e,0x1a,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpReRegDiscardedReqs",0x17e,0x1b,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpDeRegRcvdReqs",0x17e,0x1c,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpDeRegDiscardedReqs",0x17e,0x1d,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpHandoffRegRcvdReqs",0x17e,0x1e,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpHandoffRegAcptdReqs",0x17e,0x1f,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpHandoffRegDeniedReqs",0x17e,0x20,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpHandoffRegDiscardedReqs",0x17e,0x21,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpReRegAirlinkStarts",0x17e,0x22,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpReRegAirlinkStops",0x17e,0x23,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpDeRegAirlinkStops",0x17e,0x24,(byte)2,GAUGE32);
		// Parent 0x1c is position 28. The table is at 419 and its entry at 420 (0x1a4), with index
		// columns at 421 through 423.
		oObj("cCdmaPcfSoRpUpdStatsTable",0x1c,0x1,(byte)1);
		iObj("cCdmaPcfSoRpUpdStatsEntry",0x1a3,0x1,(byte)1);
		tObj("cCdmaPcfSoRpUpdIpAddrType",0x1a4,0x1,(byte)1,IPADDTYP_ENM);
		tObj("cCdmaPcfSoRpUpdIpAddr",0x1a4,0x2,(byte)1,OCTSTK_255);
		tObj("cCdmaPcfSoRpUpdServiceOption",0x1a4,0x3,(byte)1,UNSIGNED32);
		tObj("cCdmaPcfSoRpUpdTxdReqs",0x1a4,0x4,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpUpdAcptdReqs",0x1a4,0x5,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpUpdDeniedReqs",0x1a4,0x6,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpUpdNotAckedReqs",0x1a4,0x7,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpUpdInitTxdReqs",0x1a4,0x8,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpUpdReTxdReqs",0x1a4,0x9,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpUpdRcvdAcks",0x1a4,0xa,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpUpdDiscardedAcks",0x1a4,0xb,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpUpdRpLifeExpReqs",0x1a4,0xc,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpUpdPPPtermReqs",0x1a4,0xd,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpUpdOtherReaReqs",0x1a4,0xe,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpUpdReaUnSpecFails",0x1a4,0xf,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpUpdAdmnFails",0x1a4,0x10,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpUpdMNAuthFails",0x1a4,0x11,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpUpdIdMismatFails",0x1a4,0x12,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpUpdBadReqFails",0x1a4,0x13,(byte)2,GAUGE32);
		// The names lose the Pcf part from here on, but the parent stays 0x1a4, so these remain
		// columns of cCdmaPcfSoRpUpdStatsEntry.
		tObj("cCdmaSoRpUpdPcfHandoffs",0x1a4,0x14,(byte)2,GAUGE32);
		tObj("cCdmaSoRpUpdHandoffNotAckedReqs",0x1a4,0x15,(byte)2,GAUGE32);
		tObj("cCdmaSoRpUpdHandoffReceivedAcks",0x1a4,0x16,(byte)2,GAUGE32);
		tObj("cCdmaSoRpUpdHandoffAcceptedReqs",0x1a4,0x17,(byte)2,GAUGE32);
		tObj("cCdmaSoRpUpdHandoffDeniedReqs",0x1a4,0x18,(byte)2,GAUGE32);
		tObj("cCdmaSoRpUpdHandoffDiscardedAcks",0x1a4,0x19,(byte)2,GAUGE32);
		tObj("cCdmaSoRpUpdHandoffInitTxdReqs",0x1a4,0x1a,(byte)2,GAUGE32);
		tObj("cCdmaSoRpUpdHandoffReTxdReqs",0x1a4,0x1b,(byte)2,GAUGE32);
		tObj("cCdmaSoRpUpdHandoffReaUnSpecFails",0x1a4,0x1c,(byte)2,GAUGE32);
		tObj("cCdmaSoRpUpdHandoffAdmProhibFails",0x1a4,0x1d,(byte)2,GAUGE32);
		tObj("cCdmaSoRpUpdHandoffMNAuthenFails",0x1a4,0x1e,(byte)2,GAUGE32);
		tObj("cCdmaSoRpUpdHandoffIdMismatchFails",0x1a4,0x1f,(byte)2,GAUGE32);
		tObj("cCdmaSoRpUpdHandoffBadReqFails",0x1a4,0x20,(byte)2,GAUGE32);
		// Parent 0x1f is position 31. The table is at 453 and its entry at 454 (0x1c6). Its three
		// index columns match the third _objIdxs row.
		oObj("cCdmaPcfSoRpSessUpdStatsTable",0x1f,0x1,(byte)1);
		iObj("cCdmaPcfSoRpSessUpdStatsEntry",0x1c5,0x1,(byte)1);
		tObj("cCdmaPcfSoRpSessUpdIpAddrType",0x1c6,0x1,(byte)1,IPADDTYP_ENM);
		tObj("cCdmaPcfSoRpSessUpdIpAddr",0x1c6,0x2,(byte)1,OCTSTK_255);
		tObj("cCdmaPcfSoRpSessUpdServiceOption",0x1c6,0x3,(byte)1,UNSIGNED32);
		tObj("cCdmaPcfSoRpSessUpdTxdReqs",0x1c6,0x4,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpSessUpdAcptdReqs",0x1c6,0x5,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpSessUpdDeniedReqs",0x1c6,0x6,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpSessUpdNotAckedReqs",0x1c6,0x7,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpSessUpdInitTxdReqs",0x1c6,0x8,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpSessUpdReTxdReqs",0x1c6,0x9,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpSessUpdRcvdAcks",0x1c6,0xa,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpSessUpdDiscardedAcks",0x1c6,0xb,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpSessUpdAlwaysOn",0x1c6,0xc,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpSessUpdRNPDIT",0x1c6,0xd,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpSessUpdParamNotUpdated",0x1c6,0xe,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpSessUpdReaUnSpecFails",0x1c6,0xf,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpSessUpdMNAuthFails",0x1c6,0x10,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpSessUpdIdMismatFails",0x1c6,0x11,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoRpSessUpdBadReqFails",0x1c6,0x12,(byte)2,GAUGE32);
		// Parent 0x1d is position 29. The table is at 473 and its entry at 474 (0x1da), with index
		// columns at 475 through 477.
		oObj("cCdmaPcfSoPppSetupStatsTable",0x1d,0x1,(byte)1);
		iObj("cCdmaPcfSoPppSetupStatsEntry",0x1d9,0x1,(byte)1);
		tObj("cCdmaPcfSoPppSetupIpAddrType",0x1da,0x1,(byte)1,IPADDTYP_ENM);
		tObj("cCdmaPcfSoPppSetupIpAddr",0x1da,0x2,(byte)1,OCTSTK_255);
		tObj("cCdmaPcfSoPppServiceOption",0x1da,0x3,(byte)1,UNSIGNED32);
		tObj("cCdmaPcfSoPppCurrentConns",0x1da,0x4,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoPppConnInitiateReqs",0x1da,0x5,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoPppConnSuccesses",0x1da,0x6,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoPppConnFails",0x1da,0x7,(byte)2,GAUGE32);
		tObj("cCdmaPcfSoPppConnAborts",0x1da,0x8,(byte)2,GAUGE32);
		// Parent 0x20 is position 32, cCdmaThresholdConfig. Both thresholds are writable, since
		// their access byte is 3.
		tObj("cCdmaSessionHighThreshold",0x20,0x1,(byte)3,UNSIGNED32);
		tObj("cCdmaSessionLowThreshold",0x20,0x2,(byte)3,UNSIGNED32);
		// Parent 0x23 is position 35. Both enumerations start at 0.
		tObj("cCdmaClusterType",0x23,0x1,(byte)2,new ENUMERATED(0, "nonCluster", 1, "peerToPeer", 2, "controllerMember"));
		tObj("cCdmaClusterRole",0x23,0x2,(byte)2,new ENUMERATED(0, "notApply", 1, "controller", 2, "member"));
		// Parent 0x24 is position 36, which also holds the controller table registered next.
		tObj("cCdmaClusterTotalControllers",0x24,0x1,(byte)2,GAUGE32);
		// The table is at 488. Its entry is 489 (0x1e9), indexed by address type and address at
		// 490 and 491.
		oObj("cCdmaClusterCtrlTable",0x24,0x2,(byte)1);
		iObj("cCdmaClusterCtrlEntry",0x1e8,0x1,(byte)1);
		tObj("cCdmaClusterCtrlAddressType",0x1e9,0x1,(byte)1,IPADDTYP_ENM);
		tObj("cCdmaClusterCtrlAddress",0x1e9,0x2,(byte)1,OCTSTK_255);
		tObj("cCdmaClusterCtrlStatus",0x1e9,0x3,(byte)2,new ENUMERATED(1, "notConfigured", 2, "configured", 3, "alive"));
		// Parent 0x25 is position 37. It holds the session totals, the two writable thresholds and
		// the member table.
		tObj("cCdmaClusterTotalSessions",0x25,0x1,(byte)2,GAUGE32);
		tObj("cCdmaClusterSessHighThreshold",0x25,0x2,(byte)3,UNSIGNED32);
		tObj("cCdmaClusterSessLowThreshold",0x25,0x3,(byte)3,UNSIGNED32);
		tObj("cCdmaClusterTotalMembers",0x25,0x4,(byte)2,GAUGE32);
		// The table is at 497. Its entry is at 498 (0x1f2), indexed by 499 and 500, matching the
		// last _objIdxs row.
		oObj("cCdmaClusterMemberTable",0x25,0x5,(byte)1);
		iObj("cCdmaClusterMemberEntry",0x1f1,0x1,(byte)1);
		tObj("cCdmaClusterMemberAddressType",0x1f2,0x1,(byte)1,IPADDTYP_ENM);
		tObj("cCdmaClusterMemberAddress",0x1f2,0x2,(byte)1,OCTSTK_255);
		tObj("cCdmaClusterMemberStatus",0x1f2,0x3,(byte)2,new ENUMERATED(1, "unknown", 2, "ready", 3, "adminProhibit"));
		tObj("cCdmaClusterMemberLoad",0x1f2,0x4,(byte)2,UNSIGNED32);
		// Registers no object. It sits directly after cCdmaClusterMemberLoad.
		units("1%");
		// Parent 0x22 is position 34, cCdmaNotifConfig. This is the only writable object in that
		// group.
		tObj("cCdmaNotifSeverityLevel",0x22,0x1,(byte)3,SVRTY_LEV);
		// Parent 0xa is position 10, cCdmaNotifObjects. These five objects take positions 504
		// through 508.
		tObj("cCdmaServiceAffectedLevel",0xa,0x1,(byte)2,SVRTY_LEV);
		tObj("cCdmaAffectedAddressType",0xa,0x2,(byte)2,IPADDTYP_ENM);
		tObj("cCdmaAffectedAddress",0xa,0x3,(byte)2,OCTSTK_255);
		tObj("cCdmaAffectedMemberStatus",0xa,0x4,(byte)2,new ENUMERATED(1, "ready", 2, "adminProhibit"));
		tObj("cCdmaAffectedCtrlStatus",0xa,0x5,(byte)2,new ENUMERATED(1, "configured", 2, "alive"));
		// Arc 2 under the root, at position 509 (0x1fd).
		oObj("cCdmaPdsnMIBNotifPrefix",0x0,0x2,(byte)1);
		// Arc 0 under position 509. This node is position 510, and no call in this list names 510
		// as its parent.
		oObj("cCdmaPdsnMIBNotifs",0x1fd,0x0,(byte)1);
		// Parent 0xc is position 12, cCdmaRPRegReqErrors. Its 39 counters, arcs 1 through 0x27,
		// take positions 511 through 549.
		tObj("cCdmaRegReqInvPakLenErrs",0xc,0x1,(byte)2,GAUGE32);
		tObj("cCdmaRegReqInvProtocolErrs",0xc,0x2,(byte)2,GAUGE32);
		tObj("cCdmaRegReqInvFlagsErrs",0xc,0x3,(byte)2,GAUGE32);
		tObj("cCdmaRegReqInvMHAEKeyErrs",0xc,0x4,(byte)2,GAUGE32);
		tObj("cCdmaRegReqMismatchSPIErrs",0xc,0x5,(byte)2,GAUGE32);
		tObj("cCdmaRegReqInvSPIErrs",0xc,0x6,(byte)2,GAUGE32);
		tObj("cCdmaRegReqInvConnectionIDErrs",0xc,0x7,(byte)2,GAUGE32);
		tObj("cCdmaRegReqInvMNIDErrs",0xc,0x8,(byte)2,GAUGE32);
		tObj("cCdmaRegReqInvMNIDTypeErrs",0xc,0x9,(byte)2,GAUGE32);
		tObj("cCdmaRegReqInvMSIDLenErrs",0xc,0xa,(byte)2,GAUGE32);
		tObj("cCdmaRegReqMissingSSEErrs",0xc,0xb,(byte)2,GAUGE32);
		tObj("cCdmaRegReqMissingMHAEErrs",0xc,0xc,(byte)2,GAUGE32);
		tObj("cCdmaRegReqInvOrderErrs",0xc,0xd,(byte)2,GAUGE32);
		tObj("cCdmaRegReqInvVSEErrs",0xc,0xe,(byte)2,GAUGE32);
		tObj("cCdmaRegReqInvAppTypeInVSEErrs",0xc,0xf,(byte)2,GAUGE32);
		tObj("cCdmaRegReqDupAppTypeInVSEErrs",0xc,0x10,(byte)2,GAUGE32);
		tObj("cCdmaRegReqInvAppSubTypeInVSEErrs",0xc,0x11,(byte)2,GAUGE32);
		tObj("cCdmaRegReqInvVendorIDInVSEErrs",0xc,0x12,(byte)2,GAUGE32);
		tObj("cCdmaRegReqDupCVSEErrs",0xc,0x13,(byte)2,GAUGE32);
		tObj("cCdmaRegReqAcctUnknwnAttrErrs",0xc,0x14,(byte)2,GAUGE32);
		tObj("cCdmaRegReqAcctInvLenAttrErrs",0xc,0x15,(byte)2,GAUGE32);
		tObj("cCdmaRegReqAcctDupAttrErrs",0xc,0x16,(byte)2,GAUGE32);
		tObj("cCdmaRegReqAcctRecRetransErrs",0xc,0x17,(byte)2,GAUGE32);
		tObj("cCdmaRegReqAcctInvSeqNumErrs",0xc,0x18,(byte)2,GAUGE32);
		tObj("cCdmaRegReqDuplicateGREKeyErrs",0xc,0x19,(byte)2,GAUGE32);
		tObj("cCdmaRegReqSameGREKeySetupRcvdErrs",0xc,0x1a,(byte)2,GAUGE32);
		tObj("cCdmaRegReqGREKeyChngNoSetupErrs",0xc,0x1b,(byte)2,GAUGE32);
		tObj("cCdmaRegReqInitNoSetupErrs",0xc,0x1c,(byte)2,GAUGE32);
		tObj("cCdmaRegReqStartBeforeSetupErrs",0xc,0x1d,(byte)2,GAUGE32);
		tObj("cCdmaRegReqStartOnCloseErrs",0xc,0x1e,(byte)2,GAUGE32);
		tObj("cCdmaRegReqStartOnActiveErrs",0xc,0x1f,(byte)2,GAUGE32);
		tObj("cCdmaRegReqStopOnDormantErrs",0xc,0x20,(byte)2,GAUGE32);
		tObj("cCdmaRegReqInitRcvdStopErrs",0xc,0x21,(byte)2,GAUGE32);
		tObj("cCdmaRegReqInitRcvdSDBErrs",0xc,0x22,(byte)2,GAUGE32);
		tObj("cCdmaRegReqInvAirlinkRecErrs",0xc,0x23,(byte)2,GAUGE32);
		tObj("cCdmaRegReqDeRegNoSessionErrs",0xc,0x24,(byte)2,GAUGE32);
		tObj("cCdmaRegReqReRegInDisconnectErrs",0xc,0x25,(byte)2,GAUGE32);
		tObj("cCdmaRegReqMemFailErrs",0xc,0x26,(byte)2,GAUGE32);
		tObj("cCdmaRpRegReqMaxSessionReachedErrs",0xc,0x27,(byte)2,GAUGE32);
		// Parent 0xd is position 13. It holds fourteen counters, at positions 550 through 563.
		tObj("cCdmaRegUpdAckInvPakLenErrs",0xd,0x1,(byte)2,GAUGE32);
		tObj("cCdmaRegUpdAckInvProtocolErrs",0xd,0x2,(byte)2,GAUGE32);
		tObj("cCdmaRegUpdAckInvRUAEKeyErrs",0xd,0x3,(byte)2,GAUGE32);
		tObj("cCdmaRegUpdAckInvSPIErrs",0xd,0x4,(byte)2,GAUGE32);
		tObj("cCdmaRegUpdAckInvConnectionIDErrs",0xd,0x5,(byte)2,GAUGE32);
		tObj("cCdmaRegUpdAckInvMNIDErrs",0xd,0x6,(byte)2,GAUGE32);
		tObj("cCdmaRegUpdAckInvMNIDTypeErrs",0xd,0x7,(byte)2,GAUGE32);
		tObj("cCdmaRegUpdAckInvMSIDLenErrs",0xd,0x8,(byte)2,GAUGE32);
		tObj("cCdmaRegUpdAckMissingSSEErrs",0xd,0x9,(byte)2,GAUGE32);
		tObj("cCdmaRegUpdAckMissingRUAEErrs",0xd,0xa,(byte)2,GAUGE32);
		tObj("cCdmaRegUpdAckInvOrderErrs",0xd,0xb,(byte)2,GAUGE32);
		tObj("cCdmaRegUpdAckInvVSEErrs",0xd,0xc,(byte)2,GAUGE32);
		tObj("cCdmaRegUpdAckNoSessionErrs",0xd,0xd,(byte)2,GAUGE32);
		tObj("cCdmaRegUpdAckMemFailErrs",0xd,0xe,(byte)2,GAUGE32);
		// Parent 0xe is position 14. Its fourteen counters mirror the arcs of the previous group,
		// at positions 564 through 577.
		tObj("cCdmaSessUpdAckInvPakLenErrs",0xe,0x1,(byte)2,GAUGE32);
		tObj("cCdmaSessUpdAckInvProtocolErrs",0xe,0x2,(byte)2,GAUGE32);
		tObj("cCdmaSessUpdAckInvRUAEKeyErrs",0xe,0x3,(byte)2,GAUGE32);
		tObj("cCdmaSessUpdAckInvSPIErrs",0xe,0x4,(byte)2,GAUGE32);
		tObj("cCdmaSessUpdAckInvConnectionIDErrs",0xe,0x5,(byte)2,GAUGE32);
		tObj("cCdmaSessUpdAckInvMNIDErrs",0xe,0x6,(byte)2,GAUGE32);
		tObj("cCdmaSessUpdAckInvMNIDTypeErrs",0xe,0x7,(byte)2,GAUGE32);
		tObj("cCdmaSessUpdAckInvMSIDLenErrs",0xe,0x8,(byte)2,GAUGE32);
		tObj("cCdmaSessUpdAckMissingSSEErrs",0xe,0x9,(byte)2,GAUGE32);
		tObj("cCdmaSessUpdAckMissingRUAEErrs",0xe,0xa,(byte)2,GAUGE32);
		tObj("cCdmaSessUpdAckInvOrderErrs",0xe,0xb,(byte)2,GAUGE32);
		tObj("cCdmaSessUpdAckInvVSEErrs",0xe,0xc,(byte)2,GAUGE32);
		tObj("cCdmaSessUpdAckNoSessionErrs",0xe,0xd,(byte)2,GAUGE32);
		tObj("cCdmaSessUpdAckMemFailErrs",0xe,0xe,(byte)2,GAUGE32);
		// Parent 0xf is position 15. Its three counters take positions 578 through 580.
		tObj("cCdmaRegRplyInternalErrs",0xf,0x1,(byte)2,GAUGE32);
		tObj("cCdmaRegRplyMemFailErrs",0xf,0x2,(byte)2,GAUGE32);
		tObj("cCdmaRpRplyPCFNoSecOrParseErrs",0xf,0x3,(byte)2,GAUGE32);
		// Parents 0x10 and 0x11 are positions 16 and 17. Each gets two counters, at positions 581
		// through 584.
		tObj("cCdmaRegUpdInternalErrs",0x10,0x1,(byte)2,GAUGE32);
		tObj("cCdmaRegUpdMemFailErrs",0x10,0x2,(byte)2,GAUGE32);
		tObj("cCdmaSessUpdInternalErrs",0x11,0x1,(byte)2,GAUGE32);
		tObj("cCdmaSessUpdMemFailErrs",0x11,0x2,(byte)2,GAUGE32);
		// Arc 3 under the root, at position 585 (0x249). The two groups after it name 0x249 as
		// their parent.
		oObj("cCdmaPdsnMIBConformance",0x0,0x3,(byte)1);
		oObj("cCdmaPdsnMIBCompliances",0x249,0x1,(byte)1);
		// Position 587, the last call. The total of 588 positions must equal _numberOfObjs.
		oObj("cCdmaPdsnMIBGroups",0x249,0x2,(byte)1);
	}
}
