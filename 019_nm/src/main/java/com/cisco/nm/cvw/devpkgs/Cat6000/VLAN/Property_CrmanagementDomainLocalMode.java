/*
 * Maps a management domain's local working mode for one row instance onto a choice among four
 * labels. _$acceptCArgs binds the instance and the shadow object. m$read turns the device's
 * one-based integer into a zero-based index into _labels.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.VLAN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_CrmanagementDomainLocalMode extends ChoicePropertyDD implements GeneratedIf {

    private static final boolean isADP = false;
    public int inst;
    public transient ShadowObject $so0;

    public Property_CrmanagementDomainLocalMode(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        // Label order matters: position k must match device value k+1.
        _labels = new String[] { "client","server","transparent","off" };
    }

    public Property_CrmanagementDomainLocalMode _$acceptCArgs(int i) throws Exception {
        inst = i;
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.46.1.2.1.1.3").inst(inst));
        _label = "managementDomainLocalMode";
        if (_alias == null)
            _alias = "Working Mode of Local System";
        if (_label == null)
            _label = "CrmanagementDomainLocalMode";
        if (_alias == null)
            _alias = _label;

        return this;
    }

    protected void m$read() throws Exception {
        // Device value 1 gives index 0 (client) and 4 gives index 3 (off); a value outside 1 to 4
        // yields an index outside _labels.
        value = $so0.scalar().intVal() - 1; // -1 for supporting zero-based enums
    }

    protected void m$write() throws Exception {
    }
}
