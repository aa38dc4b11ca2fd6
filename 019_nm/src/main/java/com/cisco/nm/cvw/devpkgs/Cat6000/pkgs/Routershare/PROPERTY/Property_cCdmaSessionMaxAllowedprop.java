/*
 * Reads one device-wide limit as a read-only long property in "Nos". It takes no instance:
 * _$acceptCArgs binds $so0 to a fixed scalar identifier and sets the names. After that, m$read
 * copies the scalar into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cCdmaSessionMaxAllowedprop extends LongPropertyDD implements GeneratedIf {

	private final static boolean isADP = false;

	public transient ShadowObject $so0;

	public Property_cCdmaSessionMaxAllowedprop(ElementDD el,
			ElmtConstrArg constrArgs) {
		super(el, constrArgs);
		_descriptor = Descriptor._Object;
		_units = "Nos";
		_isReadonly = true;
	}

	public Property_cCdmaSessionMaxAllowedprop _$acceptCArgs() throws Exception {
		// The identifier already carries its trailing .0 instance, so no inst() call is added.
		$so0 = _dc.createSO(Dsg
				.get(".1.3.6.1.4.1.9.9.157.1.1.2.0"));
		_label = "cCdmaSessionMaxAllowed";
		if (_alias == null)
			_alias = "Max Number of Sessions";
		if (_label == null)
			_label = "cCdmaSessionMaxAllowedprop";
		if (_alias == null)
			_alias = _label;
		return this;
	};

	protected void m$read() throws Exception {

		// Fails with NullPointerException when called before _$acceptCArgs.
		value = $so0.scalar().longVal();
	}

}
