/*
 * Shows one read-only percentage, an integer from a single column of a device table, for the row
 * chosen by index. _$acceptCArgs binds the shadow object, sets the 0 to 100 bounds, the classifier
 * flag and the names. m$read then fills value from the bound object.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_csaDecompRatio extends IntegerPropertyDD implements GeneratedIf {
    private static final boolean isADP =
        false;
    public transient ShadowObject $so0;
    public int index;

    public Property_csaDecompRatio( ElementDD parent, ElmtConstrArg elmtConstrArg ) {
        super( parent, elmtConstrArg );
        _descriptor =  Descriptor._Object;
        _units = "%";
        _isReadonly = true;
    }
    public Property_csaDecompRatio _$acceptCArgs( int index ) throws Exception {
        this.index =index;
        // The instance passed is index - 1, so the field must be assigned first; index 5 gives
        // instance 4.
        $so0 = _dc.createSO( Dsg.getNext(".1.3.6.1.4.1.9.9.57.1.1.1.1.9").inst(this.index-1));
    
    _min = 0;
    _max = 100;
    // Warning is copied from alert after alert takes _max, so both thresholds equal 100.
    _alert = _max;
    _warning = _alert;
  
    _hasClassifier =true;
            if ( _label == null ) { _label = "csaDecompRatio"; };
            if ( _alias == null ) { _alias = _label; };
        return this;
    }
    protected  void m$read() throws Exception {
        value = $so0.scalar().intVal();
     }
}
