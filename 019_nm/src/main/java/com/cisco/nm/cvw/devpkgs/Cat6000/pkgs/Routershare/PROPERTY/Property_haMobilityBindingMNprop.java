/*
 * Read-only string property that takes the first four elements of a walked row's index and formats
 * them as a dotted address. _$acceptCArgs creates the shadow object and sets label and alias, and
 * m$read joins elements 0 to 3 for the requested row. It walks the same column as
 * Property_haMobilityBindingCOAprop, which uses elements 4 to 7 of the same index, and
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

public class Property_haMobilityBindingMNprop extends StringPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;

    public Property_haMobilityBindingMNprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    public Property_haMobilityBindingMNprop _$acceptCArgs() throws Exception {
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.44.1.6.3.1.1.3"));
        _label = "haMobilityBindingMN";
        if (_alias == null) {
            _alias = "MN IpAddress";
        }
        if(_label == null) {
            _label = "haMobilityBindingMNprop";
        }
        if(_alias == null) {
            _alias = _label;
        }
        return this;
    }
    
    protected void m$read(int indexVar) throws Exception {
        int index[] = $so0.row(indexVar).intIndex();
        // x.y.z.w
        value = new StringBuffer().append(index[0]).append(".").append(index[1]).append(".").append(index[2]).append(".").append(index[3]).toString();
    }
    
    /**
     * Transient, so it is null after deserialization until _$acceptCArgs runs again.
     */
    public transient ShadowObject $so0;
}
