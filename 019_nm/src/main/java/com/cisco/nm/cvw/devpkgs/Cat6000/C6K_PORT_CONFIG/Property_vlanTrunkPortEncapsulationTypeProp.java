/*
 * Shows the desired encapsulation type of a trunk port, for one index, as a read-only string.
 * `_$acceptCArgs` creates one shadow object on that index and sets the label and the alias
 * "Desired VLAN Encapsulation Type". `m$read` maps the device's integer to text, so raw 4 becomes
 * "802.1Q" and anything else becomes "none".
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_vlanTrunkPortEncapsulationTypeProp extends StringPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    
    public transient ShadowObject $so0;
    public int indx;
    
public Property_vlanTrunkPortEncapsulationTypeProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
 _descriptor = Descriptor._Object;
// Read-only, and no write method is defined, so the value only flows from the device into value.
_isReadonly = true;
 }
 //-------end of constructor()----------------------------------------------------------------

public Property_vlanTrunkPortEncapsulationTypeProp _$acceptCArgs(int newIndx) throws Exception {
     indx = newIndx;
     $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.46.1.6.1.1.3").inst(indx));
     _label = "vlanTrunkPortEncapsulationType";
     if (_alias == null) 
         _alias = "Desired VLAN Encapsulation Type";
         if (_label == null) {
// Assign default label
            _label = "vlanTrunkPortEncapsulationTypeProp"; 
        }
        if (_alias == null) {
            _alias = _label;
        }
        return this;
 }

 // read String Property value
protected void m$read() throws Exception {
    int val = $so0.scalar().intVal();
    // Any raw value other than 4, including 0 or negative values, is shown as "none".
    if (val == 4) {
        value = "802.1Q";
    }
     else {
         value = "none";
     }
}

 } // End of Class Property_vlanTrunkPortEncapsulationTypeProp
