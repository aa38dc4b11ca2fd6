/*
 * Reports, as a read-only integer percentage, how much of a GSN's bandwidth is in use for one
 * instance. _$acceptCArgs binds two shadow objects to that instance and sets label and alias.
 * m$read later divides the first value by the second, so _$acceptCArgs must run first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsGtpCurGSNBandwidthRatioprop extends IntegerPropertyDD implements GeneratedIf {
	private final static boolean isADP = false;
	/**
	 * Numerator source. It is transient, so it is not serialized, and _$acceptCArgs rebuilds it.
	 */
	public transient ShadowObject $so0;
	public transient ShadowObject $so1;
	public int inst;

	public Property_cgprsGtpCurGSNBandwidthRatioprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

	public Property_cgprsGtpCurGSNBandwidthRatioprop _$acceptCArgs(int inst) throws Exception {
		this.inst = inst;
		this.$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.10.48.1.2.1.11").inst(inst));
		this.$so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.10.48.1.1.1.6").inst(inst));
		
		_label = "cgprsGtpCurGSNBandwidthResrcUsed*100/cgprsGtpGSNTotalBandwidthResrc";
		if (_alias == null)	_alias = "Bandwidth Used";
		if (_label == null)	_label = "cgprsGtpCurGSNBandwidthRatioprop";
		if (_alias == null)	_alias = _label;
		return this;
	}

	protected void m$read() throws Exception {
		int n = $so0.scalar().intVal();
		int d = 0;
		d = $so1.scalar().intVal();
		// Integer percentage with truncation: n=30, d=120 gives 3000/120 = 25, and n=1, d=3 gives
		// 33. A zero denominator yields 0 instead of throwing an ArithmeticException.
		value = (d == 0) ? 0 : n*100/d;	
	}
}
