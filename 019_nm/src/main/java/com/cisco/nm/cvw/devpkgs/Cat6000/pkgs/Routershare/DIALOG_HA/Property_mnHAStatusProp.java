/*
 * Maps a per-row status integer to a two-entry choice, "active" or "destroy", and back.
 * _$acceptCArgs must run first. It creates three shadow objects on one walked column: $so0 for
 * reads, and $so1 and $so2 for the two kinds of write. m$read(index) turns the row's integer into
 * a choice position, and m$write(index) sends the matching integer back.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_mnHAStatusProp extends ChoicePropertyDD implements GeneratedIf {         
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
       public transient ShadowObject $so1;
       public transient ShadowObject $so2;
    
    public Property_mnHAStatusProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        // Positions in _labels are the choice values that m$read sets and m$write switches on: 0
        // is active and 1 is destroy.
        _labels = new String[]{ "active", "destroy" };
    }
    public Property_mnHAStatusProp _$acceptCArgs() throws Exception{
        $so0 = 
            _dc.createSO(Dsg.walk(".1.3.6.1.2.1.44.1.3.1.3.1.3"));
        $so1 = 
            _dc.createSO(Dsg.walk(".1.3.6.1.2.1.44.1.3.1.3.1.3"));
        $so2 = 
            _dc.createSO(Dsg.walk(".1.3.6.1.2.1.44.1.3.1.3.1.3"));
        _label = "mnHAStatus"; // component default
        if (this._alias == null) this._alias = "Create/delete row"; // alias default
        if (this._label == null) this._label = "mnHAStatusProp"; // component name
        if (this._alias == null) this._alias = this._label;
        return this;
    }
    
    protected void m$read(int index) throws Exception{
        int status = $so0.row(index).intVal();
        // Only 1 and 6 are mapped. Any other status, such as 2, leaves value as it was, so the
        // choice shown is whatever was held before.
        switch (status){    
        case 1:
            value = 0; // active
            break;
        case 6:
            value = 1; // destroy
            break;
        default:
            break;
        }
    } // m$read
    
    protected void m$write(int index) throws Exception{
        // Choice 0 writes 1 through $so1 and choice 1 writes 6 through $so2, the reverse of
        // m$read. Any other value writes nothing.
        switch (value){
        case 0:
            $so1.row(index).set(1);
            break;
        case 1:
            $so2.row(index).set(6);
            break;
        }
    } // m$write
}
