/*
 * Reports a read-only integer per row taken from the row's index rather than from the row's value.
 * _$acceptCArgs still has to create $so0 from its dotted identifier first, because m$read reaches
 * the row through $so0. The constructor sets only the descriptor and the read-only flag.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpSenderNumberprop extends com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD implements GeneratedIf {

    private static final boolean isADP = false;
    /**
     * Transient, so it is null after Java deserialization until _$acceptCArgs reassigns it.
     */
    public transient ShadowObject $so0;

    public Property_rsvpSenderNumberprop(
            ElementDD parent,
            ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);

        _descriptor = Descriptor._Object;
        _isReadonly = true;
        
        
    }   

    /**
     * Returns this so it can be chained onto the constructor.
     */
    public Property_rsvpSenderNumberprop _$acceptCArgs() throws Exception {

        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.51.1.2.1.2"));

        _label = "rsvpSenderNumber";
        // The alias default applies only when the alias is null; the label is always overwritten.
        if (_alias == null) {
            _alias = "Sender Number";
        }

        if(_label == null){
            
            _label = "rsvpSenderNumberprop";
        }        

        if(_alias == null){
        
            _alias = _label;
        }
        
        return this;
    } 
    
    /**
     * The row's own value is never read here; only its index matters. For example, an index of {3,
     * 12} gives value 12, and the 3 is ignored.
     */
    protected void m$read(
            int desiredTime) throws Exception {

        // the sender number is the second component of the row index
        int tmp[] = $so0.row(desiredTime).intIndex();
        // Only the second index component is used. An index array with fewer than two
        // components would throw ArrayIndexOutOfBoundsException.
        value = tmp[1];
    }
}
