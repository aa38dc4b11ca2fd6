/*
 * Exposes a read-only long reading in units of "Nos/Interval", taken from one device object named
 * by a descriptor string and an instance index. The constructor fixes the units and flags, and
 * unlike the seconds-based properties it also turns on delta monitoring. _$acceptCArgs must be
 * called next: it builds the shadow object $so0 that m$read queries, and it settles the label and
 * alias.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_BGP4ChartUnitNosprop extends LongPropertyDD implements GeneratedIf {
	private static final boolean isADP = false;
	public transient ShadowObject $so0;

	public String sDescrip;

	public String sAlias;

	public String sIndex;

	public Property_BGP4ChartUnitNosprop(ElementDD dd, ElmtConstrArg cArgs) {
		super(dd, cArgs);
		_descriptor = Descriptor._Object;
		_isDeltaMonitoring = true;
		_units = "Nos/Interval";
		_isReadonly = true;
	}

	public Property_BGP4ChartUnitNosprop _$acceptCArgs(String descrip, String alias, String index) throws Exception {
		sDescrip = descrip;
		sAlias = alias;
		sIndex = index;
		// $so0 is null until this line runs, so any m$read before _$acceptCArgs fails with a
		// NullPointerException.
		$so0 = _dc.createSO(Dsg.get("" + sDescrip, Descriptor._Object).inst(sIndex));
		_label = sDescrip;
		// After these three checks both _label and _alias are non-null, and an alias set before
		// this call is kept.
		if (_alias == null) {
			_alias = sAlias;
		}
		if (_label == null) {
			_label = "BGP4ChartUnitNosprop";
		}
		if (_alias == null) {
			_alias = _label;
		}
		return this;
	}

	protected void m$read() throws Exception {
		value = $so0.scalar().longVal();
	}
}
