/*
 * Exposes one read-only, delta-monitored integer counter of a parent element. The constructor sets
 * the fixed traits. `_$acceptCArgs(inst)` creates shadow object `$so0` for row `inst` through the
 * data context, names the property and returns `this` for chaining.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_dot5StatsLobeWiresprop extends IntegerPropertyDD
		implements GeneratedIf
{
	public Property_dot5StatsLobeWiresprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_isDeltaMonitoring	= true;
		_units				= "Nos";
		_isReadonly			= true;
	}

	public Property_dot5StatsLobeWiresprop _$acceptCArgs(int inst) throws Exception
	{
		this.inst = inst;

		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.9.2.1.16").inst(inst));
		_label = "dot5StatsLobeWires";
		if (_alias==null)
		{
			_alias = "Lobe Wires";
		}
		// default label, used as alias when none is given
		if (_label==null)
		{
			_label = ("dot5StatsLobeWiresprop");
		}
		if (_alias==null)
		{
			_alias = _label;
		}
		return this;
	}

	protected void m$read() throws Exception
	{
		// This needs `$so0` from `_$acceptCArgs`; before that call the field is null and this line
		// throws `NullPointerException`.
		value = $so0.scalar().intVal();
	}

	private static final boolean isADP = false;

	/**
	 * The field is transient, so Java serialization does not keep it and it is null again in a
	 * deserialized copy until `_$acceptCArgs` runs.
	 */
	public transient ShadowObject $so0;

	public 	int inst;
}
