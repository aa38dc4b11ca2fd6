/*
 * Shows, read-only, a care-of address for a row of the same walked table as the agent address
 * property, taken from the row's integer index. _$acceptCArgs creates the walked shadow object and
 * sets a fixed label and alias. It must run before m$read(index), which joins index parts 7 to 10
 * with dots.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_mnRegCOAProp extends StringPropertyDD implements GeneratedIf {         
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    
    public Property_mnRegCOAProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }
    public Property_mnRegCOAProp _$acceptCArgs() throws Exception{
        $so0 = 
            _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.2.1.1.1"));
        // The label is always a non-null literal, so only the alias fallback can take effect, and
        // then only when no alias was preset.
        _label = "mnRegCOA"; // component default
        if (this._alias == null) this._alias = "COA"; // alias default
        if (this._label == null) this._label = "mnRegCOAProp"; // component name
        if (this._alias == null) this._alias = this._label;
        return this;
    }
    
    protected void m$read(int index) throws Exception{
        // the CoA is taken from the row index
        int[] indices = $so0.row(index).intIndex();
        value = "" + indices[7] + "." + indices[8] + "." +
                indices[9] + "." + indices[10];
    } // m$read
}
