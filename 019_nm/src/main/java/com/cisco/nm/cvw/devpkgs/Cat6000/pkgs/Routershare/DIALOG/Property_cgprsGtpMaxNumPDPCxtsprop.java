/*
 * Exposes a read-only maximum count of PDP contexts for one instance. It reads through one shadow
 * object that _$acceptCArgs binds before any m$read call.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsGtpMaxNumPDPCxtsprop extends IntegerPropertyDD implements GeneratedIf {
	private final static boolean isADP = false;
	public transient ShadowObject $so0;
	public int inst;

	public Property_cgprsGtpMaxNumPDPCxtsprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_units = "PDP contexts";
		_isReadonly = true;
	}

	/**
	 * Stores inst, binds $so0 to that instance, then sets label and alias. It returns this, so
	 * creation and configuration can be chained.
	 */
	public Property_cgprsGtpMaxNumPDPCxtsprop _$acceptCArgs(int inst) throws Exception {
		this.inst = inst;
		this.$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.10.48.1.1.1.7").inst(inst));

		_label = "cgprsGtpMaxNumPDPCxts";
		if (_alias == null)	_alias = "PDP Contexts";
		if (_label == null)	_label = "cgprsGtpMaxNumPDPCxtsprop";
		if (_alias == null)	_alias = _label;
		return this;
	}

	protected void m$read() throws Exception {
		// Copies the raw integer; the "PDP contexts" unit is display text only.
		value = $so0.scalar().intVal();
	}
}
