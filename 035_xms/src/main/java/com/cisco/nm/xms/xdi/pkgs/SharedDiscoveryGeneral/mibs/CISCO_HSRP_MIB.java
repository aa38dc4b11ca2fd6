/*
 * Describes the CISCO-HSRP-MIB tree to the mib service in the same shape: constructor metadata,
 * static OBJECT fields carrying syntaxes, and a createObjs that places each node by its parent's
 * call position. Its one table is keyed partly by an object from another module. Its index layout
 * therefore mixes local positions with a negative reference to an outside name.
 */
package com.cisco.nm.xms.xdi.pkgs.SharedDiscoveryGeneral.mibs;

import com.cisco.nm.util.mibservice.IndexEntryOBJECT;
import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.OBJECT;
import com.cisco.nm.util.mibservice.TypeOBJECT;
import com.cisco.nm.util.mibservice.snmptypes.DisplayString;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;
import com.cisco.nm.util.mibservice.snmptypes.Unsigned32;

public class CISCO_HSRP_MIB extends Mib {
    public CISCO_HSRP_MIB() {
        _name = "CISCO-HSRP-MIB";
        _sourcename = "../CISCO-HSRP-MIB.my";
        _usedMibs = new String[]{"IF-MIB", "CISCO-SMI"};
        // Lists two outside names. The parent -1 lines up with ciscoMgmt, the parent of the module
        // root, and -2 lines up with ifIndex, which _objIdxs uses as an index.
        _extObjRefs = new String[]{"ciscoMgmt", "ifIndex"};
        // 29 matches the defineObj calls in createObjs, which take positions 0 through 28.
        _numberOfObjs = 29;
        // The single row holds the entry at position 6 (cHsrpGrpEntry), then ifIndex from the
        // second outside name (-2), then position 7 (cHsrpGrpNumber). A group row is keyed by
        // interface first and group number second, and ifIndex has no column of its own in this
        // tree.
        _objIdxs = new short[][]{{6, -2, 7}};
    }

    /**
     * The 0 through 255 range is shared by the cHsrpGrpNumber index and cHsrpGrpPriority.
     */
    private static final SnmpType groupNumberType = new Unsigned32(
        new Range[] {
            (new Range(0,255))
        }
    );
    private static final SnmpType trueFalseType = new ENUMERATED(
        1,
        "true", 
        2,
        "false"
    );
    /**
     * Spans the full unsigned 32-bit range, written as long literals because 4294967295 does not
     * fit in an int. The four hello and hold timer columns share it, and each is tagged
     * milliseconds.
     */
    private static final SnmpType timerType = new Unsigned32(
        new Range[] {
            (new Range(0L,4294967295L))
        }
    );
    private static final SnmpType ipAddressType = SnmpType.IpAddress;
    private static final SnmpType endSentinelType = null;
    
    public static final OBJECT ciscoHsrpMIB = createOBJECT("ciscoHsrpMIB", (byte)1);
    
    public static final OBJECT ciscoHsrpMIBObjects = createOBJECT("ciscoHsrpMIBObjects", (byte)1);
    
    public static final OBJECT cHsrpGlobalConfig = createOBJECT("cHsrpGlobalConfig", (byte)1);
    
    public static final OBJECT cHsrpGroup = createOBJECT("cHsrpGroup", (byte)1);
    
    /**
     * The only scalar in the module, limited to 1 through 60 and tagged minutes in createObjs.
     */
    public static final TypeOBJECT cHsrpConfigTimeout = createTypeOBJECT("cHsrpConfigTimeout", (byte)3, new Unsigned32(
        new Range[] {
            (new Range(1,60))
        }
    ));
    
    public static final OBJECT cHsrpGrpTable = createOBJECT("cHsrpGrpTable", (byte)1);
    
    public static final IndexEntryOBJECT cHsrpGrpEntry = createIndexEntryOBJECT("cHsrpGrpEntry", (byte)1);
    
    public static final TypeOBJECT cHsrpGrpNumber = createTypeOBJECT("cHsrpGrpNumber", (byte)1, groupNumberType);
    
    public static final TypeOBJECT cHsrpGrpAuth = createTypeOBJECT("cHsrpGrpAuth", (byte)6, new DisplayString(
        8));
    
    public static final TypeOBJECT cHsrpGrpPriority = createTypeOBJECT("cHsrpGrpPriority", (byte)6, groupNumberType);
    
    public static final TypeOBJECT cHsrpGrpPreempt = createTypeOBJECT("cHsrpGrpPreempt", (byte)6, trueFalseType);
    
    public static final TypeOBJECT cHsrpGrpPreemptDelay = createTypeOBJECT("cHsrpGrpPreemptDelay", (byte)6, new Unsigned32(
        new Range[] {
            (new Range(0,3600))
        }
    ));
    
    public static final TypeOBJECT cHsrpGrpUseConfiguredTimers = createTypeOBJECT("cHsrpGrpUseConfiguredTimers", (byte)2, trueFalseType);
    
    public static final TypeOBJECT cHsrpGrpConfiguredHelloTime = createTypeOBJECT("cHsrpGrpConfiguredHelloTime", (byte)6, timerType);
    
    public static final TypeOBJECT cHsrpGrpConfiguredHoldTime = createTypeOBJECT("cHsrpGrpConfiguredHoldTime", (byte)6, timerType);
    
    public static final TypeOBJECT cHsrpGrpLearnedHelloTime = createTypeOBJECT("cHsrpGrpLearnedHelloTime", (byte)2, timerType);
    
    public static final TypeOBJECT cHsrpGrpLearnedHoldTime = createTypeOBJECT("cHsrpGrpLearnedHoldTime", (byte)2, timerType);
    
    public static final TypeOBJECT cHsrpGrpVirtualIpAddr = createTypeOBJECT("cHsrpGrpVirtualIpAddr", (byte)6, ipAddressType);
    
    public static final TypeOBJECT cHsrpGrpUseConfigVirtualIpAddr = createTypeOBJECT("cHsrpGrpUseConfigVirtualIpAddr", (byte)2, trueFalseType);
    
    public static final TypeOBJECT cHsrpGrpActiveRouter = createTypeOBJECT("cHsrpGrpActiveRouter", (byte)2, ipAddressType);
    
    public static final TypeOBJECT cHsrpGrpStandbyRouter = createTypeOBJECT("cHsrpGrpStandbyRouter", (byte)2, ipAddressType);
    
    /**
     * Labels are numbered consecutively from the leading 1, so initial is 1 and active is 6.
     */
    public static final TypeOBJECT cHsrpGrpStandbyState = createTypeOBJECT("cHsrpGrpStandbyState", (byte)2, new ENUMERATED(
        1,
        new String[]{
            "initial", 
            "learn", 
            "listen", 
            "speak", 
            "standby", 
            "active"
        }
    ));
    
    public static final TypeOBJECT cHsrpGrpVirtualMacAddr = createTypeOBJECT("cHsrpGrpVirtualMacAddr", (byte)2, new OCTET_STRING(
        6,
        6
    ));
    
    /**
     * Numbered consecutively from 1 in the standard RowStatus order, so active is 1, createAndGo
     * is 4 and destroy is 6.
     */
    public static final TypeOBJECT cHsrpGrpEntryRowStatus = createTypeOBJECT("cHsrpGrpEntryRowStatus", (byte)6, new ENUMERATED(
        1,
        new String[]{
            "active", 
            "notInService", 
            "notReady", 
            "createAndGo", 
            "createAndWait", 
            "destroy"
        }
    ));
    
    public static final OBJECT cHsrpMIBNotificationPrefix = createOBJECT("cHsrpMIBNotificationPrefix", (byte)1);
    
    public static final OBJECT cHsrpMIBNotifications = createOBJECT("cHsrpMIBNotifications", (byte)1);
    
    public static final OBJECT cHsrpConformance = createOBJECT("cHsrpConformance", (byte)1);
    
    public static final OBJECT cHsrpCompliances = createOBJECT("cHsrpCompliances", (byte)1);
    
    public static final OBJECT cHsrpComplianceGroups = createOBJECT("cHsrpComplianceGroups", (byte)1);
    
    



    /**
     * Uses the same positional scheme as the CDP module. The root is position 0, at sub-identifier
     * 106 under the first outside name. cHsrpGrpEntry at position 6 is the parent of all 17
     * columns, positions 7 through 23. For example, cHsrpGrpVirtualIpAddr resolves through 6, 5
     * (cHsrpGrpTable), 3 (cHsrpGroup) and 1 to ciscoHsrpMIB.1.2.1.1.11.
     */
    protected void createObjs() {
        defineObj(ciscoHsrpMIB, -1, 106);
        defineObj(ciscoHsrpMIBObjects, 0, 1);
        defineObj(cHsrpGlobalConfig, 1, 1);
        defineObj(cHsrpGroup, 1, 2);
        // Parent 2 is cHsrpGlobalConfig, so the timeout is a scalar directly under it and belongs
        // to no table.
        defineObj(cHsrpConfigTimeout, 2, 1);
        units("minutes");
        defineObj(cHsrpGrpTable, 3, 1);
        defineObj(cHsrpGrpEntry, 5, 1);
        defineObj(cHsrpGrpNumber, 6, 1);
        defineObj(cHsrpGrpAuth, 6, 2);
        defineObj(cHsrpGrpPriority, 6, 3);
        defineObj(cHsrpGrpPreempt, 6, 4);
        defineObj(cHsrpGrpPreemptDelay, 6, 5);
        units("seconds");
        defineObj(cHsrpGrpUseConfiguredTimers, 6, 6);
        defineObj(cHsrpGrpConfiguredHelloTime, 6, 7);
        // Each of the four timer columns is followed by its own milliseconds call rather than
        // sharing one.
        units("milliseconds");
        defineObj(cHsrpGrpConfiguredHoldTime, 6, 8);
        units("milliseconds");
        defineObj(cHsrpGrpLearnedHelloTime, 6, 9);
        units("milliseconds");
        defineObj(cHsrpGrpLearnedHoldTime, 6, 10);
        units("milliseconds");
        defineObj(cHsrpGrpVirtualIpAddr, 6, 11);
        defineObj(cHsrpGrpUseConfigVirtualIpAddr, 6, 12);
        defineObj(cHsrpGrpActiveRouter, 6, 13);
        defineObj(cHsrpGrpStandbyRouter, 6, 14);
        defineObj(cHsrpGrpStandbyState, 6, 15);
        defineObj(cHsrpGrpVirtualMacAddr, 6, 16);
        defineObj(cHsrpGrpEntryRowStatus, 6, 17);
        defineObj(cHsrpMIBNotificationPrefix, 0, 2);
        // Sub-identifier 0 under the prefix at position 24 places the notifications at prefix.0,
        // the SMIv2 convention.
        defineObj(cHsrpMIBNotifications, 24, 0);
        // Conformance is position 26, the parent of compliances and groups, which take the last
        // two positions, 27 and 28.
        defineObj(cHsrpConformance, 0, 3);
        defineObj(cHsrpCompliances, 26, 1);
        defineObj(cHsrpComplianceGroups, 26, 2);
    
    }
}
