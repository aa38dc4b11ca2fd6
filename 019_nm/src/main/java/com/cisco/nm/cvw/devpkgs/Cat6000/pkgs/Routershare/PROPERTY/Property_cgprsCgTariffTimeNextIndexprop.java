/*
 * Read-write integer property for a scalar: _$acceptCArgs binds two shadow objects to the same OID
 * and instance, m$read takes the value from the first, and m$write pushes value through the
 * second. Both shadow objects are created in _$acceptCArgs, so it must run before either call.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsCgTariffTimeNextIndexprop extends IntegerPropertyDD implements GeneratedIf
{

	// Member variables
	public		int inst;
	public	transient	ShadowObject	$so0;
	/**
	 * Used only for writing, although it points at the same OID and instance as $so0.
	 */
	public	transient	ShadowObject	$so1;

	// Constant variables
	private	static	final	boolean		isADP	=	false;

	// Constructor
	public			Property_cgprsCgTariffTimeNextIndexprop(ElementDD parent,ElmtConstrArg elmtConstrArg)
	{
		super(parent,elmtConstrArg);
		// _isReadonly is not set here, unlike the sibling properties, so this value stays
		// editable.
		_descriptor	=	Descriptor._Object;
	}

	public			Property_cgprsCgTariffTimeNextIndexprop _$acceptCArgs(int inst)	throws Exception
	{

		this.inst			=	inst;
		this.$so0			=	_dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.192.1.1.20").inst(inst));
		this.$so1			=	_dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.192.1.1.20").inst(inst));
		_label				=	"cgprsCgTariffTimeNextIndex";
		if(_alias==null)		_alias	= "Next entry index";
		if(_label==null)		_label	= "cgprsCgTariffTimeNextIndexprop";
		if(_alias==null)		_alias	= _label;

		return this;
	}

	protected	void			m$read()					throws Exception
	 {

		this.value	=	$so0.scalar().intVal();
	}

	protected	void			m$write()				 	throws Exception
	{
		// Nothing checks the range before the set, so any int in value is handed to the shadow
		// object unchanged.
		$so1.scalar().set(value);
	}

}
