/*
 * Declares the CISCO-MEMORY-POOL-MIB tree for the Mib base class in the same call-order scheme. It
 * holds a pool table indexed by ciscoMemoryPoolType and a utilization table whose entry is tied to
 * the pool entry through _objAugs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.INTEGER;
import com.cisco.nm.util.mibservice.snmptypes.Integer32;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

public class CISCO_MEMORY_POOL_MIB extends Mib {
    {
        _name = "CISCO-MEMORY-POOL-MIB";
        _sourcename = "/vob/enm_cat_devices/CVWeb/com/cisco/nm/cvw/devpkgs/SwitchAddlets/SharedMibs/CISCO-MEMORY-POOL-MIB.my";
        _usedMibs = new String[] { "CISCO-SMI", };
        _extObjRefs = new String[] { "ciscoMgmt" };
        _numberOfObjs = 20;
        // {3,4}: ciscoMemoryPoolEntry at position 3 is indexed by ciscoMemoryPoolType at position
        // 4.
        _objIdxs = new short[][] {{3,4},};
        // Pairs position 12, ciscoMemoryPoolUtilizationEntry, with position 3, the pool entry; the
        // utilization entry has no _objIdxs row and relies on this pairing for its index.
        _objAugs = new short[] {12,3,};
    }
    //Shared Snmptype objects:
    private static final SnmpType endOfTypes = null;
    private static final SnmpType gauge32Type = SnmpType.Gauge32;
    /**
     * INTEGER limited to 0 through 100, shared by the 1, 5 and 10 minute utilization columns.
     */
    private static final SnmpType utilizationType = new INTEGER(new Range[] { new Range(0,100), });

    protected void createObjs() {
        oObj("ciscoMemoryPoolMIB",-1,48,(byte)1);
        oObj("ciscoMemoryPoolObjects",0,1,(byte)1);
        oObj("ciscoMemoryPoolTable",1,1,(byte)1);
        iObj("ciscoMemoryPoolEntry",2,1,(byte)1);
        tObj("ciscoMemoryPoolType",3,1,(byte)1,new Integer32(new Range[] { new Range(1,65535), }));
        tObj("ciscoMemoryPoolName",3,2,(byte)2,SnmpType.DisplayString);
        // Lower bound is 0 here, unlike the 1 on ciscoMemoryPoolType.
        tObj("ciscoMemoryPoolAlternate",3,3,(byte)2,new Integer32(new Range[] { new Range(0,65535), }));
        tObj("ciscoMemoryPoolValid",3,4,(byte)2,new ENUMERATED(1,"true",2,"false"));
        tObj("ciscoMemoryPoolUsed",3,5,(byte)2,gauge32Type);
        units("bytes");
        tObj("ciscoMemoryPoolFree",3,6,(byte)2,gauge32Type);
        units("bytes");
        tObj("ciscoMemoryPoolLargestFree",3,7,(byte)2,gauge32Type);
        units("bytes");
        oObj("ciscoMemoryPoolUtilizationTable", 1, 2, (byte)1);
        // Created with aObj rather than iObj, and it is the entry named first in _objAugs; parent
        // 11 is ciscoMemoryPoolUtilizationTable.
        aObj("ciscoMemoryPoolUtilizationEntry", 11, 1, (byte)1);
        tObj("ciscoMemoryPoolUtilization1Min", 12, 1, (byte)2, utilizationType);
        tObj("ciscoMemoryPoolUtilization5Min", 12, 2, (byte)2, utilizationType);
        tObj("ciscoMemoryPoolUtilization10Min", 12, 3, (byte)2, utilizationType);
        oObj("ciscoMemoryPoolNotifications",0,2,(byte)1);
        oObj("ciscoMemoryPoolConformance",0,3,(byte)1);
        oObj("ciscoMemoryPoolCompliances",17,1,(byte)1);
        oObj("ciscoMemoryPoolGroups",17,2,(byte)1);
    }
}
