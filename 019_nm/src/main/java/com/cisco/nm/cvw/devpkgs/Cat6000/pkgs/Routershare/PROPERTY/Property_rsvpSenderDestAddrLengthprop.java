/*
 * Exposes a read-only integer per row, read from a shadow object built in _$acceptCArgs from a
 * fixed dotted identifier. The constructor sets only the descriptor and read-only flag.
 * _$acceptCArgs therefore has to run before m$read, which reads $so0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpSenderDestAddrLengthprop extends com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD implements GeneratedIf {

    private static final boolean isADP = false;
    /**
     * Transient, so Java serialization skips it, and it stays null after deserialization until
     * _$acceptCArgs runs.
     */
    public transient ShadowObject $so0;

    public Property_rsvpSenderDestAddrLengthprop(
            ElementDD parent,
            ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);

        _descriptor = Descriptor._Object;
        _isReadonly = true;
        
        
    }   

    /**
     * Returns this for chained use.
     */
    public Property_rsvpSenderDestAddrLengthprop _$acceptCArgs() throws Exception {

        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.2.1.5"));

        _label = "rsvpSenderDestAddrLength";
        // Only a null alias receives this default; the label is always replaced.
        if (_alias == null) {
            _alias = "Destination Address Length";
        }

        if(_label == null){
            
            _label = "rsvpSenderDestAddrLengthprop";
        }        

        if(_alias == null){
        
            _alias = _label;
        }
        
        return this;
    } 
    
    protected void m$read(
            int desiredTime) throws Exception {

        // value takes the integer of the row for desiredTime.
        value = $so0.row(desiredTime).intVal();
    }
}
