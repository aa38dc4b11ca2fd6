/*
 * Describes the SNMPv2-MIB module for the Mib base class. The constructor sets the module name,
 * the module it uses, the two outside node names it refers to and the object count. createObjs
 * then declares the 57 named nodes in a fixed order. Nodes with a value syntax get an SnmpType:
 * either one of the shared constants below, or an INTEGER range or ENUMERATED built inline.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.INTEGER;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

public class SNMPv2_MIB extends Mib 
{
    public SNMPv2_MIB()
    {
        _name = "SNMPv2-MIB";
        _sourcename = "/users/mibbuilder/engine/mibs/v2/SNMPv2-MIB.my";
        _usedMibs = new String[] { "SNMPv2-SMI" };
        // A negative second argument in createObjs lines up with this list: -1 goes with
        // snmpModules (snmpMIB), and -2 with mib-2 (system, snmp).
        _extObjRefs = new String[] { "snmpModules", "mib-2" };
        // Equals the number of calls in createObjs, so the two should be kept in step when nodes
        // are added or removed.
        _numberOfObjs = 57;
        // The pair names two createObjs positions counted from zero: 12 is sysOREntry and 13 is
        // sysORIndex, the first entry declared under it.
        _objIdxs = new short[][] { { 12, 13 } };
    }
    
    private static final SnmpType t1 = SnmpType.DisplayString;
    private static final SnmpType t2 = SnmpType.OBJECT_IDENTIFIER;
    private static final SnmpType t3 = SnmpType.TimeTicks;
    private static final SnmpType t4 = SnmpType.Counter32;
    private static final SnmpType tEnd = null;
    
    /**
     * Each second argument is either negative or the zero-based position of an earlier call here,
     * so order matters. For example, system is position 2 and sysDescr through sysORTable name 2,
     * while sysORTable is 11 and sysOREntry names 11.
     */
    protected void createObjs()
    {
        oObj("snmpMIB", -1, 1, (byte)0x01 );
        oObj("snmpMIBObjects", 0, 1, (byte)0x01 );
        oObj("system", -2, 1, (byte)0x01 );
        tObj("sysDescr", 2, 1, (byte)0x02, t1 );
        tObj("sysObjectID", 2, 2, (byte)0x02, t2 );
        tObj("sysUpTime", 2, 3, (byte)0x02, t3 );
        tObj("sysContact", 2, 4, (byte)0x03, t1 );
        tObj("sysName", 2, 5, (byte)0x03, t1 );
        tObj("sysLocation", 2, 6, (byte)0x03, t1 );
        // Restricted syntax built inline: only 0 through 127 is allowed.
        tObj("sysServices", 2, 7, (byte)0x02, new INTEGER( new Range[]{ new Range( 0, 127 ) } ) );
        tObj("sysORLastChange", 2, 8, (byte)0x02, t3 );
        oObj("sysORTable", 2, 9, (byte)0x01 );
        iObj("sysOREntry", 11, 1, (byte)0x01 );
        tObj("sysORIndex", 12, 1, (byte)0x01, new INTEGER( new Range[]{ new Range( 1, Integer.MAX_VALUE ) } ) );
        tObj("sysORID", 12, 2, (byte)0x02, t2 );
        tObj("sysORDescr", 12, 3, (byte)0x02, t1 );
        tObj("sysORUpTime", 12, 4, (byte)0x02, t3 );
        oObj("snmp", -2, 11, (byte)0x01 );
        tObj("snmpInPkts", 17, 1, (byte)0x02, t4 );
        tObj("snmpInBadVersions", 17, 3, (byte)0x02, t4 );
        tObj("snmpInBadCommunityNames", 17, 4, (byte)0x02, t4 );
        tObj("snmpInBadCommunityUses", 17, 5, (byte)0x02, t4 );
        tObj("snmpInASNParseErrs", 17, 6, (byte)0x02, t4 );
        tObj("snmpEnableAuthenTraps", 17, 30, (byte)0x03, new ENUMERATED( 1, "enabled", 2, "disabled" ) );
        tObj("snmpSilentDrops", 17, 31, (byte)0x02, t4 );
        tObj("snmpProxyDrops", 17, 32, (byte)0x02, t4 );
        oObj("snmpTrap", 1, 4, (byte)0x01 );
        tObj("snmpTrapOID", 26, 1, (byte)0x05, t2 );
        tObj("snmpTrapEnterprise", 26, 3, (byte)0x05, t2 );
        oObj("snmpTraps", 1, 5, (byte)0x01 );
        oObj("snmpSet", 1, 6, (byte)0x01 );
        tObj("snmpSetSerialNo", 30, 1, (byte)0x03, new INTEGER( new Range[]{ new Range( 0, Integer.MAX_VALUE ) } ) );
        oObj("snmpMIBConformance", 0, 2, (byte)0x01 );
        oObj("snmpMIBCompliances", 32, 1, (byte)0x01 );
        oObj("snmpMIBGroups", 32, 2, (byte)0x01 );
        // These counters follow the conformance nodes yet still name parent 17 (snmp), so list
        // order need not follow sub-identifier order. Appending here leaves every earlier position
        // unchanged.
        tObj("snmpOutPkts", 17, 2, (byte)0x02, t4 );
        tObj("snmpInTooBigs", 17, 8, (byte)0x02, t4 );
        tObj("snmpInNoSuchNames", 17, 9, (byte)0x02, t4 );
        tObj("snmpInBadValues", 17, 10, (byte)0x02, t4 );
        tObj("snmpInReadOnlys", 17, 11, (byte)0x02, t4 );
        tObj("snmpInGenErrs", 17, 12, (byte)0x02, t4 );
        tObj("snmpInTotalReqVars", 17, 13, (byte)0x02, t4 );
        tObj("snmpInTotalSetVars", 17, 14, (byte)0x02, t4 );
        tObj("snmpInGetRequests", 17, 15, (byte)0x02, t4 );
        tObj("snmpInGetNexts", 17, 16, (byte)0x02, t4 );
        tObj("snmpInSetRequests", 17, 17, (byte)0x02, t4 );
        tObj("snmpInGetResponses", 17, 18, (byte)0x02, t4 );
        tObj("snmpInTraps", 17, 19, (byte)0x02, t4 );
        tObj("snmpOutTooBigs", 17, 20, (byte)0x02, t4 );
        tObj("snmpOutNoSuchNames", 17, 21, (byte)0x02, t4 );
        tObj("snmpOutBadValues", 17, 22, (byte)0x02, t4 );
        tObj("snmpOutGenErrs", 17, 24, (byte)0x02, t4 );
        tObj("snmpOutGetRequests", 17, 25, (byte)0x02, t4 );
        tObj("snmpOutGetNexts", 17, 26, (byte)0x02, t4 );
        tObj("snmpOutSetRequests", 17, 27, (byte)0x02, t4 );
        tObj("snmpOutGetResponses", 17, 28, (byte)0x02, t4 );
        tObj("snmpOutTraps", 17, 29, (byte)0x02, t4 );
    }
}
