/*
 * Describes CISCO-PRIVATE-VLAN-MIB to the mib service, drawing on CISCO-VTP-MIB and IF-MIB as well
 * as CISCO-SMI. createObjs registers 26 objects, each naming its parent by position in
 * registration order. In the constructor's arrays a negative number matches _extObjRefs counted
 * from 1, so -2 is vtpVlanEntry and -4 is ifIndex. Two entries extend VTP VLAN entries instead of
 * declaring their own index, and the two port entries are indexed by ifIndex.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.mibs;

import com.cisco.nm.util.mibservice.Mib;
import com.cisco.nm.util.mibservice.snmptypes.ENUMERATED;
import com.cisco.nm.util.mibservice.snmptypes.INTEGER;
import com.cisco.nm.util.mibservice.snmptypes.OCTET_STRING;
import com.cisco.nm.util.mibservice.snmptypes.Range;
import com.cisco.nm.util.mibservice.snmptypes.SnmpType;

public class CISCO_PRIVATE_VLAN_MIB extends Mib
{
    public CISCO_PRIVATE_VLAN_MIB() {
        this._name = "CISCO-PRIVATE-VLAN-MIB";
        this._sourcename = "/vob/enm_cat_devices/CVWeb/com/cisco/nm/cvw/devpkgs/SwitchAddlets/SharedMibs/CISCO-PRIVATE-VLAN-MIB.my";
        this._usedMibs = new String[] { "CISCO-VTP-MIB", "IF-MIB", "CISCO-SMI" };
        this._extObjRefs = new String[] { "ciscoMgmt", "vtpVlanEntry", "vtpVlanEditEntry", "ifIndex" };
        this._numberOfObjs = 26;
        // Both port entries, positions 13 and 16, take their only index from -4, the external
        // ifIndex.
        this._objIdxs = new short[][] { { 13, -4 }, { 16, -4 } };
        // Pairs of entry position and augmented object: cpvlanVlanEntry (5) extends vtpVlanEntry
        // (-2), and cpvlanVlanEditEntry (9) extends vtpVlanEditEntry (-3).
        this._objAugs = new short[] { 5,-2, 9,-3 };
    }

    /* SNMP types shared by several objects of this MIB */
    private static final SnmpType t1 = (SnmpType) new ENUMERATED (
                     1, "normal",
                     2, "primary",
                     3, "isolated",
                     4, "community",
                     5, "twoWayCommunity");
    /**
     * 0 to 4095 spans the 12-bit VLAN ID space; shared by the primary, edit primary and private
     * port secondary VLAN columns.
     */
    private static final SnmpType t2 = (SnmpType) new INTEGER (new Range[] { new Range(0,4095) });
    /**
     * Two-valued enumeration used by the two promiscuous port capability columns.
     */
    private static final SnmpType t3 = (SnmpType) new ENUMERATED (
                     1, "true",
                     2, "false");
    /**
     * Shared by the four promiscuous port remap columns.
     */
    private static final SnmpType t4 = (SnmpType) new OCTET_STRING (128);
    private static final SnmpType tEnd = null;

   /**
    * Registers the objects of this MIB.
    */
    protected void createObjs()
    {
        oObj("ciscoPrivateVlanMIB", -1, 173, (byte)1);
        oObj("cpvlanMIBObjects", 0, 1, (byte)1);
        oObj("cpvlanVlanObjects", 1, 1, (byte)1);
        oObj("cpvlanPortObjects", 1, 2, (byte)1);
        oObj("cpvlanVlanTable", 2, 1, (byte)1);
        // Registered with aObj rather than iObj, matching its pair in _objAugs, and it has no
        // _objIdxs entry.
        aObj("cpvlanVlanEntry", 4, 1, (byte)1);
        tObj("cpvlanVlanPrivateVlanType", 5, 1, (byte)2, t1);
        tObj("cpvlanVlanAssociatedPrimaryVlan", 5, 2, (byte)2, t2);
        oObj("cpvlanVlanEditTable", 2, 2, (byte)1);
        aObj("cpvlanVlanEditEntry", 8, 1, (byte)1);
        // Reuses the VLAN table's types t1 and t2 but passes 6 instead of 2 as the byte argument.
        tObj("cpvlanVlanEditPrivateVlanType", 9, 1, (byte)6, t1);
        tObj("cpvlanVlanEditAssocPrimaryVlan", 9, 2, (byte)6, t2);
        oObj("cpvlanPrivatePortTable", 3, 1, (byte)1);
        iObj("cpvlanPrivatePortEntry", 12, 1, (byte)1);
        tObj("cpvlanPrivatePortSecondaryVlan", 13, 1, (byte)3, t2);
        oObj("cpvlanPromPortTable", 3, 2, (byte)1);
        iObj("cpvlanPromPortEntry", 15, 1, (byte)1);
        tObj("cpvlanPromPortMultiPrimaryVlan", 16, 1, (byte)2, t3);
        tObj("cpvlanPromPortSecondaryRemap", 16, 2, (byte)3, t4);
        tObj("cpvlanPromPortSecondaryRemap2k", 16, 3, (byte)3, t4);
        tObj("cpvlanPromPortSecondaryRemap3k", 16, 4, (byte)3, t4);
        tObj("cpvlanPromPortSecondaryRemap4k", 16, 5, (byte)3, t4);
        tObj("cpvlanPromPortTwoWayRemapCapable", 16, 6, (byte)2, t3);
        // Sits directly under the module root (parent 0); its two children refer to it by position
        // 23.
        oObj("cpvlanMIBConformance", 0, 2, (byte)1);
        oObj("cpvlanMIBCompliances", 23, 1, (byte)1);
        oObj("cpvlanMIBGroups", 23, 2, (byte)1);
    }
}
