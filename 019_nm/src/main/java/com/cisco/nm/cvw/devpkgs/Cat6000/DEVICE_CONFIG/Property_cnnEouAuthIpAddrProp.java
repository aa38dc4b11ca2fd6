/*
 * Defines an IP-address property for the Cat6000 device configuration dialogs that carries only
 * display text. Its read and write hooks are empty, so no device data moves through it. After
 * construction, _$acceptCArgs must run to set the fixed label and the alias.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IpAddressPropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Property_cnnEouAuthIpAddrProp
	extends IpAddressPropertyDD
	implements GeneratedIf {

	private static final boolean isADP = false;

	public Property_cnnEouAuthIpAddrProp(
		ElementDD parent,
		ElmtConstrArg cArg) {
		super(parent, cArg);

		// Binds the property to the package's shared Descriptor object, as every property class
		// here does.
		_descriptor = Descriptor._Object;

	}
	
	public Property_cnnEouAuthIpAddrProp _$acceptCArgs() throws Exception {
		
		_label = "cnnEouAuthIpAddr";
		
		// Keeps any alias set before this call and fills in the fixed text only when none was
		// given.
		if (_alias == null) {
			_alias = "IP Address ";
		}
		
		
		// If no label was specified, use the instance name.
		if (_label == null) {
			_label = "cnnEouAuthIpAddrProp";
		}
	
		// If no alias was specified, just use the label.
		if (_alias == null) {
			_alias = _label;
		}
    
        return this;
	}

	/**
	 * Empty body, so a read loads nothing into this property.
	 */
	protected void m$read() throws Exception {
		
	}

	protected void m$write() throws Exception {
		
	}
}
