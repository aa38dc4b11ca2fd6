/*
 * Shows the operational encapsulation type of a trunk port, for one index, as a read-only string.
 * `_$acceptCArgs` creates a single shadow object on that index and sets the label. `m$read` turns
 * the device's integer into text, and only the value 4 is given a name of its own.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_vlanTrunkPortEncapsulationOperTypeProp extends StringPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    
    public transient ShadowObject $so0;
    public int index;
    
public Property_vlanTrunkPortEncapsulationOperTypeProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
 _descriptor = Descriptor._Object;
// Marked read-only, and the class defines only `m$read`, so the property is fetched but never
// written.
_isReadonly = true;
 }
 //-------end of constructor()----------------------------------------------------------------

public Property_vlanTrunkPortEncapsulationOperTypeProp _$acceptCArgs(int newIndex) throws Exception {
     index = newIndex;
     $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.46.1.6.1.1.16").inst(index));
     _label = "vlanTrunkPortEncapsulationOperType";
     if (_label == null) {
// Assign default label
            _label = "vlanTrunkPortEncapsulationOperTypeProp"; 
        }
        if (_alias == null) {
            // No alias is given here, so the alias falls back to the label when none was set
            // before.
            _alias = _label;
        }
        return this;
 }

 // read String Property value
protected void m$read() throws Exception {
    int val = $so0.scalar().intVal();
    // Only raw value 4 is shown as "802.1Q"; every other value, such as 1 or 5, is shown as
    // "none".
    if (val == 4) {
        value = "802.1Q";
    }
     else {
         value = "none";
     }
}

 } // End of Class Property_vlanTrunkPortEncapsulationOperTypeProp
