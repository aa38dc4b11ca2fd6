/*
 * Reads a read-only integer for each row of a walked table: the first component of the row's
 * index, with no further SNMP request. The walk path is the one the alias and descriptor
 * properties use, so a given row yields the interface number they query.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_AtmIfSubIndexProp
extends IntegerPropertyDD
implements GeneratedIf
{
	private static final boolean isADP = false;
	public transient ShadowObject $so0;

	protected void m$read(int indx)
	throws Exception
	{
		int[] indices = $so0.row(indx).intIndex();
		// A row indexed 9.4 yields 9. $so0 is null until _$acceptCArgs has run.
		value = indices[0];
	}

	public	Property_AtmIfSubIndexProp
	(
			ElementDD		parent,
			ElmtConstrArg	elmtConstrArg
	)
	{
		super( parent, elmtConstrArg );
		_descriptor = Descriptor._Object;	// default descriptor
		_isReadonly = true;
	}

	public	Property_AtmIfSubIndexProp
	_$acceptCArgs()
	throws Exception
	{
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.66.1.1.1.1.1"));
		_label = "ifIndex";
		if ( _alias == null ) {
			_alias = "Sub Interface Index";
		}
		if ( _label == null ) {
			_label = "AtmIfSubIndexProp";
		}
		if ( _alias == null ) {
			_alias = _label;
		}
		return this;
	}
}
