/*
 * Read-only integer property for a single counter of one indexed row, polled through a shadow
 * object. The object is created in _$acceptCArgs, not in the constructor, so m$read, which copies
 * its scalar into value, only works once binding is done.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_dot3StatsFrameTooLongsprop extends IntegerPropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public int inst;
    public Property_dot3StatsFrameTooLongsprop(ElementDD parent,ElmtConstrArg elmtConstrArg) {
        super(parent,elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isDeltaMonitoring = true;
        _units = "Nos";
        _isReadonly = true;
    }
    public Property_dot3StatsFrameTooLongsprop _$acceptCArgs(int lastIndex) throws Exception {
        inst = lastIndex;
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.7.2.1.13").inst(inst));
        _label = "dot3StatsFrameTooLongs";
        // The alias is assigned only while it is still null, so any alias already present on the
        // object is kept.
        if (_alias == null) _alias = "Giant Frames";
        if (_label == null)
            _label  = "dot3StatsFrameTooLongsprop";
        if (_alias == null)
            _alias  = _label;
        return this;
    }
    protected void m$read() throws Exception {
        value = $so0.scalar().intVal();
    }
}
