/*
 * Exposes a single read-only packet count as an integer property. The value comes from one scalar
 * path that already ends in instance .0, so _$acceptCArgs takes no instance argument.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsGtpDroppedPktsCntprop extends IntegerPropertyDD implements GeneratedIf {
	private final static boolean isADP = false;
	public transient ShadowObject $so0;

	public Property_cgprsGtpDroppedPktsCntprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_units = " packets";
		_isReadonly = true;
	}

	public Property_cgprsGtpDroppedPktsCntprop _$acceptCArgs() throws Exception{
		// Must run before m$read, because until then $so0 is null and reading throws a
		// NullPointerException.
		this.$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.10.48.1.2.1.7.0"));

		_label = "cgprsGtpDroppedPktsCnt";
		if (_alias == null)	_alias = "Packets";
		if (_label == null)	_label = "cgprsGtpDroppedPktsCntprop";
		if (_alias == null)	_alias = _label;
		return this;
	}

	protected void m$read() throws Exception {
		// Overwrites value with the scalar's current integer on every call; nothing is
		// accumulated.
		value = $so0.scalar().intVal();
	}
}
