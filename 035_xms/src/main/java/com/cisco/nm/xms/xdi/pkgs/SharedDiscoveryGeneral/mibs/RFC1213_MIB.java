/*
 * Builds the standard MIB-II object tree (RFC 1213) for the mibservice framework. The static
 * fields create one node per object: each gets a name and a byte flag, and each leaf also gets an
 * SNMP value type. createObjs then places every node under a parent. A node's definition index is
 * its position in the order of defineObj calls, starting at 0 for mib_2. Both the parent arguments
 * in createObjs and the rows of _objIdxs refer to nodes by that index, and _numberOfObjs must
 * equal the call count. Adding, removing or moving a defineObj call shifts every later index, so
 * all three must be changed together.
 */
package com.cisco.nm.xms.xdi.pkgs.SharedDiscoveryGeneral.mibs;

import com.cisco.nm.util.mibservice.IndexEntryOBJECT;
import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.OBJECT;
import com.cisco.nm.util.mibservice.TypeOBJECT;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.INTEGER;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

/**
 * All node fields are static, so every instance of this class shares the same node objects; an
 * instance adds only the module description set in its constructor.
 */
public class RFC1213_MIB extends Mib {

	/**
	 * Fills in the module description fields inherited from Mib and builds no nodes itself. In the
	 * _objIdxs rows, {44, 45, 46} names atEntry (index 44) with its index columns atIfIndex (45)
	 * and atNetAddress (46). Likewise {135, 136, 137, 138, 139} names tcpConnEntry with its four
	 * address and port columns.
	 */
	public RFC1213_MIB() {
		// Module name as written in MIB source, with a hyphen, unlike the class name.
		_name = "RFC1213-MIB";
		// Relative path of the MIB source file that these definitions follow; it is stored as a
		// string, and nothing in this class opens it.
		_sourcename = "../RFC1213-MIB.my";
		// Names of the modules this one imports from; only one is listed.
		_usedMibs = new String[] { "RFC1155-SMI" };
		// Names of objects defined outside this module that it refers to; there is one.
		_extObjRefs = new String[] { "mgmt" };
		// Must equal the number of defineObj calls in createObjs. Indexes run from 0 (mib_2) to
		// 200 (snmpEnableAuthenTraps), which gives 201 nodes.
		_numberOfObjs = 201;
		// Each row: the definition index of a table entry followed by those of its index columns.
		_objIdxs = new short[][] { { 20, 21 }, { 44, 45, 46 }, { 68, 69 },
				{ 75, 76 }, { 90, 91, 92 }, { 135, 136, 137, 138, 139 },
				{ 148, 149, 150 }, { 156, 157 } };
	}

	/**
	 * Short aliases for the predefined SnmpType constants, so that many leaf definitions below can
	 * share one type object each.
	 */
	private static final SnmpType displayStringType = SnmpType.DisplayString;
	private static final SnmpType objectIdType = SnmpType.OBJECT_IDENTIFIER;
	private static final SnmpType timeTicksType = SnmpType.TimeTicks;
	private static final SnmpType integerType = SnmpType.INTEGER;
	private static final SnmpType gaugeType = SnmpType.Gauge;
	private static final SnmpType octetStringType = SnmpType.OCTET_STRING;
	private static final SnmpType counterType = SnmpType.Counter;
	private static final SnmpType ipAddressType = SnmpType.IpAddress;
	/**
	 * Integer limited to 0..65535. It is shared by the TCP and UDP port columns and by
	 * ipAdEntReasmMaxSize, which needs the same range.
	 */
	private static final SnmpType portType = new INTEGER(
			new Range[] { new Range(0, 65535) });
	private static final SnmpType typeEnd = null;

	/**
	 * Non-leaf nodes are built with createOBJECT and table entries with createIndexEntryOBJECT,
	 * and both always pass 0x1. Leaves are TypeOBJECTs and pass 0x2 or 0x3 together with a value
	 * type. Creating a field does not place it in the tree; createObjs does that, giving mib_2
	 * parent -1 and definition index 0.
	 */
	public static final OBJECT mib_2 = Mib
			.createOBJECT("mib-2", (byte) (0x1));
	/**
	 * The ten group nodes from system to snmp take definition indexes 1 to 10, in field order, and
	 * each has mib_2 as its parent.
	 */
	public static final OBJECT system = Mib.createOBJECT("system",
			(byte) (0x1));
	public static final OBJECT interfaces = Mib.createOBJECT("interfaces",
			(byte) (0x1));
	public static final OBJECT at = Mib.createOBJECT("at", (byte) (0x1));
	public static final OBJECT ip = Mib.createOBJECT("ip", (byte) (0x1));
	public static final OBJECT icmp = Mib.createOBJECT("icmp", (byte) (0x1));
	public static final OBJECT tcp = Mib.createOBJECT("tcp", (byte) (0x1));
	public static final OBJECT udp = Mib.createOBJECT("udp", (byte) (0x1));
	public static final OBJECT egp = Mib.createOBJECT("egp", (byte) (0x1));
	public static final OBJECT transmission = Mib.createOBJECT("transmission",
			(byte) (0x1));
	public static final OBJECT snmp = Mib.createOBJECT("snmp", (byte) (0x1));
	/**
	 * Leaves of the system group, children of index 1. sysContact, sysName and sysLocation carry
	 * 0x3, and the other four carry 0x2.
	 */
	public static final TypeOBJECT sysDescr = Mib.createTypeOBJECT("sysDescr",
			(byte) (0x2), displayStringType);
	public static final TypeOBJECT sysObjectID = Mib.createTypeOBJECT(
			"sysObjectID", (byte) (0x2), objectIdType);
	public static final TypeOBJECT sysUpTime = Mib.createTypeOBJECT("sysUpTime",
			(byte) (0x2), timeTicksType);
	public static final TypeOBJECT sysContact = Mib.createTypeOBJECT(
			"sysContact", (byte) (0x3), displayStringType);
	public static final TypeOBJECT sysName = Mib.createTypeOBJECT("sysName",
			(byte) (0x3), displayStringType);
	public static final TypeOBJECT sysLocation = Mib.createTypeOBJECT(
			"sysLocation", (byte) (0x3), displayStringType);
	/**
	 * Limited to 0..127 by an INTEGER range of its own rather than by a shared alias.
	 */
	public static final TypeOBJECT sysServices = Mib.createTypeOBJECT(
			"sysServices", (byte) (0x2), new INTEGER(new Range[] { new Range(0, 127) }));
	/**
	 * Scalar directly under interfaces, at definition index 18.
	 */
	public static final TypeOBJECT ifNumber = Mib.createTypeOBJECT("ifNumber",
			(byte) (0x2), integerType);
	/**
	 * Table node at index 19. Its only child is ifEntry (index 20), which the first _objIdxs row
	 * {20, 21} names with ifIndex (21) as its index column.
	 */
	public static final OBJECT ifTable = Mib
			.createOBJECT("ifTable", (byte) (0x1));
	/**
	 * Entries are the only nodes built with createIndexEntryOBJECT. There are eight of them, one
	 * for each row of _objIdxs.
	 */
	public static final IndexEntryOBJECT ifEntry = Mib.createIndexEntryOBJECT("ifEntry",
			(byte) (0x1));
	/**
	 * First of the 22 ifEntry columns, at definition indexes 21 to 42; it is the table's index
	 * column.
	 */
	public static final TypeOBJECT ifIndex = Mib.createTypeOBJECT("ifIndex",
			(byte) (0x2), integerType);
	public static final TypeOBJECT ifDescr = Mib.createTypeOBJECT("ifDescr",
			(byte) (0x2), displayStringType);
	/**
	 * Uses the array form of ENUMERATED with 1 as its first argument; the other form, used by
	 * ifAdminStatus, pairs each value with its label. Inserting or removing a label here changes
	 * the position of every later label in the array.
	 */
	public static final TypeOBJECT ifType = Mib.createTypeOBJECT("ifType",
			(byte) (0x2), new ENUMERATED(1, new String[] { "other", "regular1822", "hdh1822", "ddnX25", "rfc877x25", "ethernetCsmacd", "iso88023Csmacd", "iso88024TokenBus", "iso88025TokenRing", "iso88026Man", "starLan", "proteon10Mbit", "proteon80Mbit", "hyperchannel", "fddi", "lapb", "sdlc", "ds1", "e1", "basicISDN", "primaryISDN", "propPointToPointSerial", "ppp", "softwareLoopback", "eon", "ethernet3Mbit", "nsip", "slip", "ultra", "ds3", "sip", "frameRelay", "rs232", "para", "arcnet", "arcnetPlus", "atm", "miox25", "sonet", "x25ple", "iso88022llc", "localTalk", "smdsDxi", "frameRelayService", "v35", "hssi", "hippi", "modem", "aal5", "sonetPath", "sonetVT", "smdsIcip", "propVirtual", "propMultiplexor", "ieee80212", "fibreChannel", "hippiInterface", "frameRelayInterconnect", "aflane8023", "aflane8025", "cctEmul", "fastEther", "isdn", "v11", "v36", "g703at64k", "g703at2mb", "qllc", "fastEtherFX", "channel", "ieee80211", "ibm370parChan", "escon", "dlsw", "isdns", "isdnu", "lapd", "ipSwitch", "rsrb", "atmLogical", "ds0", "ds0Bundle", "bsc", "async", "cnr", "iso88025Dtr", "eplrs", "arap", "propCnls", "hostPad", "termPad", "frameRelayMPI", "x213", "adsl", "radsl", "sdsl", "vdsl", "iso88025CRFPInt", "myrinet", "voiceEM", "voiceFXO", "voiceFXS", "voiceEncap", "voiceOverIp", "atmDxi", "atmFuni", "atmIma", "pppMultilinkBundle", "ipOverCdlc", "ipOverClaw", "stackToStack", "virtualIpAddress", "mpc", "ipOverAtm", "iso88025Fiber", "tdlc", "gigabitEthernet", "hdlc", "lapf", "v37", "x25mlp", "x25huntGroup", "trasnpHdlc", "interleave", "fast", "ip", "docsCableMaclayer", "docsCableDownstream", "docsCableUpstream", "a12MppSwitch", "tunnel", "coffee", "ces", "atmSubInterface", "l2vlan", "l3ipvlan", "l3ipxvlan", "digitalPowerline", "mediaMailOverIp", "dtm", "dcn", "ipForward", "msdsl", "ieee1394", "if-gsn", "dvbRccMacLayer", "dvbRccDownstream", "dvbRccUpstream", "atmVirtual", "mplsTunnel", "srp", "voiceOverAtm", "voiceOverFrameRelay", "idsl", "compositeLink", "ss7SigLink", "propWirelessP2P", "frForward", "rfc1483", "usb", "ieee8023adLag", "bgppolicyaccounting", "frf16MfrBundle", "h323Gatekeeper", "h323Proxy", "mpls", "mfSigLink", "hdsl2", "shdsl", "ds1FDL", "pos", "dvbAsiIn", "dvbAsiOut", "plc", "nfas", "tr008", "gr303RDT", "gr303IDT", "isup", "propDocsWirelessMaclayer", "propDocsWirelessDownstream", "propDocsWirelessUpstream", "hiperlan2", "propBWAp2Mp", "sonetOverheadChannel", "digitalWrapperOverheadChannel", "aal2", "radioMAC", "atmRadio", "imt", "mvl", "reachDSL", "frDlciEndPt", "atmVciEndPt", "opticalChannel", "opticalTransport", "propAtm", "voiceOverCable", "infiniband", "teLink", "q2931", "virtualTg", "sipTg", "sipSig", "docsCableUpstreamChannel", "econet", "pon155", "pon622", "bridge", "linegroup", "voiceEMFGD", "voiceFGDEANA", "voiceDID", "mpegTransport", "sixToFour", "gtp", "pdnEtherLoop1", "pdnEtherLoop2", "opticalChannelGroup", "homepna", "gfp", "ciscoISLvlan", "actelisMetaLOOP", "fcipLink", "rpr", "qam" }));
	public static final TypeOBJECT ifMtu = Mib.createTypeOBJECT("ifMtu",
			(byte) (0x2), integerType);
	public static final TypeOBJECT ifSpeed = Mib.createTypeOBJECT("ifSpeed",
			(byte) (0x2), gaugeType);
	public static final TypeOBJECT ifPhysAddress = Mib.createTypeOBJECT(
			"ifPhysAddress", (byte) (0x2), octetStringType);
	/**
	 * ifAdminStatus carries 0x3, and ifOperStatus carries 0x2. The two share values 1 to 3, and
	 * only ifOperStatus adds 4 and 5.
	 */
	public static final TypeOBJECT ifAdminStatus = Mib.createTypeOBJECT(
			"ifAdminStatus", (byte) (0x3), new ENUMERATED(1, "up", 2, "down", 3, "testing"));
	public static final TypeOBJECT ifOperStatus = Mib.createTypeOBJECT(
			"ifOperStatus", (byte) (0x2), new ENUMERATED(1, "up", 2, "down", 3, "testing", 4, "unknown", 5, "dormant"));
	public static final TypeOBJECT ifLastChange = Mib.createTypeOBJECT(
			"ifLastChange", (byte) (0x2), timeTicksType);
	/**
	 * Traffic and error columns of ifEntry, all sharing the Counter alias. ifSpeed and ifOutQLen
	 * use Gauge instead.
	 */
	public static final TypeOBJECT ifInOctets = Mib.createTypeOBJECT(
			"ifInOctets", (byte) (0x2), counterType);
	public static final TypeOBJECT ifInUcastPkts = Mib.createTypeOBJECT(
			"ifInUcastPkts", (byte) (0x2), counterType);
	public static final TypeOBJECT ifInNUcastPkts = Mib.createTypeOBJECT(
			"ifInNUcastPkts", (byte) (0x2), counterType);
	public static final TypeOBJECT ifInDiscards = Mib.createTypeOBJECT(
			"ifInDiscards", (byte) (0x2), counterType);
	public static final TypeOBJECT ifInErrors = Mib.createTypeOBJECT(
			"ifInErrors", (byte) (0x2), counterType);
	public static final TypeOBJECT ifInUnknownProtos = Mib.createTypeOBJECT(
			"ifInUnknownProtos", (byte) (0x2), counterType);
	public static final TypeOBJECT ifOutOctets = Mib.createTypeOBJECT(
			"ifOutOctets", (byte) (0x2), counterType);
	public static final TypeOBJECT ifOutUcastPkts = Mib.createTypeOBJECT(
			"ifOutUcastPkts", (byte) (0x2), counterType);
	public static final TypeOBJECT ifOutNUcastPkts = Mib.createTypeOBJECT(
			"ifOutNUcastPkts", (byte) (0x2), counterType);
	public static final TypeOBJECT ifOutDiscards = Mib.createTypeOBJECT(
			"ifOutDiscards", (byte) (0x2), counterType);
	public static final TypeOBJECT ifOutErrors = Mib.createTypeOBJECT(
			"ifOutErrors", (byte) (0x2), counterType);
	public static final TypeOBJECT ifOutQLen = Mib.createTypeOBJECT(
			"ifOutQLen", (byte) (0x2), gaugeType);
	public static final TypeOBJECT ifSpecific = Mib.createTypeOBJECT(
			"ifSpecific", (byte) (0x2), objectIdType);
	/**
	 * Table at index 43 under at. Its entry atEntry is index 44.
	 */
	public static final OBJECT atTable = Mib.createOBJECT("atTable",
			(byte) (0x1));
	public static final IndexEntryOBJECT atEntry = Mib.createIndexEntryOBJECT("atEntry",
			(byte) (0x1));
	/**
	 * atEntry's columns carry 0x3, unlike the read-only 0x2 columns of ifEntry.
	 */
	public static final TypeOBJECT atIfIndex = Mib.createTypeOBJECT("atIfIndex",
			(byte) (0x3), integerType);
	/**
	 * The only leaf typed with SnmpType.NetworkAddress, referenced directly rather than through an
	 * alias.
	 */
	public static final TypeOBJECT atNetAddress = Mib.createTypeOBJECT(
			"atNetAddress", (byte) (0x3), SnmpType.NetworkAddress);
	public static final TypeOBJECT atPhysAddress = Mib.createTypeOBJECT(
			"atPhysAddress", (byte) (0x3), octetStringType);
	/**
	 * ip scalars, children of index 4 at definition indexes 48 to 66. ipForwarding and
	 * ipDefaultTTL carry 0x3, and the rest carry 0x2.
	 */
	public static final TypeOBJECT ipForwarding = Mib.createTypeOBJECT(
			"ipForwarding", (byte) (0x3), new ENUMERATED(1, "forwarding", 2, "not-forwarding"));
	public static final TypeOBJECT ipDefaultTTL = Mib.createTypeOBJECT(
			"ipDefaultTTL", (byte) (0x3), integerType);
	public static final TypeOBJECT ipInReceives = Mib.createTypeOBJECT(
			"ipInReceives", (byte) (0x2), counterType);
	public static final TypeOBJECT ipInHdrErrors = Mib.createTypeOBJECT(
			"ipInHdrErrors", (byte) (0x2), counterType);
	public static final TypeOBJECT ipInAddrErrors = Mib.createTypeOBJECT(
			"ipInAddrErrors", (byte) (0x2), counterType);
	public static final TypeOBJECT ipForwDatagrams = Mib.createTypeOBJECT(
			"ipForwDatagrams", (byte) (0x2), counterType);
	public static final TypeOBJECT ipInUnknownProtos = Mib.createTypeOBJECT(
			"ipInUnknownProtos", (byte) (0x2), counterType);
	public static final TypeOBJECT ipInDiscards = Mib.createTypeOBJECT(
			"ipInDiscards", (byte) (0x2), counterType);
	public static final TypeOBJECT ipInDelivers = Mib.createTypeOBJECT(
			"ipInDelivers", (byte) (0x2), counterType);
	public static final TypeOBJECT ipOutRequests = Mib.createTypeOBJECT(
			"ipOutRequests", (byte) (0x2), counterType);
	public static final TypeOBJECT ipOutDiscards = Mib.createTypeOBJECT(
			"ipOutDiscards", (byte) (0x2), counterType);
	public static final TypeOBJECT ipOutNoRoutes = Mib.createTypeOBJECT(
			"ipOutNoRoutes", (byte) (0x2), counterType);
	public static final TypeOBJECT ipReasmTimeout = Mib.createTypeOBJECT(
			"ipReasmTimeout", (byte) (0x2), integerType);
	public static final TypeOBJECT ipReasmReqds = Mib.createTypeOBJECT(
			"ipReasmReqds", (byte) (0x2), counterType);
	public static final TypeOBJECT ipReasmOKs = Mib.createTypeOBJECT(
			"ipReasmOKs", (byte) (0x2), counterType);
	public static final TypeOBJECT ipReasmFails = Mib.createTypeOBJECT(
			"ipReasmFails", (byte) (0x2), counterType);
	public static final TypeOBJECT ipFragOKs = Mib.createTypeOBJECT(
			"ipFragOKs", (byte) (0x2), counterType);
	public static final TypeOBJECT ipFragFails = Mib.createTypeOBJECT(
			"ipFragFails", (byte) (0x2), counterType);
	public static final TypeOBJECT ipFragCreates = Mib.createTypeOBJECT(
			"ipFragCreates", (byte) (0x2), counterType);
	/**
	 * Table at index 67. ipAddrEntry is 68, and ipAdEntAddr (69) is its index column, as the row
	 * {68, 69} states.
	 */
	public static final OBJECT ipAddrTable = Mib.createOBJECT("ipAddrTable",
			(byte) (0x1));
	public static final IndexEntryOBJECT ipAddrEntry = Mib.createIndexEntryOBJECT("ipAddrEntry",
			(byte) (0x1));
	public static final TypeOBJECT ipAdEntAddr = Mib.createTypeOBJECT(
			"ipAdEntAddr", (byte) (0x2), ipAddressType);
	public static final TypeOBJECT ipAdEntIfIndex = Mib.createTypeOBJECT(
			"ipAdEntIfIndex", (byte) (0x2), integerType);
	public static final TypeOBJECT ipAdEntNetMask = Mib.createTypeOBJECT(
			"ipAdEntNetMask", (byte) (0x2), ipAddressType);
	public static final TypeOBJECT ipAdEntBcastAddr = Mib.createTypeOBJECT(
			"ipAdEntBcastAddr", (byte) (0x2), integerType);
	/**
	 * Reuses the 0..65535 port range.
	 */
	public static final TypeOBJECT ipAdEntReasmMaxSize = Mib.createTypeOBJECT(
			"ipAdEntReasmMaxSize", (byte) (0x2), portType);
	/**
	 * Table at index 74, after the five ipAddrEntry columns at 69 to 73. ipRouteEntry is 75, and
	 * ipRouteDest (76) is its index column.
	 */
	public static final OBJECT ipRouteTable = Mib.createOBJECT("ipRouteTable",
			(byte) (0x1));
	public static final IndexEntryOBJECT ipRouteEntry = Mib.createIndexEntryOBJECT(
			"ipRouteEntry", (byte) (0x1));
	public static final TypeOBJECT ipRouteDest = Mib.createTypeOBJECT(
			"ipRouteDest", (byte) (0x3), ipAddressType);
	public static final TypeOBJECT ipRouteIfIndex = Mib.createTypeOBJECT(
			"ipRouteIfIndex", (byte) (0x3), integerType);
	public static final TypeOBJECT ipRouteMetric1 = Mib.createTypeOBJECT(
			"ipRouteMetric1", (byte) (0x3), integerType);
	public static final TypeOBJECT ipRouteMetric2 = Mib.createTypeOBJECT(
			"ipRouteMetric2", (byte) (0x3), integerType);
	public static final TypeOBJECT ipRouteMetric3 = Mib.createTypeOBJECT(
			"ipRouteMetric3", (byte) (0x3), integerType);
	public static final TypeOBJECT ipRouteMetric4 = Mib.createTypeOBJECT(
			"ipRouteMetric4", (byte) (0x3), integerType);
	public static final TypeOBJECT ipRouteNextHop = Mib.createTypeOBJECT(
			"ipRouteNextHop", (byte) (0x3), ipAddressType);
	/**
	 * Pair form: each of the four values is given with its label.
	 */
	public static final TypeOBJECT ipRouteType = Mib.createTypeOBJECT(
			"ipRouteType", (byte) (0x3), new ENUMERATED(1, "other", 2, "invalid", 3, "direct", 4, "indirect"));
	/**
	 * Carries 0x2, while the ipRouteEntry columns around it carry 0x3. Its 14 labels use the array
	 * form with 1 as the first argument.
	 */
	public static final TypeOBJECT ipRouteProto = Mib.createTypeOBJECT(
			"ipRouteProto", (byte) (0x2),
			new ENUMERATED(1, new String[] { "other", "local", "netmgmt", "icmp", "egp", "ggp", "hello", "rip", "is-is", "es-is", "ciscoIgrp", "bbnSpfIgp", "ospf", "bgp"}));
	public static final TypeOBJECT ipRouteAge = Mib.createTypeOBJECT(
			"ipRouteAge", (byte) (0x3), integerType);
	public static final TypeOBJECT ipRouteMask = Mib.createTypeOBJECT(
			"ipRouteMask", (byte) (0x3), ipAddressType);
	public static final TypeOBJECT ipRouteMetric5 = Mib.createTypeOBJECT(
			"ipRouteMetric5", (byte) (0x3), integerType);
	/**
	 * Last ipRouteEntry column, so the 13 columns occupy indexes 76 to 88.
	 */
	public static final TypeOBJECT ipRouteInfo = Mib.createTypeOBJECT(
			"ipRouteInfo", (byte) (0x2), objectIdType);
	/**
	 * Table at index 89 and entry at 90. ipNetToMediaIfIndex (91) and ipNetToMediaNetAddress (92)
	 * are the index columns in the row {90, 91, 92}.
	 */
	public static final OBJECT ipNetToMediaTable = Mib.createOBJECT(
			"ipNetToMediaTable", (byte) (0x1));
	public static final IndexEntryOBJECT ipNetToMediaEntry = Mib
			.createIndexEntryOBJECT("ipNetToMediaEntry", (byte) (0x1));
	public static final TypeOBJECT ipNetToMediaIfIndex = Mib
			.createTypeOBJECT("ipNetToMediaIfIndex", (byte) (0x3), integerType);
	public static final TypeOBJECT ipNetToMediaNetAddress = Mib
			.createTypeOBJECT("ipNetToMediaNetAddress", (byte) (0x3),
					ipAddressType);
	public static final TypeOBJECT ipNetToMediaPhysAddress = Mib
			.createTypeOBJECT("ipNetToMediaPhysAddress", (byte) (0x3),
					octetStringType);
	public static final TypeOBJECT ipNetToMediaType = Mib.createTypeOBJECT(
			"ipNetToMediaType", (byte) (0x3), new ENUMERATED(1, "other", 2, "invalid", 3, "dynamic", 4, "static"));
	/**
	 * Scalar under ip with sub-identifier 23. It is defined after the whole ipNetToMedia subtree,
	 * so it takes index 95.
	 */
	public static final TypeOBJECT ipRoutingDiscards = Mib.createTypeOBJECT(
			"ipRoutingDiscards", (byte) (0x2), counterType);
	/**
	 * The 26 icmp counters, children of index 5 at definition indexes 96 to 121, in the same order
	 * as their sub-identifiers 1 to 26.
	 */
	public static final TypeOBJECT icmpInMsgs = Mib.createTypeOBJECT(
			"icmpInMsgs", (byte) (0x2), counterType);
	public static final TypeOBJECT icmpInErrors = Mib.createTypeOBJECT(
			"icmpInErrors", (byte) (0x2), counterType);
	public static final TypeOBJECT icmpInDestUnreachs = Mib.createTypeOBJECT(
			"icmpInDestUnreachs", (byte) (0x2), counterType);
	public static final TypeOBJECT icmpInTimeExcds = Mib.createTypeOBJECT(
			"icmpInTimeExcds", (byte) (0x2), counterType);
	public static final TypeOBJECT icmpInParmProbs = Mib.createTypeOBJECT(
			"icmpInParmProbs", (byte) (0x2), counterType);
	public static final TypeOBJECT icmpInSrcQuenchs = Mib.createTypeOBJECT(
			"icmpInSrcQuenchs", (byte) (0x2), counterType);
	public static final TypeOBJECT icmpInRedirects = Mib.createTypeOBJECT(
			"icmpInRedirects", (byte) (0x2), counterType);
	public static final TypeOBJECT icmpInEchos = Mib.createTypeOBJECT(
			"icmpInEchos", (byte) (0x2), counterType);
	public static final TypeOBJECT icmpInEchoReps = Mib.createTypeOBJECT(
			"icmpInEchoReps", (byte) (0x2), counterType);
	public static final TypeOBJECT icmpInTimestamps = Mib.createTypeOBJECT(
			"icmpInTimestamps", (byte) (0x2), counterType);
	public static final TypeOBJECT icmpInTimestampReps = Mib.createTypeOBJECT(
			"icmpInTimestampReps", (byte) (0x2), counterType);
	public static final TypeOBJECT icmpInAddrMasks = Mib.createTypeOBJECT(
			"icmpInAddrMasks", (byte) (0x2), counterType);
	public static final TypeOBJECT icmpInAddrMaskReps = Mib.createTypeOBJECT(
			"icmpInAddrMaskReps", (byte) (0x2), counterType);
	public static final TypeOBJECT icmpOutMsgs = Mib.createTypeOBJECT(
			"icmpOutMsgs", (byte) (0x2), counterType);
	public static final TypeOBJECT icmpOutErrors = Mib.createTypeOBJECT(
			"icmpOutErrors", (byte) (0x2), counterType);
	public static final TypeOBJECT icmpOutDestUnreachs = Mib.createTypeOBJECT(
			"icmpOutDestUnreachs", (byte) (0x2), counterType);
	public static final TypeOBJECT icmpOutTimeExcds = Mib.createTypeOBJECT(
			"icmpOutTimeExcds", (byte) (0x2), counterType);
	public static final TypeOBJECT icmpOutParmProbs = Mib.createTypeOBJECT(
			"icmpOutParmProbs", (byte) (0x2), counterType);
	public static final TypeOBJECT icmpOutSrcQuenchs = Mib.createTypeOBJECT(
			"icmpOutSrcQuenchs", (byte) (0x2), counterType);
	public static final TypeOBJECT icmpOutRedirects = Mib.createTypeOBJECT(
			"icmpOutRedirects", (byte) (0x2), counterType);
	public static final TypeOBJECT icmpOutEchos = Mib.createTypeOBJECT(
			"icmpOutEchos", (byte) (0x2), counterType);
	public static final TypeOBJECT icmpOutEchoReps = Mib.createTypeOBJECT(
			"icmpOutEchoReps", (byte) (0x2), counterType);
	public static final TypeOBJECT icmpOutTimestamps = Mib.createTypeOBJECT(
			"icmpOutTimestamps", (byte) (0x2), counterType);
	public static final TypeOBJECT icmpOutTimestampReps = Mib.createTypeOBJECT(
			"icmpOutTimestampReps", (byte) (0x2), counterType);
	public static final TypeOBJECT icmpOutAddrMasks = Mib.createTypeOBJECT(
			"icmpOutAddrMasks", (byte) (0x2), counterType);
	public static final TypeOBJECT icmpOutAddrMaskReps = Mib.createTypeOBJECT(
			"icmpOutAddrMaskReps", (byte) (0x2), counterType);
	/**
	 * tcp scalars at indexes 122 to 133. tcpRtoAlgorithm uses the pair form of ENUMERATED, and
	 * tcpCurrEstab is a Gauge among Counters.
	 */
	public static final TypeOBJECT tcpRtoAlgorithm = Mib.createTypeOBJECT(
			"tcpRtoAlgorithm", (byte) (0x2), new ENUMERATED(1, "other", 2, "constant", 3, "rsre", 4, "vanj"));
	public static final TypeOBJECT tcpRtoMin = Mib.createTypeOBJECT(
			"tcpRtoMin", (byte) (0x2), integerType);
	public static final TypeOBJECT tcpRtoMax = Mib.createTypeOBJECT(
			"tcpRtoMax", (byte) (0x2), integerType);
	public static final TypeOBJECT tcpMaxConn = Mib.createTypeOBJECT(
			"tcpMaxConn", (byte) (0x2), integerType);
	public static final TypeOBJECT tcpActiveOpens = Mib.createTypeOBJECT(
			"tcpActiveOpens", (byte) (0x2), counterType);
	public static final TypeOBJECT tcpPassiveOpens = Mib.createTypeOBJECT(
			"tcpPassiveOpens", (byte) (0x2), counterType);
	public static final TypeOBJECT tcpAttemptFails = Mib.createTypeOBJECT(
			"tcpAttemptFails", (byte) (0x2), counterType);
	public static final TypeOBJECT tcpEstabResets = Mib.createTypeOBJECT(
			"tcpEstabResets", (byte) (0x2), counterType);
	public static final TypeOBJECT tcpCurrEstab = Mib.createTypeOBJECT(
			"tcpCurrEstab", (byte) (0x2), gaugeType);
	public static final TypeOBJECT tcpInSegs = Mib.createTypeOBJECT(
			"tcpInSegs", (byte) (0x2), counterType);
	public static final TypeOBJECT tcpOutSegs = Mib.createTypeOBJECT(
			"tcpOutSegs", (byte) (0x2), counterType);
	public static final TypeOBJECT tcpRetransSegs = Mib.createTypeOBJECT(
			"tcpRetransSegs", (byte) (0x2), counterType);
	/**
	 * Table at index 134 under tcp. tcpConnEntry is 135.
	 */
	public static final OBJECT tcpConnTable = Mib.createOBJECT("tcpConnTable",
			(byte) (0x1));
	public static final IndexEntryOBJECT tcpConnEntry = Mib.createIndexEntryOBJECT(
			"tcpConnEntry", (byte) (0x1));
	/**
	 * These four columns form the connection key and are listed in _objIdxs as 136 to 139.
	 */
	public static final TypeOBJECT tcpConnLocalAddress = Mib.createTypeOBJECT(
			"tcpConnLocalAddress", (byte) (0x2), ipAddressType);
	public static final TypeOBJECT tcpConnLocalPort = Mib.createTypeOBJECT(
			"tcpConnLocalPort", (byte) (0x2), portType);
	public static final TypeOBJECT tcpConnRemAddress = Mib.createTypeOBJECT(
			"tcpConnRemAddress", (byte) (0x2), ipAddressType);
	public static final TypeOBJECT tcpConnRemPort = Mib.createTypeOBJECT(
			"tcpConnRemPort", (byte) (0x2), portType);
	/**
	 * The only writable (0x3) column of tcpConnEntry. Its 12 connection states use the array form.
	 */
	public static final TypeOBJECT tcpConnState = Mib.createTypeOBJECT(
			"tcpConnState", (byte) (0x3),
			new ENUMERATED(1, new String[] { "closed", "listen", "synSent", "synReceived", "established", "finWait1", "finWait2", "closeWait", "lastAck", "closing", "timeWait", "deleteTCB" }));
	/**
	 * The last two tcp scalars, at indexes 141 and 142, placed after the connection table.
	 */
	public static final TypeOBJECT tcpInErrs = Mib.createTypeOBJECT(
			"tcpInErrs", (byte) (0x2), counterType);
	public static final TypeOBJECT tcpOutRsts = Mib.createTypeOBJECT(
			"tcpOutRsts", (byte) (0x2), counterType);
	/**
	 * udp scalars under index 7, at definition indexes 143 to 146.
	 */
	public static final TypeOBJECT udpInDatagrams = Mib.createTypeOBJECT(
			"udpInDatagrams", (byte) (0x2), counterType);
	public static final TypeOBJECT udpNoPorts = Mib.createTypeOBJECT(
			"udpNoPorts", (byte) (0x2), counterType);
	public static final TypeOBJECT udpInErrors = Mib.createTypeOBJECT(
			"udpInErrors", (byte) (0x2), counterType);
	public static final TypeOBJECT udpOutDatagrams = Mib.createTypeOBJECT(
			"udpOutDatagrams", (byte) (0x2), counterType);
	/**
	 * Table at index 147 and entry at 148. udpLocalAddress (149) and udpLocalPort (150) form the
	 * row {148, 149, 150}.
	 */
	public static final OBJECT udpTable = Mib
			.createOBJECT("udpTable", (byte) (0x1));
	public static final IndexEntryOBJECT udpEntry = Mib.createIndexEntryOBJECT("udpEntry",
			(byte) (0x1));
	public static final TypeOBJECT udpLocalAddress = Mib.createTypeOBJECT(
			"udpLocalAddress", (byte) (0x2), ipAddressType);
	public static final TypeOBJECT udpLocalPort = Mib.createTypeOBJECT(
			"udpLocalPort", (byte) (0x2), portType);
	/**
	 * egp scalars under index 8, at definition indexes 151 to 154.
	 */
	public static final TypeOBJECT egpInMsgs = Mib.createTypeOBJECT("egpInMsgs",
			(byte) (0x2), counterType);
	public static final TypeOBJECT egpInErrors = Mib.createTypeOBJECT(
			"egpInErrors", (byte) (0x2), counterType);
	public static final TypeOBJECT egpOutMsgs = Mib.createTypeOBJECT(
			"egpOutMsgs", (byte) (0x2), counterType);
	public static final TypeOBJECT egpOutErrors = Mib.createTypeOBJECT(
			"egpOutErrors", (byte) (0x2), counterType);
	/**
	 * Table at index 155 and entry at 156. egpNeighAddr (157) is the index column in the row {156,
	 * 157}.
	 */
	public static final OBJECT egpNeighTable = Mib.createOBJECT("egpNeighTable",
			(byte) (0x1));
	public static final IndexEntryOBJECT egpNeighEntry = Mib.createIndexEntryOBJECT(
			"egpNeighEntry", (byte) (0x1));
	public static final TypeOBJECT egpNeighAddr = Mib.createTypeOBJECT(
			"egpNeighAddr", (byte) (0x2), ipAddressType);
	public static final TypeOBJECT egpNeighState = Mib.createTypeOBJECT(
			"egpNeighState", (byte) (0x2), new ENUMERATED(1, "idle", 2, "acquisition", 3, "down", 4, "up", 5, "cease"));
	public static final TypeOBJECT egpNeighAs = Mib.createTypeOBJECT(
			"egpNeighAs", (byte) (0x2), integerType);
	public static final TypeOBJECT egpNeighInMsgs = Mib.createTypeOBJECT(
			"egpNeighInMsgs", (byte) (0x2), counterType);
	public static final TypeOBJECT egpNeighInErrs = Mib.createTypeOBJECT(
			"egpNeighInErrs", (byte) (0x2), counterType);
	public static final TypeOBJECT egpNeighOutMsgs = Mib.createTypeOBJECT(
			"egpNeighOutMsgs", (byte) (0x2), counterType);
	public static final TypeOBJECT egpNeighOutErrs = Mib.createTypeOBJECT(
			"egpNeighOutErrs", (byte) (0x2), counterType);
	public static final TypeOBJECT egpNeighInErrMsgs = Mib.createTypeOBJECT(
			"egpNeighInErrMsgs", (byte) (0x2), counterType);
	public static final TypeOBJECT egpNeighOutErrMsgs = Mib.createTypeOBJECT(
			"egpNeighOutErrMsgs", (byte) (0x2), counterType);
	public static final TypeOBJECT egpNeighStateUps = Mib.createTypeOBJECT(
			"egpNeighStateUps", (byte) (0x2), counterType);
	public static final TypeOBJECT egpNeighStateDowns = Mib.createTypeOBJECT(
			"egpNeighStateDowns", (byte) (0x2), counterType);
	public static final TypeOBJECT egpNeighIntervalHello = Mib.createTypeOBJECT(
			"egpNeighIntervalHello", (byte) (0x2), integerType);
	public static final TypeOBJECT egpNeighIntervalPoll = Mib.createTypeOBJECT(
			"egpNeighIntervalPoll", (byte) (0x2), integerType);
	public static final TypeOBJECT egpNeighMode = Mib.createTypeOBJECT(
			"egpNeighMode", (byte) (0x2), new ENUMERATED(1, "active", 2, "passive"));
	/**
	 * The only egpNeighEntry column that carries 0x3.
	 */
	public static final TypeOBJECT egpNeighEventTrigger = Mib.createTypeOBJECT(
			"egpNeighEventTrigger", (byte) (0x3), new ENUMERATED(1, "start", 2, "stop"));
	/**
	 * Scalar with sub-identifier 6, defined after the neighbour table, at index 172.
	 */
	public static final TypeOBJECT egpAs = Mib.createTypeOBJECT("egpAs",
			(byte) (0x2), integerType);
	/**
	 * The 28 snmp leaves at definition indexes 173 to 200. All are Counters except the final
	 * enumeration.
	 */
	public static final TypeOBJECT snmpInPkts = Mib.createTypeOBJECT(
			"snmpInPkts", (byte) (0x2), counterType);
	public static final TypeOBJECT snmpOutPkts = Mib.createTypeOBJECT(
			"snmpOutPkts", (byte) (0x2), counterType);
	public static final TypeOBJECT snmpInBadVersions = Mib.createTypeOBJECT(
			"snmpInBadVersions", (byte) (0x2), counterType);
	public static final TypeOBJECT snmpInBadCommunityNames = Mib
			.createTypeOBJECT("snmpInBadCommunityNames", (byte) (0x2),
					counterType);
	public static final TypeOBJECT snmpInBadCommunityUses = Mib.createTypeOBJECT(
			"snmpInBadCommunityUses", (byte) (0x2), counterType);
	public static final TypeOBJECT snmpInASNParseErrs = Mib.createTypeOBJECT(
			"snmpInASNParseErrs", (byte) (0x2), counterType);
	public static final TypeOBJECT snmpInTooBigs = Mib.createTypeOBJECT(
			"snmpInTooBigs", (byte) (0x2), counterType);
	public static final TypeOBJECT snmpInNoSuchNames = Mib.createTypeOBJECT(
			"snmpInNoSuchNames", (byte) (0x2), counterType);
	public static final TypeOBJECT snmpInBadValues = Mib.createTypeOBJECT(
			"snmpInBadValues", (byte) (0x2), counterType);
	public static final TypeOBJECT snmpInReadOnlys = Mib.createTypeOBJECT(
			"snmpInReadOnlys", (byte) (0x2), counterType);
	public static final TypeOBJECT snmpInGenErrs = Mib.createTypeOBJECT(
			"snmpInGenErrs", (byte) (0x2), counterType);
	public static final TypeOBJECT snmpInTotalReqVars = Mib.createTypeOBJECT(
			"snmpInTotalReqVars", (byte) (0x2), counterType);
	public static final TypeOBJECT snmpInTotalSetVars = Mib.createTypeOBJECT(
			"snmpInTotalSetVars", (byte) (0x2), counterType);
	public static final TypeOBJECT snmpInGetRequests = Mib.createTypeOBJECT(
			"snmpInGetRequests", (byte) (0x2), counterType);
	public static final TypeOBJECT snmpInGetNexts = Mib.createTypeOBJECT(
			"snmpInGetNexts", (byte) (0x2), counterType);
	public static final TypeOBJECT snmpInSetRequests = Mib.createTypeOBJECT(
			"snmpInSetRequests", (byte) (0x2), counterType);
	public static final TypeOBJECT snmpInGetResponses = Mib.createTypeOBJECT(
			"snmpInGetResponses", (byte) (0x2), counterType);
	public static final TypeOBJECT snmpInTraps = Mib.createTypeOBJECT(
			"snmpInTraps", (byte) (0x2), counterType);
	public static final TypeOBJECT snmpOutTooBigs = Mib.createTypeOBJECT(
			"snmpOutTooBigs", (byte) (0x2), counterType);
	public static final TypeOBJECT snmpOutNoSuchNames = Mib.createTypeOBJECT(
			"snmpOutNoSuchNames", (byte) (0x2), counterType);
	public static final TypeOBJECT snmpOutBadValues = Mib.createTypeOBJECT(
			"snmpOutBadValues", (byte) (0x2), counterType);
	public static final TypeOBJECT snmpOutGenErrs = Mib.createTypeOBJECT(
			"snmpOutGenErrs", (byte) (0x2), counterType);
	public static final TypeOBJECT snmpOutGetRequests = Mib.createTypeOBJECT(
			"snmpOutGetRequests", (byte) (0x2), counterType);
	public static final TypeOBJECT snmpOutGetNexts = Mib.createTypeOBJECT(
			"snmpOutGetNexts", (byte) (0x2), counterType);
	public static final TypeOBJECT snmpOutSetRequests = Mib.createTypeOBJECT(
			"snmpOutSetRequests", (byte) (0x2), counterType);
	public static final TypeOBJECT snmpOutGetResponses = Mib.createTypeOBJECT(
			"snmpOutGetResponses", (byte) (0x2), counterType);
	public static final TypeOBJECT snmpOutTraps = Mib.createTypeOBJECT(
			"snmpOutTraps", (byte) (0x2), counterType);
	/**
	 * Last field and last definition index (200), so _numberOfObjs is 201. It is the only snmp
	 * leaf carrying 0x3.
	 */
	public static final TypeOBJECT snmpEnableAuthenTraps = Mib
			.createTypeOBJECT("snmpEnableAuthenTraps", (byte) (0x3), new ENUMERATED(1, "enabled", 2, "disabled"));

	// Places each object under the object with the given definition index
	// (-1 for the root), using the given sub-identifier.
	protected void createObjs() {
		// Index 0, the only node with parent -1, so every other node's chain of parents ends here.
		defineObj(mib_2, -1, 1);

		// Group nodes take indexes 1 to 10, each with parent 0.
		defineObj(system, 0, 1);

		defineObj(interfaces, 0, 2);

		defineObj(at, 0, 3);

		defineObj(ip, 0, 4);

		defineObj(icmp, 0, 5);

		defineObj(tcp, 0, 6);

		defineObj(udp, 0, 7);

		defineObj(egp, 0, 8);

		// The sub-identifier jumps from 8 to 10 while the definition index only rises from 8 to 9.
		// From here on the two differ: snmp is index 10 with sub-identifier 11.
		defineObj(transmission, 0, 10);

		defineObj(snmp, 0, 11);

		// Parent 1 is system; these seven leaves take indexes 11 to 17.
		defineObj(sysDescr, 1, 1);

		defineObj(sysObjectID, 1, 2);

		defineObj(sysUpTime, 1, 3);

		defineObj(sysContact, 1, 4);

		defineObj(sysName, 1, 5);

		defineObj(sysLocation, 1, 6);

		defineObj(sysServices, 1, 7);

		// Parent 2 is interfaces; ifNumber becomes index 18 and ifTable 19.
		defineObj(ifNumber, 2, 1);

		defineObj(ifTable, 2, 2);

		// Parent 19 is ifTable, so ifEntry becomes index 20.
		defineObj(ifEntry, 19, 1);

		// Columns under index 20 take indexes 21 to 42 in sub-identifier order, so here index = 20
		// + sub-identifier. For example, ifSpecific with sub-identifier 22 is index 42.
		defineObj(ifIndex, 20, 1);

		defineObj(ifDescr, 20, 2);

		defineObj(ifType, 20, 3);

		defineObj(ifMtu, 20, 4);

		defineObj(ifSpeed, 20, 5);

		defineObj(ifPhysAddress, 20, 6);

		defineObj(ifAdminStatus, 20, 7);

		defineObj(ifOperStatus, 20, 8);

		defineObj(ifLastChange, 20, 9);

		defineObj(ifInOctets, 20, 10);

		defineObj(ifInUcastPkts, 20, 11);

		defineObj(ifInNUcastPkts, 20, 12);

		defineObj(ifInDiscards, 20, 13);

		defineObj(ifInErrors, 20, 14);

		defineObj(ifInUnknownProtos, 20, 15);

		defineObj(ifOutOctets, 20, 16);

		defineObj(ifOutUcastPkts, 20, 17);

		defineObj(ifOutNUcastPkts, 20, 18);

		defineObj(ifOutDiscards, 20, 19);

		defineObj(ifOutErrors, 20, 20);

		defineObj(ifOutQLen, 20, 21);

		defineObj(ifSpecific, 20, 22);

		// Parent 3 is at; atTable becomes index 43 and atEntry 44.
		defineObj(atTable, 3, 1);

		defineObj(atEntry, 43, 1);

		defineObj(atIfIndex, 44, 1);

		// Defined before atPhysAddress although its sub-identifier is larger, which puts the index
		// columns at 45 and 46 as _objIdxs lists them. Swapping the two calls would make index 46
		// atPhysAddress.
		defineObj(atNetAddress, 44, 3);

		defineObj(atPhysAddress, 44, 2);

		// Parent 4 is ip. The scalars take indexes 48 to 66 for sub-identifiers 1 to 19, so index
		// = 47 + sub-identifier.
		defineObj(ipForwarding, 4, 1);

		defineObj(ipDefaultTTL, 4, 2);

		defineObj(ipInReceives, 4, 3);

		defineObj(ipInHdrErrors, 4, 4);

		defineObj(ipInAddrErrors, 4, 5);

		defineObj(ipForwDatagrams, 4, 6);

		defineObj(ipInUnknownProtos, 4, 7);

		defineObj(ipInDiscards, 4, 8);

		defineObj(ipInDelivers, 4, 9);

		defineObj(ipOutRequests, 4, 10);

		defineObj(ipOutDiscards, 4, 11);

		defineObj(ipOutNoRoutes, 4, 12);

		defineObj(ipReasmTimeout, 4, 13);

		defineObj(ipReasmReqds, 4, 14);

		defineObj(ipReasmOKs, 4, 15);

		defineObj(ipReasmFails, 4, 16);

		defineObj(ipFragOKs, 4, 17);

		defineObj(ipFragFails, 4, 18);

		defineObj(ipFragCreates, 4, 19);

		// Index 67. Its entry is index 68, whose five columns then take 69 to 73.
		defineObj(ipAddrTable, 4, 20);

		defineObj(ipAddrEntry, 67, 1);

		defineObj(ipAdEntAddr, 68, 1);

		defineObj(ipAdEntIfIndex, 68, 2);

		defineObj(ipAdEntNetMask, 68, 3);

		defineObj(ipAdEntBcastAddr, 68, 4);

		defineObj(ipAdEntReasmMaxSize, 68, 5);

		// Sub-identifier 21 under ip, defined at index 74. Its entry is 75, and the 13 columns run
		// from 76 to 88.
		defineObj(ipRouteTable, 4, 21);

		defineObj(ipRouteEntry, 74, 1);

		defineObj(ipRouteDest, 75, 1);

		defineObj(ipRouteIfIndex, 75, 2);

		defineObj(ipRouteMetric1, 75, 3);

		defineObj(ipRouteMetric2, 75, 4);

		defineObj(ipRouteMetric3, 75, 5);

		defineObj(ipRouteMetric4, 75, 6);

		defineObj(ipRouteNextHop, 75, 7);

		defineObj(ipRouteType, 75, 8);

		defineObj(ipRouteProto, 75, 9);

		defineObj(ipRouteAge, 75, 10);

		defineObj(ipRouteMask, 75, 11);

		defineObj(ipRouteMetric5, 75, 12);

		defineObj(ipRouteInfo, 75, 13);

		// Sub-identifier 22 under ip, defined at index 89. Its entry is 90.
		defineObj(ipNetToMediaTable, 4, 22);

		defineObj(ipNetToMediaEntry, 89, 1);

		defineObj(ipNetToMediaIfIndex, 90, 1);

		// As with the at table, the net address (sub-identifier 3) is defined before the physical
		// address (sub-identifier 2), so the index columns take 91 and 92 to match {90, 91, 92}.
		defineObj(ipNetToMediaNetAddress, 90, 3);

		defineObj(ipNetToMediaPhysAddress, 90, 2);

		defineObj(ipNetToMediaType, 90, 4);

		// Back under ip (parent 4) with sub-identifier 23, after the ipNetToMedia subtree, at
		// index 95.
		defineObj(ipRoutingDiscards, 4, 23);

		// Parent 5 is icmp; the 26 counters take indexes 96 to 121.
		defineObj(icmpInMsgs, 5, 1);

		defineObj(icmpInErrors, 5, 2);

		defineObj(icmpInDestUnreachs, 5, 3);

		defineObj(icmpInTimeExcds, 5, 4);

		defineObj(icmpInParmProbs, 5, 5);

		defineObj(icmpInSrcQuenchs, 5, 6);

		defineObj(icmpInRedirects, 5, 7);

		defineObj(icmpInEchos, 5, 8);

		defineObj(icmpInEchoReps, 5, 9);

		defineObj(icmpInTimestamps, 5, 10);

		defineObj(icmpInTimestampReps, 5, 11);

		defineObj(icmpInAddrMasks, 5, 12);

		defineObj(icmpInAddrMaskReps, 5, 13);

		defineObj(icmpOutMsgs, 5, 14);

		defineObj(icmpOutErrors, 5, 15);

		defineObj(icmpOutDestUnreachs, 5, 16);

		defineObj(icmpOutTimeExcds, 5, 17);

		defineObj(icmpOutParmProbs, 5, 18);

		defineObj(icmpOutSrcQuenchs, 5, 19);

		defineObj(icmpOutRedirects, 5, 20);

		defineObj(icmpOutEchos, 5, 21);

		defineObj(icmpOutEchoReps, 5, 22);

		defineObj(icmpOutTimestamps, 5, 23);

		defineObj(icmpOutTimestampReps, 5, 24);

		defineObj(icmpOutAddrMasks, 5, 25);

		defineObj(icmpOutAddrMaskReps, 5, 26);

		// Parent 6 is tcp; the scalars take indexes 122 to 133.
		defineObj(tcpRtoAlgorithm, 6, 1);

		defineObj(tcpRtoMin, 6, 2);

		defineObj(tcpRtoMax, 6, 3);

		defineObj(tcpMaxConn, 6, 4);

		defineObj(tcpActiveOpens, 6, 5);

		defineObj(tcpPassiveOpens, 6, 6);

		defineObj(tcpAttemptFails, 6, 7);

		defineObj(tcpEstabResets, 6, 8);

		defineObj(tcpCurrEstab, 6, 9);

		defineObj(tcpInSegs, 6, 10);

		defineObj(tcpOutSegs, 6, 11);

		defineObj(tcpRetransSegs, 6, 12);

		// Index 134. tcpConnEntry under it is 135.
		defineObj(tcpConnTable, 6, 13);

		defineObj(tcpConnEntry, 134, 1);

		// The four key columns (sub-identifiers 2 to 5) are defined before tcpConnState, whose
		// sub-identifier is 1. This keeps them contiguous at 136 to 139 for the _objIdxs row, and
		// tcpConnState becomes 140.
		defineObj(tcpConnLocalAddress, 135, 2);

		defineObj(tcpConnLocalPort, 135, 3);

		defineObj(tcpConnRemAddress, 135, 4);

		defineObj(tcpConnRemPort, 135, 5);

		defineObj(tcpConnState, 135, 1);

		// Back under tcp with sub-identifiers 14 and 15, at indexes 141 and 142.
		defineObj(tcpInErrs, 6, 14);

		defineObj(tcpOutRsts, 6, 15);

		// Parent 7 is udp; the counters take indexes 143 to 146.
		defineObj(udpInDatagrams, 7, 1);

		defineObj(udpNoPorts, 7, 2);

		defineObj(udpInErrors, 7, 3);

		defineObj(udpOutDatagrams, 7, 4);

		// Index 147, with udpEntry at 148. udpLocalAddress and udpLocalPort become 149 and 150.
		defineObj(udpTable, 7, 5);

		defineObj(udpEntry, 147, 1);

		defineObj(udpLocalAddress, 148, 1);

		defineObj(udpLocalPort, 148, 2);

		// Parent 8 is egp; the counters take indexes 151 to 154.
		defineObj(egpInMsgs, 8, 1);

		defineObj(egpInErrors, 8, 2);

		defineObj(egpOutMsgs, 8, 3);

		defineObj(egpOutErrors, 8, 4);

		// Index 155, with egpNeighEntry at 156.
		defineObj(egpNeighTable, 8, 5);

		defineObj(egpNeighEntry, 155, 1);

		// egpNeighAddr (sub-identifier 2) is defined before egpNeighState (sub-identifier 1), so
		// it is index 157 as the row {156, 157} requires. egpNeighState becomes 158.
		defineObj(egpNeighAddr, 156, 2);

		defineObj(egpNeighState, 156, 1);

		defineObj(egpNeighAs, 156, 3);

		// The remaining columns take indexes 159 to 171 for sub-identifiers 4 to 15, so index =
		// 155 + sub-identifier.
		defineObj(egpNeighInMsgs, 156, 4);

		defineObj(egpNeighInErrs, 156, 5);

		defineObj(egpNeighOutMsgs, 156, 6);

		defineObj(egpNeighOutErrs, 156, 7);

		defineObj(egpNeighInErrMsgs, 156, 8);

		defineObj(egpNeighOutErrMsgs, 156, 9);

		defineObj(egpNeighStateUps, 156, 10);

		defineObj(egpNeighStateDowns, 156, 11);

		defineObj(egpNeighIntervalHello, 156, 12);

		defineObj(egpNeighIntervalPoll, 156, 13);

		defineObj(egpNeighMode, 156, 14);

		defineObj(egpNeighEventTrigger, 156, 15);

		// Back under egp with sub-identifier 6, at index 172.
		defineObj(egpAs, 8, 6);

		// Parent 10 is the snmp group node, whose own sub-identifier is 11; index 9 is
		// transmission, which has no children. These leaves start at index 173.
		defineObj(snmpInPkts, 10, 1);

		defineObj(snmpOutPkts, 10, 2);

		defineObj(snmpInBadVersions, 10, 3);

		defineObj(snmpInBadCommunityNames, 10, 4);

		defineObj(snmpInBadCommunityUses, 10, 5);

		defineObj(snmpInASNParseErrs, 10, 6);

		// The sub-identifier skips 7 while the definition index does not, so snmpInTooBigs is
		// index 179 with sub-identifier 8.
		defineObj(snmpInTooBigs, 10, 8);

		defineObj(snmpInNoSuchNames, 10, 9);

		defineObj(snmpInBadValues, 10, 10);

		defineObj(snmpInReadOnlys, 10, 11);

		defineObj(snmpInGenErrs, 10, 12);

		defineObj(snmpInTotalReqVars, 10, 13);

		defineObj(snmpInTotalSetVars, 10, 14);

		defineObj(snmpInGetRequests, 10, 15);

		defineObj(snmpInGetNexts, 10, 16);

		defineObj(snmpInSetRequests, 10, 17);

		defineObj(snmpInGetResponses, 10, 18);

		defineObj(snmpInTraps, 10, 19);

		defineObj(snmpOutTooBigs, 10, 20);

		defineObj(snmpOutNoSuchNames, 10, 21);

		defineObj(snmpOutBadValues, 10, 22);

		// The sub-identifier skips 23 here, so snmpOutGenErrs is index 194 with sub-identifier 24.
		defineObj(snmpOutGenErrs, 10, 24);

		defineObj(snmpOutGetRequests, 10, 25);

		defineObj(snmpOutGetNexts, 10, 26);

		defineObj(snmpOutSetRequests, 10, 27);

		defineObj(snmpOutGetResponses, 10, 28);

		defineObj(snmpOutTraps, 10, 29);

		// Last call, index 200; this is the 201st node counted by _numberOfObjs.
		defineObj(snmpEnableAuthenTraps, 10, 30);

	}

}
