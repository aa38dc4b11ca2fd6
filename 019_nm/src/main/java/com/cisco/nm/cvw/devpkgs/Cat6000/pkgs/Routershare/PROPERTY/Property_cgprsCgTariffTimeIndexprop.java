/*
 * Read-only integer property that gives each row's own table index: a shadow object walks a
 * column's OID, and m$read(index) takes the first component of that row's integer index rather
 * than the column's value. _$acceptCArgs must run first so that the shadow object exists.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsCgTariffTimeIndexprop extends IntegerPropertyDD implements GeneratedIf
{

	// Member variables
	public	transient	ShadowObject	$so0;


	// Constant variables
	private	static	final	boolean		isADP	=	false;

	// Constructor
	public			Property_cgprsCgTariffTimeIndexprop(ElementDD parent,ElmtConstrArg elmtConstrArg)
	{
		super(parent,elmtConstrArg);
		_descriptor	=	Descriptor._Object;
		_isReadonly	= true; 			// Index is read-only
	}

	public			Property_cgprsCgTariffTimeIndexprop _$acceptCArgs()	throws Exception
	{

		this.$so0			=	_dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.192.1.1.21.1.2"));
		_label				=	"cgprsCgTariffTimeIndex";
		if(_alias==null)		_alias	= "Charging tariff time Id";
		if(_label==null)		_label	= "cgprsCgTariffTimeIndexprop";
		if(_alias==null)		_alias	= _label;

		return this;
	}

	protected	void			m$read(int index)					throws Exception
	 {

		// Only element 0 is used, so a multi-part index keeps just its first component; an empty
		// index array would throw ArrayIndexOutOfBoundsException.
		int[] Indices= $so0.row(index).intIndex();
		this.value	=	Indices[0];
	}

}
