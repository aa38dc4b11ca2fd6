/*
 * Reads a read-only integer for each row of a walked table: the first component of the row's
 * index. It walks the same path as the collection interval property, so the two give the first and
 * second index components of the same rows.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_ApnNumberProp
extends IntegerPropertyDD
implements GeneratedIf
{
	private static final boolean isADP = false;
	public transient ShadowObject $so0;

	protected void m$read(int indx)
	throws Exception
	{
		int[] tmp = $so0.row(indx).intIndex();
		// For a row indexed 3.15 the value is 3. $so0 is null until _$acceptCArgs has run.
		value = tmp[0];
	}

	public	Property_ApnNumberProp
	(
			ElementDD		parent,
			ElmtConstrArg	elmtConstrArg
	)
	{
		super( parent, elmtConstrArg );
		_descriptor = Descriptor._Object;	// default descriptor
		_isReadonly = true;
	}

	public	Property_ApnNumberProp
	_$acceptCArgs()
	throws Exception
	{
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.3.3.1.2"));
		_label = "cgprsAccPtIndex";
		if ( _alias == null ) {
			_alias = "Access Point Index";
		}
		if ( _label == null ) {
			_label = "ApnNumberProp";
		}
		if ( _alias == null ) {
			_alias = _label;
		}
		return this;
	}
}
