/*
 * Describes a three-choice dialog property. The constructor sets the descriptor and the choice
 * labels, and _$acceptCArgs then stores the domain index, fixes the label and supplies a display
 * alias only if none is set. The read and write hooks are empty.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.CREATE_VLAN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Property_vtpVlanStpTypeProp extends ChoicePropertyDD implements GeneratedIf {

    private final static boolean isADP = false;

    public Property_vtpVlanStpTypeProp( ElementDD parent, ElmtConstrArg elmtConstrArg ) { 
    	super( parent, elmtConstrArg );
        _descriptor = Descriptor._Object;
        // Entries sit in a fixed order, so inserting or reordering one shifts the position of
        // every later choice.
        _labels =  ( new String[] { "ieee", "ibm", "auto" } );
    }

    public int domain_idx = 0;
    
    public Property_vtpVlanStpTypeProp _$acceptCArgs(int domain_idx) throws Exception {
    	this.domain_idx = domain_idx;
		_label = "vtpVlanStpType";
        if (_alias == null)
            _alias = ( "STP Type" );
		if( _label == null ) _label = "vtpVlanStpTypeProp";
		if( _alias == null ) _alias = _label;
		return ( this );
	}

    protected void m$read() throws Exception {
    }

    protected void m$write( ) throws Exception {
    }
}
