/*
 * Exposes a read-only time frame in seconds. It reads a single scalar path ending in .0, so no
 * instance is needed and _$acceptCArgs takes no arguments.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsGtpDroppedPktsTimeFrameprop extends IntegerPropertyDD implements GeneratedIf {
	private final static boolean isADP = false;
	public transient ShadowObject $so0;

	public Property_cgprsGtpDroppedPktsTimeFrameprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_units = " seconds";
		_isReadonly = true;
	}

	public Property_cgprsGtpDroppedPktsTimeFrameprop _$acceptCArgs() throws Exception{
		this.$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.10.48.1.2.1.6.0"));

		_label = "cgprsGtpDroppedPktsTimeFrame";
		// The alias "Time" is applied only if no alias exists yet; otherwise the earlier alias
		// wins.
		if (_alias == null)	_alias = "Time";
		if (_label == null)	_label = "cgprsGtpDroppedPktsTimeFrameprop";
		if (_alias == null)	_alias = _label;
		return this;
	}

	protected void m$read() throws Exception {
		// Takes the scalar's integer as it is, with no scaling; the seconds unit comes only from
		// _units.
		value = $so0.scalar().intVal();
	}
}
