/*
 * Shows one long value from the device as a read-only property that carries a units string. The
 * constructor marks it read-only. _$acceptCArgs binds a shadow object to oid at instance inst, and
 * m$read copies that object's long value into the property.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_LongR0Prop extends LongPropertyDD implements GeneratedIf
{
	private static final boolean isADP = false;
	public transient ShadowObject $so0;
	public String descr;
	public String oid;
	public String alias;
	public String unit;
	public int inst;
	public boolean dummy;

	public Property_LongR0Prop(ElementDD c, ElmtConstrArg _cArgs)
	{
		super((c), _cArgs);
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

	public Property_LongR0Prop _$acceptCArgs(String _descr, String _oid, String _alias, int _inst, String _unit) throws Exception
	{
		descr = _descr;
		oid = _oid;
		alias = _alias;
		inst = _inst;
		unit = _unit;
		// Binds the value to oid at instance inst; m$read has nothing to read until this has run.
		$so0 = _dc.createSO(Dsg.get("" + oid, Descriptor._Object).inst(inst));
		// Must follow the assignment of unit above, since setUnits copies that field into _units;
		// the returned true is only kept in dummy.
		dummy = setUnits();
		// The label is descr, or oid when descr is null; the built-in name is used only when both
		// are null.
		_label = (descr == null ? oid : descr);
		if (_alias == null)
		{
			_alias = alias;
		}
		if (_label == null)
		{
			_label = "LongR0Prop";
		}
		if (_alias == null)
		{
			_alias = _label;
		}
		return this;
	}

	protected void m$read() throws Exception
	{
		value = $so0.scalar().longVal();
	}

	/**
	 * Copies unit, which may be null, into the inherited _units and always returns true.
	 */
	public boolean setUnits()
	{
		_units = unit;
		return true;
	}
}
