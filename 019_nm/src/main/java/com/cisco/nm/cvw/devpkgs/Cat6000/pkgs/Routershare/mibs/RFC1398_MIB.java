/*
 * Defines the Ethernet-like statistics MIB (dot3) as 41 ordered nodes for the Mib base class,
 * using the same scheme as the X.25 module. The constructor supplies the metadata and index
 * positions, and createObjs registers the nodes in a fixed order, each naming its parent by the
 * position of an earlier call. The nodes are a per-interface statistics table, a collision-count
 * table and branches of identifiers for errors, tests and chip sets.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.INTEGER;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

/**
 * Two shared types cover all the columns except dot3CollCount, which builds its own range inline.
 */
public class RFC1398_MIB extends Mib {
  public RFC1398_MIB() {
    _name = "RFC1398-MIB";
    _sourcename = "/users/mibuser/engine/mibs/v2/RFC1398-MIB.my";
    _usedMibs = new String[] { "RFC1213-MIB" };
    _extObjRefs = new String[] { "transmission" };
    // 41 = 1 root + 15 Stats (table, entry, index and 12 counters) + 5 Coll + 3 Errors + 2 Tests +
    // 15 ChipSets nodes.
    _numberOfObjs = 41;
    // {17,18,19} is dot3CollEntry, indexed by both dot3CollIndex (18) and dot3CollCount (19);
    // {2,3} is dot3StatsEntry with dot3StatsIndex.
    _objIdxs = new short[][] { new short[] { 2,3 },new short[] { 17,18,19 } };
  }

  /**
   * Plain INTEGER with no range, shared by the two index columns, dot3StatsIndex and
   * dot3CollIndex.
   */
  private static final SnmpType indexType = SnmpType.INTEGER;

  private static final SnmpType counterType = SnmpType.Counter;

  private static final SnmpType typeEnd = null;

  /**
   * Sub-identifiers follow the MIB, not the call order: the Stats columns register sub-ids 1 to
   * 11, 13 and 16, with 12, 14 and 15 absent. The chip-set branch nests two levels deep; for
   * example dot3ChipSetAMD is position 27, so its two chip identifiers pass 27.
   */
  protected void createObjs() {
    // The root at position 0 has parent -1 and sub-identifier 7; every later parent number counts
    // from here.
    oObj("dot3", -1,
      7, (byte)1);

    // dot3StatsTable
    oObj("dot3StatsTable", 0,
      2, (byte)1);

    // dot3StatsEntry
    iObj("dot3StatsEntry", 1,
      1, (byte)1);

    // dot3StatsIndex
    tObj("dot3StatsIndex",        2,       1, (byte) 2, indexType);


    // dot3StatsAlignmentErrors
    tObj("dot3StatsAlignmentErrors",        "Alignments", 2,       2, (byte) 2, counterType);


    // dot3StatsFCSErrors
    tObj("dot3StatsFCSErrors",        "Frame Checks", 2,       3, (byte) 2, counterType);


    // dot3StatsSingleCollisionFrames
    tObj("dot3StatsSingleCollisionFrames",        "Single Collisions", 2,       4, (byte) 2, counterType);


    // dot3StatsMultipleCollisionFrames
    tObj("dot3StatsMultipleCollisionFrames",        "Multi Collisions", 2,       5, (byte) 2, counterType);


    // dot3StatsSQETestErrors
    tObj("dot3StatsSQETestErrors",        "SQE Test", 2,       6, (byte) 2, counterType);


    // dot3StatsDeferredTransmissions
    tObj("dot3StatsDeferredTransmissions",        "Deferred Tx", 2,       7, (byte) 2, counterType);


    // dot3StatsLateCollisions
    tObj("dot3StatsLateCollisions",        "Late Collisions", 2,       8, (byte) 2, counterType);


    // dot3StatsExcessiveCollisions
    tObj("dot3StatsExcessiveCollisions",        "Excess Collisions", 2,       9, (byte) 2, counterType);


    // dot3StatsInternalMacTransmitErrors
    tObj("dot3StatsInternalMacTransmitErrors",        "MAC Tx", 2,       10, (byte) 2, counterType);


    // dot3StatsCarrierSenseErrors
    tObj("dot3StatsCarrierSenseErrors",        "Carrier Sense", 2,       11, (byte) 2, counterType);


    // dot3StatsFrameTooLongs
    tObj("dot3StatsFrameTooLongs",        "Giant Frames", 2,       13, (byte) 2, counterType);


    // dot3StatsInternalMacReceiveErrors
    tObj("dot3StatsInternalMacReceiveErrors",        "MAC Rx", 2,       16, (byte) 2, counterType);


    // dot3CollTable
    oObj("dot3CollTable", 0,
      5, (byte)1);

    // dot3CollEntry
    iObj("dot3CollEntry", 16,
      1, (byte)1);

    // dot3CollIndex
    tObj("dot3CollIndex", 17,       1, (byte) 2, indexType);


    // dot3CollCount
    tObj("dot3CollCount",        17,       2, (byte) 2, new INTEGER(
  new Range[] { new Range(1, 16) }));


    // dot3CollFrequencies
    tObj("dot3CollFrequencies",        17,       3, (byte) 2, counterType);


    // dot3Errors
    oObj("dot3Errors", 0,
      7, (byte)1);

    // dot3ErrorInitError
    oObj("dot3ErrorInitError", 21,
      1, (byte)1);

    // dot3ErrorLoopbackError
    oObj("dot3ErrorLoopbackError", 21,
      2, (byte)1);

    // dot3Tests
    oObj("dot3Tests", 0,
      6, (byte)1);

    // dot3TestTdr
    oObj("dot3TestTdr", 24,
      1, (byte)1);

    // dot3ChipSets
    oObj("dot3ChipSets", 0,
      8, (byte)1);

    // dot3ChipSetAMD
    oObj("dot3ChipSetAMD", 26,
      1, (byte)1);

    // dot3ChipSetAMD7990
    oObj("dot3ChipSetAMD7990", 27,
      1, (byte)1);

    // dot3ChipSetAMD79900
    oObj("dot3ChipSetAMD79900", 27,
      2, (byte)1);

    // dot3ChipSetIntel
    oObj("dot3ChipSetIntel", 26,
      2, (byte)1);

    // dot3ChipSetIntel82586
    oObj("dot3ChipSetIntel82586", 30,
      1, (byte)1);

    // dot3ChipSetIntel82596
    oObj("dot3ChipSetIntel82596", 30,
      2, (byte)1);

    // dot3ChipSetSeeq
    oObj("dot3ChipSetSeeq", 26,
      3, (byte)1);

    // dot3ChipSetSeeq8003
    oObj("dot3ChipSetSeeq8003", 33,
      1, (byte)1);

    // dot3ChipSetNational
    oObj("dot3ChipSetNational", 26,
      4, (byte)1);

    // dot3ChipSetNational8390
    oObj("dot3ChipSetNational8390", 35,
      1, (byte)1);

    // dot3ChipSetNationalSonic
    oObj("dot3ChipSetNationalSonic", 35,
      2, (byte)1);

    // dot3ChipSetFujitsu
    oObj("dot3ChipSetFujitsu", 26,
      5, (byte)1);

    // dot3ChipSetFujitsu86950
    oObj("dot3ChipSetFujitsu86950", 38,
      1, (byte)1);

    // dot3ChipSetFujitsu86960
    oObj("dot3ChipSetFujitsu86960", 38,
      2, (byte)1);
  }
}
