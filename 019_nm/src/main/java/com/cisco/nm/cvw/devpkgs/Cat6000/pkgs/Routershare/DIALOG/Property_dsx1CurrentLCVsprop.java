/*
 * Exposes one read-only integer count of a parent element with a narrow range of 0 to 10 and alert
 * levels. The constructor sets descriptor, units and read-only. `_$acceptCArgs(inst)` ties `$so0`
 * to row `inst` and sets names, limits and classifier flag, and `m$read` then stores the object's
 * integer scalar in `value`.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_dsx1CurrentLCVsprop extends IntegerPropertyDD
		implements GeneratedIf
{
	public Property_dsx1CurrentLCVsprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_units				= "Nos";
		_isReadonly			= true;
	}

	public Property_dsx1CurrentLCVsprop _$acceptCArgs(int inst) throws Exception
	{
		this.inst = inst;

		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.18.7.1.11").inst(inst));
		_label = "dsx1CurrentLCVs";
		if (_alias==null)
		{
			_alias = "Line Code Violations";
		}
		// alerting thresholds
		_min = 0;
		_max = 10;
		_alert = _max;
		// Here `_max` is 10, so `_alert` and then `_warning` both become 10, one shared level at
		// the top of the range.
		_warning = _alert;
		_hasClassifier = true;
		// default label, used as alias when none is given
		if (_label==null)
		{
			_label = ("dsx1CurrentLCVsprop");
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
