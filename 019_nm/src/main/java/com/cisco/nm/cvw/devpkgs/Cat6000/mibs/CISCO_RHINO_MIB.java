/*
 * Describes one SNMP MIB module to the shared Mib framework as data. An instance initializer fills
 * the inherited name, dependency, external-reference, object-count and table-index fields, and
 * createObjs registers all 89 objects in a fixed order through oObj, iObj and tObj. Each
 * registration passes the creation position of its parent, so the order of calls is the addressing
 * scheme that _objIdxs and every later parent argument depend on. Shared SnmpType constants are
 * built once per class and reused by objects that carry the same value set.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.INTEGER;
import com.cisco.nm.util.mibservice.snmptypes.Integer32;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

/**
 * Declares no instance fields; everything the initializer block sets is inherited from Mib, and
 * the block runs on each construction.
 */
public class CISCO_RHINO_MIB extends Mib {
    
    {
        _name = "CISCO-RHINO-MIB";
        
        _sourcename = "/vob/enm_cat_devices/CVWeb/com/cisco/nm/cvw/devpkgs/Cat6000/C6000Mibs/CISCO-RHINO-MIB.my";
        
        // Names other MIB modules this definition builds on; _extObjRefs below lists object names
        // that are not among the objects created in createObjs.
        _usedMibs = new String [] {
            "RFC1213-MIB",
            "CISCO-SMI",
        };
        
        _extObjRefs = new String [] {
            "workgroup",
            "ifIndex",
        };
        
        // Must equal the number of oObj, iObj and tObj calls in createObjs. Counting them gives
        // positions 0 through 88, so adding or removing an object means updating this value and
        // possibly every parent position after it.
        _numberOfObjs = 89;
        
        // Each row starts with the position of a table entry object, followed by the positions of
        // its index columns. For example, {59, 37, 48, 60} keys port rows by module index 37,
        // submodule index 48 and port index 60. The value -2 lies outside the local range 0..88,
        // so it names none of the objects created here.
        _objIdxs = new short [][] {
            { 36, 37, },
            { 47, 37, 48, },
            { 59, 37, 48, 60, },
            { 63, -2, },
            { 69, -2, 70, },
            { 79, 80, },
        };
    }
    
    
    /**
     * Is the only shared enumeration whose first argument is 0 rather than 1; it is reused for
     * both power supplies.
     */
    private static final SnmpType psuType = new ENUMERATED(0,new String[] {"powerone","astec","minus48VDC","empty","ac1100W","ac1200W","dc1200W","pem","ac1360W","dc1360W","ac2000W","dc2000W"});
    private static final SnmpType adminStatusType = new ENUMERATED(1,"enable",2,"disable",3,"reset");
    private static final SnmpType operStatusType = new ENUMERATED(1,new String[] {"unknown","ok","fault","fanAlarm","partialFault","empty"});
    private static final SnmpType ledStatusType = new ENUMERATED(1,new String[] {"off","green","red","yellow","blinkgreen","blinkyellow","blinkred","unknown"});
    private static final SnmpType pcmciaSlotType = new ENUMERATED(1,"unknown",2,"empty",3,"flash",4,"disk");
    /**
     * Range 0..15 is shared by the module and submodule index columns, while
     * ciscoLS1010ChassisNumSlots allows 1..16.
     */
    private static final SnmpType slotIndexType = new INTEGER(new Range[] {new Range(0,15)});
    private static final SnmpType integer32Type = SnmpType.Integer32;
    private static final SnmpType displayStringType = SnmpType.DisplayString;
    /**
     * Bounded to 0..255 and reused for submodule and port counts and for the port index column.
     */
    private static final SnmpType byteCountType = new INTEGER(new Range[] {new Range(0,255)});
    private static final SnmpType resetAdminType = new ENUMERATED(1,"reset",2,"ok");
    private static final SnmpType counter32Type = SnmpType.Counter32;
    private static final SnmpType trueFalseType = new ENUMERATED(1,"true",2,"false");
    private static final SnmpType typeEnd = null;
    
    /**
     * Call order fixes each object's position, counted from 0 for the first call. The second
     * argument of every call is the parent's position, -1 for the root, and the third numbers the
     * object within that parent. For example, ciscoLS1010ModuleTable is call 35 under
     * ciscoLS1010ModuleGroup at 3, so ciscoLS1010ModuleEntry passes 35 and its columns pass 36.
     * Inserting a call shifts every later position, so all later parent arguments and _objIdxs
     * must be renumbered together.
     */
    protected void createObjs() {
        oObj("ciscoLS1010ChassisMIB",-1,11,(byte)1);
        oObj("ciscoLS1010ChassisMIBObjects",0,1,(byte)1);
        // Positions 2 through 8 are these seven groups, all under position 1. Later calls attach
        // to them: chassis scalars to 2, module table to 3, submodule table to 4, port table to 5,
        // ATM switch objects to 6, enet port table to 7 and port LED table to 8.
        oObj("ciscoLS1010ChassisGroup",1,1,(byte)1);
        oObj("ciscoLS1010ModuleGroup",1,2,(byte)1);
        oObj("ciscoLS1010SubModuleGroup",1,3,(byte)1);
        oObj("ciscoLS1010PortGroup",1,4,(byte)1);
        oObj("ciscoLS1010CpuSwitchGroup",1,5,(byte)1);
        oObj("clsEnetPortGroup",1,6,(byte)1);
        oObj("clsPortLedGroup",1,7,(byte)1);
        // The chassis scalars take positions 9 through 34. Here the byte argument is 3 only on
        // admin, action, clock mode and priority objects, and 2 on the rest. Some tObj calls pass
        // a display label before the parent position, and some, such as
        // ciscoLS1010ChassisEnetLinkLed, omit it.
        tObj("ciscoLS1010ChassisSysType","Chassis Type",2,1,(byte)2,new ENUMERATED(1,"other",2,"ls1010",3,"c8510",4,"cisco6400",5,"c8540"));
        tObj("ciscoLS1010ChassisBkplType","Chassis Backplane Type",2,2,(byte)2,new ENUMERATED(1,new String[] {"other","atm","c5500","cisco6400","c8510","c8540"}));
        tObj("ciscoLS1010ChassisPs0Type","Power Supply 0 Type",2,3,(byte)2,psuType);
        tObj("ciscoLS1010ChassisPs0AdminStatus","Power Supply 0 Admin",2,4,(byte)3,adminStatusType);
        tObj("ciscoLS1010ChassisPs0Status","Power Supply 0 Status",2,5,(byte)2,operStatusType);
        tObj("ciscoLS1010ChassisPs0Led","Power Supply 0 LED Status",2,6,(byte)2,ledStatusType);
        tObj("ciscoLS1010ChassisPs1Type","Power Supply 1 Type",2,7,(byte)2,psuType);
        tObj("ciscoLS1010ChassisPs1AdminStatus","Power Supply 1 Admin",2,8,(byte)3,adminStatusType);
        tObj("ciscoLS1010ChassisPs1Status","Power Supply 1 Status",2,9,(byte)2,operStatusType);
        tObj("ciscoLS1010ChassisPs1Led","Power Supply 1 LED Status",2,10,(byte)2,ledStatusType);
        tObj("ciscoLS1010ChassisFanStatus","Fan Status",2,11,(byte)2,operStatusType);
        tObj("ciscoLS1010ChassisFanLed","Fan LED Status",2,12,(byte)2,ledStatusType);
        tObj("ciscoLS1010ChassisCardStatusLed","CPU Card LED Status",2,13,(byte)2,ledStatusType);
        tObj("ciscoLS1010ChassisEnetLinkLed",2,14,(byte)2,ledStatusType);
        tObj("ciscoLS1010Chassis12VoltStatus","Chassis 12V Status",2,15,(byte)2,new ENUMERATED(1,"ok",2,"outOfTolerance",3,"unknown"));
        tObj("ciscoLS1010ChassisTempStatus","Chassis Temperature Status",2,16,(byte)2,new ENUMERATED(1,"ok",2,"overTemperature",3,"minorWarning",4,"majorWarning",5,"criticalWarning"));
        tObj("ciscoLS1010ChassisPcmciaSlot0Type","PCMCIA Slot 0 Type",2,17,(byte)2,pcmciaSlotType);
        tObj("ciscoLS1010ChassisPcmciaSlot1Type","PCMCIA Slot 1 Type",2,18,(byte)2,pcmciaSlotType);
        tObj("ciscoLS1010ChassisNumSlots","Number of Slots",2,19,(byte)2,new INTEGER(new Range[] {new Range(1,16)}));
        tObj("ciscoLS1010ChassisLastChange","Chassis Last Change",2,20,(byte)2,SnmpType.TimeTicks);
        tObj("ciscoLS1010ChassisFailureAction","Failure Action",2,21,(byte)3,new ENUMERATED(1,"nothing",2,"sendTrap",3,"shutdown",4,"sendTrapAndShutdown"));
        tObj("ciscoLS1010ChassisChangeAction","Change Action",2,22,(byte)3,new ENUMERATED(1,"nothing",2,"sendTrap"));
        tObj("ciscoLS1010ChassisClockingMode","Clock Mode",2,23,(byte)3,new ENUMERATED(1,"revertive",2,"nonRevertive"));
        tObj("ciscols1010SystemClockSourceStatus","Clock Source Status",2,24,(byte)2,new ENUMERATED(1,"notSelected",2,"selected"));
        tObj("ciscols1010SystemClockSourcePriority","Clock Source Priority",2,25,(byte)3,new ENUMERATED(1,"priority1",2,"priority2",3,"priority3",4,"priority4",5,"priority5"));
        tObj("ciscoLS1010ChassisInletTempStatus",2,26,(byte)2,new ENUMERATED(1,new String[] {"ok","overTemperature","minorWarning","majorWarning","criticalWarning","unknown"}));
        oObj("ciscoLS1010ModuleTable",3,1,(byte)1);
        // Each table object uses oObj, and its row object uses iObj with the table's position as
        // parent. Index columns such as ciscoLS1010ModuleIndex carry byte 1, the same value used
        // for grouping nodes.
        iObj("ciscoLS1010ModuleEntry",35,1,(byte)1);
        tObj("ciscoLS1010ModuleIndex","Module Index",36,1,(byte)1, slotIndexType);
        tObj("ciscoLS1010ModuleType","Module Type",36,2,(byte)2,new ENUMERATED(1,new String[] {"other","carrier","cpuSwitchAndFeature","cpuSwitchAndFeaturePFQ","superCarrier","cpuRoute","switch10GAndFC","switch10GNoFC","atmFabricIntegration"}));
        tObj("ciscoLS1010ModuleSerialNumber","Module Serial Number",36,3,(byte)2,integer32Type);
        tObj("ciscoLS1010ModuleHwVersion","Module Hardware Version",36,4,(byte)2,integer32Type);
        tObj("ciscoLS1010ModuleSwVersion","Module Software Version",36,5,(byte)2,integer32Type);
        tObj("ciscoLS1010ModuleDescr","Module Descirption",36,6,(byte)2,displayStringType);
        tObj("ciscoLS1010ModuleNumSubModules","Number of Submodule",36,7,(byte)2,byteCountType);
        tObj("ciscoLS1010ModuleAdminStatus","Module Admin Status",36,8,(byte)3,adminStatusType);
        tObj("ciscoLS1010ModuleOperStatus",36,9,(byte)2,operStatusType);
        oObj("ciscoLS1010SubModuleTable",4,1,(byte)1);
        iObj("ciscoLS1010SubModuleEntry",46,1,(byte)1);
        tObj("ciscoLS1010SubModuleIndex","Submodule Index",47,1,(byte)1,slotIndexType);
        // The value and label arrays have 55 entries each and pair by position. Numbering skips
        // 28-29, 32-39, 59 and 65-69, so 30 goes with fratm1CT3 and 40 with feUTP8p16k. Adding a
        // subtype means inserting into both arrays at the same index.
        tObj("ciscoLS1010SubModuleType","Submodule Type",47,2,(byte)2,new ENUMERATED(new int[] {1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,30,31,40,41,42,43,44,45,46,47,48,49,50,51,52,53,54,55,56,57,58,60,61,62,63,64,70,71},new String[] {"other","oc3Utp5","oc3SingleModeFiber","oc3MultiModeFiber","oc12SingleModeFiber","oc12MultiModeFiber","ds3","e3","cpuSwitch","featureFpga","featureAsic","t1","e1","e1bnc","oc3Mixed","cbrt1","cbr120e1","cbr75e1","quadDs3","quadE3","dualDs3","dualE3","oc12Mixed","atm25","featurePVC","routerProcessorAlpha","dualOC3SingleModeIRFiber","fratm1CT3","fratm4CE1","feUTP8p16k","feUTP8p64k","feMMF8p16k","feMMF8p64k","feUTP16p16k","feUTP16p64k","feMMF16p16k","feMMF16p64k","geF1p16k","geF1p64k","geF2p16k","geF2p64k","feBridge4p","feUTP8p16kFullDup","feUTP8p64kFullDup","routeProc","switch10GProc","featureNetClock","featureABR","featureLite","s16pOC3MM","s16pOC3SM","s4pOC12MM","s4pOC12SM","atmFIMBridge","atmFIMoc12MM"}));
        tObj("ciscoLS1010SubModuleSerialNumber","Submodule Serial Number",47,3,(byte)2,integer32Type);
        tObj("ciscoLS1010SubModuleHwVersion","Submodule Hardware Version",47,4,(byte)2,integer32Type);
        tObj("ciscoLS1010SubModuleSwVersion","Submodule Software Version",47,5,(byte)2,integer32Type);
        tObj("ciscoLS1010SubModuleDescr","Submodule Description",47,6,(byte)2,displayStringType);
        tObj("ciscoLS1010SubModuleNumPorts","Number of Ports",47,7,(byte)2,byteCountType);
        // Submodules and the CPU switch use resetAdminType, which offers only reset and ok,
        // whereas modules and power supplies use adminStatusType with enable, disable and reset.
        tObj("ciscoLS1010SubModuleAdminStatus","Submodule Admin Status",47,8,(byte)3,resetAdminType);
        tObj("ciscoLS1010SubModuleHwVersionMinor",47,9,(byte)2,integer32Type);
        tObj("ciscoLS1010SubModuleOperStatus",47,10,(byte)2,operStatusType);
        oObj("ciscoLS1010PortTable",5,1,(byte)1);
        // The port entry at position 59 has three indexes in _objIdxs, so a port row is addressed
        // together with its module and submodule index values.
        iObj("ciscoLS1010PortEntry",58,1,(byte)1);
        tObj("ciscoLS1010PortIndex",59,1,(byte)1,byteCountType);
        // Allows 1 up to Integer.MAX_VALUE, excluding zero and negatives.
        tObj("ciscoLS1010PortIfIndex",59,2,(byte)2,new Integer32(new Range[] {new Range(1,Integer.MAX_VALUE)}));
        oObj("clsEnetPortTable",7,1,(byte)1);
        // Unlike the other tables, clsEnetPortEntry at position 63 has no index column created
        // here; its _objIdxs row holds only -2.
        iObj("clsEnetPortEntry",62,1,(byte)1);
        tObj("clsEnetPortDuplex",63,1,(byte)3,new ENUMERATED(1,"unknown",2,"auto",3,"half",4,"full"));
        tObj("clsEnetPortAdminSpeed",63,2,(byte)3,new ENUMERATED(1,"unknown",2,"auto",3,"e10Mbps",4,"e100Mbps",5,"e1000Mbps"));
        tObj("clsEnetPortType",63,3,(byte)2,new ENUMERATED(1,new String[] {"unknown","e100BaseTX","e100BaseFX","e1000BaseLX","e1000BaseSX","empty"}));
        tObj("clsEnetPortLinkStatus",63,4,(byte)3,new ENUMERATED(1,"unknown",2,"autoNegotiate",3,"forceUp"));
        oObj("clsPortLedTable",8,1,(byte)1);
        iObj("clsPortLedEntry",68,1,(byte)1);
        // This index column at position 70 is the second key of the LED rows, after -2 in
        // _objIdxs.
        tObj("clsPortLedIndex",69,1,(byte)1,new INTEGER(new Range[] {new Range(1,255)}));
        tObj("clsPortLedType",69,2,(byte)2,new ENUMERATED(1,new String[] {"ledTx","ledRx","ledLink","led100Mbps","ledRxLoss","ledRxFullOut","ledRxSync","ledFullDuplex","ledOptDetect"}));
        tObj("clsPortLedStatus",69,3,(byte)2,new ENUMERATED(1,"unknown",2,"on",3,"off"));
        // The ATM switch scalars attach directly to the CPU switch group at position 6. Their
        // invalid-cell-header table at position 78 sits among them as number 6 under the same
        // group.
        tObj("ciscoAtmCpuAdminStatus","Switch Admin Status",6,1,(byte)3,resetAdminType);
        tObj("ciscoAtmSwitchTotalBuffer","Switch Total Cell Buffer",6,2,(byte)2,integer32Type);
        tObj("ciscoAtmSwitchFreeBuffer","Switch Free Cell Buffer",6,3,(byte)2,SnmpType.Gauge32);
        tObj("ciscoAtmSwitchDiscardCells","Switch Total Discarded Cells",6,4,(byte)2,counter32Type);
        tObj("ciscoAtmSwitchInvalidCells","Switch Total Invalid Cells",6,5,(byte)2,counter32Type);
        oObj("ciscoAtmSwitchInvalidCellHeaderTable",6,6,(byte)1);
        iObj("ciscoAtmSwitchInvalidCellHeaderEntry",78,1,(byte)1);
        tObj("ciscoAtmSwitchInvalidCellHeaderIndex",79,1,(byte)1,new INTEGER(new Range[] {new Range(1,64)}));
        tObj("ciscoAtmSwitchInvalidCellHeader",79,2,(byte)2,new OCTET_STRING(5,5));
        // Both OAM flow settings share trueFalseType, which lists 1 as true and 2 as false.
        tObj("ciscoAtmCpuTerminateOamFlow",6,7,(byte)3,trueFalseType);
        tObj("ciscoAtmInterceptEndToEndOamFlow",6,8,(byte)3,trueFalseType);
        // The notification prefix and conformance nodes hang off position 0 rather than the
        // objects node at 1. ciscoLS1010ChassisMIBNotifications is numbered 0 under the prefix at
        // 84, and the compliances and groups sit under the conformance node at 86, ending at
        // position 88.
        oObj("ciscoLS1010ChassisMIBNotificationPrefix",0,2,(byte)1);
        oObj("ciscoLS1010ChassisMIBNotifications",84,0,(byte)1);
        oObj("ciscoLS1010ChassisMIBConformance",0,3,(byte)1);
        oObj("ciscoLS1010ChassisMIBCompliances",86,1,(byte)1);
        oObj("ciscoLS1010ChassisMIBGroups",86,2,(byte)1);
    }
}
