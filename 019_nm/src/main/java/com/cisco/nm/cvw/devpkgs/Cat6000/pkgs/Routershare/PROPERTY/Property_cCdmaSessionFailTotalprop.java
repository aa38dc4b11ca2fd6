/*
 * Exposes one read-only long counter, counted in "Nos", picked by an integer instance added to a
 * fixed object identifier. _$acceptCArgs binds the shadow object and names the property. m$read
 * then copies the device scalar into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cCdmaSessionFailTotalprop extends LongPropertyDD implements GeneratedIf {

	private final static boolean isADP = false;

	public transient ShadowObject $so0;

	/**
	 * Integer instance handed to Dsg.inst to pick the entry, kept on the object after binding.
	 */
	public int inst;

	public Property_cCdmaSessionFailTotalprop(ElementDD el,
			ElmtConstrArg constrArgs) {
		super(el, constrArgs);
		_descriptor = Descriptor._Object;
		_units = "Nos";
		_isReadonly = true;
	}

	public Property_cCdmaSessionFailTotalprop _$acceptCArgs(int inst)
			throws Exception {
		this.inst = inst;
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.157.1.1.8").inst(
				inst));
		_label = "cCdmaSessionFailTotal";
		if (_alias == null)
			_alias = "Session Failures Count";
		if (_label == null)
			_label = "cCdmaSessionFailTotalprop";
		if (_alias == null)
			_alias = _label;
		return this;
	};

	protected void m$read() throws Exception {

		// Depends on $so0 being set by _$acceptCArgs.
		value = $so0.scalar().longVal();
	}

}
