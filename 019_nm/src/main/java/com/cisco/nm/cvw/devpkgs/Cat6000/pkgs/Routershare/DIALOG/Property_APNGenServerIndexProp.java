/*
 * Reads a read-only integer from a walked table. For a given row position, it takes the first
 * component of that row's index rather than any column value. _$acceptCArgs sets up the walk, the
 * label and the alias, and must run before m$read(int).
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_APNGenServerIndexProp
extends IntegerPropertyDD
implements GeneratedIf
{
	private static final boolean isADP = false;
	public transient ShadowObject $so0;

	protected void m$read(int indx)
	throws Exception
	{
		// indx picks a row of the walk; if the row's index is 5.2, tmp[0] is 5.
		int[] tmp = $so0.row(indx).intIndex();
		value = tmp[0];
	}

	public	Property_APNGenServerIndexProp
	(
			ElementDD		parent,
			ElmtConstrArg	elmtConstrArg
	)
	{
		super( parent, elmtConstrArg );
		_descriptor = Descriptor._Object;	// default descriptor
		_isReadonly = true;
	}

	public	Property_APNGenServerIndexProp
	_$acceptCArgs()
	throws Exception
	{
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.4.1.1.2"));
		_label = "cgprsAccPtIndex";
		if ( _alias == null ) {
			_alias = "Access Point Identifier";
		}
		if ( _label == null ) {
			_label = "APNGenServerIndexProp";
		}
		if ( _alias == null ) {
			_alias = _label;
		}
		return this;
	}
}
