/*
 * Describes the SONET MIB as a tree of 130 nodes for the Mib base class. The constructor records
 * the MIB's name, its source, the MIBs and external names it depends on, the node count and an
 * index list per table. createObjs then builds the nodes. Nodes are numbered from 0 in the order
 * createObjs creates them, and each oObj, iObj or tObj call names its parent by that number, so
 * the count and index list in the constructor depend on that call order.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.Integer32;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

public class SONET_MIB extends Mib {

    public SONET_MIB() {
        this._name = "SONET-MIB";
        this._sourcename = "/vob/enm_router_devices/CVWeb/com/cisco/nm/cvw/devpkgs/Routershare/SONET-MIB.my";
        this._usedMibs = (new String[]
                { "IF-MIB", "SNMPv2-SMI" });
        // Neither transmission nor ifIndex is created in createObjs; they are names this
        // definition refers to from outside.
        this._extObjRefs = (new String[]
                { "transmission", "ifIndex" });
        // Equals the nodes createObjs makes, positions 0 to 129 with sonetCompliances last. Adding
        // or removing a node there means changing this count and every later position referenced
        // in _objIdxs.
        this._numberOfObjs = 130;
        // One row per entry node, in creation order. The first value is the entry's position, such
        // as 13 for sonetMediumEntry and 24 for sonetSectionCurrentEntry. Interval-table rows add
        // a third value, the position of that table's IntervalNumber column, for example 31 for
        // sonetSectionIntervalEntry with 32 for sonetSectionIntervalNumber. The 15 rows match the
        // 15 iObj calls.
        this._objIdxs =
            (new short[][]
                    {
                        { 13, -2 },
                        { 24, -2 },
                        { 31, -2, 32 },
                        { 39, -2 },
                        { 46, -2, 47 },
                        { 54, -2 },
                        { 60, -2, 61 },
                        { 68, -2 },
                        { 76, -2, 77 },
                        { 84, -2 },
                        { 90, -2, 91 },
                        { 98, -2 },
                        { 106, -2, 107 },
                        { 114, -2 },
                        { 120, -2, 121 }
                    });
    }

    /**
     * Shared by the medium entry's ValidIntervals and InvalidIntervals columns; it allows 0 to 96
     * inclusive, unlike t4 which starts at 1.
     */
    private static final SnmpType t1 = new Integer32( new Range[]
                { new Range( 0, 96 ) } );

    /**
     * Used only by the section and line current Status columns; path and VT status build their own
     * wider ranges inline.
     */
    private static final SnmpType t2 = new Integer32( new Range[]
                { new Range( 1, 6 ) } );
    /**
     * One Gauge32 instance reused by every errored, severely errored, code violation and
     * unavailable seconds column.
     */
    private static final SnmpType t3 = SnmpType.Gauge32;

    /**
     * Type of every IntervalNumber column, the columns whose positions appear as third values in
     * _objIdxs.
     */
    private static final SnmpType t4 = new Integer32( new Range[]
                { new Range( 1, 96 ) } );

    /**
     * Used by each IntervalValidData column, with 1 mapping to true and 2 to false.
     */
    private static final SnmpType t5 = new ENUMERATED( 1, "true", 2, "false" );

    private static final SnmpType tEnd = null;

    /* This method creates and sets each node of the MIB object tree. */
    protected void createObjs() {
        // Position 0 and the only node with parent -1, so it is the root; 39 is its
        // sub-identifier. Every other call's second argument is the position of a node created
        // earlier, so sonetObjects becomes 1, sonetMedium 4 and sonetMediumTable 12.
        oObj( "sonetMIB", -1, 39, (byte)1 );

        // Positions 1 to 3 sit under the root. The medium, section and line groups attach to 1 as
        // positions 4 to 7, the path groups to 2 as 8 and 9, and the VT groups to 3 as 10 and 11.
        oObj( "sonetObjects", 0, 1, (byte)1 );
        oObj( "sonetObjectsPath", 0, 2, (byte)1 );
        oObj( "sonetObjectsVT", 0, 3, (byte)1 );

        oObj( "sonetMedium", 1, 1, (byte)1 );
        oObj( "sonetSection", 1, 2, (byte)1 );
        oObj( "sonetLine", 1, 3, (byte)1 );
        oObj( "sonetFarEndLine", 1, 4, (byte)1 );

        oObj( "sonetPath", 2, 1, (byte)1 );
        oObj( "sonetFarEndPath", 2, 2, (byte)1 );

        oObj( "sonetVT", 3, 1, (byte)1 );
        oObj( "sonetFarEndVT", 3, 2, (byte)1 );

        oObj( "sonetMediumTable", 4, 1, (byte)1 );
        // Each entry is created with iObj right after its table and before its columns. Here table
        // 12 gives entry 13, the parent of the eight columns that follow and the first row of
        // _objIdxs.
        iObj( "sonetMediumEntry", 12, 1, (byte)1 );
        // Columns that pass a second string carry a readable label, while others such as
        // sonetMediumInvalidIntervals omit it. Types built inline here are used by this column
        // alone.
        tObj( "sonetMediumType", "Medium Type", 13, 1, (byte)3, new ENUMERATED( 1, "sonet", 2, "sdh" ) );
        tObj( "sonetMediumTimeElapsed", "Time Elapsed", 13, 2, (byte)2, new Integer32( new Range[]
                    { new Range( 1, 900 ) } ) );
        tObj( "sonetMediumValidIntervals", "Valid Intervals", 13, 3, (byte)2, t1 );
        tObj( "sonetMediumLineCoding", "Line Coding", 13, 4, (byte)3, new ENUMERATED( 1, "sonetMediumOther", 2, "sonetMediumB3ZS", 3, "sonetMediumCMI", 4, "sonetMediumNRZ", 5, "sonetMediumRZ" ) );
        // This enumeration is given as a start value and an array of names rather than as explicit
        // number and name pairs.
        tObj( "sonetMediumLineType", "Line Type", 13, 5, (byte)3, new ENUMERATED( 1, new String[]
                    { "sonetOther", "sonetShortSingleMode", "sonetLongSingleMode", "sonetMultiMode", "sonetCoax", "sonetUTP" } ) );
        tObj( "sonetMediumCircuitIdentifier", "Circuit Identifier", 13, 6, (byte)3, SnmpType.DisplayString );
        tObj( "sonetMediumInvalidIntervals", 13, 7, (byte)2, t1 );
        tObj( "sonetMediumLoopbackConfig", 13, 8, (byte)3, new OCTET_STRING( 1, 1 ) );
        // Parent 4 puts this node directly under sonetMedium, not under the medium entry. It takes
        // position 22, so the section current table that follows is 23.
        tObj( "sonetSESthresholdSet", 4, 2, (byte)3, new ENUMERATED( 1, "other", 2, "bellcore1991", 3, "ansi1993", 4, "itu1995", 5, "ansi1997" ) );

        oObj( "sonetSectionCurrentTable", 5, 1, (byte)1 );
        iObj( "sonetSectionCurrentEntry", 23, 1, (byte)1 );
        // The byte argument is 1 for group, table, entry and IntervalNumber nodes, 2 for status
        // and counter columns, and 3 for the medium settings, the threshold set and the width
        // columns.
        tObj( "sonetSectionCurrentStatus", 24, 1, (byte)2, t2 );
        tObj( "sonetSectionCurrentESs", "Errored Seconds", 24, 2, (byte)2, t3 );
        tObj( "sonetSectionCurrentSESs", "Severely Errored Seconds", 24, 3, (byte)2, t3 );
        tObj( "sonetSectionCurrentSEFSs", "Severely Errored Framing Seconds", 24, 4, (byte)2, t3 );
        tObj( "sonetSectionCurrentCVs", "Code Violation", 24, 5, (byte)2, t3 );

        oObj( "sonetSectionIntervalTable", 5, 2, (byte)1 );
        iObj( "sonetSectionIntervalEntry", 30, 1, (byte)1 );
        // Each interval table starts with an IntervalNumber column typed t4 and marked with byte
        // 1. Position 32 here is the third value of the matching _objIdxs row.
        tObj( "sonetSectionIntervalNumber", 31, 1, (byte)1, t4 );
        tObj( "sonetSectionIntervalESs", "Errored Seconds", 31, 2, (byte)2, t3 );
        tObj( "sonetSectionIntervalSESs", "Severely Errored Seconds", 31, 3, (byte)2, t3 );
        tObj( "sonetSectionIntervalSEFSs", "Severely Errored Framing Seconds", 31, 4, (byte)2, t3 );
        tObj( "sonetSectionIntervalCVs", "Code Violation", 31, 5, (byte)2, t3 );
        tObj( "sonetSectionIntervalValidData", 31, 6, (byte)2, t5 );

        oObj( "sonetLineCurrentTable", 6, 1, (byte)1 );
        iObj( "sonetLineCurrentEntry", 38, 1, (byte)1 );
        tObj( "sonetLineCurrentStatus", 39, 1, (byte)2, t2 );
        tObj( "sonetLineCurrentESs", "Errored Seconds", 39, 2, (byte)2, t3 );
        tObj( "sonetLineCurrentSESs", "Severely Errored Seconds", 39, 3, (byte)2, t3 );
        tObj( "sonetLineCurrentCVs", "Code Violation", 39, 4, (byte)2, t3 );
        tObj( "sonetLineCurrentUASs", "Unavailable Seconds", 39, 5, (byte)2, t3 );

        oObj( "sonetLineIntervalTable", 6, 2, (byte)1 );
        iObj( "sonetLineIntervalEntry", 45, 1, (byte)1 );
        tObj( "sonetLineIntervalNumber", 46, 1, (byte)1, t4 );
        tObj( "sonetLineIntervalESs", "Errored Seconds", 46, 2, (byte)2, t3 );
        tObj( "sonetLineIntervalSESs", "Severely Errored Seconds", 46, 3, (byte)2, t3 );
        tObj( "sonetLineIntervalCVs", "Code Violation", 46, 4, (byte)2, t3 );
        tObj( "sonetLineIntervalUASs", "Unavailable Seconds", 46, 5, (byte)2, t3 );
        tObj( "sonetLineIntervalValidData", 46, 6, (byte)2, t5 );

        oObj( "sonetFarEndLineCurrentTable", 7, 1, (byte)1 );
        iObj( "sonetFarEndLineCurrentEntry", 53, 1, (byte)1 );
        // Far-end current tables have four counter columns and no status column. Their entry
        // therefore spans positions 54 to 58, and the next table lands at 59.
        tObj( "sonetFarEndLineCurrentESs", 54, 1, (byte)2, t3 );
        tObj( "sonetFarEndLineCurrentSESs", 54, 2, (byte)2, t3 );
        tObj( "sonetFarEndLineCurrentCVs", 54, 3, (byte)2, t3 );
        tObj( "sonetFarEndLineCurrentUASs", 54, 4, (byte)2, t3 );

        oObj( "sonetFarEndLineIntervalTable", 7, 2, (byte)1 );
        iObj( "sonetFarEndLineIntervalEntry", 59, 1, (byte)1 );
        tObj( "sonetFarEndLineIntervalNumber", 60, 1, (byte)1, t4 );
        tObj( "sonetFarEndLineIntervalESs", 60, 2, (byte)2, t3 );
        tObj( "sonetFarEndLineIntervalSESs", 60, 3, (byte)2, t3 );
        tObj( "sonetFarEndLineIntervalCVs", 60, 4, (byte)2, t3 );
        tObj( "sonetFarEndLineIntervalUASs", 60, 5, (byte)2, t3 );
        tObj( "sonetFarEndLineIntervalValidData", 60, 6, (byte)2, t5 );

        oObj( "sonetPathCurrentTable", 8, 1, (byte)1 );
        iObj( "sonetPathCurrentEntry", 67, 1, (byte)1 );
        // Path and VT current tables begin with a width enumeration, so their status column
        // becomes column 2 and the counters shift to columns 3 to 6.
        tObj( "sonetPathCurrentWidth", 68, 1, (byte)3, new ENUMERATED( 1, "sts1", 2, "sts3cSTM1", 3, "sts12cSTM4", 4, "sts24c", 5, "sts48cSTM16" ) );
        tObj( "sonetPathCurrentStatus", 68, 2, (byte)2, new Integer32( new Range[]
                    { new Range( 1, 62 ) } ) );
        tObj( "sonetPathCurrentESs", "Errored Seconds", 68, 3, (byte)2, t3 );
        tObj( "sonetPathCurrentSESs", "Severely Errored Seconds", 68, 4, (byte)2, t3 );
        tObj( "sonetPathCurrentCVs", "Code Violation", 68, 5, (byte)2, t3 );
        tObj( "sonetPathCurrentUASs", "Unavailable Seconds", 68, 6, (byte)2, t3 );

        oObj( "sonetPathIntervalTable", 8, 2, (byte)1 );
        iObj( "sonetPathIntervalEntry", 75, 1, (byte)1 );
        tObj( "sonetPathIntervalNumber", 76, 1, (byte)1, t4 );
        tObj( "sonetPathIntervalESs", "Errored Seconds", 76, 2, (byte)2, t3 );
        tObj( "sonetPathIntervalSESs", "Severely Errored Seconds", 76, 3, (byte)2, t3 );
        tObj( "sonetPathIntervalCVs", "Code Violation", 76, 4, (byte)2, t3 );
        tObj( "sonetPathIntervalUASs", "Unavailable Seconds", 76, 5, (byte)2, t3 );
        tObj( "sonetPathIntervalValidData", 76, 6, (byte)2, t5 );

        oObj( "sonetFarEndPathCurrentTable", 9, 1, (byte)1 );
        iObj( "sonetFarEndPathCurrentEntry", 83, 1, (byte)1 );
        tObj( "sonetFarEndPathCurrentESs", 84, 1, (byte)2, t3 );
        tObj( "sonetFarEndPathCurrentSESs", 84, 2, (byte)2, t3 );
        tObj( "sonetFarEndPathCurrentCVs", 84, 3, (byte)2, t3 );
        tObj( "sonetFarEndPathCurrentUASs", 84, 4, (byte)2, t3 );

        oObj( "sonetFarEndPathIntervalTable", 9, 2, (byte)1 );
        iObj( "sonetFarEndPathIntervalEntry", 89, 1, (byte)1 );
        tObj( "sonetFarEndPathIntervalNumber", 90, 1, (byte)1, t4 );
        tObj( "sonetFarEndPathIntervalESs", 90, 2, (byte)2, t3 );
        tObj( "sonetFarEndPathIntervalSESs", 90, 3, (byte)2, t3 );
        tObj( "sonetFarEndPathIntervalCVs", 90, 4, (byte)2, t3 );
        tObj( "sonetFarEndPathIntervalUASs", 90, 5, (byte)2, t3 );
        tObj( "sonetFarEndPathIntervalValidData", 90, 6, (byte)2, t5 );

        oObj( "sonetVTCurrentTable", 10, 1, (byte)1 );
        iObj( "sonetVTCurrentEntry", 97, 1, (byte)1 );
        tObj( "sonetVTCurrentWidth", 98, 1, (byte)3, new ENUMERATED( 1, "vtWidth15VC11", 2, "vtWidth2VC12", 3, "vtWidth3", 4, "vtWidth6VC2", 5, "vtWidth6c" ) );
        // The VT status range of 1 to 126 is wider than the path status range of 1 to 62, so each
        // keeps its own inline Integer32.
        tObj( "sonetVTCurrentStatus", 98, 2, (byte)2, new Integer32( new Range[]
                    { new Range( 1, 126 ) } ) );

        tObj( "sonetVTCurrentESs", 98, 3, (byte)2, t3 );
        tObj( "sonetVTCurrentSESs", 98, 4, (byte)2, t3 );
        tObj( "sonetVTCurrentCVs", 98, 5, (byte)2, t3 );
        tObj( "sonetVTCurrentUASs", 98, 6, (byte)2, t3 );

        oObj( "sonetVTIntervalTable", 10, 2, (byte)1 );
        iObj( "sonetVTIntervalEntry", 105, 1, (byte)1 );
        tObj( "sonetVTIntervalNumber", 106, 1, (byte)1, t4 );
        tObj( "sonetVTIntervalESs", 106, 2, (byte)2, t3 );
        tObj( "sonetVTIntervalSESs", 106, 3, (byte)2, t3 );
        tObj( "sonetVTIntervalCVs", 106, 4, (byte)2, t3 );
        tObj( "sonetVTIntervalUASs", 106, 5, (byte)2, t3 );
        tObj( "sonetVTIntervalValidData", 106, 6, (byte)2, t5 );

        oObj( "sonetFarEndVTCurrentTable", 11, 1, (byte)1 );
        iObj( "sonetFarEndVTCurrentEntry", 113, 1, (byte)1 );
        tObj( "sonetFarEndVTCurrentESs", 114, 1, (byte)2, t3 );
        tObj( "sonetFarEndVTCurrentSESs", 114, 2, (byte)2, t3 );
        tObj( "sonetFarEndVTCurrentCVs", 114, 3, (byte)2, t3 );
        tObj( "sonetFarEndVTCurrentUASs", 114, 4, (byte)2, t3 );

        oObj( "sonetFarEndVTIntervalTable", 11, 2, (byte)1 );
        iObj( "sonetFarEndVTIntervalEntry", 119, 1, (byte)1 );
        tObj( "sonetFarEndVTIntervalNumber", 120, 1, (byte)1, t4 );
        tObj( "sonetFarEndVTIntervalESs", 120, 2, (byte)2, t3 );
        tObj( "sonetFarEndVTIntervalSESs", 120, 3, (byte)2, t3 );
        tObj( "sonetFarEndVTIntervalCVs", 120, 4, (byte)2, t3 );
        tObj( "sonetFarEndVTIntervalUASs", 120, 5, (byte)2, t3 );
        tObj( "sonetFarEndVTIntervalValidData", 120, 6, (byte)2, t5 );

        // Attached to position 0 like the three object groups. As position 127 it is the parent of
        // sonetGroups at 128 and sonetCompliances at 129, which brings the total to the 130 set in
        // the constructor.
        oObj( "sonetConformance", 0, 4, (byte)1 );
        oObj( "sonetGroups", 127, 1, (byte)1 );
        oObj( "sonetCompliances", 127, 2, (byte)1 );
    }
}
