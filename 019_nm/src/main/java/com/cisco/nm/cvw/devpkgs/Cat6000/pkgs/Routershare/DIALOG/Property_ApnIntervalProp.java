/*
 * Reads a read-only integer for each row of a walked table, taking the second component of the
 * row's index instead of a column value. _$acceptCArgs must be called before m$read(int) to create
 * the walk shadow object.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_ApnIntervalProp
extends IntegerPropertyDD
implements GeneratedIf
{
	private static final boolean isADP = false;
	public transient ShadowObject $so0;

	protected void m$read(int indx)
	throws Exception
	{
		int[] tmp = $so0.row(indx).intIndex();
		// For a row indexed 3.15 this gives 15. A row whose index has only one component makes
		// tmp[1] throw ArrayIndexOutOfBoundsException.
		value = tmp[1];
	}

	public	Property_ApnIntervalProp
	(
			ElementDD		parent,
			ElmtConstrArg	elmtConstrArg
	)
	{
		super( parent, elmtConstrArg );
		_descriptor = Descriptor._Object;	// default descriptor
		_isReadonly = true;
	}

	public	Property_ApnIntervalProp
	_$acceptCArgs()
	throws Exception
	{
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.3.3.1.2"));
		_label = "cgprsAccPtThruputInterval";
		if ( _alias == null ) {
			_alias = "Collection Interval";
		}
		if ( _label == null ) {
			_label = "ApnIntervalProp";
		}
		if ( _alias == null ) {
			_alias = _label;
		}
		return this;
	}
}
