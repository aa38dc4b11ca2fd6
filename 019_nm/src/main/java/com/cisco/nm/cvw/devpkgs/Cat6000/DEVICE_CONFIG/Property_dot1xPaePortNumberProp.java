/*
 * Presents a port number as a read-only integer taken from the index of each walked row rather
 * than from the row's value. _$acceptCArgs binds $so0 to the walk and sets only the label, so the
 * alias falls back to the label unless one was set earlier.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_dot1xPaePortNumberProp extends IntegerPropertyDD implements GeneratedIf{

	private static final boolean isADP = false;

	public transient ShadowObject $so0;

	public Property_dot1xPaePortNumberProp(ElementDD parent, ElmtConstrArg elmtConstrArg){

		super(parent, elmtConstrArg);

		_descriptor = Descriptor._Object;

		_isReadonly = true;		

	}

	public Property_dot1xPaePortNumberProp _$acceptCArgs() throws Exception{

		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.220.1.9.8.1.5"));

		_label = "dot1xPaePortNumber";

		if (_label == null) { _label = "dot1xPaePortNumberProp"; }
		if (_alias == null) {  _alias = _label;  }

		return this;
	}

	protected void m$read(int idx) throws Exception {
	int[] tmp = $so0.row(idx).intIndex();
	// Uses the first index component; a row with an empty index throws
	// ArrayIndexOutOfBoundsException.
	value = tmp[0];

	}

}
