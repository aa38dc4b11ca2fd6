/*
 * Read-only long property whose value comes from one row of a walked table column. _$acceptCArgs
 * builds the shadow object and sets label and alias, and m$read later pulls a long from whatever
 * row index it is handed. _$acceptCArgs has to run before m$read, because $so0 stays null until
 * then and m$read dereferences it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_faVisitorRegIDLowprop extends LongPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;

    public Property_faVisitorRegIDLowprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    public Property_faVisitorRegIDLowprop _$acceptCArgs() throws Exception {
        // A walk-built object is read per row in m$read, so one instance of this class can serve
        // any row index rather than a single fixed instance.
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.44.1.5.3.1.1.7"));
        _label = "faVisitorRegIDLow";
        // An alias already present before this call is kept; only a missing one gets the fixed
        // display text.
        if (_alias == null) {
            _alias = "4 LSBs of Registration ID";
        }
        if(_label == null) {
            _label = "faVisitorRegIDLowprop";
        }
        if(_alias == null) {
            _alias = _label;
        }
        return this;
    }
    
    protected void m$read(int instVar) throws Exception {
        value = $so0.row(instVar).longVal();
    }
    
    /**
     * Transient, so it is not serialized; after deserialization it is null until _$acceptCArgs
     * runs again.
     */
    public transient ShadowObject $so0;
}
