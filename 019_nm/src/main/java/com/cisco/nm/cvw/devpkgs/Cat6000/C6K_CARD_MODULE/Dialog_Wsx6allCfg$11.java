/*
 * Builds the property group for the sc0 interface. Each property is bound to an SNMP instance at
 * the dialog's scidx, which it reads through owner.owner. The dialog fills scidx before it creates
 * any category. A tenth, private-VLAN property is added only when the device passes three SNMP
 * checks.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.OctetsImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StringImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

class Dialog_Wsx6allCfg$11 extends GroupDD
{

    public StringImplPropertyDD ifName;

    public IntegerImplPropertyDD ifIndex;

    public IntegerImplPropertyDD ifMtu;

    public Property_ifSpeedProp ifSpeedProp;

    public OctetsImplPropertyDD ifPhysAddress;

    public Property_ifAdminStatusProp ifAdminStatusProp;

    public ChoiceImplPropertyDD ifOperStatus;

    public ChoiceImplPropertyDD ifLinkUpDownTrapEnable;

    public Property_ifLastChangeProp ifLastChangeProp;

    public Property_cpvlanPrivatePortSecondaryVlanProp cpvlanPrivatePortSecondaryVlanProp;

    private final Dialog_Wsx6allCfg$10 owner;

    Dialog_Wsx6allCfg$11(Dialog_Wsx6allCfg$10 dialog_wsx6allcfg$10, ElementDD elementdd)
     throws Exception
    {
        super(elementdd);
        owner = dialog_wsx6allcfg$10;
    }

    protected void m$construct()
     throws Exception
    {
        // The array has ten slots in fixed positions. Slot 9 stays null when the private-VLAN
        // property is not offered.
        ElementDD dds[] = new ElementDD[10];

        ElementDD edd;
        // The owner chain goes $11 to $10 to the dialog. Every Dsg.get here takes .inst(scidx), so
        // all rows address the same interface index.
        dds[0] = ifName = new StringImplPropertyDD(_thisElement, new ElmtConstrArg().label("ifName").alias("Name"), Dsg.get(".1.3.6.1.2.1.31.1.1.1.1").inst(owner.owner.scidx));
        dds[1] = ifIndex = new IntegerImplPropertyDD(_thisElement, new ElmtConstrArg().label("ifIndex").alias("Index"), Dsg.get(".1.3.6.1.2.1.2.2.1.1").inst(owner.owner.scidx));
        // The Property_ classes take scidx through _$acceptCArgs rather than an OID, and the
        // returned element is stored in both the field and the array.
        dds[2] = ifSpeedProp = (new Property_ifSpeedProp(_thisElement, new ElmtConstrArg().label("ifSpeedProp")))._$acceptCArgs(owner.owner.scidx);
        dds[3] = ifMtu = new IntegerImplPropertyDD(_thisElement, new ElmtConstrArg().label("ifMtu").alias("MTU"), Dsg.get(".1.3.6.1.2.1.2.2.1.4").inst(owner.owner.scidx));
        dds[4] = ifPhysAddress = new OctetsImplPropertyDD(_thisElement, new ElmtConstrArg().label("ifPhysAddress"), Dsg.get(".1.3.6.1.2.1.2.2.1.6").inst(owner.owner.scidx));
        dds[5] = ifAdminStatusProp = (new Property_ifAdminStatusProp(_thisElement, new ElmtConstrArg().label("ifAdminStatusProp")))._$acceptCArgs(owner.owner.scidx);
        dds[6] = ifOperStatus = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("ifOperStatus"), Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(owner.owner.scidx));
        dds[7] = ifLastChangeProp = (new Property_ifLastChangeProp(_thisElement, new ElmtConstrArg().label("ifLastChangeProp")))._$acceptCArgs(owner.owner.scidx);
        dds[8] = ifLinkUpDownTrapEnable = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("ifLinkUpDownTrapEnable").alias("Up/Down Traps"), Dsg.get(".1.3.6.1.2.1.31.1.1.1.14").inst(owner.owner.scidx));
        edd = null;
        // The three checks run in order and stop at the first false one. The private-VLAN SNMP get
        // therefore happens only after the version check and the VTP-mode check pass. The property
        // also receives the domain ID in did.
        if(owner.owner.isPanama() && owner.owner.VTPistrans() && owner.owner.isPrivateVlanCapabale(owner.owner.scidx))
            edd = cpvlanPrivatePortSecondaryVlanProp = (new Property_cpvlanPrivatePortSecondaryVlanProp(_thisElement, new ElmtConstrArg().label("cpvlanPrivatePortSecondaryVlanProp")))._$acceptCArgs(owner.owner.scidx, owner.owner.did);
        else
            edd = null;
        dds[9] = edd;
        // The elements are passed as a whole array, including the null in slot 9 when the property
        // is skipped.
        h$setElements(dds);
    }
}
