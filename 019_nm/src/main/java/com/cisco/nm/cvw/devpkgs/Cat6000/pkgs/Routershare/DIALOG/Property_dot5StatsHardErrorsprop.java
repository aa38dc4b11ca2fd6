/*
 * Publishes a single polled counter of one row as a read-only integer property flagged for delta
 * monitoring. The constructor and _$acceptCArgs run in that order: the first fixes attributes, the
 * second binds the shadow object to lastIndex and sets the names. m$read afterwards reads the
 * scalar into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_dot5StatsHardErrorsprop extends IntegerPropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public int inst;
    public Property_dot5StatsHardErrorsprop(ElementDD parent,ElmtConstrArg elmtConstrArg) {
        super(parent,elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isDeltaMonitoring = true;
        _units = "Nos";
        _isReadonly = true;
    }
    public Property_dot5StatsHardErrorsprop _$acceptCArgs(int lastIndex) throws Exception {
        inst = lastIndex;
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.9.2.1.12").inst(inst));
        _label = "dot5StatsHardErrors";
        if (_alias == null) _alias = "Hard";
        if (_label == null)
            _label  = "dot5StatsHardErrorsprop";
        if (_alias == null)
            _alias  = _label;
        return this;
    }
    /**
     * Reads through the shadow object created in _$acceptCArgs; a null $so0 here means binding
     * never ran.
     */
    protected void m$read() throws Exception {
        value = $so0.scalar().intVal();
    }
}
