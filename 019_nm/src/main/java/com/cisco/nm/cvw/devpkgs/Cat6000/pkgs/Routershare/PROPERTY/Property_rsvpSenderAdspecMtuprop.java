/*
 * Reads a read-only integer per row through a shadow object created in _$acceptCArgs from a fixed
 * dotted identifier. The constructor only sets descriptor and read-only state. Calling m$read
 * before _$acceptCArgs fails because $so0 is still null.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpSenderAdspecMtuprop extends com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD implements GeneratedIf {

    private static final boolean isADP = false;
    /**
     * Transient, so Java serialization leaves it out and it is null until _$acceptCArgs runs after
     * deserialization.
     */
    public transient ShadowObject $so0;

    public Property_rsvpSenderAdspecMtuprop(
            ElementDD parent,
            ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);

        _descriptor = Descriptor._Object;
        _isReadonly = true;
        
        
    }   

    /**
     * Returns this for chaining onto construction.
     */
    public Property_rsvpSenderAdspecMtuprop _$acceptCArgs() throws Exception {

        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.2.1.27"));

        _label = "rsvpSenderAdspecMtu";
        // The label is set unconditionally, but an existing non-null alias is kept.
        if (_alias == null) {
            _alias = "Maximum Transmission Unit";
        }

        if(_label == null){
            
            _label = "rsvpSenderAdspecMtuprop";
        }        

        if(_alias == null){
        
            _alias = _label;
        }
        
        return this;
    } 
    
    protected void m$read(
            int desiredTime) throws Exception {

        // Stores the integer of the row for desiredTime in value.
        value = $so0.row(desiredTime).intVal();
    }
}
