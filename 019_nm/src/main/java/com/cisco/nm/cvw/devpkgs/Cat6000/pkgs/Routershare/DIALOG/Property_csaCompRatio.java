/*
 * Shows one read-only percentage, an integer from a single column of a device table, for the table
 * row given by index. The constructor sets the descriptor, the "%" unit and read-only.
 * _$acceptCArgs must run next to bind the shadow object, bounds and names. m$read then copies the
 * current integer into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_csaCompRatio extends IntegerPropertyDD implements GeneratedIf {
    private static final boolean isADP =
        false;
    public transient ShadowObject $so0;
    public int index;
    public Property_csaCompRatio( ElementDD parent, ElmtConstrArg elmtConstrArg ) {
        super( parent, elmtConstrArg );
        _descriptor =  Descriptor._Object;
        _units = "%";
        _isReadonly = true;
    }
    public Property_csaCompRatio _$acceptCArgs( int index ) throws Exception {
        this.index=index;
        // Assign index before this line, because the getNext descriptor is built at instance index
        // - 1; for example, index 1 gives instance 0.
        $so0 = _dc.createSO( Dsg.getNext(".1.3.6.1.4.1.9.9.57.1.1.1.1.8").inst(this.index-1));
    _min = 0;
    _max = 100;
	// This runs after _max is set, so alert and warning copy it in turn and all three end at 100.
	_alert = _max;
    _warning = _alert;
    
    
    _hasClassifier = true;
            if ( _label == null ) { _label = "csaCompRatio"; };
            if ( _alias == null ) { _alias = _label; };
        return this;
    }
    protected  void m$read() throws Exception {
    
        value = $so0.scalar().intVal();
     }
    
}
