/*
 * Defines an integer property for an interface index that carries only a label and an alias. Its
 * empty read and write hooks mean this class moves no values to or from the device. _$acceptCArgs
 * must follow construction to set the display strings.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Property_cnnEouHostQueryInterfaceProp
	extends IntegerPropertyDD
	implements GeneratedIf {

	private static final boolean isADP = false;

	public Property_cnnEouHostQueryInterfaceProp(
		ElementDD parent,
		ElmtConstrArg cArg) {
		super(parent, cArg);

		_descriptor = Descriptor._Object;

	}
	
	public Property_cnnEouHostQueryInterfaceProp _$acceptCArgs() throws Exception {
		
		_label = "cnnEouHostQueryInterface";
		
    	// This braceless if sets the alias only when none was supplied, so a caller's alias is
    	// kept.
    	if( _alias == null)
	    	_alias = "Interface Index";	
	
		//	If no label was specified, use the instance name.
		if (_label == null) {
			_label = "cnnEouHostQueryInterfaceProp";
		}
	
		//	If no alias was specified, just use the label.
		if (_alias == null) {
			_alias = _label;
		}
    
        return this;
	}

	protected void m$read() throws Exception {
		
	}

	protected void m$write() throws Exception {
		
	}
}
