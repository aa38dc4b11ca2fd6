/*
 * Exposes one read-only counter from a session table row, picked by a string instance, as a long
 * property counted in "Nos". Callers construct it, then call _$acceptCArgs to bind the shadow
 * object and set the label. After that, m$read fetches the value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cCdmaSessionDiscardedOutPktsprop extends LongPropertyDD implements GeneratedIf {

	private final static boolean isADP = false;

	public transient ShadowObject $so0;

	public String inst;

	public Property_cCdmaSessionDiscardedOutPktsprop(ElementDD el,
			ElmtConstrArg constrArgs) {
		super(el, constrArgs);
		_descriptor = Descriptor._Object;
		_units = "Nos";
		_isReadonly = true;
	}

	public Property_cCdmaSessionDiscardedOutPktsprop _$acceptCArgs(String inst)
			throws Exception {
		this.inst = inst;
		$so0 = _dc.createSO(Dsg
				.get(".1.3.6.1.4.1.9.9.157.1.3.1.1.18").inst(inst));
		_label = "cCdmaSessionDiscardedOutPkts";
		// An alias the caller already set is kept; otherwise this readable text is used.
		if (_alias == null)
			_alias = "Outgoing Pkts Dropped";
		if (_label == null)
			_label = "cCdmaSessionDiscardedOutPktsprop";
		if (_alias == null)
			_alias = _label;
		return this;
	};

	protected void m$read() throws Exception {

		// Throws NullPointerException if _$acceptCArgs has not yet assigned $so0.
		value = $so0.scalar().longVal();
	}

}
