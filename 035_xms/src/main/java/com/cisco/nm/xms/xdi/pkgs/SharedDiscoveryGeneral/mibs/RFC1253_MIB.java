/*
 * Describes an OSPF object tree as a Mib subclass: shared SNMP value types are built first, then
 * one static object per node (group, tables, row entries and typed columns) is created with its
 * name. createObjs then links each node into the tree through defineObj calls, giving each one a
 * parent position and a subidentifier. Positions are the zero-based order of those defineObj
 * calls. The constructor's object count, its index table, every parent argument and the call order
 * therefore depend on one another and must change together. The constructor itself records only
 * metadata: the MIB name, its source file, the one MIB it uses and the one external name it refers
 * to.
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

public class RFC1253_MIB extends Mib {
    /**
     * Fills only descriptive metadata; no node is linked here, since every parent and
     * subidentifier is supplied later by createObjs.
     */
    public RFC1253_MIB() {
        _name = "RFC1253-MIB";
        _sourcename = "../RFC1253-MIB.my";
        // RFC1213-MIB is the only MIB listed as used, and mib-2 is the only outside name; the root
        // ospf node, defined in createObjs with parent -1, is the single node whose parent is not
        // one of this class's own objects.
        _usedMibs = new String[]{"RFC1213-MIB"};
        _extObjRefs = new String[]{"mib-2"};
        // Must equal the number of defineObj calls in createObjs: they run from position 0 (ospf)
        // to position 106 (ospfVirtNbrLSRetransQLen), which makes 107.
        _numberOfObjs = 107;
        // Each row starts with the position of an IndexEntryOBJECT and continues with positions of
        // columns defined under that entry, counting defineObj calls from 0. For example {23, 24,
        // 25} is ospfStubAreaEntry (call 23), ospfStubAreaID (24) and ospfStubTOS (25), and {29,
        // 30, 31, 32, 33} pairs ospfLsdbEntry with its first four columns. Adding, removing or
        // moving any defineObj call shifts every later position, so these rows must be renumbered
        // with it.
        _objIdxs = new short[][]{{13, 14}, {23, 24, 25}, {29, 30, 31, 32, 33}, {39, 40, 41}, {45, 46, 47}, {51, 52, 53}, {69, 70, 71, 72}, {76, 77, 78}, {88, 89, 90}, {99, 100, 101}};
    }

    /**
     * The value types below are shared by many columns; they must stay above the object fields
     * that use them, because Java rejects a forward reference by simple name inside a static field
     * initializer.
     */
    private static final SnmpType ipAddressType = SnmpType.IpAddress;

    /**
     * Two labels with explicit codes 1 and 2, shared by ospfAdminStat and ospfIfAdminStat.
     */
    private static final SnmpType enabledDisabledType = new ENUMERATED(
            1, "enabled",
            2, "disabled"
    );

    /**
     * Codes 1 and 2 again, shared by four columns: ospfAreaBdrRtrStatus, ospfASBdrRtrStatus,
     * ospfTOSSupport and ospfImportASExtern.
     */
    private static final SnmpType trueFalseType = new ENUMERATED(
            1, "true",
            2, "false"
    );

    private static final SnmpType gaugeType = SnmpType.Gauge;

    private static final SnmpType integerType = SnmpType.INTEGER;

    private static final SnmpType counterType = SnmpType.Counter;

    /**
     * Range 0 to 31 as written, shared by ospfStubTOS, ospfHostTOS and ospfIfMetricTOS, so
     * narrowing it affects all three.
     */
    private static final SnmpType tosRangeType = new INTEGER(
            new Range[]{new Range(0, 31)}
    );

    /**
     * Codes 1 and 2, shared by six status columns: ospfStubStatus, ospfAreaRangeStatus,
     * ospfHostStatus, ospfIfMetricStatus, ospfVirtIfStatus and ospfNBMANbrStatus.
     */
    private static final SnmpType validityType = new ENUMERATED(
            1, "valid",
            2, "invalid"
    );

    private static final SnmpType octetStringType = SnmpType.OCTET_STRING;

    /**
     * Shared by ospfHostMetric, ospfIfHelloInterval, ospfIfMetricMetric and
     * ospfVirtIfHelloInterval.
     */
    private static final SnmpType range1To65535Type = new INTEGER(
            new Range[]{new Range(1, 65535)}
    );

    /**
     * The only shared range that starts at 0 rather than 1; used by ospfIfRtrPriority and
     * ospfNbrPriority.
     */
    private static final SnmpType range0To255Type = new INTEGER(
            new Range[]{new Range(0, 255)}
    );

    /**
     * Shared by the transit-delay and retransmit-interval columns of both ospfIfEntry and
     * ospfVirtIfEntry.
     */
    private static final SnmpType range1To3600Type = new INTEGER(
            new Range[]{new Range(1, 3600)}
    );

    /**
     * The bounds are long literals because 4294967295 (2^32 - 1) exceeds Integer.MAX_VALUE,
     * 2147483647, so an int literal there would not compile; every other range here fits in int.
     * Used by ospfIfRtrDeadInterval, ospfIfPollInterval and ospfVirtIfRtrDeadInterval.
     */
    private static final SnmpType range1To4294967295Type = new INTEGER(
            new Range[]{new Range(1L, 4294967295L)}
    );

    /**
     * Array form: a first value of 1 followed by eight labels in order, rather than explicit code
     * and label pairs. ospfNbrState and ospfVirtNbrState share this one instance, so editing the
     * list changes both.
     */
    private static final SnmpType nbrStateType = new ENUMERATED(
            1, new String[]{
            "down",
            "attempt",
            "init",
            "twoWay",
            "exchangeStart",
            "exchange",
            "loading",
            "full"
    }
    );

    private static final SnmpType endMarkerType = null;

    /**
     * Each node gets its name and a byte argument (1 for the group, table and entry nodes, 2 or 3
     * for typed columns); none of these fields knows its tree position, which only the matching
     * defineObj call in createObjs supplies.
     */
    public static final OBJECT ospf = createOBJECT("ospf", (byte) 1);
    public static final OBJECT ospfGeneralGroup = createOBJECT("ospfGeneralGroup", (byte) 1);
    public static final TypeOBJECT ospfRouterId = createTypeOBJECT("ospfRouterId", (byte) 3, ipAddressType);
    public static final TypeOBJECT ospfAdminStat = createTypeOBJECT("ospfAdminStat", (byte) 3, enabledDisabledType);
    /**
     * Built inline with a single label under explicit code 2, and no other column uses this type.
     */
    public static final TypeOBJECT ospfVersionNumber = createTypeOBJECT("ospfVersionNumber", (byte) 2, new ENUMERATED(
            2, "version2"
    ));
    public static final TypeOBJECT ospfAreaBdrRtrStatus = createTypeOBJECT("ospfAreaBdrRtrStatus", (byte) 2, trueFalseType);
    public static final TypeOBJECT ospfASBdrRtrStatus = createTypeOBJECT("ospfASBdrRtrStatus", (byte) 3, trueFalseType);
    public static final TypeOBJECT ospfExternLSACount = createTypeOBJECT("ospfExternLSACount", (byte) 2, gaugeType);
    public static final TypeOBJECT ospfExternLSACksumSum = createTypeOBJECT("ospfExternLSACksumSum", (byte) 2, integerType);
    public static final TypeOBJECT ospfTOSSupport = createTypeOBJECT("ospfTOSSupport", (byte) 3, trueFalseType);
    public static final TypeOBJECT ospfOriginateNewLSAs = createTypeOBJECT("ospfOriginateNewLSAs", (byte) 2, counterType);
    public static final TypeOBJECT ospfRxNewLSAs = createTypeOBJECT("ospfRxNewLSAs", (byte) 2, counterType);
    /**
     * Each table follows the same pattern: an OBJECT for the table, an IndexEntryOBJECT for its
     * row, then the TypeOBJECT columns of that row, repeated for all ten tables down to
     * ospfVirtNbrTable.
     */
    public static final OBJECT ospfAreaTable = createOBJECT("ospfAreaTable", (byte) 1);
    public static final IndexEntryOBJECT ospfAreaEntry = createIndexEntryOBJECT("ospfAreaEntry", (byte) 1);
    public static final TypeOBJECT ospfAreaId = createTypeOBJECT("ospfAreaId", (byte) 3, ipAddressType);
    public static final TypeOBJECT ospfAuthType = createTypeOBJECT("ospfAuthType", (byte) 3, integerType);
    public static final TypeOBJECT ospfImportASExtern = createTypeOBJECT("ospfImportASExtern", (byte) 3, trueFalseType);
    public static final TypeOBJECT ospfSpfRuns = createTypeOBJECT("ospfSpfRuns", (byte) 2, counterType);
    public static final TypeOBJECT ospfAreaBdrRtrCount = createTypeOBJECT("ospfAreaBdrRtrCount", (byte) 2, gaugeType);
    public static final TypeOBJECT ospfASBdrRtrCount = createTypeOBJECT("ospfASBdrRtrCount", (byte) 2, gaugeType);
    public static final TypeOBJECT ospfAreaLSACount = createTypeOBJECT("ospfAreaLSACount", (byte) 2, gaugeType);
    public static final TypeOBJECT ospfAreaLSACksumSum = createTypeOBJECT("ospfAreaLSACksumSum", (byte) 2, integerType);
    public static final OBJECT ospfStubAreaTable = createOBJECT("ospfStubAreaTable", (byte) 1);
    public static final IndexEntryOBJECT ospfStubAreaEntry = createIndexEntryOBJECT("ospfStubAreaEntry", (byte) 1);
    public static final TypeOBJECT ospfStubAreaID = createTypeOBJECT("ospfStubAreaID", (byte) 3, ipAddressType);
    public static final TypeOBJECT ospfStubTOS = createTypeOBJECT("ospfStubTOS", (byte) 3, tosRangeType);
    /**
     * Inline range 1 to 16777215, used by this column alone; unlike range1To4294967295Type, both
     * bounds fit in int literals.
     */
    public static final TypeOBJECT ospfStubMetric = createTypeOBJECT("ospfStubMetric", (byte) 3, new INTEGER(
            new Range[]{new Range(1, 16777215)}
    ));
    public static final TypeOBJECT ospfStubStatus = createTypeOBJECT("ospfStubStatus", (byte) 3, validityType);
    public static final OBJECT ospfLsdbTable = createOBJECT("ospfLsdbTable", (byte) 1);
    public static final IndexEntryOBJECT ospfLsdbEntry = createIndexEntryOBJECT("ospfLsdbEntry", (byte) 1);
    public static final TypeOBJECT ospfLsdbAreaId = createTypeOBJECT("ospfLsdbAreaId", (byte) 2, ipAddressType);
    /**
     * Five labels with explicit consecutive codes 1 through 5.
     */
    public static final TypeOBJECT ospfLsdbType = createTypeOBJECT("ospfLsdbType", (byte) 2, new ENUMERATED(
            1, "routerLink",
            2, "networkLink",
            3, "summaryLink",
            4, "asSummaryLink",
            5, "asExternalLink"
    ));
    public static final TypeOBJECT ospfLsdbLSID = createTypeOBJECT("ospfLsdbLSID", (byte) 2, ipAddressType);
    public static final TypeOBJECT ospfLsdbRouterId = createTypeOBJECT("ospfLsdbRouterId", (byte) 2, ipAddressType);
    public static final TypeOBJECT ospfLsdbSequence = createTypeOBJECT("ospfLsdbSequence", (byte) 2, integerType);
    public static final TypeOBJECT ospfLsdbAge = createTypeOBJECT("ospfLsdbAge", (byte) 2, integerType);
    public static final TypeOBJECT ospfLsdbChecksum = createTypeOBJECT("ospfLsdbChecksum", (byte) 2, integerType);
    public static final TypeOBJECT ospfLsdbAdvertisement = createTypeOBJECT("ospfLsdbAdvertisement", (byte) 2, octetStringType);
    public static final OBJECT ospfAreaRangeTable = createOBJECT("ospfAreaRangeTable", (byte) 1);
    public static final IndexEntryOBJECT ospfAreaRangeEntry = createIndexEntryOBJECT("ospfAreaRangeEntry", (byte) 1);
    public static final TypeOBJECT ospfAreaRangeAreaID = createTypeOBJECT("ospfAreaRangeAreaID", (byte) 3, ipAddressType);
    public static final TypeOBJECT ospfAreaRangeNet = createTypeOBJECT("ospfAreaRangeNet", (byte) 3, ipAddressType);
    public static final TypeOBJECT ospfAreaRangeMask = createTypeOBJECT("ospfAreaRangeMask", (byte) 3, ipAddressType);
    public static final TypeOBJECT ospfAreaRangeStatus = createTypeOBJECT("ospfAreaRangeStatus", (byte) 3, validityType);
    public static final OBJECT ospfHostTable = createOBJECT("ospfHostTable", (byte) 1);
    public static final IndexEntryOBJECT ospfHostEntry = createIndexEntryOBJECT("ospfHostEntry", (byte) 1);
    public static final TypeOBJECT ospfHostIpAddress = createTypeOBJECT("ospfHostIpAddress", (byte) 3, ipAddressType);
    public static final TypeOBJECT ospfHostTOS = createTypeOBJECT("ospfHostTOS", (byte) 3, tosRangeType);
    public static final TypeOBJECT ospfHostMetric = createTypeOBJECT("ospfHostMetric", (byte) 3, range1To65535Type);
    public static final TypeOBJECT ospfHostStatus = createTypeOBJECT("ospfHostStatus", (byte) 3, validityType);
    public static final OBJECT ospfIfTable = createOBJECT("ospfIfTable", (byte) 1);
    public static final IndexEntryOBJECT ospfIfEntry = createIndexEntryOBJECT("ospfIfEntry", (byte) 1);
    public static final TypeOBJECT ospfIfIpAddress = createTypeOBJECT("ospfIfIpAddress", (byte) 3, ipAddressType);
    public static final TypeOBJECT ospfAddressLessIf = createTypeOBJECT("ospfAddressLessIf", (byte) 3, integerType);
    public static final TypeOBJECT ospfIfAreaId = createTypeOBJECT("ospfIfAreaId", (byte) 3, ipAddressType);
    public static final TypeOBJECT ospfIfType = createTypeOBJECT("ospfIfType", (byte) 3, new ENUMERATED(
            1, "broadcast",
            2, "nbma",
            3, "pointToPoint"
    ));
    public static final TypeOBJECT ospfIfAdminStat = createTypeOBJECT("ospfIfAdminStat", (byte) 3, enabledDisabledType);
    public static final TypeOBJECT ospfIfRtrPriority = createTypeOBJECT("ospfIfRtrPriority", (byte) 3, range0To255Type);
    public static final TypeOBJECT ospfIfTransitDelay = createTypeOBJECT("ospfIfTransitDelay", (byte) 3, range1To3600Type);
    public static final TypeOBJECT ospfIfRetransInterval = createTypeOBJECT("ospfIfRetransInterval", (byte) 3, range1To3600Type);
    public static final TypeOBJECT ospfIfHelloInterval = createTypeOBJECT("ospfIfHelloInterval", (byte) 3, range1To65535Type);
    public static final TypeOBJECT ospfIfRtrDeadInterval = createTypeOBJECT("ospfIfRtrDeadInterval", (byte) 3, range1To4294967295Type);
    public static final TypeOBJECT ospfIfPollInterval = createTypeOBJECT("ospfIfPollInterval", (byte) 3, range1To4294967295Type);
    /**
     * Array form again: first value 1 followed by seven labels in order, used only by this column.
     */
    public static final TypeOBJECT ospfIfState = createTypeOBJECT("ospfIfState", (byte) 2, new ENUMERATED(
            1, new String[]{
            "down",
            "loopback",
            "waiting",
            "pointToPoint",
            "designatedRouter",
            "backupDesignatedRouter",
            "otherDesignatedRouter"
    }
    ));
    public static final TypeOBJECT ospfIfDesignatedRouter = createTypeOBJECT("ospfIfDesignatedRouter", (byte) 2, ipAddressType);
    public static final TypeOBJECT ospfIfBackupDesignatedRouter = createTypeOBJECT("ospfIfBackupDesignatedRouter", (byte) 2, ipAddressType);
    public static final TypeOBJECT ospfIfEvents = createTypeOBJECT("ospfIfEvents", (byte) 2, counterType);
    public static final TypeOBJECT ospfIfAuthKey = createTypeOBJECT("ospfIfAuthKey", (byte) 3, octetStringType);
    public static final OBJECT ospfIfMetricTable = createOBJECT("ospfIfMetricTable", (byte) 1);
    public static final IndexEntryOBJECT ospfIfMetricEntry = createIndexEntryOBJECT("ospfIfMetricEntry", (byte) 1);
    public static final TypeOBJECT ospfIfMetricIpAddress = createTypeOBJECT("ospfIfMetricIpAddress", (byte) 3, ipAddressType);
    public static final TypeOBJECT ospfIfMetricAddressLessIf = createTypeOBJECT("ospfIfMetricAddressLessIf", (byte) 3, integerType);
    public static final TypeOBJECT ospfIfMetricTOS = createTypeOBJECT("ospfIfMetricTOS", (byte) 3, tosRangeType);
    public static final TypeOBJECT ospfIfMetricMetric = createTypeOBJECT("ospfIfMetricMetric", (byte) 3, range1To65535Type);
    public static final TypeOBJECT ospfIfMetricStatus = createTypeOBJECT("ospfIfMetricStatus", (byte) 3, validityType);
    public static final OBJECT ospfVirtIfTable = createOBJECT("ospfVirtIfTable", (byte) 1);
    public static final IndexEntryOBJECT ospfVirtIfEntry = createIndexEntryOBJECT("ospfVirtIfEntry", (byte) 1);
    public static final TypeOBJECT ospfVirtIfAreaID = createTypeOBJECT("ospfVirtIfAreaID", (byte) 3, ipAddressType);
    public static final TypeOBJECT ospfVirtIfNeighbor = createTypeOBJECT("ospfVirtIfNeighbor", (byte) 3, ipAddressType);
    public static final TypeOBJECT ospfVirtIfTransitDelay = createTypeOBJECT("ospfVirtIfTransitDelay", (byte) 3, range1To3600Type);
    public static final TypeOBJECT ospfVirtIfRetransInterval = createTypeOBJECT("ospfVirtIfRetransInterval", (byte) 3, range1To3600Type);
    public static final TypeOBJECT ospfVirtIfHelloInterval = createTypeOBJECT("ospfVirtIfHelloInterval", (byte) 3, range1To65535Type);
    public static final TypeOBJECT ospfVirtIfRtrDeadInterval = createTypeOBJECT("ospfVirtIfRtrDeadInterval", (byte) 3, range1To4294967295Type);
    /**
     * Lists explicit codes 1 and 4 only, so codes 2 and 3 have no label in this type.
     */
    public static final TypeOBJECT ospfVirtIfState = createTypeOBJECT("ospfVirtIfState", (byte) 2, new ENUMERATED(
            1, "down",
            4, "pointToPoint"
    ));
    public static final TypeOBJECT ospfVirtIfEvents = createTypeOBJECT("ospfVirtIfEvents", (byte) 2, counterType);
    public static final TypeOBJECT ospfVirtIfAuthKey = createTypeOBJECT("ospfVirtIfAuthKey", (byte) 3, octetStringType);
    public static final TypeOBJECT ospfVirtIfStatus = createTypeOBJECT("ospfVirtIfStatus", (byte) 3, validityType);
    public static final OBJECT ospfNbrTable = createOBJECT("ospfNbrTable", (byte) 1);
    public static final IndexEntryOBJECT ospfNbrEntry = createIndexEntryOBJECT("ospfNbrEntry", (byte) 1);
    public static final TypeOBJECT ospfNbrIpAddr = createTypeOBJECT("ospfNbrIpAddr", (byte) 3, ipAddressType);
    public static final TypeOBJECT ospfNbrAddressLessIndex = createTypeOBJECT("ospfNbrAddressLessIndex", (byte) 3, integerType);
    public static final TypeOBJECT ospfNbrRtrId = createTypeOBJECT("ospfNbrRtrId", (byte) 2, ipAddressType);
    public static final TypeOBJECT ospfNbrOptions = createTypeOBJECT("ospfNbrOptions", (byte) 2, integerType);
    public static final TypeOBJECT ospfNbrPriority = createTypeOBJECT("ospfNbrPriority", (byte) 3, range0To255Type);
    public static final TypeOBJECT ospfNbrState = createTypeOBJECT("ospfNbrState", (byte) 2, nbrStateType);
    public static final TypeOBJECT ospfNbrEvents = createTypeOBJECT("ospfNbrEvents", (byte) 2, counterType);
    public static final TypeOBJECT ospfNbrLSRetransQLen = createTypeOBJECT("ospfNbrLSRetransQLen", (byte) 2, gaugeType);
    public static final TypeOBJECT ospfNBMANbrStatus = createTypeOBJECT("ospfNBMANbrStatus", (byte) 3, validityType);
    public static final OBJECT ospfVirtNbrTable = createOBJECT("ospfVirtNbrTable", (byte) 1);
    public static final IndexEntryOBJECT ospfVirtNbrEntry = createIndexEntryOBJECT("ospfVirtNbrEntry", (byte) 1);
    public static final TypeOBJECT ospfVirtNbrArea = createTypeOBJECT("ospfVirtNbrArea", (byte) 2, ipAddressType);
    public static final TypeOBJECT ospfVirtNbrRtrId = createTypeOBJECT("ospfVirtNbrRtrId", (byte) 2, ipAddressType);
    public static final TypeOBJECT ospfVirtNbrIpAddr = createTypeOBJECT("ospfVirtNbrIpAddr", (byte) 2, ipAddressType);
    public static final TypeOBJECT ospfVirtNbrOptions = createTypeOBJECT("ospfVirtNbrOptions", (byte) 2, integerType);
    public static final TypeOBJECT ospfVirtNbrState = createTypeOBJECT("ospfVirtNbrState", (byte) 2, nbrStateType);
    public static final TypeOBJECT ospfVirtNbrEvents = createTypeOBJECT("ospfVirtNbrEvents", (byte) 2, counterType);
    public static final TypeOBJECT ospfVirtNbrLSRetransQLen = createTypeOBJECT("ospfVirtNbrLSRetransQLen", (byte) 2, gaugeType);

    /**
     * Links each node by defineObj(node, parentPosition, subidentifier), where parentPosition is
     * the zero-based order of an earlier defineObj call and -1 marks the root. Each parent is
     * therefore defined before its children. Moving a call means renumbering every later parent
     * argument as well as the constructor's _objIdxs rows. Within one parent the subidentifiers
     * run 1, 2, 3 and so on in listing order.
     */
    protected void createObjs() {
        // Position 0, subidentifier 14, parent -1; the general group and all ten tables name
        // position 0 as their parent.
        defineObj(ospf, -1, 14);
        // Position 1; the ten scalar columns at positions 2 to 11 each name 1 as their parent.
        defineObj(ospfGeneralGroup, 0, 1);
        defineObj(ospfRouterId, 1, 1);
        defineObj(ospfAdminStat, 1, 2);
        defineObj(ospfVersionNumber, 1, 3);
        defineObj(ospfAreaBdrRtrStatus, 1, 4);
        defineObj(ospfASBdrRtrStatus, 1, 5);
        defineObj(ospfExternLSACount, 1, 6);
        defineObj(ospfExternLSACksumSum, 1, 7);
        defineObj(ospfTOSSupport, 1, 8);
        defineObj(ospfOriginateNewLSAs, 1, 9);
        defineObj(ospfRxNewLSAs, 1, 10);
        // Position 12; ospfAreaEntry at 13 names it as parent, and the eight area columns at 14 to
        // 21 name the entry. Trace: ospfAreaId is call 14 with parent 13 and subidentifier 1,
        // matching the {13, 14} row of _objIdxs.
        defineObj(ospfAreaTable, 0, 2);
        defineObj(ospfAreaEntry, 12, 1);
        defineObj(ospfAreaId, 13, 1);
        defineObj(ospfAuthType, 13, 2);
        defineObj(ospfImportASExtern, 13, 3);
        defineObj(ospfSpfRuns, 13, 4);
        defineObj(ospfAreaBdrRtrCount, 13, 5);
        defineObj(ospfASBdrRtrCount, 13, 6);
        defineObj(ospfAreaLSACount, 13, 7);
        defineObj(ospfAreaLSACksumSum, 13, 8);
        defineObj(ospfStubAreaTable, 0, 3);
        defineObj(ospfStubAreaEntry, 22, 1);
        defineObj(ospfStubAreaID, 23, 1);
        defineObj(ospfStubTOS, 23, 2);
        defineObj(ospfStubMetric, 23, 3);
        defineObj(ospfStubStatus, 23, 4);
        // Position 28; its entry at 29 heads the longest _objIdxs row, {29, 30, 31, 32, 33}, which
        // covers ospfLsdbAreaId through ospfLsdbRouterId.
        defineObj(ospfLsdbTable, 0, 4);
        defineObj(ospfLsdbEntry, 28, 1);
        defineObj(ospfLsdbAreaId, 29, 1);
        defineObj(ospfLsdbType, 29, 2);
        defineObj(ospfLsdbLSID, 29, 3);
        defineObj(ospfLsdbRouterId, 29, 4);
        defineObj(ospfLsdbSequence, 29, 5);
        defineObj(ospfLsdbAge, 29, 6);
        defineObj(ospfLsdbChecksum, 29, 7);
        defineObj(ospfLsdbAdvertisement, 29, 8);
        defineObj(ospfAreaRangeTable, 0, 5);
        defineObj(ospfAreaRangeEntry, 38, 1);
        defineObj(ospfAreaRangeAreaID, 39, 1);
        defineObj(ospfAreaRangeNet, 39, 2);
        defineObj(ospfAreaRangeMask, 39, 3);
        defineObj(ospfAreaRangeStatus, 39, 4);
        defineObj(ospfHostTable, 0, 6);
        defineObj(ospfHostEntry, 44, 1);
        defineObj(ospfHostIpAddress, 45, 1);
        defineObj(ospfHostTOS, 45, 2);
        defineObj(ospfHostMetric, 45, 3);
        defineObj(ospfHostStatus, 45, 4);
        // Position 50; ospfIfEntry at 51 is the parent of sixteen columns at positions 52 to 67,
        // the most under any one entry.
        defineObj(ospfIfTable, 0, 7);
        defineObj(ospfIfEntry, 50, 1);
        defineObj(ospfIfIpAddress, 51, 1);
        defineObj(ospfAddressLessIf, 51, 2);
        defineObj(ospfIfAreaId, 51, 3);
        defineObj(ospfIfType, 51, 4);
        defineObj(ospfIfAdminStat, 51, 5);
        defineObj(ospfIfRtrPriority, 51, 6);
        defineObj(ospfIfTransitDelay, 51, 7);
        defineObj(ospfIfRetransInterval, 51, 8);
        defineObj(ospfIfHelloInterval, 51, 9);
        defineObj(ospfIfRtrDeadInterval, 51, 10);
        defineObj(ospfIfPollInterval, 51, 11);
        defineObj(ospfIfState, 51, 12);
        defineObj(ospfIfDesignatedRouter, 51, 13);
        defineObj(ospfIfBackupDesignatedRouter, 51, 14);
        defineObj(ospfIfEvents, 51, 15);
        defineObj(ospfIfAuthKey, 51, 16);
        // Position 68; every column names the entry at 69, and its first four columns form the
        // {69, 70, 71, 72} row.
        defineObj(ospfIfMetricTable, 0, 8);
        defineObj(ospfIfMetricEntry, 68, 1);
        defineObj(ospfIfMetricIpAddress, 69, 1);
        defineObj(ospfIfMetricAddressLessIf, 69, 2);
        defineObj(ospfIfMetricTOS, 69, 3);
        defineObj(ospfIfMetricMetric, 69, 4);
        defineObj(ospfIfMetricStatus, 69, 5);
        // Position 75; the entry at 76 holds ten columns at 77 to 86, and the first two form the
        // {76, 77, 78} row.
        defineObj(ospfVirtIfTable, 0, 9);
        defineObj(ospfVirtIfEntry, 75, 1);
        defineObj(ospfVirtIfAreaID, 76, 1);
        defineObj(ospfVirtIfNeighbor, 76, 2);
        defineObj(ospfVirtIfTransitDelay, 76, 3);
        defineObj(ospfVirtIfRetransInterval, 76, 4);
        defineObj(ospfVirtIfHelloInterval, 76, 5);
        defineObj(ospfVirtIfRtrDeadInterval, 76, 6);
        defineObj(ospfVirtIfState, 76, 7);
        defineObj(ospfVirtIfEvents, 76, 8);
        defineObj(ospfVirtIfAuthKey, 76, 9);
        defineObj(ospfVirtIfStatus, 76, 10);
        // Position 87; the entry at 88 holds nine columns at 89 to 97.
        defineObj(ospfNbrTable, 0, 10);
        defineObj(ospfNbrEntry, 87, 1);
        defineObj(ospfNbrIpAddr, 88, 1);
        defineObj(ospfNbrAddressLessIndex, 88, 2);
        defineObj(ospfNbrRtrId, 88, 3);
        defineObj(ospfNbrOptions, 88, 4);
        defineObj(ospfNbrPriority, 88, 5);
        defineObj(ospfNbrState, 88, 6);
        defineObj(ospfNbrEvents, 88, 7);
        defineObj(ospfNbrLSRetransQLen, 88, 8);
        defineObj(ospfNBMANbrStatus, 88, 9);
        // Position 98, the last table; its entry is at 99 and its seven columns at 100 to 106.
        defineObj(ospfVirtNbrTable, 0, 11);
        defineObj(ospfVirtNbrEntry, 98, 1);
        defineObj(ospfVirtNbrArea, 99, 1);
        defineObj(ospfVirtNbrRtrId, 99, 2);
        defineObj(ospfVirtNbrIpAddr, 99, 3);
        defineObj(ospfVirtNbrOptions, 99, 4);
        defineObj(ospfVirtNbrState, 99, 5);
        defineObj(ospfVirtNbrEvents, 99, 6);
        // Position 106, the final call, which is why _numberOfObjs is 107.
        defineObj(ospfVirtNbrLSRetransQLen, 99, 7);
    }
}
