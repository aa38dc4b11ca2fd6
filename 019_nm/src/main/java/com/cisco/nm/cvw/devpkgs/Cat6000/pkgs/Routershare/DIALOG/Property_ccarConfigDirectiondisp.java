/*
 * Shows, per table row, the text "input" or "output" for the property labelled
 * "ccarConfigDirection". _$acceptCArgs stores inst and walks a column whose index carries the
 * direction. m$read(row) takes the second index part for rows of this instance and turns it into
 * text. The integer variant of the same column is in Property_ccarConfigDirectionprop.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_ccarConfigDirectiondisp extends StringPropertyDD implements GeneratedIf
{
	private final static boolean isADP = false;
	transient public ShadowObject $so0;

	public int inst;

	public Property_ccarConfigDirectiondisp (ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super (parent, elmtConstrArg);
		_descriptor = Descriptor._Object;

		_isReadonly = true;
	}


	// Accept the construction-arguments and assign attributes.
	public Property_ccarConfigDirectiondisp _$acceptCArgs (int _inst) throws Exception
	{
		this.inst = _inst;
			// Only the index parts of the walked rows are used, and the column's values are never
			// read.
			$so0 = _dc.createSO(Dsg.walk (".1.3.6.1.4.1.9.9.113.1.1.1.1.3"));

			_label = "ccarConfigDirection";
			if(_alias==null)
				_alias = "Data Source";

		if(_label==null)
			_label = "ccarConfigDirectiondisp";
		if(_alias==null)
			_alias = _label;

		return this;
	}


	// Direction 1 is shown as input; anything else, including rows of other instances, as output.
	protected void m$read(int row)	throws Exception
	{
		int[] tmp=$so0.row(row).intIndex();
		// dir starts at 0, so a row of another instance never equals 1 and falls through to
		// "output".
		int dir=0;
		if(tmp[0]==inst)
			dir=tmp[1];
		// With inst 3, a row indexed [3,1] shows "input", [3,2] shows "output" and [4,1] shows
		// "output".
		if(dir==1)
		value = "input";
		else
		value="output";
	}

}
