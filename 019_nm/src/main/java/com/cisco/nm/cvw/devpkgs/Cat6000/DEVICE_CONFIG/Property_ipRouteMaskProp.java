/*
 * Shows a route mask per row as a read-only string. _$acceptCArgs binds $so0 to a column walk and
 * names the property, and m$read(idx) copies the string value of row idx into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_ipRouteMaskProp extends StringPropertyDD implements GeneratedIf{

	private static final boolean isADP = false;

	public transient ShadowObject $so0;

	public Property_ipRouteMaskProp(ElementDD parent, ElmtConstrArg elmtConstrArg){

		super(parent, elmtConstrArg);

		_descriptor = Descriptor._Object;

		_isReadonly = true;		

	}

	public Property_ipRouteMaskProp _$acceptCArgs() throws Exception{

		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.2.1.4.21.1.11"));

		_label = "ipRouteMask";
		if (_alias == null) {
			_alias = "Mask";
		}

		if (_label == null) { _label = "ipRouteMaskProp"; }
		if (_alias == null) {  _alias = _label;  }

		return this;
	}

	protected void m$read(int idx) throws Exception {
		// Row idx refers to the walk bound in _$acceptCArgs, so that method must run first or $so0
		// is null.
		value = $so0.row(idx).stringVal();

	}

}
