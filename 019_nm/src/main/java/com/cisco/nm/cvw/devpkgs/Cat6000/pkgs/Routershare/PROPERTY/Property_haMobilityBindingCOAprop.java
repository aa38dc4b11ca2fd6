/*
 * Read-only string property that builds a dotted address from a walked row's index rather than
 * from its value. _$acceptCArgs creates the shadow object for the column and sets label and alias,
 * and m$read joins index elements 4 to 7 with dots. It walks the same column as
 * Property_haMobilityBindingMNprop, which joins elements 0 to 3 of the same index instead, and
 * _$acceptCArgs must run first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_haMobilityBindingCOAprop extends StringPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;

    public Property_haMobilityBindingCOAprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    public Property_haMobilityBindingCOAprop _$acceptCArgs() throws Exception {
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.44.1.6.3.1.1.3"));
        _label = "haMobilityBindingCOA";
        if (_alias == null) {
            _alias = "MN Care of Address";
        }
        if(_label == null) {
            _label = "haMobilityBindingCOAprop";
        }
        if(_alias == null) {
            _alias = _label;
        }
        return this;
    }
    
    protected void m$read(int indexVar) throws Exception {
        int index[] = $so0.row(indexVar).intIndex();
        // x.y.z.w
        value = new StringBuffer().append(index[4]).append(".").append(index[5]).append(".").append(index[6]).append(".").append(index[7]).toString();
    }
    
    /**
     * Transient, so it is null after deserialization until _$acceptCArgs runs again.
     */
    public transient ShadowObject $so0;
}
