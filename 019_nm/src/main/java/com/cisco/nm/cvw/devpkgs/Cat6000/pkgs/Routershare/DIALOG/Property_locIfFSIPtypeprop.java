/*
 * Shows the interface type of one instance as a read-only choice among three named codes. The
 * constructor pairs the labels with the codes 1, 2 and 3 by position. _$acceptCArgs creates the
 * shadow objects for the instance. m$read converts the raw code into a zero-based position within
 * those arrays.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_locIfFSIPtypeprop extends ChoicePropertyDD implements GeneratedIf
{
	public Property_locIfFSIPtypeprop(ElementDD puplet, ElmtConstrArg caArgs)
	{ super(puplet,caArgs);
		_descriptor=Descriptor._Object;
		// Labels and codes line up by index: "notAvailable" pairs with 1, "dte" with 2 and "dce"
		// with 3.
		_labels=new String[]{"notAvailable","dte","dce"};
		_values=new int[]{1,2,3};
		_isReadonly=true;
	}

/* C$ Input args */
	public int inst;

/* C$ Extra args */
	public transient ShadowObject $so1;

	private static final boolean isADP=false;

	public Property_locIfFSIPtypeprop _$acceptCArgs(int inst)
		throws Exception
	{
		this.inst=inst;

		$so0=_dc.createSO(Dsg.get(".1.3.6.1.4.1.9.2.2.2.1.2").inst(this.inst));
		// $so1 is created for the same identifier and instance as $so0.
		$so1=_dc.createSO(Dsg.get(".1.3.6.1.4.1.9.2.2.2.1.2").inst(this.inst));
		_label="locIfFSIPtype";
		if (this._alias==null) _alias="Type";
		if (_label==null)_label="locIfFSIPtypeprop";
		if (_alias==null)_alias=_label;
		return this;
	}
	public transient ShadowObject $so0;

	protected void m$read()
		throws Exception
	{
		// Subtracting one turns codes 1, 2 and 3 into positions 0, 1 and 2; a raw 2 gives 1, which
		// is "dte" in _labels.
		value=$so0.scalar().intVal()-1;
	}
	/**
	 * Declared in this class, so the constructor's assignment fills this field with the three
	 * codes.
	 */
	public int[] _values;
}
