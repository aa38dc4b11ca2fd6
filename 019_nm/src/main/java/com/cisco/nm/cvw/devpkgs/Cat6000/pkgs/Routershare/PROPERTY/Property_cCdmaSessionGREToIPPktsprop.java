/*
 * Reads the sent-GRE packet counter of one session row as a read-only long property in "Nos", with
 * the row chosen by a string instance. _$acceptCArgs creates $so0 for that instance and sets the
 * label and alias. m$read then reads the scalar into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cCdmaSessionGREToIPPktsprop extends LongPropertyDD implements GeneratedIf {

	private final static boolean isADP = false;

	public transient ShadowObject $so0;

	public String inst;

	public Property_cCdmaSessionGREToIPPktsprop(ElementDD el,
			ElmtConstrArg constrArgs) {
		super(el, constrArgs);
		_descriptor = Descriptor._Object;
		_units = "Nos";
		_isReadonly = true;
	}

	public Property_cCdmaSessionGREToIPPktsprop _$acceptCArgs(String inst)
			throws Exception {
		this.inst = inst;
		$so0 = _dc.createSO(Dsg
				.get(".1.3.6.1.4.1.9.9.157.1.3.1.1.27").inst(inst));
		_label = "cCdmaSessionGREToIPPkts";
		// Used only if no alias was set before this call.
		if (_alias == null)
			_alias = "GRE Pkts Sent";
		if (_label == null)
			_label = "cCdmaSessionGREToIPPktsprop";
		if (_alias == null)
			_alias = _label;
		return this;
	};

	protected void m$read() throws Exception {

		// Requires $so0 from _$acceptCArgs.
		value = $so0.scalar().longVal();
	}

}
