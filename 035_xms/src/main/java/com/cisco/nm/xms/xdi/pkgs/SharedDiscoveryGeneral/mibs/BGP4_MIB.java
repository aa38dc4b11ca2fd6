/*
 * Describes the BGP4-MIB module: the constructor records the module name, source file, imported
 * module, external parent reference and object count, and the static fields create each object
 * with its name and value syntax. createObjs then places all 55 objects in a tree by calling
 * defineObj once per object. The call order fixes each object's position, and those positions are
 * what the parent arguments and the _objIdxs rows refer to. The objects form a peer table and two
 * path-attribute tables, plus objects directly under the root bgp and a traps node.
 */
package com.cisco.nm.xms.xdi.pkgs.SharedDiscoveryGeneral.mibs;

import com.cisco.nm.util.mibservice.Mib;

public class BGP4_MIB extends Mib {

    public BGP4_MIB () {
        _name = "BGP4-MIB";
        _sourcename = "../BGP4-MIB.my";
        _usedMibs = new String[] {
            "RFC1213-MIB"
            };
        _extObjRefs = new String[] {
                "mib-2"
            };
        // Equals the number of defineObj calls in createObjs; adding or removing an object means
        // changing both.
        _numberOfObjs = 55;
        // Each row starts with the position of a table entry in createObjs order and then lists
        // positions of its columns: {4, 5} is bgpPeerEntry with bgpPeerRemoteAddr, {31, 32, 33} is
        // bgpPathAttrEntry with bgpPathAttrDestNetwork and bgpPathAttrPeer, and {39, 40, 41, 42}
        // is bgp4PathAttrEntry with its prefix, prefix length and peer columns.
        _objIdxs = new short[][] {
                {4, 5}, 
                {31, 32, 33}, 
                {39, 40, 41, 42}
            };
    }

    /**
     * Value syntaxes reused by several objects below, declared first because static fields
     * initialise in text order. uint16Type allows 0 to 65535 while positiveUint16Type starts at 1;
     * holdTimeType accepts 0 or 3 to 65535, so 1 and 2 fail; keepAliveType covers 0 and 1 to
     * 21845, one third of 65535; signedInt32Type runs from -1 to Integer.MAX_VALUE. The trailing
     * tEnd = null lets every real entry end with a comma.
     */
    private static final com.cisco.nm.util.mibservice.snmptypes.SnmpType
        uint16Type = new com.cisco.nm.util.mibservice.snmptypes.INTEGER(
            new com.cisco.nm.util.mibservice.snmptypes.Range[] {
                new com.cisco.nm.util.mibservice.snmptypes.Range(0, 65535),
            }),
        ipAddressType = com.cisco.nm.util.mibservice.snmptypes.SnmpType.IpAddress,
        integer32Type = com.cisco.nm.util.mibservice.snmptypes.SnmpType.Integer32,
        counter32Type = com.cisco.nm.util.mibservice.snmptypes.SnmpType.Counter32,
        gauge32Type = com.cisco.nm.util.mibservice.snmptypes.SnmpType.Gauge32,
        positiveUint16Type = new com.cisco.nm.util.mibservice.snmptypes.INTEGER(
            new com.cisco.nm.util.mibservice.snmptypes.Range[] {
                new com.cisco.nm.util.mibservice.snmptypes.Range(1, 65535),
            }),
        holdTimeType = new com.cisco.nm.util.mibservice.snmptypes.INTEGER(
            new com.cisco.nm.util.mibservice.snmptypes.Range[] {
                new com.cisco.nm.util.mibservice.snmptypes.Range(0),
                new com.cisco.nm.util.mibservice.snmptypes.Range(3, 65535),
            }),
        keepAliveType = new com.cisco.nm.util.mibservice.snmptypes.INTEGER(
            new com.cisco.nm.util.mibservice.snmptypes.Range[] {
                new com.cisco.nm.util.mibservice.snmptypes.Range(0),
                new com.cisco.nm.util.mibservice.snmptypes.Range(1, 21845),
            }),
        originType = new com.cisco.nm.util.mibservice.snmptypes.ENUMERATED(
                1, "igp",
                2, "egp",
                3, "incomplete"),
        asPathType = new com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING(2, 255),
        signedInt32Type = new com.cisco.nm.util.mibservice.snmptypes.INTEGER(
            new com.cisco.nm.util.mibservice.snmptypes.Range[] {
                new com.cisco.nm.util.mibservice.snmptypes.Range(-1, Integer.MAX_VALUE),
            }),

        tEnd = null;

    /**
     * Root of this module; createObjs gives it parent -1 and sub-identifier 15, and mib-2 is the
     * single external reference the constructor lists.
     */
    public static final com.cisco.nm.util.mibservice.OBJECT

        bgp = createOBJECT("bgp", (byte) 1);

    public static final com.cisco.nm.util.mibservice.TypeOBJECT

        bgpVersion = createTypeOBJECT("bgpVersion", (byte) 2,
                new com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING(1, 255)),

        bgpLocalAs = createTypeOBJECT("bgpLocalAs", (byte) 2,
                uint16Type);

    public static final com.cisco.nm.util.mibservice.OBJECT

        bgpPeerTable = createOBJECT("bgpPeerTable", (byte) 1);

    /**
     * Entry objects are paired with their columns through the _objIdxs rows set in the
     * constructor.
     */
    public static final com.cisco.nm.util.mibservice.IndexEntryOBJECT

        bgpPeerEntry = createIndexEntryOBJECT("bgpPeerEntry", (byte) 1);

    /**
     * Peer table columns plus bgpIdentifier, which shares this declaration but is placed directly
     * under bgp in createObjs. The byte argument is 3 on bgpPeerAdminStatus,
     * bgpPeerConnectRetryInterval, the two Configured objects and the two Min...Interval objects,
     * and 2 on the rest. bgpPeerState builds its enumeration from a start number and a label array
     * instead of number-label pairs.
     */
    public static final com.cisco.nm.util.mibservice.TypeOBJECT

        bgpPeerRemoteAddr = createTypeOBJECT("bgpPeerRemoteAddr", (byte) 2,
                ipAddressType),

        bgpPeerIdentifier = createTypeOBJECT("bgpPeerIdentifier", (byte) 2,
                ipAddressType),

        bgpPeerState = createTypeOBJECT("bgpPeerState", (byte) 2,
                new com.cisco.nm.util.mibservice.snmptypes.ENUMERATED(1,
                        new String[] {"idle","connect","active","opensent","openconfirm","established"})),

        bgpPeerAdminStatus = createTypeOBJECT("bgpPeerAdminStatus", (byte) 3,
                new com.cisco.nm.util.mibservice.snmptypes.ENUMERATED(
                        1, "stop",
                        2, "start")),

        bgpPeerNegotiatedVersion = createTypeOBJECT("bgpPeerNegotiatedVersion", (byte) 2,
                integer32Type),

        bgpPeerLocalAddr = createTypeOBJECT("bgpPeerLocalAddr", (byte) 2,
                ipAddressType),

        bgpPeerLocalPort = createTypeOBJECT("bgpPeerLocalPort", (byte) 2,
                uint16Type),

        bgpPeerRemotePort = createTypeOBJECT("bgpPeerRemotePort", (byte) 2,
                uint16Type),

        bgpPeerRemoteAs = createTypeOBJECT("bgpPeerRemoteAs", (byte) 2,
                uint16Type),

        bgpPeerInUpdates = createTypeOBJECT("bgpPeerInUpdates", (byte) 2,
                counter32Type),

        bgpPeerOutUpdates = createTypeOBJECT("bgpPeerOutUpdates", (byte) 2,
                counter32Type),

        bgpPeerInTotalMessages = createTypeOBJECT("bgpPeerInTotalMessages", (byte) 2,
                counter32Type),

        bgpPeerOutTotalMessages = createTypeOBJECT("bgpPeerOutTotalMessages", (byte) 2,
                counter32Type),

        bgpPeerLastError = createTypeOBJECT("bgpPeerLastError", (byte) 2,
                new com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING(2, 2)),

        bgpPeerFsmEstablishedTransitions = createTypeOBJECT("bgpPeerFsmEstablishedTransitions", (byte) 2,
                counter32Type),

        bgpPeerFsmEstablishedTime = createTypeOBJECT("bgpPeerFsmEstablishedTime", (byte) 2,
                gauge32Type),

        bgpPeerConnectRetryInterval = createTypeOBJECT("bgpPeerConnectRetryInterval", (byte) 3,
                positiveUint16Type),

        bgpPeerHoldTime = createTypeOBJECT("bgpPeerHoldTime", (byte) 2,
                holdTimeType),

        bgpPeerKeepAlive = createTypeOBJECT("bgpPeerKeepAlive", (byte) 2,
                keepAliveType),

        bgpPeerHoldTimeConfigured = createTypeOBJECT("bgpPeerHoldTimeConfigured", (byte) 3,
                holdTimeType),

        bgpPeerKeepAliveConfigured = createTypeOBJECT("bgpPeerKeepAliveConfigured", (byte) 3,
                keepAliveType),

        bgpPeerMinASOriginationInterval = createTypeOBJECT("bgpPeerMinASOriginationInterval", (byte) 3,
                positiveUint16Type),

        bgpPeerMinRouteAdvertisementInterval = createTypeOBJECT("bgpPeerMinRouteAdvertisementInterval", (byte) 3,
                positiveUint16Type),

        bgpPeerInUpdateElapsedTime = createTypeOBJECT("bgpPeerInUpdateElapsedTime", (byte) 2,
                gauge32Type),

        bgpIdentifier = createTypeOBJECT("bgpIdentifier", (byte) 2,
                ipAddressType);

    public static final com.cisco.nm.util.mibservice.OBJECT

        bgpRcvdPathAttrTable = createOBJECT("bgpRcvdPathAttrTable", (byte) 1);

    public static final com.cisco.nm.util.mibservice.IndexEntryOBJECT

        bgpPathAttrEntry = createIndexEntryOBJECT("bgpPathAttrEntry", (byte) 1);

    /**
     * bgpPathAttrOrigin and bgpPathAttrASPath share originType and asPathType with the bgp4 table,
     * so changing either type changes both tables.
     */
    public static final com.cisco.nm.util.mibservice.TypeOBJECT

        bgpPathAttrDestNetwork = createTypeOBJECT("bgpPathAttrDestNetwork", (byte) 2,
                ipAddressType),

        bgpPathAttrPeer = createTypeOBJECT("bgpPathAttrPeer", (byte) 2,
                ipAddressType),

        bgpPathAttrOrigin = createTypeOBJECT("bgpPathAttrOrigin", (byte) 2,
                originType),

        bgpPathAttrASPath = createTypeOBJECT("bgpPathAttrASPath", (byte) 2,
                asPathType),

        bgpPathAttrNextHop = createTypeOBJECT("bgpPathAttrNextHop", (byte) 2,
                ipAddressType),

        bgpPathAttrInterASMetric = createTypeOBJECT("bgpPathAttrInterASMetric", (byte) 2,
                integer32Type);

    public static final com.cisco.nm.util.mibservice.OBJECT

        bgp4PathAttrTable = createOBJECT("bgp4PathAttrTable", (byte) 1);

    public static final com.cisco.nm.util.mibservice.IndexEntryOBJECT

        bgp4PathAttrEntry = createIndexEntryOBJECT("bgp4PathAttrEntry", (byte) 1);

    /**
     * bgp4PathAttrIpAddrPrefixLen limits the prefix length to 0 to 32, the bit width of an IPv4
     * address; the multi-exit, local preference and calculated local preference columns share
     * signedInt32Type, so -1 is accepted.
     */
    public static final com.cisco.nm.util.mibservice.TypeOBJECT

        bgp4PathAttrIpAddrPrefix = createTypeOBJECT("bgp4PathAttrIpAddrPrefix", (byte) 2,
                ipAddressType),

        bgp4PathAttrIpAddrPrefixLen = createTypeOBJECT("bgp4PathAttrIpAddrPrefixLen", (byte) 2,
                new com.cisco.nm.util.mibservice.snmptypes.INTEGER(
                    new com.cisco.nm.util.mibservice.snmptypes.Range[] {
                        new com.cisco.nm.util.mibservice.snmptypes.Range(0, 32),
                    })),

        bgp4PathAttrPeer = createTypeOBJECT("bgp4PathAttrPeer", (byte) 2,
                ipAddressType),

        bgp4PathAttrOrigin = createTypeOBJECT("bgp4PathAttrOrigin", (byte) 2,
                originType),

        bgp4PathAttrASPathSegment = createTypeOBJECT("bgp4PathAttrASPathSegment", (byte) 2,
                asPathType),

        bgp4PathAttrNextHop = createTypeOBJECT("bgp4PathAttrNextHop", (byte) 2,
                ipAddressType),

        bgp4PathAttrMultiExitDisc = createTypeOBJECT("bgp4PathAttrMultiExitDisc", (byte) 2,
                signedInt32Type),

        bgp4PathAttrLocalPref = createTypeOBJECT("bgp4PathAttrLocalPref", (byte) 2,
                signedInt32Type),

        bgp4PathAttrAtomicAggregate = createTypeOBJECT("bgp4PathAttrAtomicAggregate", (byte) 2,
                new com.cisco.nm.util.mibservice.snmptypes.ENUMERATED(
                        1, "lessSpecificRrouteNotSelected",
                        2, "lessSpecificRouteSelected")),

        bgp4PathAttrAggregatorAS = createTypeOBJECT("bgp4PathAttrAggregatorAS", (byte) 2,
                uint16Type),

        bgp4PathAttrAggregatorAddr = createTypeOBJECT("bgp4PathAttrAggregatorAddr", (byte) 2,
                ipAddressType),

        bgp4PathAttrCalcLocalPref = createTypeOBJECT("bgp4PathAttrCalcLocalPref", (byte) 2,
                signedInt32Type),

        bgp4PathAttrBest = createTypeOBJECT("bgp4PathAttrBest", (byte) 2,
                new com.cisco.nm.util.mibservice.snmptypes.ENUMERATED(
                        1, "false",
                        2, "true")),

        bgp4PathAttrUnknown = createTypeOBJECT("bgp4PathAttrUnknown", (byte) 2,
                new com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING(255));

    /**
     * Defined under bgp in createObjs but has no child objects in this module.
     */
    public static final com.cisco.nm.util.mibservice.OBJECT

        bgpTraps = createOBJECT("bgpTraps", (byte) 1)

        ;

    /**
     * The second argument of defineObj is the position of the parent object, counted from 0 in
     * call order, or -1 for bgp; the third is the object's own sub-identifier. For example
     * bgpPeerEntry, at position 4, names parent 3, bgpPeerTable, with sub-identifier 1, and its
     * columns name parent 4. Inserting or moving a call shifts every later position and breaks
     * both the parent numbers and the _objIdxs rows.
     */
    protected void createObjs() {

        defineObj(bgp, -1, 15);
        defineObj(bgpVersion, 0, 1);
        defineObj(bgpLocalAs, 0, 2);
        defineObj(bgpPeerTable, 0, 3);
        defineObj(bgpPeerEntry, 3, 1);
        // Defined right after its entry and ahead of bgpPeerIdentifier (sub-identifier 1) because
        // _objIdxs row {4, 5} expects it at position 5; these calls follow no sub-identifier
        // order.
        defineObj(bgpPeerRemoteAddr, 4, 7);
        defineObj(bgpPeerIdentifier, 4, 1);
        defineObj(bgpPeerState, 4, 2);
        defineObj(bgpPeerAdminStatus, 4, 3);
        defineObj(bgpPeerNegotiatedVersion, 4, 4);
        defineObj(bgpPeerLocalAddr, 4, 5);
        defineObj(bgpPeerLocalPort, 4, 6);
        defineObj(bgpPeerRemotePort, 4, 8);
        defineObj(bgpPeerRemoteAs, 4, 9);
        defineObj(bgpPeerInUpdates, 4, 10);
        defineObj(bgpPeerOutUpdates, 4, 11);
        defineObj(bgpPeerInTotalMessages, 4, 12);
        defineObj(bgpPeerOutTotalMessages, 4, 13);
        defineObj(bgpPeerLastError, 4, 14);
        defineObj(bgpPeerFsmEstablishedTransitions, 4, 15);
        defineObj(bgpPeerFsmEstablishedTime, 4, 16);
        defineObj(bgpPeerConnectRetryInterval, 4, 17);
        defineObj(bgpPeerHoldTime, 4, 18);
        defineObj(bgpPeerKeepAlive, 4, 19);
        defineObj(bgpPeerHoldTimeConfigured, 4, 20);
        defineObj(bgpPeerKeepAliveConfigured, 4, 21);
        defineObj(bgpPeerMinASOriginationInterval, 4, 22);
        defineObj(bgpPeerMinRouteAdvertisementInterval, 4, 23);
        defineObj(bgpPeerInUpdateElapsedTime, 4, 24);
        // Names parent 0, bgp, like bgpLocalAs, although it comes after the peer columns in call
        // order.
        defineObj(bgpIdentifier, 0, 4);
        defineObj(bgpRcvdPathAttrTable, 0, 5);
        // Position 31; its columns name it as parent 31, and bgpPathAttrDestNetwork and
        // bgpPathAttrPeer follow at 32 and 33 to match _objIdxs row {31, 32, 33}.
        defineObj(bgpPathAttrEntry, 30, 1);
        defineObj(bgpPathAttrDestNetwork, 31, 2);
        defineObj(bgpPathAttrPeer, 31, 1);
        defineObj(bgpPathAttrOrigin, 31, 3);
        defineObj(bgpPathAttrASPath, 31, 4);
        defineObj(bgpPathAttrNextHop, 31, 5);
        defineObj(bgpPathAttrInterASMetric, 31, 6);
        defineObj(bgp4PathAttrTable, 0, 6);
        // Position 39; the columns in _objIdxs row {39, 40, 41, 42} come next in that order,
        // prefix (sub-identifier 3), prefix length (2) and peer (1), before the columns numbered 4
        // to 14.
        defineObj(bgp4PathAttrEntry, 38, 1);
        defineObj(bgp4PathAttrIpAddrPrefix, 39, 3);
        defineObj(bgp4PathAttrIpAddrPrefixLen, 39, 2);
        defineObj(bgp4PathAttrPeer, 39, 1);
        defineObj(bgp4PathAttrOrigin, 39, 4);
        defineObj(bgp4PathAttrASPathSegment, 39, 5);
        defineObj(bgp4PathAttrNextHop, 39, 6);
        defineObj(bgp4PathAttrMultiExitDisc, 39, 7);
        defineObj(bgp4PathAttrLocalPref, 39, 8);
        defineObj(bgp4PathAttrAtomicAggregate, 39, 9);
        defineObj(bgp4PathAttrAggregatorAS, 39, 10);
        defineObj(bgp4PathAttrAggregatorAddr, 39, 11);
        defineObj(bgp4PathAttrCalcLocalPref, 39, 12);
        defineObj(bgp4PathAttrBest, 39, 13);
        defineObj(bgp4PathAttrUnknown, 39, 14);
        // Last call, at position 54, so 55 calls in all, matching _numberOfObjs in the
        // constructor.
        defineObj(bgpTraps, 0, 7);

    }
}
