/*
 * Describes the IF-MIB object tree. The constructor sets the inherited name, source, dependency,
 * object count, table-index and augmentation fields, and createObjs registers 72 nodes in one
 * fixed order that those fields refer to by position. The tree has two roots, ifMIB and
 * interfaces: ifNumber and ifTable hang under interfaces, and the ifX, stack, receive-address and
 * test tables hang under ifMIBObjects. Most column types come from the shared static constants at
 * the end, while one-off enumerations and ranges are built inline.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.DisplayString;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.INTEGER;
import com.cisco.nm.util.mibservice.snmptypes.Integer32;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

public class IF_MIB extends Mib
{
	public IF_MIB ()
	{
		_name = "IF-MIB";
		_sourcename = "/vob/enm_cat_devices/CVWeb/com/cisco/nm/cvw/devpkgs/Cat6000/C6000Mibs/IF-MIB.my";
		_usedMibs = new String[] { "SNMPv2-SMI", };
		_extObjRefs = new String[] { "mib-2", };
		// Equals the 72 registration calls in createObjs, so keep it in step when a call is added
		// or removed.
		_numberOfObjs = 72;
		// Each row gives a row node's position followed by the positions of its index columns. {6,
		// 7} is ifEntry by ifIndex, {51, 52, 53} is ifStackEntry by ifStackHigherLayer and
		// ifStackLowerLayer, and {57, 7, 58} is ifRcvAddressEntry by ifIndex and then
		// ifRcvAddressAddress.
		_objIdxs = new short[][] 
		{
			{ 6, 7, }, { 51, 52, 53, }, { 57, 7, 58, },
		};
		// Read this array as pairs: ifXEntry (30) with ifEntry (6), and ifTestEntry (65) with
		// ifEntry (6). These two are the only rows created through aObj and the only ones without
		// an _objIdxs row, so they carry no index list of their own and are tied to ifEntry here
		// instead.
		_objAugs = new short[] { 30, 6, 65, 6 };
	}

	protected void createObjs()
	{
		// Positions are zero-based, so this node is 0, ifMIBObjects is 1 and interfaces is 2. Each
		// later second argument names one of these or another earlier node, so moving a call
		// changes what every later number points to.
		oObj("ifMIB", -1, 31, (byte)1);
		oObj("ifMIBObjects", 0, 1, (byte)1);
		// This second node also passes -1 as its parent, and ifNumber and ifTable below hang from
		// its position 2.
		oObj("interfaces", -1, 2, (byte)1);
		tObj("ifNumber", 2, 1, (byte)2, int32Type);
		// Parent 1 is ifMIBObjects, not interfaces, so this scalar sits in the ifMIB branch even
		// though it is registered between ifNumber and ifTable. ifStackLastChange does the same.
		tObj("ifTableLastChange", 1, 5, (byte)2, timeTicksType);
		oObj("ifTable", 2, 2, (byte)1);
		iObj("ifEntry", 5, 1, (byte)1);
		// Built inline with a lower bound of 1, whereas ifStackHigherLayer and ifStackLowerLayer
		// use the unbounded int32Type.
		tObj("ifIndex", 6, 1, (byte)2, new Integer32(new Range[]
		{
			new Range(1, Integer.MAX_VALUE),	} ));
		tObj("ifDescr", 6, 2, (byte)2, displayStringType);
		// Labels follow the leading 1 in list order, the same array form used by ifOperStatus and
		// ifTestResult. Short enumerations such as ifAdminStatus use value-and-label pairs
		// instead.
		tObj("ifType", 6, 3, (byte)2, new ENUMERATED(1, new String[]
		{
			"other", "regular1822", "hdh1822", "ddnX25", "rfc877x25", "ethernetCsmacd", 
			"iso88023Csmacd", "iso88024TokenBus", "iso88025TokenRing", "iso88026Man", 
			"starLan", "proteon10Mbit", "proteon80Mbit", "hyperchannel", "fddi", 
			"lapb", "sdlc", "ds1", "e1", "basicISDN", "primaryISDN", "propPointToPointSerial", 
			"ppp", "softwareLoopback", "eon", "ethernet3Mbit", "nsip", "slip", "ultra", 
			"ds3", "sip", "frameRelay", "rs232", "para", "arcnet", "arcnetPlus", 
			"atm", "miox25", "sonet", "x25ple", "iso88022llc", "localTalk", "smdsDxi", 
			"frameRelayService", "v35", "hssi", "hippi", "modem", "aal5", "sonetPath", 
			"sonetVT", "smdsIcip", "propVirtual", "propMultiplexor", "ieee80212", 
			"fibreChannel", "hippiInterface", "frameRelayInterconnect", "aflane8023", 
			"aflane8025", "cctEmul", "fastEther", "isdn", "v11", "v36", "g703at64k", 
			"g703at2mb", "qllc", "fastEtherFX", "channel", "ieee80211", "ibm370parChan", 
			"escon", "dlsw", "isdns", "isdnu", "lapd", "ipSwitch", "rsrb", "atmLogical", 
			"ds0", "ds0Bundle", "bsc", "async", "cnr", "iso88025Dtr", "eplrs", 
			"arap", "propCnls", "hostPad", "termPad", "frameRelayMPI", "x213", 
			"adsl", "radsl", "sdsl", "vdsl", "iso88025CRFPInt", "myrinet", "voiceEM", 
			"voiceFXO", "voiceFXS", "voiceEncap", "voiceOverIp", "atmDxi", "atmFuni", 
			"atmIma", "pppMultilinkBundle", "ipOverCdlc", "ipOverClaw", "stackToStack", 
			"virtualIpAddress", "mpc", "ipOverAtm", "iso88025Fiber", "tdlc", "gigabitEthernet", 
			"hdlc", "lapf", "v37", "x25mlp", "x25huntGroup", "trasnpHdlc", "interleave", 
			"fast", "ip", "docsCableMaclayer", "docsCableDownstream", "docsCableUpstream", 
			"a12MppSwitch", "tunnel", "coffee", "ces", "atmSubInterface", "l2vlan", 
			"l3ipvlan", "l3ipxvlan", "digitalPowerline", "mediaMailOverIp", "dtm", 
			"dcn", "ipForward", "msdsl", "ieee1394", "if-gsn", "dvbRccMacLayer", 
			"dvbRccDownstream", "dvbRccUpstream", "atmVirtual", "mplsTunnel", "srp", 
			"voiceOverAtm", "voiceOverFrameRelay", "idsl", "compositeLink", "ss7SigLink", 
			"propWirelessP2P", "frForward", "rfc1483", "usb", "ieee8023adLag", "bgppolicyaccounting", 
			"frf16MfrBundle", "h323Gatekeeper", "h323Proxy", "mpls", "mfSigLink", 
			"hdsl2", "shdsl", "ds1FDL", "pos", "dvbAsiIn", "dvbAsiOut", "plc", 
			"nfas", "tr008", "gr303RDT", "gr303IDT", "isup", "propDocsWirelessMaclayer", 
			"propDocsWirelessDownstream", "propDocsWirelessUpstream", "hiperlan2", 
			"propBWAp2Mp", "sonetOverheadChannel", "digitalWrapperOverheadChannel", 
			"aal2", "radioMAC", "atmRadio", "imt", "mvl", "reachDSL", "frDlciEndPt", 
			"atmVciEndPt", "opticalChannel", "opticalTransport", "propAtm", "voiceOverCable", 
		}));
		tObj("ifMtu", 6, 4, (byte)2, int32Type);
		tObj("ifSpeed", 6, 5, (byte)2, gauge32Type);
		tObj("ifPhysAddress", 6, 6, (byte)2, octetStringType);
		tObj("ifAdminStatus", 6, 7, (byte)3, new ENUMERATED(1, "up", 2, "down", 3, "testing"));
		tObj("ifOperStatus", 6, 8, (byte)2, new ENUMERATED(1, new String[]
		{
			"up", "down", "testing", "unknown", "dormant", "notPresent", "lowerLayerDown", 
		}));
		tObj("ifLastChange", 6, 9, (byte)2, timeTicksType);
		tObj("ifInOctets", 6, 10, (byte)2, counter32Type);
		tObj("ifInUcastPkts", 6, 11, (byte)2, counter32Type);
		tObj("ifInNUcastPkts", 6, 12, (byte)2, counter32Type);
		tObj("ifInDiscards", 6, 13, (byte)2, counter32Type);
		tObj("ifInErrors", 6, 14, (byte)2, counter32Type);
		tObj("ifInUnknownProtos", 6, 15, (byte)2, counter32Type);
		tObj("ifOutOctets", 6, 16, (byte)2, counter32Type);
		tObj("ifOutUcastPkts", 6, 17, (byte)2, counter32Type);
		tObj("ifOutNUcastPkts", 6, 18, (byte)2, counter32Type);
		tObj("ifOutDiscards", 6, 19, (byte)2, counter32Type);
		tObj("ifOutErrors", 6, 20, (byte)2, counter32Type);
		tObj("ifOutQLen", 6, 21, (byte)2, gauge32Type);
		tObj("ifSpecific", 6, 22, (byte)2, oidType);
		oObj("ifXTable", 1, 1, (byte)1);
		// Created with aObj rather than iObj. Its columns use its position, 30, as their parent,
		// and 30 is also the first entry of the _objAugs pairs.
		aObj("ifXEntry", 29, 1, (byte)1);
		tObj("ifName", 30, 1, (byte)2, displayStringType);
		tObj("ifInMulticastPkts", 30, 2, (byte)2, counter32Type);
		// This column, the next two and ifPromiscuousMode pass an extra string after the name.
		// ifInMulticastPkts and the other columns use the shorter overload.
		tObj("ifInBroadcastPkts", "In Broadcasts", 30, 3, (byte)2, counter32Type);
		tObj("ifOutMulticastPkts", "Out Multicasts", 30, 4, (byte)2, counter32Type);
		tObj("ifOutBroadcastPkts", "Out Broadcasts", 30, 5, (byte)2, counter32Type);
		tObj("ifHCInOctets", 30, 6, (byte)2, counter64Type);
		tObj("ifHCInUcastPkts", 30, 7, (byte)2, counter64Type);
		tObj("ifHCInMulticastPkts", 30, 8, (byte)2, counter64Type);
		tObj("ifHCInBroadcastPkts", 30, 9, (byte)2, counter64Type);
		tObj("ifHCOutOctets", 30, 10, (byte)2, counter64Type);
		tObj("ifHCOutUcastPkts", 30, 11, (byte)2, counter64Type);
		tObj("ifHCOutMulticastPkts", 30, 12, (byte)2, counter64Type);
		tObj("ifHCOutBroadcastPkts", 30, 13, (byte)2, counter64Type);
		tObj("ifLinkUpDownTrapEnable", 30, 14, (byte)3, new ENUMERATED(1, "enabled", 2, "disabled"));
		tObj("ifHighSpeed", 30, 15, (byte)2, gauge32Type);
		tObj("ifPromiscuousMode", "Promiscuous", 30, 16, (byte)3, trueFalseType);
		tObj("ifConnectorPresent", 30, 17, (byte)2, trueFalseType);
		tObj("ifAlias", 30, 18, (byte)3, new DisplayString(64));
		tObj("ifCounterDiscontinuityTime", 30, 19, (byte)2, timeTicksType);
		oObj("ifStackTable", 1, 2, (byte)1);
		iObj("ifStackEntry", 50, 1, (byte)1);
		tObj("ifStackHigherLayer", 51, 1, (byte)1, int32Type);
		tObj("ifStackLowerLayer", 51, 2, (byte)1, int32Type);
		// ifStackStatus, ifRcvAddressStatus and ifRcvAddressType are the only calls with 6 as the
		// fourth argument, while every table and row node passes 1.
		tObj("ifStackStatus", 51, 3, (byte)6, rowStatusType);
		tObj("ifStackLastChange", 1, 6, (byte)2, timeTicksType);
		oObj("ifRcvAddressTable", 1, 4, (byte)1);
		iObj("ifRcvAddressEntry", 56, 1, (byte)1);
		tObj("ifRcvAddressAddress", 57, 1, (byte)1, octetStringType);
		tObj("ifRcvAddressStatus", 57, 2, (byte)6, rowStatusType);
		tObj("ifRcvAddressType", 57, 3, (byte)6, new ENUMERATED(1, "other", 2, "volatile", 3, "nonVolatile"));
		oObj("ifConformance", 0, 2, (byte)1);
		oObj("ifGroups", 61, 1, (byte)1);
		oObj("ifCompliances", 61, 2, (byte)1);
		oObj("ifTestTable", 1, 3, (byte)1);
		aObj("ifTestEntry", 64, 1, (byte)1);
		// Uses INTEGER with a lower bound of 0 rather than the Integer32 used by ifIndex.
		tObj("ifTestId", 65, 1, (byte)3, new INTEGER(new Range[]
		{
			new Range(0, Integer.MAX_VALUE),	} ));
		tObj("ifTestStatus", 65, 2, (byte)3, new ENUMERATED(1, "notInUse", 2, "inUse"));
		tObj("ifTestType", 65, 3, (byte)3, oidType);
		tObj("ifTestResult", 65, 4, (byte)2, new ENUMERATED(1, new String[]
		{
			"none", "success", "inProgress", "notSupported", "unAbleToRun", "aborted", 
			"failed", 
		}));
		tObj("ifTestCode", 65, 5, (byte)2, oidType);
		tObj("ifTestOwner", 65, 6, (byte)3, new OCTET_STRING(255));
	}

	/**
	 * These constants are set when the class loads, before the constructor or createObjs runs, so
	 * declaring them after createObjs does not change what createObjs receives.
	 */
	private static final SnmpType int32Type = SnmpType.Integer32;
	private static final SnmpType timeTicksType = SnmpType.TimeTicks;
	private static final SnmpType displayStringType = SnmpType.DisplayString;
	private static final SnmpType gauge32Type = SnmpType.Gauge32;
	private static final SnmpType octetStringType = SnmpType.OCTET_STRING;
	private static final SnmpType counter32Type = SnmpType.Counter32;
	private static final SnmpType oidType = SnmpType.OBJECT_IDENTIFIER;
	private static final SnmpType counter64Type = SnmpType.Counter64;
	/**
	 * Shared by ifPromiscuousMode and ifConnectorPresent, whereas ifLinkUpDownTrapEnable builds
	 * its own two-value enumeration inline.
	 */
	private static final SnmpType trueFalseType = new ENUMERATED(1, "true", 2, "false");
	/**
	 * Shared by ifStackStatus and ifRcvAddressStatus, with labels listed in order after the
	 * leading 1. ifRcvAddressType builds its own enumeration.
	 */
	private static final SnmpType rowStatusType = new ENUMERATED(1, new String[]
	{
		"active", "notInService", "notReady", "createAndGo", "createAndWait", 
		"destroy", 
	});
	private static final SnmpType typeEnd = null;
}
