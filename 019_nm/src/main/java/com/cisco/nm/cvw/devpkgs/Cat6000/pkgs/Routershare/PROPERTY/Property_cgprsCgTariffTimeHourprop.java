/*
 * Read-only long property over a table column: _$acceptCArgs builds a shadow object that walks the
 * column's OID, and m$read(index) takes the long value of the row at that index. The shadow object
 * exists only after _$acceptCArgs, so that call must come before any read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsCgTariffTimeHourprop extends LongPropertyDD implements GeneratedIf
{

	// Member variables
	public	transient	ShadowObject	$so0;

	// Constant variables
	private	static	final	boolean		isADP	=	false;

	// Constructor
	public			Property_cgprsCgTariffTimeHourprop(ElementDD parent,ElmtConstrArg elmtConstrArg)
	{
		super(parent,elmtConstrArg);
		_descriptor	=	Descriptor._Object;
		// Marks the value as not editable; the class defines only a read.
		_isReadonly	=	true;
	}

	public			Property_cgprsCgTariffTimeHourprop _$acceptCArgs()	throws Exception
	{

		// A walk covers the rows of the column, unlike the get with an instance used for scalar
		// properties, which is why reads take a row index.
		this.$so0			=	_dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.192.1.1.21.1.3"));
		_label				=	"cgprsCgTariffTimeHour";
		if(_alias==null)		_alias	= "Tariffs time in Hours";
		if(_label==null)		_label	= "cgprsCgTariffTimeHourprop";
		if(_alias==null)		_alias	= _label;

		return this;
	}

	protected	void			m$read(int index)					throws Exception
	 {

		this.value	=	$so0.row(index).longVal();

	}

}
