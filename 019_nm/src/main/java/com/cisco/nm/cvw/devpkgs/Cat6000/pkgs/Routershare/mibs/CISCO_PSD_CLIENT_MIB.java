/*
 * Describes a client MIB as data for the Mib base class: the constructor records the module name,
 * imports, external parent, object count and table keys, and createObjs registers 29 nodes in a
 * fixed order. A node's call order is its position, and each call's second argument is its
 * parent's position, so the statistics, notification and configuration branches name position 2
 * while conformance names the root at 0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.Integer32;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

public class CISCO_PSD_CLIENT_MIB extends Mib {
    // constructor
    public CISCO_PSD_CLIENT_MIB() {
        super();

        _name = "CISCO-PSD-CLIENT-MIB";
        _sourcename = "/vob/enm_router_devices/CVWeb/com/cisco/nm/cvw/devpkgs/Routershare/CISCO-PSD-CLIENT-MIB.my";

        _usedMibs = new String[] { "CISCO-SMI" };
        _extObjRefs = new String[] { "ciscoMgmt" };

        // Matches the 29 calls in createObjs, positions 0 through 28.
        _numberOfObjs = 29;

        // Entry 14 (cPsdClientDSEntry) is keyed by 15 (cPsdClientDSName); entry 20
        // (cPsdClientDSServerEntry) is keyed by 15, 21 and 22, so each server row carries its DS
        // name plus address type and address.
        _objIdxs = new short[][] { 
            {14, 15}, 
            {20, 15, 21, 22}
        };
    }

    // static equivalents of regularly used SnmpTypes
    private static final SnmpType t1 = SnmpType.Counter32;
    private static final SnmpType t2 = new ENUMERATED(1, "true", 2, "false");
    private static final SnmpType t3 = new ENUMERATED(1,
                new String[] {"active", "notInService", "notReady", "createAndGo", 
                          "createAndWait", "destroy"});
    /**
     * Values are given explicitly because they jump from 4 to 16; the server table key and the
     * notification info both reuse this type.
     */
    private static final SnmpType t4 = new ENUMERATED(new int[] {0, 1, 2, 3, 4, 16},
                new String[] {"unknown", "ipv4", "ipv6", "ipv4z", "ipv6z", "dns"});
    private static final SnmpType tEnd = null;

    // objects
    protected void createObjs() {
        // The root uses sub-identifier 495 under the external ciscoMgmt reference.
        oObj("ciscoPsdClientMIB", -1, 495, (byte) 1);
        oObj("ciscoPsdClientMIBNotifs", 0, 0, (byte) 1);
        oObj("ciscoPsdClientMIBObjects", 0, 1, (byte) 1);
        oObj("ciscoPsdClientStatistics", 2, 1, (byte) 1);
        oObj("ciscoPsdClientNotifMgmt", 2, 2, (byte) 1);
        oObj("ciscoPsdClientConfigurations", 2, 3, (byte) 1);
        oObj("ciscoPsdClientNotifInfo", 2, 4, (byte) 1);
        oObj("ciscoPsdClientMIBConform", 0, 2, (byte) 1);
        // The four counters take positions 8 to 11 under parent 3, ciscoPsdClientStatistics.
        tObj("cPsdClientDSWriteReq", 3, 1, (byte) 2, t1); 
        tObj("cPsdClientDSReadReq", 3, 2, (byte) 2, t1); 
        tObj("cPsdClientDSRdWrRetrans", 3, 3, (byte) 2, t1); 
        tObj("cPsdClientDSDiskFullTrans", 3, 4, (byte) 2, t1); 
        tObj("cPsdClientNotifEnable", 4, 1, (byte) 3, t2); 
        oObj("cPsdClientDSTable", 5, 1, (byte) 1);
        iObj("cPsdClientDSEntry", 13, 1, (byte) 1);
        // Position 15 is the first key of both tables, so moving it changes both rows of _objIdxs.
        tObj("cPsdClientDSName", 14, 1, (byte) 1, new OCTET_STRING(1, 32)); 
        tObj("cPsdClientDSAutoRetrieve", 14, 2, (byte) 6, t2); 
        // Range 1 to 6000, with the units call right after it giving messages per minute.
        tObj("cPsdClientDSMaxRetrieve", 14, 3, (byte) 6, new Integer32(new Range[] {new Range(1, 6000)})); 
            units("messages/minute"); 
        tObj("cPsdClientDSRowStatus", 14, 4, (byte) 6, t3); 
        oObj("cPsdClientDSServerTable", 5, 2, (byte) 1);
        iObj("cPsdClientDSServerEntry", 19, 1, (byte) 1);
        tObj("cPsdClientDSServerAddressType", 20, 1, (byte) 1, t4); 
        tObj("cPsdClientDSServerAddress", 20, 2, (byte) 1, new OCTET_STRING(4, 20)); 
        tObj("cPsdClientDSRetrieveOnly", 20, 3, (byte) 6, t2); 
        tObj("cPsdClientDSServerRowStatus", 20, 4, (byte) 6, t3); 
        // Positions 25 and 26 hang from parent 6, ciscoPsdClientNotifInfo.
        tObj("cPsdClientNotifDSServerAddrType", 6, 1, (byte) 5, t4); 
        tObj("cPsdClientNotifDSServerAddress", 6, 2, (byte) 5, new OCTET_STRING(255)); 
        // Compliances and groups, the last positions 27 and 28, both name parent 7,
        // ciscoPsdClientMIBConform.
        oObj("cPsdClientMIBCompliances", 7, 1, (byte) 1);
        oObj("cPsdClientMIBGroups", 7, 2, (byte) 1);
    }
}
