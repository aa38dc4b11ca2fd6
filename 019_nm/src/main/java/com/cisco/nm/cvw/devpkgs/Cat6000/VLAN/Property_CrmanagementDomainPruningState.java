/*
 * Maps a management domain's pruning state for one row instance onto the two choices enabled and
 * disabled. _$acceptCArgs binds the instance and creates its shadow object; m$read shifts the
 * device's one-based integer down to an index into _labels.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.VLAN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_CrmanagementDomainPruningState extends ChoicePropertyDD implements GeneratedIf {

    private static final boolean isADP = false;
    public int inst;
    public transient ShadowObject $so0;

    public Property_CrmanagementDomainPruningState(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        // Order must follow the device encoding: value 1 is enabled and 2 is disabled.
        _labels = new String[] { "enabled","disabled" };
    }

    public Property_CrmanagementDomainPruningState _$acceptCArgs(int i) throws Exception {
        inst = i;
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.46.1.2.1.1.10").inst(inst));
        _label = "managementDomainPruningState";
        if (_alias == null)
            _alias = "VTP Pruning State";
        if (_label == null)
            _label = "CrmanagementDomainPruningState";
        if (_alias == null)
            _alias = _label;

        return this;
    }

    protected void m$read() throws Exception {
        // So device value 1 gives index 0 (enabled) and 2 gives index 1 (disabled).
        value = $so0.scalar().intVal() - 1; // -1 for supporting zero-based enums
    }

    protected void m$write() throws Exception {
    }
}
