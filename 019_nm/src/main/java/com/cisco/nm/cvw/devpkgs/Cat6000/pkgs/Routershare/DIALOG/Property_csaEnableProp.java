/*
 * Shows one read-only text value from a single column of a device table for the row given by
 * index. _$acceptCArgs binds the shadow object and sets the names. m$read stores the scalar's
 * string form in value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_csaEnableProp extends StringPropertyDD implements GeneratedIf {
    private static final boolean isADP =
        false;
    public transient ShadowObject $so0;
    public int index;

    public Property_csaEnableProp( ElementDD parent, ElmtConstrArg elmtConstrArg ) {
        super( parent, elmtConstrArg );
        _descriptor =  Descriptor._Object;
        _isReadonly = true;
    }
    public Property_csaEnableProp _$acceptCArgs( int index ) throws Exception {
        this.index = index;
        // Unlike the integer counters here, this uses get at instance index itself, not getNext at
        // index - 1.
        $so0 = _dc.createSO( Dsg.get(".1.3.6.1.4.1.9.9.57.1.1.1.1.10").inst(this.index));
        // The label is set with no null check, so any earlier label is replaced and the fallback
        // label check below never fires.
        _label = "csaEnable";
        if ( _alias == null ) { _alias = "Compression Enabled"; };
            if ( _label == null ) { _label = "csaEnableProp"; };
            if ( _alias == null ) { _alias = _label; };
        return this;
    }
    protected  void m$read() throws Exception {
        try{
        // $so0 must already be bound by _$acceptCArgs, or this throws a NullPointerException.
        value = $so0.scalar().toString();
        }
        catch(Exception e)
        {
            // A read failure is passed on to the caller rather than shown as a value.
            throw e;
        }
     }

}
