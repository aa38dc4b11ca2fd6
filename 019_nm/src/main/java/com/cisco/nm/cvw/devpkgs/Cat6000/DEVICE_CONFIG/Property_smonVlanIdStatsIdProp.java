/*
 * Exposes a VLAN id per row as a read-only integer drawn from each walked row's index, not its
 * value. _$acceptCArgs binds $so0 to the walk and names the property, and m$read(idx) picks one
 * component of that index.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_smonVlanIdStatsIdProp extends IntegerPropertyDD implements GeneratedIf{

	private static final boolean isADP = false;

	public transient ShadowObject $so0;

	public Property_smonVlanIdStatsIdProp(ElementDD parent, ElmtConstrArg elmtConstrArg){

		super(parent, elmtConstrArg);

		_descriptor = Descriptor._Object;

		_isReadonly = true;		

	}

	public Property_smonVlanIdStatsIdProp _$acceptCArgs() throws Exception{

		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.16.22.1.2.2.1.2"));

		_label = "smonVlanIdStatsId";
		if (_alias == null) {
			_alias = "VLAN Id";
		}

		if (_label == null) { _label = "smonVlanIdStatsIdProp"; }
		if (_alias == null) {  _alias = _label;  }

		return this;
	}

	protected void m$read(int idx) throws Exception {
		// Takes the second index component, [1]; for an index {5, 100} the value is 100. An index
		// with fewer than two components throws ArrayIndexOutOfBoundsException.
		value = $so0.row(idx).intIndex()[1];

	}

}
