/*
 * Shows, per row of a walked device table column, a read-only integer from the row's index, not
 * its value; _$acceptCArgs binds $so0 and sets the names, and must run before m$read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_vtpVlanIndexProp extends IntegerPropertyDD implements GeneratedIf
{
	public transient ShadowObject $so0; // shadow object

	public Property_vtpVlanIndexProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

	private static final boolean isADP = false;

	public Property_vtpVlanIndexProp _$acceptCArgs() throws Exception {
		$so0 = _dc.createSO(com.cisco.nm.xms.xdi.transport.shadob.Dsg.walk(".1.3.6.1.4.1.9.9.46.1.3.1.1.4"));
	
		_label="vtpVlanIndex";
		if (_alias == null) _alias="VLAN Index";

		if (_label==null) 
			_label = "vtpVlanIndexProp";
		
		if (_alias == null)
			_alias = _label;
		
		return this;
	}

	protected void m$read(int index)
	throws Exception
	{
		// Uses the second index component, so a row indexed 1.5 yields 5; a row with fewer than
		// two index components throws.
		value = $so0.row(index).intIndex()[1] ;
	}
}
