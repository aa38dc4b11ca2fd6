/*
 * Exposes a read-only long counter in units "NOS" from a single fixed scalar OID ending in .0.
 * _$acceptCArgs creates the shadow object and sets the label and default alias, after which m$read
 * stores the scalar's long value. Any read before _$acceptCArgs would dereference a null $so0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cGgsnCGFReadyMessagesprop extends LongPropertyDD implements GeneratedIf {
	private static final boolean isADP = false;
	public transient ShadowObject $so0;

	public Property_cGgsnCGFReadyMessagesprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_units = "NOS";
		_isReadonly = true;
	}

	public Property_cGgsnCGFReadyMessagesprop _$acceptCArgs() throws Exception {
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.240.1.1.27.8.0"));
		_label = "cGgsnCGFReadyMessages";

		// An alias set before this call is kept; only a null one is replaced here.
		if (_alias == null)
			_alias = "Charging Gateway Ready";

		if (_label == null)
			_label = "cGgsnCGFReadyMessagesprop";
		if (_alias == null)
			_alias = _label;

		return this;
	}

	protected void m$read() throws Exception {
		value = $so0.scalar().longVal();
	}
}
