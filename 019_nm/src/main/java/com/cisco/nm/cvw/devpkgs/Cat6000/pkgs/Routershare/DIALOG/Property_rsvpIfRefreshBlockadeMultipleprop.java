/*
 * Shows a per-instance integer setting from the device as a read-only integer property.
 * _$acceptCArgs stores the instance, binds a shadow object to a fixed object identifier at that
 * instance, and sets the label and alias. m$read returns the device integer as it is, and depends
 * on the shadow object created during acceptance.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_rsvpIfRefreshBlockadeMultipleprop extends IntegerPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
	public int inst;
    public transient ShadowObject $so0;

    public Property_rsvpIfRefreshBlockadeMultipleprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }
    public Property_rsvpIfRefreshBlockadeMultipleprop _$acceptCArgs( int inst ) throws Exception {
    	this.inst = inst;
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.51.1.6.1.4").inst(inst));
        
        _label = "rsvpIfRefreshBlockadeMultiple";
        if ( _alias == null ) {
            // An alias already present is kept. Otherwise this default, trailing space included,
            // becomes the displayed name.
            _alias = "RSVP Value Kb ";
        }
        
        if ( _label == null ) _label = "rsvpIfRefreshBlockadeMultipleprop";
        if ( _alias == null ) _alias = _label;
        return this;
    }

    protected void m$read(  ) throws Exception {
    	value = $so0.scalar().intVal();
    }
}
