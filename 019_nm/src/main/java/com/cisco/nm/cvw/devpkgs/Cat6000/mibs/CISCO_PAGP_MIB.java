/*
 * Describes the CISCO-PAGP-MIB tree with the same positional scheme as CISCO_PAE_MIB. The
 * constructor records metadata and the index of its three table entries. createObjs registers 44
 * nodes, and their zero-based call order serves as their identity for parent arguments and
 * _objIdxs rows, while negative numbers point into _extObjRefs. Static syntax instances are shared
 * between the local EtherChannel columns and their partner counterparts.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.INTEGER;
import com.cisco.nm.util.mibservice.snmptypes.Integer32;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

public class CISCO_PAGP_MIB extends Mib {
    public CISCO_PAGP_MIB() {
        _name = "CISCO-PAGP-MIB";
        _sourcename = "/vob/enm_cat_devices/CVWeb/com/cisco/nm/cvw/devpkgs/SwitchAddlets/SharedMibs/CISCO-PAGP-MIB.my";
        _usedMibs = new String[]{"IF-MIB", "CISCO-SMI"};
        // As references, -1 means ciscoMgmt (the root's parent) and -2 means ifIndex.
        _extObjRefs = new String[]{"ciscoMgmt", "ifIndex"};
        _numberOfObjs = 44;
        // All three entries are indexed only by the external ifIndex: EtherChannel at 5, protocol
        // config at 17 and protocol stats at 34.
        _objIdxs = new short[][]{
                {5, -2},
                {17, -2},
                {34, -2}
        };
    }

    protected void createObjs() {
        // Position 0, at sub-identifier 98 under ciscoMgmt.
        oObj("ciscoPagpMIB", -1, 98, (byte) 1);
        oObj("ciscoPagpMIBObjects", 0, 1, (byte) 1);
        oObj("pagpGroupCapabilityConfiguration", 1, 1, (byte) 1);
        oObj("pagpProtocol", 1, 2, (byte) 1);
        // Parent 2 is pagpGroupCapabilityConfiguration; the table takes position 4 and its entry
        // position 5, the parent of the ten columns at 6 to 15.
        oObj("pagpEtherChannelTable", 2, 1, (byte) 1);
        iObj("pagpEtherChannelEntry", 4, 1, (byte) 1);
        tObj("pagpEthcOperationMode", 5, 1, (byte) 3,
                new ENUMERATED(
                        1, "off",
                        2, "manual",
                        3, "pagpOn"));
        tObj("pagpDeviceId", 5, 2, (byte) 2, macAddress);
        tObj("pagpPhysGroupCapability", 5, 3, (byte) 2, integer32);
        tObj("pagpOperGroupCapability", 5, 4, (byte) 2, integer32);
        tObj("pagpAdminGroupCapability", 5, 5, (byte) 3, integer32);
        tObj("pagpPortPriority", 5, 6, (byte) 3, portPriority);
        tObj("pagpLearnMethod", 5, 7, (byte) 3, learnMethod);
        tObj("pagpGroupIfIndex", 5, 8, (byte) 2, groupIfIndex);
        tObj("pagpDistributionProtocol", 5, 9, (byte) 3,
                new ENUMERATED(
                        1, "ip",
                        2, "mac",
                        3, "port"));
        tObj("pagpDistributionAddress", 5, 10, (byte) 3,
                new ENUMERATED(
                        1, "source",
                        2, "destination",
                        3, "both"));
        // Parent 3 is pagpProtocol; the table takes position 16 and its entry 17, followed by
        // fifteen columns at 18 to 32.
        oObj("pagpProtocolConfigTable", 3, 1, (byte) 1);
        iObj("pagpProtocolConfigEntry", 16, 1, (byte) 1);
        tObj("pagpOperationMode", 17, 1, (byte) 3,
                new ENUMERATED(
                        1, "desirable",
                        2, "desirableSilent",
                        3, "automatic",
                        4, "automaticSilent"
                ));
        tObj("pagpPortState", 17, 2, (byte) 2,
                new ENUMERATED(
                        1,
                        new String[]{"portDown",
                                "portUp",
                                "dataReceived",
                                "upData",
                                "pagpReceived",
                                "biDirectional",
                                "upPagp",
                                "upMult"
                        }));
        tObj("pagpLastStateChange", 17, 3, (byte) 2, SnmpType.TimeTicks);
        tObj("pagpHelloFrequency", 17, 4, (byte) 2,
                new ENUMERATED(
                        1, "fast",
                        2, "slow"
                ));
        tObj("pagpDistributionAlgorithm", 17, 5, (byte) 2, SnmpType.DisplayString);
        tObj("pagpPartnerCount", 17, 6, (byte) 2,
                new ENUMERATED(
                        1, "none",
                        2, "one",
                        3, "many"
                ));
        // Partner columns reuse the same instances as the local columns (macAddress, learnMethod,
        // portPriority, groupIfIndex), so changing one of those fields changes both sides.
        tObj("pagpPartnerDeviceId", 17, 7, (byte) 2, macAddress);
        tObj("pagpPartnerLearnMethod", 17, 8, (byte) 2, learnMethod);
        tObj("pagpPartnerPortPriority", 17, 9, (byte) 2, portPriority);
        tObj("pagpPartnerIfIndex", 17, 10, (byte) 2, groupIfIndex);
        tObj("pagpPartnerGroupCapability", 17, 11, (byte) 2, integer32);
        tObj("pagpPartnerGroupIfIndex", 17, 12, (byte) 2, groupIfIndex);
        tObj("pagpPartnerDeviceName", 17, 13, (byte) 2, SnmpType.DisplayString);
        tObj("pagpPartnerPortName", 17, 14, (byte) 2, SnmpType.DisplayString);
        tObj("pagpPartnerAgportMACAddress", 17, 15, (byte) 2, macAddress);
        // Also under pagpProtocol: the table takes position 33 and its entry 34, whose six
        // counters follow at 35 to 40.
        oObj("pagpProtocolStatsTable", 3, 2, (byte) 1);
        iObj("pagpProtocolStatsEntry", 33, 1, (byte) 1);
        // Counter columns use sub-identifiers 3 through 8, each followed by its own units call.
        tObj("pagpInPackets", 34, 3, (byte) 2, SnmpType.Counter32);
        units("packets");
        tObj("pagpOutPackets", 34, 4, (byte) 2, SnmpType.Counter32);
        units("packets");
        tObj("pagpInFlushes", 34, 5, (byte) 2, SnmpType.Counter32);
        units("packets");
        tObj("pagpReturnedFlushes", 34, 6, (byte) 2, SnmpType.Counter32);
        units("packets");
        tObj("pagpOutFlushes", 34, 7, (byte) 2, SnmpType.Counter32);
        units("packets");
        tObj("pagpInErrors", 34, 8, (byte) 2, SnmpType.Counter32);
        units("packets");
        // Registered after the stats columns yet parented at 0, so call order need not follow tree
        // order. It lands at position 41, which the next two calls use as their parent, and those
        // end at 43 for a total of 44.
        oObj("ciscoPagpMIBConformance", 0, 3, (byte) 1);
        oObj("ciscoPagpMIBCompliances", 41, 1, (byte) 1);
        oObj("ciscoPagpMIBGroups", 41, 2, (byte) 1);
    }

    private static final SnmpType macAddress = new OCTET_STRING(6, 6);
    private static final SnmpType integer32 = SnmpType.Integer32;
    /**
     * Priorities range from 0 to 255 and are shared by the local and partner port priority
     * columns.
     */
    private static final SnmpType portPriority = new INTEGER(new Range[]{new Range(0, 255)});
    private static final SnmpType learnMethod = new ENUMERATED(
            1, "physPort",
            2, "agPort",
            3, "undefined"
    );
    /**
     * Values range from 0 to the largest int, used for the group and partner interface indexes.
     */
    private static final SnmpType groupIfIndex = new Integer32(new Range[]{new Range(0, Integer.MAX_VALUE)});
    private static final SnmpType displayString = SnmpType.DisplayString;
    private static final SnmpType counter32 = SnmpType.Counter32;
    private static final SnmpType endMarker = null;
}
