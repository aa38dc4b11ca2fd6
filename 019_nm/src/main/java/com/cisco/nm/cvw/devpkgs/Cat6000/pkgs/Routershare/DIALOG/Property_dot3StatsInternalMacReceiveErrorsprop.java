/*
 * Surfaces a per-row counter as a read-only, delta-monitored integer property of a dialog. The
 * caller constructs it, then calls _$acceptCArgs with the row index to create the backing shadow
 * object and set label and alias. m$read later loads the shadow object's integer into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_dot3StatsInternalMacReceiveErrorsprop extends IntegerPropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public int inst;
    public Property_dot3StatsInternalMacReceiveErrorsprop(ElementDD parent,ElmtConstrArg elmtConstrArg) {
        super(parent,elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isDeltaMonitoring = true;
        _units = "Nos";
        _isReadonly = true;
    }
    public Property_dot3StatsInternalMacReceiveErrorsprop _$acceptCArgs(int lastIndex) throws Exception {
        inst = lastIndex;
        // The identifier is qualified with inst, the index passed in, so two instances bound to
        // different indexes read different instances of the same object.
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.7.2.1.16").inst(inst));
        _label = "dot3StatsInternalMacReceiveErrors";
        if (_alias == null) _alias = "MAC Rx";
        if (_label == null)
            _label  = "dot3StatsInternalMacReceiveErrorsprop";
        if (_alias == null)
            _alias  = _label;
        return this;
    }
    /**
     * No conversion is applied: the scalar's int value becomes value as is.
     */
    protected void m$read() throws Exception {
        value = $so0.scalar().intVal();
    }
}
