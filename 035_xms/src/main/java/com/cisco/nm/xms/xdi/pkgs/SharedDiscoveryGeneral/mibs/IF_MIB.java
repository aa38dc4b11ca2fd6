/*
 * Describes the IF-MIB object tree for the mibservice library. A static block builds one named
 * object for each node, table, entry and column. createObjs then places each object under its
 * parent with a sub-identifier. Leaf columns carry an SnmpType, and columns that share a type use
 * one of the private constants. The constructor fills the metadata fields inherited from Mib,
 * including the index and augments tables, which are written as positions in createObjs call
 * order. The static block runs once when the class loads, so every public constant is set before
 * any instance method can refer to it.
 */
package com.cisco.nm.xms.xdi.pkgs.SharedDiscoveryGeneral.mibs;

import com.cisco.nm.util.mibservice.AugmentsEntryOBJECT;
import com.cisco.nm.util.mibservice.IndexEntryOBJECT;
import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.OBJECT;
import com.cisco.nm.util.mibservice.TypeOBJECT;
import com.cisco.nm.util.mibservice.snmptypes.DisplayString;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.INTEGER;
import com.cisco.nm.util.mibservice.snmptypes.Integer32;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

public class IF_MIB
    extends Mib
{
    /**
     * Sets only the metadata fields. The objects come from the static block and are placed by
     * createObjs, which this constructor does not call.
     */
    public IF_MIB()
    {
        _name           = "IF-MIB";
        _sourcename     = "/auto/ftp/pub/mibs/v2/IF-MIB.my";
        _usedMibs       = new String [] {"SNMPv2-SMI"};
        _extObjRefs     = new String [] {"mib-2"};
        // 72 equals the number of defineObj calls in createObjs, which are positions 0 to 71.
        // Adding or removing an object means changing both.
        _numberOfObjs   = 72;
        // Each inner array starts with an entry's createObjs position, followed by the positions
        // of its index columns. {6, 7} is ifEntry with ifIndex, {51, 52, 53} is ifStackEntry with
        // ifStackHigherLayer and ifStackLowerLayer, and {57, 7, 58} is ifRcvAddressEntry with
        // ifIndex and ifRcvAddressAddress, so an index column can belong to another table.
        _objIdxs        = new short [][] { {6, 7}, {51, 52, 53}, {57, 7, 58} };
        // Read as pairs of positions: 30 (ifXEntry) with 6 (ifEntry), and 65 (ifTestEntry) with 6.
        // These match the two AugmentsEntryOBJECT constants.
        _objAugs        = new short [] {30, 6, 65, 6};
    }

    /**
     * Every public constant is final and is assigned exactly once, in the static block below.
     */
    public static final OBJECT ifMIB;
    public static final OBJECT ifMIBObjects;
    public static final OBJECT interfaces;
    public static final TypeOBJECT ifNumber;
    public static final TypeOBJECT ifTableLastChange;
    public static final OBJECT ifTable;
    public static final IndexEntryOBJECT ifEntry;
    public static final TypeOBJECT ifIndex;
    public static final TypeOBJECT ifDescr;
    public static final TypeOBJECT ifType;
    public static final TypeOBJECT ifMtu;
    public static final TypeOBJECT ifSpeed;
    public static final TypeOBJECT ifPhysAddress;
    public static final TypeOBJECT ifAdminStatus;
    public static final TypeOBJECT ifOperStatus;
    public static final TypeOBJECT ifLastChange;
    public static final TypeOBJECT ifInOctets;
    public static final TypeOBJECT ifInUcastPkts;
    public static final TypeOBJECT ifInNUcastPkts;
    public static final TypeOBJECT ifInDiscards;
    public static final TypeOBJECT ifInErrors;
    public static final TypeOBJECT ifInUnknownProtos;
    public static final TypeOBJECT ifOutOctets;
    public static final TypeOBJECT ifOutUcastPkts;
    public static final TypeOBJECT ifOutNUcastPkts;
    public static final TypeOBJECT ifOutDiscards;
    public static final TypeOBJECT ifOutErrors;
    public static final TypeOBJECT ifOutQLen;
    public static final TypeOBJECT ifSpecific;
    public static final OBJECT ifXTable;
    public static final AugmentsEntryOBJECT ifXEntry;
    public static final TypeOBJECT ifName;
    public static final TypeOBJECT ifInMulticastPkts;
    public static final TypeOBJECT ifInBroadcastPkts;
    public static final TypeOBJECT ifOutMulticastPkts;
    public static final TypeOBJECT ifOutBroadcastPkts;
    public static final TypeOBJECT ifHCInOctets;
    public static final TypeOBJECT ifHCInUcastPkts;
    public static final TypeOBJECT ifHCInMulticastPkts;
    public static final TypeOBJECT ifHCInBroadcastPkts;
    public static final TypeOBJECT ifHCOutOctets;
    public static final TypeOBJECT ifHCOutUcastPkts;
    public static final TypeOBJECT ifHCOutMulticastPkts;
    public static final TypeOBJECT ifHCOutBroadcastPkts;
    public static final TypeOBJECT ifLinkUpDownTrapEnable;
    public static final TypeOBJECT ifHighSpeed;
    public static final TypeOBJECT ifPromiscuousMode;
    public static final TypeOBJECT ifConnectorPresent;
    public static final TypeOBJECT ifAlias;
    public static final TypeOBJECT ifCounterDiscontinuityTime;
    public static final OBJECT ifStackTable;
    public static final IndexEntryOBJECT ifStackEntry;
    public static final TypeOBJECT ifStackHigherLayer;
    public static final TypeOBJECT ifStackLowerLayer;
    public static final TypeOBJECT ifStackStatus;
    public static final TypeOBJECT ifStackLastChange;
    public static final OBJECT ifRcvAddressTable;
    public static final IndexEntryOBJECT ifRcvAddressEntry;
    public static final TypeOBJECT ifRcvAddressAddress;
    public static final TypeOBJECT ifRcvAddressStatus;
    public static final TypeOBJECT ifRcvAddressType;
    public static final OBJECT ifConformance;
    public static final OBJECT ifGroups;
    public static final OBJECT ifCompliances;
    public static final OBJECT ifTestTable;
    public static final AugmentsEntryOBJECT ifTestEntry;
    public static final TypeOBJECT ifTestId;
    public static final TypeOBJECT ifTestStatus;
    public static final TypeOBJECT ifTestType;
    public static final TypeOBJECT ifTestResult;
    public static final TypeOBJECT ifTestCode;
    public static final TypeOBJECT ifTestOwner;

    /**
     * These shared type constants must stay declared above the static block. Java runs static
     * initializers in textual order, so a constant declared after the block would still be null
     * when the block passes it to createTypeOBJECT.
     */
    private static final SnmpType integer32Type = SnmpType.Integer32;
    private static final SnmpType timeTicksType = SnmpType.TimeTicks;
    private static final SnmpType displayStringType = SnmpType.DisplayString;
    private static final SnmpType gauge32Type = SnmpType.Gauge32;
    private static final SnmpType octetStringType = SnmpType.OCTET_STRING;
    private static final SnmpType counter32Type = SnmpType.Counter32;
    private static final SnmpType objectIdentifierType = SnmpType.OBJECT_IDENTIFIER;
    private static final SnmpType counter64Type = SnmpType.Counter64;
    /**
     * Shared by ifPromiscuousMode and ifConnectorPresent. It is written as explicit number-name
     * pairs, unlike the array form used for rowStatusType.
     */
    private static final SnmpType truthType = new ENUMERATED(1, "true",
        2, "false");
    /**
     * The lower bound is 0, while ifIndex builds its own range starting at 1. So a stack index of
     * 0 passes this range but would fail the ifIndex range.
     */
    private static final SnmpType ifStackIndexType = new Integer32( new Range[]{
        new Range(0, Integer.MAX_VALUE)});
    /**
     * Used by ifStackStatus and ifRcvAddressStatus, which are the only columns created with byte 6
     * together with ifRcvAddressType.
     */
    private static final SnmpType rowStatusType = new ENUMERATED(1,
        new String[] {"active", "notInService", "notReady", "createAndGo", "createAndWait",
        "destroy"});
    private static final SnmpType endMarkerType = null;

    /**
     * Call order gives each object its position, counting from 0. The second argument of every
     * call names an earlier position as the parent, and the third argument is the sub-identifier
     * under it. For example, ifIndex is position 7, at sub-identifier 1 under position 6
     * (ifEntry). ifEntry sits under 5 (ifTable), which sits under 2 (interfaces).
     */
    protected void createObjs()
    {
        // ifMIB and interfaces are the only objects given -1, which is no position in this list.
        // The constructor names one external object, mib-2, in _extObjRefs.
        defineObj(ifMIB, -1, 31);
        defineObj(ifMIBObjects, 0, 1);
        defineObj(interfaces, -1, 2);
        defineObj(ifNumber, 2, 1);
        // Placed under ifMIBObjects (position 1), not under interfaces, although it is declared
        // among the interfaces objects.
        defineObj(ifTableLastChange, 1, 5);
        defineObj(ifTable, 2, 2);
        defineObj(ifEntry, 5, 1);
        defineObj(ifIndex, 6, 1);
        defineObj(ifDescr, 6, 2);
        defineObj(ifType, 6, 3);
        defineObj(ifMtu, 6, 4);
        defineObj(ifSpeed, 6, 5);
        defineObj(ifPhysAddress, 6, 6);
        defineObj(ifAdminStatus, 6, 7);
        defineObj(ifOperStatus, 6, 8);
        defineObj(ifLastChange, 6, 9);
        defineObj(ifInOctets, 6, 10);
        defineObj(ifInUcastPkts, 6, 11);
        defineObj(ifInNUcastPkts, 6, 12);
        defineObj(ifInDiscards, 6, 13);
        defineObj(ifInErrors, 6, 14);
        defineObj(ifInUnknownProtos, 6, 15);
        defineObj(ifOutOctets, 6, 16);
        defineObj(ifOutUcastPkts, 6, 17);
        defineObj(ifOutNUcastPkts, 6, 18);
        defineObj(ifOutDiscards, 6, 19);
        defineObj(ifOutErrors, 6, 20);
        defineObj(ifOutQLen, 6, 21);
        defineObj(ifSpecific, 6, 22);
        // ifXTable is position 29. Its entry at 30 is the parent of the 19 columns that follow,
        // and 30 is also the first augmenting entry named in _objAugs.
        defineObj(ifXTable, 1, 1);
        defineObj(ifXEntry, 29, 1);
        defineObj(ifName, 30, 1);
        defineObj(ifInMulticastPkts, 30, 2);
        defineObj(ifInBroadcastPkts, 30, 3);
        defineObj(ifOutMulticastPkts, 30, 4);
        defineObj(ifOutBroadcastPkts, 30, 5);
        defineObj(ifHCInOctets, 30, 6);
        defineObj(ifHCInUcastPkts, 30, 7);
        defineObj(ifHCInMulticastPkts, 30, 8);
        defineObj(ifHCInBroadcastPkts, 30, 9);
        defineObj(ifHCOutOctets, 30, 10);
        defineObj(ifHCOutUcastPkts, 30, 11);
        defineObj(ifHCOutMulticastPkts, 30, 12);
        defineObj(ifHCOutBroadcastPkts, 30, 13);
        defineObj(ifLinkUpDownTrapEnable, 30, 14);
        defineObj(ifHighSpeed, 30, 15);
        defineObj(ifPromiscuousMode, 30, 16);
        defineObj(ifConnectorPresent, 30, 17);
        defineObj(ifAlias, 30, 18);
        defineObj(ifCounterDiscontinuityTime, 30, 19);
        // Positions 50 to 54. ifStackEntry (51) is the parent of three columns, and positions 52
        // and 53 are the index positions listed in _objIdxs.
        defineObj(ifStackTable, 1, 2);
        defineObj(ifStackEntry, 50, 1);
        defineObj(ifStackHigherLayer, 51, 1);
        defineObj(ifStackLowerLayer, 51, 2);
        defineObj(ifStackStatus, 51, 3);
        // Goes back to parent 1, so it sits under ifMIBObjects beside the tables rather than as a
        // column of ifStackEntry.
        defineObj(ifStackLastChange, 1, 6);
        // Positions 56 to 60. ifRcvAddressEntry (57) and its address column (58) appear in
        // _objIdxs.
        defineObj(ifRcvAddressTable, 1, 4);
        defineObj(ifRcvAddressEntry, 56, 1);
        defineObj(ifRcvAddressAddress, 57, 1);
        defineObj(ifRcvAddressStatus, 57, 2);
        defineObj(ifRcvAddressType, 57, 3);
        // Parent 0 places this subtree directly under ifMIB, beside ifMIBObjects. ifGroups and
        // ifCompliances hang from it at position 61.
        defineObj(ifConformance, 0, 2);
        defineObj(ifGroups, 61, 1);
        defineObj(ifCompliances, 61, 2);
        // Positions 64 to 71, the last eight. Position 65 is the second augmenting entry in
        // _objAugs, and ifTestOwner at 71 is the final object counted by _numberOfObjs.
        defineObj(ifTestTable, 1, 3);
        defineObj(ifTestEntry, 64, 1);
        defineObj(ifTestId, 65, 1);
        defineObj(ifTestStatus, 65, 2);
        defineObj(ifTestType, 65, 3);
        defineObj(ifTestResult, 65, 4);
        defineObj(ifTestCode, 65, 5);
        defineObj(ifTestOwner, 65, 6);
    }

    /**
     * Creates every public constant in the same order that createObjs places them. Objects made
     * with createOBJECT or an entry factory all take byte 1. Columns take 1, 2, 3 or 6, and
     * columns of the same kind share a value; for example, every counter takes 2.
     */
    static
    {
        ifMIB = Mib.createOBJECT("ifMIB", (byte) 1);
        ifMIBObjects = Mib.createOBJECT("ifMIBObjects", (byte) 1);
        interfaces = Mib.createOBJECT("interfaces", (byte) 1);
        ifNumber = Mib.createTypeOBJECT("ifNumber", (byte) 2, integer32Type);
        ifTableLastChange = Mib.createTypeOBJECT("ifTableLastChange", (byte) 2, timeTicksType);
        ifTable = Mib.createOBJECT("ifTable", (byte) 1);
        ifEntry = Mib.createIndexEntryOBJECT("ifEntry", (byte) 1);
        // Built inline because its lower bound of 1 differs from the 0 in the shared
        // ifStackIndexType.
        ifIndex = Mib.createTypeOBJECT("ifIndex", (byte) 2,
            new Integer32(new Range[] {new Range(1,
            Integer.MAX_VALUE)}));
        ifDescr = Mib.createTypeOBJECT("ifDescr", (byte) 2, displayStringType);
        // No number is given for each name, so only the order of the array tells the names apart.
        // Reordering the array, or inserting a name in the middle, changes the position of every
        // later name.
        ifType = Mib.createTypeOBJECT("ifType", (byte) 2, new ENUMERATED(1,
            new String [] {"other", "regular1822", "hdh1822", "ddnX25", "rfc877x25",
            "ethernetCsmacd", "iso88023Csmacd", "iso88024TokenBus", "iso88025TokenRing",
            "iso88026Man", "starLan", "proteon10Mbit", "proteon80Mbit", "hyperchannel",
            "fddi", "lapb", "sdlc", "ds1", "e1", "basicISDN", "primaryISDN",
            "propPointToPointSerial", "ppp", "softwareLoopback", "eon", "ethernet3Mbit",
            "nsip", "slip", "ultra", "ds3", "sip", "frameRelay", "rs232", "para", "arcnet",
            "arcnetPlus", "atm", "miox25", "sonet", "x25ple", "iso88022llc", "localTalk",
            "smdsDxi", "frameRelayService", "v35", "hssi", "hippi", "modem", "aal5", "sonetPath",
            "sonetVT", "smdsIcip", "propVirtual", "propMultiplexor", "ieee80212",
            "fibreChannel", "hippiInterface", "frameRelayInterconnect", "aflane8023",
            "aflane8025", "cctEmul", "fastEther", "isdn", "v11", "v36", "g703at64k",
            "g703at2mb", "qllc", "fastEtherFX", "channel", "ieee80211", "ibm370parChan",
            "escon", "dlsw", "isdns", "isdnu", "lapd", "ipSwitch", "rsrb", "atmLogical",
            "ds0", "ds0Bundle", "bsc", "async", "cnr", "iso88025Dtr", "eplrs", "arap",
            "propCnls", "hostPad", "termPad", "frameRelayMPI", "x213", "adsl", "radsl",
            "sdsl", "vdsl", "iso88025CRFPInt", "myrinet", "voiceEM", "voiceFXO", "voiceFXS",
            "voiceEncap", "voiceOverIp", "atmDxi", "atmFuni", "atmIma", "pppMultilinkBundle",
            "ipOverCdlc", "ipOverClaw", "stackToStack", "virtualIpAddress",
            "mpc", "ipOverAtm", "iso88025Fiber", "tdlc", "gigabitEthernet", "hdlc",
            "lapf", "v37", "x25mlp", "x25huntGroup", "trasnpHdlc", "interleave",
            "fast", "ip", "docsCableMaclayer", "docsCableDownstream", "docsCableUpstream",
            "a12MppSwitch", "tunnel", "coffee", "ces", "atmSubInterface", "l2vlan",
            "l3ipvlan", "l3ipxvlan", "digitalPowerline", "mediaMailOverIp", "dtm", "dcn",
            "ipForward", "msdsl", "ieee1394", "if-gsn", "dvbRccMacLayer", "dvbRccDownstream",
            "dvbRccUpstream", "atmVirtual", "mplsTunnel", "srp", "voiceOverAtm",
            "voiceOverFrameRelay", "idsl", "compositeLink", "ss7SigLink", "propWirelessP2P",
            "frForward", "rfc1483", "usb", "ieee8023adLag", "bgppolicyaccounting",
            "frf16MfrBundle", "h323Gatekeeper", "h323Proxy", "mpls", "mfSigLink", "hdsl2",
            "shdsl", "ds1FDL", "pos", "dvbAsiIn", "dvbAsiOut", "plc", "nfas", "tr008",
            "gr303RDT", "gr303IDT", "isup", "propDocsWirelessMaclayer", "propDocsWirelessDownstream",
            "propDocsWirelessUpstream", "hiperlan2", "propBWAp2Mp", "sonetOverheadChannel",
            "digitalWrapperOverheadChannel", "aal2", "radioMAC", "atmRadio", "imt", "mvl",
            "reachDSL", "frDlciEndPt", "atmVciEndPt", "opticalChannel", "opticalTransport",
            "propAtm", "voiceOverCable", "infiniband", "teLink", "q2931", "virtualTg", "sipTg",
            "sipSig", "docsCableUpstreamChannel", "econet", "pon155", "pon622", "bridge",
            "linegroup", "voiceEMFGD", "voiceFGDEANA", "voiceDID", "mpegTransport", "sixToFour",
            "gtp", "pdnEtherLoop1", "pdnEtherLoop2", "opticalChannelGroup", "homepna", "gfp",
            "ciscoISLvlan", "actelisMetaLOOP", "fcipLink", "rpr", "qam"}));
        ifMtu = Mib.createTypeOBJECT("ifMtu", (byte) 2, integer32Type);
        ifSpeed = Mib.createTypeOBJECT("ifSpeed", (byte) 2, gauge32Type);
        ifPhysAddress = Mib.createTypeOBJECT("ifPhysAddress", (byte) 2, octetStringType);
        // Uses explicit number-name pairs, like the other short enumerations in this block. The
        // longer lists use the array form.
        ifAdminStatus = Mib.createTypeOBJECT("ifAdminStatus", (byte) 3,
            new ENUMERATED(1, "up", 2, "down", 3, "testing"));
        ifOperStatus = Mib.createTypeOBJECT("ifOperStatus", (byte) 2,
            new ENUMERATED(1, new String [] {"up", "down", "testing", "unknown",
            "dormant", "notPresent", "lowerLayerDown"}));
        ifLastChange = Mib.createTypeOBJECT("ifLastChange", (byte) 2, timeTicksType);
        // Counters from here through ifOutErrors share counter32Type. ifOutQLen, ifSpeed and
        // ifHighSpeed use gauge32Type instead.
        ifInOctets = Mib.createTypeOBJECT("ifInOctets", (byte) 2, counter32Type);
        ifInUcastPkts = Mib.createTypeOBJECT("ifInUcastPkts", (byte) 2, counter32Type);
        ifInNUcastPkts = Mib.createTypeOBJECT("ifInNUcastPkts", (byte) 2, counter32Type);
        ifInDiscards = Mib.createTypeOBJECT("ifInDiscards", (byte) 2, counter32Type);
        ifInErrors = Mib.createTypeOBJECT("ifInErrors", (byte) 2, counter32Type);
        ifInUnknownProtos = Mib.createTypeOBJECT("ifInUnknownProtos", (byte) 2, counter32Type);
        ifOutOctets = Mib.createTypeOBJECT("ifOutOctets", (byte) 2, counter32Type);
        ifOutUcastPkts = Mib.createTypeOBJECT("ifOutUcastPkts", (byte) 2, counter32Type);
        ifOutNUcastPkts = Mib.createTypeOBJECT("ifOutNUcastPkts", (byte) 2, counter32Type);
        ifOutDiscards = Mib.createTypeOBJECT("ifOutDiscards", (byte) 2, counter32Type);
        ifOutErrors = Mib.createTypeOBJECT("ifOutErrors", (byte) 2, counter32Type);
        ifOutQLen = Mib.createTypeOBJECT("ifOutQLen", (byte) 2, gauge32Type);
        ifSpecific = Mib.createTypeOBJECT("ifSpecific", (byte) 2, objectIdentifierType);
        ifXTable = Mib.createOBJECT("ifXTable", (byte) 1);
        ifXEntry = Mib.createAugmentsEntryOBJECT("ifXEntry", (byte) 1);
        ifName = Mib.createTypeOBJECT("ifName", (byte) 2, displayStringType);
        ifInMulticastPkts = Mib.createTypeOBJECT("ifInMulticastPkts", (byte) 2, counter32Type);
        ifInBroadcastPkts = Mib.createTypeOBJECT("ifInBroadcastPkts", (byte) 2, counter32Type);
        ifOutMulticastPkts = Mib.createTypeOBJECT("ifOutMulticastPkts", (byte) 2, counter32Type);
        ifOutBroadcastPkts = Mib.createTypeOBJECT("ifOutBroadcastPkts", (byte) 2, counter32Type);
        // The ifHC columns use counter64Type, and every other counter keeps counter32Type.
        ifHCInOctets = Mib.createTypeOBJECT("ifHCInOctets", (byte) 2, counter64Type);
        ifHCInUcastPkts = Mib.createTypeOBJECT("ifHCInUcastPkts", (byte) 2, counter64Type);
        ifHCInMulticastPkts = Mib.createTypeOBJECT("ifHCInMulticastPkts", (byte) 2, counter64Type);
        ifHCInBroadcastPkts = Mib.createTypeOBJECT("ifHCInBroadcastPkts", (byte) 2, counter64Type);
        ifHCOutOctets = Mib.createTypeOBJECT("ifHCOutOctets", (byte) 2, counter64Type);
        ifHCOutUcastPkts = Mib.createTypeOBJECT("ifHCOutUcastPkts", (byte) 2, counter64Type);
        ifHCOutMulticastPkts = Mib.createTypeOBJECT("ifHCOutMulticastPkts", (byte) 2, counter64Type);
        ifHCOutBroadcastPkts = Mib.createTypeOBJECT("ifHCOutBroadcastPkts", (byte) 2, counter64Type);
        ifLinkUpDownTrapEnable = Mib.createTypeOBJECT("ifLinkUpDownTrapEnable", (byte) 3,
            new ENUMERATED(1, "enabled", 2, "disabled"));
        ifHighSpeed = Mib.createTypeOBJECT("ifHighSpeed", (byte) 2, gauge32Type);
        ifPromiscuousMode = Mib.createTypeOBJECT("ifPromiscuousMode", (byte) 3, truthType);
        ifConnectorPresent = Mib.createTypeOBJECT("ifConnectorPresent", (byte) 2, truthType);
        // Gets its own DisplayString(64) rather than the shared displayStringType used by ifDescr
        // and ifName.
        ifAlias = Mib.createTypeOBJECT("ifAlias", (byte) 3, new DisplayString(64));
        ifCounterDiscontinuityTime = Mib.createTypeOBJECT("ifCounterDiscontinuityTime", (byte) 2, timeTicksType);
        ifStackTable = Mib.createOBJECT("ifStackTable", (byte) 1);
        ifStackEntry = Mib.createIndexEntryOBJECT("ifStackEntry", (byte) 1);
        // Both stack index columns share ifStackIndexType and take byte 1, like
        // ifRcvAddressAddress.
        ifStackHigherLayer = Mib.createTypeOBJECT("ifStackHigherLayer", (byte) 1, ifStackIndexType);
        ifStackLowerLayer = Mib.createTypeOBJECT("ifStackLowerLayer", (byte) 1, ifStackIndexType);
        ifStackStatus = Mib.createTypeOBJECT("ifStackStatus", (byte) 6, rowStatusType);
        ifStackLastChange = Mib.createTypeOBJECT("ifStackLastChange", (byte) 2, timeTicksType);
        ifRcvAddressTable = Mib.createOBJECT("ifRcvAddressTable", (byte) 1);
        ifRcvAddressEntry = Mib.createIndexEntryOBJECT("ifRcvAddressEntry", (byte) 1);
        ifRcvAddressAddress = Mib.createTypeOBJECT("ifRcvAddressAddress", (byte) 1, octetStringType);
        ifRcvAddressStatus = Mib.createTypeOBJECT("ifRcvAddressStatus", (byte) 6, rowStatusType);
        ifRcvAddressType = Mib.createTypeOBJECT("ifRcvAddressType", (byte) 6, new ENUMERATED(1, "other",
            2, "volatile", 3, "nonVolatile"));
        ifConformance = Mib.createOBJECT("ifConformance", (byte) 1);
        ifGroups = Mib.createOBJECT("ifGroups", (byte) 1);
        ifCompliances = Mib.createOBJECT("ifCompliances", (byte) 1);
        ifTestTable = Mib.createOBJECT("ifTestTable", (byte) 1);
        // Built as an augments entry, the second one paired with ifEntry in _objAugs.
        ifTestEntry = Mib.createAugmentsEntryOBJECT("ifTestEntry", (byte) 1);
        // Uses INTEGER rather than the Integer32 of ifStackIndexType, though both ranges start at
        // 0.
        ifTestId = Mib.createTypeOBJECT("ifTestId", (byte) 3, new INTEGER(new Range[] {new Range(0,
            Integer.MAX_VALUE)}));
        ifTestStatus = Mib.createTypeOBJECT("ifTestStatus", (byte) 3, new ENUMERATED(1, "notInUse",
            2, "inUse"));
        ifTestType = Mib.createTypeOBJECT("ifTestType", (byte) 3, objectIdentifierType);
        ifTestResult = Mib.createTypeOBJECT("ifTestResult", (byte) 2, new ENUMERATED(1,
            new String [] {"none", "success", "inProgress", "notSupported", "unAbleToRun", "aborted", "failed"}));
        ifTestCode = Mib.createTypeOBJECT("ifTestCode", (byte) 2, objectIdentifierType );
        // Passes its own length argument to OCTET_STRING, unlike the shared octetStringType used
        // by ifPhysAddress and ifRcvAddressAddress.
        ifTestOwner = Mib.createTypeOBJECT("ifTestOwner", (byte) 3, new OCTET_STRING(255));
    }
}
