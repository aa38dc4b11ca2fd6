/*
 * Exposes one read-only integer count of a parent element with a bounded range and alert levels.
 * The constructor fixes descriptor, units and read-only. `_$acceptCArgs(inst)` binds `$so0` to row
 * `inst`, sets label, alias, limits and classifier flag, and must run before `m$read` copies the
 * object's integer scalar into `value`.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_dsx1CurrentCSSsprop extends IntegerPropertyDD
		implements GeneratedIf
{
	public Property_dsx1CurrentCSSsprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_units				= "Nos";
		_isReadonly			= true;
	}

	public Property_dsx1CurrentCSSsprop _$acceptCArgs(int inst) throws Exception
	{
		this.inst = inst;

		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.18.7.1.6").inst(inst));
		_label = "dsx1CurrentCSSs";
		if (_alias==null)
		{
			_alias = "Controlled Slip Seconds";
		}
		// alerting thresholds
		_min = 0;
		_max = 900;
		_alert = _max;
		// The chain runs `_max` 900 to `_alert` 900 to `_warning` 900, so warning and alert share
		// one level at the top of the range.
		_warning = _alert;
		_hasClassifier = true;
		// default label, used as alias when none is given
		if (_label==null)
		{
			_label = ("dsx1CurrentCSSsprop");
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
