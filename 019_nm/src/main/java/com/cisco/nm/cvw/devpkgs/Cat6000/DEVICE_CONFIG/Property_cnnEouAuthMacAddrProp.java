/*
 * Defines a string property for a MAC address that carries only a fixed label and an alias. Its
 * read and write hooks are empty, so no device data flows through this class. _$acceptCArgs sets
 * the display strings after construction.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Property_cnnEouAuthMacAddrProp
	extends StringPropertyDD
	implements GeneratedIf {

	private static final boolean isADP = false;

	public Property_cnnEouAuthMacAddrProp(
		ElementDD parent,
		ElmtConstrArg cArg) {
		super(parent, cArg);

		_descriptor = Descriptor._Object;
	}
	
	public Property_cnnEouAuthMacAddrProp _$acceptCArgs() throws Exception {
		
		_label = "cnnEouAuthMacAddr";
		
		// Keeps an alias that was already supplied, and otherwise uses the fixed text.
		if (_alias == null) {
			_alias = "Mac Address ";
		}
		
		// If no label was specified, use the instance name.
		if (_label == null) {
			_label = "cnnEouAuthMacAddrProp";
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
