/*
 * Describes CISCO-POLICY-GROUP-MIB to the mib service. The constructor records the MIB name,
 * source file, imported MIB, external reference, object count and table indexing, and createObjs
 * registers 31 objects in a fixed order. In each registration the second argument is the position
 * of the parent object in that same order, and the root passes -1, which lines up with the one
 * external reference, ciscoMgmt. Inserting or reordering a call shifts every later position, so
 * the parent arguments, _objIdxs and _numberOfObjs must be changed to match.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

public class CISCO_POLICY_GROUP_MIB extends Mib
{
    public CISCO_POLICY_GROUP_MIB() {
        this._name = "CISCO-POLICY-GROUP-MIB";
        this._sourcename = "/vob/enm_cat_devices/CVWeb/com/cisco/nm/cvw/devpkgs/SwitchAddlets/SharedMibs/CISCO-POLICY-GROUP-MIB.my";
        this._usedMibs = new String[] { "CISCO-SMI" };
        this._extObjRefs = new String[] { "ciscoMgmt" };
        // Must equal the number of oObj, iObj and tObj calls in createObjs, which fill positions 0
        // to 30.
        this._numberOfObjs = 31;
        // Each inner array holds a table entry's position in createObjs followed by the positions
        // of its index columns; for example {13, 14, 15, 16} is cpgGroupIpEntry, indexed by its
        // group name, address type and address.
        this._objIdxs = new short[][] { { 7, 8 }, { 13, 14, 15, 16 }, { 21, 22 }, { 25, 26, 27 } };
    }

    /* SNMP types shared by several objects of this MIB */
    private static final SnmpType t1 = (SnmpType) new OCTET_STRING (1, 128);
    /**
     * Unsigned32, used by the two count columns cpgGroupIpAddrCount and cpgPolicyGroupCount.
     */
    private static final SnmpType t2 = (SnmpType) SnmpType.Unsigned32;
    /**
     * Shared by the three row status columns of the group, group address and policy-group tables,
     * each registered with byte argument 6.
     */
    private static final SnmpType t3 = (SnmpType) new ENUMERATED (
                     1, new String[] { "active", "notInService", "notReady",
                                       "createAndGo", "createAndWait", "destroy" });
    private static final SnmpType tEnd = null;

   /**
    * Registers the objects of this MIB.
    */
    protected void createObjs()
    {
        // Position 0, and every later parent argument counts from here; for example cpgGroupTable
        // passes 4, which is cpgGroup.
        oObj("ciscoPolicyGroupMIB", -1, 507, (byte)1);
        oObj("ciscoPolicyGroupMIBNotifs", 0, 0, (byte)1);
        oObj("ciscoPolicyGroupMIBObjects", 0, 1, (byte)1);
        oObj("ciscoPolicyGroupMIBConformance", 0, 2, (byte)1);
        oObj("cpgGroup", 2, 1, (byte)1);
        oObj("cpgPolicy", 2, 2, (byte)1);
        oObj("cpgGroupTable", 4, 1, (byte)1);
        iObj("cpgGroupEntry", 6, 1, (byte)1);
        tObj("cpgGroupName", 7, 1, (byte)1, t1);
        tObj("cpgGroupSourceType", 7, 2, (byte)2, new ENUMERATED (
                1, "unknown",
                2, "accessList",
                3, "configured"));
        tObj("cpgGroupIpAddrCount", 7, 3, (byte)2, t2);
        tObj("cpgGroupRowStatus", 7, 4, (byte)6, t3);
        oObj("cpgGroupIpTable", 4, 2, (byte)1);
        iObj("cpgGroupIpEntry", 12, 1, (byte)1);
        tObj("cpgGroupIpGroupName", 13, 1, (byte)1, t1);
        // Takes explicit value and name arrays because the values are not consecutive: 0 to 4 and
        // then 16.
        tObj("cpgGroupIpAddrType", 13, 2, (byte)1, new ENUMERATED (
                new int[] { 0,1,2,3,4,16 },
                new String[] { "unknown","ipv4","ipv6","ipv4z","ipv6z","dns" }));
        tObj("cpgGroupIpAddress", 13, 3, (byte)1, new OCTET_STRING (1, 64));
        tObj("cpgGroupIpMask", 13, 4, (byte)6, new OCTET_STRING (255));
        tObj("cpgGroupIpSourceType", 13, 5, (byte)2, new ENUMERATED (
                1, new String[] { "other", "configured", "dot1x",
                                  "nac", "webAuth", "macAuth" }));
        tObj("cpgGroupIpRowStatus", 13, 6, (byte)6, t3);
        oObj("cpgPolicyTable", 5, 1, (byte)1);
        iObj("cpgPolicyEntry", 20, 1, (byte)1);
        tObj("cpgPolicyName", 21, 1, (byte)1, t1);
        tObj("cpgPolicyGroupCount", 21, 2, (byte)2, t2);
        oObj("cpgPolicyGroupTable", 5, 2, (byte)1);
        iObj("cpgPolicyGroupEntry", 24, 1, (byte)1);
        tObj("cpgPolicyGroupPolicyName", 25, 1, (byte)1, t1);
        tObj("cpgPolicyGroupGroupName", 25, 2, (byte)1, t1);
        tObj("cpgPolicyGroupRowStatus", 25, 3, (byte)6, t3);
        oObj("ciscoPolicyGroupMIBCompliances", 3, 1, (byte)1);
        oObj("ciscoPolicyGroupMIBGroups", 3, 2, (byte)1);
    }
}
