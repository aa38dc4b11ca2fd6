/*
 * Read-only integer property that gives each table row's own index: a shadow object walks a
 * column's OID, and m$read(index) returns the first integer of that row's index rather than the
 * column's value. As with the other table properties, _$acceptCArgs must be called before reading.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsGtpAPNIdprop extends IntegerPropertyDD implements GeneratedIf
{

	// Member variables
	public	transient	ShadowObject	$so0;

	// Constant variables
	private	static	final	boolean		isADP	=	false;

	public			Property_cgprsGtpAPNIdprop(ElementDD parent,ElmtConstrArg elmtConstrArg)
	{
		super(parent,elmtConstrArg);
		_descriptor	=	Descriptor._Object;
		_isReadonly = true;
	}

	public			Property_cgprsGtpAPNIdprop _$acceptCArgs()	throws Exception
	{
		this.$so0			=	_dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.10.48.1.1.2.3.1.2"));
		_label				=	"cgprsGtpAPNId";
		if(_alias==null)		_alias	= "APN Index";
		if(_label==null)		_label	= "cgprsGtpAPNIdprop";
		if(_alias==null)		_alias	= _label;

		return this;
	}

	protected	void		m$read(int index)					throws Exception	{
	  	// Only tmp[0] is kept and any further index components are dropped; an empty array would
	  	// throw ArrayIndexOutOfBoundsException.
	  	int tmp[] = $so0.row(index).intIndex();
		value = tmp[0];
	}
}
