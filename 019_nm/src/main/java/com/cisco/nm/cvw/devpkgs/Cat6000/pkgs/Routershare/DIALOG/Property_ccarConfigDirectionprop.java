/*
 * Reports, per table row, the raw direction number for the property labelled
 * "ccarConfigDirection". _$acceptCArgs stores inst and walks the column. m$read(row) takes the
 * second index part for rows whose first part equals inst. It walks the same column as
 * Property_ccarConfigDirectiondisp but keeps the number instead of text.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_ccarConfigDirectionprop extends IntegerPropertyDD implements GeneratedIf
{
	private final static boolean isADP = false;
	transient public ShadowObject $so0;

	public int inst;

	public Property_ccarConfigDirectionprop (ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super (parent, elmtConstrArg);
		_descriptor = Descriptor._Object;

		_isReadonly = true;
	}


	// Accept the construction-arguments and assign attributes.
	public Property_ccarConfigDirectionprop _$acceptCArgs (int _inst) throws Exception
	{
		this.inst = _inst;
			// Only row indexes are consulted, and the walked values themselves are not read.
			$so0 = _dc.createSO(Dsg.walk (".1.3.6.1.4.1.9.9.113.1.1.1.1.3"));

			_label = "ccarConfigDirection";
			if(_alias==null)
				_alias = "Data Source";

		if(_label==null)
			_label = "ccarConfigDirectionprop";
		if(_alias==null)
			_alias = _label;

		return this;
	}


	// Rows whose first index is not this instance read as -1.
	protected void m$read(int row)	throws Exception
	{
		int[] tmp=$so0.row(row).intIndex();
		// With inst 3, rows indexed [3,1], [3,2] and [4,1] read as 1, 2 and -1.
		if(tmp[0]==inst)
			value = tmp[1];
		else value=-1;
	}

}
