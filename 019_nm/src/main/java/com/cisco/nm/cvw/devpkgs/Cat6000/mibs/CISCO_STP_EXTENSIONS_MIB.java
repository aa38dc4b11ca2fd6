/*
 * Describes a spanning-tree extension MIB as a flat list of object definitions for the Mib base
 * class to work from. The constructor sets the MIB's name, the MIBs it depends on, the external
 * objects it attaches to, and the index and augmentation tables. createObjs defines each of the
 * 142 objects in a fixed order. Each object is referred to by its zero-based position in that
 * order: parents, table index columns and augmented entries all use these positions. So the
 * numbers in the constructor and in createObjs must change together when a definition is added,
 * removed or moved.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.BITS;
import com.cisco.nm.util.mibservice.snmptypes.DisplayString;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.Integer32;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

public class CISCO_STP_EXTENSIONS_MIB extends Mib {

    public CISCO_STP_EXTENSIONS_MIB() {
        super();
        _name = "CISCO-STP-EXTENSIONS-MIB";
        _sourcename = "/vob/enm_cat_devices/CVWeb/com/cisco/nm/cvw/devpkgs/SwitchAddlets/"
                + "SharedMibs/CISCO-STP-EXTENSIONS-MIB.my";
        // Names of the MIBs this one builds on; the external objects listed next are referred to
        // by negative numbers rather than by positions.
        _usedMibs = new String[] { "BRIDGE-MIB", "CISCO-VTP-MIB", "CISCO-SMI" };
        // Negative numbers in createObjs and _objAugs point into this array as -(i+1). So -1 is
        // ciscoMgmt, the parent of the first definition, -2 is vlanTrunkPortEntry, -3
        // dot1dStpPortEntry, -4 vtpVlanEntry and -5 vtpVlanEditEntry.
        _extObjRefs = new String[] { "ciscoMgmt", "vlanTrunkPortEntry", "dot1dStpPortEntry",
                "vtpVlanEntry", "vtpVlanEditEntry" };
        // Must equal the number of definitions made in createObjs; counting them from position 0
        // (ciscoStpExtensionsMIB) to position 141 (stpxMIBGroups) gives exactly 142.
        _numberOfObjs = 142;
        // Each row starts with the position of a table entry and lists the positions of its index
        // columns. For example {29, 30, 31} is stpxInconsistencyEntry indexed by stpxVlanIndex and
        // stpxPortIndex, and {25, 26} is stpxPVSTVlanEntry indexed by stpxPVSTVlanIndex alone.
        _objIdxs = new short[][] { { 25, 26 }, { 29, 30, 31 }, { 40, 41 }, { 44, 45, 46 },
                { 55, 56 }, { 72, 73 }, { 77, 78, 79 }, { 85, 86 }, { 94, 95, 96 }, { 104, 105 },
                { 116, 117 }, { 126, 127 }, { 133, 134, 135 } };
        // Pairs of an entry position and the external entry it extends, encoded as -(i+1) into
        // _extObjRefs. For example 51, -3 ties stpxLongStpPortPathCostEntry to dot1dStpPortEntry.
        // Positions 19, 51, 63, 66, 69 and 123 are exactly the entries defined with aObj, and none
        // of them appears in an _objIdxs row.
        _objAugs = new short[] { 19, -2, 51, -3, 63, -4, 66, -5, 69, -2, 123, -2 };
    }

    /**
     * Defines the objects one per call, and the call order fixes each object's position. The first
     * int argument of each call is the position of its parent among earlier definitions, or -1 for
     * the external ciscoMgmt reference. The second int argument is the object's number under that
     * parent.
     */
    protected void createObjs() {
        // Define all the objects

        oObj("ciscoStpExtensionsMIB", -1, 82, (byte) 1);
        // Position 0 is ciscoStpExtensionsMIB, so stpxObjects, stpxNotifications and
        // stpxMIBConformance use 0 as their parent. The group nodes defined next take positions 2
        // to 12 and are the parents of the scalars and tables below.
        oObj("stpxObjects", 0, 1, (byte) 1);
        oObj("stpxUplinkFastObjects", 1, 1, (byte) 1);
        oObj("stpxVlanObjects", 1, 2, (byte) 1);
        oObj("stpxInconsistencyObjects", 1, 3, (byte) 1);
        oObj("stpxBackboneFastObjects", 1, 4, (byte) 1);
        oObj("stpxRootGuardObjects", 1, 5, (byte) 1);
        oObj("stpxSpanningTreeObjects", 1, 6, (byte) 1);
        oObj("stpxMISTPObjects", 1, 7, (byte) 1);
        oObj("stpxLoopGuardObjects", 1, 8, (byte) 1);
        oObj("stpxFastStartObjects", 1, 9, (byte) 1);
        oObj("stpxBpduSkewingObjects", 1, 10, (byte) 1);
        oObj("stpxMSTObjects", 1, 11, (byte) 1);
        oObj("stpxNotifications", 0, 2, (byte) 1);
        // Definitions that carry a second string give a readable label for the object, such as
        // "UplinkFast Mode"; those without one use the overload that takes only the name.
        tObj("stpxUplinkFastEnabled", "UplinkFast Mode", 2, 1, (byte) 3, trueFalseType);
        tObj("stpxUplinkFastTransitions", "Transitions", 2, 2, (byte) 2, counter32Type);
        // Placed directly after the transitions counter at position 15; the other units calls
        // likewise follow the object whose measure they name.
        units("transitions");
        // Built inline because no shared constant has the 0 to 32000 range.
        tObj("stpxUplinkStationLearningGenRate", "UplinkFast Learning Rate (packets/100ms)", 2, 3,
                (byte) 3, new Integer32(new Range[] {
                    new Range(0, 32000)
                }));
        units("packets/100ms");
        tObj("stpxUplinkStationLearningFrames", "Learning Frames", 2, 4, (byte) 2, counter32Type);
        units("frames");
        oObj("stpxPreferredVlansTable", 3, 1, (byte) 1);
        // Position 19; this entry has no index columns of its own and instead appears in _objAugs
        // paired with -2, the vlanTrunkPortEntry reference.
        aObj("stpxPreferredVlansEntry", 18, 1, (byte) 1);
        // Uses its own OCTET_STRING(128, 128) rather than the shared octetString128Type that the
        // 2k, 3k and 4k maps after it take.
        tObj("stpxPreferredVlansMap", "Trunk Better Priority VLANs", 19, 1, (byte) 3,
                new OCTET_STRING(128, 128));
        tObj("stpxPreferredVlansMap2k", 19, 2, (byte) 3, octetString128Type);
        tObj("stpxPreferredVlansMap3k", 19, 3, (byte) 3, octetString128Type);
        tObj("stpxPreferredVlansMap4k", 19, 4, (byte) 3, octetString128Type);
        oObj("stpxPVSTVlanTable", 3, 2, (byte) 1);
        iObj("stpxPVSTVlanEntry", 24, 1, (byte) 1);
        tObj("stpxPVSTVlanIndex", 25, 1, (byte) 1, vlanIndexType);
        tObj("stpxPVSTVlanEnable", 25, 2, (byte) 3, new ENUMERATED(1, "enabled", 2, "disabled", 3,
                "notApplicable"));
        oObj("stpxInconsistencyTable", 4, 1, (byte) 1);
        iObj("stpxInconsistencyEntry", 28, 1, (byte) 1);
        tObj("stpxVlanIndex", 29, 1, (byte) 1, vlanIndexType);
        tObj("stpxPortIndex", 29, 2, (byte) 1, portIndexType);
        // The bit positions 0 and 1 pair by order with the two names, so bit 0 is typeInconsistent
        // and bit 1 is pvidInconsistent.
        tObj("stpxInconsistentState", 29, 3, (byte) 2, new BITS(new int[] {
                0, 1
        }, new String[] {
                "typeInconsistent", "pvidInconsistent"
        }));
        tObj("stpxBackboneFastEnabled", "Backbone Fast", 5, 1, (byte) 3, trueFalseType);
        tObj("stpxBackboneFastInInferiorBPDUs", "In Inferior BPDU", 5, 2, (byte) 2, counter32Type);
        tObj("stpxBackboneFastInRLQRequestPDUs", "In RLQ Req", 5, 3, (byte) 2, counter32Type);
        tObj("stpxBackboneFastInRLQResponsePDUs", "In RLQ Rsp", 5, 4, (byte) 2, counter32Type);
        tObj("stpxBackboneFastOutRLQRequestPDUs", "Out RLQ Req", 5, 5, (byte) 2, counter32Type);
        tObj("stpxBackboneFastOutRLQResponsePDUs", "Out RLQ Rsp", 5, 6, (byte) 2, counter32Type);
        oObj("stpxRootGuardConfigTable", 6, 1, (byte) 1);
        iObj("stpxRootGuardConfigEntry", 39, 1, (byte) 1);
        tObj("stpxRootGuardConfigPortIndex", 40, 1, (byte) 1, portIndexType);
        tObj("stpxRootGuardConfigEnabled", "Root Guard Capability", 40, 2, (byte) 3, trueFalseType);
        oObj("stpxRootInconsistencyTable", 6, 2, (byte) 1);
        iObj("stpxRootInconsistencyEntry", 43, 1, (byte) 1);
        // Index columns of the inconsistency and skewing tables use zeroBasedIndexType, ranging 0
        // to 65535, while the port index beside them uses portIndexType, which starts at 1.
        tObj("stpxRootInconsistencyIndex", 44, 1, (byte) 1, zeroBasedIndexType);
        tObj("stpxRootInconsistencyPortIndex", 44, 2, (byte) 1, portIndexType);
        tObj("stpxRootInconsistencyState", "STP Root Inconsistent", 44, 3, (byte) 2, trueFalseType);
        tObj("stpxSpanningTreeType", 7, 1, (byte) 3, new ENUMERATED(1, "pvstPlus", 2, "mistp", 3,
                "mistpPvstPlus", 4, "mst"));
        tObj("stpxSpanningTreePathCostMode", 7, 2, (byte) 3, new ENUMERATED(1, "short", 2, "long"));
        oObj("stpxLongStpPortPathCostTable", 7, 3, (byte) 1);
        aObj("stpxLongStpPortPathCostEntry", 50, 1, (byte) 1);
        tObj("stpxLongStpPortPathCost", 51, 1, (byte) 3, unsigned32Type);
        tObj("stpxMISTPInstanceNumber", 8, 1, (byte) 2, instanceNumberType);
        oObj("stpxMISTPInstanceTable", 8, 2, (byte) 1);
        iObj("stpxMISTPInstanceEntry", 54, 1, (byte) 1);
        tObj("stpxMISTPInstanceIndex", 55, 1, (byte) 1, instanceNumberType);
        tObj("stpxMISTPInstanceEnable", 55, 2, (byte) 3, trueFalseType);
        tObj("stpxMISTPInstanceVlansMapped", 55, 3, (byte) 2, octetString128Type);
        tObj("stpxMISTPInstanceVlansMapped2k", 55, 4, (byte) 2, octetString128Type);
        tObj("stpxMISTPInstanceVlansMapped3k", 55, 5, (byte) 2, octetString128Type);
        tObj("stpxMISTPInstanceVlansMapped4k", 55, 6, (byte) 2, octetString128Type);
        oObj("stpxVlanMISTPInstMapTable", 8, 3, (byte) 1);
        aObj("stpxVlanMISTPInstMapEntry", 62, 1, (byte) 1);
        tObj("stpxVlanMISTPInstMapInstIndex", 63, 1, (byte) 2, instanceIndexType);
        oObj("stpxVlanMISTPInstMapEditTable", 8, 4, (byte) 1);
        aObj("stpxVlanMISTPInstMapEditEntry", 65, 1, (byte) 1);
        // The only definition in this class whose byte argument is 6; every other object uses 1, 2
        // or 3.
        tObj("stpxVlanMISTPInstMapEditInstIndex", 66, 1, (byte) 6, instanceIndexType);
        oObj("stpxPreferredMISTPInstancesTable", 8, 5, (byte) 1);
        aObj("stpxPreferredMISTPInstancesEntry", 68, 1, (byte) 1);
        tObj("stpxPreferredMISTPInstancesMap", 69, 1, (byte) 3, octetString32Type);
        oObj("stpxLoopGuardConfigTable", 9, 1, (byte) 1);
        iObj("stpxLoopGuardConfigEntry", 71, 1, (byte) 1);
        tObj("stpxLoopGuardConfigPortIndex", 72, 1, (byte) 1, portIndexType);
        tObj("stpxLoopGuardConfigEnabled", 72, 2, (byte) 3, trueFalseType);
        tObj("stpxLoopGuardConfigMode", 72, 3, (byte) 3, enableDisableDefaultType);
        oObj("stpxLoopInconsistencyTable", 9, 2, (byte) 1);
        iObj("stpxLoopInconsistencyEntry", 76, 1, (byte) 1);
        tObj("stpxLoopInconsistencyIndex", 77, 1, (byte) 1, zeroBasedIndexType);
        tObj("stpxLoopInconsistencyPortIndex", 77, 2, (byte) 1, portIndexType);
        tObj("stpxLoopInconsistencyState", 77, 3, (byte) 2, trueFalseType);
        tObj("stpxLoopGuardGlobalDefaultMode", 9, 3, (byte) 3, enableDisableType);
        tObj("stpxFastStartBpduGuardEnable", 10, 1, (byte) 3, trueFalseType);
        tObj("stpxFastStartBpduFilterEnable", 10, 2, (byte) 3, trueFalseType);
        oObj("stpxFastStartPortTable", 10, 3, (byte) 1);
        iObj("stpxFastStartPortEntry", 84, 1, (byte) 1);
        tObj("stpxFastStartPortIndex", 85, 1, (byte) 1, portIndexType);
        tObj("stpxFastStartPortEnable", 85, 2, (byte) 3, trueFalseType);
        tObj("stpxFastStartPortMode", 85, 3, (byte) 3, new ENUMERATED(1, "enable", 2, "disable", 3,
                "enableForTrunk", 4, "default"));
        tObj("stpxFastStartPortBpduGuardMode", "Fast Start BPDU Gaurd", 85, 4, (byte) 3,
                enableDisableDefaultType);
        tObj("stpxFastStartPortBpduFilterMode", "Fast Start BPDU Filter", 85, 5, (byte) 3,
                enableDisableDefaultType);
        tObj("stpxFastStartGlobalDefaultMode", 10, 4, (byte) 3, enableDisableType);
        tObj("stpxBpduSkewingDetectionEnable", 11, 1, (byte) 3, trueFalseType);
        oObj("stpxBpduSkewingTable", 11, 2, (byte) 1);
        iObj("stpxBpduSkewingEntry", 93, 1, (byte) 1);
        tObj("stpxBpduSkewingInstanceIndex", 94, 1, (byte) 1, zeroBasedIndexType);
        tObj("stpxBpduSkewingPortIndex", 94, 2, (byte) 1, portIndexType);
        tObj("stpxBpduSkewingLastSkewDuration", "Skewing Last skew Duration (ms)", 94, 3, (byte) 2,
                unsigned32Type);
        units("milliseconds");
        tObj("stpxBpduSkewingWorstSkewDuration", "Skew Worst Skew Duration (ms)", 94, 4, (byte) 2,
                unsigned32Type);
        units("milliseconds");
        tObj("stpxBpduSkewingWorstSkewTime", "SKewing Worst Skew Time", 94, 5, (byte) 2,
                SnmpType.TimeTicks);
        tObj("stpxMSTMaxInstanceNumber", "Maximum Instance Number", 12, 1, (byte) 2,
                instanceNumberType);
        tObj("stpxMSTRegionName", 12, 2, (byte) 2, displayString32Type);
        // Shares portIndexType with stpxMSTRegionEditRevision, so both revision objects take the
        // range 1 to 65535.
        tObj("stpxMSTRegionRevision", "Region Revision", 12, 3, (byte) 2, portIndexType);
        oObj("stpxMSTInstanceTable", 12, 4, (byte) 1);
        iObj("stpxMSTInstanceEntry", 103, 1, (byte) 1);
        tObj("stpxMSTInstanceIndex", 104, 1, (byte) 1, instanceIndexType);
        tObj("stpxMSTInstanceVlansMapped", 104, 2, (byte) 2, octetString128Type);
        tObj("stpxMSTInstanceVlansMapped2k", 104, 3, (byte) 2, octetString128Type);
        tObj("stpxMSTInstanceVlansMapped3k", 104, 4, (byte) 2, octetString128Type);
        tObj("stpxMSTInstanceVlansMapped4k", 104, 5, (byte) 2, octetString128Type);
        // The remaining hop count allows 0 to 40, while stpxMSTMaxHopCount further down starts at
        // 1.
        tObj("stpxMSTInstanceRemainingHopCount", "Remaining Hop Count", 104, 6, (byte) 2,
                new Integer32(new Range[] {
                    new Range(0, 40)
                }));
        tObj("stpxMSTRegionEditBufferStatus", 12, 5, (byte) 2, new ENUMERATED(1, "released", 2,
                "acquiredBySnmp", 3, "acquiredByNonSnmp"));
        tObj("stpxMSTRegionEditBufferOperation", 12, 6, (byte) 3, new ENUMERATED(1, "other", 2,
                "acquire", 3, "releaseWithForce", 4, "commit", 5, "rollBack"));
        tObj("stpxMSTRegionEditName", 12, 7, (byte) 3, displayString32Type);
        tObj("stpxMSTRegionEditRevision", 12, 8, (byte) 3, portIndexType);
        oObj("stpxMSTInstanceEditTable", 12, 9, (byte) 1);
        iObj("stpxMSTInstanceEditEntry", 115, 1, (byte) 1);
        tObj("stpxMSTInstanceEditIndex", 116, 1, (byte) 1, instanceIndexType);
        tObj("stpxMSTInstanceEditVlansMap", 116, 2, (byte) 3, octetString128Type);
        tObj("stpxMSTInstanceEditVlansMap2k", 116, 3, (byte) 3, octetString128Type);
        tObj("stpxMSTInstanceEditVlansMap3k", 116, 4, (byte) 3, octetString128Type);
        tObj("stpxMSTInstanceEditVlansMap4k", 116, 5, (byte) 3, octetString128Type);
        oObj("stpxPreferredMSTInstancesTable", 12, 10, (byte) 1);
        aObj("stpxPreferredMSTInstancesEntry", 122, 1, (byte) 1);
        tObj("stpxPreferredMSTInstancesMap", 123, 1, (byte) 3, octetString32Type);
        oObj("stpxMSTPortTable", 12, 11, (byte) 1);
        iObj("stpxMSTPortEntry", 125, 1, (byte) 1);
        tObj("stpxMSTPortIndex", 126, 1, (byte) 1, portIndexType);
        tObj("stpxMSTPortAdminLinkType", "Admin Link Type", 126, 2, (byte) 3, new ENUMERATED(1,
                "pointToPoint", 2, "shared", 3, "auto"));
        tObj("stpxMSTPortOperLinkType", 126, 3, (byte) 2, new ENUMERATED(1, "pointToPoint", 2,
                "shared", 3, "other"));
        tObj("stpxMSTPortProtocolMigration", 126, 4, (byte) 3, trueFalseType);
        tObj("stpxMSTPortStatus", 126, 5, (byte) 2, new BITS(new int[] {
                0, 1, 2, 3
        }, new String[] {
                "edge", "boundary", "pvst", "stp"
        }));
        oObj("stpxMSTPortRoleTable", 12, 12, (byte) 1);
        iObj("stpxMSTPortRoleEntry", 132, 1, (byte) 1);
        tObj("stpxMSTPortRoleInstanceIndex", 133, 1, (byte) 1, instanceIndexType);
        tObj("stpxMSTPortRolePortIndex", 133, 2, (byte) 1, portIndexType);
        // This ENUMERATED form takes a first value and a list of labels instead of explicit value
        // and label pairs.
        tObj("stpxMSTPortRoleValue", 133, 3, (byte) 2, new ENUMERATED(1, new String[] {
                "disabled", "root", "designated", "alternate", "backUp", "boundary"
        }));
        tObj("stpxMSTMaxHopCount", "Maximum Hop Count", 12, 13, (byte) 3, new Integer32(
                new Range[] {
                    new Range(1, 40)
                }));
        // Parent 13 is stpxNotifications, and sub-identifier 0 places the notification prefix
        // under it.
        oObj("stpxNotificationsPrefix", 13, 0, (byte) 1);
        oObj("stpxMIBConformance", 0, 3, (byte) 1);
        // Parent 139 is stpxMIBConformance, the definition made just before, so these last two
        // objects sit under the conformance node rather than under stpxObjects.
        oObj("stpxMIBCompliances", 139, 1, (byte) 1);
        oObj("stpxMIBGroups", 139, 2, (byte) 1);

    }

    private static final SnmpType tEnd = null;

    // These are constant descriptions of SnmpType objects used to build the tables

    private static final SnmpType trueFalseType = new ENUMERATED(1, "true", 2, "false");
    private static final SnmpType counter32Type = SnmpType.Counter32;
    private static final SnmpType octetString128Type = new OCTET_STRING(128);
    private static final SnmpType vlanIndexType = new Integer32(new Range[] {
        new Range(0, 4095)
    });
    private static final SnmpType portIndexType = new Integer32(new Range[] {
        new Range(1, 65535)
    });
    private static final SnmpType zeroBasedIndexType = new Integer32(new Range[] {
        new Range(0, 65535)
    });
    private static final SnmpType unsigned32Type = SnmpType.Unsigned32;
    private static final SnmpType instanceNumberType = new Integer32(new Range[] {
        new Range(1, 256)
    });
    /**
     * instanceIndexType admits 0 to 256 and is used by the MST and instance-map columns.
     * instanceNumberType starts at 1 and is used by the MISTP instance objects and
     * stpxMSTMaxInstanceNumber.
     */
    private static final SnmpType instanceIndexType = new Integer32(new Range[] {
        new Range(0, 256)
    });
    /**
     * Unlike octetString128Type, this one is built with two lengths, 1 and 32; it backs the
     * preferred MISTP and MST instance maps.
     */
    private static final SnmpType octetString32Type = new OCTET_STRING(1, 32);
    private static final SnmpType enableDisableDefaultType = new ENUMERATED(1, "enable", 2,
            "disable", 3, "default");
    private static final SnmpType enableDisableType = new ENUMERATED(1, "enable", 2, "disable");
    private static final SnmpType displayString32Type = new DisplayString(32);
}
