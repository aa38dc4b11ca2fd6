/*
 * Shows, read-only, the home address of a row in the same walked table as the care-of address
 * property, taken from the row's integer index. _$acceptCArgs creates the walked shadow object and
 * sets a fixed label and alias. It must run before m$read(index), which looks up the row and joins
 * index parts 0 to 3 with dots.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_haMobilityBindingMNProp extends StringPropertyDD implements GeneratedIf {         
    private static final boolean isADP = false;
    
    public transient ShadowObject $so0;
    
    public Property_haMobilityBindingMNProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }
    public Property_haMobilityBindingMNProp _$acceptCArgs() throws Exception{
        $so0 = 
            _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.2.1.2.1.1"));
        // The label is set to a literal here, so the name fallback below is never taken, and a
        // preset alias is kept.
        _label = "haMobilityBindingMN"; // component default
        if (this._alias == null) this._alias = "MN's Home IP Address"; // alias default
        if (this._label == null) this._label = "haMobilityBindingMNProp"; // component name
        if (this._alias == null) this._alias = this._label;
        return this;
    }
    
    protected void m$read(int index) throws Exception{
        // the home address is taken from the row index
        int[] indices = $so0.row(index).intIndex();
        value = "" + indices[0] + "." + indices[1] + "." +
                indices[2] + "." + indices[3];
    } // m$read
}
