/*
 * Exposes a read-only integer per row through a shadow object built from a fixed dotted
 * identifier. The constructor sets the descriptor and read-only flag only. _$acceptCArgs then
 * creates $so0 and sets label and alias, and it must precede m$read, which otherwise hits a null
 * $so0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpSenderAdspecHopCountprop extends com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD implements GeneratedIf {

    private static final boolean isADP = false;
    /**
     * Transient: not written by Java serialization, so it is null after deserialization until
     * _$acceptCArgs reassigns it.
     */
    public transient ShadowObject $so0;

    public Property_rsvpSenderAdspecHopCountprop(
            ElementDD parent,
            ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);

        _descriptor = Descriptor._Object;
        _isReadonly = true;
        
        
    }   

    /**
     * Returns this, allowing a call chained directly after construction.
     */
    public Property_rsvpSenderAdspecHopCountprop _$acceptCArgs() throws Exception {

        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.2.1.24"));

        _label = "rsvpSenderAdspecHopCount";
        // An alias supplied earlier survives; the label does not.
        if (_alias == null) {
            _alias = "Hop Count";
        }

        if(_label == null){
            
            _label = "rsvpSenderAdspecHopCountprop";
        }        

        if(_alias == null){
        
            _alias = _label;
        }
        
        return this;
    } 
    
    protected void m$read(
            int desiredTime) throws Exception {

        // Copies the integer of the row for desiredTime into value.
        value = $so0.row(desiredTime).intVal();
    }
}
