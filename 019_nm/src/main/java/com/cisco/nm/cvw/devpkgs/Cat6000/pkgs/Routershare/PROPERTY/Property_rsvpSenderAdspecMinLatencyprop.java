/*
 * Provides one read-only integer per row from a shadow object that _$acceptCArgs creates from a
 * dotted identifier. Construction alone leaves $so0 null. _$acceptCArgs must therefore run before
 * m$read, which reads the row for the requested time and stores its integer.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpSenderAdspecMinLatencyprop extends com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD implements GeneratedIf {

    private static final boolean isADP = false;
    /**
     * Marked transient, so serialization omits it and _$acceptCArgs must set it again after
     * deserialization.
     */
    public transient ShadowObject $so0;

    public Property_rsvpSenderAdspecMinLatencyprop(
            ElementDD parent,
            ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);

        _descriptor = Descriptor._Object;
        _isReadonly = true;
        
        
    }   

    /**
     * Returns this so the call can follow the constructor in one expression.
     */
    public Property_rsvpSenderAdspecMinLatencyprop _$acceptCArgs() throws Exception {

        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.2.1.26"));

        _label = "rsvpSenderAdspecMinLatency";
        // Keeps any alias set before this call; only null gets the default.
        if (_alias == null) {
            _alias = "Minimum Path Latency";
        }

        if(_label == null){
            
            _label = "rsvpSenderAdspecMinLatencyprop";
        }        

        if(_alias == null){
        
            _alias = _label;
        }
        
        return this;
    } 
    
    protected void m$read(
            int desiredTime) throws Exception {

        // The integer from the row for desiredTime becomes value.
        value = $so0.row(desiredTime).intVal();
    }
}
