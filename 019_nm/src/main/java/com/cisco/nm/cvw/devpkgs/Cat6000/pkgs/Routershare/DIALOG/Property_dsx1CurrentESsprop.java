/*
 * Exposes one read-only integer count of a parent element, limited to 0 through 900 with alert
 * levels. The constructor fixes descriptor, units and read-only. `_$acceptCArgs(inst)` binds
 * shadow object `$so0` to row `inst` and sets names, limits and classifier flag, and it must
 * precede `m$read`, which copies the object's integer scalar into `value`.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_dsx1CurrentESsprop extends IntegerPropertyDD
		implements GeneratedIf
{
	public Property_dsx1CurrentESsprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_units				= "Nos";
		_isReadonly			= true;
	}

	public Property_dsx1CurrentESsprop _$acceptCArgs(int inst) throws Exception
	{
		this.inst = inst;

		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.18.7.1.2").inst(inst));
		_label = "dsx1CurrentESs";
		if (_alias==null)
		{
			_alias = "Errored Seconds";
		}
		// alerting thresholds
		_min = 0;
		_max = 900;
		_alert = _max;
		// `_max` 900 flows to `_alert` and then `_warning`, so both levels equal 900; swapping
		// these two lines would leave `_warning` at its earlier value.
		_warning = _alert;
		_hasClassifier = true;
		// default label, used as alias when none is given
		if (_label==null)
		{
			_label = ("dsx1CurrentESsprop");
		}
		if (_alias==null)
		{
			_alias = _label;
		}
		return this;
	}

	protected void m$read() throws Exception
	{
		value = $so0.scalar().intVal();
	}

	private static final boolean isADP = false;

	public transient ShadowObject $so0;

	public 	int inst;
}
