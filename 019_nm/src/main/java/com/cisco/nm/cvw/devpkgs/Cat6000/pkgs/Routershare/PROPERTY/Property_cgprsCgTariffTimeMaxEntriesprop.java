/*
 * Read-only long property for a single scalar value: _$acceptCArgs records the instance and binds
 * a shadow object to a fixed OID with that instance, and m$read copies the scalar's long value.
 * Reads need _$acceptCArgs to have run first, because it creates the shadow object.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsCgTariffTimeMaxEntriesprop   extends LongPropertyDD implements GeneratedIf
{
	// Member variables
	public  int                 inst;
	public	transient	ShadowObject	$so0;

	// Constant variables
	private	static	final	boolean		isADP	=	false;

	// Constructor
	public			Property_cgprsCgTariffTimeMaxEntriesprop(ElementDD parent,ElmtConstrArg elmtConstrArg)
	{
		super(parent,elmtConstrArg);
		_descriptor	=	Descriptor._Object;
		_isReadonly	=	true;
	}

	public			Property_cgprsCgTariffTimeMaxEntriesprop _$acceptCArgs(int inst)	throws Exception
	{

		this.inst			=	inst;
		this.$so0			=	_dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.192.1.1.19").inst(inst));
		_label				=	"cgprsCgTariffTimeMaxEntries";
		if(_alias==null)		_alias	= "Upper limit of entries";
		if(_label==null)		_label	= "cgprsCgTariffTimeMaxEntriesprop";
		if(_alias==null)		_alias	= _label;

		return this;
	}

	protected	void			m$read()					throws Exception
	 {

		// Unlike the table properties here, this reads scalar() and takes no row index.
		this.value	=	$so0.scalar().longVal();

	}

}
