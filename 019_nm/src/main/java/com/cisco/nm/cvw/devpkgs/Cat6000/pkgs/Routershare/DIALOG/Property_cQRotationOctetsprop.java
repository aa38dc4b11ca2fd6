/*
 * Reads one integer per table row for the property labelled "cQRotationOctets". _$acceptCArgs
 * creates two shadow objects that walk the same column. m$read(row) takes the row's index parts
 * from $so0 and compares the first part with inst, so only rows of this instance produce a value
 * from $so1. Callers pass the row number, and both shadow objects are addressed with it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cQRotationOctetsprop extends IntegerPropertyDD implements GeneratedIf
{
	private final static boolean isADP = false;
	/**
	 * $so0 is used only for row indexes and $so1 only for row values. Both walk the same column
	 * and are read at the same row number.
	 */
	transient public ShadowObject $so0, $so1;

	public int inst;

	public Property_cQRotationOctetsprop (ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super (parent, elmtConstrArg);
		_descriptor = Descriptor._Object;

		_isReadonly = true;
	}


	// Accept the construction-arguments and assign attributes.
	public Property_cQRotationOctetsprop _$acceptCArgs (int _inst) throws Exception
	{
		this.inst = _inst;
		$so0 = _dc.createSO(Dsg.walk (".1.3.6.1.4.1.9.9.37.1.3.1.1"));
		$so1 = _dc.createSO(Dsg.walk (".1.3.6.1.4.1.9.9.37.1.3.1.1"));

		_label = "cQRotationOctets";
		if(_alias==null)
			_alias = "Transmitted Octets";

		if(_label==null)
			_label = "cQRotationOctetsprop";
		if(_alias==null)
			_alias = _label;

		return this;
	}


	// Rows whose first index is not this instance read as -1.
	protected void m$read (int row)	throws Exception
	{

		// intIndex splits the row's index into integers. Only tmp[0] is compared, which filters
		// rows by instance.
		int[] tmp = $so0.row(row).intIndex();

		// With inst 4, a row indexed [4,2] yields that row's integer from $so1, and a row indexed
		// [7,1] yields -1.
		if (tmp[0] == inst)
		{
			int x = tmp[0];
			int y = tmp[1];
			value = $so1.row(row).intVal();
		}	else
			value = -1;
	}

}
