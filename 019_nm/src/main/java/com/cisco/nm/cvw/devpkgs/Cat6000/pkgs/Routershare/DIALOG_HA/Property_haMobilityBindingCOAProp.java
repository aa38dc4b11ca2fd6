/*
 * Shows, read-only, the care-of address of a row in a walked table. The address is built from the
 * row's integer index rather than from any column value. _$acceptCArgs creates the walked shadow
 * object and sets a fixed label and alias. It must run before m$read(index), which looks up the
 * row and joins index parts 4 to 7 with dots.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_haMobilityBindingCOAProp extends StringPropertyDD implements GeneratedIf {         
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    
    public Property_haMobilityBindingCOAProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }
    public Property_haMobilityBindingCOAProp _$acceptCArgs() throws Exception{
        $so0 = 
            _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.2.1.2.1.1"));
        // The label is set to a literal just above, so the name fallback below is never taken, and
        // a preset alias is kept over the default.
        _label = "haMobilityBindingCOA"; // component default
        if (this._alias == null) this._alias = "MN's CoA"; // alias default
        if (this._label == null) this._label = "haMobilityBindingCOAProp"; // component name
        if (this._alias == null) this._alias = this._label;
        return this;
    }
    
    protected void m$read(int index) throws Exception{
        // the CoA is taken from the row index
        int[] indices = $so0.row(index).intIndex();
        value = "" + indices[4] + "." + indices[5] + "." +
                indices[6] + "." + indices[7];
    } // m$read
}
