/*
 * Reports, per table row, the queue number belonging to the property labelled "cQStatsQNumber".
 * _$acceptCArgs stores inst and walks a column. m$read(row) never uses the column's values and
 * takes the answer from the row's index alone. The second index part is returned for rows whose
 * first part equals inst.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cQStatsQNumberprop extends IntegerPropertyDD implements GeneratedIf
{
	private final static boolean isADP = false;
	transient public ShadowObject $so0;

	public int inst;

	public Property_cQStatsQNumberprop (ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super (parent, elmtConstrArg);
		_descriptor = Descriptor._Object;

		_isReadonly = true;
	}


	// Accept the construction-arguments and assign attributes.
	public Property_cQStatsQNumberprop _$acceptCArgs (int _inst) throws Exception
	{
		this.inst = _inst;
			// Only the index parts of the walked rows matter here, since the column's own values
			// are never read.
			$so0 = _dc.createSO(Dsg.walk (".1.3.6.1.4.1.9.9.37.1.2.1.2"));

			_label = "cQStatsQNumber";
			if(_alias==null)
				_alias = "Queue Number";

		if(_label==null)
			_label = "cQStatsQNumberprop";
		if(_alias==null)
			_alias = _label;

		return this;
	}


	// The queue number is the second index of rows belonging to this instance; other rows read as -1.
	protected void m$read (int row)	throws Exception
	{
		int[] tmp=$so0.row(row).intIndex();
		// With inst 2, rows indexed [2,1], [2,2] and [5,1] read as 1, 2 and -1.
		if(tmp[0]==inst)
		{
			value=tmp[1];
		}
		else value=-1;
	}

}
