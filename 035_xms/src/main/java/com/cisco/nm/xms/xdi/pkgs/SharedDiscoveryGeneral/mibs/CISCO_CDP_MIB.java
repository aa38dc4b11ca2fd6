/*
 * Describes the CISCO-CDP-MIB object tree to the mib service. The constructor records the module
 * name, source file, imported modules and outside parent. It also records the node count and the
 * index layout of each table. The static fields create one OBJECT per node, with its SNMP syntax
 * where it has one, and createObjs places each node under its parent by the parent's call
 * position. The node count and the index positions both depend on the exact order of the defineObj
 * calls, so adding, removing or moving a node means updating _numberOfObjs and _objIdxs together.
 */
package com.cisco.nm.xms.xdi.pkgs.SharedDiscoveryGeneral.mibs;

import com.cisco.nm.util.mibservice.IndexEntryOBJECT;
import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.OBJECT;
import com.cisco.nm.util.mibservice.TypeOBJECT;
import com.cisco.nm.util.mibservice.snmptypes.BITS;
import com.cisco.nm.util.mibservice.snmptypes.DisplayString;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.INTEGER;
import com.cisco.nm.util.mibservice.snmptypes.Integer32;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;
import com.cisco.nm.util.mibservice.snmptypes.Unsigned32;

public class CISCO_CDP_MIB extends Mib {
    public CISCO_CDP_MIB() {
        _name = "CISCO-CDP-MIB";
        _sourcename = "../CISCO-CDP-MIB.my";
        _usedMibs = new String[]{"CISCO-SMI"};
        // _usedMibs names the module this one imports from, and _extObjRefs names the one outside
        // node the tree hangs from. The parent value -1 in createObjs lines up with this first,
        // and here only, entry.
        _extObjRefs = new String[]{"ciscoMgmt"};
        // 48 equals the number of defineObj calls in createObjs, which take positions 0 through
        // 47. It has to change whenever a node is added or removed.
        _numberOfObjs = 48;
        // Each row lists a table entry's position followed by the positions of its index columns.
        // 6 is cdpInterfaceEntry with index 7 (cdpInterfaceIfIndex). 13 is cdpCacheEntry with
        // indexes 14 and 15 (cdpCacheIfIndex, cdpCacheDeviceIndex), so a cache row is keyed by
        // interface first and device second.
        _objIdxs = new short[][]{{6, 7}, {13, 14, 15}};
    }

    /**
     * The upper bound 2147483647 is Integer.MAX_VALUE, so the range only excludes negative values.
     * The interface index column and both cache index columns share it, including
     * cdpCacheDeviceIndex.
     */
    private static final SnmpType ifIndexType = new Integer32(
        new Range[] {
            (new Range(0,2147483647))
        }
    );
    /**
     * A two-value enumeration given as value/label pairs, with 1 for true and 2 for false.
     * cdpInterfaceEnable and cdpGlobalRun share it.
     */
    private static final SnmpType trueFalseType = new ENUMERATED(
        1,
        "true", 
        2,
        "false"
    );
    /**
     * Limits the per-interface and global message intervals to 5 through 254. Both of those
     * columns are tagged seconds in createObjs.
     */
    private static final SnmpType messageIntervalType = new INTEGER(
        new Range[] {
            (new Range(5,254))
        }
    );
    private static final SnmpType integer32Type = SnmpType.Integer32;
    /**
     * These parallel arrays map each code to the label at the same position, so 20 is ipv6 and
     * 65535 is unknown. Both arrays hold 26 entries and have to grow together. cdpCacheAddressType
     * and the primary and secondary management address type columns share this type.
     */
    private static final SnmpType addressTypeEnum = new ENUMERATED(
        new int[]{
            1, 
            2, 
            3, 
            4, 
            5, 
            6, 
            7, 
            8, 
            9, 
            10, 
            11, 
            12, 
            13, 
            14, 
            15, 
            16, 
            17, 
            18, 
            19, 
            20, 
            21, 
            22, 
            23, 
            24, 
            25, 
            65535
        },
        new String[]{
            "ip", 
            "decnet", 
            "pup", 
            "chaos", 
            "xns", 
            "x121", 
            "appletalk", 
            "clns", 
            "lat", 
            "vines", 
            "cons", 
            "apollo", 
            "stun", 
            "novell", 
            "qllc", 
            "snapshot", 
            "atmIlmi", 
            "bstun", 
            "x25pvc", 
            "ipv6", 
            "cdm", 
            "nbf", 
            "bpxIgx", 
            "clnsPfx", 
            "http", 
            "unknown"
        }
    );
    private static final SnmpType octetStringType = SnmpType.OCTET_STRING;
    private static final SnmpType displayStringType = SnmpType.DisplayString;
    /**
     * The bounds 0 and 4294967295 (2^32 - 1) span the whole unsigned 32-bit range. They are
     * written as long literals because the upper bound does not fit in an int.
     * cdpCachePowerConsumption and cdpCacheMTU share this type.
     */
    private static final SnmpType unsigned32Type = new Unsigned32(
        new Range[] {
            (new Range(0L,4294967295L))
        }
    );
    private static final SnmpType timeTicksType = SnmpType.TimeTicks;
    private static final SnmpType endSentinelType = null;
    
    /**
     * Each field records only a name, a byte code and, for leaf columns, a syntax. Its parent and
     * sub-identifier are supplied later by the matching defineObj call in createObjs.
     */
    public static final OBJECT ciscoCdpMIB = createOBJECT("ciscoCdpMIB", (byte)1);
    
    public static final OBJECT ciscoCdpMIBObjects = createOBJECT("ciscoCdpMIBObjects", (byte)1);
    
    public static final OBJECT cdpInterface = createOBJECT("cdpInterface", (byte)1);
    
    public static final OBJECT cdpCache = createOBJECT("cdpCache", (byte)1);
    
    public static final OBJECT cdpGlobal = createOBJECT("cdpGlobal", (byte)1);
    
    public static final OBJECT cdpInterfaceTable = createOBJECT("cdpInterfaceTable", (byte)1);
    
    /**
     * This row object is made with createIndexEntryOBJECT rather than createOBJECT, as
     * cdpCacheEntry is. Its index columns are named by position in _objIdxs, not here.
     */
    public static final IndexEntryOBJECT cdpInterfaceEntry = createIndexEntryOBJECT("cdpInterfaceEntry", (byte)1);
    
    public static final TypeOBJECT cdpInterfaceIfIndex = createTypeOBJECT("cdpInterfaceIfIndex", (byte)1, ifIndexType);
    
    public static final TypeOBJECT cdpInterfaceEnable = createTypeOBJECT("cdpInterfaceEnable", (byte)3, trueFalseType);
    
    public static final TypeOBJECT cdpInterfaceMessageInterval = createTypeOBJECT("cdpInterfaceMessageInterval", (byte)3, messageIntervalType);
    
    public static final TypeOBJECT cdpInterfaceGroup = createTypeOBJECT("cdpInterfaceGroup", (byte)2, integer32Type);
    
    public static final TypeOBJECT cdpInterfacePort = createTypeOBJECT("cdpInterfacePort", (byte)2, integer32Type);
    
    public static final OBJECT cdpCacheTable = createOBJECT("cdpCacheTable", (byte)1);
    
    public static final IndexEntryOBJECT cdpCacheEntry = createIndexEntryOBJECT("cdpCacheEntry", (byte)1);
    
    public static final TypeOBJECT cdpCacheIfIndex = createTypeOBJECT("cdpCacheIfIndex", (byte)1, ifIndexType);
    
    public static final TypeOBJECT cdpCacheDeviceIndex = createTypeOBJECT("cdpCacheDeviceIndex", (byte)1, ifIndexType);
    
    public static final TypeOBJECT cdpCacheAddressType = createTypeOBJECT("cdpCacheAddressType", (byte)2, addressTypeEnum);
    
    public static final TypeOBJECT cdpCacheAddress = createTypeOBJECT("cdpCacheAddress", (byte)2, octetStringType);
    
    public static final TypeOBJECT cdpCacheVersion = createTypeOBJECT("cdpCacheVersion", (byte)2, displayStringType);
    
    public static final TypeOBJECT cdpCacheDeviceId = createTypeOBJECT("cdpCacheDeviceId", (byte)2, displayStringType);
    
    public static final TypeOBJECT cdpCacheDevicePort = createTypeOBJECT("cdpCacheDevicePort", (byte)2, displayStringType);
    
    public static final TypeOBJECT cdpCachePlatform = createTypeOBJECT("cdpCachePlatform", (byte)2, displayStringType);
    
    public static final TypeOBJECT cdpCacheCapabilities = createTypeOBJECT("cdpCacheCapabilities", (byte)2, new OCTET_STRING(
        4));
    
    public static final TypeOBJECT cdpCacheVTPMgmtDomain = createTypeOBJECT("cdpCacheVTPMgmtDomain", (byte)2, new DisplayString(
        32));
    
    /**
     * Bounds the native VLAN to 0 through 4095, the 12-bit VLAN ID range. cdpCacheVlanID below
     * uses the same bounds but as Unsigned32 instead of Integer32.
     */
    public static final TypeOBJECT cdpCacheNativeVLAN = createTypeOBJECT("cdpCacheNativeVLAN", (byte)2, new Integer32(
        new Range[] {
            (new Range(0,4095))
        }
    ));
    
    public static final TypeOBJECT cdpCacheDuplex = createTypeOBJECT("cdpCacheDuplex", (byte)2, new ENUMERATED(
        1,
        "unknown", 
        2,
        "halfduplex", 
        3,
        "fullduplex"
    ));
    
    public static final TypeOBJECT cdpCacheApplianceID = createTypeOBJECT("cdpCacheApplianceID", (byte)2, new Unsigned32(
        new Range[] {
            (new Range(0,255))
        }
    ));
    
    public static final TypeOBJECT cdpCacheVlanID = createTypeOBJECT("cdpCacheVlanID", (byte)2, new Unsigned32(
        new Range[] {
            (new Range(0,4095))
        }
    ));
    
    public static final TypeOBJECT cdpCachePowerConsumption = createTypeOBJECT("cdpCachePowerConsumption", (byte)2, unsigned32Type);
    
    public static final TypeOBJECT cdpCacheMTU = createTypeOBJECT("cdpCacheMTU", (byte)2, unsigned32Type);
    
    public static final TypeOBJECT cdpCacheSysName = createTypeOBJECT("cdpCacheSysName", (byte)2, displayStringType);
    
    public static final TypeOBJECT cdpCacheSysObjectID = createTypeOBJECT("cdpCacheSysObjectID", (byte)2, SnmpType.OBJECT_IDENTIFIER);
    
    public static final TypeOBJECT cdpCachePrimaryMgmtAddrType = createTypeOBJECT("cdpCachePrimaryMgmtAddrType", (byte)2, addressTypeEnum);
    
    public static final TypeOBJECT cdpCachePrimaryMgmtAddr = createTypeOBJECT("cdpCachePrimaryMgmtAddr", (byte)2, octetStringType);
    
    public static final TypeOBJECT cdpCacheSecondaryMgmtAddrType = createTypeOBJECT("cdpCacheSecondaryMgmtAddrType", (byte)2, addressTypeEnum);
    
    public static final TypeOBJECT cdpCacheSecondaryMgmtAddr = createTypeOBJECT("cdpCacheSecondaryMgmtAddr", (byte)2, octetStringType);
    
    public static final TypeOBJECT cdpCachePhysLocation = createTypeOBJECT("cdpCachePhysLocation", (byte)2, displayStringType);
    
    public static final TypeOBJECT cdpCacheLastChange = createTypeOBJECT("cdpCacheLastChange", (byte)2, timeTicksType);
    
    public static final TypeOBJECT cdpGlobalRun = createTypeOBJECT("cdpGlobalRun", (byte)3, trueFalseType);
    
    public static final TypeOBJECT cdpGlobalMessageInterval = createTypeOBJECT("cdpGlobalMessageInterval", (byte)3, messageIntervalType);
    
    public static final TypeOBJECT cdpGlobalHoldTime = createTypeOBJECT("cdpGlobalHoldTime", (byte)3, new INTEGER(
        new Range[] {
            (new Range(10,255))
        }
    ));
    
    public static final TypeOBJECT cdpGlobalDeviceId = createTypeOBJECT("cdpGlobalDeviceId", (byte)2, displayStringType);
    
    public static final TypeOBJECT cdpGlobalLastChange = createTypeOBJECT("cdpGlobalLastChange", (byte)2, timeTicksType);
    
    /**
     * Names bit positions 0, 1 and 2, while cdpGlobalDeviceIdFormat enumerates the same three
     * labels as values 1, 2 and 3. A label's bit position is therefore one less than its
     * enumeration value: macAddress is bit 1 but value 2.
     */
    public static final TypeOBJECT cdpGlobalDeviceIdFormatCpb = createTypeOBJECT("cdpGlobalDeviceIdFormatCpb", (byte)2, new BITS(
        new int[]{
            0, 
            1, 
            2
        },
        new String[]{
            "serialNumber", 
            "macAddress", 
            "other"
        }
    ));
    
    public static final TypeOBJECT cdpGlobalDeviceIdFormat = createTypeOBJECT("cdpGlobalDeviceIdFormat", (byte)3, new ENUMERATED(
        1,
        "serialNumber", 
        2,
        "macAddress", 
        3,
        "other"
    ));
    
    public static final OBJECT ciscoCdpMIBConformance = createOBJECT("ciscoCdpMIBConformance", (byte)1);
    
    public static final OBJECT ciscoCdpMIBCompliances = createOBJECT("ciscoCdpMIBCompliances", (byte)1);
    
    public static final OBJECT ciscoCdpMIBGroups = createOBJECT("ciscoCdpMIBGroups", (byte)1);
    
    



    /**
     * Defines the nodes in a fixed order. Each call's 0-based position is the number later calls
     * pass as their parent, and the third argument is the sub-identifier under that parent. For
     * example, cdpCacheDeviceId hangs from 13 (cdpCacheEntry), then 12 (cdpCacheTable), 3
     * (cdpCache), 1 (ciscoCdpMIBObjects) and 0 (ciscoCdpMIB). That gives ciscoCdpMIB.1.2.1.1.6, or
     * ciscoMgmt.23.1.2.1.1.6 overall.
     */
    protected void createObjs() {
        // The parent -1 refers to the first name in _extObjRefs, ciscoMgmt, which places the
        // module root at ciscoMgmt.23.
        defineObj(ciscoCdpMIB, -1, 23);
        defineObj(ciscoCdpMIBObjects, 0, 1);
        defineObj(cdpInterface, 1, 1);
        defineObj(cdpCache, 1, 2);
        defineObj(cdpGlobal, 1, 3);
        defineObj(cdpInterfaceTable, 2, 1);
        // Parent 5 is cdpInterfaceTable. This entry takes position 6, which its five columns use
        // as their parent and the first _objIdxs row starts with.
        defineObj(cdpInterfaceEntry, 5, 1);
        defineObj(cdpInterfaceIfIndex, 6, 1);
        defineObj(cdpInterfaceEnable, 6, 2);
        defineObj(cdpInterfaceMessageInterval, 6, 3);
        // Placed right after the column it labels, the interface message interval. It has to move
        // together with that defineObj call.
        units("seconds");
        defineObj(cdpInterfaceGroup, 6, 4);
        defineObj(cdpInterfacePort, 6, 5);
        defineObj(cdpCacheTable, 3, 1);
        // Parent 12 is cdpCacheTable. This entry is position 13, the parent of the 24 cache
        // columns at positions 14 through 37.
        defineObj(cdpCacheEntry, 12, 1);
        defineObj(cdpCacheIfIndex, 13, 1);
        defineObj(cdpCacheDeviceIndex, 13, 2);
        defineObj(cdpCacheAddressType, 13, 3);
        defineObj(cdpCacheAddress, 13, 4);
        defineObj(cdpCacheVersion, 13, 5);
        defineObj(cdpCacheDeviceId, 13, 6);
        defineObj(cdpCacheDevicePort, 13, 7);
        defineObj(cdpCachePlatform, 13, 8);
        defineObj(cdpCacheCapabilities, 13, 9);
        defineObj(cdpCacheVTPMgmtDomain, 13, 10);
        defineObj(cdpCacheNativeVLAN, 13, 11);
        defineObj(cdpCacheDuplex, 13, 12);
        defineObj(cdpCacheApplianceID, 13, 13);
        defineObj(cdpCacheVlanID, 13, 14);
        defineObj(cdpCachePowerConsumption, 13, 15);
        // Labels cdpCachePowerConsumption, the call just before it, not cdpCacheMTU.
        units("milliwatts");
        defineObj(cdpCacheMTU, 13, 16);
        defineObj(cdpCacheSysName, 13, 17);
        defineObj(cdpCacheSysObjectID, 13, 18);
        defineObj(cdpCachePrimaryMgmtAddrType, 13, 19);
        defineObj(cdpCachePrimaryMgmtAddr, 13, 20);
        defineObj(cdpCacheSecondaryMgmtAddrType, 13, 21);
        defineObj(cdpCacheSecondaryMgmtAddr, 13, 22);
        defineObj(cdpCachePhysLocation, 13, 23);
        defineObj(cdpCacheLastChange, 13, 24);
        // The global scalars hang directly from position 4 (cdpGlobal), with no table or entry in
        // between.
        defineObj(cdpGlobalRun, 4, 1);
        defineObj(cdpGlobalMessageInterval, 4, 2);
        units("seconds");
        defineObj(cdpGlobalHoldTime, 4, 3);
        // Labels cdpGlobalHoldTime, whose range of 10 through 255 is separate from the message
        // interval range.
        units("seconds");
        defineObj(cdpGlobalDeviceId, 4, 4);
        defineObj(cdpGlobalLastChange, 4, 5);
        defineObj(cdpGlobalDeviceIdFormatCpb, 4, 6);
        defineObj(cdpGlobalDeviceIdFormat, 4, 7);
        // Conformance hangs from position 0, beside the objects subtree. As position 45 it is the
        // parent of the last two nodes, 46 and 47, which is why _numberOfObjs is 48.
        defineObj(ciscoCdpMIBConformance, 0, 2);
        defineObj(ciscoCdpMIBCompliances, 45, 1);
        defineObj(ciscoCdpMIBGroups, 45, 2);
    
    }
}
