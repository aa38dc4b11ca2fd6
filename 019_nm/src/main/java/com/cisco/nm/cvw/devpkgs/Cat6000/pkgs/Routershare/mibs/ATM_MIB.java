/*
 * Describes the ATM-MIB object tree to the MIB service. The constructor fills in the name, source,
 * used MIBs, external references, object count and index table, and createObjs declares every
 * object in a fixed sequence through oObj, iObj and tObj. Each call after the first names its
 * parent by its zero-based position in that sequence. As a result, the constructor's count of 109
 * and every position in _objIdxs depend on the order of those calls. Shared SnmpType constants
 * hold the value ranges and enumerations that several columns reuse.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.INTEGER;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

public class ATM_MIB extends Mib {

    /***** CONSTRUCTOR *****/

    public ATM_MIB() {

        _name = "ATM-MIB";
        _sourcename = "/users/user1/engine/mibs/v2/ATM-MIB.my";

        _usedMibs = new String[]{
            "RFC1213-MIB",
        };

        // Lists names that rows here refer to but that createObjs does not itself declare.
        _extObjRefs = new String[]{
            "mib-2",
            "ifIndex",
        };

        // Must equal the number of oObj, iObj and tObj calls in createObjs: 109 here, positions 0
        // to 108, the last being atmMIBCompliances. Adding or moving a call shifts every later
        // position.
        _numberOfObjs = 109;

        // Each inner array begins with the position of an entry row and continues with the
        // positions of that entry's index columns. For example, {55,-2,56,57} is atmVclEntry, then
        // -2, then atmVclVpi and atmVclVci. -2 only ever appears in second place.
        _objIdxs = new short[][]{{11,-2},{25,-2},{30,-2},{34,35},{45,-2,46},{55,-2,56,57},{71,72,73,74,75,76},{85,86,87,88,89,90,91,92},{100,-2,101,102}};

    }

    /**
     * vpcRange and vccRange bound the maximum and configured VPC and VCC counts; vccRange reaches
     * 65536, one above vciRange.
     */
    private static final SnmpType vpcRange = new INTEGER(new Range[]{
    new Range(0, 4096)});

    private static final SnmpType vccRange = new INTEGER(new Range[]{
    new Range(0, 65536)});

    /**
     * Shared by atmInterfaceIlmiVpi and atmTrafficQoSClass, so changing it affects both.
     */
    private static final SnmpType byteRange = new INTEGER(new Range[]{
    new Range(0, 255)});

    private static final SnmpType vciRange = new INTEGER(new Range[]{
    new Range(0, 65535)});

    private static final SnmpType counter32Type = SnmpType.Counter32;

    private static final SnmpType integer32Type = SnmpType.Integer32;

    /**
     * Labels follow the standard RowStatus order, active through destroy. This type is used by all
     * five RowStatus columns in this MIB.
     */
    private static final SnmpType rowStatusType = new ENUMERATED(
    1,
    new String[]{
        "active",
        "notInService",
        "notReady",
        "createAndGo",
        "createAndWait",
        "destroy",
    });

    /**
     * The Vpl and VP cross-connect VPI columns start at 1. The Vcl, VC cross-connect and aal5Vcc
     * VPI columns use vpiRange instead, which allows 0.
     */
    private static final SnmpType vpiRange1to4095 = new INTEGER(new Range[]{
        new Range(1, 4095)});

    private static final SnmpType adminStatusType = new ENUMERATED(1, "up", 2, "down");

    private static final SnmpType operStatusType = new ENUMERATED(1, "up", 2, "down", 3, "unknown");

    private static final SnmpType timeTicksType = SnmpType.TimeTicks;

    private static final SnmpType nonNegativeIntType = new INTEGER(new Range[] {
        new Range(0, Integer.MAX_VALUE)});

    private static final SnmpType vpiRange = new INTEGER(new Range[] {
        new Range (0, 4095)});

    /**
     * Used only for the two AAL5 CPCS SDU size columns, 1 to 65535.
     */
    private static final SnmpType positiveVciRange = new INTEGER(new Range[]{
        new Range(1, 65535)});

    /**
     * Starts at 1 and bounds the two cross-connect index columns.
     */
    private static final SnmpType indexRange = new INTEGER(new Range[] {
        new Range(1, Integer.MAX_VALUE)});

    private static final SnmpType endType = null;

    /***** createObjs() *****/

    protected void createObjs() {

        // atmMIB is position 0, with parent -1 and arc 37. atmMIBObjects is position 1 under 0,
        // atmTrafficDescriptorTypes is 2 under 1, and the seven descriptor rows after it take
        // positions 3 to 9 under 2. The byte 0x01 is used on every group, table and entry row and
        // on exactly the columns listed as index columns in _objIdxs.
        oObj("atmMIB",                          -1,  37, (byte)0x01);
        oObj("atmMIBObjects",                    0,   1, (byte)0x01);
        oObj("atmTrafficDescriptorTypes",        1,   1, (byte)0x01);
        oObj("atmNoTrafficDescriptor",           2,   1, (byte)0x01);
        oObj("atmNoClpNoScr",                    2,   2, (byte)0x01);
        oObj("atmClpNoTaggingNoScr",             2,   3, (byte)0x01);
        oObj("atmClpTaggingNoScr",               2,   4, (byte)0x01);
        oObj("atmNoClpScr",                      2,   5, (byte)0x01);
        oObj("atmClpNoTaggingScr",               2,   6, (byte)0x01);
        oObj("atmClpTaggingScr",                 2,   7, (byte)0x01);
        // This table lands at position 10, which is why its entry names parent 10 and its twelve
        // columns name parent 11.
        oObj("atmInterfaceConfTable",            1,   2, (byte)0x01);
        iObj("atmInterfaceConfEntry",           10,   1, (byte)0x01);
        // Some columns carry a display text between the name and the parent number; others, such
        // as the DS3 PLCP counters, pass none.
        tObj("atmInterfaceMaxVpcs",      "Maximum VPCs",     11,  1, (byte)0x03, vpcRange);
        tObj("atmInterfaceMaxVccs",      "Maximum VCCs",     11,  2, (byte)0x03, vccRange);
        tObj("atmInterfaceConfVpcs",     "VPCs Configured",  11,  3, (byte)0x02, vpcRange);
        tObj("atmInterfaceConfVccs",     "VCCs Configured",  11,  4, (byte)0x02, vccRange);
        // The VPI and VCI bit limits use their own ranges, 0 to 12 and 0 to 16, rather than a
        // shared constant.
        tObj("atmInterfaceMaxActiveVpiBits",
			 "Maximum VPI bits",
			 11,  5, (byte)0x03,
			 new INTEGER(new Range[]{
			     new Range(0, 12)}));
        tObj("atmInterfaceMaxActiveVciBits",
			 "Maximum VCI bits",
			 11,  6, (byte)0x03,
			 new INTEGER(new Range[]{
                         new Range(0, 16)}));
        tObj("atmInterfaceIlmiVpi",            "ILMI VPI",      11,  7, (byte)0x03, byteRange);
        tObj("atmInterfaceIlmiVci",            "ILMI VCI",      11,  8, (byte)0x03, vciRange);
        tObj("atmInterfaceAddressType",        "Address Type",  11,  9, (byte)0x02, new ENUMERATED(1, "private", 2, "nsapE164", 3, "nativeE164", 4, "other"));
        tObj("atmInterfaceAdminAddress",       "Admin Address", 11, 10, (byte)0x02, new OCTET_STRING(255));
        tObj("atmInterfaceMyNeighborIpAddress", "Switch IP Address",
			 11, 11, (byte)0x03, SnmpType.IpAddress);
        tObj("atmInterfaceMyNeighborIfName", "Switch Interface Name",
			 11, 12, (byte)0x03, SnmpType.DisplayString);
        // Covers positions 24 to 28: this table and its entry, then three columns under entry 25.
        // Its _objIdxs row {25,-2} names no local index column.
        oObj("atmInterfaceDs3PlcpTable",        1,   3, (byte)0x01);
        iObj("atmInterfaceDs3PlcpEntry",       24,   1, (byte)0x01);
        tObj("atmInterfaceDs3PlcpSEFSs",       25,   1, (byte)0x02, counter32Type);
        tObj("atmInterfaceDs3PlcpAlarmState",  25,   2, (byte)0x02, new ENUMERATED(1, "noAlarm", 2, "receivedFarEndAlarm", 3, "incomingLOF"));
        tObj("atmInterfaceDs3PlcpUASs",        25,   3, (byte)0x02, counter32Type);
        // Covers positions 29 to 32, with the same layout as the DS3 PLCP table.
        oObj("atmInterfaceTCTable",             1,   4, (byte)0x01);
        iObj("atmInterfaceTCEntry",            29,   1, (byte)0x01);
        tObj("atmInterfaceOCDEvents",          30,   1, (byte)0x02, counter32Type);
        tObj("atmInterfaceTCAlarmState",       30,   2, (byte)0x02, new ENUMERATED(1, "noAlarm", 2, "lcdFailure"));
        // Entry 34 heads nine columns at positions 35 to 43. atmTrafficDescrParamIndex at 35 is
        // its only index column, matching {34,35}.
        oObj("atmTrafficDescrParamTable",       1,   5, (byte)0x01);
        iObj("atmTrafficDescrParamEntry",      33,   1, (byte)0x01);
        tObj("atmTrafficDescrParamIndex",      34,   1, (byte)0x01, integer32Type);
        tObj("atmTrafficDescrType",            34,   2, (byte)0x06, SnmpType.OBJECT_IDENTIFIER);
        tObj("atmTrafficDescrParam1",          34,   3, (byte)0x06, integer32Type);
        tObj("atmTrafficDescrParam2",          34,   4, (byte)0x06, integer32Type);
        tObj("atmTrafficDescrParam3",          34,   5, (byte)0x06, integer32Type);
        tObj("atmTrafficDescrParam4",          34,   6, (byte)0x06, integer32Type);
        tObj("atmTrafficDescrParam5",          34,   7, (byte)0x06, integer32Type);
        tObj("atmTrafficQoSClass",             34,   8, (byte)0x06, byteRange);
        // Apart from the index, every column in this table uses 0x06, the byte also given to every
        // RowStatus column.
        tObj("atmTrafficDescrRowStatus",       34,   9, (byte)0x06, rowStatusType);
        oObj("atmVplTable",                     1,   6, (byte)0x01);
        // Entry 45 covers positions 46 to 53, and atmVplVpi at 46 is the index column listed after
        // the -2 slot. OperStatus, LastChange and CrossConnectIdentifier use 0x02; the other
        // non-index columns use 0x06.
        iObj("atmVplEntry",                    44,   1, (byte)0x01);
        tObj("atmVplVpi",                      45,   1, (byte)0x01, vpiRange1to4095);
        tObj("atmVplAdminStatus",              45,   2, (byte)0x06, adminStatusType);
        tObj("atmVplOperStatus",               45,   3, (byte)0x02, operStatusType);
        tObj("atmVplLastChange",               45,   4, (byte)0x02, timeTicksType);
        tObj("atmVplReceiveTrafficDescrIndex", 45,   5, (byte)0x06, integer32Type);
        tObj("atmVplTransmitTrafficDescrIndex",45,   6, (byte)0x06, integer32Type);
        tObj("atmVplCrossConnectIdentifier",   45,   7, (byte)0x02, nonNegativeIntType);
        tObj("atmVplRowStatus",                45,   8, (byte)0x06, rowStatusType);
        oObj("atmVclTable",                     1,   7, (byte)0x01);
        // Entry 55 covers thirteen columns at positions 56 to 68, of which atmVclVpi and atmVclVci
        // (56, 57) are its index columns.
        iObj("atmVclEntry",                    54,   1, (byte)0x01);
        tObj("atmVclVpi",                      55,   1, (byte)0x01, vpiRange);
        tObj("atmVclVci",                      55,   2, (byte)0x01, vciRange);
        tObj("atmVclAdminStatus",              55,   3, (byte)0x06, adminStatusType);
        tObj("atmVclOperStatus",               55,   4, (byte)0x02, operStatusType);
        tObj("atmVclLastChange",               55,   5, (byte)0x02, timeTicksType);
        tObj("atmVclReceiveTrafficDescrIndex", 55,   6, (byte)0x06, integer32Type);
        tObj("atmVclTransmitTrafficDescrIndex",55, 7, (byte)0x06, integer32Type);
        tObj("atmVccAalType",                  55,   8, (byte)0x06, new ENUMERATED(1, "aal1", 2, "aal34", 3, "aal5", 4, "other", 5, "unknown"));
        tObj("atmVccAal5CpcsTransmitSduSize",  55,   9, (byte)0x06, positiveVciRange);
        tObj("atmVccAal5CpcsReceiveSduSize",   55,  10, (byte)0x06, positiveVciRange);
        tObj("atmVccAal5EncapsType",           55,  11, (byte)0x06, new ENUMERATED(1, new String[] {
        "vcMultiplexRoutedProtocol",
        "vcMultiplexBridgedProtocol8023",
        "vcMultiplexBridgedProtocol8025",
        "vcMultiplexBridgedProtocol8026",
        "vcMultiplexLANemulation8023",
        "vcMultiplexLANemulation8025",
        "llcEncapsulation",
        "multiprotocolFrameRelaySscs",
        "other",
        "unknown"}));
        tObj("atmVclCrossConnectIdentifier",   55,  12, (byte)0x02, nonNegativeIntType);
        tObj("atmVclRowStatus",      "RowStatus", 55, 13, (byte)0x06, rowStatusType);
        // A scalar at position 69 directly under atmMIBObjects, so the VP cross-connect table
        // follows at 70 and its entry at 71.
        tObj("atmVpCrossConnectIndexNext",      1,   8, (byte)0x02, nonNegativeIntType);
        oObj("atmVpCrossConnectTable",          1,   9, (byte)0x01);
        iObj("atmVpCrossConnectEntry",         70,   1, (byte)0x01);
        // Positions 72 to 76 are the five index columns listed in {71,72,73,74,75,76}. Reordering
        // these calls requires updating that array.
        tObj("atmVpCrossConnectIndex",         71,   1, (byte)0x01, indexRange);
        tObj("atmVpCrossConnectLowIfIndex",    71,   2, (byte)0x01, integer32Type);
        tObj("atmVpCrossConnectLowVpi",        71,   3, (byte)0x01, vpiRange1to4095);
        tObj("atmVpCrossConnectHighIfIndex",   71,   4, (byte)0x01, integer32Type);
        tObj("atmVpCrossConnectHighVpi",       71,   5, (byte)0x01, vpiRange1to4095);
        tObj("atmVpCrossConnectAdminStatus",   71,   6, (byte)0x06, adminStatusType);
        tObj("atmVpCrossConnectL2HOperStatus", 71,   7, (byte)0x02, operStatusType);
        tObj("atmVpCrossConnectH2LOperStatus", 71,   8, (byte)0x02, operStatusType);
        tObj("atmVpCrossConnectL2HLastChange", 71,   9, (byte)0x02, timeTicksType);
        tObj("atmVpCrossConnectH2LLastChange", 71,  10, (byte)0x02, timeTicksType);
        tObj("atmVpCrossConnectRowStatus",     71,  11, (byte)0x06, rowStatusType);
        // VC connections use the same layout: scalar at 83, table at 84, entry at 85, with seven
        // index columns at 86 to 92 before the status and time columns.
        tObj("atmVcCrossConnectIndexNext",      1,  10, (byte)0x02, nonNegativeIntType);
        oObj("atmVcCrossConnectTable",          1,  11, (byte)0x01);
        iObj("atmVcCrossConnectEntry",         84,   1, (byte)0x01);
        tObj("atmVcCrossConnectIndex",         85,   1, (byte)0x01, indexRange);
        tObj("atmVcCrossConnectLowIfIndex",    85,   2, (byte)0x01, integer32Type);
        tObj("atmVcCrossConnectLowVpi",        85,   3, (byte)0x01, vpiRange);
        tObj("atmVcCrossConnectLowVci",        85,   4, (byte)0x01, vciRange);
        tObj("atmVcCrossConnectHighIfIndex",   85,   5, (byte)0x01, integer32Type);
        tObj("atmVcCrossConnectHighVpi",       85,   6, (byte)0x01, vpiRange);
        tObj("atmVcCrossConnectHighVci",       85,   7, (byte)0x01, vciRange);
        tObj("atmVcCrossConnectAdminStatus",   85,   8, (byte)0x06, adminStatusType);
        tObj("atmVcCrossConnectL2HOperStatus", 85,   9, (byte)0x02, operStatusType);
        tObj("atmVcCrossConnectH2LOperStatus", 85,  10, (byte)0x02, operStatusType);
        tObj("atmVcCrossConnectL2HLastChange", 85,  11, (byte)0x02, timeTicksType);
        tObj("atmVcCrossConnectH2LLastChange", 85,  12, (byte)0x02, timeTicksType);
        tObj("atmVcCrossConnectRowStatus",     85,  13, (byte)0x06, rowStatusType);
        // Covers positions 99 to 105. The VPI and VCI columns at 101 and 102 are the local index
        // columns of entry 100.
        oObj("aal5VccTable",         1,                     12, (byte)0x01);
        iObj("aal5VccEntry",        99,                     1,  (byte)0x01);
        tObj("aal5VccVpi",         100,                     1,  (byte)0x01, vpiRange);
        tObj("aal5VccVci",         100,                     2,  (byte)0x01, vciRange);
        tObj("aal5VccCrcErrors",   100,                     3,  (byte)0x02, counter32Type);
        tObj("aal5VccSarTimeOuts", 100,                     4,  (byte)0x02, counter32Type);
        tObj("aal5VccOverSizedSDUs", 100,                   5,  (byte)0x02, counter32Type);
        // The conformance branch at position 106 sits directly under the root, and its two
        // children name 106 as their parent. atmMIBCompliances at 108 is the last position counted
        // by _numberOfObjs.
        oObj("atmMIBConformance",    0,                     2, (byte)0x01);
        oObj("atmMIBGroups",       106,                     1, (byte)0x01);
        oObj("atmMIBCompliances",  106,                     2, (byte)0x01);

    }

}
