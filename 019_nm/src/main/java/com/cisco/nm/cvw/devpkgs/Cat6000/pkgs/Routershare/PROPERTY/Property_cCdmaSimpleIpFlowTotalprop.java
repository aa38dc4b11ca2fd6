/*
 * Exposes a read-only long counter, in units "Nos", for one instance picked by the caller.
 * _$acceptCArgs(inst) records the instance and binds a shadow object to that instance of a fixed
 * OID, and m$read copies its scalar as a long. Calling m$read before _$acceptCArgs would
 * dereference a null $so0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cCdmaSimpleIpFlowTotalprop extends LongPropertyDD implements GeneratedIf {
	private static final boolean isADP = false;
	public transient ShadowObject $so0;
	/**
	 * Instance number passed to _$acceptCArgs; it stays public after binding.
	 */
	public int inst;

	public Property_cCdmaSimpleIpFlowTotalprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_units = "Nos";
		_isReadonly = true;
	}

	public Property_cCdmaSimpleIpFlowTotalprop _$acceptCArgs(int inst) throws Exception {

		this.inst = inst;
		// The caller's instance is appended to the base OID here, so each inst value reads a
		// separate scalar.
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.157.1.1.5").inst(inst));
		_label = "cCdmaSimpleIpFlowTotal";

		if (_alias == null)
			_alias = "Simple IP Flows";

		if (_label == null)
			_label = "cCdmaSimpleIpFlowTotalprop";
		if (_alias == null)
			_alias = _label;

		return this;
	}

	protected void m$read() throws Exception {
		value = $so0.scalar().longVal();
	}
}
