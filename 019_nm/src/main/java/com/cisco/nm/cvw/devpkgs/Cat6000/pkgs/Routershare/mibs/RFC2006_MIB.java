/*
 * Describes the RFC 2006 Mobile IP MIB to the surrounding Mib framework as a tree of 120
 * registered objects. The constructor records the module's name, imports, external parent and
 * table index layout. createObjs then registers every node in a fixed order. Each registration
 * names its parent by the position at which that parent was registered. The order of calls in
 * createObjs, the object count and the index layout therefore all depend on one another. Shared
 * type constants let many columns reuse one SnmpType instance.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.BITS;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.Integer32;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;
import com.cisco.nm.util.mibservice.snmptypes.Unsigned32;

public class RFC2006_MIB extends Mib{
    public RFC2006_MIB()
    {
        super();
        _name="RFC2006-MIB";
        _sourcename = "/vob/enm_router_devices/CVWeb/com/cisco/nm/cvw/devpkgs/Routershare/RFC2006-MIB.my";
        _usedMibs = new String[] {"SNMPv2-SMI"};
        // This single external reference is what the parent index -1 in the first createObjs call
        // points at, so mipMIB hangs under mib-2 as arc 44.
        _extObjRefs = new String[] {"mib-2"};
        // Matches the number of oObj, iObj and tObj calls in createObjs, which fill positions 0 to
        // 119.
        _numberOfObjs=120;
        // Each row starts with the position of a table entry, followed by the positions of its
        // index columns. For example, {17,18,19} is mipSecAssocEntry indexed by mipSecPeerAddress
        // and mipSecSPI. {91,82} makes haCounterEntry use the haMobilityBindingMN column of the
        // binding table as its index. Adding or removing a registration before any of these
        // positions shifts them, so these rows must change with it.
        _objIdxs = new short[][] {{17,18,19},{26,27},{35,36},{49,50},{55,56},{81,82,83},{91,82}};
    }

    /**
     * These type instances are shared by many columns below; the base SNMP types are SnmpType
     * constants, and the enumerations and bit sets are built once here.
     */
    private static final SnmpType ipAddressType = SnmpType.IpAddress;
    private static final SnmpType counter32Type = SnmpType.Counter32;
    private static final SnmpType integer32Type = SnmpType.Integer32;
    private static final SnmpType timeTicksType = SnmpType.TimeTicks;
    /**
     * Values are given as explicit number and label pairs, so true is 1 and false is 2.
     */
    private static final SnmpType trueFalseType = new ENUMERATED(1, "true", 2, "false");
    private static final SnmpType rowStatusType = new ENUMERATED(1, new String[] {"active", "notInService", "notReady", "createAndGo", "createAndWait", "destroy"});
    private static final SnmpType gauge32Type = SnmpType.Gauge32;
    /**
     * Bit positions 0 to 5 pair with the six flag names in order; used by both the visitor table
     * and the binding table.
     */
    private static final SnmpType regFlagsType = new BITS(new int[] {0, 1, 2, 3, 4, 5}, new String[] {"vjCompression", "gre", "minEnc", "decapsulationbyMN", "broadcastDatagram", "simultaneousBindings"});
    private static final SnmpType endType = null;

    /**
     * Each call's second argument is the position of an earlier registration that becomes the
     * parent, and the third is the sub-identifier under that parent. oObj is used for plain nodes
     * and tables, iObj for table entries, and tObj for typed leaves. The byte is 1 on every oObj
     * and iObj call, while typed leaves use other codes, such as 2 on counters and 6 on columns of
     * tables that carry a row status.
     */
    protected void createObjs()
    {
        // Registered at position 0; parent -1 refers to the external mib-2 reference.
        oObj("mipMIB", -1, 44, (byte)1);
        oObj("mipMIBObjects", 0, 1, (byte)1);
        oObj("mipSystem", 1, 1, (byte)1);
        oObj("mipSecurity", 1, 2, (byte)1);
        oObj("mipMN", 1, 3, (byte)1);
        oObj("mipMA", 1, 4, (byte)1);
        oObj("mipFA", 1, 5, (byte)1);
        oObj("mipHA", 1, 6, (byte)1);
        // Parent 5 is mipMA; the group nodes at positions 2 to 7 serve as parents for the rest of
        // the tree.
        oObj("maAdvertisement", 5, 2, (byte)1);
        oObj("faSystem", 6, 1, (byte)1);
        oObj("faAdvertisement", 6, 2, (byte)1);
        oObj("faRegistration", 6, 3, (byte)1);
        oObj("haRegistration", 7, 3, (byte)1);
        // Positions 13 to 15 sit directly under mipSystem at position 2.
        tObj("mipEntities", 2, 1, (byte)2, new BITS(new int[] {0, 1, 2}, new String[] {"mobileNode", "foreignAgent", "homeAgent"}));
        tObj("mipEnable", 2, 2, (byte)3, new ENUMERATED(1, "enabled", 2, "disabled"));
        tObj("mipEncapsulationSupported", 2, 3, (byte)2, new BITS(new int[] {0, 1, 2, 3}, new String[] {"ipInIp", "gre", "minEnc", "other"}));
        oObj("mipSecAssocTable", 3, 1, (byte)1);
        // Entry at position 17 under the table at 16; the columns at 18 to 23 all name 17 as
        // parent.
        iObj("mipSecAssocEntry", 16, 1, (byte)1);
        tObj("mipSecPeerAddress", 17, 1, (byte)1, ipAddressType);
        // Spans the full unsigned 32-bit range, 0 to 4294967295.
        tObj("mipSecSPI", 17, 2, (byte)1, new Unsigned32(new Range[] {new Range(0L, 4294967295L)}));
        tObj("mipSecAlgorithmType", 17, 3, (byte)6, new ENUMERATED(1, "other", 2, "md5"));
        tObj("mipSecAlgorithmMode", 17, 4, (byte)6, new ENUMERATED(1, "other", 2, "prefixSuffix"));
        // Minimum and maximum length are both 16, so the key is exactly 16 octets.
        tObj("mipSecKey", 17, 5, (byte)6, new OCTET_STRING(16, 16));
        tObj("mipSecReplayMethod", 17, 6, (byte)6, new ENUMERATED(1, "other", 2, "timestamps", 3, "nonces"));
        tObj("mipSecTotalViolations", 3, 2, (byte)2, counter32Type);
        oObj("mipSecViolationTable", 3, 3, (byte)1);
        iObj("mipSecViolationEntry", 25, 1, (byte)1);
        tObj("mipSecViolatorAddress", 26, 1, (byte)5, ipAddressType);
        tObj("mipSecViolationCounter", 26, 2, (byte)2, counter32Type);
        tObj("mipSecRecentViolationSPI", 26, 3, (byte)2, integer32Type);
        tObj("mipSecRecentViolationTime", 26, 4, (byte)2, timeTicksType);
        tObj("mipSecRecentViolationIDLow", 26, 5, (byte)2, integer32Type);
        tObj("mipSecRecentViolationIDHigh", 26, 6, (byte)2, integer32Type);
        tObj("mipSecRecentViolationReason", 26, 7, (byte)2, new ENUMERATED(1, new String[] {"noMobilitySecurityAssociation", "badAuthenticator", "badIdentifier", "badSPI", "missingSecurityExtension", "other"}));
        oObj("maAdvConfigTable", 8, 1, (byte)1);
        iObj("maAdvConfigEntry", 34, 1, (byte)1);
        tObj("maInterfaceAddress", 35, 1, (byte)1, ipAddressType);
        tObj("maAdvMaxRegLifetime", 35, 2, (byte)6, new Integer32(new Range[] {new Range(0, 65535)}));
            // Each units call sits directly after the seconds-valued tObj it goes with, so keep
            // the pair together when reordering.
            units("seconds");
        tObj("maAdvPrefixLengthInclusion", 35, 3, (byte)6, trueFalseType);
        tObj("maAdvAddress", 35, 4, (byte)6, ipAddressType);
        // The maximum interval starts at 4 seconds and the minimum at 3, and both are capped at
        // 1800.
        tObj("maAdvMaxInterval", 35, 5, (byte)6, new Integer32(new Range[] {new Range(4, 1800)}));
            units("seconds");
        tObj("maAdvMinInterval", 35, 6, (byte)6, new Integer32(new Range[] {new Range(3, 1800)}));
            units("seconds");
        tObj("maAdvMaxAdvLifetime", 35, 7, (byte)6, new Integer32(new Range[] {new Range(4, 9000)}));
            units("seconds");
        tObj("maAdvResponseSolicitationOnly", 35, 8, (byte)6, trueFalseType);
        tObj("maAdvStatus", 35, 9, (byte)6, rowStatusType);
        // These three counters hang under maAdvertisement at position 8, not under the table
        // entry, so they are scalars.
        tObj("maAdvertisementsSent", 8, 2, (byte)2, counter32Type);
        tObj("maAdvsSentForSolicitation", 8, 3, (byte)2, counter32Type);
        tObj("maSolicitationsReceived", 8, 4, (byte)2, counter32Type);
        oObj("faCOATable", 9, 1, (byte)1);
        iObj("faCOAEntry", 48, 1, (byte)1);
        tObj("faSupportedCOA", 49, 1, (byte)1, ipAddressType);
        tObj("faCOAStatus", 49, 2, (byte)6, rowStatusType);
        tObj("faIsBusy", 10, 1, (byte)2, trueFalseType);
        tObj("faRegistrationRequired", 10, 2, (byte)3, trueFalseType);
        oObj("faVisitorTable", 11, 1, (byte)1);
        iObj("faVisitorEntry", 54, 1, (byte)1);
        // Position 56 is the visitor table's index column, named in the index layout row {55,56}.
        tObj("faVisitorIPAddress", 55, 1, (byte)2, ipAddressType);
        tObj("faVisitorHomeAddress", 55, 2, (byte)2, ipAddressType);
        tObj("faVisitorHomeAgentAddress", 55, 3, (byte)2, ipAddressType);
        tObj("faVisitorTimeGranted", 55, 4, (byte)2, integer32Type);
            units("seconds");
        tObj("faVisitorTimeRemaining", 55, 5, (byte)2, gauge32Type);
            units("seconds");
        tObj("faVisitorRegFlags", 55, 6, (byte)2, regFlagsType);
        tObj("faVisitorRegIDLow", 55, 7, (byte)2, integer32Type);
        tObj("faVisitorRegIDHigh", 55, 8, (byte)2, integer32Type);
        tObj("faVisitorRegIsAccepted", 55, 9, (byte)2, trueFalseType);
        // Positions 65 to 79 are scalar counters under faRegistration at position 11.
        tObj("faRegRequestsReceived", 11, 2, (byte)2, counter32Type);
        tObj("faRegRequestsRelayed", 11, 3, (byte)2, counter32Type);
        tObj("faReasonUnspecified", 11, 4, (byte)2, counter32Type);
        tObj("faAdmProhibited", 11, 5, (byte)2, counter32Type);
        tObj("faInsufficientResource", 11, 6, (byte)2, counter32Type);
        tObj("faMNAuthenticationFailure", 11, 7, (byte)2, counter32Type);
        tObj("faRegLifetimeTooLong", 11, 8, (byte)2, counter32Type);
        tObj("faPoorlyFormedRequests", 11, 9, (byte)2, counter32Type);
        tObj("faEncapsulationUnavailable", 11, 10, (byte)2, counter32Type);
        tObj("faVJCompressionUnavailable", 11, 11, (byte)2, counter32Type);
        tObj("faHAUnreachable", 11, 12, (byte)2, counter32Type);
        tObj("faRegRepliesRecieved", 11, 13, (byte)2, counter32Type);
        tObj("faRegRepliesRelayed", 11, 14, (byte)2, counter32Type);
        tObj("faHAAuthenticationFailure", 11, 15, (byte)2, counter32Type);
        tObj("faPoorlyFormedReplies", 11, 16, (byte)2, counter32Type);
        oObj("haMobilityBindingTable", 12, 1, (byte)1);
        // Position 81, indexed by haMobilityBindingMN (82) and haMobilityBindingCOA (83).
        iObj("haMobilityBindingEntry", 80, 1, (byte)1);
        tObj("haMobilityBindingMN", 81, 1, (byte)2, ipAddressType);
        tObj("haMobilityBindingCOA", 81, 2, (byte)2, ipAddressType);
        tObj("haMobilityBindingSourceAddress", 81, 3, (byte)2, ipAddressType);
        tObj("haMobilityBindingRegFlags", 81, 4, (byte)2, regFlagsType);
        tObj("haMobilityBindingRegIDLow", 81, 5, (byte)2, integer32Type);
        tObj("haMobilityBindingRegIDHigh", 81, 6, (byte)2, integer32Type);
        tObj("haMobilityBindingTimeGranted", 81, 7, (byte)2, integer32Type);
            units("seconds");
        tObj("haMobilityBindingTimeRemaining", 81, 8, (byte)2, gauge32Type);
            units("seconds");
        oObj("haCounterTable", 12, 2, (byte)1);
        iObj("haCounterEntry", 90, 1, (byte)1);
        // Columns start at sub-identifier 2 because this entry's index comes from
        // haMobilityBindingMN in the binding table.
        tObj("haServiceRequestsAccepted", 91, 2, (byte)2, counter32Type);
        tObj("haServiceRequestsDenied", 91, 3, (byte)2, counter32Type);
        tObj("haOverallServiceTime", 91, 4, (byte)2, gauge32Type);
            units("seconds");
        tObj("haRecentServiceAcceptedTime", 91, 5, (byte)2, timeTicksType);
        tObj("haRecentServiceDeniedTime", 91, 6, (byte)2, timeTicksType);
        // The labels are numbered upward from 128, so reasonUnspecified is 128 and unknownHA is
        // 136.
        tObj("haRecentServiceDeniedCode", 91, 7, (byte)2, new ENUMERATED(128, new String[] {"reasonUnspecified", "admProhibited", "insufficientResource", "mnAuthenticationFailure", "faAuthenticationFailure", "idMismatch", "poorlyFormedRequest", "tooManyBindings", "unknownHA"}));
        // Positions 98 to 114 are scalar counters under haRegistration at position 12.
        tObj("haRegistrationAccepted", 12, 3, (byte)2, counter32Type);
        tObj("haMultiBindingUnsupported", 12, 4, (byte)2, counter32Type);
        tObj("haReasonUnspecified", 12, 5, (byte)2, counter32Type);
        tObj("haAdmProhibited", 12, 6, (byte)2, counter32Type);
        tObj("haInsufficientResource", 12, 7, (byte)2, counter32Type);
        tObj("haMNAuthenticationFailure", 12, 8, (byte)2, counter32Type);
        tObj("haFAAuthenticationFailure", 12, 9, (byte)2, counter32Type);
        tObj("haIDMismatch", 12, 10, (byte)2, counter32Type);
        tObj("haPoorlyFormedRequest", 12, 11, (byte)2, counter32Type);
        tObj("haTooManyBindings", 12, 12, (byte)2, counter32Type);
        tObj("haUnknownHA", 12, 13, (byte)2, counter32Type);
        tObj("haGratuitiousARPsSent", 12, 14, (byte)2, counter32Type);
        tObj("haProxyARPsSent", 12, 15, (byte)2, counter32Type);
        tObj("haRegRequestsReceived", 12, 16, (byte)2, counter32Type);
        tObj("haDeRegRequestsReceived", 12, 17, (byte)2, counter32Type);
        tObj("haRegRepliesSent", 12, 18, (byte)2, counter32Type);
        tObj("haDeRegRepliesSent", 12, 19, (byte)2, counter32Type);
        // The notification and conformance nodes attach directly to mipMIB at position 0;
        // mipMIBNotifications at 116 uses sub-identifier 0 under the prefix at 115.
        oObj("mipMIBNotificationPrefix", 0, 2, (byte)1);
        oObj("mipMIBNotifications", 115, 0, (byte)1);
        oObj("mipMIBConformance", 0, 3, (byte)1);
        oObj("mipGroups", 117, 1, (byte)1);
        // Last registration, at position 119, which is why the object count is 120.
        oObj("mipCompliances", 117, 2, (byte)1);
    }
}
