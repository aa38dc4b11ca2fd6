/*
 * Defines a string property for a MAC mask that holds only display text, with empty read and write
 * hooks. Unlike its sibling properties, it never assigns _label itself. When no label was given
 * beforehand, the instance-name fallback below supplies one.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Property_cnnEouAuthMacAddrMaskProp
	extends StringPropertyDD
	implements GeneratedIf {

	private static final boolean isADP = false;

	public Property_cnnEouAuthMacAddrMaskProp(
		ElementDD parent,
		ElmtConstrArg cArg) {
		super(parent, cArg);

		_descriptor = Descriptor._Object;

	}
	
	public Property_cnnEouAuthMacAddrMaskProp _$acceptCArgs() throws Exception {
		
		// An alias set before this call is kept, and only a missing one becomes the fixed text.
		if (_alias == null) {
			_alias = "Mac Mask";
		}
		
	
		// If no label was specified, use the instance name.
		if (_label == null) {
			_label = "cnnEouAuthMacAddrMaskProp";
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
