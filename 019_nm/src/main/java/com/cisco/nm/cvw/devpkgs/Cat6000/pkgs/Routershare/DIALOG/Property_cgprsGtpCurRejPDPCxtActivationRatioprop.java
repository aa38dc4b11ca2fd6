/*
 * Reports, as a read-only integer percentage, the share of PDP context activations that were
 * rejected for one instance. The numerator and denominator come from two shadow objects that
 * _$acceptCArgs binds.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsGtpCurRejPDPCxtActivationRatioprop extends IntegerPropertyDD implements GeneratedIf {
	private final static boolean isADP = false;
	public transient ShadowObject $so0;
	public transient ShadowObject $so1;
	public int inst;

	public Property_cgprsGtpCurRejPDPCxtActivationRatioprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

	public Property_cgprsGtpCurRejPDPCxtActivationRatioprop _$acceptCArgs(int inst) throws Exception {
		this.inst = inst;
		this.$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.10.48.1.2.1.4").inst(inst));
		this.$so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.10.48.1.2.1.2").inst(inst));
		
		_label = "Rejected PDP Cxt activation";
		// The alias is filled only when none was set, so an alias present before this call is
		// kept.
		if (_alias == null)	_alias = "Rejected PDP Cxt activation";
		if (_label == null)	_label = "cgprsGtpCurRejPDPCxtActivationRatioprop";
		if (_alias == null)	_alias = _label;
		return this;
	}

	protected void m$read() throws Exception {
		int n = $so0.scalar().intVal();
		int d = 0;
		d = $so1.scalar().intVal();
		// n*100 is int arithmetic and stays exact only while n is at most 21474836. With n=5 and
		// d=40 the result is 500/40 = 12, and d=0 gives 0.
		value = (d == 0) ? 0 : n*100/d;	
	}
}
