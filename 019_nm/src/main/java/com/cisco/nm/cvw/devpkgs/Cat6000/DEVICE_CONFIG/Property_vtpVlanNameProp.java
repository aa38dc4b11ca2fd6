/*
 * Shows, per row of a walked device table column, the row's string value as read-only text;
 * _$acceptCArgs binds $so0 and sets the names before m$read can run. Property_vtpVlanIndexProp
 * walks the same column but reads each row's index.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_vtpVlanNameProp extends StringPropertyDD implements GeneratedIf
{
	public transient ShadowObject $so0; // shadow object

	public Property_vtpVlanNameProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

	private static final boolean isADP = false;

	public Property_vtpVlanNameProp _$acceptCArgs() throws Exception {
		$so0 = _dc.createSO(com.cisco.nm.xms.xdi.transport.shadob.Dsg.walk(".1.3.6.1.4.1.9.9.46.1.3.1.1.4"));
	
		_label="vtpVlanName";
		// An alias already set is kept; only the label is always replaced.
		if (_alias == null) _alias="VLAN Name";

		if (_label==null) 
			_label = "vtpVlanNameProp";
		
		if (_alias == null)
			_alias = _label;
		
		return this;
	}

	protected void m$read(int index)
	throws Exception
	{
		value = $so0.row(index).stringVal();
	}
}
