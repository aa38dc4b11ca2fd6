/*
 * Shows one integer component of a table row's index as a read-only value, with the Index argument
 * choosing the component. _$acceptCArgs builds the walk shadow object and names the property VPI
 * Value when Index is 1 and VCI Value otherwise. m$read then picks that position from the row's
 * index.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_aal5VccProp extends IntegerPropertyDD implements GeneratedIf
{

	private static final boolean isADP        = false;

	public transient ShadowObject $so0;


	public int Index;

	public Property_aal5VccProp(ElementDD parent, ElmtConstrArg p_ec)
	{
		super(parent,p_ec);

		_descriptor = Descriptor._Object;



		_isReadonly = true;
	}

	public Property_aal5VccProp _$acceptCArgs(int p$Index)throws Exception
	{
		Index = p$Index;


		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.66.1.1.1.1.1"));




		if (_alias == null)
			_alias = Index==1? "VPI Value" : "VCI Value";

		if (_label == null)
			_label = "aal5VccProp";
		if (_alias == null)
			_alias = _label;

		return this;
	}

    /* read and write methods */

	protected void m$read(int index1) throws Exception
	{
		int[] foo = $so0.row(index1).intIndex();

		// Index is zero-based here, so Index 1 takes the second component, and a row index shorter
		// than Index+1 throws.
		value = foo[Index];

	}

}//class Property_aal5VccProp
