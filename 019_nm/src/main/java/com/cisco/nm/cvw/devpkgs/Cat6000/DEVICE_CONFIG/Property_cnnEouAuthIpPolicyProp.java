/*
 * Defines a string property for a policy name that holds only a fixed label and an alias. Its
 * empty read and write hooks mean it exchanges no values with the device. _$acceptCArgs has to run
 * after the constructor before the display strings exist.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Property_cnnEouAuthIpPolicyProp
	extends StringPropertyDD
	implements GeneratedIf {

	private static final boolean isADP = false;

	public Property_cnnEouAuthIpPolicyProp(
		ElementDD parent,
		ElmtConstrArg cArg) {
		super(parent, cArg);

		_descriptor = Descriptor._Object;

	}
	
	public Property_cnnEouAuthIpPolicyProp _$acceptCArgs() throws Exception {
		
		_label = "cnnEouAuthIpPolicy";
		
		// An alias supplied before this call wins, and the fixed text applies only when it is
		// null.
		if (_alias == null) {
			_alias = "IP Policy Name ";
		}
		
			
		// If no label was specified, use the instance name.
		if (_label == null) {
			_label = "cnnEouAuthIpPolicyProp";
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
