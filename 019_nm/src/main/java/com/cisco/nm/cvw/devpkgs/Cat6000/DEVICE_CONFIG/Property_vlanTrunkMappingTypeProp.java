/*
 * Shows one column of a device table as a read-only choice between two named mapping types.
 * _$acceptCArgs binds $so0 to a walk of the column and sets the names; m$read, which needs that
 * binding, fills value for one row.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_vlanTrunkMappingTypeProp extends ChoicePropertyDD implements GeneratedIf
{
	public transient ShadowObject $so0; // shadow object

	public Property_vlanTrunkMappingTypeProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_labels = new String[] { "reservedToNonReserved", "dot1qToisl" };
		_isReadonly = true;
	}

	private static final boolean isADP = false;

	public Property_vlanTrunkMappingTypeProp _$acceptCArgs() throws Exception {
		$so0 = _dc.createSO(com.cisco.nm.xms.xdi.transport.shadob.Dsg.walk(".1.3.6.1.4.1.9.5.1.9.8.1.3"));
	
		_label="vlanTrunkMappingType";
		if (_alias == null) _alias="Mapping Type";

		if (_label==null) 
			_label = "vlanTrunkMappingTypeProp";
		
		if (_alias == null)
			_alias = _label;
		
		return this;
	}

	protected void m$read(int index)
	throws Exception
	{
		// Subtracting 1 maps the device's 1-based codes onto _labels, so 1 gives
		// "reservedToNonReserved" and 2 gives "dot1qToisl".
		value = $so0.row(index).intVal() - 1;
	}
}
