/*
 * Describes an integer dialog property with no choice list. The constructor sets only the
 * descriptor, and _$acceptCArgs then stores the domain index, fixes the label and keeps any alias
 * already set, falling back to fixed display text otherwise. The read and write hooks are empty.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.CREATE_VLAN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Property_vtpVlanSteHopCountProp extends IntegerPropertyDD implements GeneratedIf {

    private final static boolean isADP = false;

    public Property_vtpVlanSteHopCountProp( ElementDD parent, ElmtConstrArg elmtConstrArg ) { 
    	super( parent, elmtConstrArg );
        _descriptor = Descriptor._Object;
    }

    public int domain_idx = 0;
    
    /**
     * Returns this, so the call can be chained onto construction.
     */
    public Property_vtpVlanSteHopCountProp _$acceptCArgs(int domain_idx) throws Exception {
    	this.domain_idx = domain_idx;
		_label = "vtpVlanSteHopCount";
        if (_alias == null)
            _alias = ( "Maximum Hops in Ste Frames" );
		if( _label == null ) _label = "vtpVlanSteHopCountProp";
		if( _alias == null ) _alias = _label;
		return ( this );
	}

    protected void m$read() throws Exception {
    }

    protected void m$write( ) throws Exception {
    }
}
