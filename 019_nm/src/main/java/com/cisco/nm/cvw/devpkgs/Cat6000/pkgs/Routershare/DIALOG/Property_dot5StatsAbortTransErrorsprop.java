/*
 * Presents one indexed counter as a read-only, delta-monitored integer property. After
 * construction, _$acceptCArgs must bind it to a row index, creating the shadow object and setting
 * label and alias. m$read then copies the object's integer into value without conversion.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_dot5StatsAbortTransErrorsprop extends IntegerPropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public int inst;
    public Property_dot5StatsAbortTransErrorsprop(ElementDD parent,ElmtConstrArg elmtConstrArg) {
        super(parent,elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isDeltaMonitoring = true;
        _units = "Nos";
        _isReadonly = true;
    }
    /**
     * Reassigns inst and $so0 on every call, so calling it again with another index rebinds the
     * property to that index.
     */
    public Property_dot5StatsAbortTransErrorsprop _$acceptCArgs(int lastIndex) throws Exception {
        inst = lastIndex;
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.9.2.1.5").inst(inst));
        _label = "dot5StatsAbortTransErrors";
        if (_alias == null) _alias = "Abort Trans";
        if (_label == null)
            _label  = "dot5StatsAbortTransErrorsprop";
        if (_alias == null)
            _alias  = _label;
        return this;
    }
    protected void m$read() throws Exception {
        value = $so0.scalar().intVal();
    }
}
