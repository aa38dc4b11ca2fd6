/*
 * Shows a read-only integer from a named object instance as text with a unit appended.
 * _$acceptCArgs takes the object name, alias, instance and unit, builds the scalar shadow object
 * and sets the label to the name, so it must run before m$read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_appendUnitProp extends StringPropertyDD implements GeneratedIf
{

	private static final boolean isADP        = false;

	public transient ShadowObject	$so0;

	public String descr;
	public String alias;
	public String unit,inst;

	public Property_appendUnitProp(ElementDD parent, ElmtConstrArg p_ec)
	{
		super(parent,p_ec);

		_descriptor = Descriptor._Object;


		_isReadonly = true;
	}

	public Property_appendUnitProp _$acceptCArgs(String p$descr, String p$alias, String p$inst, String p$unit)throws Exception
	{
		descr = p$descr;
		alias = p$alias;
		inst = p$inst;
		unit = p$unit;


		$so0 = _dc.createSO(Dsg.get(""+descr,Descriptor._Object).inst(inst));


		_label = descr;
		if (_alias == null)
			_alias = alias;

		if (_label == null)
			_label = "appendUnitProp";
		if (_alias == null)
			_alias = _label;

		return this;
	}

    /* read and write methods */

	protected void m$read()throws Exception
	{
		int tmp = $so0.scalar().intVal();

		// The int and the unit are joined by one space, so 42 and "MB" give "42 MB", and a null
		// unit shows as "null".
		value = tmp + " " + unit;

	}

}//class Property_appendUnitProp
