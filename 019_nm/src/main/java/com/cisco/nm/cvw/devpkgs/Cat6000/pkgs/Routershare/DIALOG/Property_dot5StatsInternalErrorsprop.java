/*
 * Exposes one read-only integer counter, with delta monitoring switched on, as a child of the
 * given parent element. The constructor fixes the descriptor, units and flags.
 * `_$acceptCArgs(inst)` then binds shadow object `$so0` to row `inst` and sets label and alias. It
 * must be called before `m$read`, which copies that object's integer scalar into `value`.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_dot5StatsInternalErrorsprop extends IntegerPropertyDD
		implements GeneratedIf
{
	public Property_dot5StatsInternalErrorsprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_isDeltaMonitoring	= true;
		_units				= "Nos";
		_isReadonly			= true;
	}

	public Property_dot5StatsInternalErrorsprop _$acceptCArgs(int inst) throws Exception
	{
		this.inst = inst;

		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.9.2.1.6").inst(inst));
		_label = "dot5StatsInternalErrors";
		// The alias is filled only when none was set earlier, so a caller-supplied alias is kept.
		if (_alias==null)
		{
			_alias = "Internal";
		}
		// default label, used as alias when none is given
		if (_label==null)
		{
			_label = ("dot5StatsInternalErrorsprop");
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
