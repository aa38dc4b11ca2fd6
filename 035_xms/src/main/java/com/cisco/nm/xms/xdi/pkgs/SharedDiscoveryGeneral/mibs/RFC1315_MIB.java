/*
 * Describes the frame-relay MIB module to the mibservice framework. The static fields build each
 * object from its name and a byte code, and leaves also get an SNMP value type. The constructor
 * records module metadata and the table index layout, and createObjs places every object in the
 * tree by calling defineObj in a fixed order. Each defineObj call's position is the number that
 * later calls and _objIdxs use to name a parent or an entry. The call order, the parent numbers,
 * _numberOfObjs and _objIdxs must therefore change together.
 */
package com.cisco.nm.xms.xdi.pkgs.SharedDiscoveryGeneral.mibs;

import com.cisco.nm.util.mibservice.IndexEntryOBJECT;
import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.OBJECT;
import com.cisco.nm.util.mibservice.TypeOBJECT;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.INTEGER;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

/**
 * This class defines the RFC1315-MIB MIB module defined in ../RFC1315-MIB.my
 */

public class RFC1315_MIB extends Mib {

    private static final SnmpType integerType = SnmpType.INTEGER;
    /**
     * A shared 1..10 range type, reused by frDlcmiErrorThreshold and frDlcmiMonitoredEvents so
     * that both carry the same bounds.
     */
    private static final SnmpType smallIntegerType = new INTEGER(new Range[]{new Range(1, 10)});
    private static final SnmpType counterType = SnmpType.Counter;
    private static final SnmpType timeTicksType = SnmpType.TimeTicks;
    private static final SnmpType tEnd = null;

    /**
     * Fills in only the inherited module metadata; the objects themselves are placed in the tree
     * by createObjs.
     */
    public RFC1315_MIB() {
        _name = "RFC1315-MIB";
        _sourcename = "../RFC1315-MIB.my";
        _usedMibs = new String[]{"RFC1213-MIB"};
        // The single external name the root hangs from; frame_relay is defined with parent -1 and
        // sub-identifier 32 beneath it.
        _extObjRefs = new String[]{"transmission"};
        // Must equal the 37 defineObj calls in createObjs, which occupy positions 0 through 36.
        _numberOfObjs = 37;
        // Each row starts with an entry's position and then lists the columns that index it. 2 is
        // frDlcmiEntry, indexed by frDlcmiIfIndex at 3. 14 is frCircuitEntry, indexed by
        // frCircuitIfIndex and frCircuitDlci at 15 and 16. 30 is frErrEntry, indexed by
        // frErrIfIndex at 31.
        _objIdxs = new short[][]{
                {2, 3},
                {14, 15, 16},
                {30, 31}
        };
    }

    public static final OBJECT frame_relay = Mib.createOBJECT("frame-relay", (byte) 1);
    public static final OBJECT frDlcmiTable = Mib.createOBJECT("frDlcmiTable", (byte) 1);
    /**
     * The byte argument is 1 for every grouping node, table and entry in this module and 2 or 3
     * for leaf columns; all index columns, counters and time stamps use 2.
     */
    public static final IndexEntryOBJECT frDlcmiEntry = Mib.createIndexEntryOBJECT("frDlcmiEntry", (byte) 1);
    public static final TypeOBJECT frDlcmiIfIndex = Mib.createTypeOBJECT("frDlcmiIfIndex", (byte) 2, integerType);
    public static final TypeOBJECT frDlcmiState = Mib.createTypeOBJECT("frDlcmiState", (byte) 3, new ENUMERATED(1, "noLmiConfigured", 2, "lmiRev1", 3, "ansiT1-617-D", 4, "ansiT1-617-B"));
    public static final TypeOBJECT frDlcmiAddress = Mib.createTypeOBJECT("frDlcmiAddress", (byte) 3, new ENUMERATED(1, "q921", 2, "q922March90", 3, "q922November90", 4, "q922"));
    /**
     * Values start at 2, so a length of 1 has no label.
     */
    public static final TypeOBJECT frDlcmiAddressLen = Mib.createTypeOBJECT("frDlcmiAddressLen", (byte) 3, new ENUMERATED(2, "two-octets", 3, "three-octets", 4, "four-octets"));
    /**
     * Polling is bounded to 5..30, while the full-enquiry count on the next field allows 1..255.
     */
    public static final TypeOBJECT frDlcmiPollingInterval = Mib.createTypeOBJECT("frDlcmiPollingInterval", (byte) 3, new INTEGER(new Range[]{new Range(5, 30)}));
    public static final TypeOBJECT frDlcmiFullEnquiryInterval = Mib.createTypeOBJECT("frDlcmiFullEnquiryInterval", (byte) 3, new INTEGER(new Range[]{new Range(1, 255)}));
    public static final TypeOBJECT frDlcmiErrorThreshold = Mib.createTypeOBJECT("frDlcmiErrorThreshold", (byte) 3, smallIntegerType);
    public static final TypeOBJECT frDlcmiMonitoredEvents = Mib.createTypeOBJECT("frDlcmiMonitoredEvents", (byte) 3, smallIntegerType);
    public static final TypeOBJECT frDlcmiMaxSupportedVCs = Mib.createTypeOBJECT("frDlcmiMaxSupportedVCs", (byte) 3, integerType);
    public static final TypeOBJECT frDlcmiMulticast = Mib.createTypeOBJECT("frDlcmiMulticast", (byte) 3, new ENUMERATED(1, "nonBroadcast", 2, "broadcast"));
    public static final OBJECT frCircuitTable = Mib.createOBJECT("frCircuitTable", (byte) 1);
    public static final IndexEntryOBJECT frCircuitEntry = Mib.createIndexEntryOBJECT("frCircuitEntry", (byte) 1);
    public static final TypeOBJECT frCircuitIfIndex = Mib.createTypeOBJECT("frCircuitIfIndex", (byte) 2, integerType);
    public static final TypeOBJECT frCircuitDlci = Mib.createTypeOBJECT("frCircuitDlci", (byte) 2, integerType);
    public static final TypeOBJECT frCircuitState = Mib.createTypeOBJECT("frCircuitState", (byte) 3, new ENUMERATED(1, "invalid", 2, "active", 3, "inactive"));
    public static final TypeOBJECT frCircuitReceivedFECNs = Mib.createTypeOBJECT("frCircuitReceivedFECNs", (byte) 2, counterType);
    public static final TypeOBJECT frCircuitReceivedBECNs = Mib.createTypeOBJECT("frCircuitReceivedBECNs", (byte) 2, counterType);
    public static final TypeOBJECT frCircuitSentFrames = Mib.createTypeOBJECT("frCircuitSentFrames", (byte) 2, counterType);
    public static final TypeOBJECT frCircuitSentOctets = Mib.createTypeOBJECT("frCircuitSentOctets", (byte) 2, counterType);
    public static final TypeOBJECT frCircuitReceivedFrames = Mib.createTypeOBJECT("frCircuitReceivedFrames", (byte) 2, counterType);
    public static final TypeOBJECT frCircuitReceivedOctets = Mib.createTypeOBJECT("frCircuitReceivedOctets", (byte) 2, counterType);
    public static final TypeOBJECT frCircuitCreationTime = Mib.createTypeOBJECT("frCircuitCreationTime", (byte) 2, timeTicksType);
    public static final TypeOBJECT frCircuitLastTimeChange = Mib.createTypeOBJECT("frCircuitLastTimeChange", (byte) 2, timeTicksType);
    public static final TypeOBJECT frCircuitCommittedBurst = Mib.createTypeOBJECT("frCircuitCommittedBurst", (byte) 3, integerType);
    public static final TypeOBJECT frCircuitExcessBurst = Mib.createTypeOBJECT("frCircuitExcessBurst", (byte) 3, integerType);
    public static final TypeOBJECT frCircuitThroughput = Mib.createTypeOBJECT("frCircuitThroughput", (byte) 3, integerType);
    public static final OBJECT frErrTable = Mib.createOBJECT("frErrTable", (byte) 1);
    public static final IndexEntryOBJECT frErrEntry = Mib.createIndexEntryOBJECT("frErrEntry", (byte) 1);
    public static final TypeOBJECT frErrIfIndex = Mib.createTypeOBJECT("frErrIfIndex", (byte) 2, integerType);
    /**
     * The labels are given as a start value and an array of ten names, instead of the value-label
     * pairs used by the other enumerations.
     */
    public static final TypeOBJECT frErrType = Mib.createTypeOBJECT("frErrType", (byte) 2, new ENUMERATED(1, new String[]{"unknownError", "receiveShort", "receiveLong", "illegalDLCI", "unknownDLCI", "dlcmiProtoErr", "dlcmiUnknownIE", "dlcmiSequenceErr", "dlcmiUnknownRpt", "noErrorSinceReset"}));
    public static final TypeOBJECT frErrData = Mib.createTypeOBJECT("frErrData", (byte) 2, SnmpType.OCTET_STRING);
    public static final TypeOBJECT frErrTime = Mib.createTypeOBJECT("frErrTime", (byte) 2, timeTicksType);
    public static final OBJECT frame_relay_globals = Mib.createOBJECT("frame-relay-globals", (byte) 1);
    public static final TypeOBJECT frTrapState = Mib.createTypeOBJECT("frTrapState", (byte) 3, new ENUMERATED(1, "enabled", 2, "disabled"));

    protected void createObjs() {
        // Parent -1 hangs the root off the external transmission reference with sub-identifier 32;
        // this call is position 0, and each later call takes the next position.
        defineObj(frame_relay, -1, 32);
        defineObj(frDlcmiTable, 0, 1);
        // Parent 1 is frDlcmiTable, the second call; the ten columns that follow all name this
        // entry's position 2 as their parent.
        defineObj(frDlcmiEntry, 1, 1);
        defineObj(frDlcmiIfIndex, 2, 1);
        defineObj(frDlcmiState, 2, 2);
        defineObj(frDlcmiAddress, 2, 3);
        defineObj(frDlcmiAddressLen, 2, 4);
        defineObj(frDlcmiPollingInterval, 2, 5);
        defineObj(frDlcmiFullEnquiryInterval, 2, 6);
        defineObj(frDlcmiErrorThreshold, 2, 7);
        defineObj(frDlcmiMonitoredEvents, 2, 8);
        defineObj(frDlcmiMaxSupportedVCs, 2, 9);
        defineObj(frDlcmiMulticast, 2, 10);
        defineObj(frCircuitTable, 0, 2);
        // Position 13 is frCircuitTable, so this entry becomes position 14, the parent of the next
        // fourteen columns.
        defineObj(frCircuitEntry, 13, 1);
        defineObj(frCircuitIfIndex, 14, 1);
        defineObj(frCircuitDlci, 14, 2);
        defineObj(frCircuitState, 14, 3);
        defineObj(frCircuitReceivedFECNs, 14, 4);
        defineObj(frCircuitReceivedBECNs, 14, 5);
        defineObj(frCircuitSentFrames, 14, 6);
        defineObj(frCircuitSentOctets, 14, 7);
        defineObj(frCircuitReceivedFrames, 14, 8);
        defineObj(frCircuitReceivedOctets, 14, 9);
        defineObj(frCircuitCreationTime, 14, 10);
        defineObj(frCircuitLastTimeChange, 14, 11);
        defineObj(frCircuitCommittedBurst, 14, 12);
        defineObj(frCircuitExcessBurst, 14, 13);
        defineObj(frCircuitThroughput, 14, 14);
        defineObj(frErrTable, 0, 3);
        // Parent 29 is frErrTable; this entry takes position 30, which its four columns reference.
        defineObj(frErrEntry, 29, 1);
        defineObj(frErrIfIndex, 30, 1);
        defineObj(frErrType, 30, 2);
        defineObj(frErrData, 30, 3);
        defineObj(frErrTime, 30, 4);
        // The globals group is a fourth child of the root and not a table, so it has no row in
        // _objIdxs; frTrapState below names its position 35.
        defineObj(frame_relay_globals, 0, 4);
        defineObj(frTrapState, 35, 1);
    }

}
