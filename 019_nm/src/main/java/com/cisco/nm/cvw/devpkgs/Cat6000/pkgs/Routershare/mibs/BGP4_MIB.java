/*
 * Declares the BGP4-MIB object tree to the MIB service. The constructor sets the name, source,
 * used MIBs, external names, a count of 54 objects and the index table, and createObjs declares
 * each object in sequence, each naming its parent by zero-based position. Within each table the
 * index columns are declared first and in index order, so their arc numbers in the third argument
 * run out of order. The positions in _objIdxs depend on that layout.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.INTEGER;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

public class BGP4_MIB extends Mib {

    /***** CONSTRUCTOR *****/

    public BGP4_MIB() {

        _name = "BGP4-MIB";
        _sourcename = "/vob/enm_router_devices/CVWeb/com/cisco/nm/cvw/devpkgs/Routershare/BGP4-MIB.my";

        _usedMibs = new String[]{
            "RFC1213-MIB",
        };

        _extObjRefs = new String[]{
            "mib-2",
        };

        // Counts the 54 calls in createObjs, positions 0 to 53; the last is bgp4PathAttrUnknown.
        _numberOfObjs = 54;

        // {4,5} is bgpPeerEntry keyed by bgpPeerRemoteAddr. {31,32,33} is bgpPathAttrEntry keyed
        // by DestNetwork, then Peer. {39,40,41,42} is bgp4PathAttrEntry keyed by prefix, prefix
        // length and peer.
        _objIdxs = new short[][]{{4,5},{31,32,33},{39,40,41,42}};

    }

    /**
     * Shared by the local and remote port columns, the local and remote AS columns and the
     * aggregator AS column, so narrowing it changes all five.
     */
    private static final SnmpType portType = new INTEGER(new Range[]{
        new Range(0, 65535)});

    private static final SnmpType ipAddressType = SnmpType.IpAddress;

    private static final SnmpType integer32Type = SnmpType.Integer32;

    private static final SnmpType counter32Type = SnmpType.Counter32;

    private static final SnmpType gauge32Type = SnmpType.Gauge32;

    /**
     * Bounds the connect-retry column and the two minimum-interval columns, 1 to 65535.
     */
    private static final SnmpType positivePortType = new INTEGER(new Range[]{
        new Range(1, 65535)});

    /**
     * The two ranges allow 0 or 3 to 65535, excluding 1 and 2. Shared by the negotiated and
     * configured hold time columns.
     */
    private static final SnmpType holdTimeType = new INTEGER(new Range[]{
        new Range(0), new Range(3, 65535)});

    /**
     * Allows 0 or 1 to 21845; 21845 × 3 = 65535, the hold time ceiling.
     */
    private static final SnmpType keepAliveType = new INTEGER(new Range[]{
        new Range(0), new Range(1, 21845)});

    private static final SnmpType originType = new ENUMERATED(1, "igp", 2, "egp", 3, "incomplete");

    private static final SnmpType asPathType = new OCTET_STRING(2, 255);

    /**
     * Allows -1 as well as non-negative values. Shared by MED, local preference and calculated
     * local preference.
     */
    private static final SnmpType signedMetricType = new INTEGER(new Range[]{
        new Range(-1, Integer.MAX_VALUE)});

    private static final SnmpType endType = null;

    /***** createObjs() *****/

    protected void createObjs() {

        // bgp sits at arc 15 with parent -1. Every scalar and table declared directly below it
        // names position 0 as its parent.
        oObj("bgp",                                 -1,  15, (byte)0x01);
        tObj("bgpVersion",                           0,   1, (byte)0x02, new OCTET_STRING(1, 255));
        tObj("bgpLocalAs",                           0,   2, (byte)0x02, portType);
        oObj("bgpPeerTable",                         0,   3, (byte)0x01);
        iObj("bgpPeerEntry",                         3,   1, (byte)0x01);
        // Declared before bgpPeerIdentifier even though its arc is 7, so that this index column is
        // position 5 as {4,5} expects.
        tObj("bgpPeerRemoteAddr",                    4,   7, (byte)0x02, ipAddressType);
        tObj("bgpPeerIdentifier",                    4,   1, (byte)0x02, ipAddressType);
        tObj("bgpPeerState",                         4,   2, (byte)0x02, new ENUMERATED(1, new String[]{
        "idle",
        "connect",
        "active",
        "opensent",
        "openconfirm",
        "established"}));
        tObj("bgpPeerAdminStatus",                   4,   3, (byte)0x03, new ENUMERATED(1, "stop", 2, "start"));
        tObj("bgpPeerNegotiatedVersion",             4,   4, (byte)0x02, integer32Type);
        tObj("bgpPeerLocalAddr",                     4,   5, (byte)0x02, ipAddressType);
        tObj("bgpPeerLocalPort",                     4,   6, (byte)0x02, portType);
        tObj("bgpPeerRemotePort",                    4,   8, (byte)0x02, portType);
        tObj("bgpPeerRemoteAs",                      4,   9, (byte)0x02, portType);
        tObj("bgpPeerInUpdates",                     4,  10, (byte)0x02, counter32Type);
        tObj("bgpPeerOutUpdates",                    4,  11, (byte)0x02, counter32Type);
        tObj("bgpPeerInTotalMessages",               4,  12, (byte)0x02, counter32Type);
        tObj("bgpPeerOutTotalMessages",              4,  13, (byte)0x02, counter32Type);
        tObj("bgpPeerLastError",                     4,  14, (byte)0x02, new OCTET_STRING(2, 2));
        tObj("bgpPeerFsmEstablishedTransitions",     4,  15, (byte)0x02, counter32Type);
        tObj("bgpPeerFsmEstablishedTime",            4,  16, (byte)0x02, gauge32Type);
        tObj("bgpPeerConnectRetryInterval",          4,  17, (byte)0x03, positivePortType);
        tObj("bgpPeerHoldTime",                      4,  18, (byte)0x02, holdTimeType);
        tObj("bgpPeerKeepAlive",                     4,  19, (byte)0x02, keepAliveType);
        tObj("bgpPeerHoldTimeConfigured",            4,  20, (byte)0x03, holdTimeType);
        tObj("bgpPeerKeepAliveConfigured",           4,  21, (byte)0x03, keepAliveType);
        tObj("bgpPeerMinASOriginationInterval",      4,  22, (byte)0x03, positivePortType);
        tObj("bgpPeerMinRouteAdvertisementInterval", 4,  23, (byte)0x03, positivePortType);
        tObj("bgpPeerInUpdateElapsedTime",           4,  24, (byte)0x02, gauge32Type);
        tObj("bgpIdentifier",                        0,   4, (byte)0x02, ipAddressType);
        // Table at 30 and entry at 31. DestNetwork (arc 2) comes before Peer (arc 1) to match
        // {31,32,33}.
        oObj("bgpRcvdPathAttrTable",                 0,   5, (byte)0x01);
        iObj("bgpPathAttrEntry",                    30,   1, (byte)0x01);
        tObj("bgpPathAttrDestNetwork",              31,   2, (byte)0x02, ipAddressType);
        tObj("bgpPathAttrPeer",                     31,   1, (byte)0x02, ipAddressType);
        tObj("bgpPathAttrOrigin",                   31,   3, (byte)0x02, originType);
        tObj("bgpPathAttrASPath",                   31,   4, (byte)0x02, asPathType);
        tObj("bgpPathAttrNextHop",                  31,   5, (byte)0x02, ipAddressType);
        tObj("bgpPathAttrInterASMetric",            31,   6, (byte)0x02, integer32Type);
        oObj("bgp4PathAttrTable",                    0,   6, (byte)0x01);
        iObj("bgp4PathAttrEntry",                   38,   1, (byte)0x01);
        // Prefix, prefix length and peer come first and in that order, at positions 40 to 42, even
        // though their arcs are 3, 2 and 1.
        tObj("bgp4PathAttrIpAddrPrefix",            39,   3, (byte)0x02, ipAddressType);
        tObj("bgp4PathAttrIpAddrPrefixLen",         39,   2, (byte)0x02, new INTEGER(new Range[] {
            new Range(0, 32)}));
        tObj("bgp4PathAttrPeer",                    39,   1, (byte)0x02, ipAddressType);
        tObj("bgp4PathAttrOrigin",                  39,   4, (byte)0x02, originType);
        tObj("bgp4PathAttrASPathSegment",           39,   5, (byte)0x02, asPathType);
        tObj("bgp4PathAttrNextHop",                 39,   6, (byte)0x02, ipAddressType);
        tObj("bgp4PathAttrMultiExitDisc",           39,   7, (byte)0x02, signedMetricType);
        tObj("bgp4PathAttrLocalPref",               39,   8, (byte)0x02, signedMetricType);
        tObj("bgp4PathAttrAtomicAggregate",         39,   9, (byte)0x02, new ENUMERATED(1, "lessSpecificRrouteNotSelected", 2, "lessSpecificRouteSelected"));
        tObj("bgp4PathAttrAggregatorAS",            39,  10, (byte)0x02, portType);
        tObj("bgp4PathAttrAggregatorAddr",          39,  11, (byte)0x02, ipAddressType);
        tObj("bgp4PathAttrCalcLocalPref",           39,  12, (byte)0x02, signedMetricType);
        tObj("bgp4PathAttrBest",                    39,  13, (byte)0x02, new ENUMERATED(1, "false", 2, "true"));
        tObj("bgp4PathAttrUnknown",                 39,  14, (byte)0x02, new OCTET_STRING(255));

    }

}
