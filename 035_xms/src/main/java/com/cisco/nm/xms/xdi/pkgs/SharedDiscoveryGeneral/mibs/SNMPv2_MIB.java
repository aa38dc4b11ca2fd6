/*
 * Describes the SNMPv2-MIB module for the mib service as a Mib subclass. Each node is a static
 * object created with a name and a byte code, and each leaf also gets an SNMP type: a shared
 * DisplayString, OBJECT IDENTIFIER, TimeTicks or Counter32 constant, an INTEGER with ranges, or an
 * ENUMERATED. The constructor records the module's name and source, the SNMPv2-SMI module it uses,
 * the external nodes it hangs from, its object count and one table index pair. createObjs then
 * places every object in the tree by parent and sub-identifier. The count, the index pair and the
 * non-negative parent numbers all depend on the order of those calls.
 */
package com.cisco.nm.xms.xdi.pkgs.SharedDiscoveryGeneral.mibs;

import com.cisco.nm.util.mibservice.IndexEntryOBJECT;
import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.OBJECT;
import com.cisco.nm.util.mibservice.TypeOBJECT;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.INTEGER;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

/**
 * mib SNMPv2-MIB
 */
public class SNMPv2_MIB extends Mib {

    /**
     * Fills the inherited fields that describe the module, and these values must agree with the
     * defineObj calls in createObjs.
     */
    public SNMPv2_MIB() {
        _name = "SNMPv2-MIB";
        _sourcename = "/auto/ftp/pub/mibs/v2/SNMPv2-MIB.my";
        // SNMPv2-SMI is the module built by SNMPv2_SMI, which declares the snmpModules and mib-2
        // nodes named in the external references.
        _usedMibs = new String[] { "SNMPv2-SMI" };
        // Negative parent numbers in createObjs line up with this array: -1 is snmpModules, as
        // with snmpMIB at snmpModules.1, and -2 is mib-2, as with system at mib-2.1 and snmp at
        // mib-2.11.
        _extObjRefs = new String[] { "snmpModules", "mib-2" };
        // Equals the number of defineObj calls in createObjs, positions 0 through 56, so adding or
        // removing an object means changing this count.
        _numberOfObjs = 57;
        // Pairs two call positions: 12 is sysOREntry and 13 is sysORIndex, which links the table
        // entry to its index column. Inserting a defineObj call before position 13 shifts both
        // numbers.
        _objIdxs = new short[][] { { 12, 13 } };
    }
    /**
     * The shared type constants must stay declared above the TypeOBJECT fields that use them.
     * Static initializers run in textual order, so a constant declared later would still be null
     * when those fields are built.
     */
    private static final SnmpType displayStringType = SnmpType.DisplayString;
    private static final SnmpType objectIdentifierType = SnmpType.OBJECT_IDENTIFIER;
    private static final SnmpType timeTicksType = SnmpType.TimeTicks;
    private static final SnmpType counter32Type = SnmpType.Counter32;

    private static final SnmpType tEnd = null;
    

    /**
     * object snmpMIB
     */
    public static final OBJECT snmpMIB = Mib.createOBJECT("snmpMIB", (byte)1);


    /**
     * object snmpMIBObjects
     */
    public static final OBJECT snmpMIBObjects = Mib.createOBJECT("snmpMIBObjects", (byte)1);

    /**
     * object system
     */
    public static final OBJECT system = Mib.createOBJECT("system", (byte)1);


    /**
     * object sysDescr
     */
    public static final TypeOBJECT sysDescr = Mib.createTypeOBJECT("sysDescr", (byte)2, displayStringType);


    /**
     * object sysObjectID
     */
    public static final TypeOBJECT sysObjectID = Mib.createTypeOBJECT("sysObjectID", (byte)2, objectIdentifierType);


    /**
     * object sysUpTime
     */
    public static final TypeOBJECT sysUpTime = Mib.createTypeOBJECT("sysUpTime", (byte)2, timeTicksType);


    /**
     * object sysContact
     */
    public static final TypeOBJECT sysContact = Mib.createTypeOBJECT("sysContact", (byte)3, displayStringType);


    /**
     * object sysName
     */
    public static final TypeOBJECT sysName = Mib.createTypeOBJECT("sysName", (byte)3, displayStringType);


    /**
     * object sysLocation
     */
    public static final TypeOBJECT sysLocation = Mib.createTypeOBJECT("sysLocation", (byte)3, displayStringType);


    /**
     * object sysServices
     */
    public static final TypeOBJECT sysServices = Mib.createTypeOBJECT("sysServices", (byte)2, new INTEGER( new Range[]{ new Range(0, 127) }));


    /**
     * object sysORLastChange
     */
    public static final TypeOBJECT sysORLastChange = Mib.createTypeOBJECT("sysORLastChange", (byte)2, timeTicksType);


    /**
     * table sysORTable
     */
    public static final OBJECT sysORTable = Mib.createOBJECT("sysORTable", (byte)1);

    /**
     * entry sysOREntry
     */
    public static final IndexEntryOBJECT sysOREntry = Mib.createIndexEntryOBJECT("sysOREntry", (byte)1);


    /**
     * object sysORIndex
     */
    public static final TypeOBJECT sysORIndex = Mib.createTypeOBJECT("sysORIndex", (byte)1, new INTEGER( new Range[]{ new Range(1, Integer.MAX_VALUE) }));


    /**
     * object sysORID
     */
    public static final TypeOBJECT sysORID = Mib.createTypeOBJECT("sysORID", (byte)2, objectIdentifierType);


    /**
     * object sysORDescr
     */
    public static final TypeOBJECT sysORDescr = Mib.createTypeOBJECT("sysORDescr", (byte)2, displayStringType);


    /**
     * object sysORUpTime
     */
    public static final TypeOBJECT sysORUpTime = Mib.createTypeOBJECT("sysORUpTime", (byte)2, timeTicksType);


    /**
     * object snmp
     */
    public static final OBJECT snmp = Mib.createOBJECT("snmp", (byte)1);


    /**
     * object snmpInPkts
     */
    public static final TypeOBJECT snmpInPkts = Mib.createTypeOBJECT("snmpInPkts", (byte)2, counter32Type);


    /**
     * object snmpInBadVersions
     */
    public static final TypeOBJECT snmpInBadVersions = Mib.createTypeOBJECT("snmpInBadVersions", (byte)2, counter32Type);


    /**
     * object snmpInBadCommunityNames
     */
    public static final TypeOBJECT snmpInBadCommunityNames = Mib.createTypeOBJECT("snmpInBadCommunityNames", (byte)2, counter32Type);


    /**
     * object snmpInBadCommunityUses
     */
    public static final TypeOBJECT snmpInBadCommunityUses = Mib.createTypeOBJECT("snmpInBadCommunityUses", (byte)2, counter32Type);


    /**
     * object snmpInASNParseErrs
     */
    public static final TypeOBJECT snmpInASNParseErrs = Mib.createTypeOBJECT("snmpInASNParseErrs", (byte)2, counter32Type);


    /**
     * object snmpEnableAuthenTraps
     */
    public static final TypeOBJECT snmpEnableAuthenTraps = Mib.createTypeOBJECT("snmpEnableAuthenTraps", (byte)3, new ENUMERATED( 1, "enabled", 2, "disabled" ));


    /**
     * object snmpSilentDrops
     */
    public static final TypeOBJECT snmpSilentDrops = Mib.createTypeOBJECT("snmpSilentDrops", (byte)2, counter32Type);


    /**
     * object snmpProxyDrops
     */
    public static final TypeOBJECT snmpProxyDrops = Mib.createTypeOBJECT("snmpProxyDrops", (byte)2, counter32Type);


    /**
     * object snmpTrap
     */
    public static final OBJECT snmpTrap = Mib.createOBJECT("snmpTrap", (byte)1);

    /**
     * object snmpTrapOID
     */
    public static final TypeOBJECT snmpTrapOID = Mib.createTypeOBJECT("snmpTrapOID", (byte)5, objectIdentifierType);


    /**
     * object snmpTrapEnterprise
     */
    public static final TypeOBJECT snmpTrapEnterprise = Mib.createTypeOBJECT("snmpTrapEnterprise", (byte)5, objectIdentifierType);


    /**
     * object snmpTraps
     */
    public static final OBJECT snmpTraps = Mib.createOBJECT("snmpTraps", (byte)1);


    /**
     * object snmpSet
     */
    public static final OBJECT snmpSet = Mib.createOBJECT("snmpSet", (byte)1);

    /**
     * object snmpSetSerialNo
     */
    public static final TypeOBJECT snmpSetSerialNo = Mib.createTypeOBJECT("snmpSetSerialNo", (byte)3, new INTEGER( new Range[]{ new Range(0, Integer.MAX_VALUE) }));


    /**
     * object snmpMIBConformance
     */
    public static final OBJECT snmpMIBConformance = Mib.createOBJECT("snmpMIBConformance", (byte)1);

    /**
     * object snmpMIBCompliances
     */
    public static final OBJECT snmpMIBCompliances = Mib.createOBJECT("snmpMIBCompliances", (byte)1);

    /**
     * object snmpMIBGroups
     */
    public static final OBJECT snmpMIBGroups = Mib.createOBJECT("snmpMIBGroups", (byte)1);

    /**
     * object snmpOutPkts
     */
    public static final TypeOBJECT snmpOutPkts = Mib.createTypeOBJECT("snmpOutPkts", (byte)2, counter32Type);


    /**
     * object snmpInTooBigs
     */
    public static final TypeOBJECT snmpInTooBigs = Mib.createTypeOBJECT("snmpInTooBigs", (byte)2, counter32Type);


    /**
     * object snmpInNoSuchNames
     */
    public static final TypeOBJECT snmpInNoSuchNames = Mib.createTypeOBJECT("snmpInNoSuchNames", (byte)2, counter32Type);


    /**
     * object snmpInBadValues
     */
    public static final TypeOBJECT snmpInBadValues = Mib.createTypeOBJECT("snmpInBadValues", (byte)2, counter32Type);


    /**
     * object snmpInReadOnlys
     */
    public static final TypeOBJECT snmpInReadOnlys = Mib.createTypeOBJECT("snmpInReadOnlys", (byte)2, counter32Type);


    /**
     * object snmpInGenErrs
     */
    public static final TypeOBJECT snmpInGenErrs = Mib.createTypeOBJECT("snmpInGenErrs", (byte)2, counter32Type);


    /**
     * object snmpInTotalReqVars
     */
    public static final TypeOBJECT snmpInTotalReqVars = Mib.createTypeOBJECT("snmpInTotalReqVars", (byte)2, counter32Type);


    /**
     * object snmpInTotalSetVars
     */
    public static final TypeOBJECT snmpInTotalSetVars = Mib.createTypeOBJECT("snmpInTotalSetVars", (byte)2, counter32Type);


    /**
     * object snmpInGetRequests
     */
    public static final TypeOBJECT snmpInGetRequests = Mib.createTypeOBJECT("snmpInGetRequests", (byte)2, counter32Type);


    /**
     * object snmpInGetNexts
     */
    public static final TypeOBJECT snmpInGetNexts = Mib.createTypeOBJECT("snmpInGetNexts", (byte)2, counter32Type);


    /**
     * object snmpInSetRequests
     */
    public static final TypeOBJECT snmpInSetRequests = Mib.createTypeOBJECT("snmpInSetRequests", (byte)2, counter32Type);


    /**
     * object snmpInGetResponses
     */
    public static final TypeOBJECT snmpInGetResponses = Mib.createTypeOBJECT("snmpInGetResponses", (byte)2, counter32Type);


    /**
     * object snmpInTraps
     */
    public static final TypeOBJECT snmpInTraps = Mib.createTypeOBJECT("snmpInTraps", (byte)2, counter32Type);


    /**
     * object snmpOutTooBigs
     */
    public static final TypeOBJECT snmpOutTooBigs = Mib.createTypeOBJECT("snmpOutTooBigs", (byte)2, counter32Type);


    /**
     * object snmpOutNoSuchNames
     */
    public static final TypeOBJECT snmpOutNoSuchNames = Mib.createTypeOBJECT("snmpOutNoSuchNames", (byte)2, counter32Type);


    /**
     * object snmpOutBadValues
     */
    public static final TypeOBJECT snmpOutBadValues = Mib.createTypeOBJECT("snmpOutBadValues", (byte)2, counter32Type);


    /**
     * object snmpOutGenErrs
     */
    public static final TypeOBJECT snmpOutGenErrs = Mib.createTypeOBJECT("snmpOutGenErrs", (byte)2, counter32Type);


    /**
     * object snmpOutGetRequests
     */
    public static final TypeOBJECT snmpOutGetRequests = Mib.createTypeOBJECT("snmpOutGetRequests", (byte)2, counter32Type);


    /**
     * object snmpOutGetNexts
     */
    public static final TypeOBJECT snmpOutGetNexts = Mib.createTypeOBJECT("snmpOutGetNexts", (byte)2, counter32Type);


    /**
     * object snmpOutSetRequests
     */
    public static final TypeOBJECT snmpOutSetRequests = Mib.createTypeOBJECT("snmpOutSetRequests", (byte)2, counter32Type);


    /**
     * object snmpOutGetResponses
     */
    public static final TypeOBJECT snmpOutGetResponses = Mib.createTypeOBJECT("snmpOutGetResponses", (byte)2, counter32Type);


    /**
     * object snmpOutTraps
     */
    public static final TypeOBJECT snmpOutTraps = Mib.createTypeOBJECT("snmpOutTraps", (byte)2, counter32Type);

    /**
     * Places each object as defineObj(object, parent, subId). A non-negative parent is the
     * zero-based position of an earlier call in this method, and a negative one names an external
     * node. New calls can be appended at the end, but reordering or inserting calls changes every
     * later parent number as well as the count and _objIdxs.
     */
    @Override
    protected void createObjs() {
        // Position 0: snmpMIB hangs off the first external node, snmpModules.
        defineObj(snmpMIB, -1, 1);

        // Parent 0 refers to snmpMIB, so snmpMIBObjects is snmpMIB.1.
        defineObj(snmpMIBObjects, 0, 1);

        // system comes from mib-2, not from snmpMIB, and it takes position 2 with parent -2.
        defineObj(system, -2, 1);

        // Parent 2 is system, and sysDescr through sysORTable take sub-identifiers 1 to 9 under
        // it, at positions 3 through 11.
        defineObj(sysDescr, 2, 1);

        defineObj(sysObjectID, 2, 2);

        defineObj(sysUpTime, 2, 3);

        defineObj(sysContact, 2, 4);

        defineObj(sysName, 2, 5);

        defineObj(sysLocation, 2, 6);

        defineObj(sysServices, 2, 7);

        defineObj(sysORLastChange, 2, 8);

        // sysORTable lands at position 11, which the entry below uses as its parent.
        defineObj(sysORTable, 2, 9);

        // sysOREntry, at position 12, is the first member of the _objIdxs pair set in the
        // constructor.
        defineObj(sysOREntry, 11, 1);

        // Parent 12 is sysOREntry, and sysORIndex, at position 13, is the second member of that
        // pair. Its type limits values to 1 through Integer.MAX_VALUE.
        defineObj(sysORIndex, 12, 1);

        defineObj(sysORID, 12, 2);

        defineObj(sysORDescr, 12, 3);

        defineObj(sysORUpTime, 12, 4);

        // snmp is position 17, mib-2.11, and all the counters and snmpEnableAuthenTraps use 17 as
        // their parent.
        defineObj(snmp, -2, 11);

        defineObj(snmpInPkts, 17, 1);

        // Sub-identifiers do not follow call order: snmpOutPkts, sub-identifier 2, is only defined
        // at position 35, so positions must be counted by call order.
        defineObj(snmpInBadVersions, 17, 3);

        defineObj(snmpInBadCommunityNames, 17, 4);

        defineObj(snmpInBadCommunityUses, 17, 5);

        defineObj(snmpInASNParseErrs, 17, 6);

        // snmpEnableAuthenTraps sits among the counters under snmp with sub-identifier 30, and its
        // type accepts 1 for enabled and 2 for disabled.
        defineObj(snmpEnableAuthenTraps, 17, 30);

        defineObj(snmpSilentDrops, 17, 31);

        defineObj(snmpProxyDrops, 17, 32);

        // Back under snmpMIBObjects (position 1): snmpTrap is snmpMIBObjects.4, at position 26.
        defineObj(snmpTrap, 1, 4);

        // Parent 26 is snmpTrap. snmpTrapOID and snmpTrapEnterprise take sub-identifiers 1 and 3,
        // at positions 27 and 28.
        defineObj(snmpTrapOID, 26, 1);

        defineObj(snmpTrapEnterprise, 26, 3);

        defineObj(snmpTraps, 1, 5);

        // snmpSet is snmpMIBObjects.6 at position 30, the parent of snmpSetSerialNo, whose range
        // is 0 through Integer.MAX_VALUE.
        defineObj(snmpSet, 1, 6);

        defineObj(snmpSetSerialNo, 30, 1);

        // Parent 0 again: snmpMIBConformance is snmpMIB.2 at position 32, the parent of the
        // compliances and groups nodes.
        defineObj(snmpMIBConformance, 0, 2);

        defineObj(snmpMIBCompliances, 32, 1);

        defineObj(snmpMIBGroups, 32, 2);

        // The remaining counters, at positions 35 through 56, return to parent 17 after the
        // conformance nodes.
        defineObj(snmpOutPkts, 17, 2);

        defineObj(snmpInTooBigs, 17, 8);

        defineObj(snmpInNoSuchNames, 17, 9);

        defineObj(snmpInBadValues, 17, 10);

        defineObj(snmpInReadOnlys, 17, 11);

        defineObj(snmpInGenErrs, 17, 12);

        defineObj(snmpInTotalReqVars, 17, 13);

        defineObj(snmpInTotalSetVars, 17, 14);

        defineObj(snmpInGetRequests, 17, 15);

        defineObj(snmpInGetNexts, 17, 16);

        defineObj(snmpInSetRequests, 17, 17);

        defineObj(snmpInGetResponses, 17, 18);

        defineObj(snmpInTraps, 17, 19);

        defineObj(snmpOutTooBigs, 17, 20);

        defineObj(snmpOutNoSuchNames, 17, 21);

        defineObj(snmpOutBadValues, 17, 22);

        defineObj(snmpOutGenErrs, 17, 24);

        defineObj(snmpOutGetRequests, 17, 25);

        defineObj(snmpOutGetNexts, 17, 26);

        defineObj(snmpOutSetRequests, 17, 27);

        defineObj(snmpOutGetResponses, 17, 28);

        // Position 56 is the last call, which matches the count of 57 set in the constructor.
        defineObj(snmpOutTraps, 17, 29);
    }
}
