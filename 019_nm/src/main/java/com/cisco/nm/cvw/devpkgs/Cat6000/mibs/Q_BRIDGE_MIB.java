/*
 * Describes the Q-BRIDGE-MIB object tree for the shared MIB service. The constructor fills the
 * inherited module fields, and createObjs registers all 98 objects. The order of those calls sets
 * each object's zero-based position. Parent arguments, _objIdxs and _objAugs all refer to objects
 * by that position, so adding, removing or reordering a call shifts every later position, and all
 * numbers that point past it must change too. Negative positions -1, -2 and -3 line up with the
 * first, second and third names in _extObjRefs, which come from BRIDGE-MIB.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.INTEGER;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

public class Q_BRIDGE_MIB extends Mib
{
    public Q_BRIDGE_MIB()
    {
        super();
        _name             = "Q-BRIDGE-MIB";
        _sourcename       = "/vob/enm_cat_devices/CVWeb/com/cisco/nm/cvw/devpkgs/SwitchAddlets/SharedMibs/Q-BRIDGE-MIB.my";
        _usedMibs         = new String [] { "BRIDGE-MIB" };
        _extObjRefs       = new String [] { "dot1dBridge",
                            "dot1dBasePortEntry",
                            "dot1dBasePort" };
        // Must match the number of calls in createObjs; counting them gives positions 0 through
        // 97, the last being qBridgeCompliances.
        _numberOfObjs     = 98;
        // Each row gives an entry's position first, then the positions of its index columns in
        // order. For example, { 40, 13, 41, 42 } keys dot1qStaticUnicastEntry by dot1qFdbId,
        // dot1qStaticUnicastAddress and dot1qStaticUnicastReceivePort. In { 75, -3, 25 } and { 83,
        // -3, 25 } the external third name, dot1dBasePort, comes before the local dot1qVlanIndex.
        _objIdxs          = new short[][]
          {
            { 12, 13},
            { 16, 13, 17},
            { 23, 24, 25},
            { 21, 25, 26},
            { 30, 25},
            { 35, 25},
            { 40, 13, 41, 42},
            { 46, 25, 47, 48},
            { 59, 25},
            { 75, -3, 25},
            { 83, -3, 25},
            { 88, 89, 90}};
        // Pairs position 67, dot1qPortVlanEntry, with -2, the second external name
        // dot1dBasePortEntry. That entry is created with aObj rather than iObj and has no row of
        // its own in _objIdxs.
        _objAugs = new short[]
          {
            67,-2
          };
    }

    /**
     * Types used by more than one column are shared here; types used by a single column are built
     * inline in createObjs.
     */
    private static final SnmpType unsigned32Type = SnmpType.Unsigned32;
    private static final SnmpType enabledDisabledType = new ENUMERATED(1, "enabled", 2, "disabled");
    private static final SnmpType counter32Type = SnmpType.Counter32;
    private static final SnmpType macAddressType = new OCTET_STRING(6, 6);
    /**
     * One range, 0 through 65535, shared by the port-number columns and the constraint set columns
     * and default.
     */
    private static final SnmpType range0To65535Type = new INTEGER(new Range[] { new Range(0,65535)});
    private static final SnmpType timeTicksType = SnmpType.TimeTicks;
    private static final SnmpType octetStringType = SnmpType.OCTET_STRING;
    private static final SnmpType staticStatusType = new ENUMERATED(1, "other", 2, "invalid", 3, "permanent", 4, "deleteOnReset", 5, "deleteOnTimeout");
    /**
     * The six names follow the standard RowStatus numbering, active(1) through destroy(6),
     * counting up from the starting value 1.
     */
    private static final SnmpType rowStatusType = new ENUMERATED(1, new String[] {"active", "notInService", "notReady", "createAndGo", "createAndWait", "destroy"});
    private static final SnmpType counter64Type = SnmpType.Counter64;
    private static final SnmpType constraintTypeType = new ENUMERATED(1, "independent", 2, "shared");

    private static final SnmpType endType = null;

    /**
     * Each call passes a name, the parent's position, the sub-identifier under that parent and a
     * byte code; tObj also passes the column's SnmpType. oObj serves both groups and tables, iObj
     * serves entries listed in _objIdxs, and aObj serves the single entry in _objAugs.
     */
    protected void createObjs()
    {
        // Position 0. Its parent -1 is the first external name, dot1dBridge, and 7 is its
        // sub-identifier under it.
        oObj("qBridgeMIB",                              -1, 7, (byte) 1);

        oObj("qBridgeMIBObjects",                       0, 1, (byte) 1);
        // Positions 2 to 5 are the four groups; later calls pass these numbers as parents, e.g.
        // the dot1qBase scalars below pass 2.
        oObj("dot1qBase",                               1, 1, (byte) 1);
        oObj("dot1qTp",                                 1, 2, (byte) 1);
        oObj("dot1qStatic",                             1, 3, (byte) 1);
        oObj("dot1qVlan",                               1, 4, (byte) 1);

        // dot1qBase
        tObj("dot1qVlanVersionNumber",                  2, 1, (byte) 2, new ENUMERATED(1, "version1"));
        // Allowed values run from 1 through 4094 inclusive.
        tObj("dot1qMaxVlanId",                          2, 2, (byte) 2, new INTEGER(new Range[] { new Range(1,4094)}));
        tObj("dot1qMaxSupportedVlans",                  2, 3, (byte) 2, unsigned32Type);
        tObj("dot1qNumVlans",                           2, 4, (byte) 2, unsigned32Type);
        tObj("dot1qGvrpStatus",                         2, 5, (byte) 3, enabledDisabledType);

        // dot1qTp
        oObj("dot1qFdbTable",                           3, 1, (byte) 1);
        iObj("dot1qFdbEntry",                           11, 1, (byte) 1);
        // dot1qFdbId sits at position 13 and is the index of the entry at 12. It is also the first
        // index of dot1qTpFdbEntry and dot1qStaticUnicastEntry, so those rows in _objIdxs depend
        // on it staying at 13. Like every index column here, it uses byte 1.
        tObj("dot1qFdbId",                              12, 1, (byte) 1, unsigned32Type);
        tObj("dot1qFdbDynamicCount",                    12, 2, (byte) 2, counter32Type);
        oObj("dot1qTpFdbTable",                         3, 2, (byte) 1);
        iObj("dot1qTpFdbEntry",                         15, 1, (byte) 1);
        tObj("dot1qTpFdbAddress",                       16, 1, (byte) 1, macAddressType);
        tObj("dot1qTpFdbPort",                          16, 2, (byte) 2, range0To65535Type);
        tObj("dot1qTpFdbStatus",                        16, 3, (byte) 2, new ENUMERATED(1, "other", 2, "invalid", 3, "learned", 4, "self", 5, "mgmt"));
        oObj("dot1qTpGroupTable",                       3, 3, (byte) 1);
        iObj("dot1qTpGroupEntry",                       20, 1, (byte) 1);
        oObj("dot1qVlanCurrentTable",                   5, 2, (byte) 1);
        iObj("dot1qVlanCurrentEntry",                   22, 1, (byte) 1);
        // dot1qVlanTimeMark (24) and dot1qVlanIndex (25) are created before the group table's
        // columns. Position 25 is reused as an index by seven other entries in _objIdxs.
        tObj("dot1qVlanTimeMark",                       23, 1, (byte) 1, timeTicksType);
        tObj("dot1qVlanIndex",                          23, 2, (byte) 1, unsigned32Type);
        // These columns of dot1qTpGroupEntry (position 21) come after the current-VLAN index
        // columns, which puts dot1qTpGroupAddress at 26 to match the row { 21, 25, 26 }. Each
        // column is tied to its entry by the parent argument, not by its place in the list.
        tObj("dot1qTpGroupAddress",                     21, 1, (byte) 1, macAddressType);
        tObj("dot1qTpGroupEgressPorts",                 21, 2, (byte) 2, octetStringType);
        tObj("dot1qTpGroupLearnt",                      21, 3, (byte) 2, octetStringType);

        oObj("dot1qForwardAllTable",                    3, 4, (byte) 1);
        iObj("dot1qForwardAllEntry",                    29, 1, (byte) 1);
        tObj("dot1qForwardAllPorts",                    30, 1, (byte) 2, octetStringType);
        tObj("dot1qForwardAllStaticPorts",              30, 2, (byte) 3, octetStringType);
        tObj("dot1qForwardAllForbiddenPorts",           30, 3, (byte) 3, octetStringType);
        oObj("dot1qForwardUnregisteredTable",           3, 5, (byte) 1);
        iObj("dot1qForwardUnregisteredEntry",           34, 1, (byte) 1);
        tObj("dot1qForwardUnregisteredPorts",           35, 1, (byte) 2, octetStringType);
        tObj("dot1qForwardUnregisteredStaticPorts",     35, 2, (byte) 3, octetStringType);
        tObj("dot1qForwardUnregisteredForbiddenPorts",  35, 3, (byte) 3, octetStringType);

        // dot1qStatic
        oObj("dot1qStaticUnicastTable",                 4, 1, (byte) 1);
        iObj("dot1qStaticUnicastEntry",                 39, 1, (byte) 1);
        tObj("dot1qStaticUnicastAddress",               40, 1, (byte) 1, macAddressType);
        tObj("dot1qStaticUnicastReceivePort",           40, 2, (byte) 1, range0To65535Type);
        tObj("dot1qStaticUnicastAllowedToGoTo",         40, 3, (byte) 3, octetStringType);
        tObj("dot1qStaticUnicastStatus",                40, 4, (byte) 3, staticStatusType);
        oObj("dot1qStaticMulticastTable",               4, 2, (byte) 1);
        iObj("dot1qStaticMulticastEntry",               45, 1, (byte) 1);
        tObj("dot1qStaticMulticastAddress",             46, 1, (byte) 1, macAddressType);
        tObj("dot1qStaticMulticastReceivePort",         46, 2, (byte) 1, range0To65535Type);
        tObj("dot1qStaticMulticastStaticEgressPorts",   46, 3, (byte) 3, octetStringType);
        tObj("dot1qStaticMulticastForbiddenEgressPorts",46, 4, (byte) 3, octetStringType);
        tObj("dot1qStaticMulticastStatus",              46, 5, (byte) 3, staticStatusType);

        // dot1qVlan
        tObj("dot1qVlanNumDeletes",                     5, 1, (byte) 2, counter32Type);
        // Columns under position 23 resume at sub-identifiers 3 to 7, after 1 and 2 were created
        // earlier. Columns of one parent therefore do not have to be registered next to each
        // other.
        tObj("dot1qVlanFdbId",                          23, 3, (byte) 2, unsigned32Type);
        tObj("dot1qVlanCurrentEgressPorts",             23, 4, (byte) 2, octetStringType);
        tObj("dot1qVlanCurrentUntaggedPorts",           23, 5, (byte) 2, octetStringType);
        tObj("dot1qVlanStatus",                         23, 6, (byte) 2, new ENUMERATED(1, "other", 2, "permanent", 3, "dynamicGvrp"));
        tObj("dot1qVlanCreationTime",                   23, 7, (byte) 2, timeTicksType);
        oObj("dot1qVlanStaticTable",                    5, 3, (byte) 1);
        iObj("dot1qVlanStaticEntry",                    58, 1, (byte) 1);
        // Every column of dot1qVlanStaticEntry uses byte 6, as do the non-index columns of the
        // learning-constraints entry.
        tObj("dot1qVlanStaticName",                     59, 1, (byte) 6, new OCTET_STRING(32));
        tObj("dot1qVlanStaticEgressPorts",              59, 2, (byte) 6, octetStringType);
        tObj("dot1qVlanForbiddenEgressPorts",           59, 3, (byte) 6, octetStringType);
        tObj("dot1qVlanStaticUntaggedPorts",            59, 4, (byte) 6, octetStringType);
        tObj("dot1qVlanStaticRowStatus",                59, 5, (byte) 6, rowStatusType);
        // Two ranges: new Range(0) allows the single value 0, and the second range runs from 4096
        // up to Integer.MAX_VALUE.
        tObj("dot1qNextFreeLocalVlanIndex",             5, 4, (byte) 2, new INTEGER(new Range[] { new Range(0), new Range(4096,Integer.MAX_VALUE)}));

        // dot1qPortVlan
        oObj("dot1qPortVlanTable",                      5, 5, (byte) 1);
        // Position 67 is the only aObj, matching the _objAugs pair { 67, -2 }. Its six columns
        // name 67 as their parent like any other entry.
        aObj("dot1qPortVlanEntry",                      66, 1, (byte) 1);
        tObj("dot1qPvid",                               67, 1, (byte) 3, unsigned32Type);
        tObj("dot1qPortAcceptableFrameTypes",           67, 2, (byte) 3, new ENUMERATED(1, "admitAll", 2, "admitOnlyVlanTagged"));
        tObj("dot1qPortIngressFiltering",               67, 3, (byte) 3, new ENUMERATED(1, "true", 2, "false"));
        tObj("dot1qPortGvrpStatus",                     67, 4, (byte) 3, enabledDisabledType);
        tObj("dot1qPortGvrpFailedRegistrations",        67, 5, (byte) 2, counter32Type);
        tObj("dot1qPortGvrpLastPduOrigin",              67, 6, (byte) 2, macAddressType);

        oObj("dot1qPortVlanStatisticsTable",            5, 6, (byte) 1);
        iObj("dot1qPortVlanStatisticsEntry",            74, 1, (byte) 1);
        // Entry 75 is keyed by the external dot1dBasePort and local dot1qVlanIndex, per the row {
        // 75, -3, 25 }.
        tObj("dot1qTpVlanPortInFrames",                 75, 1, (byte) 2, counter32Type);
        tObj("dot1qTpVlanPortOutFrames",                75, 2, (byte) 2, counter32Type);
        tObj("dot1qTpVlanPortInDiscards",               75, 3, (byte) 2, counter32Type);
        tObj("dot1qTpVlanPortInOverflowFrames",         75, 4, (byte) 2, counter32Type);
        tObj("dot1qTpVlanPortOutOverflowFrames",        75, 5, (byte) 2, counter32Type);
        tObj("dot1qTpVlanPortInOverflowDiscards",       75, 6, (byte) 2, counter32Type);
        oObj("dot1qPortVlanHCStatisticsTable",          5, 7, (byte) 1);
        iObj("dot1qPortVlanHCStatisticsEntry",          82, 1, (byte) 1);
        // The same per-port VLAN frame and discard counts as entry 75, using Counter64 under entry
        // 83, which has the same index pair.
        tObj("dot1qTpVlanPortHCInFrames",               83, 1, (byte) 2, counter64Type);
        tObj("dot1qTpVlanPortHCOutFrames",              83, 2, (byte) 2, counter64Type);
        tObj("dot1qTpVlanPortHCInDiscards",             83, 3, (byte) 2, counter64Type);

        oObj("dot1qLearningConstraintsTable",           5, 8, (byte) 1);
        iObj("dot1qLearningConstraintsEntry",           87, 1, (byte) 1);
        // dot1qConstraintVlan (89) and dot1qConstraintSet (90) form the index of entry 88 and so
        // use byte 1.
        tObj("dot1qConstraintVlan",                     88, 1, (byte) 1, unsigned32Type);
        tObj("dot1qConstraintSet",                      88, 2, (byte) 1, range0To65535Type);
        tObj("dot1qConstraintType",                     88, 3, (byte) 6, constraintTypeType);
        tObj("dot1qConstraintStatus",                   88, 4, (byte) 6, rowStatusType);

        // These two scalars hang directly under dot1qVlan (position 5) as sub-identifiers 9 and
        // 10, after the constraint table at 8.
        tObj("dot1qConstraintSetDefault",               5, 9, (byte) 3, range0To65535Type);
        tObj("dot1qConstraintTypeDefault",              5, 10, (byte) 3, constraintTypeType);

        // Becomes position 95, which the two following calls name as their parent.
        oObj("qBridgeConformance",                      0, 2, (byte) 1);
        oObj("qBridgeGroups",                           95, 1, (byte) 1);
        oObj("qBridgeCompliances",                      95, 2, (byte) 1);

    }
}
