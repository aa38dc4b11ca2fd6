/*
 * Shows, for each row of a walked device table column, the row's integer value as read-only text.
 * It walks the same column as Property_vlanTrunkMappingFromVlanProp, which reads the row's OID
 * instead.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_vlanTrunkMappingToVlanProp extends StringPropertyDD implements GeneratedIf
{
	public transient ShadowObject $so0; // shadow object

	public Property_vlanTrunkMappingToVlanProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

	private static final boolean isADP = false;

	public Property_vlanTrunkMappingToVlanProp _$acceptCArgs() throws Exception {
		$so0 = _dc.createSO(com.cisco.nm.xms.xdi.transport.shadob.Dsg.walk(".1.3.6.1.4.1.9.5.1.9.8.1.2"));
	
		_label="vlanTrunkMappingToVlan";
		if (_alias == null) _alias="To VLAN";

		if (_label==null) 
			_label = "vlanTrunkMappingToVlanProp";
		
		if (_alias == null)
			_alias = _label;
		
		return this;
	}

	protected void m$read(int index)
	throws Exception
	{
		// _$acceptCArgs must run before this, since it binds $so0; a row value of 100 gives "100".
		value = Integer.toString(   $so0.row(index).intVal() );
	}
}
