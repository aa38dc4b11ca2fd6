/*
 * Supplies a read-only integer for each row from a shadow object that _$acceptCArgs builds from a
 * dotted identifier. The constructor fixes the descriptor and read-only flag. _$acceptCArgs must
 * come before m$read, since only it assigns $so0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpSenderAdspecPathBwprop extends com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD implements GeneratedIf {

    private static final boolean isADP = false;
    /**
     * Transient, so it is not serialized and is null after deserialization until reassigned by
     * _$acceptCArgs.
     */
    public transient ShadowObject $so0;

    public Property_rsvpSenderAdspecPathBwprop(
            ElementDD parent,
            ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);

        _descriptor = Descriptor._Object;
        _isReadonly = true;
        
        
    }   

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public Property_rsvpSenderAdspecPathBwprop _$acceptCArgs() throws Exception {

        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.2.1.25"));

        _label = "rsvpSenderAdspecPathBw";
        // An alias that is already non-null is not overwritten, unlike the label.
        if (_alias == null) {
            _alias = "Path Bandwidth";
        }

        if(_label == null){
            
            _label = "rsvpSenderAdspecPathBwprop";
        }        

        if(_alias == null){
        
            _alias = _label;
        }
        
        return this;
    } 
    
    protected void m$read(
            int desiredTime) throws Exception {

        // Reads the row for desiredTime and keeps its integer in value.
        value = $so0.row(desiredTime).intVal();
    }
}
