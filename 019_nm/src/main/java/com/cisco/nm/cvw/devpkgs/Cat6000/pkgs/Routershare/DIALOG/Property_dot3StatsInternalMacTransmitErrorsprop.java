/*
 * Wraps a single polled counter for one row index in a read-only integer property. Attributes are
 * fixed at construction, the shadow object and names at _$acceptCArgs, and m$read pulls the
 * current count. Calling m$read before _$acceptCArgs dereferences a null $so0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_dot3StatsInternalMacTransmitErrorsprop extends IntegerPropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public int inst;
    public Property_dot3StatsInternalMacTransmitErrorsprop(ElementDD parent,ElmtConstrArg elmtConstrArg) {
        super(parent,elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isDeltaMonitoring = true;
        _units = "Nos";
        _isReadonly = true;
    }
    /**
     * Returns this rather than a new object, so construction and binding can be chained in one
     * expression.
     */
    public Property_dot3StatsInternalMacTransmitErrorsprop _$acceptCArgs(int lastIndex) throws Exception {
        inst = lastIndex;
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.7.2.1.10").inst(inst));
        _label = "dot3StatsInternalMacTransmitErrors";
        if (_alias == null) _alias = "MAC Tx";
        if (_label == null)
            _label  = "dot3StatsInternalMacTransmitErrorsprop";
        if (_alias == null)
            _alias  = _label;
        return this;
    }
    protected void m$read() throws Exception {
        value = $so0.scalar().intVal();
    }
}
