/*
 * Defines a long-valued property labelled as a query index that holds only display text. Its read
 * and write hooks are empty, so the value is not taken from the device by this class.
 * _$acceptCArgs sets the label and an alias of Index unless an alias was given before.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Property_cnnEouHostQueryIndexRWProp
	extends LongPropertyDD
	implements GeneratedIf {

	private static final boolean isADP = false;

	
	public Property_cnnEouHostQueryIndexRWProp(
		ElementDD parent,
		ElmtConstrArg cArg) {
		super(parent, cArg);

		_descriptor = Descriptor._Object;

	}
	
	
	
	public Property_cnnEouHostQueryIndexRWProp _$acceptCArgs() throws Exception {
		
		_label = "cnnEouHostQueryIndex";
		
    	// This braceless if guards only the next statement, so a preset alias stays.
    	if( _alias == null)
	    	_alias = "Index";
	
    	
	
		
		
		// If no label was specified, use the instance name.
		if (_label == null) {
			_label = "cnnEouHostQueryIndexRWProp";
		}
	
		// If no alias was specified, just use the label.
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
