/*
 * Describes the NTP management MIB as data for the Mib base class. The constructor records the
 * module name, the imported module, the external parent it hangs from, the object count and the
 * table keys. createObjs then registers each node in a fixed order, and a node's place in that
 * order is its position, counted from 0. The second argument of each oObj, iObj or tObj call is
 * the position of that node's parent, and _objIdxs refers to nodes by the same positions. Shared
 * SnmpType constants let many columns reuse one type instance.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.Integer32;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

public class CISCO_NTP_MIB extends Mib {
    // constructor
    public CISCO_NTP_MIB() {
        super();

        _name = "CISCO-NTP-MIB";
        _sourcename = "/vob/enm_router_devices/CVWeb/com/cisco/nm/cvw/devpkgs/Routershare/CISCO-NTP-MIB.my";

        _usedMibs = new String[] { "CISCO-SMI" };
        _extObjRefs = new String[] { "ciscoMgmt" };

        // Equals the count of oObj, iObj and tObj calls in createObjs (positions 0 through 53), so
        // it changes with every node added or removed.
        _numberOfObjs = 54;

        // Each row gives an entry's position and then its index columns: entry 16
        // (cntpPeersVarEntry) is keyed by 17 (cntpPeersAssocId), and entry 46
        // (cntpFilterRegisterEntry) is keyed by 17 and 47 (cntpFilterIndex), so filter rows share
        // the peer association key.
        _objIdxs = new short[][] { 
            {16, 17}, 
            {46, 17, 47}
        };
    }

    // static equivalents of regularly used SnmpTypes
    private static final SnmpType t1 = new ENUMERATED(0, "noWarning", 1, "addSecond", 2, "subtractSecond", 3, "alarm");
    /**
     * Range 0 to 255, shared by the stratum and reach columns.
     */
    private static final SnmpType t2 = new Integer32(new com.cisco.nm.util.mibservice.snmptypes.Range[] {new com.cisco.nm.util.mibservice.snmptypes.Range(0, 255)});
    /**
     * Signed range -20 to 20, shared by the precision and poll columns.
     */
    private static final SnmpType t3 = new Integer32(new com.cisco.nm.util.mibservice.snmptypes.Range[] {new com.cisco.nm.util.mibservice.snmptypes.Range(-20, 20)});
    /**
     * Fixed four-byte string, reused for the delay, dispersion, offset and reference id columns.
     */
    private static final SnmpType t4 = new OCTET_STRING(4, 4);
    /**
     * Fixed eight-byte string, reused for the reference, origin, receive, transmit and clock
     * times.
     */
    private static final SnmpType t5 = new OCTET_STRING(8, 8);
    /**
     * Non-negative 32-bit range, used for association ids, the system peer, update time and timer.
     */
    private static final SnmpType t6 = new Integer32(new com.cisco.nm.util.mibservice.snmptypes.Range[] {new com.cisco.nm.util.mibservice.snmptypes.Range(0, java.lang.Integer.MAX_VALUE)});
    private static final SnmpType t7 = SnmpType.IpAddress;
    /**
     * Port range 1 to 65535, shared by the peer and host port columns.
     */
    private static final SnmpType t8 = new Integer32(new com.cisco.nm.util.mibservice.snmptypes.Range[] {new com.cisco.nm.util.mibservice.snmptypes.Range(1, 65535)});
    private static final SnmpType tEnd = null;

    // objects
    protected void createObjs() {
        // Parent -1 marks the root, which hangs under the external ciscoMgmt reference with
        // sub-identifier 168; every later parent argument counts positions from this call at 0.
        oObj("ciscoNtpMIB", -1, 168, (byte) 1);
        oObj("ciscoNtpMIBObjects", 0, 1, (byte) 1);
        // cntpSystem, cntpPeers and cntpFilter take positions 2, 3 and 4, and all name parent 1,
        // ciscoNtpMIBObjects.
        oObj("cntpSystem", 1, 1, (byte) 1);
        oObj("cntpPeers", 1, 2, (byte) 1);
        oObj("cntpFilter", 1, 3, (byte) 1);
        tObj("cntpSysLeap", 2, 1, (byte) 3, t1); 
        tObj("cntpSysStratum", 2, 2, (byte) 3, t2); 
        tObj("cntpSysPrecision", 2, 3, (byte) 2, t3); 
        tObj("cntpSysRootDelay", 2, 4, (byte) 2, t4); 
            // Placed directly after the column whose value it describes.
            units("seconds"); 
        tObj("cntpSysRootDispersion", 2, 5, (byte) 2, t4); 
            units("seconds"); 
        tObj("cntpSysRefId", 2, 6, (byte) 2, t4); 
        tObj("cntpSysRefTime", 2, 7, (byte) 2, t5); 
        tObj("cntpSysPoll", 2, 8, (byte) 2, t3); 
        tObj("cntpSysPeer", 2, 9, (byte) 2, t6); 
        tObj("cntpSysClock", 2, 10, (byte) 2, t5); 
        oObj("cntpPeersVarTable", 3, 1, (byte) 1);
        // The entry at position 16 sits under table 15, and every peer column passes 16 as its
        // parent.
        iObj("cntpPeersVarEntry", 15, 1, (byte) 1);
        tObj("cntpPeersAssocId", 16, 1, (byte) 1, t6); 
        tObj("cntpPeersConfigured", 16, 2, (byte) 2, new ENUMERATED(1, "true", 2, "false")); 
        tObj("cntpPeersPeerAddress", 16, 3, (byte) 6, t7); 
        tObj("cntpPeersPeerPort", 16, 4, (byte) 2, t8); 
        tObj("cntpPeersHostAddress", 16, 5, (byte) 6, t7); 
        tObj("cntpPeersHostPort", 16, 6, (byte) 2, t8); 
        tObj("cntpPeersLeap", 16, 7, (byte) 2, t1); 
        tObj("cntpPeersMode", 16, 8, (byte) 6, new ENUMERATED(0,
            new String[] {"unspecified", "symmetricActive", "symmetricPassive", "client", "server", 
                      "broadcast", "reservedControl", "reservedPrivate"})); 
        tObj("cntpPeersStratum", 16, 9, (byte) 2, t2); 
        tObj("cntpPeersPeerPoll", 16, 10, (byte) 2, t3); 
        tObj("cntpPeersHostPoll", 16, 11, (byte) 2, t3); 
        tObj("cntpPeersPrecision", 16, 12, (byte) 2, t3); 
        tObj("cntpPeersRootDelay", 16, 13, (byte) 2, t4); 
            units("seconds"); 
        tObj("cntpPeersRootDispersion", 16, 14, (byte) 2, t4); 
            units("seconds"); 
        tObj("cntpPeersRefId", 16, 15, (byte) 2, t4); 
        tObj("cntpPeersRefTime", 16, 16, (byte) 2, t5); 
        tObj("cntpPeersOrgTime", 16, 17, (byte) 2, t5); 
        tObj("cntpPeersReceiveTime", 16, 18, (byte) 2, t5); 
        tObj("cntpPeersTransmitTime", 16, 19, (byte) 2, t5); 
        tObj("cntpPeersUpdateTime", 16, 20, (byte) 2, t6); 
        // Sub-identifier 28 is out of numeric order, yet this node is position 37 because
        // positions follow call order; moving or adding a call before position 46 would shift the
        // 46 and 47 used in _objIdxs.
        tObj("cntpPeersUpdateTimeRev1", 16, 28, (byte) 2, SnmpType.Unsigned32); 
        tObj("cntpPeersReach", 16, 21, (byte) 2, t2); 
        tObj("cntpPeersTimer", 16, 22, (byte) 2, t6); 
            units("seconds"); 
        tObj("cntpPeersOffset", 16, 23, (byte) 2, t4); 
            units("seconds"); 
        tObj("cntpPeersDelay", 16, 24, (byte) 2, t4); 
            units("seconds"); 
        tObj("cntpPeersDispersion", 16, 25, (byte) 2, t4); 
            units("seconds"); 
        tObj("cntpPeersFilterValidEntries", 16, 26, (byte) 2, SnmpType.Gauge32); 
        tObj("cntpPeersEntryStatus", 16, 27, (byte) 6, new ENUMERATED(1,
            new String[] {"active", "notInService", "notReady", "createAndGo", "createAndWait", 
                      "destroy"})); 
        oObj("cntpFilterRegisterTable", 4, 2, (byte) 1);
        iObj("cntpFilterRegisterEntry", 45, 1, (byte) 1);
        // Position 47 limits the filter index to 1 through 8 and is the second key of the filter
        // entry.
        tObj("cntpFilterIndex", 46, 1, (byte) 1, new Integer32(new Range[] {new Range(1, 8)})); 
        tObj("cntpFilterPeersOffset", 46, 2, (byte) 2, t4); 
            units("seconds"); 
        tObj("cntpFilterPeersDelay", 46, 3, (byte) 2, t4); 
            units("seconds"); 
        tObj("cntpFilterPeersDispersion", 46, 4, (byte) 2, t4); 
            units("seconds"); 
        // Conformance hangs directly from the root (parent 0) at position 51, which the compliance
        // and group nodes then name as parent.
        oObj("ciscoNtpMIBConformance", 0, 3, (byte) 1);
        oObj("ciscoNtpMIBCompliances", 51, 1, (byte) 1);
        oObj("ciscoNtpMIBGroups", 51, 2, (byte) 1);
    }
}
