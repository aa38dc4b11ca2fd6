/*
 * Builds the object tree of the CISCO-RF-MIB for the Mib base class. The constructor records the
 * module metadata, the object count and the table index layouts, and createObjs registers the
 * objects one call at a time. Each oObj, iObj or tObj call takes a name, the call position of its
 * parent (or -1), its sub-identifier and a byte code; tObj also takes a syntax from the shared
 * static types. Parents and _objIdxs both refer to objects by call position, so inserting,
 * removing or reordering a call shifts every later position and must be matched in both.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.INTEGER;
import com.cisco.nm.util.mibservice.snmptypes.Integer32;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;
import com.cisco.nm.util.mibservice.snmptypes.Unsigned32;

public class CISCO_RF_MIB extends Mib
{
   public CISCO_RF_MIB()
   {
        _name = "CISCO-RF-MIB";
        _sourcename = "/vob/enm_router_devices/CVWeb/com/cisco/nm/cvw/devpkgs/Routershare/CISCO-RF-MIB.my";
        _usedMibs = new String[] {"CISCO-SMI",};
        _extObjRefs = new String[] {"ciscoMgmt",};
        // Matches the count of oObj, iObj and tObj calls in createObjs, numbered from 0 to 53.
        // Each _objIdxs row starts with a table entry's position and continues with its index
        // columns. For example, {16,17} is cRFStatusRFModeCapsEntry indexed by
        // cRFStatusRFModeCapsMode, and {41,42} is cRFHistorySwitchOverEntry indexed by
        // cRFHistorySwitchOverIndex.
        _numberOfObjs = 54;
        //each index part is an element in this array
        //the actual index parts please see .my file
        _objIdxs = new short[][] {
{16,17,}

        ,{41,42,}

        };
   }

//childs of CISCO-RF-MIB's SYNTAX
      private static final SnmpType unitIdType = new Integer32(new Range[]
      {
new Range(0,Integer.MAX_VALUE)
      });
      /**
       * Shared by the own and peer unit state objects. The names are listed in order from the
       * first value 1, so notKnown is 1 and activeHandback is 16.
       */
      private static final SnmpType unitStateType = new ENUMERATED(1, new String[] {
"notKnown",
"disabled",
"initialization",
"negotiation",
"standbyCold",
"standbyColdConfig",
"standbyColdFileSys",
"standbyColdBulk",
"standbyHot",
"activeFast",
"activeDrain",
"activePreconfig",
"activePostconfig",
"active",
"activeExtraload",
"activeHandback"
});
      private static final SnmpType trueFalseType = new ENUMERATED(1,
                        "true" , 2, "false");
      /**
       * Reused by both cRFStatusLastSwactReasonCode and cRFHistorySwitchOverReason, so changing
       * the list changes both objects.
       */
      private static final SnmpType lastSwactReasonType = new ENUMERATED(1, new String[] {"unsupported",
"none",
"notKnown",
"userInitiated",
"userForced",
"activeUnitFailed",
"activeUnitRemoved"
});

      private static final SnmpType timeTicksType = SnmpType.TimeTicks;

      private static final SnmpType redundancyModeType = new ENUMERATED(1,
                  new String[] {"nonRedundant",
"staticLoadShareNonRedundant",
"dynamicLoadShareNonRedundant",
"staticLoadShareRedundant",
"dynamicLoadShareRedundant",
"coldStandbyRedundant",
"warmStandbyRedundant",
"hotStandbyRedundant"
                          });

      /**
       * Serves the two ISSU version objects and also the two description objects, so a change to
       * its size argument affects all four.
       */
      private static final SnmpType versionStringType = new OCTET_STRING(255);
      private static final SnmpType unsigned32Type = SnmpType.Unsigned32;

//ends childs of CISCO-RF-MIB's SYNTAX

        private static final SnmpType endMarker = null;

  /**
   * Positions are implicit: the first call is position 0 and each later call takes the next. For
   * example, cRFStatus lands at position 2, which is the parent value passed by the status scalars
   * below it.
   */
  protected void createObjs()
  {
             this.oObj("ciscoRFMIB", -1, 176, (byte) 1);
           this.oObj("ciscoRFMIBObjects", 0, 1, (byte) 1);
         this.oObj("cRFStatus", 1, 1, (byte) 1);
         this.oObj("cRFCfg", 1, 2, (byte) 1);
         this.oObj("cRFHistory", 1, 3, (byte) 1);
             this.tObj("cRFStatusUnitId", 2, 1,  (byte) 2, unitIdType);
             this.tObj("cRFStatusUnitState", 2, 2,  (byte) 2, unitStateType);
             this.tObj("cRFStatusPeerUnitId", 2, 3,  (byte) 2, unitIdType);
             this.tObj("cRFStatusPeerUnitState", 2, 4,  (byte) 2, unitStateType);
             this.tObj("cRFStatusPrimaryMode", 2, 5,  (byte) 2, trueFalseType);
             this.tObj("cRFStatusDuplexMode", 2, 6,  (byte) 2, trueFalseType);
             this.tObj("cRFStatusManualSwactInhibit", 2, 7,  (byte) 2, trueFalseType);
             this.tObj("cRFStatusLastSwactReasonCode", 2, 8,  (byte) 2, lastSwactReasonType);
             this.tObj("cRFStatusFailoverTime", 2, 9,  (byte) 2, timeTicksType);
             this.tObj("cRFStatusPeerStandByEntryTime", 2, 10,  (byte) 2, timeTicksType);
             // The table is position 15 and its entry is 16, and the entry's columns name 16 as
             // their parent. The index column cRFStatusRFModeCapsMode uses byte code 1, like the
             // structural nodes.
             this.oObj("cRFStatusRFModeCapsTable", 2, 11, (byte) 1);
             this.iObj("cRFStatusRFModeCapsEntry", 15, 1, (byte) 1);
                 this.tObj("cRFStatusRFModeCapsMode", 16, 1,  (byte) 1, redundancyModeType);
                 this.tObj("cRFStatusRFModeCapsModeDescr", 16, 2,  (byte) 2, versionStringType);
             this.tObj("cRFStatusIssuState", 2, 12,  (byte) 2, new ENUMERATED(0, 
                        "unset",
 1, "init",
 2, "loadVersion",
 3, "runVersion",
 4, "commitVersion"
                         ));
             // Parallel arrays give non-consecutive values: init 0, systemReset 1, loadVersion 3,
             // loadVersionSwitchover 4, runVersion 6, runVersionSwitchover 7 and commitVersion 9.
             // Values 2, 5 and 8 have no name.
             this.tObj("cRFStatusIssuStateRev1", 2, 13,  (byte) 2, new ENUMERATED(new int[] {0,1,3,4,6,7,9}, new String[] {"init",
"systemReset",
"loadVersion",
"loadVersionSwitchover",
"runVersion",
"runVersionSwitchover",
"commitVersion"
                        }));
             this.tObj("cRFStatusIssuFromVersion", 2, 14,  (byte) 2, versionStringType);
             this.tObj("cRFStatusIssuToVersion", 2, 15,  (byte) 2, versionStringType);
             this.tObj("cRFCfgSplitMode", 3, 1,  (byte) 3, trueFalseType);
             this.tObj("cRFCfgKeepaliveThresh", 3, 2,  (byte) 3, unsigned32Type);
                 this.tObj("cRFCfgKeepaliveThreshMin", 3, 3,  (byte) 2, unsigned32Type);
                 this.tObj("cRFCfgKeepaliveThreshMax", 3, 4,  (byte) 2, unsigned32Type);
             this.tObj("cRFCfgKeepaliveTimer", 3, 5,  (byte) 3, unsigned32Type);
                 // units takes no object name, so it relies on call order and describes the tObj
                 // call just above it. Keep each pair together when moving lines.
                 this.units("milliseconds");
                 this.tObj("cRFCfgKeepaliveTimerMin", 3, 6,  (byte) 2, unsigned32Type);
                 this.units("milliseconds");
                 this.tObj("cRFCfgKeepaliveTimerMax", 3, 7,  (byte) 2, unsigned32Type);
                 this.units("milliseconds");
             this.tObj("cRFCfgNotifTimer", 3, 8,  (byte) 3, unsigned32Type);
                 this.units("milliseconds");
                 this.tObj("cRFCfgNotifTimerMin", 3, 9,  (byte) 2, unsigned32Type);
                 this.units("milliseconds");
                 this.tObj("cRFCfgNotifTimerMax", 3, 10,  (byte) 2, unsigned32Type);
                 this.units("milliseconds");
             this.tObj("cRFCfgAdminAction", 3, 11,  (byte) 3, new ENUMERATED(0, 
                        "noAction",
 1, "reloadPeer",
 2, "reloadShelf",
 3, "switchActivity",
 4, "forceSwitchActivity"
                        ));
             this.tObj("cRFCfgNotifsEnabled", 3, 12,  (byte) 3, trueFalseType);
             this.tObj("cRFCfgMaintenanceMode", 3, 13,  (byte) 3, trueFalseType);
             this.tObj("cRFCfgRedundancyMode", 3, 14,  (byte) 3, redundancyModeType);
             this.tObj("cRFCfgRedundancyModeDescr", 3, 15,  (byte) 2, versionStringType);
             this.tObj("cRFCfgRedundancyOperMode", 3, 16,  (byte) 2, redundancyModeType);
             // Built inline rather than shared; the range limits the history table length to 0
             // through 50.
             this.tObj("cRFHistoryTableMaxLength", 4, 1,  (byte) 3, new Unsigned32(new Range[]
      {
new Range(0,50)
      }));
             this.oObj("cRFHistorySwitchOverTable", 4, 2, (byte) 1);
             this.iObj("cRFHistorySwitchOverEntry", 40, 1, (byte) 1);
                 // Index column at position 42. Its range starts at 1, leaving zero out, and ends
                 // at the largest unsigned 32-bit value.
                 this.tObj("cRFHistorySwitchOverIndex", 41, 1,  (byte) 1, new Unsigned32(new Range[]
      {
new Range(1L,4294967295L)
      }));
                 this.tObj("cRFHistoryPrevActiveUnitId", 41, 2,  (byte) 2, unitIdType);
                 this.tObj("cRFHistoryCurrActiveUnitId", 41, 3,  (byte) 2, unitIdType);
                 this.tObj("cRFHistorySwitchOverReason", 41, 4,  (byte) 2, lastSwactReasonType);
                 this.tObj("cRFHistorySwactTime", 41, 5,  (byte) 2, SnmpType.DateAndTime);
             this.tObj("cRFHistoryColdStarts", 4, 3,  (byte) 2, SnmpType.Counter32);
             this.tObj("cRFHistoryStandByAvailTime", 4, 4,  (byte) 2, new INTEGER(new Range[]
      {
new Range(0,Integer.MAX_VALUE)
      }));
          // The notification and conformance branches hang directly under the root (parent 0) with
          // sub-identifiers 2 and 3. Their children name parents 49 and 51, which are the
          // positions of these two calls.
          this.oObj("ciscoRFMIBNotificationsPrefix", 0, 2, (byte) 1);
        this.oObj("ciscoRFMIBNotifications", 49, 0, (byte) 1);
          this.oObj("ciscoRFMIBConformance", 0, 3, (byte) 1);
        this.oObj("ciscoRFMIBCompliances", 51, 1, (byte) 1);
        this.oObj("ciscoRFMIBGroups", 51, 2, (byte) 1);
  }
}
