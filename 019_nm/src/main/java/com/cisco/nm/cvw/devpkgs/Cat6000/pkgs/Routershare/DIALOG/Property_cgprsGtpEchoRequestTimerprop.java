/*
 * Exposes a read-only echo request timer for one instance. It binds one shadow object to the given
 * instance and copies that object's integer into value on each read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsGtpEchoRequestTimerprop extends IntegerPropertyDD implements GeneratedIf {

	private final static boolean isADP = false;
	public transient ShadowObject $so0;
	/**
	 * Instance number kept from _$acceptCArgs. The shadow object already embeds it, so m$read does
	 * not use this field.
	 */
	public int inst;

	public Property_cgprsGtpEchoRequestTimerprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_units = "seconds";
		_isReadonly = true;
	}

	public Property_cgprsGtpEchoRequestTimerprop _$acceptCArgs(int inst) throws Exception {
		this.inst = inst;
		// The instance is appended to the base path, so each inst selects a different instance of
		// the same path.
		this.$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.10.48.1.1.1.5").inst(inst));

		_label = "cgprsGtpEchoRequestTimer";
		if (_alias == null)	_alias = "Echo Request Timer";
		if (_label == null)	_label = "cgprsGtpEchoRequestTimerprop";
		if (_alias == null)	_alias = _label;
		return this;
	}

	protected void m$read() throws Exception {
		value = $so0.scalar().intVal();
	}
}
