/*
 * Presents one read-only integer counter of a parent element, marked for delta monitoring. The
 * constructor sets the fixed traits. `_$acceptCArgs(inst)` binds `$so0` to row `inst` and sets
 * label and alias, and it must precede `m$read`, which copies the object's integer scalar into
 * `value`.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_dot5StatsSignalLossprop extends IntegerPropertyDD
		implements GeneratedIf
{
	public Property_dot5StatsSignalLossprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_isDeltaMonitoring	= true;
		_units				= "Nos";
		_isReadonly			= true;
	}

	/**
	 * The method returns `this`, so creation and binding can be chained in one expression; call it
	 * before any read.
	 */
	public Property_dot5StatsSignalLossprop _$acceptCArgs(int inst) throws Exception
	{
		this.inst = inst;

		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.9.2.1.13").inst(inst));
		_label = "dot5StatsSignalLoss";
		if (_alias==null)
		{
			_alias = "Signal Loss";
		}
		// default label, used as alias when none is given
		if (_label==null)
		{
			_label = ("dot5StatsSignalLossprop");
		}
		if (_alias==null)
		{
			_alias = _label;
		}
		return this;
	}

	protected void m$read() throws Exception
	{
		// Each call overwrites `value`; nothing here caches or compares earlier reads.
		value = $so0.scalar().intVal();
	}

	private static final boolean isADP = false;

	public transient ShadowObject $so0;

	public 	int inst;
}
