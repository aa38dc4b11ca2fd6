/*
 * Reports one read-only integer per row, read from a shadow object that _$acceptCArgs builds from
 * a fixed dotted identifier. The constructor sets only the descriptor and the read-only flag.
 * _$acceptCArgs must run before m$read, because m$read dereferences $so0 and $so0 stays null until
 * then.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpSenderAdspecGuaranteedMtuprop extends com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD implements GeneratedIf {

    private static final boolean isADP = false;
    /**
     * Transient, so Java serialization skips it, and it is null again after deserialization until
     * _$acceptCArgs reassigns it.
     */
    public transient ShadowObject $so0;

    public Property_rsvpSenderAdspecGuaranteedMtuprop(
            ElementDD parent,
            ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);

        _descriptor = Descriptor._Object;
        _isReadonly = true;
        
        
    }   

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public Property_rsvpSenderAdspecGuaranteedMtuprop _$acceptCArgs() throws Exception {

        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.2.1.37"));

        _label = "rsvpSenderAdspecGuaranteedMtu";
        // The label above is always overwritten, but an alias set before this call is kept; only a
        // null alias gets the default text.
        if (_alias == null) {
            _alias = "Guaranteed MTU";
        }

        if(_label == null){
            
            _label = "rsvpSenderAdspecGuaranteedMtuprop";
        }        

        if(_alias == null){
        
            _alias = _label;
        }
        
        return this;
    } 
    
    protected void m$read(
            int desiredTime) throws Exception {

        // Reads the integer from the row for desiredTime into the inherited value field.
        value = $so0.row(desiredTime).intVal();
    }
}
