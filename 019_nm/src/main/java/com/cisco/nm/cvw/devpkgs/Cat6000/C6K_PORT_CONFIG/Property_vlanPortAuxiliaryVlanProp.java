/*
 * Edits a slot/port's voice VLAN ID as an integer property: m$read takes the value from $so0, and
 * m$write validates the value and sets it through $so1. Both shadow objects address the same
 * scalar and are created in _$acceptCArgs, which must run before either method.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_vlanPortAuxiliaryVlanProp extends IntegerPropertyDD implements GeneratedIf {

    public int slotNo;
    public int portNo;

    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;

    public Property_vlanPortAuxiliaryVlanProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
    }

    public Property_vlanPortAuxiliaryVlanProp _$acceptCArgs(int p$slotNo, int p$portNo) throws Exception {
        this.slotNo = p$slotNo;
        this.portNo = p$portNo;
        this.$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.9.3.1.12").inst(this.slotNo).inst(this.portNo));
        this.$so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.9.3.1.12").inst(this.slotNo).inst(this.portNo));
        _label = "vlanPortAuxiliaryVlan";
        if (_alias == null) {
            _alias = "Voice Virtual VLAN ID(0|1..1000|1025..4096)";
        }
        // The allowed bounds are 0-4096, and the alert and warning thresholds are both pinned to
        // the maximum.
        _min = 0;
        _max = 4096;
        _alert = _max;
        _warning = _alert;
                _hasClassifier = true;
        if (_label == null) {
            _label = "vlanPortAuxiliaryVlanProp";
        }
        if (_alias == null) {
            _alias = _label;
        }
        return this;
    }

    protected void m$read() throws Exception {
        value = $so0.scalar().intVal();
    }
    protected void m$write() throws Exception {

        // Accepts 0-1000 or 1025-4096; a value such as 1010 falls in the gap and is rejected.
        if( ( this.value >= 0 && value <= 1000 ) || ( value >= 1025 && value <= 4096 ) ){
            $so1.scalar().set(this.value);
        } else {
            // The exception is thrown before any set, so a rejected value leaves the device
            // unchanged.
            String msg = "Wrong value for VVID ,should be (0|1..1000|1025..4096)";
            DevApiException ex = new DevApiException(msg);
            ex.setPresentation((byte) 2);
            throw ex;
        }
    }

}
