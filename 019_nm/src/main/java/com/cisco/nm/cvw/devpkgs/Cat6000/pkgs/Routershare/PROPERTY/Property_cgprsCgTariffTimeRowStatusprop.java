/*
 * Choice property that maps a row-status column onto two labels: _$acceptCArgs builds three shadow
 * objects that walk the same OID. m$read(index) turns the row's code into a label index through
 * $so0, and m$write(index) turns the label index back into a code, using $so1 for choice 0 and
 * $so2 for choice 1. Code 1 maps to choice 0 and code 6 maps to choice 1.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsCgTariffTimeRowStatusprop extends ChoicePropertyDD implements GeneratedIf
{
	// Member variables
	public	transient	ShadowObject	$so0;
	public	transient	ShadowObject	$so1;
	public	transient	ShadowObject	$so2;

	// Constant variables
	private	static	final	boolean		isADP	=	false;

	public			Property_cgprsCgTariffTimeRowStatusprop(ElementDD parent,ElmtConstrArg elmtConstrArg)
	{
		super(parent,elmtConstrArg);
		_descriptor	=	Descriptor._Object;
		// The label position is the value: 0 means "active" and 1 means "destroy", which matches
		// the codes handled in m$read and m$write.
		_labels = new String[]{"active","destroy"};
	}

	public			Property_cgprsCgTariffTimeRowStatusprop _$acceptCArgs()	throws Exception
	{

		this.$so0			=	_dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.192.1.1.21.1.2"));
		this.$so1			=	_dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.192.1.1.21.1.2"));
		this.$so2			=	_dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.192.1.1.21.1.2"));
		_label				=	"cgprsCgTariffTimeRowStatus";
		if(_alias==null)		_alias	= "Status of Row";
		if(_label==null)		_label	= "cgprsCgTariffTimeRowStatusprop";
		if(_alias==null)		_alias	= _label;

		return this;
	}

	protected	void			m$read(int index)					throws Exception
	 {

		// Any code other than 1 or 6 leaves value as it was before this read, such as a value from
		// an earlier row.
		switch($so0.row(index).intVal())
		{
			case 1:
			this.value=0;
			break;
			case 6:
			this.value=1;
			break;
			default: break;
		}
	}

	protected	void			m$write(int index)					throws Exception
	{
		// A value other than 0 or 1 writes nothing. Choosing 1 writes code 6; for example, index 2
		// with value 1 calls $so2.row(2).set(6).
		switch(this.value)
		{
			case 0:
				$so1.row(index).set(1);
				break;
			case 1:
				$so2.row(index).set(6);
				break;
			default: break;
		}
	}

}
