/*
 * Exposes one read-only long counter for a dialog. The value comes from a single scalar shadow
 * object whose path is the caller's descriptor string plus three instance indices. The constructor
 * sets fixed metadata. _$acceptCArgs must follow it, because it builds the $so0 that m$read
 * dereferences.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_AAL5PDUOctsPerInterProp
extends LongPropertyDD
implements GeneratedIf
{
	private static final boolean isADP = false;
	public transient ShadowObject $so0;

	protected void m$read()
	throws Exception
	{
		value = $so0.scalar().longVal();
	}

	public String	sDescrip ;
	public String	sAlias ;
	public int	index1 ;
	public int	index2 ;
	public int	index3 ;

	public	Property_AAL5PDUOctsPerInterProp
	(
			ElementDD		parent,
			ElmtConstrArg	elmtConstrArg
	)
	{
		super( parent, elmtConstrArg );
		_descriptor = Descriptor._Object;	// default descriptor
		_isDeltaMonitoring = true ;
		_units = "PDU Octets/Interval";
		_isReadonly = true;
	}

	public	Property_AAL5PDUOctsPerInterProp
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
		// The indices are appended in order, so 4, 7, 1 address instance 4.7.1. A null descrip
		// turns into the text "null" through the concatenation.
		$so0 = _dc.createSO( Dsg.get("" + sDescrip, Descriptor._Object).inst(index1).inst(index2).inst(index3) );
		_label = sDescrip;
		// A caller-preset alias is kept. If neither it nor aliasName is set, the label fills the
		// alias in below.
		if ( _alias == null ) {
			_alias = sAlias;
		}
		if ( _label == null ) {
			_label = "AAL5PDUOctsPerInterProp";
		}
		if ( _alias == null ) {
			_alias = _label;
		}
		return this;
	}
}
