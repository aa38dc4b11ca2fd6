/*
 * Reads one read-only integer counter for a parent element. The constructor marks it read-only and
 * delta-monitored with units "Nos". `_$acceptCArgs(inst)` ties shadow object `$so0` to row `inst`
 * and names it, and `m$read` then stores the object's integer scalar in `value`.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_dot5StatsRemovesprop extends IntegerPropertyDD
		implements GeneratedIf
{
	public Property_dot5StatsRemovesprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_isDeltaMonitoring	= true;
		_units				= "Nos";
		_isReadonly			= true;
	}

	public Property_dot5StatsRemovesprop _$acceptCArgs(int inst) throws Exception
	{
		this.inst = inst;

		// The dotted identifier is qualified with `inst`, so each row index yields its own shadow
		// object.
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.9.2.1.17").inst(inst));
		_label = "dot5StatsRemoves";
		if (_alias==null)
		{
			_alias = "Removes";
		}
		// default label, used as alias when none is given
		if (_label==null)
		{
			_label = ("dot5StatsRemovesprop");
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
