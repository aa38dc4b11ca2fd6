/*
 * Presents a trunk port's dynamic trunking state, for one index, as a five-label choice.
 * `_$acceptCArgs` creates two shadow objects on the same instance, `$so0` for reading and `$so1`
 * for writing. The choice index is always the raw value minus one: `m$read` subtracts one and
 * `m$write` adds it back.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_vlanTrunkPortDynamicStateProp extends ChoicePropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
    
    public int indx;
 
public Property_vlanTrunkPortDynamicStateProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
 _descriptor = Descriptor._Object;
// Labels map in order to raw values 1 through 5; for example "desirable", at index 2, is raw 3.
_labels = new String[]{"on", "off",
  "desirable", "auto", "onNoNegotiate"};
 }
 //-------end of constructor()----------------------------------------------------------------

public Property_vlanTrunkPortDynamicStateProp _$acceptCArgs(int newIndx) throws Exception {
    indx = newIndx;
    
    $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.46.1.6.1.1.13").inst(indx));
    $so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.46.1.6.1.1.13").inst(indx));
    _label = "vlanTrunkPortDynamicState";
    if (_alias == null) 
        _alias = "Trunking Administrative Status";
        if (_label == null) {
            _label = "vlanTrunkPortDynamicStateProp"; 
        }
        if (_alias == null) {
            _alias = _label;
        }
        return this;
 }

 // read Choice Property value
protected void m$read() throws Exception {
// Raw 1 ("on") becomes index 0 and raw 5 ("onNoNegotiate") becomes index 4.
value = $so0.scalar().intVal() - 1;
}

 // write Choice Property value
protected void m$write() throws Exception {
// This is the inverse of `m$read`: index 3 ("auto") is written as raw 4.
$so1.scalar().set(value+1);
}

 } // End of Class Property_vlanTrunkPortDynamicStateProp
