/*
 * Provides a read-only integer property for one counter of an indexed row. Setup takes two calls,
 * the constructor and then _$acceptCArgs, after which m$read copies the shadow object's current
 * integer into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_dot3StatsSQETestErrorsprop extends IntegerPropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;
    /**
     * Not serialized because it is transient; a restored instance needs _$acceptCArgs again before
     * m$read, or reading dereferences null.
     */
    public transient ShadowObject $so0;
    public int inst;
    public Property_dot3StatsSQETestErrorsprop(ElementDD parent,ElmtConstrArg elmtConstrArg) {
        super(parent,elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isDeltaMonitoring = true;
        _units = "Nos";
        _isReadonly = true;
    }
    public Property_dot3StatsSQETestErrorsprop _$acceptCArgs(int lastIndex) throws Exception {
        inst = lastIndex;
        // inst, taken from lastIndex, selects the instance of the identifier that the shadow
        // object is bound to.
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.7.2.1.6").inst(inst));
        _label = "dot3StatsSQETestErrors";
        if (_alias == null) _alias = "SQE Test";
        if (_label == null)
            _label  = "dot3StatsSQETestErrorsprop";
        if (_alias == null)
            _alias  = _label;
        return this;
    }
    protected void m$read() throws Exception {
        value = $so0.scalar().intVal();
    }
}
