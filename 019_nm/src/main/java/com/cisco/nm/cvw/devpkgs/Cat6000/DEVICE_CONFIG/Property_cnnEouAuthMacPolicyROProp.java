/*
 * Defines a read-only string property that returns a policy name per table row from a shadow
 * object. _$acceptCArgs creates $so0 and the display strings, and m$read depends on it having run.
 * Calling m$read first would dereference a null shadow object.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cnnEouAuthMacPolicyROProp
	extends StringPropertyDD
	implements GeneratedIf {

	private static final boolean isADP = false;

	/**
	*	The shadow object for this property.
	*/	
	public transient ShadowObject $so0;

	public Property_cnnEouAuthMacPolicyROProp(
		ElementDD parent,
		ElmtConstrArg cArg) {
		super(parent, cArg);
		_descriptor = Descriptor._Object;
		_isReadonly = true;

	}
	
	public Property_cnnEouAuthMacPolicyROProp _$acceptCArgs() throws Exception {
		
		// Creates the shadow object used by m$read; this must happen before any read.
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.484.1.2.2.1.3"));
	
		_label = "cnnEouAuthMacPolicy";
		
		if (_alias == null) {
			_alias = "Mac Policy Name ";
		}
		
		// If no label was specified, use the instance name.
		if (_label == null) {
			_label = "cnnEouAuthMacPolicyROProp";
		}
	
		// If no alias was specified, just use the label.
		if (_alias == null) {
			_alias = _label;
		}
	
	    return this;
	}
	
	
	 protected void m$read (int rowIndex) throws Exception

	{
	    // Takes the selected row's string value unchanged as the property value.
	    value = $so0.row(rowIndex).stringVal();
	    
	   
	}	

}
