/*
 * Shows a slot/port's VLAN admin status as a read-only choice of "static" or "dynamic", read
 * through a shadow object that _$acceptCArgs builds for that slot and port.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_vlanPortAdminStatusProp extends ChoicePropertyDD implements GeneratedIf {

    public int slotNo;
    public int portNo;

    private static final boolean isADP = false;
    public transient ShadowObject $so0;

    public Property_vlanPortAdminStatusProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        // The labels are indexed by value, and m$read converts the device integer into that index.
        _labels = new String[] {
            "static", "dynamic",
        };

        // Read-only, and no m$write is defined, so the value cannot be changed from here.
        _isReadonly = true;
    }

    public Property_vlanPortAdminStatusProp _$acceptCArgs(int p$slotNo, int p$portNo) throws Exception {
        this.slotNo = p$slotNo;
        this.portNo = p$portNo;
        this.$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.9.3.1.10").inst(this.slotNo).inst(this.portNo));
        _label = "vlanPortAdminStatus";
        if (_alias == null) {
            _alias = "VLAN Port Admin Status";
        }
        if (_label == null) {
            _label = "vlanPortAdminStatusProp";
        }
        if (_alias == null) {
            _alias = _label;
        }
        return this;
    }

    protected void m$read() throws Exception {
        // The device value is shifted down by one, so 1 shows as "static" and 2 as "dynamic".
        value = $so0.scalar().intVal() - 1;
    }

}
