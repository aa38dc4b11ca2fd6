/*
 * Turns a per-row enumerated integer from a walked table column into display text for a read-only
 * string property. _$acceptCArgs binds $so0 to a walk of the column and names the property.
 * m$read(row) then maps that row's integer to a label.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cCdmaSessionFlowTechnologyprop extends StringPropertyDD
		implements GeneratedIf {

	private final static boolean isADP = false;

	public transient ShadowObject $so0;

	public Property_cCdmaSessionFlowTechnologyprop(ElementDD el,
			ElmtConstrArg constrArgs) {
		super(el, constrArgs);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

	public Property_cCdmaSessionFlowTechnologyprop _$acceptCArgs() throws Exception {
		// A walk selector is built with no instance, so values are later taken by row(row) rather
		// than by scalar().
		$so0 = _dc.createSO(Dsg
				.walk(".1.3.6.1.4.1.9.9.157.1.3.2.1.4"));
		_label = "cCdmaSessionFlowTechnology";
		if (_alias == null)
			_alias = "Flow Technology";
		if (_label == null)
			_label = "cCdmaSessionFlowTechnologyprop";
		if (_alias == null)
			_alias = _label;
		return this;
	};

	protected void m$read(int row) throws Exception {

		int tmp = $so0.row(row).intVal();
		// Example: 3 gives "mobileIp". Any value outside 1 to 4 leaves value as it was before the
		// call.
		if (tmp == 1)
			value = "Other";
		else if (tmp == 2)
			value = "simpleIp";
		else if (tmp == 3)
			value = "mobileIp";
		else if (tmp == 4)
			value = "proxyMobileIp";

	}

}
