/*
 * Exposes the device's version text as a read-only string property. _$acceptCArgs binds a shadow
 * object to one fixed scalar OID ending in .0 and sets the label and default alias, then m$read
 * copies the scalar's string value. It takes no instance or row argument, so every read targets
 * the same OID.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cCdmaSystemVersionprop extends StringPropertyDD implements GeneratedIf {
	private static final boolean isADP = false;
	public transient ShadowObject $so0;

	public Property_cCdmaSystemVersionprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;

		_isReadonly = true;
	}

	public Property_cCdmaSystemVersionprop _$acceptCArgs() throws Exception {
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.157.1.1.16.0"));
		_label = "cCdmaSystemVersion";

		// An alias already present is kept; only a null alias gets this display name.
		if (_alias == null)
			_alias = "PDSN System Version";

		if (_label == null)
			_label = "cCdmaSystemVersionprop";
		if (_alias == null)
			_alias = _label;

		return this;
	}

	protected void m$read() throws Exception {
		value = $so0.scalar().stringVal();
	}
}
