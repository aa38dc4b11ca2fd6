/*
 * Defines a read-only string property that reads one text value per table row from a shadow
 * object. _$acceptCArgs creates $so0 through _dc, so it must run before m$read; otherwise m$read
 * dereferences a null field. The label is always set to the fixed name, and the alias falls back
 * to it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cnnEouAuthIpPolicyROProp
	extends StringPropertyDD
	implements GeneratedIf {

	private static final boolean isADP = false;

	/**
	*	The shadow object for this property.
	*/	
	public transient ShadowObject $so0;

	public Property_cnnEouAuthIpPolicyROProp(ElementDD parent, ElmtConstrArg cArg) {
		super(parent, cArg);
		_descriptor = Descriptor._Object;
		// Marks the property read-only, and the class defines only a read hook to match.
		_isReadonly = true;
	}
	
	public Property_cnnEouAuthIpPolicyROProp _$acceptCArgs() throws Exception {
		
		// Creates the shadow object that m$read later queries row by row.
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.484.1.2.1.1.4"));
	
		_label = "cnnEouAuthIpPolicy";
		
		// If no label was specified, use the instance name.
		if (_label == null) {
			_label = "cnnEouAuthIpPolicyROProp";
		}
	
		// If no alias was specified, just use the label.
		if (_alias == null) {
			_alias = _label;
		}
	
	    return this;
	}
	
	
	 protected void m$read (int rowIndex) throws Exception

	{
	    // rowIndex selects which row of $so0 is read, and that row's string value becomes the
	    // property value as is.
	    value = $so0.row(rowIndex).stringVal();
	    
	   
	}	

}
