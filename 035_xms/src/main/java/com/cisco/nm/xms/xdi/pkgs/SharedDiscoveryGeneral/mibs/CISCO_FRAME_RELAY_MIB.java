/*
 * Describes one SNMP MIB as a tree of named objects for the shared mib service, as a subclass of
 * `Mib`. Static fields build each node: group nodes, tables and table entries, plus typed columns
 * whose value constraints are ranges or enumerations. The constructor records the MIB name, source
 * file, dependent MIB names and external object names. It also records the object count and two
 * compact tables: which entries are indexed by which objects, and which entries augment which.
 * `createObjs` then places every object in the tree by giving, for each one in turn, the position
 * of its parent and its own arc number. The positions used in the constructor's tables are the
 * order of these `defineObj` calls, so the two methods must change together.
 */
package com.cisco.nm.xms.xdi.pkgs.SharedDiscoveryGeneral.mibs;

import com.cisco.nm.util.mibservice.AugmentsEntryOBJECT;
import com.cisco.nm.util.mibservice.IndexEntryOBJECT;
import com.cisco.nm.util.mibservice.OBJECT;
import com.cisco.nm.util.mibservice.TypeOBJECT;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.INTEGER;
import com.cisco.nm.util.mibservice.snmptypes.Integer32;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

public class CISCO_FRAME_RELAY_MIB extends com.cisco.nm.util.mibservice.Mib {

    /**
     * Java runs static initializers in textual order, so these shared type fields must stay above
     * the object fields that pass them in. Otherwise the objects would receive null types. Each
     * field is one instance reused by every column that names it, so editing one changes all of
     * those columns at once.
     */
    private static final SnmpType counter32Type = SnmpType.Counter32;
    /**
     * Shared only by `cfrLmiN392Dce` and `cfrLmiN393Dce`. `cfrLmiT392Dce` builds its own 0..30
     * range instead.
     */
    private static final SnmpType integer0To10 = new INTEGER(new com.cisco.nm.util.mibservice.snmptypes.Range[]{new com.cisco.nm.util.mibservice.snmptypes.Range(0,10)});
    private static final SnmpType displayString = SnmpType.DisplayString;
    /**
     * Range 1..`Integer.MAX_VALUE`, which excludes zero and negatives. Used by
     * `cfrExtCircuitSubifIndex`, `cfrExtCircuitRoutedIf` and `cfrElmiNeighborIfIndex`.
     */
    private static final SnmpType positiveInt32 = new Integer32(new com.cisco.nm.util.mibservice.snmptypes.Range[]{new com.cisco.nm.util.mibservice.snmptypes.Range(1,Integer.MAX_VALUE)});
    /**
     * Maps 1 to "true" and 2 to "false". Four columns use it: `cfrExtCircuitMulticast`,
     * `cfrExtCircuitShapeActive`, `cfrMapBroadcast` and `cfrMapPayloadCompress`.
     */
    private static final SnmpType trueFalse = new ENUMERATED(1, "true", 2, "false");
    /**
     * Range 9600..1544000, shared by six columns: two in the extended circuit table and four in
     * the SVC table. `cfrSvcExcessBurstIn` does not use it and has its own wider upper bound of
     * 2440000.
     */
    private static final SnmpType thruputRange = new Integer32(new com.cisco.nm.util.mibservice.snmptypes.Range[]{new com.cisco.nm.util.mibservice.snmptypes.Range(9600,1544000)});
    /**
     * Lower bound 125 with no upper bound below `Integer.MAX_VALUE`. Shared by the shaping byte
     * limit and byte increment columns.
     */
    private static final SnmpType byteCountRange = new Integer32(new com.cisco.nm.util.mibservice.snmptypes.Range[]{new com.cisco.nm.util.mibservice.snmptypes.Range(125,Integer.MAX_VALUE)});
    /**
     * Built with the argument 64 and reused for `cfrMapAddress`, `cfrSvcAddrLocal` and
     * `cfrSvcAddrRemote`.
     */
    private static final SnmpType octetString64 = new OCTET_STRING(64);
    /**
     * Three values shared by the TCP and RTP header compression columns of the map table.
     */
    private static final SnmpType compressState = new ENUMERATED(1, "inapplicable", 2, "passive", 3, "active");
    private static final SnmpType ipAddress = SnmpType.IpAddress;
    /**
     * Here "enabled" is 1. `cfrElmiNeighborArStatus` uses a different enumeration in which 1 is
     * "notsupported" and "enabled" is 2, so the same number decodes differently in the two ELMI
     * tables.
     */
    private static final SnmpType enabledState = new ENUMERATED(1, "enabled", 2, "disabled");
    private static final SnmpType typeEnd=null;

    /**
     * Every group node, table and entry in this class is created with byte 1, and every typed
     * column with byte 2. The string passed matches the field name. Declaration order here does
     * not place objects in the tree; `createObjs` does.
     */
    public static final OBJECT ciscoFrameRelayMIB = createOBJECT("ciscoFrameRelayMIB", (byte)1);
    public static final OBJECT ciscoFrMIBObjects = createOBJECT("ciscoFrMIBObjects", (byte)1);
    public static final OBJECT cfrLmiObjs = createOBJECT("cfrLmiObjs", (byte)1);
    public static final OBJECT cfrCircuitObjs = createOBJECT("cfrCircuitObjs", (byte)1);
    public static final OBJECT cfrMapObjs = createOBJECT("cfrMapObjs", (byte)1);
    public static final OBJECT cfrSvcObjs = createOBJECT("cfrSvcObjs", (byte)1);
    public static final OBJECT cfrElmiObjs = createOBJECT("cfrElmiObjs", (byte)1);
    public static final OBJECT cfrLmiTable = createOBJECT("cfrLmiTable", (byte)1);
    /**
     * One of the three `AugmentsEntryOBJECT` entries. Their positions 8, 23 and 29 in `createObjs`
     * are the ones listed in `_objAugs`.
     */
    public static final AugmentsEntryOBJECT cfrLmiEntry = createAugmentsEntryOBJECT("cfrLmiEntry", (byte)1);
    /**
     * `ENUMERATED` takes alternating value and label arguments. Here 1 is "up" and 2 is "down".
     */
    public static final TypeOBJECT cfrLmiLinkstatus = createTypeOBJECT("cfrLmiLinkstatus", (byte)2, new ENUMERATED(1, "up", 2, "down"));
    public static final TypeOBJECT cfrLmiLinkType = createTypeOBJECT("cfrLmiLinkType", (byte)2, new ENUMERATED(1, "dte", 2, "dce", 3, "nni"));
    public static final TypeOBJECT cfrLmiEnquiryIns = createTypeOBJECT("cfrLmiEnquiryIns", (byte)2, counter32Type);
    public static final TypeOBJECT cfrLmiEnquiryOuts = createTypeOBJECT("cfrLmiEnquiryOuts", (byte)2, counter32Type);
    public static final TypeOBJECT cfrLmiStatusIns = createTypeOBJECT("cfrLmiStatusIns", (byte)2, counter32Type);
    public static final TypeOBJECT cfrLmiStatusOuts = createTypeOBJECT("cfrLmiStatusOuts", (byte)2, counter32Type);
    public static final TypeOBJECT cfrLmiUpdateStatusIns = createTypeOBJECT("cfrLmiUpdateStatusIns", (byte)2, counter32Type);
    public static final TypeOBJECT cfrLmiUpdateStatusOuts = createTypeOBJECT("cfrLmiUpdateStatusOuts", (byte)2, counter32Type);
    public static final TypeOBJECT cfrLmiStatusTimeouts = createTypeOBJECT("cfrLmiStatusTimeouts", (byte)2, counter32Type);
    public static final TypeOBJECT cfrLmiStatusEnqTimeouts = createTypeOBJECT("cfrLmiStatusEnqTimeouts", (byte)2, counter32Type);
    public static final TypeOBJECT cfrLmiN392Dce = createTypeOBJECT("cfrLmiN392Dce", (byte)2, integer0To10);
    public static final TypeOBJECT cfrLmiN393Dce = createTypeOBJECT("cfrLmiN393Dce", (byte)2, integer0To10);
    /**
     * Builds its own 0..30 range rather than reusing `integer0To10`, so it is unaffected by edits
     * to that shared field.
     */
    public static final TypeOBJECT cfrLmiT392Dce = createTypeOBJECT("cfrLmiT392Dce", (byte)2, new INTEGER(new com.cisco.nm.util.mibservice.snmptypes.Range[]{new com.cisco.nm.util.mibservice.snmptypes.Range(0,30)}));
    public static final OBJECT cfrCircuitTable = createOBJECT("cfrCircuitTable", (byte)1);
    public static final AugmentsEntryOBJECT cfrCircuitEntry = createAugmentsEntryOBJECT("cfrCircuitEntry", (byte)1);
    public static final TypeOBJECT cfrCircuitDEins = createTypeOBJECT("cfrCircuitDEins", (byte)2, counter32Type);
    public static final TypeOBJECT cfrCircuitDEouts = createTypeOBJECT("cfrCircuitDEouts", (byte)2, counter32Type);
    public static final TypeOBJECT cfrCircuitDropPktsOuts = createTypeOBJECT("cfrCircuitDropPktsOuts", (byte)2, counter32Type);
    public static final TypeOBJECT cfrCircuitType = createTypeOBJECT("cfrCircuitType", (byte)2, new ENUMERATED(1, "pvc", 2, "svc"));
    public static final OBJECT cfrExtCircuitTable = createOBJECT("cfrExtCircuitTable", (byte)1);
    public static final AugmentsEntryOBJECT cfrExtCircuitEntry = createAugmentsEntryOBJECT("cfrExtCircuitEntry", (byte)1);
    public static final TypeOBJECT cfrExtCircuitIfName = createTypeOBJECT("cfrExtCircuitIfName", (byte)2, displayString);
    public static final TypeOBJECT cfrExtCircuitIfType = createTypeOBJECT("cfrExtCircuitIfType", (byte)2, new ENUMERATED(1, "mainInterface", 2, "pointToPoint", 3, "multipoint"));
    public static final TypeOBJECT cfrExtCircuitSubifIndex = createTypeOBJECT("cfrExtCircuitSubifIndex", (byte)2, positiveInt32);
    /**
     * Inline range 0..2047, not shared with any other column.
     */
    public static final TypeOBJECT cfrExtCircuitMapStatus = createTypeOBJECT("cfrExtCircuitMapStatus", (byte)2, new INTEGER(new com.cisco.nm.util.mibservice.snmptypes.Range[]{new com.cisco.nm.util.mibservice.snmptypes.Range(0,2047)}));
    public static final TypeOBJECT cfrExtCircuitCreateType = createTypeOBJECT("cfrExtCircuitCreateType", (byte)2, new ENUMERATED(1, "dynamic", 2, "static"));
    public static final TypeOBJECT cfrExtCircuitMulticast = createTypeOBJECT("cfrExtCircuitMulticast", (byte)2, trueFalse);
    /**
     * Range 0..1023, built inline for this column only.
     */
    public static final TypeOBJECT cfrExtCircuitRoutedDlci = createTypeOBJECT("cfrExtCircuitRoutedDlci", (byte)2, new INTEGER(new com.cisco.nm.util.mibservice.snmptypes.Range[]{new com.cisco.nm.util.mibservice.snmptypes.Range(0,1023)}));
    public static final TypeOBJECT cfrExtCircuitRoutedIf = createTypeOBJECT("cfrExtCircuitRoutedIf", (byte)2, positiveInt32);
    public static final TypeOBJECT cfrExtCircuitUncompressIns = createTypeOBJECT("cfrExtCircuitUncompressIns", (byte)2, counter32Type);
    public static final TypeOBJECT cfrExtCircuitUncompressOuts = createTypeOBJECT("cfrExtCircuitUncompressOuts", (byte)2, counter32Type);
    public static final TypeOBJECT cfrExtCircuitFECNOuts = createTypeOBJECT("cfrExtCircuitFECNOuts", (byte)2, counter32Type);
    public static final TypeOBJECT cfrExtCircuitBECNOuts = createTypeOBJECT("cfrExtCircuitBECNOuts", (byte)2, counter32Type);
    public static final TypeOBJECT cfrExtCircuitMinThruputOut = createTypeOBJECT("cfrExtCircuitMinThruputOut", (byte)2, thruputRange);
    public static final TypeOBJECT cfrExtCircuitMinThruputIn = createTypeOBJECT("cfrExtCircuitMinThruputIn", (byte)2, thruputRange);
    public static final TypeOBJECT cfrExtCircuitBcastPktOuts = createTypeOBJECT("cfrExtCircuitBcastPktOuts", (byte)2, counter32Type);
    public static final TypeOBJECT cfrExtCircuitBcastByteOuts = createTypeOBJECT("cfrExtCircuitBcastByteOuts", (byte)2, counter32Type);
    /**
     * Range 0..16777215. Unlike the other columns of this table, zero is allowed here.
     */
    public static final TypeOBJECT cfrExtCircuitBandwidth = createTypeOBJECT("cfrExtCircuitBandwidth", (byte)2, new Integer32(new com.cisco.nm.util.mibservice.snmptypes.Range[]{new com.cisco.nm.util.mibservice.snmptypes.Range(0,16777215)}));
    public static final TypeOBJECT cfrExtCircuitShapeByteLimit = createTypeOBJECT("cfrExtCircuitShapeByteLimit", (byte)2, byteCountRange);
    public static final TypeOBJECT cfrExtCircuitShapeInterval = createTypeOBJECT("cfrExtCircuitShapeInterval", (byte)2, new Integer32(new com.cisco.nm.util.mibservice.snmptypes.Range[]{new com.cisco.nm.util.mibservice.snmptypes.Range(10,125)}));
    public static final TypeOBJECT cfrExtCircuitShapeByteIncrement = createTypeOBJECT("cfrExtCircuitShapeByteIncrement", (byte)2, byteCountRange);
    public static final TypeOBJECT cfrExtCircuitShapePkts = createTypeOBJECT("cfrExtCircuitShapePkts", (byte)2, counter32Type);
    public static final TypeOBJECT cfrExtCircuitShapeBytes = createTypeOBJECT("cfrExtCircuitShapeBytes", (byte)2, counter32Type);
    public static final TypeOBJECT cfrExtCircuitShapePktsDelay = createTypeOBJECT("cfrExtCircuitShapePktsDelay", (byte)2, counter32Type);
    public static final TypeOBJECT cfrExtCircuitShapeBytesDelay = createTypeOBJECT("cfrExtCircuitShapeBytesDelay", (byte)2, counter32Type);
    public static final TypeOBJECT cfrExtCircuitShapeActive = createTypeOBJECT("cfrExtCircuitShapeActive", (byte)2, trueFalse);
    public static final TypeOBJECT cfrExtCircuitShapeAdapting = createTypeOBJECT("cfrExtCircuitShapeAdapting", (byte)2, new ENUMERATED(1, "none", 2, "becn", 3, "foreSight"));
    public static final OBJECT cfrMapTable = createOBJECT("cfrMapTable", (byte)1);
    /**
     * One of the four `IndexEntryOBJECT` entries. Their positions 57, 69, 80 and 85 open the rows
     * of `_objIdxs`.
     */
    public static final IndexEntryOBJECT cfrMapEntry = createIndexEntryOBJECT("cfrMapEntry", (byte)1);
    public static final TypeOBJECT cfrMapIndex = createTypeOBJECT("cfrMapIndex", (byte)2, new INTEGER(new com.cisco.nm.util.mibservice.snmptypes.Range[]{new com.cisco.nm.util.mibservice.snmptypes.Range(1,999)}));
    /**
     * Uses the array form because the codes are sparse. Values and labels pair by position across
     * two arrays of 23 items each, so 1 is "arp", 7 is "ip" and 999 is "wildcard". Adding or
     * removing an item in one array without the other shifts every later label onto the wrong
     * code.
     */
    public static final TypeOBJECT cfrMapProtocol = createTypeOBJECT("cfrMapProtocol", (byte)2, new ENUMERATED(new int[]{1,6,7,10,11,12,13,16,18,22,25,37,38,39,40,47,48,49,53,63,74,83,999}, new String[]{"arp","serialArp","ip","xns","novell","apollo","vines","appletalk","ieeeSpanning","decnet","clns","rsrb","bridge","stun","frArp","uncompressedTcp","compressedTcp","llc2","frSwitch","dlsw","nhrp","compressedRtp","wildcard"}));
    public static final TypeOBJECT cfrMapAddress = createTypeOBJECT("cfrMapAddress", (byte)2, octetString64);
    public static final TypeOBJECT cfrMapType = createTypeOBJECT("cfrMapType", (byte)2, new ENUMERATED(1, "static", 2, "dynamic", 3, "svc"));
    public static final TypeOBJECT cfrMapEncaps = createTypeOBJECT("cfrMapEncaps", (byte)2, new ENUMERATED(1, "ietf", 2, "cisco"));
    public static final TypeOBJECT cfrMapBroadcast = createTypeOBJECT("cfrMapBroadcast", (byte)2, trueFalse);
    public static final TypeOBJECT cfrMapPayloadCompress = createTypeOBJECT("cfrMapPayloadCompress", (byte)2, trueFalse);
    public static final TypeOBJECT cfrMapTcpHdrCompress = createTypeOBJECT("cfrMapTcpHdrCompress", (byte)2, compressState);
    public static final TypeOBJECT cfrMapRtpHdrCompress = createTypeOBJECT("cfrMapRtpHdrCompress", (byte)2, compressState);
    public static final TypeOBJECT cfrMapPayloadCompressType = createTypeOBJECT("cfrMapPayloadCompressType", (byte)2, new ENUMERATED(1, "inapplicable", 2, "cisco", 3, "frf9Software", 4, "frf9Hardware"));
    public static final OBJECT cfrSvcTable = createOBJECT("cfrSvcTable", (byte)1);
    public static final IndexEntryOBJECT cfrSvcEntry = createIndexEntryOBJECT("cfrSvcEntry", (byte)1);
    public static final TypeOBJECT cfrSvcAddrLocal = createTypeOBJECT("cfrSvcAddrLocal", (byte)2, octetString64);
    public static final TypeOBJECT cfrSvcAddrRemote = createTypeOBJECT("cfrSvcAddrRemote", (byte)2, octetString64);
    public static final TypeOBJECT cfrSvcThroughputIn = createTypeOBJECT("cfrSvcThroughputIn", (byte)2, thruputRange);
    public static final TypeOBJECT cfrSvcMinThruputOut = createTypeOBJECT("cfrSvcMinThruputOut", (byte)2, thruputRange);
    public static final TypeOBJECT cfrSvcMinThruputIn = createTypeOBJECT("cfrSvcMinThruputIn", (byte)2, thruputRange);
    public static final TypeOBJECT cfrSvcCommitBurstIn = createTypeOBJECT("cfrSvcCommitBurstIn", (byte)2, thruputRange);
    /**
     * Its own range 9600..2440000, wider at the top than the shared `thruputRange` used by the
     * neighbouring burst column.
     */
    public static final TypeOBJECT cfrSvcExcessBurstIn = createTypeOBJECT("cfrSvcExcessBurstIn", (byte)2, new Integer32(new com.cisco.nm.util.mibservice.snmptypes.Range[]{new com.cisco.nm.util.mibservice.snmptypes.Range(9600,2440000)}));
    /**
     * Plain `Integer32` with no range, unlike the other SVC columns.
     */
    public static final TypeOBJECT cfrSvcIdleTime = createTypeOBJECT("cfrSvcIdleTime", (byte)2, SnmpType.Integer32);
    /**
     * A single value rather than a column. `createObjs` places it directly under `cfrElmiObjs`
     * (parent position 6), outside any table.
     */
    public static final TypeOBJECT cfrElmiIpAddr = createTypeOBJECT("cfrElmiIpAddr", (byte)2, ipAddress);
    public static final OBJECT cfrElmiTable = createOBJECT("cfrElmiTable", (byte)1);
    public static final IndexEntryOBJECT cfrElmiEntry = createIndexEntryOBJECT("cfrElmiEntry", (byte)1);
    public static final TypeOBJECT cfrElmiLinkStatus = createTypeOBJECT("cfrElmiLinkStatus", (byte)2, enabledState);
    public static final TypeOBJECT cfrElmiArStatus = createTypeOBJECT("cfrElmiArStatus", (byte)2, enabledState);
    public static final TypeOBJECT cfrElmiRemoteStatus = createTypeOBJECT("cfrElmiRemoteStatus", (byte)2, enabledState);
    public static final OBJECT cfrElmiNeighborTable = createOBJECT("cfrElmiNeighborTable", (byte)1);
    public static final IndexEntryOBJECT cfrElmiNeighborEntry = createIndexEntryOBJECT("cfrElmiNeighborEntry", (byte)1);
    /**
     * Three values with "notsupported" first, so its codes do not line up with the shared
     * `enabledState`.
     */
    public static final TypeOBJECT cfrElmiNeighborArStatus = createTypeOBJECT("cfrElmiNeighborArStatus", (byte)2, new ENUMERATED(1, "notsupported", 2, "enabled", 3, "disabled"));
    public static final TypeOBJECT cfrElmiNeighborIpAddress = createTypeOBJECT("cfrElmiNeighborIpAddress", (byte)2, ipAddress);
    public static final TypeOBJECT cfrElmiNeighborIfIndex = createTypeOBJECT("cfrElmiNeighborIfIndex", (byte)2, positiveInt32);
    public static final TypeOBJECT cfrElmiNeighborVendorName = createTypeOBJECT("cfrElmiNeighborVendorName", (byte)2, displayString);
    public static final TypeOBJECT cfrElmiNeighborPlatformName = createTypeOBJECT("cfrElmiNeighborPlatformName", (byte)2, displayString);
    public static final TypeOBJECT cfrElmiNeighborDeviceName = createTypeOBJECT("cfrElmiNeighborDeviceName", (byte)2, displayString);
    public static final OBJECT ciscoFrMIBConformance = createOBJECT("ciscoFrMIBConformance", (byte)1);
    public static final OBJECT ciscoFrMIBCompliances = createOBJECT("ciscoFrMIBCompliances", (byte)1);
    public static final OBJECT ciscoFrMIBGroups = createOBJECT("ciscoFrMIBGroups", (byte)1);

    /**
     * Only fills the inherited metadata fields. The tree itself is built in `createObjs`, whose
     * call order gives the positions these arrays refer to.
     */
    public CISCO_FRAME_RELAY_MIB() {
        _name = "CISCO-FRAME-RELAY-MIB";
        _sourcename = "../CISCO-FRAME-RELAY-MIB.my";
        _usedMibs = new String[]{"RFC1213-MIB", "CISCO-SMI", "RFC1315-MIB"};
        // Negative numbers in this class refer into this array: -n means item n-1. For example, -1
        // is "ciscoMgmt" and -6 is "ifIndex".
        _extObjRefs = new String[]{"ciscoMgmt", "frDlcmiEntry", "frCircuitEntry", "frCircuitIfIndex", "frCircuitDlci", "ifIndex"};
        // Equals the number of `defineObj` calls in `createObjs`, which occupy positions 0 through
        // 94. Adding or removing an object means updating this count.
        _numberOfObjs = 95;
        // Each row starts with an entry's position, followed by its index objects. Row {57, -4,
        // -5, 58} makes `cfrMapEntry` indexed by the external "frCircuitIfIndex" and
        // "frCircuitDlci", then by its own `cfrMapIndex` at position 58. Rows for positions 80 and
        // 85 use only -6, which is "ifIndex".
        _objIdxs = new short[][]{{57, -4, -5, 58}, {69, -4, -5}, {80, -6}, {85, -6}};
        // Read as pairs of entry position and augmented external entry. Position 8 (`cfrLmiEntry`)
        // pairs with -2 ("frDlcmiEntry"). Positions 23 and 29 both pair with -3, so both circuit
        // entries extend "frCircuitEntry".
        _objAugs = new short[]{8, -2, 23, -3, 29, -3};
    }

    /**
     * Each `defineObj` call takes the next position, counting from 0. The second argument is the
     * parent's position and the third is the object's arc under that parent. Inserting an object
     * mid-list shifts every later position, so later parent arguments and the numbers in
     * `_objIdxs` and `_objAugs` would all need renumbering.
     */
    protected void createObjs() {
        // Parent -1 refers to `_extObjRefs[0]`, "ciscoMgmt", and this root sits at arc 49 beneath
        // it.
        defineObj(ciscoFrameRelayMIB, -1, 49);
        defineObj(ciscoFrMIBObjects, 0, 1);
        defineObj(cfrLmiObjs, 1, 1);
        defineObj(cfrCircuitObjs, 1, 2);
        defineObj(cfrMapObjs, 1, 3);
        defineObj(cfrSvcObjs, 1, 4);
        defineObj(cfrElmiObjs, 1, 5);
        defineObj(cfrLmiTable, 2, 1);
        // Parent 7 is `cfrLmiTable`, the eighth call. This entry becomes position 8, which its 13
        // columns name as their parent.
        defineObj(cfrLmiEntry, 7, 1);
        defineObj(cfrLmiLinkstatus, 8, 1);
        defineObj(cfrLmiLinkType, 8, 2);
        defineObj(cfrLmiEnquiryIns, 8, 3);
        // `units` takes no object argument, so the only link between a unit and its object is that
        // the call comes right after that object's `defineObj`.
        units("messages");
        defineObj(cfrLmiEnquiryOuts, 8, 4);
        units("messages");
        defineObj(cfrLmiStatusIns, 8, 5);
        units("messages");
        defineObj(cfrLmiStatusOuts, 8, 6);
        units("messages");
        defineObj(cfrLmiUpdateStatusIns, 8, 7);
        units("messages");
        defineObj(cfrLmiUpdateStatusOuts, 8, 8);
        units("messages");
        defineObj(cfrLmiStatusTimeouts, 8, 9);
        units("times");
        defineObj(cfrLmiStatusEnqTimeouts, 8, 10);
        units("times");
        defineObj(cfrLmiN392Dce, 8, 11);
        defineObj(cfrLmiN393Dce, 8, 12);
        defineObj(cfrLmiT392Dce, 8, 13);
        units("seconds");
        // Parent 3 is `cfrCircuitObjs`. The 13 LMI columns filled positions 9 through 21, so this
        // table is position 22 and its entry is 23.
        defineObj(cfrCircuitTable, 3, 1);
        defineObj(cfrCircuitEntry, 22, 1);
        defineObj(cfrCircuitDEins, 23, 1);
        units("packets");
        defineObj(cfrCircuitDEouts, 23, 2);
        units("packets");
        defineObj(cfrCircuitDropPktsOuts, 23, 3);
        units("packets");
        defineObj(cfrCircuitType, 23, 4);
        // A second table under `cfrCircuitObjs` at arc 2. It takes position 28, and its entry at
        // 29 parents the 26 columns that follow.
        defineObj(cfrExtCircuitTable, 3, 2);
        defineObj(cfrExtCircuitEntry, 28, 1);
        defineObj(cfrExtCircuitIfName, 29, 1);
        defineObj(cfrExtCircuitIfType, 29, 2);
        defineObj(cfrExtCircuitSubifIndex, 29, 3);
        defineObj(cfrExtCircuitMapStatus, 29, 4);
        defineObj(cfrExtCircuitCreateType, 29, 5);
        defineObj(cfrExtCircuitMulticast, 29, 6);
        defineObj(cfrExtCircuitRoutedDlci, 29, 7);
        defineObj(cfrExtCircuitRoutedIf, 29, 8);
        defineObj(cfrExtCircuitUncompressIns, 29, 9);
        units("octets");
        defineObj(cfrExtCircuitUncompressOuts, 29, 10);
        units("octets");
        defineObj(cfrExtCircuitFECNOuts, 29, 11);
        defineObj(cfrExtCircuitBECNOuts, 29, 12);
        defineObj(cfrExtCircuitMinThruputOut, 29, 13);
        units("bits per second");
        defineObj(cfrExtCircuitMinThruputIn, 29, 14);
        units("bits per second");
        defineObj(cfrExtCircuitBcastPktOuts, 29, 15);
        defineObj(cfrExtCircuitBcastByteOuts, 29, 16);
        defineObj(cfrExtCircuitBandwidth, 29, 17);
        units("bits per second");
        defineObj(cfrExtCircuitShapeByteLimit, 29, 18);
        units("octets");
        defineObj(cfrExtCircuitShapeInterval, 29, 19);
        units("milliseconds");
        defineObj(cfrExtCircuitShapeByteIncrement, 29, 20);
        units("octets");
        defineObj(cfrExtCircuitShapePkts, 29, 21);
        defineObj(cfrExtCircuitShapeBytes, 29, 22);
        units("octets");
        defineObj(cfrExtCircuitShapePktsDelay, 29, 23);
        defineObj(cfrExtCircuitShapeBytesDelay, 29, 24);
        units("octets");
        defineObj(cfrExtCircuitShapeActive, 29, 25);
        defineObj(cfrExtCircuitShapeAdapting, 29, 26);
        // After the 26 extended columns at positions 30 through 55, this table is 56, its entry 57
        // and `cfrMapIndex` 58, matching the first row of `_objIdxs`.
        defineObj(cfrMapTable, 4, 1);
        defineObj(cfrMapEntry, 56, 1);
        defineObj(cfrMapIndex, 57, 1);
        defineObj(cfrMapProtocol, 57, 2);
        defineObj(cfrMapAddress, 57, 3);
        defineObj(cfrMapType, 57, 4);
        defineObj(cfrMapEncaps, 57, 5);
        defineObj(cfrMapBroadcast, 57, 6);
        defineObj(cfrMapPayloadCompress, 57, 7);
        defineObj(cfrMapTcpHdrCompress, 57, 8);
        defineObj(cfrMapRtpHdrCompress, 57, 9);
        defineObj(cfrMapPayloadCompressType, 57, 10);
        // Table at position 68 and entry at 69, which is the second row of `_objIdxs`.
        defineObj(cfrSvcTable, 5, 1);
        defineObj(cfrSvcEntry, 68, 1);
        defineObj(cfrSvcAddrLocal, 69, 1);
        defineObj(cfrSvcAddrRemote, 69, 2);
        defineObj(cfrSvcThroughputIn, 69, 3);
        units("bits per second");
        defineObj(cfrSvcMinThruputOut, 69, 4);
        units("bits per second");
        defineObj(cfrSvcMinThruputIn, 69, 5);
        units("bits per second");
        defineObj(cfrSvcCommitBurstIn, 69, 6);
        defineObj(cfrSvcExcessBurstIn, 69, 7);
        defineObj(cfrSvcIdleTime, 69, 8);
        units("seconds");
        // Position 78, placed before the ELMI table, so the table becomes 79 and its entry 80.
        defineObj(cfrElmiIpAddr, 6, 1);
        defineObj(cfrElmiTable, 6, 2);
        defineObj(cfrElmiEntry, 79, 1);
        defineObj(cfrElmiLinkStatus, 80, 1);
        defineObj(cfrElmiArStatus, 80, 2);
        defineObj(cfrElmiRemoteStatus, 80, 3);
        // Table at position 84 and entry at 85, the last row of `_objIdxs`.
        defineObj(cfrElmiNeighborTable, 6, 3);
        defineObj(cfrElmiNeighborEntry, 84, 1);
        defineObj(cfrElmiNeighborArStatus, 85, 1);
        defineObj(cfrElmiNeighborIpAddress, 85, 2);
        defineObj(cfrElmiNeighborIfIndex, 85, 3);
        defineObj(cfrElmiNeighborVendorName, 85, 4);
        defineObj(cfrElmiNeighborPlatformName, 85, 5);
        defineObj(cfrElmiNeighborDeviceName, 85, 6);
        // Parent 0 is the root, so this branch sits at arc 3 beside `ciscoFrMIBObjects` at arc 1.
        // It takes position 92, which the last two calls use as parent, ending at position 94 for
        // 95 objects in all.
        defineObj(ciscoFrMIBConformance, 0, 3);
        defineObj(ciscoFrMIBCompliances, 92, 1);
        defineObj(ciscoFrMIBGroups, 92, 2);
    }


}
