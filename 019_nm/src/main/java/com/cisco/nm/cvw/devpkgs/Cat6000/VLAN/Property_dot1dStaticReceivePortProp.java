/*
 * Lists the receive port of each static bridge table entry as a read-only integer, one per row.
 * _$acceptCArgs creates a shadow object walking that column, and m$read(i) stores row i's integer
 * unchanged.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.VLAN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_dot1dStaticReceivePortProp extends IntegerPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;

    public Property_dot1dStaticReceivePortProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    public Property_dot1dStaticReceivePortProp _$acceptCArgs() throws Exception {
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.17.5.1.1.2"));
        // The label is replaced unconditionally; the alias Port applies only if none was supplied.
        _label = "dot1dStaticReceivePort";
        if (_alias == null)
            _alias = "Port";
        if (_label == null)
            _label = "dot1dStaticReceivePortProp";
        if (_alias == null)
            _alias = _label;

        return this;
    }

    protected void m$read(int i) throws Exception {
        value = $so0.row(i).intVal();
    }
}
