/*
 * Describes the Catalyst 6000 crossbar MIB to the Mib base class. The constructor sets the MIB's
 * name, the MIBs and outside object names it draws on, the object count, and which objects index
 * each table row. createObjs then adds the objects in a fixed order, one object per oObj, iObj or
 * tObj call. In each call the second argument is the position of the parent object, counting calls
 * from 0, and the third is the sub-identifier under that parent. Parents, _objIdxs and
 * _numberOfObjs all refer to call positions, so adding, removing or moving a call shifts every
 * later position and all three must be updated together.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.BITS;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.INTEGER;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;
import com.cisco.nm.util.mibservice.snmptypes.Unsigned32;

public class CISCO_CAT6K_CROSSBAR_MIB extends Mib {
  /**
   * Sets only descriptive fields inherited from Mib; the objects themselves are added in
   * createObjs, and every position number used here refers to the order of calls there.
   */
  public CISCO_CAT6K_CROSSBAR_MIB() {

    _name = "CISCO-CAT6K-CROSSBAR-MIB";
    _sourcename =
        "/vob/enm_cat_devices/CVWeb/com/cisco/nm/cvw/devpkgs/SwitchAddlets/SharedMibs/CISCO-CAT6K-CROSSBAR-MIB.my";
    // ENTITY-MIB defines entPhysicalIndex and CISCO-SMI defines ciscoMgmt, the two outside names
    // listed next.
    _usedMibs =
        new String[] {
          "ENTITY-MIB",
          "CISCO-SMI"
        };
    // Order matters here: the parent -1 given to the root object in createObjs lines up with the
    // first name, ciscoMgmt, and the -2 in _objIdxs lines up with the second, entPhysicalIndex.
    _extObjRefs =
        new String[] {
          "ciscoMgmt",
          "entPhysicalIndex"
        };
    // Equals the number of oObj, iObj and tObj calls in createObjs, which fill positions 0 through
    // 86, with cc6kxbarMIBGroups last at 86.
    _numberOfObjs = 87;

    // Each row holds a table entry's position followed by the positions of the columns that index
    // it. For example, {30, 31, 32} is cc6kxbarModuleChannelEntry, keyed by its module and channel
    // columns. {68, -2} is cc6kxbarIntBusCRCErrEntry, which has no index column of its own and is
    // keyed by the outside entPhysicalIndex.
    _objIdxs = new short[][] {
      { 15, 16 },
      { 26, 27 },
      { 30, 31, 32 },
      { 37, 38, 39 },
      { 50, 51, 52 },
      { 68, -2 },
      { 77, -2 },

    };
  }

  /**
   * Shared by every true/false object in createObjs, with 1 for true and 2 for false.
   */
  private final static SnmpType trueFalseType =
      new ENUMERATED(
          1, "true", 2, "false");
  private final static SnmpType unsigned32Type =
      SnmpType.Unsigned32;
  /**
   * Labels are numbered from 1 in list order, so ok is 1 and unused is 7; both the module-side and
   * fabric-side channel status columns use this type.
   */
  private final static SnmpType channelStatusType =
      new ENUMERATED(
          1,
          new String[] {
            "ok",
            "syncError",
            "heartbeatError",
            "crcError",
            "bufferError",
            "timeoutError",
            "unused"
          });
  private final static SnmpType gauge32Type =
      SnmpType.Gauge32;
  private final static SnmpType counter32Type =
      SnmpType.Counter32;
  /**
   * Accepts 0 to 100 only; used by the current and peak utilization values of both the channels
   * and the switching bus.
   */
  private final static SnmpType utilizationType =
      new INTEGER(new Range[] {
            new Range(
                0, 100)
          });
  private final static SnmpType dateAndTimeType =
      SnmpType.DateAndTime;
  /**
   * The lower bound is 1 and the upper bound is 4294967295, the largest Unsigned32, so 0 is the
   * one Unsigned32 value this type rejects.
   */
  private final static SnmpType thresholdType =
      new Unsigned32(
          new Range[] {
            new Range(
                1L, 4294967295L)
          });
  private final static SnmpType tEnd = null;

  /**
   * Adds the objects in tree order: the root and its groups, then each group's scalars and tables,
   * then the notification and conformance nodes. A table is added with oObj, its row with iObj
   * using the table's position as parent, and its columns with tObj using the row's position as
   * parent.
   */
  protected void createObjs() {

    // Position 0; its parent of -1 places it under ciscoMgmt at sub-identifier 217.
    oObj(
        "ciscoCat6kCrossbarMIB",
        -1,
        217,
        (byte) 1);

    // Position 1. The eight groups that follow take positions 2 to 9, so a later parent of 2 means
    // cc6kxbarConfiguration and a parent of 9 means cc6kxbarErrorRecoveryObjects.
    oObj(
        "ciscoCat6kXbarMIBObjects",
        0,
        1,
        (byte) 1);

    oObj(
        "cc6kxbarConfiguration",
        1,
        1,
        (byte) 1);

    oObj(
        "cc6kxbarStatus",
        1,
        2,
        (byte) 1);

    oObj(
        "cc6kxbarStatistics",
        1,
        3,
        (byte) 1);

    oObj(
        "cc6kxbarSwBusObjects",
        1,
        4,
        (byte) 1);

    oObj(
        "cc6kxbarIntBusObjects",
        1,
        5,
        (byte) 1);

    oObj(
        "cc6kxbarFlowCtrlObjects",
        1,
        6,
        (byte) 1);

    oObj(
        "cc6kxbarSystemCapacityObjects",
        1,
        7,
        (byte) 1);

    oObj(
        "cc6kxbarErrorRecoveryObjects",
        1,
        8,
        (byte) 1);

    // The last byte is 3 on settings such as this flag and 2 on status and statistics values;
    // grouping nodes, rows and index columns carry 1.
    tObj(
        "cc6kxbarFallbackMode",
        2,
        1,
        (byte) 3,
        trueFalseType);

    tObj(
        "cc6kxbarBusOnlyModeAllowed",
        2,
        2,
        (byte) 3,
        trueFalseType);

    tObj(
        "cc6kxbarTruncatedModeAllowed",
        2,
        3,
        (byte) 3,
        trueFalseType);

    // The string after the name is a readable label, given only to some objects.
    tObj(
        "cc6kxbarMinFabricPresent",
        "Minimum Fabric Modules",
        2,
        4,
        (byte) 3,
        unsigned32Type);

    oObj(
        "cc6kxbarLcdBannerTable",
        2,
        5,
        (byte) 1);

    // Parent 14 is cc6kxbarLcdBannerTable, added by the call just before; the three columns below
    // use this row, position 15, as their parent.
    iObj(
        "cc6kxbarLcdBannerEntry",
        14,
        1,
        (byte) 1);

    tObj(
        "cc6kxbarLcdBannerIndex",
        15,
        1,
        (byte) 1,
        unsigned32Type);

    tObj(
        "cc6kxbarLcdBannerBanner",
        "LCD Banner",
        15,
        2,
        (byte) 3,
        SnmpType.DisplayString);

    tObj(
        "cc6kxbarLcdBannerMaxSize",
        "Banner Max Size",
        15,
        3,
        (byte) 2,
        unsigned32Type);

    // Returns to cc6kxbarConfiguration (parent 2) after the banner table and continues its scalars
    // at sub-identifier 6.
    tObj(
        "cc6kxbarTruncatedModeOper",
        2,
        6,
        (byte) 2,
        trueFalseType);

    tObj(
        "cc6kxbarDcefOnlyModeAllowed",
        2,
        7,
        (byte) 3,
        trueFalseType);

    tObj(
        "cc6kxbarForceBusMode",
        2,
        8,
        (byte) 3,
        trueFalseType);

    tObj(
        "cc6kxbarBusOnlyModeOper",
        2,
        9,
        (byte) 2,
        trueFalseType);

    // Parent 3 is cc6kxbarStatus; the two slot values here come before its two tables.
    tObj(
        "cc6kxbarFabricActiveSlot",
        "Crossbar Fabric Active slot",
        3,
        1,
        (byte) 2,
        unsigned32Type);

    tObj(
        "cc6kxbarFabricBackupSlot",
        "Crossbar Fabric Backup Slot",
        3,
        2,
        (byte) 2,
        unsigned32Type);

    oObj(
        "cc6kxbarModuleModeTable",
        3,
        3,
        (byte) 1);

    iObj(
        "cc6kxbarModuleModeEntry",
        25,
        1,
        (byte) 1);

    tObj(
        "cc6kxbarModuleModeModule",
        26,
        1,
        (byte) 1,
        unsigned32Type);

    // Built inline because only this column uses these three mode values.
    tObj(
        "cc6kxbarModuleModeSwitchingMode",
        "Switching Mode",
        26,
        2,
        (byte) 2,
        new ENUMERATED(
            1,
            "busmode",
            2,
            "crossbarmode",
            3,
            "dcefmode"));

    oObj(
        "cc6kxbarModuleChannelTable",
        3,
        4,
        (byte) 1);

    iObj(
        "cc6kxbarModuleChannelEntry",
        29,
        1,
        (byte) 1);

    tObj(
        "cc6kxbarModuleChannelModule",
        30,
        1,
        (byte) 1,
        unsigned32Type);

    tObj(
        "cc6kxbarModuleChannelChannel",
        30,
        2,
        (byte) 1,
        unsigned32Type);

    tObj(
        "cc6kxbarModuleChannelModStatus",
        "Channel Module Status",
        30,
        3,
        (byte) 2,
        channelStatusType);

    tObj(
        "cc6kxbarModuleChannelFabStatus",
        "Channel Fabric Status",
        30,
        4,
        (byte) 2,
        channelStatusType);

    tObj(
        "cc6kxbarModuleChannelSpeed",
        30,
        5,
        (byte) 2,
        gauge32Type);

    // Parent 4 is cc6kxbarStatistics. This table and cc6kxbarErrorTable both key their rows by
    // module and channel, as the rows {37, 38, 39} and {50, 51, 52} of _objIdxs show.
    oObj(
        "cc6kxbarStatisticsTable",
        4,
        1,
        (byte) 1);

    iObj(
        "cc6kxbarStatisticsEntry",
        36,
        1,
        (byte) 1);

    tObj(
        "cc6kxbarStatisticsModule",
        37,
        1,
        (byte) 1,
        unsigned32Type);

    tObj(
        "cc6kxbarStatisticsChannel",
        37,
        2,
        (byte) 1,
        unsigned32Type);

    tObj(
        "cc6kxbarStatisticsInErrors",
        "Cross Bar In Errors",
        37,
        3,
        (byte) 2,
        counter32Type);

    tObj(
        "cc6kxbarStatisticsOutErrors",
        "Cross Bar Out Errors",
        37,
        4,
        (byte) 2,
        counter32Type);

    tObj(
        "cc6kxbarStatisticsOutDropped",
        "Cross Bar Out Dropped",
        37,
        5,
        (byte) 2,
        counter32Type);

    tObj(
        "cc6kxbarStatisticsInUtil",
        "Channel Input Utilization",
        37,
        6,
        (byte) 2,
        utilizationType);

    tObj(
        "cc6kxbarStatisticsOutUtil",
        "Channel Output Utilization",
        37,
        7,
        (byte) 2,
        utilizationType);

    tObj(
        "cc6kxbarStatisticsPeakInUtil",
        37,
        8,
        (byte) 2,
        utilizationType);

    tObj(
        "cc6kxbarStatisticsPeakTmInUtil",
        37,
        9,
        (byte) 2,
        dateAndTimeType);

    tObj(
        "cc6kxbarStatisticsPeakOutUtil",
        37,
        10,
        (byte) 2,
        utilizationType);

    tObj(
        "cc6kxbarStatisticsPeakTmOutUtil",
        37,
        11,
        (byte) 2,
        dateAndTimeType);

    oObj(
        "cc6kxbarErrorTable",
        4,
        2,
        (byte) 1);

    iObj(
        "cc6kxbarErrorEntry",
        49,
        1,
        (byte) 1);

    tObj(
        "cc6kxbarErrorModule",
        50,
        1,
        (byte) 1,
        unsigned32Type);

    tObj(
        "cc6kxbarErrorChannel",
        50,
        2,
        (byte) 1,
        unsigned32Type);

    tObj(
        "cc6kxbarErrorModuleCrc",
        50,
        3,
        (byte) 2,
        gauge32Type);

    tObj(
        "cc6kxbarErrorModuleHbeat",
        50,
        4,
        (byte) 2,
        gauge32Type);

    tObj(
        "cc6kxbarErrorModuleSync",
        50,
        5,
        (byte) 2,
        gauge32Type);

    tObj(
        "cc6kxbarErrorModuleDDRSync",
        50,
        6,
        (byte) 2,
        gauge32Type);

    tObj(
        "cc6kxbarErrorChannelSync",
        50,
        7,
        (byte) 2,
        gauge32Type);

    tObj(
        "cc6kxbarErrorChannelBuffer",
        50,
        8,
        (byte) 2,
        gauge32Type);

    tObj(
        "cc6kxbarErrorChannelTimeout",
        50,
        9,
        (byte) 2,
        gauge32Type);

    // Parent 5 is cc6kxbarSwBusObjects; the three states are numbered 1 to 3 as written.
    tObj(
        "cc6kxbarSwBusSwitchingStatus",
        5,
        1,
        (byte) 2,
        new ENUMERATED(
            1,
            "normal",
            2,
            "stalled",
            3,
            "isolated"));

    tObj(
        "cc6kxbarSwBusFailureDuration",
        5,
        2,
        (byte) 2,
        unsigned32Type);

    // Sits right after cc6kxbarSwBusFailureDuration, the duration value, and not beside the flag
    // that follows; keep it next to that call when reordering.
    units("seconds");
    tObj(
        "cc6kxbarSwBusNotifEnable",
        5,
        3,
        (byte) 3,
        trueFalseType);

    tObj(
        "cc6kxbarSwBusUtilization",
        5,
        4,
        (byte) 2,
        utilizationType);

    tObj(
        "cc6kxbarSwBusPeakUtilization",
        5,
        5,
        (byte) 2,
        utilizationType);

    tObj(
        "cc6kxbarSwBusPeakTimeUtil",
        5,
        6,
        (byte) 2,
        dateAndTimeType);

    // Parent 6 is cc6kxbarIntBusObjects; bit 0 is intBusCRCErrExcd and bit 1 is intBusCRCErrRcvrd.
    tObj(
        "cc6kxbarIntBusNotifEnable",
        6,
        1,
        (byte) 3,
        new BITS(
            new int[] {
              0,
              1
            },
            new String[] {
              "intBusCRCErrExcd",
              "intBusCRCErrRcvrd"
            }));

    oObj(
        "cc6kxbarIntBusCRCErrTable",
        6,
        2,
        (byte) 1);

    // Row at position 68, whose two columns take positions 69 and 70. _objIdxs gives this row no
    // local index column, only entPhysicalIndex.
    iObj(
        "cc6kxbarIntBusCRCErrEntry",
        67,
        1,
        (byte) 1);

    tObj(
        "cc6kxbarIntBusCRCErrExcdStatus",
        68,
        1,
        (byte) 2,
        trueFalseType);

    tObj(
        "cc6kxbarIntBusCRCErrExcdCount",
        68,
        2,
        (byte) 2,
        unsigned32Type);

    // Parent 7 is cc6kxbarFlowCtrlObjects; this type has a single named bit, bit 0.
    tObj(
        "cc6kxbarFlowCtrlNotifEnable",
        7,
        1,
        (byte) 3,
        new BITS(
            new int[] {
              0
            },
            new String[] {
              "busThreshExcd"
            }));

    tObj(
        "cc6kxbarFlowCtrlBusFIFOThrMode",
        7,
        2,
        (byte) 3,
        new ENUMERATED(
            1, "off", 2, "on", 3, "auto"));

    tObj(
        "cc6kxbarFlowCtrlBusFIFOThrValue",
        7,
        3,
        (byte) 2,
        new ENUMERATED(
            1,
            "original",
            2,
            "lower"));

    tObj(
        "cc6kxbarFlowCtrlBusFIFOTransTime",
        7,
        4,
        (byte) 2,
        SnmpType.TimeTicks);

    // Parent 8 is cc6kxbarSystemCapacityObjects; labels count up from 1, so unknown is 1 and
    // pfc3cxl is 8.
    tObj(
        "cc6kxbarSysCapPfcOperMode",
        8,
        1,
        (byte) 2,
        new ENUMERATED(
            1,
            new String[] {
              "unknown",
              "pfc3a",
              "pfc3b",
              "pfc3bxl",
              "pfc3cst1",
              "pfc3cxlst1",
              "pfc3c",
              "pfc3cxl"
            }));

    oObj(
        "cc6kxbarSysCapSwitchResTable",
        8,
        2,
        (byte) 1);

    // Row 77 is keyed by entPhysicalIndex alone, as {77, -2} shows, so both of its columns hold
    // reported values.
    iObj(
        "cc6kxbarSysCapSwitchResEntry",
        76,
        1,
        (byte) 1);

    // Numbered from 1 in list order, from unknown at 1 through cef256 at 8.
    tObj(
        "cc6kxbarSysCapSwitchResSeries",
        77,
        1,
        (byte) 2,
        new ENUMERATED(
            1,
            new String[] {
              "unknown",
              "supervisor",
              "classic",
              "fabric",
              "dcef720",
              "cef720",
              "dcef256",
              "cef256"
            }));

    tObj(
        "cc6kxbarSysCapSwitchResCefMode",
        77,
        2,
        (byte) 2,
        new ENUMERATED(
            1,
            "notApplicable",
            2,
            "dcef",
            3,
            "cef"));

    // Parent 9 is cc6kxbarErrorRecoveryObjects; both thresholds use thresholdType, so a value of 0
    // is out of range.
    tObj(
        "cc6kxbarErrRcvryThreshLink",
        9,
        1,
        (byte) 3,
        thresholdType);

    tObj(
        "cc6kxbarErrRcvryThreshPersLink",
        9,
        2,
        (byte) 3,
        thresholdType);

    tObj(
        "cc6kxbarErrRcvrySwitchoverEnable",
        9,
        3,
        (byte) 3,
        trueFalseType);

    // Sub-identifier 0 under the root (parent 0). It is added after the object groups, which fixes
    // its position at 83.
    oObj(
        "ciscoCat6kXbarMIBNotifs",
        0,
        0,
        (byte) 1);

    // Position 84; the compliances and groups nodes below use it as their parent.
    oObj(
        "cc6kxbarMIBConformance",
        0,
        3,
        (byte) 1);

    oObj(
        "cc6kxbarMIBCompliances",
        84,
        1,
        (byte) 1);

    oObj(
        "cc6kxbarMIBGroups",
        84,
        2,
        (byte) 1);

  }
}
