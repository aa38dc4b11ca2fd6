/*
 * Integer dialog property for one read-only counter of an indexed row. The constructor sets its
 * fixed attributes, _$acceptCArgs(lastIndex) creates the shadow object for that index and names
 * the property, and m$read stores the object's integer in value, so binding has to come before any
 * read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_dot5StatsFreqErrorsprop extends IntegerPropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public int inst;
    public Property_dot5StatsFreqErrorsprop(ElementDD parent,ElmtConstrArg elmtConstrArg) {
        super(parent,elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isDeltaMonitoring = true;
        _units = "Nos";
        _isReadonly = true;
    }
    public Property_dot5StatsFreqErrorsprop _$acceptCArgs(int lastIndex) throws Exception {
        inst = lastIndex;
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.9.2.1.19").inst(inst));
        _label = "dot5StatsFreqErrors";
        // Set only if no alias exists yet, so an alias already assigned to this object is
        // preserved.
        if (_alias == null) _alias = "Freq";
        if (_label == null)
            _label  = "dot5StatsFreqErrorsprop";
        if (_alias == null)
            _alias  = _label;
        return this;
    }
    protected void m$read() throws Exception {
        value = $so0.scalar().intVal();
    }
}
