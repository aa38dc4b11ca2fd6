/*
 * Declares the CISCO-IP-LOCAL-POOL-MIB tree for the Mib base class in the same call-order scheme.
 * The initializer records name, source, dependencies, object count and index lists, and createObjs
 * declares each node with its parent's zero-based call position and its sub-identifier. Several
 * tables borrow index columns from other tables, so positions in _objIdxs cross table boundaries.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.Gauge32;
import com.cisco.nm.util.mibservice.snmptypes.Integer32;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;
import com.cisco.nm.util.mibservice.snmptypes.Unsigned32;

public class CISCO_IP_LOCAL_POOL_MIB extends Mib {
    {
        _name = "CISCO-IP-LOCAL-POOL-MIB";
        _sourcename = "/vob/enm_router_devices/CVWeb/com/cisco/nm/cvw/devpkgs/Routershare/CISCO-IP-LOCAL-POOL-MIB.my";
        _usedMibs = new String[] { "CISCO-SMI", };
        _extObjRefs = new String[] { "ciscoMgmt" };
        // 43 is the number of object calls in createObjs, positions 0 to 42.
        _numberOfObjs = 43;
        // {9,10,11,12} indexes cIpLocalPoolConfigEntry by pool name, address type and low address.
        // {23,20} and {27,10} key the group and stats entries by columns declared in other tables,
        // cIpLocalPoolGroupName and cIpLocalPoolName. {36,10,37,38} combines the pool name with
        // the allocation's own address type and address.
        _objIdxs = new short[][] {{9,10,11,12},{19,20,21},{23,20},{27,10},{36,10,37,38},};
    }
    //Shared Snmptype objects:
    private static final SnmpType endOfTypes = null;
    private static final SnmpType nameType = new OCTET_STRING(1,48);
    /**
     * Values and labels are paired by array position, so 16 goes with "dns"; because the values
     * jump from 4 to 16, both lists are spelled out.
     */
    private static final SnmpType addrTypeType = new ENUMERATED(new int[] { 0,1,2,3,4,16, },new String[] { "unknown","ipv4","ipv6","ipv4z","ipv6z","dns", });
    private static final SnmpType addressType = new OCTET_STRING(255); //This type is diff from namestype only in size
    private static final SnmpType gauge32Type = SnmpType.Gauge32;
    private static final SnmpType groupNameType = new OCTET_STRING(48); //diff from nameType only in range size(1..48)
    /**
     * The upper bound 4294967295 is 2^32 - 1, above Integer.MAX_VALUE, so both bounds are written
     * as long literals.
     */
    private static final SnmpType unsigned32RangeType = new Unsigned32(new Range[] { new Range(0L,4294967295L), });
    /**
     * Gauge32 held to 0 through 100, used by the low and high percent threshold columns.
     */
    private static final SnmpType percentType = new Gauge32(new Range[] { new Range(0,100), });

    protected void createObjs() {
        oObj("ciscoIpLocalPoolMIB",-1,326,(byte)1);
        oObj("ciscoIpLocalPoolMIBNotifs",0,0,(byte)1);
        oObj("ciscoIpLocalPoolMIBObjects",0,1,(byte)1);
        oObj("ciscoIpLocalPoolMIBConform",0,2,(byte)1);
        oObj("cIpLocalPoolConfig",2,1,(byte)1);
        oObj("cIpLocalPoolGroup",2,2,(byte)1);
        oObj("cIpLocalPoolStats",2,3,(byte)1);
        tObj("cIpLocalPoolNotificationsEnable",4,1,(byte)3,new ENUMERATED(1,"true",2,"false"));
        oObj("cIpLocalPoolConfigTable",4,2,(byte)1);
        // Parent 8 is cIpLocalPoolConfigTable; the eight columns after it name position 9 as their
        // parent.
        iObj("cIpLocalPoolConfigEntry",8,1,(byte)1);
        tObj("cIpLocalPoolName",9,1,(byte)1,nameType);
        tObj("cIpLocalPoolAddrType",9,2,(byte)1,addrTypeType);
        tObj("cIpLocalPoolAddressLo",9,3,(byte)1,addressType);
        tObj("cIpLocalPoolAddressHi",9,4,(byte)6,addressType);
        tObj("cIpLocalPoolFreeAddrs",9,5,(byte)2,gauge32Type);
        tObj("cIpLocalPoolInUseAddrs",9,6,(byte)2,gauge32Type);
        tObj("cIpLocalPoolGroupContainedIn",9,7,(byte)6,groupNameType);
        tObj("cIpLocalPoolRowStatus",9,8,(byte)6,new ENUMERATED(1, new String[] { "active", "notInService", "notReady", "createAndGo", "createAndWait", "destroy", }));
        oObj("cIpLocalPoolGroupContainsTable",5,1,(byte)1);
        iObj("cIpLocalPoolGroupContainsEntry",18,1,(byte)1);
        tObj("cIpLocalPoolGroupName",19,1,(byte)1,groupNameType);
        tObj("cIpLocalPoolChildIndex",19,2,(byte)2,nameType);
        oObj("cIpLocalPoolGroupTable",5,2,(byte)1);
        // Declares no index column of its own; its _objIdxs row reuses cIpLocalPoolGroupName at
        // position 20 from the contains table.
        iObj("cIpLocalPoolGroupEntry",22,1,(byte)1);
        tObj("cIpLocalPoolGroupFreeAddrs",23,1,(byte)2,gauge32Type);
        tObj("cIpLocalPoolGroupInUseAddrs",23,2,(byte)2,gauge32Type);
        oObj("cIpLocalPoolStatsTable",6,1,(byte)1);
        iObj("cIpLocalPoolStatsEntry",26,1,(byte)1);
        tObj("cIpLocalPoolStatFreeAddrs",27,1,(byte)2,gauge32Type);
        tObj("cIpLocalPoolStatInUseAddrs",27,2,(byte)2,gauge32Type);
        tObj("cIpLocalPoolStatHiWaterUsedAddrs",27,3,(byte)3,SnmpType.Unsigned32);
        tObj("cIpLocalPoolStatInUseAddrThldLo",27,4,(byte)3,unsigned32RangeType);
        tObj("cIpLocalPoolStatInUseAddrThldHi",27, 5, (byte)3, unsigned32RangeType);
        tObj("cIpLocalPoolPercentAddrThldLo",27, 6, (byte)3, percentType);
        tObj("cIpLocalPoolPercentAddrThldHi",27, 7, (byte)3, percentType);
        oObj("cIpLocalPoolAllocTable",6, 2, (byte)1);
        iObj("cIpLocalPoolAllocEntry",35, 1, (byte)1);
        tObj("cIpLocalPoolAllocAddrType",36, 1, (byte)1, addrTypeType);
        tObj("cIpLocalPoolAllocAddr",36, 2, (byte)1, addressType);
        // Integer32 from 0 to Integer.MAX_VALUE, built inline because no other column shares it.
        tObj("cIpLocalPoolAllocIfIndex",36, 3, (byte)2, new Integer32(new Range[] { new Range(0,Integer.MAX_VALUE), }));
        tObj("cIpLocalPoolAllocUser",36, 4, (byte)2, addressType);
        oObj("ciscoIpLocalPoolMIBCompliances",3, 1, (byte)1);
        oObj("ciscoIpLocalPoolMIBGroups",3, 2, (byte)1);
    }
}
