/*
 * Describes one SNMP MIB module as data for the Mib base class: the constructor records the
 * module's name, its dependencies, its object count and the index layout of its tables, and
 * createObjs registers every node of the object tree in a fixed order. Each registration's
 * position in that order becomes the object's index. Parent arguments and the _objIdxs table both
 * refer to objects by these indices. Adding, removing or reordering any registration therefore
 * shifts every later index, and both _numberOfObjs and _objIdxs must be renumbered to match.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.DisplayString;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.INTEGER;
import com.cisco.nm.util.mibservice.snmptypes.Integer32;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;
import com.cisco.nm.util.mibservice.snmptypes.Unsigned32;

public class CISCO_SSG_MIB extends Mib
{
	/**
	 * Only fills the base-class metadata fields; the object tree itself is built later by
	 * createObjs, and the indices below must agree with the order used there.
	 */
	public CISCO_SSG_MIB()
	{
		_name = ("CISCO-SSG-MIB");
		_sourcename = ("/vob/enm_router_devices/CVWeb/com/cisco/nm/cvw/devpkgs/Routershare/CISCO-SSG-MIB.my");
		// Names one imported module and one external object, ciscoMgmt; the root node is
		// registered with parent -1 because its parent is not among this module's own objects.
		_usedMibs = (new String [] {"CISCO-SMI"});
		_extObjRefs = (new String [] {"ciscoMgmt"});
		// Matches the number of oObj, tObj and iObj calls in createObjs, which assign indices 0
		// through 151; units calls add no object and are not counted.
		_numberOfObjs = 152;
		// Each row starts with a table entry's index and then lists that entry's index columns in
		// order, for example {62,47,63,64,65,66} is cssgServiceRouteEntry (62), keyed by
		// cssgServiceName (47) from the service table followed by its own four route columns 63 to
		// 66.
		_objIdxs = new short [] []
		{
			new short [] {46,47},
			new short [] {62,47,63,64,65,66},
			new short [] {69,70},
			new short [] {73,74},
			new short [] {77,47},
			new short [] {81,82,83,84,85},
			new short [] {88,89,90,91,92,93},
			new short [] {96,97,98},
			new short [] {101,82},
			new short [] {105,82},
			new short [] {109,82},
			new short [] {113,114,115},
			new short [] {119,120,121},
			new short [] {144,145,146}
		};
	}

	/**
	 * Shared by every true/false object in the module, with true as 1 and false as 2.
	 */
	private static final SnmpType _boolType = new ENUMERATED(1,"true",2,"false");

	/**
	 * Codes and labels pair by position, so 16 maps to dns; this type describes how the matching
	 * _addrString column is read.
	 */
	private static final SnmpType _ipAddrType = new ENUMERATED(new int[]{0,1,2,3,4,16}, new String[]{"unknown","ipv4","ipv6","ipv4z","ipv6z","dns"});

	/**
	 * Paired with an _ipAddrType object wherever an address appears, so one length bound covers
	 * IPv4, IPv6, zoned and DNS forms.
	 */
	private static final SnmpType _addrString = new OCTET_STRING(255);

	/**
	 * The range 0 to 65535 covers every TCP or UDP port number.
	 */
	private static final SnmpType _portType = new Integer32(new Range[]{new Range(0,65535)});

	private static final SnmpType _displayStringType = SnmpType.DisplayString;
	private static final SnmpType _Counter32Type = SnmpType.Counter32;
	private static final SnmpType _Gauge32Type = SnmpType.Gauge32;
	/**
	 * Group, service and APN names are limited to between 1 and 32 characters.
	 */
	private static final SnmpType _nameType = new DisplayString(1,32);
	private static final SnmpType _Unsigned32Type = SnmpType.Unsigned32;

	/**
	 * Labels are numbered consecutively from 1, so active is 1 and destroy is 6, as in the
	 * standard SNMP RowStatus convention.
	 */
	private static final SnmpType _rowStatusType = new ENUMERATED(1,new String[]{"active","notInService","notReady","createAndGo","createAndWait","destroy"});
	private static final SnmpType _DateAndTimeType = SnmpType.DateAndTime;
	private static final SnmpType _end = null;

	// Each object is registered with its name, the index of its parent object and its sub-identifier.
	protected void createObjs()
	{
		// Indices start at 0 with this root, so ciscoSsgMIBObjects becomes 1 and cssgCfgObjects
		// becomes 2, which is why the configuration scalars below name parent 2.
		oObj("ciscoSsgMIB",-1,260,(byte)1);
		oObj("ciscoSsgMIBObjects",0,1,(byte)1);
		oObj("cssgCfgObjects",1,1,(byte)1);
		oObj("cssgStatsObjects",1,2,(byte)1);
		oObj("cssgService",1,3,(byte)1);
		oObj("cssgExcludedAPN",1,4,(byte)1);
		oObj("cssgExcludedDomain",1,5,(byte)1);
		oObj("cssgTcpRedirect",1,6,(byte)1);
		oObj("cssgServiceIfBinds",1,7,(byte)1);
		oObj("cssgRadiusClients",1,8,(byte)1);
		oObj("cssgPortMap",1,9,(byte)1);
		oObj("cssgTal",1,10,(byte)1);
		// Scalars under cssgCfgObjects are indices 12 to 38, all registered with byte 3; the
		// statistics that follow are indices 39 to 44 with byte 2.
		tObj("cssgCfgSsgEnabled",2,1,(byte)3,_boolType);
		tObj("cssgCfgAutoDomainMode",2,2,(byte)3,new ENUMERATED(1,"disabled",2,"basic",3,"extended"));
		tObj("cssgCfgLocalForwardingEnabled",2,3,(byte)3,_boolType);
		tObj("cssgCfgAutoLogOffMode",2,4,(byte)3,new ENUMERATED(1,"disabled",2,"icmp",3,"arp"));
		tObj("cssgCfgRadiusProxyEnabled",2,5,(byte)3,_boolType);
		tObj("cssgCfgTcpRedirectEnabled",2,6,(byte)3,_boolType);
		tObj("cssgCfgAutoDomainNatEnabled",2,7,(byte)3,_boolType);
		tObj("cssgCfgPortBundleHostKeyEnabled",2,8,(byte)3,_boolType);
		tObj("cssgCfgTransPassThroughEnabled",2,9,(byte)3,_boolType);
		// The interval can be zero, while the retry count on the next line must be at least 1.
		tObj("cssgCfgAutoLogOffInterval",2,10,(byte)3,new INTEGER(new Range[]{new Range(0,Integer.MAX_VALUE)}));
		tObj("cssgCfgAutoLogOffIcmpRetries",2,11,(byte)3,new Unsigned32(new Range[]{new Range(1,65535)}));
		// Accepts only 1 to 20; the accounting interval below accepts nothing under 60.
		tObj("cssgCfgMaxServicesPerUser",2,12,(byte)3,new Unsigned32(new Range[]{new Range(1,20)}));
		tObj("cssgCfgAccountingEnabled",2,13,(byte)3,_boolType);
		tObj("cssgCfgDefaultNetworkType",2,14,(byte)3,_ipAddrType);
		tObj("cssgCfgDefaultNetwork",2,15,(byte)3,_addrString);
		tObj("cssgCfgRadiusAuthenPort",2,16,(byte)3,_portType);
		tObj("cssgCfgRadiusAccountingPort",2,17,(byte)3,_portType);
		tObj("cssgCfgRadiusFwdAcctPktsEnabled",2,18,(byte)3,_boolType);
		tObj("cssgCfgAccountingInterval",2,19,(byte)3,new Unsigned32(new Range[]{new Range(60,Integer.MAX_VALUE)}));
		// Carries no name or index, so it can only refer to the object registered just before it
		// and must stay directly after that call.
		units("seconds");
		tObj("cssgCfgTCPRedirGrpForUnAuthUsers",2,20,(byte)3,_displayStringType);
		tObj("cssgCfgTCPRedirGrpForUnAuthServ",2,21,(byte)3,_displayStringType);
		tObj("cssgCfgTcpRedirGrpForSMTP",2,22,(byte)3,_displayStringType);
		tObj("cssgCfgTcpRedirGrpForInitialCapt",2,23,(byte)3,_displayStringType);
		tObj("cssgCfgTcpRedirGrpForAdvCapt",2,24,(byte)3,_displayStringType);
		tObj("cssgCfgRadiusClntRbtNotifEnabled",2,25,(byte)3,_boolType);
		tObj("cssgCfgAAAServerDownNotifEnabled",2,26,(byte)3,_boolType);
		tObj("cssgCfgTalEnabled",2,27,(byte)3,_boolType);
		tObj("cssgStatsLoginAttempts",3,1,(byte)2,_Counter32Type);
		tObj("cssgStatsLoginsSuccessful",3,2,(byte)2,_Counter32Type);
		tObj("cssgStatsActiveSessions",3,3,(byte)2,_Gauge32Type);
		tObj("cssgStatsActiveHosts",3,4,(byte)2,_Gauge32Type);
		tObj("cssgStatsActiveServices",3,5,(byte)2,_Gauge32Type);
		tObj("cssgStatsPODs",3,6,(byte)2,_Counter32Type);
		// The table gets index 45 and its entry 46, matching the first _objIdxs row {46,47}; every
		// column then names parent 46.
		oObj("cssgServiceTable",4,1,(byte)1);
		iObj("cssgServiceEntry",45,1,(byte)1);
		// The only tObj calls registered with byte 1 are the index columns listed in _objIdxs,
		// such as this name at index 47.
		tObj("cssgServiceName",46,1,(byte)1,_nameType);
		tObj("cssgServiceMode",46,2,(byte)2,new ENUMERATED(1,"unknown",2,"concurrent",3,"sequential"));
		tObj("cssgServiceType",46,3,(byte)2,new ENUMERATED(1,"unknown",2,"passthrough",3,"tunnel",4,"proxy"));
		tObj("cssgServiceIdleTimeout",46,4,(byte)2,_Unsigned32Type);
		units("seconds");
		tObj("cssgServiceSessionTimeout",46,5,(byte)2,_Unsigned32Type);
		units("seconds");
		tObj("cssgServiceActiveSessions",46,6,(byte)2,_Gauge32Type);
		tObj("cssgServiceDNSPrimaryIpType",46,7,(byte)2,_ipAddrType);
		tObj("cssgServiceDNSPrimary",46,8,(byte)2,_addrString);
		tObj("cssgServiceDNSSecondaryIpType",46,9,(byte)2,_ipAddrType);
		tObj("cssgServiceDNSSecondary",46,10,(byte)2,_addrString);
		tObj("cssgServiceUpstreamQOSEnabled",46,11,(byte)2,_boolType);
		tObj("cssgServiceDownStreamQOSEnabled",46,12,(byte)2,_boolType);
		tObj("cssgServiceOpenGarden",46,13,(byte)2,_boolType);
		tObj("cssgServicePrepaid",46,14,(byte)2,_boolType);
		// The route entry (62) is keyed by cssgServiceName from the service table and then by its
		// own first four columns, so only cssgServiceRoutePermission is a plain data column.
		oObj("cssgServiceRouteTable",4,2,(byte)1);
		iObj("cssgServiceRouteEntry",61,1,(byte)1);
		tObj("cssgServiceRouteType",62,1,(byte)1,_ipAddrType);
		tObj("cssgServiceRouteAddr",62,2,(byte)1,_addrString);
		tObj("cssgServiceRouteMaskType",62,3,(byte)1,_ipAddrType);
		tObj("cssgServiceRouteMask",62,4,(byte)1,_addrString);
		tObj("cssgServiceRoutePermission",62,5,(byte)2,new ENUMERATED(1,"permit",2,"deny"));
		oObj("cssgExcludedAPNTable",5,1,(byte)1);
		iObj("cssgExcludedAPNEntry",68,1,(byte)1);
		tObj("cssgExcludedAPNName",69,1,(byte)1,_nameType);
		tObj("cssgExcludedAPNRowStatus",69,2,(byte)6,_rowStatusType);
		oObj("cssgExcludedDomainTable",6,1,(byte)1);
		iObj("cssgExcludedDomainEntry",72,1,(byte)1);
		tObj("cssgExcludedDomainName",73,1,(byte)1,_nameType);
		tObj("cssgExcludedDomainRowStatus",73,2,(byte)6,_rowStatusType);
		// Registered before the TCP redirect tables even though its parent (8) comes after theirs
		// (7); indices follow call order, not tree order, so this table is 76 and its entry 77.
		oObj("cssgServiceIfBindTable",8,1,(byte)1);
		iObj("cssgServiceIfBindEntry",76,1,(byte)1);
		tObj("cssgServiceIfIndex",77,1,(byte)6,new Integer32(new Range[]{new Range(1,Integer.MAX_VALUE)}));
		tObj("cssgServiceIfRowStatus",77,2,(byte)6,_rowStatusType);
		oObj("cssgTcpRedirectGrpTable",7,1,(byte)1);
		iObj("cssgTcpRedirectGrpEntry",80,1,(byte)1);
		tObj("cssgTcpRedirectGrpName",81,1,(byte)1,_nameType);
		tObj("cssgTcpRedirectGrpServerAddrType",81,2,(byte)1,_ipAddrType);
		tObj("cssgTcpRedirectGrpServerAddr",81,3,(byte)1,_addrString);
		tObj("cssgTcpRedirectGrpServerPort",81,4,(byte)1,_portType);
		tObj("cssgTcpRedirectGrpRowStatus",81,5,(byte)6,_rowStatusType);
		oObj("cssgNetworkGrpTable",7,2,(byte)1);
		iObj("cssgNetworkGrpEntry",87,1,(byte)1);
		tObj("cssgNetworkGrpName",88,1,(byte)1,_nameType);
		tObj("cssgNetworkGrpNetIpType",88,2,(byte)1,_ipAddrType);
		tObj("cssgNetworkGrpNetIpAddr",88,3,(byte)1,_addrString);
		tObj("cssgNetworkGrpNetMaskType",88,4,(byte)1,_ipAddrType);
		tObj("cssgNetworkGrpNetMask",88,5,(byte)1,_addrString);
		tObj("cssgNetworkGrpNetRowStatus",88,6,(byte)6,_rowStatusType);
		oObj("cssgPortGrpTable",7,3,(byte)1);
		iObj("cssgPortGrpEntry",95,1,(byte)1);
		tObj("cssgPortGrpName",96,1,(byte)1,_nameType);
		tObj("cssgPortGrpPortNo",96,2,(byte)1,_portType);
		tObj("cssgPortGrpPortRowStatus",96,3,(byte)6,_rowStatusType);
		oObj("cssgTcpRedirNetworkGrpMapTable",7,4,(byte)1);
		iObj("cssgTcpRedirNetworkGrpMapEntry",100,1,(byte)1);
		// The entry (101) is keyed by cssgTcpRedirectGrpName (82), not by this column, so this
		// name is a writable data column with byte 6.
		tObj("cssgTcpRedirNetworkMapGrpName",101,1,(byte)6,_nameType);
		tObj("cssgTcpRedirNetworkGrpMapRowStat",101,2,(byte)6,_rowStatusType);
		oObj("cssgTcpRedirPortGrpMapTable",7,5,(byte)1);
		iObj("cssgTcpRedirPortGrpMapEntry",104,1,(byte)1);
		tObj("cssgTcpRedirPortMapGrpName",105,1,(byte)6,_nameType);
		tObj("cssgTcpRedirPortGrpMapRowStat",105,2,(byte)6,_rowStatusType);
		oObj("cssgTcpRedirPortNoMapTable",7,6,(byte)1);
		iObj("cssgTcpRedirPortNoMapEntry",108,1,(byte)1);
		// Like the two map tables above, the entry (109) is keyed by the redirect group name (82),
		// with this port number as an ordinary column.
		tObj("cssgTcpRedirPortNo",109,1,(byte)6,_portType);
		tObj("cssgTcpRedirPortNoMapRowStat",109,2,(byte)6,_rowStatusType);
		oObj("cssgRadiusClientTable",9,1,(byte)1);
		iObj("cssgRadiusClientEntry",112,1,(byte)1);
		tObj("cssgRadiusClientAddrType",113,1,(byte)1,_ipAddrType);
		tObj("cssgRadiusClientAddr",113,2,(byte)1,_addrString);
		tObj("cssgRadiusClientRowStatus",113,3,(byte)6,_rowStatusType);
		// This scalar takes index 117 between the radius client columns and the port map table,
		// which is why the port map entry is 119 in _objIdxs.
		tObj("cssgPortMapLength",10,1,(byte)3,_Unsigned32Type);
		oObj("cssgPortMapTable",10,2,(byte)1);
		iObj("cssgPortMapEntry",118,1,(byte)1);
		tObj("cssgPortMapSourceIpType",119,1,(byte)1,_ipAddrType);
		tObj("cssgPortMapSourceIp",119,2,(byte)1,_addrString);
		// Only source type and address (120, 121) key the port map entry, so the range bounds are
		// writable columns.
		tObj("cssgPortMapPortRangeFrom",119,3,(byte)6,_portType);
		tObj("cssgPortMapPortRangeTo",119,4,(byte)6,_portType);
		tObj("cssgPortMapRowStatus",119,5,(byte)6,_rowStatusType);
		tObj("cssgTalWaitingForAuthUsers",11,1,(byte)2,_Gauge32Type);
		tObj("cssgTalUnidentifiedUsers",11,2,(byte)2,_Gauge32Type);
		tObj("cssgTalSuspectUsers",11,3,(byte)2,_Gauge32Type);
		tObj("cssgTalPassthroughUsers",11,4,(byte)2,_Gauge32Type);
		tObj("cssgTalMaxAuthRate",11,5,(byte)2,_Unsigned32Type);
		tObj("cssgTalMaxAuthRateTimestamp",11,6,(byte)2,_DateAndTimeType);
		tObj("cssgTalMinAuthRate",11,7,(byte)2,_Unsigned32Type);
		tObj("cssgTalMinAuthRateTimestamp",11,8,(byte)2,_DateAndTimeType);
		tObj("cssgTalCurrentAuthRate",11,9,(byte)2,_Unsigned32Type);
		tObj("cssgTalCurrentAuthRateTimestamp",11,10,(byte)2,_DateAndTimeType);
		// The only enumeration here that starts at unknown and has one action value, reset.
		tObj("cssgTalResetAuthRates",11,11,(byte)3,new ENUMERATED(1,"unknown",2,"reset"));
		tObj("cssgTalMaxPendingAuthReqs",11,12,(byte)3,_Unsigned32Type);
		tObj("cssgTalMaxAuthReqsRate",11,13,(byte)3,_Unsigned32Type);
		tObj("cssgTalDropPakDuringAuthorization",11,14,(byte)3,_boolType);
		tObj("cssgTalUnidentifiedUserAllowTraff",11,15,(byte)3,_boolType);
		tObj("cssgTalMaxSuspectUsers",11,16,(byte)3,_Unsigned32Type);
		tObj("cssgTalSuspectUserTimeout",11,17,(byte)3,_Unsigned32Type);
		tObj("cssgTalUnidentifiedUserTimeout",11,18,(byte)3,_Unsigned32Type);
		// Table 143 and entry 144 close the last _objIdxs row, keyed by address type and address
		// (145, 146).
		oObj("cssgTalUserInfoTable",11,19,(byte)1);
		iObj("cssgTalUserInfoEntry",143,1,(byte)1);
		tObj("cssgTalUserIPAddressType",144,1,(byte)1,_ipAddrType);
		tObj("cssgTalUserIPAddress",144,2,(byte)1,_addrString);
		tObj("cssgTalUserState",144,3,(byte)2,new ENUMERATED(1,"other",2,"authorizing",3,"unidentified",4,"suspect",5,"passthrough"));
		// Hangs from the root (0) with sub-identifier 0; conformance follows as index 149 with
		// sub-identifier 3, and the last two calls name 149 as their parent, bringing the total to
		// 152.
		oObj("ciscoSsgMIBNotifications",0,0,(byte)1);
		oObj("ciscoSsgMIBConformance",0,3,(byte)1);
		oObj("ciscoSsgMIBCompliances",149,1,(byte)1);
		oObj("ciscoSsgMIBGroups",149,2,(byte)1);
	}
}
