/*
 * Reads the flow count of one session table row as a read-only long property in "Nos", with the
 * row chosen by a string instance. _$acceptCArgs must run first: it builds $so0 from the fixed
 * identifier plus the instance, and sets the label and alias.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cCdmaSessionFlowCountprop extends LongPropertyDD implements GeneratedIf {

	private final static boolean isADP = false;

	public transient ShadowObject $so0;

	public String inst;

	public Property_cCdmaSessionFlowCountprop(ElementDD el,
			ElmtConstrArg constrArgs) {
		super(el, constrArgs);
		_descriptor = Descriptor._Object;
		_units = "Nos";
		_isReadonly = true;
	}

	public Property_cCdmaSessionFlowCountprop _$acceptCArgs(String inst)
			throws Exception {
		this.inst = inst;
		$so0 = _dc.createSO(Dsg
				.get(".1.3.6.1.4.1.9.9.157.1.3.1.1.22").inst(inst));
		_label = "cCdmaSessionFlowCount";
		// Fills the alias only when none was supplied earlier.
		if (_alias == null)
			_alias = "Existing Flow Count";
		if (_label == null)
			_label = "cCdmaSessionFlowCountprop";
		if (_alias == null)
			_alias = _label;
		return this;
	};

	protected void m$read() throws Exception {

		// Reads the single scalar bound to the instance and stores it as a long.
		value = $so0.scalar().longVal();
	}

}
