/*
 * Exposes a read-only request count in messages for one instance. It follows the same
 * bind-then-read order as its siblings: _$acceptCArgs must run before m$read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsGtpN3Requestprop extends IntegerPropertyDD implements GeneratedIf {
	private final static boolean isADP = false;
	public transient ShadowObject $so0;
	/**
	 * Kept for reference; the instance is already part of the path $so0 was created from.
	 */
	public int inst;

	public Property_cgprsGtpN3Requestprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_units = "messages";
		_isReadonly = true;
	}

	public Property_cgprsGtpN3Requestprop _$acceptCArgs(int inst) throws Exception {
		this.inst = inst;
		// The instance is appended to the path, so each instance gets its own shadow object.
		this.$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.10.48.1.1.1.3").inst(inst));

		_label = "cgprsGtpN3Request";
		if (_alias == null)	_alias = "N3-Requests";
		if (_label == null)	_label = "cgprsGtpN3Requestprop";
		if (_alias == null)	_alias = _label;
		return this;
	}

	protected void m$read() throws Exception {
		// Reads the current integer on each call, overwriting any earlier value.
		value = $so0.scalar().intVal();
	}
}
