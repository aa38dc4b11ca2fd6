/*
 * Shows one read-only integer counter, with no unit or bounds, from a single device table column
 * for the row chosen by index. _$acceptCArgs binds the shadow object and defaults the names, and
 * m$read copies the integer into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_csaRestarts extends IntegerPropertyDD implements GeneratedIf {
    private static final boolean isADP =
        false;
    public transient ShadowObject $so0;
    public int index;
    
    public Property_csaRestarts( ElementDD parent, ElmtConstrArg elmtConstrArg ) {
        super( parent, elmtConstrArg );
        _descriptor =  Descriptor._Object;
        _isReadonly = true;
    }
    public Property_csaRestarts _$acceptCArgs( int index ) throws Exception {
        this.index =index;
        // Assign index before this line; getNext is built at instance index - 1, so index 2 gives
        // instance 1.
        $so0 = _dc.createSO( Dsg.getNext(".1.3.6.1.4.1.9.9.57.1.1.1.1.7").inst(this.index-1));
            if ( _label == null ) { _label = "csaRestarts"; };
            if ( _alias == null ) { _alias = _label; };
        return this;
    }
    protected  void m$read() throws Exception {
        // $so0 must be bound by _$acceptCArgs first; being transient, it is also null after
        // deserialization.
        value = $so0.scalar().intVal();
     }
}
