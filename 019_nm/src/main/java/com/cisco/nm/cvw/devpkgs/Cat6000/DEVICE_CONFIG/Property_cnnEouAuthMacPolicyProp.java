/*
 * Defines a string property for a MAC policy name that keeps only display text. Its read and write
 * hooks are empty, so it neither loads nor stores device values. _$acceptCArgs must run after
 * construction to set the fixed label and the alias.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Property_cnnEouAuthMacPolicyProp
	extends StringPropertyDD
	implements GeneratedIf {

	private static final boolean isADP = false;

	public Property_cnnEouAuthMacPolicyProp(
		ElementDD parent,
		ElmtConstrArg cArg) {
		super(parent, cArg);

		_descriptor = Descriptor._Object;

	}
	
	public Property_cnnEouAuthMacPolicyProp _$acceptCArgs() throws Exception {
		
		_label = "cnnEouAuthMacPolicy";
		
		// An alias supplied earlier takes precedence, and only a null alias gets this text.
		if (_alias == null) {
			_alias = "Mac Policy Name ";
		}
		
		
		// If no label was specified, use the instance name.
		if (_label == null) {
			_label = "cnnEouAuthMacPolicyProp";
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
