/*
 * Exposes a read-only, boolean-style string property for each row of a walked table column.
 * _$acceptCArgs binds the shadow object and sets the names, and m$read(row) turns the row's
 * integer into text. $so0 is null until _$acceptCArgs runs, so that call must come first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cCdmaSessionVJCompressEnabledprop extends StringPropertyDD implements GeneratedIf {
	private static final boolean isADP = false;
	public transient ShadowObject $so0;

	public Property_cCdmaSessionVJCompressEnabledprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;

		_isReadonly = true;
	}

	public Property_cCdmaSessionVJCompressEnabledprop _$acceptCArgs() throws Exception {
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.157.1.3.1.1.12"));
		_label = "cCdmaSessionVJCompressEnabled";

		// The default alias is applied only when none was set earlier.
		if (_alias == null)
			_alias = "VJ Compress Enable";

		if (_label == null)
			_label = "cCdmaSessionVJCompressEnabledprop";
		if (_alias == null)
			_alias = _label;

		return this;
	}

	protected void m$read(int row) throws Exception {
		int val = $so0.row(row).intVal();

		// Only the code 1 reads as "true"; every other value, such as 0 or 2, reads as "false".
		if (val == 1)
			value = "true";

		else
			value = "false";

	}
}
