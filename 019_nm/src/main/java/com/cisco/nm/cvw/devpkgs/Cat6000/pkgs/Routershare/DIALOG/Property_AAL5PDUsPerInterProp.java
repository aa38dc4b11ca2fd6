/*
 * Same shape as the octet counter beside it, but counting PDUs: a read-only long taken from one
 * scalar shadow object addressed by a descriptor string and three indices, with units of PDUs per
 * interval. Call _$acceptCArgs after the constructor and before any read, because it creates $so0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_AAL5PDUsPerInterProp
extends LongPropertyDD
implements GeneratedIf
{
	private static final boolean isADP = false;
	public transient ShadowObject $so0;

	protected void m$read()
	throws Exception
	{
		// The raw scalar is stored unchanged; nothing here subtracts a previous sample.
		value = $so0.scalar().longVal();
	}

	public String	sDescrip ;
	public String	sAlias ;
	public int	index1 ;
	public int	index2 ;
	public int	index3 ;

	public	Property_AAL5PDUsPerInterProp
	(
			ElementDD		parent,
			ElmtConstrArg	elmtConstrArg
	)
	{
		super( parent, elmtConstrArg );
		_descriptor = Descriptor._Object;	// default descriptor
		_isDeltaMonitoring = true ;
		_units = "PDUs/Interval";
		_isReadonly = true;
	}

	public	Property_AAL5PDUsPerInterProp
	_$acceptCArgs
	(
			String 	descrip,
			String 	aliasName,
			int  	idx1,
			int  	idx2,
			int  	idx3
	)
	throws Exception
	{
		sDescrip	= descrip;
		sAlias		= aliasName;
		index1 		= idx1;
		index2 		= idx2;
		index3 		= idx3;
		$so0 = _dc.createSO( Dsg.get("" + sDescrip, Descriptor._Object).inst(index1).inst(index2).inst(index3) );
		// When descrip is null, the label falls back to the class name below, and the alias then
		// copies that label if aliasName was null too.
		_label = sDescrip;
		if ( _alias == null ) {
			_alias = sAlias;
		}
		if ( _label == null ) {
			_label = "AAL5PDUsPerInterProp";
		}
		if ( _alias == null ) {
			_alias = _label;
		}
		return this;
	}
}
