/*
 * Exposes a read-only choice property for one instance chosen by the caller. The constructor fixes
 * five status labels, _$acceptCArgs(inst) binds the shadow object to that instance and sets the
 * names, and m$read stores the raw integer scalar as value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cCdmaSystemStatusprop extends ChoicePropertyDD implements GeneratedIf {
	private static final boolean isADP = false;
	public transient ShadowObject $so0;
	public int inst;

	public Property_cCdmaSystemStatusprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		// The labels keep the order given here. value is not translated in this class, so how an
		// integer selects a label rests with ChoicePropertyDD.
		_labels = new String[] { "unknown", "up", "down", "testing", "insufficientResources" };

		_isReadonly = true;
	}

	public Property_cCdmaSystemStatusprop _$acceptCArgs(int inst) throws Exception {

		this.inst = inst;

		// The instance is appended to the base OID, so the status read depends on the inst passed
		// in.
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.157.1.1.17").inst(inst));
		_label = "cCdmaSystemStatus";

		if (_alias == null)
			_alias = "PDSN Status";

		if (_label == null)
			_label = "cCdmaSystemStatusprop";
		if (_alias == null)
			_alias = _label;

		return this;
	}

	protected void m$read() throws Exception {
		value = $so0.scalar().intVal();
	}
}
