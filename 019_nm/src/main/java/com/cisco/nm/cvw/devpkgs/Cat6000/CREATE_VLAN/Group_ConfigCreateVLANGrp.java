package com.cisco.nm.cvw.devpkgs.Cat6000.CREATE_VLAN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.UTIL.Cancel_flag;
import com.cisco.nm.lib.snmp.lib.SnmpException;

import java.util.Vector;

/**
 * The fields of a VLAN of a VTP domain and the buttons that create it (vlan_id 0) or change it.
 * OK writes the VLAN through the domain's VTP edit buffer: take the buffer (operation 2), create
 * or change the row, apply it (operation 3), check the apply status and release the buffer
 * (operation 4), as the VLAN table's delete button does. Vlan_no and Vlan_name hold the VLANs the
 * domain has already, so a number or name is not given twice.
 */
public class Group_ConfigCreateVLANGrp extends GroupDD implements GeneratedIf {

    private static final boolean isADP = false;

    public int domain_idx;
    public int vlan_id;
    public int pkg_type;
    public Object[] Vlan_no;
    public Object[] Vlan_name;
    public Cancel_flag is_cancel;

    public Property_vtpVlanIndexProp vtpVlanIndexProp;
    public Property_vtpVlanNameProp vtpVlanNameProp;
    public Property_vtpVlanTypeProp vtpVlanTypeProp;
    public Property_vtpVlanStateProp vtpVlanStateProp;
    public Property_vtpVlanMtuProp vtpVlanMtuProp;
    public Property_vtpVlanDot10SaidProp vtpVlanDot10SaidProp;
    public Property_vtpVlanRingNumberProp vtpVlanRingNumberProp;
    public Property_vtpVlanParentVlanProp vtpVlanParentVlanProp;
    public Property_vtpVlanBridgeNumberProp vtpVlanBridgeNumberProp;
    public Property_vtpVlanBridgeTypeProp vtpVlanBridgeTypeProp;
    public Property_vtpVlanStpTypeProp vtpVlanStpTypeProp;
    public Property_vtpVlanAreHopCountProp vtpVlanAreHopCountProp;
    public Property_vtpVlanSteHopCountProp vtpVlanSteHopCountProp;
    public Property_vtpVlanIsCRFBackupProp vtpVlanIsCRFBackupProp;
    public Property_vtpVlanTranslationalVlan1Prop vtpVlanTranslationalVlan1Prop;
    public Property_vtpVlanTranslationalVlan2Prop vtpVlanTranslationalVlan2Prop;
    public Property_cpvlanVlanPrivateVlanTypeProp cpvlanVlanPrivateVlanTypeProp;
    public ButtonDD OK;
    public ButtonDD CANCEL;

    public Group_ConfigCreateVLANGrp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _label = "ConfigCreateVLANGrp";
    }

    public Group_ConfigCreateVLANGrp _$acceptCArgs(int domain_idx, int vlan_id, int pkg_type, Object[] Vlan_no,
            Object[] Vlan_name, Cancel_flag is_cancel) throws Exception {
        this.domain_idx = domain_idx;
        this.vlan_id = vlan_id;
        this.pkg_type = pkg_type;
        this.Vlan_no = Vlan_no;
        this.Vlan_name = Vlan_name;
        this.is_cancel = is_cancel;
        return this;
    }

    protected void m$construct() throws Exception {
        // Private VLAN types exist for the package types whose VLAN table shows them (0 and 2).
        boolean privateVlans = pkg_type == 0 || pkg_type == 2;
        h$setElements(new ElementDD[] {
            vtpVlanIndexProp = new Property_vtpVlanIndexProp(_thisElement, new ElmtConstrArg().label("vtpVlanIndexProp"))._$acceptCArgs(vlan_id),
            vtpVlanNameProp = new Property_vtpVlanNameProp(_thisElement, new ElmtConstrArg().label("vtpVlanNameProp"))._$acceptCArgs(domain_idx),
            vtpVlanTypeProp = new Property_vtpVlanTypeProp(_thisElement, new ElmtConstrArg().label("vtpVlanTypeProp"))._$acceptCArgs(domain_idx),
            vtpVlanStateProp = new Property_vtpVlanStateProp(_thisElement, new ElmtConstrArg().label("vtpVlanStateProp"))._$acceptCArgs(domain_idx),
            vtpVlanMtuProp = new Property_vtpVlanMtuProp(_thisElement, new ElmtConstrArg().label("vtpVlanMtuProp"))._$acceptCArgs(domain_idx),
            vtpVlanDot10SaidProp = new Property_vtpVlanDot10SaidProp(_thisElement, new ElmtConstrArg().label("vtpVlanDot10SaidProp"))._$acceptCArgs(domain_idx),
            vtpVlanRingNumberProp = new Property_vtpVlanRingNumberProp(_thisElement, new ElmtConstrArg().label("vtpVlanRingNumberProp"))._$acceptCArgs(domain_idx),
            vtpVlanParentVlanProp = new Property_vtpVlanParentVlanProp(_thisElement, new ElmtConstrArg().label("vtpVlanParentVlanProp"))._$acceptCArgs(domain_idx),
            vtpVlanBridgeNumberProp = new Property_vtpVlanBridgeNumberProp(_thisElement, new ElmtConstrArg().label("vtpVlanBridgeNumberProp"))._$acceptCArgs(domain_idx),
            vtpVlanBridgeTypeProp = new Property_vtpVlanBridgeTypeProp(_thisElement, new ElmtConstrArg().label("vtpVlanBridgeTypeProp"))._$acceptCArgs(domain_idx),
            vtpVlanStpTypeProp = new Property_vtpVlanStpTypeProp(_thisElement, new ElmtConstrArg().label("vtpVlanStpTypeProp"))._$acceptCArgs(domain_idx),
            vtpVlanAreHopCountProp = new Property_vtpVlanAreHopCountProp(_thisElement, new ElmtConstrArg().label("vtpVlanAreHopCountProp"))._$acceptCArgs(domain_idx),
            vtpVlanSteHopCountProp = new Property_vtpVlanSteHopCountProp(_thisElement, new ElmtConstrArg().label("vtpVlanSteHopCountProp"))._$acceptCArgs(domain_idx),
            vtpVlanIsCRFBackupProp = new Property_vtpVlanIsCRFBackupProp(_thisElement, new ElmtConstrArg().label("vtpVlanIsCRFBackupProp"))._$acceptCArgs(domain_idx),
            vtpVlanTranslationalVlan1Prop = new Property_vtpVlanTranslationalVlan1Prop(_thisElement, new ElmtConstrArg().label("vtpVlanTranslationalVlan1Prop"))._$acceptCArgs(domain_idx),
            vtpVlanTranslationalVlan2Prop = new Property_vtpVlanTranslationalVlan2Prop(_thisElement, new ElmtConstrArg().label("vtpVlanTranslationalVlan2Prop"))._$acceptCArgs(domain_idx),
            !privateVlans ? null : (cpvlanVlanPrivateVlanTypeProp = new Property_cpvlanVlanPrivateVlanTypeProp(_thisElement,
                new ElmtConstrArg().label("cpvlanVlanPrivateVlanTypeProp"))._$acceptCArgs(domain_idx))
        });
        h$setButtons(new ButtonDD[] {
            OK = new ButtonDD(_thisElement, new ElmtConstrArg().label("OK").alias("OK")) {
                protected void m$action() throws Exception {
                    writeVlan();
                    is_cancel.setValue(false);
                    Device.getDialog().close();
                }
            },
            CANCEL = new GroupConfigCreateVLANGrpClosure(this, _thisElement, new ElmtConstrArg().label("CANCEL").alias("Cancel"))
        });
    }

    /** Refuses a VLAN number the domain has (when creating) and a name another VLAN has. */
    void validate(int vlan, String name) throws DevApiException {
        if (name == null || name.length() == 0)
            throw error("Enter a VLAN name");
        for (int i = 0; Vlan_no != null && i < Vlan_no.length; i++) {
            int other = Integer.parseInt(Vlan_no[i].toString());
            if (vlan_id == 0 && other == vlan)
                throw error("VLAN " + vlan + " exists already");
            if (other != vlan && name.equals(String.valueOf(Vlan_name[i])))
                throw error("VLAN " + other + " has the name " + name + " already");
        }
    }

    /** Creates or changes the VLAN through the domain's edit buffer. */
    void writeVlan() throws Exception {
        int vlan = vlan_id != 0 ? vlan_id : vtpVlanIndexProp.value;
        validate(vlan, vtpVlanNameProp.value);
        String dom = String.valueOf(domain_idx);
        String row = dom + "." + vlan;
        set("vtpVlanEditOperation." + dom, 2);
        try {
            Vector names = new Vector(), values = new Vector();
            add(names, values, "vtpVlanEditName." + row, vtpVlanNameProp.value);
            add(names, values, "vtpVlanEditType." + row, vtpVlanTypeProp.value + 1);
            add(names, values, "vtpVlanEditState." + row, vtpVlanStateProp.value + 1);
            add(names, values, "vtpVlanEditStpType." + row, vtpVlanStpTypeProp.value + 1);
            add(names, values, "vtpVlanEditBridgeType." + row, vtpVlanBridgeTypeProp.value + 1);
            add(names, values, "vtpVlanEditIsCRFBackup." + row, vtpVlanIsCRFBackupProp.value + 1);
            // Numbers left at 0 are not given, so the device keeps its own value for them.
            addIfSet(names, values, "vtpVlanEditMtu." + row, vtpVlanMtuProp.value);
            addIfSet(names, values, "vtpVlanEditDot10Said." + row, vtpVlanDot10SaidProp.value);
            addIfSet(names, values, "vtpVlanEditRingNumber." + row, vtpVlanRingNumberProp.value);
            addIfSet(names, values, "vtpVlanEditParentVlan." + row, vtpVlanParentVlanProp.value);
            addIfSet(names, values, "vtpVlanEditBridgeNumber." + row, vtpVlanBridgeNumberProp.value);
            addIfSet(names, values, "vtpVlanEditAreHopCount." + row, vtpVlanAreHopCountProp.value);
            addIfSet(names, values, "vtpVlanEditSteHopCount." + row, vtpVlanSteHopCountProp.value);
            addIfSet(names, values, "vtpVlanEditTranslationalVlan1." + row, vtpVlanTranslationalVlan1Prop.value);
            addIfSet(names, values, "vtpVlanEditTranslationalVlan2." + row, vtpVlanTranslationalVlan2Prop.value);
            // A new row is made with the columns in the same request (createAndGo).
            if (vlan_id == 0)
                add(names, values, "vtpVlanEditRowStatus." + row, 4);
            SnmpResult r = snmpSet((String[]) names.toArray(new String[0]), values.toArray());
            if (r.errStatus() != 0)
                throw error("Set of VLAN " + vlan + " failed, status " + r.errStatus());
            set("vtpVlanEditOperation." + dom, 3);
            int status = snmpGet("vtpVlanApplyStatus." + dom).intVal();
            // 1 is in progress and 2 succeeded; the others name why the apply failed.
            if (status > 2)
                throw error("Apply of VLAN " + vlan + " failed, vtpVlanApplyStatus " + status);
            if (cpvlanVlanPrivateVlanTypeProp != null && cpvlanVlanPrivateVlanTypeProp.value > 0)
                set("cpvlanVlanPrivateVlanType." + row, cpvlanVlanPrivateVlanTypeProp.value + 1);
        } finally {
            set("vtpVlanEditOperation." + dom, 4);
        }
    }

    private static void add(Vector names, Vector values, String name, Object value) {
        names.addElement(name);
        values.addElement(value);
    }

    private static void addIfSet(Vector names, Vector values, String name, int value) {
        if (value != 0)
            add(names, values, name, Integer.valueOf(value));
    }

    private void set(String name, int value) throws DevApiException {
        try {
            SnmpResult r = snmpSet(name, Integer.valueOf(value));
            if (r.errStatus() != 0)
                throw error("Set of " + name + " failed, status " + r.errStatus());
        } catch (SnmpException e) {
            throw error("Set of " + name + " failed: " + e.getMessage());
        }
    }

    private static DevApiException error(String msg) {
        DevApiException ex = new DevApiException(msg);
        ex.setPresentation((byte) 2);
        return ex;
    }
}
