/*
 * Shows a per-instance device flag as a read-only string property holding true or false.
 * _$acceptCArgs binds a shadow object to a fixed object identifier at the given instance and sets
 * the label and alias. m$read fetches the integer through that object and turns it into text, so
 * it must follow acceptance.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpIfUdpRequiredprop extends StringPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    public int inst;
	public transient ShadowObject $so0;
    public Property_rsvpIfUdpRequiredprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;

        _isReadonly = true;
    }
    public Property_rsvpIfUdpRequiredprop _$acceptCArgs( int inst ) throws Exception {
    	this.inst = inst;
        // Without this assignment m$read would dereference a null $so0.
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.51.1.6.1.10").inst(inst));
        _label = "rsvpIfUdpRequired";
        if ( _alias == null ) {
            _alias = "UDP Encapsulation";
        }
        
        if ( _label == null ) _label = "rsvpIfUdpRequiredprop";
        if ( _alias == null ) _alias = _label;
        return this;
    }

    protected void m$read(  ) throws Exception {
    	int tmp=$so0.scalar().intVal();
    	// Only 1 becomes true; any other value, such as 2, becomes false.
    	if (tmp==1) {
    		value = "true";
    	} else {
    		value = "false";
    	}	
    }

}
