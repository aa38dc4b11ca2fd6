/*
 * Exposes a read-only string property whose text comes from a walked table column on the device.
 * _$acceptCArgs binds the shadow object and sets the label and alias; m$read(row) then takes the
 * integer in that row and turns it into a display word. _$acceptCArgs must run before any m$read,
 * since $so0 stays null until then.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cCdmaSessionTunnelProtprop extends StringPropertyDD implements GeneratedIf {
	private static final boolean isADP = false;
	public transient ShadowObject $so0;

	public Property_cCdmaSessionTunnelProtprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;

		_isReadonly = true;
	}

	public Property_cCdmaSessionTunnelProtprop _$acceptCArgs() throws Exception {
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.157.1.3.2.1.6"));
		_label = "cCdmaSessionTunnelProt";

		// Only a missing alias gets this display name; an alias already set is kept.
		if (_alias == null)
			_alias = "Tunneling Protocol";

		if (_label == null)
			_label = "cCdmaSessionTunnelProtprop";
		if (_alias == null)
			_alias = _label;

		return this;
	}

	protected void m$read(int row) throws Exception {
		int val = $so0.row(row).intVal();

		// Codes 1 to 5 each map to one word; for example, 3 gives "l2tp". Any other code leaves
		// value as it was before the call.
		if (val == 1)
			value = "Other";
		else if (val == 2)
			value = "No Tunnel Encapsulation";
		else if (val == 3)
			value = "l2tp";
		else if (val == 4)
			value = "l2f";
		else if (val == 5)
			value = "Mobile IP";

	}
}
