/*
 * Defines a read-only integer property that reads one interface number per table row from a shadow
 * object. _$acceptCArgs creates $so0, fixes the label and copies it into a missing alias. It must
 * run before m$read, or the read meets a null shadow object.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cnnEouHostQueryInterfaceROProp
	extends IntegerPropertyDD
	implements GeneratedIf {

	private static final boolean isADP = false;

	/**
	*	The shadow object for this property.
	*/	
	public transient ShadowObject $so0;

	public Property_cnnEouHostQueryInterfaceROProp(ElementDD parent, ElmtConstrArg cArg) {
		super(parent, cArg);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}
	
	public Property_cnnEouHostQueryInterfaceROProp _$acceptCArgs() throws Exception {
		
		// The shadow object made here is what m$read later queries for each row.
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.484.1.4.7.1.3"));
	
		_label = "cnnEouHostQueryInterface";
		
		
		// If no label was specified, use the instance name.
		if (_label == null) {
			_label = "cnnEouHostQueryInterfaceROProp";
		}
	
		// If no alias was specified, just use the label.
		if (_alias == null) {
			_alias = _label;
		}
	
	    return this;
	}
	
	
	 protected void m$read (int rowIndex) throws Exception

	{

	    // Takes the row's column value as an int. The query-index property instead takes its value
	    // from the first component of the row index.
	    value = $so0.row(rowIndex).intVal();

	}	

}
