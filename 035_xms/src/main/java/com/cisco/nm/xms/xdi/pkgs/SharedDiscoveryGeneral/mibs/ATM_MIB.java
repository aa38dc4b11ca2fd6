/*
 * Describes the ATM-MIB to the Mib base class as data. Each MIB node gets a name and, for leaf
 * columns, a value type, and is then placed in the OID tree. The constructor sets inherited
 * metadata: the MIB name, its source file, the MIB it imports, the external names it refers to,
 * the object count and the key layout of each table entry. Static fields build every OBJECT,
 * IndexEntryOBJECT and TypeOBJECT once when the class is initialised, before any constructor runs.
 * createObjs then links them through defineObj calls in a fixed order, and the running positions
 * of those calls are what the parent arguments and _objIdxs refer to, so the order, the count and
 * the index rows must be changed together.
 */
package com.cisco.nm.xms.xdi.pkgs.SharedDiscoveryGeneral.mibs;

import com.cisco.nm.util.mibservice.IndexEntryOBJECT;
import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.OBJECT;
import com.cisco.nm.util.mibservice.TypeOBJECT;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.INTEGER;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

/**
 * Instances hold nothing of their own beyond the inherited fields the constructor sets; every MIB
 * node is a static final field shared by all instances.
 */
public class ATM_MIB extends Mib {
    /**
     * Sets only descriptive, inherited fields and defines no objects; createObjs does that, and
     * the two must agree on the same 109 positions.
     */
    public ATM_MIB() {
        _name = "ATM-MIB";
        _sourcename = "../ATM-MIB.my";
        // RFC1213-MIB is listed because the two names in _extObjRefs, mib-2 and ifIndex, are
        // defined there rather than in this MIB.
        _usedMibs = new String[] {
            "RFC1213-MIB",
        };
        // Order matters: negative numbers elsewhere in this class refer to this array counted from
        // -1. So -1 is mib-2, the parent of atmMIB in createObjs, and -2 is ifIndex, the first key
        // of several entries in _objIdxs.
        _extObjRefs = new String[] {
            "mib-2",
            "ifIndex",
        };
        // Must equal the number of defineObj calls in createObjs, which is 109, covering positions
        // 0 through 108. Adding or removing an object means changing this count and renumbering
        // every later position that parents or index rows use.
        _numberOfObjs = 109;
        // Each row gives a table entry's createObjs position followed by the positions of its key
        // objects, in key order. For example, {55, -2, 56, 57} is atmVclEntry at 55, keyed by
        // ifIndex, atmVclVpi at 56 and atmVclVci at 57. An entry keyed only by ifIndex, such as
        // atmInterfaceConfEntry at 11, has a single -2.
        _objIdxs = new short[][] {
            {11, -2},
            {25, -2},
            {30, -2},
            {34, 35},
            {45, -2, 46},
            {55, -2, 56, 57},
            {71, 72, 73, 74, 75, 76},
            {85, 86, 87, 88, 89, 90, 91, 92},
            {100, -2, 101, 102},
        };
    }
    /**
     * These value types are shared, so changing a range here changes every column that uses it.
     * The counts allow 0 to 4096 VPCs and 0 to 65536 VCCs.
     */
    private static final SnmpType VPC_COUNT_TYPE = new INTEGER(new Range[] {new Range(0, 4096)});
    private static final SnmpType VCC_COUNT_TYPE = new INTEGER(new Range[] {new Range(0, 65536)});
    /**
     * The 0..255 range also serves atmTrafficQoSClass, so narrowing it for the ILMI VPI would
     * narrow QoS classes too.
     */
    private static final SnmpType VPI_TYPE = new INTEGER(new Range[] {new Range(0, 255)});
    private static final SnmpType VCI_TYPE = new INTEGER(new Range[] {new Range(0, 65535)});
    private static final SnmpType COUNTER32_TYPE = SnmpType.Counter32;
    private static final SnmpType INTEGER32_TYPE = SnmpType.Integer32;
    /**
     * The array form numbers values from 1 in order, so active is 1 and destroy is 6. All five
     * RowStatus columns share this one instance.
     */
    private static final SnmpType ROW_STATUS_TYPE = new ENUMERATED(1, new String[] {"active", "notInService", "notReady", "createAndGo", "createAndWait", "destroy"});
    /**
     * VPL VPIs start at 1, while VCL_VPI_TYPE below starts at 0. Both stop at 4095, which is 2^12
     * - 1 and matches the 12-bit maximum of atmInterfaceMaxActiveVpiBits. The VP cross-connect VPI
     * columns also use this 1-based type.
     */
    private static final SnmpType VPL_VPI_TYPE = new INTEGER(new Range[] {new Range(1, 4095)});
    /**
     * Admin status has only up and down, while OPER_STATUS_TYPE adds 3 for unknown.
     */
    private static final SnmpType ADMIN_STATUS_TYPE = new ENUMERATED(1, "up", 2, "down");
    private static final SnmpType OPER_STATUS_TYPE = new ENUMERATED(1, "up", 2, "down", 3, "unknown");
    private static final SnmpType TIME_TICKS_TYPE = SnmpType.TimeTicks;
    /**
     * CROSS_CONNECT_ID_TYPE admits 0, while CROSS_CONNECT_INDEX_TYPE starts at 1. The identifier
     * and IndexNext columns use the first and the cross-connect index columns the second, so 0 can
     * appear as an identifier but never as one of those row indexes.
     */
    private static final SnmpType CROSS_CONNECT_ID_TYPE = new INTEGER(new Range[] {new Range(0, 2147483647)});
    private static final SnmpType VCL_VPI_TYPE = new INTEGER(new Range[] {new Range(0, 4095)});
    /**
     * Transmit and receive AAL5 SDU sizes share this 1..65535 range, so a size of 0 is outside the
     * type.
     */
    private static final SnmpType SDU_SIZE_TYPE = new INTEGER(new Range[] {new Range(1, 65535)});
    private static final SnmpType CROSS_CONNECT_INDEX_TYPE = new INTEGER(new Range[] {new Range(1, 2147483647)});
    private static final SnmpType END_TYPE = null;
    /**
     * Each createOBJECT call only names a node; its place in the tree comes later from defineObj.
     * Every structural node and every index column in this class passes byte 1, so copy the byte
     * from a sibling with the same role when adding objects.
     */
    public static final OBJECT atmMIB = Mib.createOBJECT("atmMIB", (byte)1);
    public static final OBJECT atmMIBObjects = Mib.createOBJECT("atmMIBObjects", (byte)1);
    public static final OBJECT atmTrafficDescriptorTypes = Mib.createOBJECT("atmTrafficDescriptorTypes", (byte)1);
    /**
     * These seven identity nodes carry no value type; createObjs puts them under
     * atmTrafficDescriptorTypes with sub-identifiers 1 to 7.
     */
    public static final OBJECT atmNoTrafficDescriptor = Mib.createOBJECT("atmNoTrafficDescriptor", (byte)1);
    public static final OBJECT atmNoClpNoScr = Mib.createOBJECT("atmNoClpNoScr", (byte)1);
    public static final OBJECT atmClpNoTaggingNoScr = Mib.createOBJECT("atmClpNoTaggingNoScr", (byte)1);
    public static final OBJECT atmClpTaggingNoScr = Mib.createOBJECT("atmClpTaggingNoScr", (byte)1);
    public static final OBJECT atmNoClpScr = Mib.createOBJECT("atmNoClpScr", (byte)1);
    public static final OBJECT atmClpNoTaggingScr = Mib.createOBJECT("atmClpNoTaggingScr", (byte)1);
    public static final OBJECT atmClpTaggingScr = Mib.createOBJECT("atmClpTaggingScr", (byte)1);
    /**
     * Tables, entries and columns are declared in tree order, and createObjs repeats that order,
     * so the n-th defineObj call fixes the position used by later parents and by _objIdxs.
     */
    public static final OBJECT atmInterfaceConfTable = Mib.createOBJECT("atmInterfaceConfTable", (byte)1);
    /**
     * Entry nodes are created as IndexEntryOBJECT; this one is position 11 in _objIdxs with the
     * single key -2 (ifIndex).
     */
    public static final IndexEntryOBJECT atmInterfaceConfEntry = Mib.createIndexEntryOBJECT("atmInterfaceConfEntry", (byte)1);
    public static final TypeOBJECT atmInterfaceMaxVpcs = Mib.createTypeOBJECT("atmInterfaceMaxVpcs", (byte)3, VPC_COUNT_TYPE);
    public static final TypeOBJECT atmInterfaceMaxVccs = Mib.createTypeOBJECT("atmInterfaceMaxVccs", (byte)3, VCC_COUNT_TYPE);
    public static final TypeOBJECT atmInterfaceConfVpcs = Mib.createTypeOBJECT("atmInterfaceConfVpcs", (byte)2, VPC_COUNT_TYPE);
    public static final TypeOBJECT atmInterfaceConfVccs = Mib.createTypeOBJECT("atmInterfaceConfVccs", (byte)2, VCC_COUNT_TYPE);
    /**
     * The bit widths 0..12 and 0..16 line up with the widest VPI (4095 = 2^12 - 1) and VCI (65535
     * = 2^16 - 1) ranges used by the VCL and VCI types.
     */
    public static final TypeOBJECT atmInterfaceMaxActiveVpiBits = Mib.createTypeOBJECT("atmInterfaceMaxActiveVpiBits", (byte)3, new INTEGER(new Range[] {new Range(0, 12)}
));
    public static final TypeOBJECT atmInterfaceMaxActiveVciBits = Mib.createTypeOBJECT("atmInterfaceMaxActiveVciBits", (byte)3, new INTEGER(new Range[] {new Range(0, 16)}
));
    /**
     * The ILMI VPI reuses VPI_TYPE (0..255) and the ILMI VCI reuses VCI_TYPE (0..65535).
     */
    public static final TypeOBJECT atmInterfaceIlmiVpi = Mib.createTypeOBJECT("atmInterfaceIlmiVpi", (byte)3, VPI_TYPE);
    public static final TypeOBJECT atmInterfaceIlmiVci = Mib.createTypeOBJECT("atmInterfaceIlmiVci", (byte)3, VCI_TYPE);
    /**
     * Codes run from 1 to 4, with other as 4.
     */
    public static final TypeOBJECT atmInterfaceAddressType = Mib.createTypeOBJECT("atmInterfaceAddressType", (byte)2, new ENUMERATED(1, "private", 2, "nsapE164", 3, "nativeE164", 4, "other"));
    public static final TypeOBJECT atmInterfaceAdminAddress = Mib.createTypeOBJECT("atmInterfaceAdminAddress", (byte)2, new OCTET_STRING(255));
    public static final TypeOBJECT atmInterfaceMyNeighborIpAddress = Mib.createTypeOBJECT("atmInterfaceMyNeighborIpAddress", (byte)3, SnmpType.IpAddress);
    public static final TypeOBJECT atmInterfaceMyNeighborIfName = Mib.createTypeOBJECT("atmInterfaceMyNeighborIfName", (byte)3, SnmpType.DisplayString);
    public static final OBJECT atmInterfaceDs3PlcpTable = Mib.createOBJECT("atmInterfaceDs3PlcpTable", (byte)1);
    public static final IndexEntryOBJECT atmInterfaceDs3PlcpEntry = Mib.createIndexEntryOBJECT("atmInterfaceDs3PlcpEntry", (byte)1);
    public static final TypeOBJECT atmInterfaceDs3PlcpSEFSs = Mib.createTypeOBJECT("atmInterfaceDs3PlcpSEFSs", (byte)2, COUNTER32_TYPE);
    /**
     * Three alarm codes, with 1 as noAlarm and 3 as incomingLOF.
     */
    public static final TypeOBJECT atmInterfaceDs3PlcpAlarmState = Mib.createTypeOBJECT("atmInterfaceDs3PlcpAlarmState", (byte)2, new ENUMERATED(1, "noAlarm", 2, "receivedFarEndAlarm", 3, "incomingLOF"));
    public static final TypeOBJECT atmInterfaceDs3PlcpUASs = Mib.createTypeOBJECT("atmInterfaceDs3PlcpUASs", (byte)2, COUNTER32_TYPE);
    public static final OBJECT atmInterfaceTCTable = Mib.createOBJECT("atmInterfaceTCTable", (byte)1);
    public static final IndexEntryOBJECT atmInterfaceTCEntry = Mib.createIndexEntryOBJECT("atmInterfaceTCEntry", (byte)1);
    public static final TypeOBJECT atmInterfaceOCDEvents = Mib.createTypeOBJECT("atmInterfaceOCDEvents", (byte)2, COUNTER32_TYPE);
    public static final TypeOBJECT atmInterfaceTCAlarmState = Mib.createTypeOBJECT("atmInterfaceTCAlarmState", (byte)2, new ENUMERATED(1, "noAlarm", 2, "lcdFailure"));
    public static final OBJECT atmTrafficDescrParamTable = Mib.createOBJECT("atmTrafficDescrParamTable", (byte)1);
    public static final IndexEntryOBJECT atmTrafficDescrParamEntry = Mib.createIndexEntryOBJECT("atmTrafficDescrParamEntry", (byte)1);
    /**
     * This index column is plain Integer32 with no range, unlike the cross-connect indexes, which
     * stop at 2147483647 and start at 1. It is the only key of atmTrafficDescrParamEntry,
     * appearing as position 35 in _objIdxs.
     */
    public static final TypeOBJECT atmTrafficDescrParamIndex = Mib.createTypeOBJECT("atmTrafficDescrParamIndex", (byte)1, INTEGER32_TYPE);
    public static final TypeOBJECT atmTrafficDescrType = Mib.createTypeOBJECT("atmTrafficDescrType", (byte)6, SnmpType.OBJECT_IDENTIFIER);
    public static final TypeOBJECT atmTrafficDescrParam1 = Mib.createTypeOBJECT("atmTrafficDescrParam1", (byte)6, INTEGER32_TYPE);
    public static final TypeOBJECT atmTrafficDescrParam2 = Mib.createTypeOBJECT("atmTrafficDescrParam2", (byte)6, INTEGER32_TYPE);
    public static final TypeOBJECT atmTrafficDescrParam3 = Mib.createTypeOBJECT("atmTrafficDescrParam3", (byte)6, INTEGER32_TYPE);
    public static final TypeOBJECT atmTrafficDescrParam4 = Mib.createTypeOBJECT("atmTrafficDescrParam4", (byte)6, INTEGER32_TYPE);
    public static final TypeOBJECT atmTrafficDescrParam5 = Mib.createTypeOBJECT("atmTrafficDescrParam5", (byte)6, INTEGER32_TYPE);
    /**
     * Reuses VPI_TYPE, so QoS classes share the 0..255 bound with the ILMI VPI.
     */
    public static final TypeOBJECT atmTrafficQoSClass = Mib.createTypeOBJECT("atmTrafficQoSClass", (byte)6, VPI_TYPE);
    public static final TypeOBJECT atmTrafficDescrRowStatus = Mib.createTypeOBJECT("atmTrafficDescrRowStatus", (byte)6, ROW_STATUS_TYPE);
    /**
     * VPL rows are keyed by ifIndex and then atmVplVpi, per the {45, -2, 46} row of _objIdxs.
     */
    public static final OBJECT atmVplTable = Mib.createOBJECT("atmVplTable", (byte)1);
    public static final IndexEntryOBJECT atmVplEntry = Mib.createIndexEntryOBJECT("atmVplEntry", (byte)1);
    public static final TypeOBJECT atmVplVpi = Mib.createTypeOBJECT("atmVplVpi", (byte)1, VPL_VPI_TYPE);
    public static final TypeOBJECT atmVplAdminStatus = Mib.createTypeOBJECT("atmVplAdminStatus", (byte)6, ADMIN_STATUS_TYPE);
    public static final TypeOBJECT atmVplOperStatus = Mib.createTypeOBJECT("atmVplOperStatus", (byte)2, OPER_STATUS_TYPE);
    public static final TypeOBJECT atmVplLastChange = Mib.createTypeOBJECT("atmVplLastChange", (byte)2, TIME_TICKS_TYPE);
    /**
     * The receive and transmit descriptor indexes are plain Integer32; nothing in this type
     * definition limits them to existing atmTrafficDescrParamIndex values.
     */
    public static final TypeOBJECT atmVplReceiveTrafficDescrIndex = Mib.createTypeOBJECT("atmVplReceiveTrafficDescrIndex", (byte)6, INTEGER32_TYPE);
    public static final TypeOBJECT atmVplTransmitTrafficDescrIndex = Mib.createTypeOBJECT("atmVplTransmitTrafficDescrIndex", (byte)6, INTEGER32_TYPE);
    public static final TypeOBJECT atmVplCrossConnectIdentifier = Mib.createTypeOBJECT("atmVplCrossConnectIdentifier", (byte)2, CROSS_CONNECT_ID_TYPE);
    public static final TypeOBJECT atmVplRowStatus = Mib.createTypeOBJECT("atmVplRowStatus", (byte)6, ROW_STATUS_TYPE);
    /**
     * VCL rows are keyed by ifIndex, VPI and VCI, per the {55, -2, 56, 57} row of _objIdxs.
     */
    public static final OBJECT atmVclTable = Mib.createOBJECT("atmVclTable", (byte)1);
    public static final IndexEntryOBJECT atmVclEntry = Mib.createIndexEntryOBJECT("atmVclEntry", (byte)1);
    public static final TypeOBJECT atmVclVpi = Mib.createTypeOBJECT("atmVclVpi", (byte)1, VCL_VPI_TYPE);
    public static final TypeOBJECT atmVclVci = Mib.createTypeOBJECT("atmVclVci", (byte)1, VCI_TYPE);
    public static final TypeOBJECT atmVclAdminStatus = Mib.createTypeOBJECT("atmVclAdminStatus", (byte)6, ADMIN_STATUS_TYPE);
    public static final TypeOBJECT atmVclOperStatus = Mib.createTypeOBJECT("atmVclOperStatus", (byte)2, OPER_STATUS_TYPE);
    public static final TypeOBJECT atmVclLastChange = Mib.createTypeOBJECT("atmVclLastChange", (byte)2, TIME_TICKS_TYPE);
    public static final TypeOBJECT atmVclReceiveTrafficDescrIndex = Mib.createTypeOBJECT("atmVclReceiveTrafficDescrIndex", (byte)6, INTEGER32_TYPE);
    public static final TypeOBJECT atmVclTransmitTrafficDescrIndex = Mib.createTypeOBJECT("atmVclTransmitTrafficDescrIndex", (byte)6, INTEGER32_TYPE);
    /**
     * The atmVcc* columns are still defined under atmVclEntry (position 55) in createObjs. The AAL
     * codes are explicit pairs, 1 to 5.
     */
    public static final TypeOBJECT atmVccAalType = Mib.createTypeOBJECT("atmVccAalType", (byte)6, new ENUMERATED(1, "aal1", 2, "aal34", 3, "aal5", 4, "other", 5, "unknown"));
    public static final TypeOBJECT atmVccAal5CpcsTransmitSduSize = Mib.createTypeOBJECT("atmVccAal5CpcsTransmitSduSize", (byte)6, SDU_SIZE_TYPE);
    public static final TypeOBJECT atmVccAal5CpcsReceiveSduSize = Mib.createTypeOBJECT("atmVccAal5CpcsReceiveSduSize", (byte)6, SDU_SIZE_TYPE);
    /**
     * Uses the array form of ENUMERATED numbered from 1, so vcMultiplexRoutedProtocol is 1,
     * llcEncapsulation is 7 and unknown is 10.
     */
    public static final TypeOBJECT atmVccAal5EncapsType = Mib.createTypeOBJECT("atmVccAal5EncapsType", (byte)6, new ENUMERATED(1, new String[] {"vcMultiplexRoutedProtocol", "vcMultiplexBridgedProtocol8023", "vcMultiplexBridgedProtocol8025", "vcMultiplexBridgedProtocol8026", "vcMultiplexLANemulation8023", "vcMultiplexLANemulation8025", "llcEncapsulation", "multiprotocolFrameRelaySscs", "other", "unknown"}));
    public static final TypeOBJECT atmVclCrossConnectIdentifier = Mib.createTypeOBJECT("atmVclCrossConnectIdentifier", (byte)2, CROSS_CONNECT_ID_TYPE);
    public static final TypeOBJECT atmVclRowStatus = Mib.createTypeOBJECT("atmVclRowStatus", (byte)6, ROW_STATUS_TYPE);
    /**
     * This scalar sits directly under atmMIBObjects with sub-identifier 8, outside the
     * cross-connect table. Its type admits 0 even though the table index starts at 1.
     */
    public static final TypeOBJECT atmVpCrossConnectIndexNext = Mib.createTypeOBJECT("atmVpCrossConnectIndexNext", (byte)2, CROSS_CONNECT_ID_TYPE);
    public static final OBJECT atmVpCrossConnectTable = Mib.createOBJECT("atmVpCrossConnectTable", (byte)1);
    public static final IndexEntryOBJECT atmVpCrossConnectEntry = Mib.createIndexEntryOBJECT("atmVpCrossConnectEntry", (byte)1);
    /**
     * First of five key columns, listed in _objIdxs after entry position 71 as 72 through 76.
     */
    public static final TypeOBJECT atmVpCrossConnectIndex = Mib.createTypeOBJECT("atmVpCrossConnectIndex", (byte)1, CROSS_CONNECT_INDEX_TYPE);
    public static final TypeOBJECT atmVpCrossConnectLowIfIndex = Mib.createTypeOBJECT("atmVpCrossConnectLowIfIndex", (byte)1, INTEGER32_TYPE);
    public static final TypeOBJECT atmVpCrossConnectLowVpi = Mib.createTypeOBJECT("atmVpCrossConnectLowVpi", (byte)1, VPL_VPI_TYPE);
    public static final TypeOBJECT atmVpCrossConnectHighIfIndex = Mib.createTypeOBJECT("atmVpCrossConnectHighIfIndex", (byte)1, INTEGER32_TYPE);
    public static final TypeOBJECT atmVpCrossConnectHighVpi = Mib.createTypeOBJECT("atmVpCrossConnectHighVpi", (byte)1, VPL_VPI_TYPE);
    public static final TypeOBJECT atmVpCrossConnectAdminStatus = Mib.createTypeOBJECT("atmVpCrossConnectAdminStatus", (byte)6, ADMIN_STATUS_TYPE);
    /**
     * The L2H and H2L columns are separate pairs of status and last-change objects sharing
     * OPER_STATUS_TYPE and TIME_TICKS_TYPE.
     */
    public static final TypeOBJECT atmVpCrossConnectL2HOperStatus = Mib.createTypeOBJECT("atmVpCrossConnectL2HOperStatus", (byte)2, OPER_STATUS_TYPE);
    public static final TypeOBJECT atmVpCrossConnectH2LOperStatus = Mib.createTypeOBJECT("atmVpCrossConnectH2LOperStatus", (byte)2, OPER_STATUS_TYPE);
    public static final TypeOBJECT atmVpCrossConnectL2HLastChange = Mib.createTypeOBJECT("atmVpCrossConnectL2HLastChange", (byte)2, TIME_TICKS_TYPE);
    public static final TypeOBJECT atmVpCrossConnectH2LLastChange = Mib.createTypeOBJECT("atmVpCrossConnectH2LLastChange", (byte)2, TIME_TICKS_TYPE);
    public static final TypeOBJECT atmVpCrossConnectRowStatus = Mib.createTypeOBJECT("atmVpCrossConnectRowStatus", (byte)6, ROW_STATUS_TYPE);
    /**
     * Scalar under atmMIBObjects with sub-identifier 10, typed like the VP one, so 0 is admitted.
     */
    public static final TypeOBJECT atmVcCrossConnectIndexNext = Mib.createTypeOBJECT("atmVcCrossConnectIndexNext", (byte)2, CROSS_CONNECT_ID_TYPE);
    public static final OBJECT atmVcCrossConnectTable = Mib.createOBJECT("atmVcCrossConnectTable", (byte)1);
    /**
     * Keyed by seven columns: the index, then the low ifIndex, VPI and VCI, then the high ones.
     * Its VPIs use the 0-based VCL_VPI_TYPE, unlike the 1-based VPIs of the VP cross-connect.
     */
    public static final IndexEntryOBJECT atmVcCrossConnectEntry = Mib.createIndexEntryOBJECT("atmVcCrossConnectEntry", (byte)1);
    public static final TypeOBJECT atmVcCrossConnectIndex = Mib.createTypeOBJECT("atmVcCrossConnectIndex", (byte)1, CROSS_CONNECT_INDEX_TYPE);
    public static final TypeOBJECT atmVcCrossConnectLowIfIndex = Mib.createTypeOBJECT("atmVcCrossConnectLowIfIndex", (byte)1, INTEGER32_TYPE);
    public static final TypeOBJECT atmVcCrossConnectLowVpi = Mib.createTypeOBJECT("atmVcCrossConnectLowVpi", (byte)1, VCL_VPI_TYPE);
    public static final TypeOBJECT atmVcCrossConnectLowVci = Mib.createTypeOBJECT("atmVcCrossConnectLowVci", (byte)1, VCI_TYPE);
    public static final TypeOBJECT atmVcCrossConnectHighIfIndex = Mib.createTypeOBJECT("atmVcCrossConnectHighIfIndex", (byte)1, INTEGER32_TYPE);
    public static final TypeOBJECT atmVcCrossConnectHighVpi = Mib.createTypeOBJECT("atmVcCrossConnectHighVpi", (byte)1, VCL_VPI_TYPE);
    public static final TypeOBJECT atmVcCrossConnectHighVci = Mib.createTypeOBJECT("atmVcCrossConnectHighVci", (byte)1, VCI_TYPE);
    public static final TypeOBJECT atmVcCrossConnectAdminStatus = Mib.createTypeOBJECT("atmVcCrossConnectAdminStatus", (byte)6, ADMIN_STATUS_TYPE);
    public static final TypeOBJECT atmVcCrossConnectL2HOperStatus = Mib.createTypeOBJECT("atmVcCrossConnectL2HOperStatus", (byte)2, OPER_STATUS_TYPE);
    public static final TypeOBJECT atmVcCrossConnectH2LOperStatus = Mib.createTypeOBJECT("atmVcCrossConnectH2LOperStatus", (byte)2, OPER_STATUS_TYPE);
    public static final TypeOBJECT atmVcCrossConnectL2HLastChange = Mib.createTypeOBJECT("atmVcCrossConnectL2HLastChange", (byte)2, TIME_TICKS_TYPE);
    public static final TypeOBJECT atmVcCrossConnectH2LLastChange = Mib.createTypeOBJECT("atmVcCrossConnectH2LLastChange", (byte)2, TIME_TICKS_TYPE);
    public static final TypeOBJECT atmVcCrossConnectRowStatus = Mib.createTypeOBJECT("atmVcCrossConnectRowStatus", (byte)6, ROW_STATUS_TYPE);
    /**
     * AAL5 rows are keyed by ifIndex, VPI and VCI, per the {100, -2, 101, 102} row of _objIdxs.
     */
    public static final OBJECT aal5VccTable = Mib.createOBJECT("aal5VccTable", (byte)1);
    public static final IndexEntryOBJECT aal5VccEntry = Mib.createIndexEntryOBJECT("aal5VccEntry", (byte)1);
    public static final TypeOBJECT aal5VccVpi = Mib.createTypeOBJECT("aal5VccVpi", (byte)1, VCL_VPI_TYPE);
    public static final TypeOBJECT aal5VccVci = Mib.createTypeOBJECT("aal5VccVci", (byte)1, VCI_TYPE);
    /**
     * The three error columns all use the shared Counter32 type.
     */
    public static final TypeOBJECT aal5VccCrcErrors = Mib.createTypeOBJECT("aal5VccCrcErrors", (byte)2, COUNTER32_TYPE);
    public static final TypeOBJECT aal5VccSarTimeOuts = Mib.createTypeOBJECT("aal5VccSarTimeOuts", (byte)2, COUNTER32_TYPE);
    public static final TypeOBJECT aal5VccOverSizedSDUs = Mib.createTypeOBJECT("aal5VccOverSizedSDUs", (byte)2, COUNTER32_TYPE);
    /**
     * The conformance nodes carry no types. atmMIBConformance is child 2 of atmMIB and, at
     * position 106, parents the groups and compliances nodes.
     */
    public static final OBJECT atmMIBConformance = Mib.createOBJECT("atmMIBConformance", (byte)1);
    public static final OBJECT atmMIBGroups = Mib.createOBJECT("atmMIBGroups", (byte)1);
    public static final OBJECT atmMIBCompliances = Mib.createOBJECT("atmMIBCompliances", (byte)1);
    /**
     * Builds the tree with one defineObj(object, parent, sub-identifier) call per object. An
     * object's position is its zero-based place in this sequence. Every parent argument here is an
     * earlier position or a negative external reference, so each parent is defined before its
     * children. Example: atmInterfaceConfTable is call 10 and atmInterfaceConfEntry is call 11, so
     * the entry passes parent 10 and its columns pass parent 11.
     */
    protected void createObjs() {
        // Parent -1 is the first _extObjRefs entry, mib-2, so atmMIB becomes mib-2.37 at position
        // 0.
        defineObj(atmMIB, -1, 37);
        // Position 1; it parents the traffic descriptor types node and every table or scalar
        // below, with sub-identifiers 1 through 12.
        defineObj(atmMIBObjects, 0, 1);
        defineObj(atmTrafficDescriptorTypes, 1, 1);
        // The descriptor identity nodes take positions 3 to 9 under position 2.
        defineObj(atmNoTrafficDescriptor, 2, 1);
        defineObj(atmNoClpNoScr, 2, 2);
        defineObj(atmClpNoTaggingNoScr, 2, 3);
        defineObj(atmClpTaggingNoScr, 2, 4);
        defineObj(atmNoClpScr, 2, 5);
        defineObj(atmClpNoTaggingScr, 2, 6);
        defineObj(atmClpTaggingScr, 2, 7);
        // Position 10; the entry becomes 11 and its twelve columns 12 through 23.
        defineObj(atmInterfaceConfTable, 1, 2);
        defineObj(atmInterfaceConfEntry, 10, 1);
        defineObj(atmInterfaceMaxVpcs, 11, 1);
        defineObj(atmInterfaceMaxVccs, 11, 2);
        defineObj(atmInterfaceConfVpcs, 11, 3);
        defineObj(atmInterfaceConfVccs, 11, 4);
        defineObj(atmInterfaceMaxActiveVpiBits, 11, 5);
        defineObj(atmInterfaceMaxActiveVciBits, 11, 6);
        defineObj(atmInterfaceIlmiVpi, 11, 7);
        defineObj(atmInterfaceIlmiVci, 11, 8);
        defineObj(atmInterfaceAddressType, 11, 9);
        defineObj(atmInterfaceAdminAddress, 11, 10);
        defineObj(atmInterfaceMyNeighborIpAddress, 11, 11);
        defineObj(atmInterfaceMyNeighborIfName, 11, 12);
        // Position 24; the entry is 25 and its columns 26 to 28. The next table is therefore 29,
        // the parent the TC entry passes.
        defineObj(atmInterfaceDs3PlcpTable, 1, 3);
        defineObj(atmInterfaceDs3PlcpEntry, 24, 1);
        defineObj(atmInterfaceDs3PlcpSEFSs, 25, 1);
        defineObj(atmInterfaceDs3PlcpAlarmState, 25, 2);
        defineObj(atmInterfaceDs3PlcpUASs, 25, 3);
        defineObj(atmInterfaceTCTable, 1, 4);
        defineObj(atmInterfaceTCEntry, 29, 1);
        defineObj(atmInterfaceOCDEvents, 30, 1);
        defineObj(atmInterfaceTCAlarmState, 30, 2);
        // Position 33; entry 34 is keyed by position 35, atmTrafficDescrParamIndex, its first
        // column.
        defineObj(atmTrafficDescrParamTable, 1, 5);
        defineObj(atmTrafficDescrParamEntry, 33, 1);
        defineObj(atmTrafficDescrParamIndex, 34, 1);
        defineObj(atmTrafficDescrType, 34, 2);
        defineObj(atmTrafficDescrParam1, 34, 3);
        defineObj(atmTrafficDescrParam2, 34, 4);
        defineObj(atmTrafficDescrParam3, 34, 5);
        defineObj(atmTrafficDescrParam4, 34, 6);
        defineObj(atmTrafficDescrParam5, 34, 7);
        defineObj(atmTrafficQoSClass, 34, 8);
        defineObj(atmTrafficDescrRowStatus, 34, 9);
        // Position 44; entry 45 is keyed by ifIndex and position 46, and its columns run 46 to 53.
        defineObj(atmVplTable, 1, 6);
        defineObj(atmVplEntry, 44, 1);
        defineObj(atmVplVpi, 45, 1);
        defineObj(atmVplAdminStatus, 45, 2);
        defineObj(atmVplOperStatus, 45, 3);
        defineObj(atmVplLastChange, 45, 4);
        defineObj(atmVplReceiveTrafficDescrIndex, 45, 5);
        defineObj(atmVplTransmitTrafficDescrIndex, 45, 6);
        defineObj(atmVplCrossConnectIdentifier, 45, 7);
        defineObj(atmVplRowStatus, 45, 8);
        // Position 54; entry 55 has thirteen columns at 56 through 68, including the atmVcc*
        // columns at sub-identifiers 8 to 11.
        defineObj(atmVclTable, 1, 7);
        defineObj(atmVclEntry, 54, 1);
        defineObj(atmVclVpi, 55, 1);
        defineObj(atmVclVci, 55, 2);
        defineObj(atmVclAdminStatus, 55, 3);
        defineObj(atmVclOperStatus, 55, 4);
        defineObj(atmVclLastChange, 55, 5);
        defineObj(atmVclReceiveTrafficDescrIndex, 55, 6);
        defineObj(atmVclTransmitTrafficDescrIndex, 55, 7);
        defineObj(atmVccAalType, 55, 8);
        defineObj(atmVccAal5CpcsTransmitSduSize, 55, 9);
        defineObj(atmVccAal5CpcsReceiveSduSize, 55, 10);
        defineObj(atmVccAal5EncapsType, 55, 11);
        defineObj(atmVclCrossConnectIdentifier, 55, 12);
        defineObj(atmVclRowStatus, 55, 13);
        // Position 69 is a scalar directly under atmMIBObjects, so the VP cross-connect table that
        // follows is 70 and its entry 71.
        defineObj(atmVpCrossConnectIndexNext, 1, 8);
        defineObj(atmVpCrossConnectTable, 1, 9);
        defineObj(atmVpCrossConnectEntry, 70, 1);
        defineObj(atmVpCrossConnectIndex, 71, 1);
        defineObj(atmVpCrossConnectLowIfIndex, 71, 2);
        defineObj(atmVpCrossConnectLowVpi, 71, 3);
        defineObj(atmVpCrossConnectHighIfIndex, 71, 4);
        defineObj(atmVpCrossConnectHighVpi, 71, 5);
        defineObj(atmVpCrossConnectAdminStatus, 71, 6);
        defineObj(atmVpCrossConnectL2HOperStatus, 71, 7);
        defineObj(atmVpCrossConnectH2LOperStatus, 71, 8);
        defineObj(atmVpCrossConnectL2HLastChange, 71, 9);
        defineObj(atmVpCrossConnectH2LLastChange, 71, 10);
        defineObj(atmVpCrossConnectRowStatus, 71, 11);
        // Position 83 is the VC scalar, so the table is 84, the entry 85 and the columns 86 to 98.
        defineObj(atmVcCrossConnectIndexNext, 1, 10);
        defineObj(atmVcCrossConnectTable, 1, 11);
        defineObj(atmVcCrossConnectEntry, 84, 1);
        defineObj(atmVcCrossConnectIndex, 85, 1);
        defineObj(atmVcCrossConnectLowIfIndex, 85, 2);
        defineObj(atmVcCrossConnectLowVpi, 85, 3);
        defineObj(atmVcCrossConnectLowVci, 85, 4);
        defineObj(atmVcCrossConnectHighIfIndex, 85, 5);
        defineObj(atmVcCrossConnectHighVpi, 85, 6);
        defineObj(atmVcCrossConnectHighVci, 85, 7);
        defineObj(atmVcCrossConnectAdminStatus, 85, 8);
        defineObj(atmVcCrossConnectL2HOperStatus, 85, 9);
        defineObj(atmVcCrossConnectH2LOperStatus, 85, 10);
        defineObj(atmVcCrossConnectL2HLastChange, 85, 11);
        defineObj(atmVcCrossConnectH2LLastChange, 85, 12);
        defineObj(atmVcCrossConnectRowStatus, 85, 13);
        // Position 99; the entry is 100 and the columns 101 to 105.
        defineObj(aal5VccTable, 1, 12);
        defineObj(aal5VccEntry, 99, 1);
        defineObj(aal5VccVpi, 100, 1);
        defineObj(aal5VccVci, 100, 2);
        defineObj(aal5VccCrcErrors, 100, 3);
        defineObj(aal5VccSarTimeOuts, 100, 4);
        defineObj(aal5VccOverSizedSDUs, 100, 5);
        // Position 106 hangs from atmMIB (parent 0). The last two calls make 107 and 108, so
        // positions end one below _numberOfObjs.
        defineObj(atmMIBConformance, 0, 2);
        defineObj(atmMIBGroups, 106, 1);
        defineObj(atmMIBCompliances, 106, 2);
    }
}
