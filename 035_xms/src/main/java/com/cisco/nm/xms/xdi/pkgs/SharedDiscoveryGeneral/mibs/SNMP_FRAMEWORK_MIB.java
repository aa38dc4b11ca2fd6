/*
 * Describes the SNMP framework module. The static fields create the objects, the constructor sets
 * the module metadata, and createObjs attaches them under the external snmpModules reference in
 * call order. Each call's position is what later parent arguments refer to. No tables are defined,
 * so the constructor sets no index layout.
 */
package com.cisco.nm.xms.xdi.pkgs.SharedDiscoveryGeneral.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.OBJECT;
import com.cisco.nm.util.mibservice.TypeOBJECT;
import com.cisco.nm.util.mibservice.snmptypes.INTEGER;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;

/**
 * This class defines the SNMP-FRAMEWORK-MIB MIB module defined in /auto/ftp/pub/mibs/v2/SNMP-FRAMEWORK-MIB.my
 */

public class SNMP_FRAMEWORK_MIB extends Mib {

    public SNMP_FRAMEWORK_MIB() {
        _name = "SNMP-FRAMEWORK-MIB";
        _sourcename = "/auto/ftp/pub/mibs/v2/SNMP-FRAMEWORK-MIB.my";
        _usedMibs = new String[]{"SNMPv2-SMI"};
        _extObjRefs = new String[]{"snmpModules"};
        // Matches the 13 defineObj calls in createObjs; the units call is not counted.
        _numberOfObjs = 13;
    }

    public static final OBJECT snmpFrameworkMIB = Mib.createOBJECT("snmpFrameworkMIB", (byte) 1);
    public static final OBJECT snmpFrameworkAdmin = Mib.createOBJECT("snmpFrameworkAdmin", (byte) 1);
    public static final OBJECT snmpFrameworkMIBObjects = Mib.createOBJECT("snmpFrameworkMIBObjects", (byte) 1);
    public static final OBJECT snmpFrameworkMIBConformance = Mib.createOBJECT("snmpFrameworkMIBConformance", (byte) 1);
    public static final OBJECT snmpEngine = Mib.createOBJECT("snmpEngine", (byte) 1);
    /**
     * The engine ID is an octet string bounded by 5 and 32. The engine integers below have lower
     * bounds of 1, 0 and 484, and each is capped only at Integer.MAX_VALUE.
     */
    public static final TypeOBJECT snmpEngineID = Mib.createTypeOBJECT("snmpEngineID", (byte) 2, new OCTET_STRING(5, 32));
    public static final TypeOBJECT snmpEngineBoots = Mib.createTypeOBJECT("snmpEngineBoots", (byte) 2, new INTEGER(new Range[]{new Range(1, Integer.MAX_VALUE)}));
    public static final TypeOBJECT snmpEngineTime = Mib.createTypeOBJECT("snmpEngineTime", (byte) 2, new INTEGER(new Range[]{new Range(0, Integer.MAX_VALUE)}));
    public static final TypeOBJECT snmpEngineMaxMessageSize = Mib.createTypeOBJECT("snmpEngineMaxMessageSize", (byte) 2, new INTEGER(new Range[]{new Range(484, Integer.MAX_VALUE)}));
    public static final OBJECT snmpAuthProtocols = Mib.createOBJECT("snmpAuthProtocols", (byte) 1);
    public static final OBJECT snmpPrivProtocols = Mib.createOBJECT("snmpPrivProtocols", (byte) 1);
    public static final OBJECT snmpFrameworkMIBCompliances = Mib.createOBJECT("snmpFrameworkMIBCompliances", (byte) 1);
    public static final OBJECT snmpFrameworkMIBGroups = Mib.createOBJECT("snmpFrameworkMIBGroups", (byte) 1);

    protected void createObjs() {
        // Positions 1 to 3 are the three children of this root, placed with sub-identifier 10
        // under snmpModules; snmpEngine, at position 4, is the parent of its four leaves.
        defineObj(snmpFrameworkMIB, -1, 10);
        defineObj(snmpFrameworkAdmin, 0, 1);
        defineObj(snmpFrameworkMIBObjects, 0, 2);
        defineObj(snmpFrameworkMIBConformance, 0, 3);
        defineObj(snmpEngine, 2, 1);
        defineObj(snmpEngineID, 4, 1);
        defineObj(snmpEngineBoots, 4, 2);
        defineObj(snmpEngineTime, 4, 3);
        // This call names no object and sits directly after snmpEngineTime's definition; keep that
        // placement if the calls are reordered.
        units("seconds");
        defineObj(snmpEngineMaxMessageSize, 4, 4);
        // Parent 1 is snmpFrameworkAdmin, and parent 3 further down is
        // snmpFrameworkMIBConformance.
        defineObj(snmpAuthProtocols, 1, 1);
        defineObj(snmpPrivProtocols, 1, 2);
        defineObj(snmpFrameworkMIBCompliances, 3, 1);
        defineObj(snmpFrameworkMIBGroups, 3, 2);
    }

}
