/*
 * Reads the received-GRE packet counter of one session row, chosen by a string instance, as a
 * read-only long property in "Nos". _$acceptCArgs binds $so0 to the fixed identifier plus that
 * instance and sets the names. m$read copies the scalar into value, so binding must happen first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cCdmaSessionGREFromIPPktsprop extends LongPropertyDD implements GeneratedIf {

	private final static boolean isADP = false;

	public transient ShadowObject $so0;

	public String inst;

	public Property_cCdmaSessionGREFromIPPktsprop(ElementDD el,
			ElmtConstrArg constrArgs) {
		super(el, constrArgs);
		_descriptor = Descriptor._Object;
		_units = "Nos";
		_isReadonly = true;
	}

	public Property_cCdmaSessionGREFromIPPktsprop _$acceptCArgs(String inst)
			throws Exception {
		this.inst = inst;
		$so0 = _dc.createSO(Dsg
				.get(".1.3.6.1.4.1.9.9.157.1.3.1.1.26").inst(inst));
		_label = "cCdmaSessionGREFromIPPkts";
		// A caller-supplied alias wins over this default text.
		if (_alias == null)
			_alias = "GRE Pkts Received";
		if (_label == null)
			_label = "cCdmaSessionGREFromIPPktsprop";
		if (_alias == null)
			_alias = _label;
		return this;
	};

	protected void m$read() throws Exception {

		// NullPointerException here means _$acceptCArgs was skipped.
		value = $so0.scalar().longVal();
	}

}
