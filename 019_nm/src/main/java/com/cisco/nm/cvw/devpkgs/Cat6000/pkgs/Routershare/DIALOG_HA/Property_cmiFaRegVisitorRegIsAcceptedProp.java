/*
 * Read-only choice property that shows a row's integer value as one of two labels. _$acceptCArgs
 * binds $so0 and sets the label and alias. m$read converts the device number into an index into
 * _labels.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cmiFaRegVisitorRegIsAcceptedProp extends ChoicePropertyDD implements GeneratedIf {

    private final static boolean isADP = false;
    public transient ShadowObject $so0;

    public Property_cmiFaRegVisitorRegIsAcceptedProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        // Label order must follow the device numbering: index 0 matches device value 1 and index 1
        // matches device value 2.
        _labels = new String[] {"true", "false"};
        _isReadonly=true;
    }

    public Property_cmiFaRegVisitorRegIsAcceptedProp _$acceptCArgs() throws Exception {
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.1.1.2.1.10"));

        _label = "cmiFaRegVisitorRegIsAccepted";
        _alias = (_alias == null ? "Registration Acceptance" : _alias);

        if (_label == null) {
            _label = "cmiFaRegVisitorRegIsAcceptedProp";
        }
        if (_alias == null)
            _alias = _label;

        return this;
    }

    protected void m$read(int i) throws Exception {
        // The device value starts at 1; the choice index starts at 0
        int s = $so0.row(i).intVal();
        // Value 1 gives index 0, "true", and 2 gives index 1, "false". Other numbers give indexes
        // outside _labels, such as -1 for 0.
        value = s - 1;
    }
}
