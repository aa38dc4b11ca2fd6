/*
 * Lists the status of each static bridge table entry as a read-only choice, one per row.
 * _$acceptCArgs creates a shadow object walking the status column; m$read(i) passes row i's
 * integer, together with _values, to h$lookup to obtain the choice value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.VLAN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_dot1dStaticStatusProp extends ChoicePropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public int[] _values;

    public Property_dot1dStaticStatusProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _labels = new String[] { "other","invalid","permanent","deleteOnReset","deleteOnTimeout" };
        // _values pairs device codes with _labels by position: code 3 sits at position 2, beside
        // permanent, so the two arrays must keep the same length and order.
        _values = new int[] { 1,2,3,4,5 };
        _isReadonly = true;
    }

    public Property_dot1dStaticStatusProp _$acceptCArgs() throws Exception {
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.17.5.1.1.4"));
        _label = "dot1dStaticStatus";
        if (_alias == null)
            _alias = "Status";
        if (_label == null)
            _label = "dot1dStaticStatusProp";
        if (_alias == null)
            _alias = _label;

        return this;
    }

    protected void m$read(int i) throws Exception {
        value = h$lookup(_values, $so0.row(i).intVal());
    }
}
