/*
 * Defines a read-only octet-string property whose value comes from one column of a shadow object,
 * one table row at a time. _$acceptCArgs creates $so0 and sets the label and alias, and it must
 * run before m$read. Otherwise the read hits a null shadow object.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.OctetsPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cnnEouAuthMacAddrMaskROProp
	extends OctetsPropertyDD
	implements GeneratedIf {

	private static final boolean isADP = false;

	/**
	*	The shadow object for this property.
	*/	
	public transient ShadowObject $so0;

	public Property_cnnEouAuthMacAddrMaskROProp(ElementDD parent, ElmtConstrArg cArg) {
		super(parent, cArg);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}
	
	public Property_cnnEouAuthMacAddrMaskROProp _$acceptCArgs() throws Exception {
		// The shadow object must exist before any m$read call, because the read goes through it.
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.484.1.2.2.1.2"));
	
		_label = "cnnEouAuthMacAddrMask";
		
		if (_alias == null) {
			_alias = "Mac Mask";
		}
		
		// If no label was specified, use the instance name.
		if (_label == null) {
			_label = "cnnEouAuthMacAddrMaskROProp";
		}
	
		// If no alias was specified, just use the label.
		if (_alias == null) {
			_alias = _label;
		}
	
	    return this;
	}
	
	
	 protected void m$read (int rowIndex) throws Exception

	{

	    // Stores the row's raw octets unchanged. Unlike the MAC-address property, this method
	    // builds no colon-separated text.
	    value = $so0.row(rowIndex).octetVal();

	}	

}
