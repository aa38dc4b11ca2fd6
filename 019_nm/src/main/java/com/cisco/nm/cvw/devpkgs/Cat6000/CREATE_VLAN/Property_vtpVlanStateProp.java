/*
 * Describes a two-choice dialog property. The constructor sets the descriptor and the choice
 * labels, and _$acceptCArgs then stores the domain index, fixes the label and supplies a display
 * alias only if none is set yet. The read and write hooks are empty.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.CREATE_VLAN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Property_vtpVlanStateProp extends ChoicePropertyDD implements GeneratedIf {

    protected void m$read() throws Exception {
    }
    
    protected void m$write( ) throws Exception {
    }
    
    private final static boolean isADP = false;

    public Property_vtpVlanStateProp( ElementDD parent, ElmtConstrArg elmtConstrArg ) { 
    	super( parent, elmtConstrArg );
        _descriptor = Descriptor._Object;
        _labels =  ( new String[] { "operational", "suspended" } );
    }

    public int domain_idx = 0;
    
    /**
     * Returns this, so the call can be chained onto the constructor call.
     */
    public Property_vtpVlanStateProp _$acceptCArgs(int domain_idx) throws Exception {
    	this.domain_idx = domain_idx;
		_label = "vtpVlanState";
        if (_alias == null)
            _alias = ( "VLAN State" );
		if( _label == null ) _label = "vtpVlanStateProp";
		if( _alias == null ) _alias = _label;
		return ( this );
	}
}
