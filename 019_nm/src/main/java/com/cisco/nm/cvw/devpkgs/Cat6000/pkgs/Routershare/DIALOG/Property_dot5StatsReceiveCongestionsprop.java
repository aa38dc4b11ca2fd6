/*
 * Wraps one read-only integer counter of a parent element, with delta monitoring enabled, as a
 * property whose value is pulled from a shadow object. Construction sets the fixed traits,
 * `_$acceptCArgs(inst)` binds the object and the names, and `m$read` then refreshes `value` from
 * it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_dot5StatsReceiveCongestionsprop extends IntegerPropertyDD
		implements GeneratedIf
{
	public Property_dot5StatsReceiveCongestionsprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_isDeltaMonitoring	= true;
		_units				= "Nos";
		_isReadonly			= true;
	}

	public Property_dot5StatsReceiveCongestionsprop _$acceptCArgs(int inst) throws Exception
	{
		// The row index is kept so the row this property was bound to can be read back later.
		this.inst = inst;

		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.9.2.1.8").inst(inst));
		_label = "dot5StatsReceiveCongestions";
		// The default alias applies only if `_alias` is still null at this point.
		if (_alias==null)
		{
			_alias = "Rx Collisions";
		}
		// default label, used as alias when none is given
		if (_label==null)
		{
			_label = ("dot5StatsReceiveCongestionsprop");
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
