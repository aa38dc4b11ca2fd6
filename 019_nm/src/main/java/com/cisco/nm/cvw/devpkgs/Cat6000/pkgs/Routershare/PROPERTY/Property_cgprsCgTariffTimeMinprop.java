/*
 * Read-only long property over a table column, the minutes column beside the hour and seconds
 * properties in this package. _$acceptCArgs sets up a shadow object that walks the column's OID,
 * and m$read(index) returns that row's value as a long.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsCgTariffTimeMinprop extends LongPropertyDD implements GeneratedIf
{

	// Member variables
	public	transient	ShadowObject	$so0;

	// Constant variables
	private	static	final	boolean		isADP	=	false;

	// Constructor
	public			Property_cgprsCgTariffTimeMinprop(ElementDD parent,ElmtConstrArg elmtConstrArg)
	{
		super(parent,elmtConstrArg);
		_descriptor	=	Descriptor._Object;
		_isReadonly	=	true;
	}

	public			Property_cgprsCgTariffTimeMinprop _$acceptCArgs()	throws Exception
	{

		// Uses the same table prefix as the hour and seconds columns, and only the final arc
		// differs, so a wrong digit here would read a sibling column.
		this.$so0			=	_dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.192.1.1.21.1.4"));
		_label				=	"cgprsCgTariffTimeMin";
		if(_alias==null)		_alias	= "Tariffs time in Minutes";
		if(_label==null)		_label	= "cgprsCgTariffTimeMinprop";
		if(_alias==null)		_alias	= _label;

		return this;
	}

	protected	void			m$read(int index)					throws Exception
	 {

		// longVal keeps the result in the long type that LongPropertyDD holds; there is no range
		// check because the property is never written.
		this.value	=	$so0.row(index).longVal();

	}

}
