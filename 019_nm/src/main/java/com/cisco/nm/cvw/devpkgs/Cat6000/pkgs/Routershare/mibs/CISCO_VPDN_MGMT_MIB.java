/*
 * Describes a VPDN management MIB tree for the MIB service. The constructor fills in the module
 * details, and createObjs registers 108 nodes. Each oObj, iObj or tObj call takes a name, the
 * position of its parent among the nodes registered before it, and its own sub-identifier, so
 * nodes are numbered by call order from 0. _objIdxs uses those positions to name the index columns
 * of each table entry. Inserting, removing or reordering a call shifts every later position, so
 * _objIdxs, _numberOfObjs and every later parent argument must be changed to match.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.DisplayString;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.Integer32;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

/**
 * Holds the module details and node list for one MIB; the shared type constants below are reused
 * by many columns.
 */
public class CISCO_VPDN_MGMT_MIB extends Mib
{
    /**
     * Sets the fields the Mib base class reads; the counts and positions here must agree with the
     * calls in createObjs.
     */
    public CISCO_VPDN_MGMT_MIB()
    {
        _name            = "CISCO-VPDN-MGMT-MIB";
        _sourcename      = "/vob/enm_router_devices/CVWeb/com/cisco/nm/cvw/devpkgs/Routershare/CISCO-VPDN-MGMT-MIB.my";
        // Lists the MIB module this one depends on by name.
        _usedMibs        = new String[] { "CISCO-SMI" };
        // Lists the name of an object that this module refers to but does not register.
        _extObjRefs      = new String[] { "ciscoExperiment" };
        // Must equal the number of oObj, iObj and tObj calls in createObjs. Positions run from 0
        // to 107; the last is ciscoVpdnMgmtMIBGroups.
        _numberOfObjs    = 108;
        // Each row starts with a table entry's position, followed by the positions of its index
        // columns. For example, {33,11,34} means cvpdnTunnelAttrEntry (33) is indexed by
        // cvpdnSystemTunnelType (11) from the system table and by its own cvpdnTunnelAttrTunnelId
        // (34). {71,11,34,72} adds cvpdnSessionAttrSessionId (72) to that pair.
        _objIdxs         = new short[][] {{10,11}, {16,17}, {33,11,34}, {50,17,51}, {71,11,34,72}, {92,93,94}};
    }

    private static final SnmpType gauge32Type = SnmpType.Gauge32;
    private static final SnmpType counter32Type = SnmpType.Counter32;
    private static final SnmpType unsigned32Type = SnmpType.Unsigned32;
    /**
     * Limits lengths to 1 through 255. It is shared by the user name, local and remote name
     * columns and the failure type and reason columns.
     */
    private static final SnmpType boundedDisplayStringType = new DisplayString(1, 255);
    /**
     * Used for every yes-or-no column, such as LocalInitConnection, Softshut, Multilink and
     * FailHistLocalInitConn.
     */
    private static final SnmpType trueFalseType = new ENUMERATED(1, "true", 2, "false");
    private static final SnmpType origCauseType = new ENUMERATED(1, "domain", 2, "dnis", 3, "stack");
    private static final SnmpType networkServiceType = new ENUMERATED(1, "ip");
    private static final SnmpType ipAddressType = SnmpType.IpAddress;
    /**
     * Range 0 through 65535. It is used by both tunnel id columns of cvpdnTunnelAttrTable and by
     * cvpdnSessionAttrSessionId. The matching columns of cvpdnTunnelTable and
     * cvpdnTunnelSessionTable use unsigned32Type instead.
     */
    private static final SnmpType tunnelIdType = new Integer32(new Range[] {
        new Range(0, 65535),
    });
    private static final SnmpType timeTicksType = SnmpType.TimeTicks;
    /**
     * Uses the array form of ENUMERATED with a starting value of 1 rather than explicit number and
     * name pairs. The same constant serves both session tables.
     */
    private static final SnmpType deviceTypeType = new ENUMERATED(1, new String[] { "other", "asyncInternalModem", "async", "bchan", "sync", "virtualAccess", "xdsl", "cable" });
    private static final SnmpType displayStringType = SnmpType.DisplayString;
    /**
     * Allows only non-negative values up to Integer.MAX_VALUE.
     */
    private static final SnmpType phyIdType = new Integer32(new Range[] {
        new Range(0, Integer.MAX_VALUE),
    });
    private static final SnmpType endType = null;

    /**
     * Registers the nodes depth first, so each parent is already in place when its children name
     * its position. The last argument is 1 on every grouping node, table, entry and index column,
     * and 2 on every other column.
     */
    protected void createObjs()
    {
          // Position 0. Its parent is -1 because no node registered here is above it.
          // Sub-identifier 24.
          oObj("ciscoVpdnMgmtMIB" , -1 , 24 , (byte) 1);
            // Position 1. Positions 2 through 5 are the four groups registered just below it.
            oObj("ciscoVpdnMgmtMIBObjects" , 0 , 1 , (byte) 1);
                oObj("cvpdnSystemInfo" , 1 , 1 , (byte) 1);
                oObj("cvpdnTunnelInfo" , 1 , 2 , (byte) 1);
                oObj("cvpdnTunnelSessionInfo" , 1 , 3 , (byte) 1);
                oObj("cvpdnUserToFailHistInfo" , 1 , 4 , (byte) 1);
                    // Scalars at positions 6 to 8 under cvpdnSystemInfo (2). Each units call comes
                    // right after the column it goes with and is not counted as a node.
                    tObj("cvpdnTunnelTotal" , 2 , 1 , (byte) 2, gauge32Type);
                    units("tunnels");
                    tObj("cvpdnSessionTotal" , 2 , 2 , (byte) 2, gauge32Type);
                    units("users");
                    tObj("cvpdnDeniedUsersTotal" , 2 , 3 , (byte) 2, counter32Type);
                    units("attempts");
                    // Table at 9 and entry at 10, with columns 11 to 14. Column 11 is the only
                    // index column and carries the flag 1.
                    oObj("cvpdnSystemTable" , 2 , 4 , (byte) 1);
                        iObj("cvpdnSystemEntry" , 9 , 1 , (byte) 1);
                            tObj("cvpdnSystemTunnelType" , 10 , 1 , (byte) 1, new ENUMERATED(1, "l2f", 2, "l2tp"));
                            tObj("cvpdnSystemTunnelTotal" , 10 , 2 , (byte) 2, gauge32Type);
                            units("tunnels");
                            tObj("cvpdnSystemSessionTotal" , 10 , 3 , (byte) 2, gauge32Type);
                            units("sessions");
                            tObj("cvpdnSystemDeniedUsersTotal" , 10 , 4 , (byte) 2, counter32Type);
                            units("attempts");
                    // Table at 15 under cvpdnTunnelInfo (3) and entry at 16, with columns 17 to
                    // 31. Column 17 is its index.
                    oObj("cvpdnTunnelTable" , 3 , 1 , (byte) 1);
                        iObj("cvpdnTunnelEntry" , 15 , 1 , (byte) 1);
                            tObj("cvpdnTunnelTunnelId" , 16 , 1 , (byte) 1, unsigned32Type);
                            tObj("cvpdnTunnelRemoteTunnelId" , 16 , 2 , (byte) 2, unsigned32Type);
                            tObj("cvpdnTunnelLocalName" , 16 , 3 , (byte) 2, boundedDisplayStringType);
                            tObj("cvpdnTunnelRemoteName" , 16 , 4 , (byte) 2, boundedDisplayStringType);
                            tObj("cvpdnTunnelRemoteEndpointName" , 16 , 5 , (byte) 2, boundedDisplayStringType);
                            tObj("cvpdnTunnelLocalInitConnection" , 16 , 6 , (byte) 2, trueFalseType);
                            tObj("cvpdnTunnelOrigCause" , 16 , 7 , (byte) 2, origCauseType);
                            tObj("cvpdnTunnelState" , 16 , 8 , (byte) 2, new ENUMERATED(1, "unknown", 2, "opening", 3, "open", 4, "closing"));
                            tObj("cvpdnTunnelActiveSessions" , 16 , 9 , (byte) 2, gauge32Type);
                            units("sessions");
                            tObj("cvpdnTunnelDeniedUsers" , 16 , 10 , (byte) 2, counter32Type);
                            units("calls");
                            // The sub-identifier jumps from 10 to 12 here, while the position
                            // still rises by one to 27. Positions and sub-identifiers are
                            // therefore independent.
                            tObj("cvpdnTunnelSoftshut" , 16 , 12 , (byte) 2, trueFalseType);
                            tObj("cvpdnTunnelNetworkServiceType" , 16 , 13 , (byte) 2, networkServiceType);
                            tObj("cvpdnTunnelLocalIpAddress" , 16 , 14 , (byte) 2, ipAddressType);
                            tObj("cvpdnTunnelSourceIpAddress" , 16 , 15 , (byte) 2, ipAddressType);
                            tObj("cvpdnTunnelRemoteIpAddress" , 16 , 16 , (byte) 2, ipAddressType);
                    // Table at 32 and entry at 33, with columns 34 to 48. Sub-identifiers here run
                    // 1 to 15 without a gap.
                    oObj("cvpdnTunnelAttrTable" , 3 , 2 , (byte) 1);
                        iObj("cvpdnTunnelAttrEntry" , 32 , 1 , (byte) 1);
                            tObj("cvpdnTunnelAttrTunnelId" , 33 , 1 , (byte) 1, tunnelIdType);
                            tObj("cvpdnTunnelAttrRemoteTunnelId" , 33 , 2 , (byte) 2, tunnelIdType);
                            tObj("cvpdnTunnelAttrLocalName" , 33 , 3 , (byte) 2, boundedDisplayStringType);
                            tObj("cvpdnTunnelAttrRemoteName" , 33 , 4 , (byte) 2, boundedDisplayStringType);
                            tObj("cvpdnTunnelAttrRemoteEndpointName" , 33 , 5 , (byte) 2, boundedDisplayStringType);
                            tObj("cvpdnTunnelAttrLocalInitConnection" , 33 , 6 , (byte) 2, trueFalseType);
                            tObj("cvpdnTunnelAttrOrigCause" , 33 , 7 , (byte) 2, origCauseType);
                            tObj("cvpdnTunnelAttrState" , 33 , 8 , (byte) 2, new ENUMERATED(1, new String[] { "unknown", "l2fOpening", "l2fOpenWait", "l2fOpen", "l2fClosing", "l2fCloseWait", "l2tpIdle", "l2tpWaitCtlReply", "l2tpEstablished", "l2tpShuttingDown", "l2tpNoSessionLeft" }));
                            tObj("cvpdnTunnelAttrActiveSessions" , 33 , 9 , (byte) 2, gauge32Type);
                            units("sessions");
                            tObj("cvpdnTunnelAttrDeniedUsers" , 33 , 10 , (byte) 2, counter32Type);
                            units("calls");
                            tObj("cvpdnTunnelAttrSoftshut" , 33 , 11 , (byte) 2, trueFalseType);
                            tObj("cvpdnTunnelAttrNetworkServiceType" , 33 , 12 , (byte) 2, networkServiceType);
                            tObj("cvpdnTunnelAttrLocalIpAddress" , 33 , 13 , (byte) 2, ipAddressType);
                            tObj("cvpdnTunnelAttrSourceIpAddress" , 33 , 14 , (byte) 2, ipAddressType);
                            tObj("cvpdnTunnelAttrRemoteIpAddress" , 33 , 15 , (byte) 2, ipAddressType);
                // The parent is 4 (cvpdnTunnelSessionInfo) despite the indentation. Table at 49
                // and entry at 50, with columns 51 to 69; it is indexed by column 17 of the tunnel
                // table and its own column 51.
                oObj("cvpdnTunnelSessionTable" , 4 , 1 , (byte) 1);
                        iObj("cvpdnTunnelSessionEntry" , 49 , 1 , (byte) 1);
                            tObj("cvpdnTunnelSessionId" , 50 , 1 , (byte) 1, unsigned32Type);
                            tObj("cvpdnTunnelSessionUserName" , 50 , 2 , (byte) 2, boundedDisplayStringType);
                            tObj("cvpdnTunnelSessionState" , 50 , 3 , (byte) 2, new ENUMERATED(1, "unknown", 2, "opening", 3, "open", 4, "closing", 5, "waitingForTunnel"));
                            tObj("cvpdnTunnelSessionCallDuration" , 50 , 4 , (byte) 2, timeTicksType);
                            tObj("cvpdnTunnelSessionPacketsOut" , 50 , 5 , (byte) 2, counter32Type);
                            units("packets");
                            tObj("cvpdnTunnelSessionBytesOut" , 50 , 6 , (byte) 2, counter32Type);
                            units("bytes");
                            tObj("cvpdnTunnelSessionPacketsIn" , 50 , 7 , (byte) 2, counter32Type);
                            units("packets");
                            tObj("cvpdnTunnelSessionBytesIn" , 50 , 8 , (byte) 2, counter32Type);
                            units("bytes");
                            tObj("cvpdnTunnelSessionDeviceType" , 50 , 9 , (byte) 2, deviceTypeType);
                            tObj("cvpdnTunnelSessionDeviceCallerId" , 50 , 10 , (byte) 2, displayStringType);
                            tObj("cvpdnTunnelSessionDevicePhyId" , 50 , 11 , (byte) 2, phyIdType);
                            tObj("cvpdnTunnelSessionMultilink" , 50 , 12 , (byte) 2, trueFalseType);
                            tObj("cvpdnTunnelSessionModemSlotIndex" , 50 , 13 , (byte) 2, unsigned32Type);
                            tObj("cvpdnTunnelSessionModemPortIndex" , 50 , 14 , (byte) 2, unsigned32Type);
                            tObj("cvpdnTunnelSessionDS1SlotIndex" , 50 , 15 , (byte) 2, unsigned32Type);
                            tObj("cvpdnTunnelSessionDS1PortIndex" , 50 , 16 , (byte) 2, unsigned32Type);
                            tObj("cvpdnTunnelSessionDS1ChannelIndex" , 50 , 17 , (byte) 2, unsigned32Type);
                            tObj("cvpdnTunnelSessionModemCallStartTime" , 50 , 18 , (byte) 2, timeTicksType);
                            tObj("cvpdnTunnelSessionModemCallStartIndex" , 50 , 19 , (byte) 2, unsigned32Type);
                    // Table at 70 and entry at 71, with columns 72 to 90, in the same column order
                    // as the table above.
                    oObj("cvpdnSessionAttrTable" , 4 , 2 , (byte) 1);
                        iObj("cvpdnSessionAttrEntry" , 70 , 1 , (byte) 1);
                            // Uses the 0 to 65535 range of tunnelIdType rather than
                            // unsigned32Type, unlike cvpdnTunnelSessionId.
                            tObj("cvpdnSessionAttrSessionId" , 71 , 1 , (byte) 1, tunnelIdType);
                            tObj("cvpdnSessionAttrUserName" , 71 , 2 , (byte) 2, boundedDisplayStringType);
                            tObj("cvpdnSessionAttrState" , 71 , 3 , (byte) 2, new ENUMERATED(1, new String[] { "unknown", "l2fOpening", "l2fOpen", "l2fCloseWait", "l2fWaitingForTunnel", "l2tpIdle", "l2tpWaitingTunnel", "l2tpWaitReply", "l2tpWaitConnect", "l2tpEstablished", "l2tpShuttingDown" }));
                            tObj("cvpdnSessionAttrCallDuration" , 71 , 4 , (byte) 2, timeTicksType);
                            tObj("cvpdnSessionAttrPacketsOut" , 71 , 5 , (byte) 2, counter32Type);
                            units("packets");
                            tObj("cvpdnSessionAttrBytesOut" , 71 , 6 , (byte) 2, counter32Type);
                            units("bytes");
                            tObj("cvpdnSessionAttrPacketsIn" , 71 , 7 , (byte) 2, counter32Type);
                            units("packets");
                            tObj("cvpdnSessionAttrBytesIn" , 71 , 8 , (byte) 2, counter32Type);
                            units("bytes");
                            tObj("cvpdnSessionAttrDeviceType" , 71 , 9 , (byte) 2, deviceTypeType);
                            tObj("cvpdnSessionAttrDeviceCallerId" , 71 , 10 , (byte) 2, displayStringType);
                            tObj("cvpdnSessionAttrDevicePhyId" , 71 , 11 , (byte) 2, phyIdType);
                            tObj("cvpdnSessionAttrMultilink" , 71 , 12 , (byte) 2, trueFalseType);
                            tObj("cvpdnSessionAttrModemSlotIndex" , 71 , 13 , (byte) 2, unsigned32Type);
                            tObj("cvpdnSessionAttrModemPortIndex" , 71 , 14 , (byte) 2, unsigned32Type);
                            tObj("cvpdnSessionAttrDS1SlotIndex" , 71 , 15 , (byte) 2, unsigned32Type);
                            tObj("cvpdnSessionAttrDS1PortIndex" , 71 , 16 , (byte) 2, unsigned32Type);
                            tObj("cvpdnSessionAttrDS1ChannelIndex" , 71 , 17 , (byte) 2, unsigned32Type);
                            tObj("cvpdnSessionAttrModemCallStartTime" , 71 , 18 , (byte) 2, timeTicksType);
                            tObj("cvpdnSessionAttrModemCallStartIndex" , 71 , 19 , (byte) 2, unsigned32Type);
                    // Table at 91 and entry at 92, with columns 93 to 104. It is the only table
                    // here that is indexed by two of its own columns.
                    oObj("cvpdnUserToFailHistInfoTable" , 5 , 1 , (byte) 1);
                        iObj("cvpdnUserToFailHistInfoEntry" , 91 , 1 , (byte) 1);
                            tObj("cvpdnUnameToFailHistUname" , 92 , 1 , (byte) 1, boundedDisplayStringType);
                            // Flagged 1 like cvpdnUnameToFailHistUname because both are listed as
                            // index columns of entry 92 in _objIdxs.
                            tObj("cvpdnUnameToFailHistTunnelId" , 92 , 2 , (byte) 1, unsigned32Type);
                            tObj("cvpdnUnameToFailHistUserId" , 92 , 3 , (byte) 2, unsigned32Type);
                            tObj("cvpdnUnameToFailHistLocalInitConn" , 92 , 4 , (byte) 2, trueFalseType);
                            tObj("cvpdnUnameToFailHistLocalName" , 92 , 5 , (byte) 2, displayStringType);
                            tObj("cvpdnUnameToFailHistRemoteName" , 92 , 6 , (byte) 2, displayStringType);
                            tObj("cvpdnUnameToFailHistSourceIp" , 92 , 7 , (byte) 2, ipAddressType);
                            tObj("cvpdnUnameToFailHistDestIp" , 92 , 8 , (byte) 2, ipAddressType);
                            tObj("cvpdnUnameToFailHistCount" , 92 , 9 , (byte) 2, counter32Type);
                            units("failures");
                            tObj("cvpdnUnameToFailHistFailTime" , 92 , 10 , (byte) 2, timeTicksType);
                            tObj("cvpdnUnameToFailHistFailType" , 92 , 11 , (byte) 2, boundedDisplayStringType);
                            tObj("cvpdnUnameToFailHistFailReason" , 92 , 12 , (byte) 2, boundedDisplayStringType);
            // Position 105, hanging from the root (0) with sub-identifier 3. Its two children take
            // positions 106 and 107, which brings the total to 108.
            oObj("ciscoVpdnMgmtMIBConformance" , 0 , 3 , (byte) 1);
            oObj("ciscoVpdnMgmtMIBCompliances" , 105 , 1 , (byte) 1);
            oObj("ciscoVpdnMgmtMIBGroups" , 105 , 2 , (byte) 1);
    }
}
