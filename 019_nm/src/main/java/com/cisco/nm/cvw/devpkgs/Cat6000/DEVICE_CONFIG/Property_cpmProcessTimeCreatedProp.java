/*
 * Shows a per-row creation time as a read-only string. _$acceptCArgs takes no instance and binds
 * $so0 to a walk over a whole column, so m$read takes a row index and turns that row's value into
 * text with timeStampSinceBootInStr. The label is always set, while an alias set before
 * _$acceptCArgs survives.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cpmProcessTimeCreatedProp extends StringPropertyDD implements GeneratedIf{

	private static final boolean isADP = false;

	public transient ShadowObject $so0;

	public Property_cpmProcessTimeCreatedProp(ElementDD parent, ElmtConstrArg elmtConstrArg){

		super(parent, elmtConstrArg);

		_descriptor = Descriptor._Object;

		_isReadonly = true;		

	}

	public Property_cpmProcessTimeCreatedProp _$acceptCArgs() throws Exception{

		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.109.1.2.1.1.5"));

		_label = "cpmProcessTimeCreated";
		if (_alias == null) {
			_alias = "Creation Time";
		}

		if (_label == null) { _label = "cpmProcessTimeCreatedProp"; }
		if (_alias == null) {  _alias = _label;  }

		return this;
	}

	protected void m$read(int idx) throws Exception {
		value = $so0.row(idx).timeStampSinceBootInStr();

	}

}
