/*
 * Shows a read-only per-row value as text produced by timeStampSinceEventInStr, read from a shadow
 * object that _$acceptCArgs creates from a dotted identifier. The constructor leaves $so0 null.
 * _$acceptCArgs must therefore run before m$read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpSenderLastChangeprop extends com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD implements GeneratedIf {

    private static final boolean isADP = false;
    /**
     * Transient, so Java serialization drops it and _$acceptCArgs has to set it again after
     * deserialization.
     */
    public transient ShadowObject $so0;

    public Property_rsvpSenderLastChangeprop(
            ElementDD parent,
            ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);

        _descriptor = Descriptor._Object;
        _isReadonly = true;
        
        
    }   

    /**
     * Returns this for chaining after construction.
     */
    public Property_rsvpSenderLastChangeprop _$acceptCArgs() throws Exception {

        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.2.1.21"));

        _label = "rsvpSenderLastChange";
        // A non-null alias present before this call is preserved; the label is not.
        if (_alias == null) {
            _alias = "Last Change";
        }

        if(_label == null){
            
            _label = "rsvpSenderLastChangeprop";
        }        

        if(_alias == null){
        
            _alias = _label;
        }
        
        return this;
    } 
    
    protected void m$read(
            int desiredTime) throws Exception {

        // Stores the row's value as a string from timeStampSinceEventInStr, not as a number, which
        // matches the string property base class.
        value = $so0.row(desiredTime).timeStampSinceEventInStr();
    }
}
