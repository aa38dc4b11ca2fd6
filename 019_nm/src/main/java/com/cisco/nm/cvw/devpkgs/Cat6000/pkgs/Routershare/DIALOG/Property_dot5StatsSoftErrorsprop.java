/*
 * Maps one read-only, delta-monitored integer counter onto a property of the given parent element.
 * After the constructor sets descriptor, units and flags, `_$acceptCArgs(inst)` creates the shadow
 * object for row `inst` and names the property. `m$read` later takes that object's scalar as an
 * int into `value`.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_dot5StatsSoftErrorsprop extends IntegerPropertyDD
		implements GeneratedIf
{
	public Property_dot5StatsSoftErrorsprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_isDeltaMonitoring	= true;
		_units				= "Nos";
		_isReadonly			= true;
	}

	public Property_dot5StatsSoftErrorsprop _$acceptCArgs(int inst) throws Exception
	{
		this.inst = inst;

		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.9.2.1.11").inst(inst));
		_label = "dot5StatsSoftErrors";
		// A non-null alias set before this call wins over this default.
		if (_alias==null)
		{
			_alias = "Soft";
		}
		// default label, used as alias when none is given
		if (_label==null)
		{
			_label = ("dot5StatsSoftErrorsprop");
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

	/**
	 * This field is null until `_$acceptCArgs` assigns it, and being transient it is not carried
	 * through serialization.
	 */
	public transient ShadowObject $so0;

	public 	int inst;
}
