/*
 * Describes the link-aggregation MIB to the mibservice framework as a Mib subclass. The
 * constructor sets the name, source path, object count and table-index map, and createObjs
 * registers all 74 objects in tree order as group nodes, table entries and typed columns. Each
 * object after the root names its parent by its position in that sequence, so the constructor's
 * counts and index pairs depend on that order staying fixed. Shared static SnmpType constants
 * supply the value syntax and ranges that the columns reuse.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.BITS;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.INTEGER;
import com.cisco.nm.util.mibservice.snmptypes.Integer32;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

public class IEEE8023_LAG_MIB extends Mib {
    public IEEE8023_LAG_MIB() {
        _name = "IEEE8023-LAG-MIB";
        _sourcename = "/vob/enm_cat_devices/CVWeb/com/cisco/nm/cvw/devpkgs/SwitchAddlets/SharedMibs/IEEE8023-LAG-MIB.my";
        // Equals the number of oObj, iObj and tObj calls in createObjs, positions 0 through 73.
        // Adding or removing an object must change this count and can shift the positions used
        // below.
        _numberOfObjs = 74;
        // Each pair joins an entry's creation position to the column that indexes it. For example,
        // {22, 23} is dot3adAggPortEntry with dot3adAggPortIndex, the stats and debug entries at
        // 48 and 58 also use 23, and the aggregator and port-list entries at 6 and 19 both use
        // dot3adAggIndex at 7. Each first number matches an iObj call.
        _objIdxs = new short[][]{{6, 7}, {19, 7}, {22, 23}, {48, 23}, {58, 23}};
    }

    private static final SnmpType timeTicksType = SnmpType.TimeTicks;
    /**
     * Shared by the aggregator and port indexes and by the selected and attached aggregator IDs.
     * It rejects zero and negatives, and its range stops at Integer.MAX_VALUE.
     */
    private static final SnmpType aggIndexType = new Integer32(new Range[]{new Range(1, Integer.MAX_VALUE)});
    /**
     * Exactly six octets, used by every MAC address and system ID column.
     */
    private static final SnmpType macAddressType = new OCTET_STRING(6, 6);
    /**
     * Reused for keys, port numbers, the collector delay and the 16-bit priorities; 65535 is the
     * largest value an unsigned 16-bit field holds.
     */
    private static final SnmpType uint16Type = new INTEGER(new Range[]{new Range(0, 65535)});
    private static final SnmpType trueFalseType = new ENUMERATED(1, "true", 2, "false");
    /**
     * Used only for the 8-bit priorities, 0 to 255.
     */
    private static final SnmpType uint8Type = new INTEGER(new Range[]{new Range(0, 255)});
    /**
     * Eight named bits at positions 0 to 7, shared by the actor and partner admin and oper state
     * columns.
     */
    private static final SnmpType stateBitsType = new BITS(new int[]{0, 1, 2, 3, 4, 5, 6, 7}, new String[]{"lacpActivity", "lacpTimeout", "aggregation", "synchronization", "collecting", "distributing", "defaulted", "expired"});
    private static final SnmpType counter32Type = SnmpType.Counter32;
    /**
     * Shared by the actor and partner churn state columns of the debug table.
     */
    private static final SnmpType churnStateType = new ENUMERATED(1, "noChurn", 2, "churn", 3, "churnMonitor");
    private static final SnmpType endType = null;

    /**
     * Objects must be created in exactly this order, because each parent number counts the calls
     * above it, starting with lagMIB at 0. Inserting a line renumbers everything after it and
     * breaks both the parent numbers and _objIdxs.
     */
    protected void createObjs() {
        // The number after each name is the parent's position in the order objects are created here.
        oObj("lagMIB", new int[]{-32768, 1, 2, 840, 10006, 300, 43}, (byte) 1);
        oObj("lagMIBObjects", 0, 1, (byte) 1);
        oObj("dot3adAgg", 1, 1, (byte) 1);
        oObj("dot3adAggPort", 1, 2, (byte) 1);
        // The last argument is 1 on every group node, entry and index column, while data columns
        // carry 2 or 3. Every counter carries 2.
        tObj("dot3adTablesLastChanged", 1, 3, (byte) 2, timeTicksType);
        oObj("dot3adAggTable", 2, 1, (byte) 1);
        // dot3adAggTable is at position 5, so this entry lands at 6, and its columns give 6 as
        // their parent.
        iObj("dot3adAggEntry", 5, 1, (byte) 1);
        tObj("dot3adAggIndex", 6, 1, (byte) 1, aggIndexType);
        // Columns with an extra string pass a display label before the parent position. Columns
        // without one, such as dot3adAggAggregateOrIndividual, leave it out.
        tObj("dot3adAggMACAddress", "Mac Address", 6, 2, (byte) 2, macAddressType);
        tObj("dot3adAggActorSystemPriority", "Actor System Priority(0-65535)", 6, 3, (byte) 3, uint16Type);
        tObj("dot3adAggActorSystemID", "Actor System ID", 6, 4, (byte) 2, macAddressType);
        tObj("dot3adAggAggregateOrIndividual", 6, 5, (byte) 2, trueFalseType);
        tObj("dot3adAggActorAdminKey", "Actor Admin Key", 6, 6, (byte) 3, uint16Type);
        tObj("dot3adAggActorOperKey", "Actor Operational Key", 6, 7, (byte) 2, uint16Type);
        tObj("dot3adAggPartnerSystemID", "Partner System ID", 6, 8, (byte) 2, macAddressType);
        tObj("dot3adAggPartnerSystemPriority", "Partner System Priority", 6, 9, (byte) 2, uint16Type);
        tObj("dot3adAggPartnerOperKey", "Partner Oper Key", 6, 10, (byte) 2, uint16Type);
        tObj("dot3adAggCollectorMaxDelay", "Collector Maximum Delay(0-65535)", 6, 11, (byte) 3, uint16Type);
        oObj("dot3adAggPortListTable", 2, 2, (byte) 1);
        iObj("dot3adAggPortListEntry", 18, 1, (byte) 1);
        // Unlike the six-octet MAC columns, this column gives the plain library OCTET_STRING with
        // no length bounds.
        tObj("dot3adAggPortListPorts", 19, 1, (byte) 2, SnmpType.OCTET_STRING);
        // Parent 3 is dot3adAggPort, so the port tables branch off a different subtree from the
        // aggregator tables under position 2.
        oObj("dot3adAggPortTable", 3, 1, (byte) 1);
        iObj("dot3adAggPortEntry", 21, 1, (byte) 1);
        tObj("dot3adAggPortIndex", 22, 1, (byte) 1, aggIndexType);
        tObj("dot3adAggPortActorSystemPriority", "System Priority(0-255)", 22, 2, (byte) 3, uint8Type);
        tObj("dot3adAggPortActorSystemID", "System ID", 22, 3, (byte) 2, macAddressType);
        tObj("dot3adAggPortActorAdminKey", "Admin Key(0-1024)", 22, 4, (byte) 3, uint16Type);
        tObj("dot3adAggPortActorOperKey", "Opertional Key(0-65535)", 22, 5, (byte) 3, uint16Type);
        tObj("dot3adAggPortPartnerAdminSystemPriority", "Admin System Priority(0-255)", 22, 6, (byte) 3, uint8Type);
        tObj("dot3adAggPortPartnerOperSystemPriority", "Operational System Priority", 22, 7, (byte) 2, uint8Type);
        tObj("dot3adAggPortPartnerAdminSystemID", "Admin Syatem ID", 22, 8, (byte) 3, macAddressType);
        tObj("dot3adAggPortPartnerOperSystemID", 22, 9, (byte) 2, macAddressType);
        tObj("dot3adAggPortPartnerAdminKey", "Admin Key(0-65535)", 22, 10, (byte) 3, uint16Type);
        tObj("dot3adAggPortPartnerOperKey", "Oper Key", 22, 11, (byte) 2, uint16Type);
        tObj("dot3adAggPortSelectedAggID", "Port Selected Aggregator ID", 22, 12, (byte) 2, aggIndexType);
        tObj("dot3adAggPortAttachedAggID", "Port Attached Aggregator ID", 22, 13, (byte) 2, aggIndexType);
        tObj("dot3adAggPortActorPort", " Actor Port", 22, 14, (byte) 2, uint16Type);
        tObj("dot3adAggPortActorPortPriority", "Priority(0-255)", 22, 15, (byte) 3, uint8Type);
        tObj("dot3adAggPortPartnerAdminPort", "Admin Port(0-65535)", 22, 16, (byte) 3, uint16Type);
        tObj("dot3adAggPortPartnerOperPort", "Operational Port", 22, 17, (byte) 2, uint16Type);
        tObj("dot3adAggPortPartnerAdminPortPriority", "Admin Port Priority(0-255)", 22, 18, (byte) 3, uint8Type);
        tObj("dot3adAggPortPartnerOperPortPriority", "Operational Port Priority", 22, 19, (byte) 2, uint8Type);
        tObj("dot3adAggPortActorAdminState", "Admin State", 22, 20, (byte) 3, stateBitsType);
        tObj("dot3adAggPortActorOperState", "Operational State", 22, 21, (byte) 2, stateBitsType);
        tObj("dot3adAggPortPartnerAdminState", "Admin State", 22, 22, (byte) 3, stateBitsType);
        tObj("dot3adAggPortPartnerOperState", "Operational State", 22, 23, (byte) 2, stateBitsType);
        tObj("dot3adAggPortAggregateOrIndividual", 22, 24, (byte) 2, trueFalseType);
        // The stats and debug tables also hang under dot3adAggPort. Their entries have no index
        // column of their own and are keyed by the port table's index column at 23.
        oObj("dot3adAggPortStatsTable", 3, 2, (byte) 1);
        iObj("dot3adAggPortStatsEntry", 47, 1, (byte) 1);
        tObj("dot3adAggPortStatsLACPDUsRx", "LACPDU's  received", 48, 1, (byte) 2, counter32Type);
        tObj("dot3adAggPortStatsMarkerPDUsRx", "Marker PDU's received", 48, 2, (byte) 2, counter32Type);
        tObj("dot3adAggPortStatsMarkerResponsePDUsRx", "Marker Response PDU's received", 48, 3, (byte) 2, counter32Type);
        tObj("dot3adAggPortStatsUnknownRx", "Unknown PDU's Received", 48, 4, (byte) 2, counter32Type);
        tObj("dot3adAggPortStatsIllegalRx", "Badly formed PDU's received", 48, 5, (byte) 2, counter32Type);
        tObj("dot3adAggPortStatsLACPDUsTx", "LACPDUs transmitted", 48, 6, (byte) 2, counter32Type);
        tObj("dot3adAggPortStatsMarkerPDUsTx", "Marker PDUs transmitted", 48, 7, (byte) 2, counter32Type);
        tObj("dot3adAggPortStatsMarkerResponsePDUsTx", "Marker Response PDUs transmitted", 48, 8, (byte) 2, counter32Type);
        oObj("dot3adAggPortDebugTable", 3, 3, (byte) 1);
        iObj("dot3adAggPortDebugEntry", 57, 1, (byte) 1);
        // These two enumerations are built inline from a leading 1 and a name array, unlike the
        // shared value-and-name pair constants above.
        tObj("dot3adAggPortDebugRxState", 58, 1, (byte) 2, new ENUMERATED(1, new String[]{"currentRx", "expired", "defaulted", "initialize", "lacpDisabled", "portDisabled"}));
        tObj("dot3adAggPortDebugLastRxTime", 58, 2, (byte) 2, timeTicksType);
        tObj("dot3adAggPortDebugMuxState", 58, 3, (byte) 2, new ENUMERATED(1, new String[]{"detached", "waiting", "attached", "collecting", "distributing", "collectingDistributing"}));
        tObj("dot3adAggPortDebugMuxReason", 58, 4, (byte) 2, SnmpType.DisplayString);
        tObj("dot3adAggPortDebugActorChurnState", 58, 5, (byte) 2, churnStateType);
        tObj("dot3adAggPortDebugPartnerChurnState", 58, 6, (byte) 2, churnStateType);
        tObj("dot3adAggPortDebugActorChurnCount", 58, 7, (byte) 2, counter32Type);
        tObj("dot3adAggPortDebugPartnerChurnCount", 58, 8, (byte) 2, counter32Type);
        tObj("dot3adAggPortDebugActorSyncTransitionCount", 58, 9, (byte) 2, counter32Type);
        tObj("dot3adAggPortDebugPartnerSyncTransitionCount", 58, 10, (byte) 2, counter32Type);
        tObj("dot3adAggPortDebugActorChangeCount", 58, 11, (byte) 2, counter32Type);
        tObj("dot3adAggPortDebugPartnerChangeCount", 58, 12, (byte) 2, counter32Type);
        // Parent 0 puts the conformance branch directly under lagMIB, beside lagMIBObjects. This
        // node lands at position 71, which is why its two children give 71 as their parent.
        oObj("dot3adAggConformance", 0, 2, (byte) 1);
        oObj("dot3adAggGroups", 71, 1, (byte) 1);
        oObj("dot3adAggCompliances", 71, 2, (byte) 1);
    }
}
