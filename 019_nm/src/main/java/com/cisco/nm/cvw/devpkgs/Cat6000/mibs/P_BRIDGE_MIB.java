/*
 * Describes P-BRIDGE-MIB to the mibservice framework in the same form as the other Mib subclasses,
 * but it attaches to objects from BRIDGE-MIB. Those five objects are listed in _extObjRefs and are
 * never created here; createObjs refers to them by negative parent numbers, and the constructor's
 * index and augmentation arrays use the same numbering. The 50 local objects follow in a fixed
 * creation order and draw their syntax from shared ENUMERATED, INTEGER and counter constants.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.BITS;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.INTEGER;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

public class P_BRIDGE_MIB extends Mib {
    public P_BRIDGE_MIB() {
        _name = "P-BRIDGE-MIB";
        _sourcename = "/vob/enm_cat_devices/CVWeb/com/cisco/nm/cvw/devpkgs/SwitchAddlets/SharedMibs/P-BRIDGE-MIB.my";
        _usedMibs = new String[]{"BRIDGE-MIB"};
        // A negative number -k stands for entry k-1 of this array. For example, pBridgeMIB uses -1
        // for dot1dBridge, and the two Tp port tables use -4 for dot1dTp.
        _extObjRefs = new String[]{"dot1dBridge", "dot1dBasePortEntry", "dot1dBasePort", "dot1dTp", "dot1dTpPort"};
        _numberOfObjs = 50;
        // Each row lists an entry position followed by its index columns, local or external, so a
        // row may hold more than two numbers. For example, {17, -3, 18} indexes
        // dot1dUserPriorityRegenEntry by dot1dBasePort and then dot1dUserPriority, and {25, -3,
        // 19} reuses dot1dRegenUserPriority at 19 from the regen table.
        _objIdxs = new short[][]{{17, -3, 18}, {21, -3, 22}, {25, -3, 19}, {38, -5}, {43, -5}};
        // Read this array in pairs: the entries at 10, 13, 28 and 33 each augment
        // dot1dBasePortEntry (-2). Those four are the ones created with aObj instead of iObj, and
        // none of them appears in _objIdxs.
        _objAugs = new short[]{10, -2, 13, -2, 28, -2, 33, -2};
    }

    private static final SnmpType enabledType = new ENUMERATED(1, "enabled", 2, "disabled");
    /**
     * Shared by the user priority, regenerated priority, traffic class and outbound access
     * columns; it allows the eight values 0 to 7.
     */
    private static final SnmpType priorityType = new INTEGER(new Range[]{new Range(0, 7)});
    /**
     * Used by the three GARP timer columns; zero is allowed, negatives are not.
     */
    private static final SnmpType nonNegativeIntType = new INTEGER(new Range[]{new Range(0, Integer.MAX_VALUE)});
    private static final SnmpType counter32Type = SnmpType.Counter32;
    private static final SnmpType counter64Type = SnmpType.Counter64;
    private static final SnmpType endType = null;

    protected void createObjs() {
        // Non-negative parent numbers are positions in creation order; negative ones refer to _extObjRefs.
        oObj("pBridgeMIB", -1, 6, (byte) 1);
        oObj("pBridgeMIBObjects", 0, 1, (byte) 1);
        oObj("dot1dExtBase", 1, 1, (byte) 1);
        oObj("dot1dPriority", 1, 2, (byte) 1);
        oObj("dot1dGarp", 1, 3, (byte) 1);
        oObj("dot1dGmrp", 1, 4, (byte) 1);
        tObj("dot1dDeviceCapabilities", 2, 1, (byte) 2, new BITS(new int[]{0, 1, 2, 3, 4, 5, 6, 7}, new String[]{"dot1dExtendedFilteringServices", "dot1dTrafficClasses", "dot1qStaticEntryIndividualPort", "dot1qIVLCapable", "dot1qSVLCapable", "dot1qHybridCapable", "dot1qConfigurablePvidTagging", "dot1dLocalVlanCapable"}));
        tObj("dot1dTrafficClassesEnabled", 2, 2, (byte) 3, new ENUMERATED(1, "true", 2, "false"));
        tObj("dot1dGmrpStatus", 2, 3, (byte) 3, enabledType);
        oObj("dot1dPortCapabilitiesTable", 2, 4, (byte) 1);
        // An augmenting entry has no index row of its own, so its columns are keyed by whatever
        // indexes dot1dBasePortEntry.
        aObj("dot1dPortCapabilitiesEntry", 9, 1, (byte) 1);
        tObj("dot1dPortCapabilities", 10, 1, (byte) 2, new BITS(new int[]{0, 1, 2}, new String[]{"dot1qDot1qTagging", "dot1qConfigurableAcceptableFrameTypes", "dot1qIngressFiltering"}));
        oObj("dot1dPortPriorityTable", 3, 1, (byte) 1);
        aObj("dot1dPortPriorityEntry", 12, 1, (byte) 1);
        tObj("dot1dPortDefaultUserPriority", 13, 1, (byte) 3, priorityType);
        tObj("dot1dPortNumTrafficClasses", 13, 2, (byte) 3, new INTEGER(new Range[]{new Range(1, 8)}));
        oObj("dot1dUserPriorityRegenTable", 3, 2, (byte) 1);
        iObj("dot1dUserPriorityRegenEntry", 16, 1, (byte) 1);
        // This is the regen table's index column, so it carries 1 even though the regenerated
        // priority beside it carries 3.
        tObj("dot1dUserPriority", 17, 1, (byte) 1, priorityType);
        tObj("dot1dRegenUserPriority", 17, 2, (byte) 3, priorityType);
        oObj("dot1dTrafficClassTable", 3, 3, (byte) 1);
        iObj("dot1dTrafficClassEntry", 20, 1, (byte) 1);
        tObj("dot1dTrafficClassPriority", 21, 1, (byte) 1, priorityType);
        tObj("dot1dTrafficClass", 21, 2, (byte) 3, priorityType);
        oObj("dot1dPortOutboundAccessPriorityTable", 3, 4, (byte) 1);
        iObj("dot1dPortOutboundAccessPriorityEntry", 24, 1, (byte) 1);
        tObj("dot1dPortOutboundAccessPriority", 25, 1, (byte) 2, priorityType);
        oObj("dot1dPortGarpTable", 4, 1, (byte) 1);
        aObj("dot1dPortGarpEntry", 27, 1, (byte) 1);
        tObj("dot1dPortGarpJoinTime", 28, 1, (byte) 3, nonNegativeIntType);
        tObj("dot1dPortGarpLeaveTime", 28, 2, (byte) 3, nonNegativeIntType);
        tObj("dot1dPortGarpLeaveAllTime", 28, 3, (byte) 3, nonNegativeIntType);
        oObj("dot1dPortGmrpTable", 5, 1, (byte) 1);
        aObj("dot1dPortGmrpEntry", 32, 1, (byte) 1);
        tObj("dot1dPortGmrpStatus", 33, 1, (byte) 3, enabledType);
        tObj("dot1dPortGmrpFailedRegistrations", 33, 2, (byte) 2, counter32Type);
        tObj("dot1dPortGmrpLastPduOrigin", 33, 3, (byte) 2, new OCTET_STRING(6, 6));
        // Placed under the external dot1dTp at sub-identifier 5, outside pBridgeMIBObjects. Both
        // Tp tables are indexed by dot1dTpPort (-5) alone.
        oObj("dot1dTpHCPortTable", -4, 5, (byte) 1);
        iObj("dot1dTpHCPortEntry", 37, 1, (byte) 1);
        tObj("dot1dTpHCPortInFrames", 38, 1, (byte) 2, counter64Type);
        tObj("dot1dTpHCPortOutFrames", 38, 2, (byte) 2, counter64Type);
        tObj("dot1dTpHCPortInDiscards", 38, 3, (byte) 2, counter64Type);
        oObj("dot1dTpPortOverflowTable", -4, 6, (byte) 1);
        iObj("dot1dTpPortOverflowEntry", 42, 1, (byte) 1);
        // The overflow columns use Counter32, while the HC table above uses Counter64 for its
        // frame and discard counts.
        tObj("dot1dTpPortInOverflowFrames", 43, 1, (byte) 2, counter32Type);
        tObj("dot1dTpPortOutOverflowFrames", 43, 2, (byte) 2, counter32Type);
        tObj("dot1dTpPortInOverflowDiscards", 43, 3, (byte) 2, counter32Type);
        // Parent 0 puts the conformance branch beside pBridgeMIBObjects, and its two children name
        // it by its position, 47.
        oObj("pBridgeConformance", 0, 2, (byte) 1);
        oObj("pBridgeGroups", 47, 1, (byte) 1);
        oObj("pBridgeCompliances", 47, 2, (byte) 1);
    }
}
