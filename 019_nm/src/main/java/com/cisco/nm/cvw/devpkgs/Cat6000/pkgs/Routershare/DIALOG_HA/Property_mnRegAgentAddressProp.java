/*
 * Shows, read-only, an agent address for a row of a walked registration table, built from the
 * row's integer index rather than a column value. _$acceptCArgs creates the walked shadow object
 * and sets a fixed label and alias. It must run before m$read(index), which joins index parts 2 to
 * 5 with dots.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_mnRegAgentAddressProp extends StringPropertyDD implements GeneratedIf {         
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    
    public Property_mnRegAgentAddressProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }
    public Property_mnRegAgentAddressProp _$acceptCArgs() throws Exception{
        $so0 = 
            _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.2.1.1.1"));
        // The label is always a non-null literal, so the name fallback is never taken, and a
        // preset alias is kept.
        _label = "mnRegAgentAddress"; // component default
        if (this._alias == null) this._alias = "Agent IP Address"; // alias default
        if (this._label == null) this._label = "mnRegAgentAddressProp"; // component name
        if (this._alias == null) this._alias = this._label;
        return this;
    }
    
    protected void m$read(int index) throws Exception{
        // the agent address is taken from the row index
        int[] indices = $so0.row(index).intIndex();
        value = "" + indices[2] + "." + indices[3] + "." +
                indices[4] + "." + indices[5];
    } // m$read
}
