/*
 * Describes a three-choice dialog property. The constructor sets the descriptor and the choice
 * labels, and _$acceptCArgs then stores the domain index, sets the label and supplies a display
 * alias only if none is set. The read and write hooks are empty.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.CREATE_VLAN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Property_vtptransProp extends ChoicePropertyDD implements GeneratedIf {

    protected void m$read() throws Exception {
    }
    
    protected void m$write( ) throws Exception {
    }
    
    private final static boolean isADP = false;

    public Property_vtptransProp( ElementDD parent, ElmtConstrArg elmtConstrArg ) { 
    	super( parent, elmtConstrArg );
        _descriptor = Descriptor._Object;
        _labels =  ( new String[] { "Client", "Server", "Transparent" } );
    }

    public int domain_idx = 0;
    
    public Property_vtptransProp _$acceptCArgs(int domain_idx) throws Exception {
    	this.domain_idx = domain_idx;
		// The label set here does not follow the class name, so lookups must use this exact
		// string.
		_label = "managementDomainLocalMode";
        if (_alias == null)
            _alias = ( "Management Domain Mode" );
		if( _label == null ) _label = "vtptransProp";
		if( _alias == null ) _alias = _label;
		return ( this );
	}
}
