/*
 * Exposes one read-only text property of a parent element, read from a shadow object. Unlike a
 * counter, it sets no units or delta flag. `_$acceptCArgs(inst)` binds `$so0` to row `inst` and
 * sets label and alias, and it must run before `m$read`, which copies the object's scalar as a
 * string into `value`.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_dsx1CircuitIdentifierprop extends StringPropertyDD
		implements GeneratedIf
{
	public Property_dsx1CircuitIdentifierprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
		_isReadonly			= true;
	}

	public Property_dsx1CircuitIdentifierprop _$acceptCArgs(int inst) throws Exception
	{
		// The row index is stored alongside the shadow object it selects.
		this.inst = inst;

		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.18.6.1.8").inst(inst));
		_label = "dsx1CircuitIdentifier";
		if (_alias==null)
		{
			_alias = "Circuit Identifier";
		}
		// default label, used as alias when none is given
		if (_label==null)
		{
			_label = ("dsx1CircuitIdentifierprop");
		}
		if (_alias==null)
		{
			_alias = _label;
		}
		return this;
	}

	protected void m$read() throws Exception
	{
		// `stringVal` is used here because this extends `StringPropertyDD`; the integer properties
		// use `intVal` instead.
		value = $so0.scalar().stringVal();
	}

	private static final boolean isADP = false;

	public transient ShadowObject $so0;

	public 	int inst;
}
