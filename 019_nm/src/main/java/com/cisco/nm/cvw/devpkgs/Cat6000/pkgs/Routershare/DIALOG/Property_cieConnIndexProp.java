/*
 * Read-only integer field that gives, for each table row, a number taken from the row's index
 * rather than from its value. _$acceptCArgs walks a column, and m$read(row) asks that row for its
 * integer index parts.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cieConnIndexProp extends IntegerPropertyDD implements
		GeneratedIf
{
	private static final boolean isADP = false;
	
	public Property_cieConnIndexProp(final ElementDD parent, final ElmtConstrArg ca)
	{
		super(parent,ca);
		_descriptor=Descriptor._Object;
		_isReadonly=true;
	}

	public transient ShadowObject $so0;

	public Property_cieConnIndexProp _$acceptCArgs() throws Exception
	{
		$so0= _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.52.1.3.2.1.7"));
		_label= "cieConnIndex";
		if (_alias==null) _alias="Connection Index";

		// If label wasn't specified, use the symName
		if (_label==null) _label="cieConnIndexProp";
        if (_alias==null) _alias=_label;
		
		return this ;
	}

	protected void m$read(int row) throws Exception 
	{
		int [] row_inst=$so0.row(row).intIndex();
		// The second index part is used, so a row indexed [7, 42] yields 42. An index with fewer
		// than two parts makes this line throw ArrayIndexOutOfBoundsException.
		value=row_inst[1];
	}	
}
