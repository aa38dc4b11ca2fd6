/*
 * Declares the CISCO-IP-STAT-MIB tree for the Mib base class in the same call-order scheme. Each
 * of its three tables has ifIndex from IF-MIB as its first index column, followed by a direction
 * column.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.INTEGER;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

public class CISCO_IP_STAT_MIB extends Mib {
    {
        _name = "CISCO-IP-STAT-MIB";
        _sourcename = "/vob/enm_router_devices/CVWeb/com/cisco/nm/cvw/devpkgs/Routershare/CISCO-IP-STAT-MIB.my";
        _usedMibs = new String[] { "IF-MIB","CISCO-SMI", };
        _extObjRefs = new String[] { "ciscoMgmt","ifIndex" };
        _numberOfObjs = 23;
        // -2 in each row stands for ifIndex, the second name in _extObjRefs, as -1 in the root
        // call stands for ciscoMgmt. Thus {5,-2,6,7} indexes cipPrecedenceEntry by ifIndex,
        // direction and precedence value.
        _objIdxs = new short[][] {{5,-2,6,7},{11,-2,12,13},{17,-2,18},};
    }

    //Shared Snmptype objects:
    private static final SnmpType endOfTypes = null;
    /**
     * Shared by all three direction index columns: 1 is input, 2 is output.
     */
    private static final SnmpType directionType = new ENUMERATED(1,"input",2,"output");
    private static final SnmpType counterType = SnmpType.Counter;

    protected void createObjs() {
        oObj("ciscoIpStatMIB",-1,84,(byte)1);
        oObj("ciscoIpStatMIBObjects",0,1,(byte)1);
        oObj("cipPrecedence",1,1,(byte)1);
        oObj("cipMacIf",1,2,(byte)1);
        oObj("cipPrecedenceTable",2,1,(byte)1);
        iObj("cipPrecedenceEntry",4,1,(byte)1);
        tObj("cipPrecedenceDirection",5,1,(byte)1,directionType);
        // Range 0 through 7 covers the eight values of the three-bit IP precedence field.
        tObj("cipPrecedenceIpPrecedence",5,2,(byte)1, new INTEGER(new Range[] { new Range(0,7), }));
        tObj("cipPrecedenceSwitchedPkts",5,3,(byte)2, counterType);
        units("packets");
        tObj("cipPrecedenceSwitchedBytes",5, 4, (byte)2, counterType);
        units("bytes");
        oObj("cipMacTable",3, 1, (byte)1);
        iObj("cipMacEntry",10, 1, (byte)1);
        tObj("cipMacDirection",11, 1, (byte)1, directionType);
        // A MAC address is six octets, so both bounds are 6.
        tObj("cipMacAddress",11, 2, (byte)1, new OCTET_STRING(6,6));
        tObj("cipMacSwitchedPkts",11, 3, (byte)2, counterType);
        units("packets");
        tObj("cipMacSwitchedBytes",11, 4, (byte)2, counterType);
        units("bytes");
        oObj("cipMacFreeTable",3, 2, (byte)1);
        iObj("cipMacFreeEntry",16, 1, (byte)1);
        tObj("cipMacFreeDirection",17, 1, (byte)1, directionType);
        tObj("cipMacFreeCount",17, 2, (byte)2, SnmpType.Gauge);
        oObj("ciscoIpStatMIBConformance",0,3,(byte)1);
        oObj("ciscoIpStatMIBCompliances",20,1,(byte)1);
        oObj("ciscoIpStatMIBGroups",20,2,(byte)1);
    }
}
