/*
 * Shows a row's integer flag as the string "true" or "false", read through the shadow object that
 * _$acceptCArgs creates. The constructor only fixes the descriptor and read-only state.
 * _$acceptCArgs must be called before m$read, which reads $so0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpSenderAdspecGuaranteedSvcprop extends com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD implements GeneratedIf {

    private static final boolean isADP = false;
    /**
     * Transient, so it is dropped by Java serialization and must be recreated by _$acceptCArgs
     * afterwards.
     */
    public transient ShadowObject $so0;

    public Property_rsvpSenderAdspecGuaranteedSvcprop(
            ElementDD parent,
            ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);

        _descriptor = Descriptor._Object;
        _isReadonly = true;
        
        
    }   

    public Property_rsvpSenderAdspecGuaranteedSvcprop _$acceptCArgs() throws Exception {

        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.2.1.28"));

        _label = "rsvpSenderAdspecGuaranteedSvc";
        // Only a null alias is replaced; the label is always set.
        if (_alias == null) {
            _alias = "Guaranteed Service";
        }

        if(_label == null){
            
            _label = "rsvpSenderAdspecGuaranteedSvcprop";
        }        

        if(_alias == null){
        
            _alias = _label;
        }
        
        return this;
    } 
    
    protected void m$read(
            int desiredTime) throws Exception {

        // Only the exact value 1 yields "true". For example, 1 gives "true", while 2, 0 or a
        // negative value all give "false".
        int tmp = $so0.row(desiredTime).intVal();
        if(tmp == 1)
        {
            value = "true";
        }
        else
        {
            value = "false";
        }
    }
}
