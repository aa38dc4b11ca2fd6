/*
 * Exposes one read-only integer count of a parent element with alert limits. The constructor sets
 * descriptor, units and read-only. `_$acceptCArgs(inst)` binds shadow object `$so0` to row `inst`,
 * names the property and sets the range and thresholds, and `m$read` then copies the object's
 * integer scalar into `value`.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_dsx1CurrentBESsprop extends IntegerPropertyDD
		implements GeneratedIf
{
	public Property_dsx1CurrentBESsprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_units				= "Nos";
		_isReadonly			= true;
	}

	public Property_dsx1CurrentBESsprop _$acceptCArgs(int inst) throws Exception
	{
		this.inst = inst;

		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.18.7.1.9").inst(inst));
		_label = "dsx1CurrentBESs";
		if (_alias==null)
		{
			_alias = "Bursty Errored Seconds";
		}
		// alerting thresholds
		_min = 0;
		_max = 900;
		_alert = _max;
		// The levels collapse to one: `_max` is 900, `_alert` copies it and `_warning` copies
		// `_alert`, so all three are 900. `_alert` must be set first, or `_warning` would take its
		// old value.
		_warning = _alert;
		// The flag is set only after the limits it goes with are in place.
		_hasClassifier = true;
		// default label, used as alias when none is given
		if (_label==null)
		{
			_label = ("dsx1CurrentBESsprop");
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
