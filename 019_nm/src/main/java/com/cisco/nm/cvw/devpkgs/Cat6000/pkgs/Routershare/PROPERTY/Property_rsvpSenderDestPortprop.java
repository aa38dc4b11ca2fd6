/*
 * Provides a read-only octet value per row, read with octetVal from a shadow object that
 * _$acceptCArgs creates from a fixed dotted identifier. Since construction leaves $so0 null,
 * _$acceptCArgs must precede m$read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpSenderDestPortprop extends com.cisco.nm.cvw.cddbase.dlg.OctetsPropertyDD implements GeneratedIf {

    private static final boolean isADP = false;
    /**
     * Transient, so it is not carried through Java serialization and must be recreated by
     * _$acceptCArgs.
     */
    public transient ShadowObject $so0;

    public Property_rsvpSenderDestPortprop(
            ElementDD parent,
            ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);

        _descriptor = Descriptor._Object;
        _isReadonly = true;
        
        
    }   

    /**
     * Returns this for chaining onto construction.
     */
    public Property_rsvpSenderDestPortprop _$acceptCArgs() throws Exception {

        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.2.1.8"));

        _label = "rsvpSenderDestPort";
        // Keeps a non-null alias set earlier; only the label is always replaced.
        if (_alias == null) {
            _alias = "Destination Port";
        }

        if(_label == null){
            
            _label = "rsvpSenderDestPortprop";
        }        

        if(_alias == null){
        
            _alias = _label;
        }
        
        return this;
    } 
    
    protected void m$read(
            int desiredTime) throws Exception {

        // Reads the row for desiredTime as octets, which fits the octets property base class.
        value = $so0.row(desiredTime).octetVal();
    }
}
