/*
 * Defines one SNMP MIB tree as data for the Mib base class: the constructor fills inherited
 * metadata fields, and createObjs registers every node in one long sequence of oObj, iObj and tObj
 * calls. Each call passes a name, the creation position of its parent, and its own sub-identifier,
 * so where a call sits in the sequence is itself part of the data. Class-level SnmpType constants
 * let many scalars and columns share one type object. The object count and table positions set in
 * the constructor must agree with that sequence, so adding, removing or reordering a call means
 * renumbering later parent positions and updating _numberOfObjs and _objIdxs together.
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

/**
 * Supplies data only; the constructor's inherited fields and the createObjs override make up the
 * whole class.
 */
public class CISCO_GPRS_CHARGING_MIB extends Mib {
    
    /**
     * Nodes are not created here but in createObjs, and the numbers set below describe that
     * method's exact call sequence.
     */
    public CISCO_GPRS_CHARGING_MIB() {
        _name = "CISCO-GPRS-CHARGING-MIB";
        _sourcename = "/vob/enm_router_devices/CVWeb/com/cisco/nm/cvw/devpkgs/Routershare/CISCO-GPRS-CHARGING-MIB.my";
        _usedMibs = new String[] {
            "CISCO-SMI",
        };
        // The single outside node the tree refers to; the root object in createObjs, with parent
        // -1, is the one positioned relative to it.
        _extObjRefs = new String[] {
            "ciscoMgmt",
        };
        // Must equal the number of calls in createObjs: positions run from 0 for the root to 126
        // for cgprsCgMIBGroups, 127 in all.
        _numberOfObjs = 127;
        // Each pair holds the creation positions of a table's entry object and of that table's
        // first column, one pair per table in creation order. For example, {28, 29} is
        // cgprsCgTariffTimeEntry at 28 and cgprsCgTariffTimeIndex at 29, and {69, 70} is
        // cgprsCgProfileMapEntry and cgprsCgProfileMapCategory.
        _objIdxs = new short[][] {
            { 28, 29 },
            { 35, 36 },
            { 50, 51 },
            { 69, 70 },
            { 114, 115 },
        };
    }
    
    /**
     * Shared by most on/off settings below; true is 1 and false is 2, so 0 is not one of its
     * values.
     */
    private static final SnmpType trueFalse = new ENUMERATED (1, "true", 2, "false");
    
    /**
     * Covers the full unsigned 32-bit range except zero, since 4294967295 is 2^32 - 1.
     */
    private static final SnmpType positiveUnsigned32 = new Unsigned32 (new Range[] {new Range(1L, 4294967295L)});
    
    /**
     * Six states are listed from code 1 upward, matching the SMIv2 RowStatus convention where
     * active is 1 and destroy is 6. Every table's row-status column shares this instance.
     */
    private static final SnmpType rowStatus = new ENUMERATED (1, new String[] {"active", "notInService", "notReady", "createAndGo", "createAndWait", "destroy"});
    
    /**
     * Shared by the minute and second columns of the tariff time table; 0 to 59 inclusive fits
     * both.
     */
    private static final SnmpType range0To59 = new Unsigned32 (new Range[] {new Range(0, 59)});
    
    /**
     * Codes are given explicitly because they are not consecutive: unknown through ipv6z take 0 to
     * 4 and dns takes 16, as in the standard InetAddressType convention.
     */
    private static final SnmpType inetAddrType = new ENUMERATED (new int[] {0, 1, 2, 3, 4, 16}, new String[] {"unknown", "ipv4", "ipv6", "ipv4z", "ipv6z", "dns"});
    
    private static final SnmpType string255 = new OCTET_STRING (255);
    
    /**
     * Allows -1 in addition to 0 through 15; used by both the global CDR SGSN change limit and the
     * per-profile SGSN change column.
     */
    private static final SnmpType integer32MinusOneTo15 = new Integer32 (new Range[] {new Range(-1, 15)});
    
    /**
     * Two ranges form a set with a gap: 0 on its own, or 5 up to 2^32 - 1. So 0 and 5 fall inside,
     * while 3 falls in neither range. Shared by a limit measured in seconds and another in
     * minutes, so the units call after each use carries the meaning.
     */
    private static final SnmpType timeLimit = new Unsigned32 (new Range[] {new Range(0), new Range(5L, 4294967295L)});
    
    /**
     * In SNMP a Counter32 only rises and wraps, while a Gauge32 may go up or down; the stats group
     * uses the gauge for current amounts such as cgprsCgCdrOpenedNum.
     */
    private static final SnmpType counter32 = SnmpType.Counter32;
    
    private static final SnmpType gauge32 = SnmpType.Gauge32;
    
    private static final SnmpType tEnd = null;
    
    /**
     * Positions follow call order: the root is 0, ciscoGprsChargingMIBObjects 1,
     * ciscoGprsChargingConfig 2, and so on. Each later call names its parent by one of these
     * positions, so cgprsCgEnable, with parent 2, sits under the config group.
     */
    protected void createObjs() {
        // create Scalars
        oObj("ciscoGprsChargingMIB", -1, 192
             , (byte)1);
        
        // The root registered just above has position 0 and parent -1, meaning no parent in this
        // list; its sub-identifier 192 is relative to the node named in _extObjRefs. The objects
        // group takes position 1, and the five groups under it take 2 through 6, which is why
        // later scalars use parents 2, 4, 5 and 6.
        oObj("ciscoGprsChargingMIBObjects", 0, 1, (byte)1);
        oObj("ciscoGprsChargingConfig", 1, 1, (byte)1);
        oObj("ciscoGprsChargingOthers", 1, 2, (byte)1);
        oObj("ciscoGprsChargingStats", 1, 3, (byte)1);
        oObj("ciscoGprsChargingAlarms", 1, 4, (byte)1);
        oObj("ciscoGprsChargingStatus", 1, 5, (byte)1);
        
        // Config scalars use parent 2 with sub-identifiers counting up from 1. Up to sub 20 the
        // position is the sub-identifier plus 6, so this one is position 7.
        tObj("cgprsCgEnable", 2, 1, (byte)3
            ,trueFalse
            );
        
        tObj("cgprsCgCdrLocalSeqNumEnable", 2, 2, (byte)3
            ,trueFalse
            );
        
        tObj("cgprsCgCdrNodeIdEnable", 2, 3, (byte)3
            ,trueFalse
            );
        
        tObj("cgprsCgFlowControlEcho", 2, 4, (byte)3
            ,trueFalse
            );
        
        tObj("cgprsCgCdrPktsStatEnable", 2, 5, (byte)3
            ,trueFalse
            );
        
        tObj("cgprsCgCdrNonPrimaryEnable", 2, 6, (byte)3
            ,trueFalse
            );
        
        // Each units call follows the object it labels, so the two calls should move together.
        tObj("cgprsCgCdrAggreLimit", 2, 7, (byte)3
            ,new Unsigned32 (new Range[] {new Range(1, 255)})
            );
        units("CDRs");
        
        tObj("cgprsCgTransInterval", 2, 8, (byte)3
             ,positiveUnsigned32
            );
        units("seconds");
        
        tObj("cgprsCgPktsQSize", 2, 9, (byte)3
            ,new Unsigned32 (new Range[] {new Range(1, 512)})
            );
        units("PDUs");
        
        tObj("cgprsCgPathRequest", 2, 10, (byte)3
            ,new Unsigned32 (new Range[] {new Range(0, 10)})
            );
        units("minutes");
        
        tObj("cgprsCgContainerVolThresh", 2, 11, (byte)3
             ,positiveUnsigned32
            );
        units("bytes");
        
        tObj("cgprsCgMapDataTos", 2, 12, (byte)3
            ,new Unsigned32 (new Range[] {new Range(0, 5)})
            );
        
        tObj("cgprsCgPathProtocol", 2, 13, (byte)3
            ,new ENUMERATED (1, "udp", 2, "tcp")
            );
        
        tObj("cgprsCgServerSwitchTimeout", 2, 14, (byte)3
            ,new Unsigned32 (new Range[] {new Range(0, 300)})
            );
        units("seconds");
        
        tObj("cgprsCgConditionLimit", 2, 15, (byte)3
            ,new Unsigned32 (new Range[] {new Range(1, 100)})
            );
        
        tObj("cgprsCgGtpPrimePort", 2, 16, (byte)3
            ,new Unsigned32 (new Range[] {new Range(1024, 10000)})
            );
        
        tObj("cgprsCgN3BufferSize", 2, 17, (byte)3
            ,new Unsigned32 (new Range[] {new Range(300, 1460)})
            );
        units("bytes");
        
        tObj("cgprsCgChargeForRoamersOnly", 2, 18, (byte)3
            ,trueFalse
            );
        
        tObj("cgprsCgTariffTimeMaxEntries", 2, 19, (byte)2
            ,new Unsigned32 (new Range[] {new Range(1, 32)})
            );
        
        // A range of 0 to Integer.MAX_VALUE keeps this signed INTEGER non-negative.
        tObj("cgprsCgTariffTimeNextIndex", 2, 20, (byte)3
            ,new INTEGER (new Range[] {new Range(0, Integer.MAX_VALUE)})
            );
        
        // The table takes position 27 and its entry 28. The five columns name 28 as their parent
        // and take 29 through 33, giving the pair {28, 29} in _objIdxs.
        oObj("cgprsCgTariffTimeTable", 2, 21, (byte)1);
        iObj("cgprsCgTariffTimeEntry", 27, 1, (byte)1);
        
                
        // Uses the library's unbounded Unsigned32 rather than a constructed type with a range.
        tObj("cgprsCgTariffTimeIndex", 28, 1, (byte)1
            ,SnmpType.Unsigned32
            );
        
        tObj("cgprsCgTariffTimeRowStatus", 28, 2, (byte)6
            ,rowStatus
            );
        
        tObj("cgprsCgTariffTimeHour", 28, 3, (byte)6
            ,new Unsigned32 (new Range[] {new Range(0, 23)})
            );
        units("hours");
        
        tObj("cgprsCgTariffTimeMin", 28, 4, (byte)6
            ,range0To59
            );
        units("minutes");
        
        tObj("cgprsCgTariffTimeSec", 28, 5, (byte)6
            ,range0To59
            );
        units("seconds");
        
        // The table takes position 34 and its entry 35; its six columns take 36 through 41, giving
        // the pair {35, 36}.
        oObj("cgprsCgGatewayTable", 2, 22, (byte)1);
        iObj("cgprsCgGatewayEntry", 34, 1, (byte)1);
        
                
        // The range 1 to 3 allows at most three distinct index values, so at most three rows.
        tObj("cgprsCgGatewayIndex", 35, 1, (byte)1
            ,new Integer32 (new Range[] {new Range(1, 3)})
            );
        
        tObj("cgprsCgGatewayAddrType", 35, 2, (byte)6
            ,inetAddrType
            );
        
        tObj("cgprsCgGatewayAddr", 35, 3, (byte)6
            ,string255
            );
        
        tObj("cgprsCgGatewayRowStatus", 35, 4, (byte)6
            ,rowStatus
            );
        
        tObj("cgprsCgOperStatus", 35, 5, (byte)2
            ,new ENUMERATED (1, "undefined", 2, "active", 3, "standby")
            );
        
        tObj("cgprsCgLinkState", 35, 6, (byte)2
            ,new ENUMERATED (1, "on", 2, "off", 3, "pending")
            );
        
        // Config scalars resume at sub 23, which is position 42. The gap between sub-identifier
        // and position grows each time a table's objects are inserted, from 6 to 19 here.
        tObj("cgprsCgClearCdrPartialCdr", 2, 23, (byte)3
            ,new ENUMERATED (1, "closeCdr", 2, "canCloseCdr", 3, "cannotCloseCdr", 4, "closingCdr")
            );
        
        tObj("cgprsCgSgsnChangeLimit", 2, 24, (byte)3
            ,new Unsigned32 (new Range[] {new Range(0, 15)})
            );
        
        tObj("cgprsCgCdrSgsnChangeLimit", 2, 25, (byte)3
            ,integer32MinusOneTo15
            );
        
        tObj("cgprsCgRelease", 2, 26, (byte)3
            ,new ENUMERATED (1, "release98", 2, "release99", 3, "release4", 4, "release5")
            );
        
        tObj("cgprsCgGtpShortHeaderEnable", 2, 27, (byte)3
             ,trueFalse
            );
        
        tObj("cgprsCgTransFormNumRespEnable", 2, 28, (byte)3
             ,trueFalse
            );
        
        tObj("cgprsCgContainerTimeLimit", 2, 29, (byte)3
             ,timeLimit
            );
        units("seconds");
        
        // The table takes position 49 and its entry 50; its seventeen columns take 51 through 67,
        // giving the pair {50, 51}.
        oObj("cgprsCgProfileTable", 2, 30, (byte)1);
        iObj("cgprsCgProfileEntry", 49, 1, (byte)1);
        
                
        tObj("cgprsCgProfileNum", 50, 1, (byte)1
            ,new Unsigned32 (new Range[] {new Range(0, 65535)})
            );
        
        tObj("cgprsCgProfileRowStatus", 50, 2, (byte)6
            ,rowStatus
            );
        
        // Passes two bounds, 1 and 99, where string255 passes a single 255.
        tObj("cgprsCgProfileDesc", 50, 3, (byte)6
            ,new OCTET_STRING (1, 99)
            );
        
        // Unlike the other enumerations here, this one starts at 0, with hotRate as 0 and normal
        // as 3.
        tObj("cgprsCgProfileCategory", 50, 4, (byte)6
            ,new ENUMERATED (0, "hotRate", 1, "flat", 2, "prepaid", 3, "normal")
            );
        
        tObj("cgprsCgProfileCdrSuppress", 50, 5, (byte)6
            ,trueFalse
            );
        
        tObj("cgprsCgProfileVolumeLimit", 50, 6, (byte)6
            ,positiveUnsigned32
            );
        units("bytes");
        
        tObj("cgprsCgProfileVolumeLimitReset", 50, 7, (byte)6
            ,trueFalse
            );
        
        tObj("cgprsCgProfileDurLimit", 50, 8, (byte)6
             ,timeLimit
            );
        units("minutes");
        
        tObj("cgprsCgProfileDurLimitReset", 50, 9, (byte)6
            ,trueFalse
            );
        
        tObj("cgprsCgProfileTariffTime", 50, 10, (byte)6
            ,trueFalse
            );
        
        tObj("cgprsCgProfileSgsnChange", 50, 11, (byte)6
            ,integer32MinusOneTo15
            );
        
        tObj("cgprsCgProfileCdrSuppressPrepaid", 50, 12, (byte)6
             ,trueFalse
            );
        
        tObj("cgprsCgProfileContentDccaProfile", 50, 13, (byte)6
             ,string255
            );
        
        // The lower bound of 300 seconds is five minutes; the next column's 900 seconds is
        // fifteen.
        tObj("cgprsCgProfileContentPostTime", 50, 14, (byte)6
            ,new Unsigned32 (new Range[] {new Range(300L, 4294967295L)})
            );
        units("seconds");
        
        tObj("cgprsCgProfileContentPostValTime", 50, 15, (byte)6
            ,new Unsigned32 (new Range[] {new Range(900L, 4294967295L)})
            );
        units("seconds");
        
        tObj("cgprsCgProfileContentPostVolume", 50, 16, (byte)6
             ,positiveUnsigned32
            );
        units("bytes");
        
        tObj("cgprsCgProfileContentRulebaseId", 50, 17, (byte)6
             ,string255
            );
        
        // The table takes position 68 and its entry 69; its four columns take 70 through 73,
        // giving the pair {69, 70}.
        oObj("cgprsCgProfileMapTable", 2, 31, (byte)1);
        iObj("cgprsCgProfileMapEntry", 68, 1, (byte)1);
        
                
        tObj("cgprsCgProfileMapCategory", 69, 1, (byte)1
            ,new ENUMERATED (1, "any", 2, "home", 3, "roaming", 4, "visitor")
            );
        
        tObj("cgprsCgProfileMapNum", 69, 2, (byte)3
            ,new Integer32 (new Range[] {new Range(0, 65535)})
            );
        
        tObj("cgprsCgProfileMapOverride", 69, 3, (byte)3
             ,trueFalse
            );
        
        tObj("cgprsCgProfileMapTrusted", 69, 4, (byte)3
             ,trueFalse
            );
        
        // Config scalars resume at sub 32, position 74, and run to sub 55, which is position 97.
        tObj("cgprsCgChargingCharReject", 2, 32, (byte)3
             ,trueFalse
            );
        
        tObj("cgprsCgServiceMode", 2, 33, (byte)3
             ,new ENUMERATED (1, "operational", 2, "maintenance")
            );
        
        tObj("cgprsCgPartialCdrGenEnable", 2, 34, (byte)3
             ,trueFalse
            );
        
        tObj("cgprsCgSwitchOverPriority", 2, 35, (byte)3
            ,trueFalse
            );
        
        tObj("cgprsCgCharSelectionMode", 2, 36, (byte)3
             ,trueFalse
            );
        
        tObj("cgprsCgReconnect", 2, 37, (byte)3
            ,new Integer32 (new Range[] {new Range(0, 600)})
            );
        units("minutes");
        
        tObj("cgprsCgPtcEnable", 2, 38, (byte)3
            ,trueFalse
            );
        
        tObj("cgprsCgPtcPossiblyDupEnable", 2, 39, (byte)3
            ,trueFalse
            );
        
        tObj("cgprsCgCdrOptionServiceRecord", 2, 40, (byte)3
            ,new Unsigned32 (new Range[] {new Range(0, 100)})
            );
        
        tObj("cgprsCgPartialCdrGenEnableAll", 2, 41, (byte)3
             ,trueFalse
            );
        
        tObj("cgprsCgCdrOptionApn", 2, 42, (byte)3
            ,trueFalse
            );
        
        tObj("cgprsCgCdrOptionVirtualApn", 2, 43, (byte)3
            ,trueFalse
            );
        
        tObj("cgprsCgCdrOptionApnSelMode", 2, 44, (byte)3
            ,trueFalse
            );
        
        tObj("cgprsCgCdrOptionDynamicAddr", 2, 45, (byte)3
            ,trueFalse
            );
        
        tObj("cgprsCgCdrOptionNip", 2, 46, (byte)3
            ,trueFalse
            );
        
        tObj("cgprsCgCdrOptionPdpAddress", 2, 47, (byte)3
            ,trueFalse
            );
        
        tObj("cgprsCgCdrOptionPdpType", 2, 48, (byte)3
            ,trueFalse
            );
        
        tObj("cgprsCgCdrOptionSerMsisdn", 2, 49, (byte)3
            ,trueFalse
            );
        
        tObj("cgprsCgCdrOptionSgsnPlmn", 2, 50, (byte)3
            ,trueFalse
            );
        
        tObj("cgprsCgCdrOptionCamelCharInfo", 2, 51, (byte)3
            ,trueFalse
            );
        
        tObj("cgprsCgCdrOptionImeisv", 2, 52, (byte)3
            ,trueFalse
            );
        
        tObj("cgprsCgCdrOptionMsTimeZone", 2, 53, (byte)3
            ,trueFalse
            );
        
        tObj("cgprsCgCdrOptionRatType", 2, 54, (byte)3
             ,trueFalse
            );
        
        tObj("cgprsCgCdrOptionUserLocInfo", 2, 55, (byte)3
             ,trueFalse
            );
        
        // Stats objects use parent 4 with subs 1 to 10, taking positions 98 through 107.
        tObj("cgprsCgDownTimes", 4, 1, (byte)2
             ,counter32
            );
        units("transitions");
        
        tObj("cgprsCgAccPtNum", 4, 2, (byte)2
             ,counter32
            );
        units("access-points");
        
        tObj("cgprsCgCdrOpenedNum", 4, 3, (byte)2
             ,gauge32
            );
        units("CDRs");
        
        tObj("cgprsCgCdrClosedNum", 4, 4, (byte)2
             ,gauge32
            );
        units("CDRs");
        
        tObj("cgprsCgContainerNum", 4, 5, (byte)2
             ,gauge32
            );
        units("containers");
        
        tObj("cgprsCgPendingMsgNum", 4, 6, (byte)2
             ,gauge32
            );
        units("messages");
        
        tObj("cgprsCgSentMsgNum", 4, 7, (byte)2
             ,counter32
            );
        units("messages");
        
        tObj("cgprsCgTotalCdrOpened", 4, 8, (byte)2
             ,counter32
            );
        units("CDRs");
        
        tObj("cgprsCgTotalContainerCreated", 4, 9, (byte)2
             ,counter32
            );
        units("containers");
        
        tObj("cgprsCgTotalServiceRecords", 4, 10, (byte)2
             ,counter32
            );
        units("records");
        
        // The status group's objects come before the alarms group's objects, so they take
        // positions 108 to 110. The alarms objects therefore start at 111, even though alarms has
        // the lower sub-identifier.
        tObj("cgprsCgActiveChgGatewayAddrType", 6, 1, (byte)2
             ,inetAddrType
            );
        
        tObj("cgprsCgActiveChgGatewayAddress", 6, 2, (byte)2
             ,string255
            );
        
        tObj("cgprsCgOldChgGatewayAddress", 6, 3, (byte)2
             ,string255
            );
        
        // Alarm scalars take positions 111 and 112. The history table then takes 113 and its entry
        // 114, whose six columns take 115 through 120, giving the pair {114, 115}.
        tObj("cgprsCgAlarmEnable", 5, 1, (byte)3
             ,trueFalse
            );
        
        tObj("cgprsCgAlarmHistTableMax", 5, 2, (byte)3
            ,positiveUnsigned32
            );
        
        oObj("cgprsCgAlarmHistTable", 5, 3, (byte)1);
        iObj("cgprsCgAlarmHistEntry", 113, 1, (byte)1);
        
                
        tObj("cgprsCgAlarmHistIndex", 114, 1, (byte)1
              ,positiveUnsigned32
            );
        
        // Uses the same start-plus-list form as rowStatus, so the twelve names take codes 1 to 12,
        // from cgprsCgAlarmCgDown to cgprsCgAlarmChargingEnabled.
        tObj("cgprsCgAlarmHistType", 114, 2, (byte)2
              ,new ENUMERATED (1, new String[] {"cgprsCgAlarmCgDown", "cgprsCgAlarmCgUp", "cgprsCgAlarmTransFailure", "cgprsCgAlarmTransSuccess", "cgprsCgAlarmCapacityFull", "cgprsCgAlarmCapacityFree", "cgprsCgAlarmEchoFailure", "cgprsCgAlarmEchoRestored", "cgprsCgAlarmCdrDiscard", "cgprsCgAlarmCdrBuffered", "cgprsCgAlarmChargingDisabled", "cgprsCgAlarmChargingEnabled"})
            );
        
        tObj("cgprsCgAlarmHistAddrType", 114, 3, (byte)2
           ,inetAddrType
            );
        
        tObj("cgprsCgAlarmHistAddress", 114, 4, (byte)2
             ,string255
            );
        
        // Seven severities run from 1 for cleared to 7 for info.
        tObj("cgprsCgAlarmHistSeverity", 114, 5, (byte)2
            ,new ENUMERATED (1, new String[] {"cleared", "indeterminate", "critical", "major", "minor", "warning", "info"})
            );
        
        tObj("cgprsCgAlarmHistInfo", 114, 6, (byte)2
             ,string255
            );
        
        // Registered after the table's columns, so it takes position 121 while keeping parent 5
        // and sub 4.
        tObj("cgprsCgAlarmHistLatestIndex", 5, 4, (byte)2
             ,positiveUnsigned32
            );
        
        // create Notifications
        oObj("ciscoGprsCharNotifPrefix", 0, 2, (byte)1);
        // The prefix just above is position 122, under the root with sub 2. This node takes 123
        // and uses sub-identifier 0 beneath it.
        oObj("ciscoGprsCharNotifs", 122, 0, (byte)1);
        
        // create Conformances
        oObj("ciscoGprsCharMIBConformances", 0, 3, (byte)1);
        // The conformance node just above is position 124. The two nodes here take 125 and 126,
        // and 126 is the final position, which agrees with _numberOfObjs being 127.
        oObj("cgprsCgMIBCompliances", 124, 1, (byte)1);
        oObj("cgprsCgMIBGroups", 124, 2, (byte)1);
        
    }
    
}
