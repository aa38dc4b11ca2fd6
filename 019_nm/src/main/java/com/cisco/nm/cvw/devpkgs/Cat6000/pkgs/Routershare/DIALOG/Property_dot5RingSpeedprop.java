/*
 * Shows a read-only choice property for one row index, whose index is the polled integer minus
 * one. The constructor supplies the four labels, _$acceptCArgs binds the shadow object and sets
 * the names, and m$read converts the raw value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_dot5RingSpeedprop extends ChoicePropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public int inst;
    public Property_dot5RingSpeedprop(ElementDD parent,ElmtConstrArg elmtConstrArg) {
        super(parent,elmtConstrArg);
        _descriptor = Descriptor._Object;
        // Label order matters: index i names raw value i + 1, as computed in m$read.
        _labels = new String[] { "unknown", "oneMegabit", "fourMegabit", "sixteenMegabit" };
        _isReadonly = true;
    }
    public Property_dot5RingSpeedprop _$acceptCArgs(int lastIndex) throws Exception {
        inst = lastIndex;
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.9.1.1.6").inst(inst));
        _label = "dot5RingSpeed";
        if (_alias == null) _alias = "Speed";
        if (_label == null)
            _label  = "dot5RingSpeedprop";
        if (_alias == null)
            _alias  = _label;
        return this;
    }
    protected void m$read() throws Exception {
        // Raw 3 yields index 2, labelled fourMegabit; raw 1 yields index 0, labelled unknown.
        value = $so0.scalar().intVal() - 1;
    }
}
