/*
 * Exposes a read-only integer per row through a shadow object that _$acceptCArgs builds from a
 * dotted identifier. The constructor only sets descriptor and read-only state. m$read must not run
 * before _$acceptCArgs, because $so0 is null until then.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpSenderIntervalprop extends com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD implements GeneratedIf {

    private static final boolean isADP = false;
    /**
     * Transient, so it is omitted from Java serialization and is null after deserialization until
     * reassigned.
     */
    public transient ShadowObject $so0;

    public Property_rsvpSenderIntervalprop(
            ElementDD parent,
            ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);

        _descriptor = Descriptor._Object;
        _isReadonly = true;
        
        
    }   

    /**
     * Returns this so the call can be chained.
     */
    public Property_rsvpSenderIntervalprop _$acceptCArgs() throws Exception {

        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.2.1.19"));

        _label = "rsvpSenderInterval";
        // The default alias applies only when none was set; the label is set unconditionally.
        if (_alias == null) {
            _alias = "Refresh message Interval";
        }

        if(_label == null){
            
            _label = "rsvpSenderIntervalprop";
        }        

        if(_alias == null){
        
            _alias = _label;
        }
        
        return this;
    } 
    
    protected void m$read(
            int desiredTime) throws Exception {

        // Copies the integer of the row for desiredTime into value.
        value = $so0.row(desiredTime).intVal();
    }
}
