/*
 * Exposes a settable choice property whose selected index is one below the raw integer on the
 * device side. _$acceptCArgs creates two shadow objects for the same identifier and index, $so0
 * for m$read and $so1 for m$write, and sets label and alias. Both methods need that binding first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_dot5Commandsprop extends ChoicePropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
    public int inst;
    public Property_dot5Commandsprop(ElementDD parent,ElmtConstrArg elmtConstrArg) {
        super(parent,elmtConstrArg);
        _descriptor = Descriptor._Object;
        // Position in this array is the choice index; m$read and m$write shift by one between it
        // and the raw value.
        _labels = new String[] { "noop", "open", "reset", "close" };
    }
    public Property_dot5Commandsprop _$acceptCArgs(int lastIndex) throws Exception {
        inst = lastIndex;
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.9.1.1.2").inst(inst));
        $so1 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.9.1.1.2").inst(inst));
        _label = "dot5Commands";
        if (_alias == null) _alias = "Command";
        if (_label == null)
            _label  = "dot5Commandsprop";
        if (_alias == null)
            _alias  = _label;
        return this;
    }
    protected void m$read() throws Exception {
        // Raw 1 gives index 0, labelled noop; raw 4 gives index 3, labelled close.
        value = $so0.scalar().intVal() - 1;
    }
    protected void m$write() throws Exception {
        try {
            // Inverse of m$read: selecting index 2, reset, writes 3.
            $so1.scalar().set(value + 1);
        } catch (Exception ex) {
            throw ex;
        }
    }
}
