/*
 * Exposes a read-only integer per row, read through $so0, which is the shadow object _$acceptCArgs
 * creates from its dotted identifier. Construction sets only the descriptor and read-only flag, so
 * _$acceptCArgs has to run before any m$read call. Otherwise m$read fails on a null $so0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpSenderAdspecGuaranteedPathBwprop extends com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD implements GeneratedIf {

    private static final boolean isADP = false;
    /**
     * Transient, so it is not serialized and is null after deserialization until _$acceptCArgs
     * runs again.
     */
    public transient ShadowObject $so0;

    public Property_rsvpSenderAdspecGuaranteedPathBwprop(
            ElementDD parent,
            ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);

        _descriptor = Descriptor._Object;
        _isReadonly = true;
        
        
    }   

    /**
     * Returns this for chaining.
     */
    public Property_rsvpSenderAdspecGuaranteedPathBwprop _$acceptCArgs() throws Exception {

        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.2.1.35"));

        _label = "rsvpSenderAdspecGuaranteedPathBw";
        // A non-null alias already present is left as it is, while the label is replaced
        // unconditionally.
        if (_alias == null) {
            _alias = "Guaranteed Path Bandwidth";
        }

        if(_label == null){
            
            _label = "rsvpSenderAdspecGuaranteedPathBwprop";
        }        

        if(_alias == null){
        
            _alias = _label;
        }
        
        return this;
    } 
    
    protected void m$read(
            int desiredTime) throws Exception {

        // Reads the integer from the row that $so0 returns for desiredTime.
        value = $so0.row(desiredTime).intVal();
    }
}
