/*
 * Exposes a read-only octet value per row, taken with octetVal from a shadow object that
 * _$acceptCArgs builds from a dotted identifier. The constructor leaves $so0 unset. _$acceptCArgs
 * must run before m$read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpSenderDestAddrprop extends com.cisco.nm.cvw.cddbase.dlg.OctetsPropertyDD implements GeneratedIf {

    private static final boolean isADP = false;
    /**
     * Transient, so it is excluded from serialization and null after deserialization until
     * _$acceptCArgs reassigns it.
     */
    public transient ShadowObject $so0;

    public Property_rsvpSenderDestAddrprop(
            ElementDD parent,
            ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);

        _descriptor = Descriptor._Object;
        _isReadonly = true;
        
        
    }   

    /**
     * Returns this so it can be chained after the constructor.
     */
    public Property_rsvpSenderDestAddrprop _$acceptCArgs() throws Exception {

        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.2.1.3"));

        _label = "rsvpSenderDestAddr";
        // An alias already set is kept; the label is overwritten regardless.
        if (_alias == null) {
            _alias = "Destination Address";
        }

        if(_label == null){
            
            _label = "rsvpSenderDestAddrprop";
        }        

        if(_alias == null){
        
            _alias = _label;
        }
        
        return this;
    } 
    
    protected void m$read(
            int desiredTime) throws Exception {

        // Reads the row for desiredTime as octets rather than an integer, matching the octets
        // property base class.
        value = $so0.row(desiredTime).octetVal();
    }
}
