/*
 * Shows, per row of a walked device table column, a read-only string taken from the row's OID
 * rather than its value; _$acceptCArgs binds $so0 and sets the names, and must run before m$read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_vlanTrunkMappingFromVlanProp extends StringPropertyDD implements GeneratedIf
{
	public transient ShadowObject $so0; // shadow object

	public Property_vlanTrunkMappingFromVlanProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

	private static final boolean isADP = false;

	public Property_vlanTrunkMappingFromVlanProp _$acceptCArgs() throws Exception {
		$so0 = _dc.createSO(com.cisco.nm.xms.xdi.transport.shadob.Dsg.walk(".1.3.6.1.4.1.9.5.1.9.8.1.2"));
	
		_label="vlanTrunkMappingFromVlan";
		if (_alias == null) _alias="From VLAN";

		if (_label==null) 
			_label = "vlanTrunkMappingFromVlanProp";
		
		if (_alias == null)
			_alias = _label;
		
		return this;
	}

	protected void m$read(int index)
	throws Exception
	{
		// Takes the last sub-identifier of the row's OID, so a row whose OID ends in .12 gives
		// "12"; Property_vlanTrunkMappingToVlanProp walks the same column and reads the row's
		// value instead.
		value = Integer.toString( $so0.row(index).oid().getLastSubId() );
	}
}
