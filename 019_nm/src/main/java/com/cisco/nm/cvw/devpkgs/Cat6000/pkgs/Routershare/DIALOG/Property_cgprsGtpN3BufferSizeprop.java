/*
 * Exposes a read-only buffer size in bytes for one instance. _$acceptCArgs binds the shadow object
 * and names the property, and m$read copies its integer into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsGtpN3BufferSizeprop extends IntegerPropertyDD implements GeneratedIf {
	private final static boolean isADP = false;
	public transient ShadowObject $so0;
	public int inst;

	public Property_cgprsGtpN3BufferSizeprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_units = "bytes";
		_isReadonly = true;
	}

	public Property_cgprsGtpN3BufferSizeprop _$acceptCArgs(int inst) throws Exception {
		this.inst = inst;
		this.$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.10.48.1.1.1.4").inst(inst));

		_label = "cgprsGtpN3BufferSize";
		// The alias is set only when none exists yet, so one present before this call is kept.
		if (_alias == null)	_alias = "N3-Buffer-Size";
		if (_label == null)	_label = "cgprsGtpN3BufferSizeprop";
		if (_alias == null)	_alias = _label;
		return this;
	}

	protected void m$read() throws Exception {
		// No conversion is applied; the bytes unit is display text only.
		value = $so0.scalar().intVal();
	}
}
