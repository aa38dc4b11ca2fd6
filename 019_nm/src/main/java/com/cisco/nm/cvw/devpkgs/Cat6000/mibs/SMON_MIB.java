/*
 * Describes the SMON-MIB object tree for the shared MIB service, laid out the same way. The
 * constructor sets the module fields, and createObjs registers 62 objects. The zero-based order of
 * those calls gives the positions used as parent arguments and in _objIdxs. Negative parents -1,
 * -2 and -3 line up with rmon, probeConfig and rmonConformance in _extObjRefs. There is no
 * augmentation table, so every entry is created with iObj and keyed only through _objIdxs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.DisplayString;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.Integer32;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

public class SMON_MIB extends Mib
{
    public SMON_MIB()
    {
        super();
        _name             = "SMON-MIB";
        _sourcename       = "/vob/enm_cat_devices/CVWeb/com/cisco/nm/cvw/devpkgs/SwitchAddlets/SharedMibs/SMON-MIB.my";
        _usedMibs         = new String [] { "RMON-MIB", "RMON2-MIB" };
        _extObjRefs       = new String [] { "rmon",
                            "probeConfig",
                            "rmonConformance" };
        // Must match the number of calls in createObjs; counting them gives positions 0 through
        // 61, ending at smonMIBGroups.
        _numberOfObjs     = 62;
        // { 21, 15, 22 } keys smonVlanIdStatsEntry by smonVlanStatsControlIndex, a column of the
        // control entry at 14, followed by smonVlanIdStatsId. { 44, 38, 45 } does the same for
        // priority statistics, using smonPrioStatsControlIndex and smonPrioStatsId.
        _objIdxs          = new short[][]
          {
            { 8, 9},
            { 14, 15},
            { 21, 15, 22},
            { 37, 38},
            { 44, 38, 45},
            { 53, 54, 55}};
    }

    /**
     * Both size bounds are 1, so this type holds exactly one octet. smonCapabilities and two
     * columns of the capabilities entry share it.
     */
    private static final SnmpType capabilitiesType = new OCTET_STRING(1, 1);
    private static final SnmpType objectIdentifierType = SnmpType.OBJECT_IDENTIFIER;
    /**
     * Range 1 through 65535, shared by both control-table indexes and by the port copy source and
     * destination columns.
     */
    private static final SnmpType sourceIndexType = new Integer32(new Range[] { new Range(1,65535)});
    private static final SnmpType timeTicksType = SnmpType.TimeTicks;
    /**
     * Display string of up to 127 characters.
     */
    private static final SnmpType ownerType = new DisplayString(127);
    /**
     * The six names follow the standard RowStatus numbering from 1, so destroy is 6.
     */
    private static final SnmpType rowStatusType = new ENUMERATED(1, new String[] {"active", "notInService", "notReady", "createAndGo", "createAndWait", "destroy"});
    private static final SnmpType counter32Type = SnmpType.Counter32;
    private static final SnmpType counter64Type = SnmpType.Counter64;

    private static final SnmpType endType = null;

    protected void createObjs()
    {
        // Position 0, placed as sub-identifier 22 under the first external name, rmon.
        oObj("switchRMON",                     -1, 22, (byte) 1);

        oObj("smonMIBObjects",                 0, 1, (byte) 1);
        oObj("dataSourceCaps",                 1, 1, (byte) 1);
        oObj("smonStats",                      1, 2, (byte) 1);
        oObj("portCopyConfig",                 1, 3, (byte) 1);
        oObj("smonRegistrationPoints",         1, 4, (byte) 1);
        // Parent -2 puts this scalar under the second external name, probeConfig, as
        // sub-identifier 15, outside this module's own root.
        tObj("smonCapabilities",               -2, 15, (byte) 2, capabilitiesType);
        oObj("dataSourceCapsTable",            2, 1, (byte) 1);
        iObj("dataSourceCapsEntry",            7, 1, (byte) 1);
        tObj("dataSourceCapsObject",           8, 1, (byte) 1, objectIdentifierType);
        tObj("dataSourceRmonCaps",             8, 2, (byte) 2, capabilitiesType);
        tObj("dataSourceCopyCaps",             8, 3, (byte) 2, capabilitiesType);
        tObj("dataSourceCapsIfIndex",          8, 4, (byte) 2, new Integer32(new Range[] { new Range(1,Integer.MAX_VALUE)}));
        oObj("smonVlanStatsControlTable",      3, 1, (byte) 1);
        iObj("smonVlanStatsControlEntry",      13, 1, (byte) 1);
        // Index column of the entry at 14 and the first index of smonVlanIdStatsEntry. Both use
        // byte 1, as every index column here does.
        tObj("smonVlanStatsControlIndex",      14, 1, (byte) 1, sourceIndexType);
        tObj("smonVlanStatsControlDataSource", 14, 2, (byte) 6, objectIdentifierType);
        tObj("smonVlanStatsControlCreateTime", 14, 3, (byte) 2, timeTicksType);
        tObj("smonVlanStatsControlOwner",      14, 4, (byte) 6, ownerType);
        tObj("smonVlanStatsControlStatus",     14, 5, (byte) 6, rowStatusType);
        oObj("smonVlanIdStatsTable",           3, 2, (byte) 1);

        iObj("smonVlanIdStatsEntry",           20, 1, (byte) 1);
        // VLAN identifiers from 0 through 4095.
        tObj("smonVlanIdStatsId",              21, 1, (byte) 1, new Integer32(new Range[] { new Range(0,4095)}));
        tObj("smonVlanIdStatsTotalPkts",       21, 2, (byte) 2, counter32Type);
        // Totals come in threes: a Counter32, a second Counter32 and a Counter64. The same pattern
        // repeats for octets and for the non-unicast counts.
        tObj("smonVlanIdStatsTotalOverflowPkts",21, 3, (byte) 2, counter32Type);
        tObj("smonVlanIdStatsTotalHCPkts",     21, 4, (byte) 2, counter64Type);
        tObj("smonVlanIdStatsTotalOctets",     21, 5, (byte) 2, counter32Type);
        tObj("smonVlanIdStatsTotalOverflowOctets", 21, 6, (byte) 2, counter32Type);
        tObj("smonVlanIdStatsTotalHCOctets",   21, 7, (byte) 2, counter64Type);
        tObj("smonVlanIdStatsNUcastPkts",      21, 8, (byte) 2, counter32Type);
        tObj("smonVlanIdStatsNUcastOverflowPkts",21, 9, (byte) 2, counter32Type);
        tObj("smonVlanIdStatsNUcastHCPkts",    21, 10, (byte) 2, counter64Type);
        tObj("smonVlanIdStatsNUcastOctets",    21, 11, (byte) 2, counter32Type);
        tObj("smonVlanIdStatsNUcastOverflowOctets",21, 12, (byte) 2, counter32Type);
        tObj("smonVlanIdStatsNUcastHCOctets",  21, 13, (byte) 2, counter64Type);
        // Position 35, the last column of entry 21; the next call starts the priority control
        // table at 36.
        tObj("smonVlanIdStatsCreateTime",      21, 14, (byte) 2, timeTicksType);

        oObj("smonPrioStatsControlTable",      3, 3, (byte) 1);
        iObj("smonPrioStatsControlEntry",      36, 1, (byte) 1);
        tObj("smonPrioStatsControlIndex",      37, 1, (byte) 1, sourceIndexType);
        tObj("smonPrioStatsControlDataSource", 37, 2, (byte) 6, objectIdentifierType);
        tObj("smonPrioStatsControlCreateTime", 37, 3, (byte) 2, timeTicksType);
        tObj("smonPrioStatsControlOwner",      37, 4, (byte) 6, ownerType);
        tObj("smonPrioStatsControlStatus",     37, 5, (byte) 6, rowStatusType);
        oObj("smonPrioStatsTable",             3, 4, (byte) 1);

        iObj("smonPrioStatsEntry",             43, 1, (byte) 1);
        // Priority values from 0 through 7 inclusive.
        tObj("smonPrioStatsId",                44, 1, (byte) 1, new Integer32(new Range[] { new Range(0,7)}));
        tObj("smonPrioStatsPkts",              44, 2, (byte) 2, counter32Type);
        tObj("smonPrioStatsOverflowPkts",      44, 3, (byte) 2, counter32Type);
        tObj("smonPrioStatsHCPkts",            44, 4, (byte) 2, counter64Type);
        tObj("smonPrioStatsOctets",            44, 5, (byte) 2, counter32Type);
        tObj("smonPrioStatsOverflowOctets",    44, 6, (byte) 2, counter32Type);
        tObj("smonPrioStatsHCOctets",          44, 7, (byte) 2, counter64Type);

        oObj("portCopyTable",                  4, 1, (byte) 1);
        iObj("portCopyEntry",                  52, 1, (byte) 1);
        // These three columns pass an extra text argument after the name, unlike every other call
        // in this file.
        tObj("portCopySource", "Source",       53, 1, (byte) 1, sourceIndexType);
        tObj("portCopyDest", "Destination Port",53, 2, (byte) 1, sourceIndexType);
        tObj("portCopyDestDropEvents",         53, 3, (byte) 2, counter32Type);

        tObj("portCopyDirection", "Direction", 53, 4, (byte) 6, new ENUMERATED(1, "copyRxOnly", 2, "copyTxOnly", 3, "copyBoth"));
        tObj("portCopyStatus",                 53, 5, (byte) 6, rowStatusType);

        // Parent 5 is smonRegistrationPoints, created earlier as the fourth group.
        oObj("smonVlanDataSource",             5, 1, (byte) 1);
        // Parent -3 is the third external name, rmonConformance, so these two nodes sit outside
        // switchRMON.
        oObj("smonMIBCompliances",             -3, 3, (byte) 1);
        oObj("smonMIBGroups",                  -3, 4, (byte) 1);
    }
}
