/*
 * Read-only string property that turns a table column of integer codes into words: _$acceptCArgs
 * makes a shadow object that walks the column's OID. m$read(index) maps the row's code 1, 2, 3 or
 * 4 to "radius", "dhcp", "disable" or "notconfig". _$acceptCArgs must run first so the shadow
 * object exists.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsGtpAPNAddrAllocMethodprop extends StringPropertyDD implements GeneratedIf
{

	// Member Variables
	public	transient	ShadowObject	$so0;

	// Constant variables
	private	static	final	boolean		isADP	=	false;

	public			Property_cgprsGtpAPNAddrAllocMethodprop(ElementDD parent,ElmtConstrArg elmtConstrArg)
	{
		super(parent,elmtConstrArg);
		_descriptor	=	Descriptor._Object;
		_isReadonly = true;
	}

	public			Property_cgprsGtpAPNAddrAllocMethodprop _$acceptCArgs()	throws Exception
	{

		this.$so0			=	_dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.10.48.1.1.2.3.1.3"));
		_label				=	"cgprsGtpAPNAddrAllocMethod";
		if(_alias==null)		_alias	= "APN Address Alloction Method";
		if(_label==null)		_label	= "cgprsGtpAPNAddrAllocMethodprop";
		if(_alias==null)		_alias	= _label;

		return this;
	}

	protected	void			m$read(int index)					throws Exception
	{
	  	int tmp = $so0.row(index).intVal();

		// A code outside 1 to 4 matches no branch and leaves value unchanged; for example, 5 keeps
		// whatever string the previous read stored.
		if(tmp == 1)
			this.value = "radius";
		else if(tmp == 2)
			this.value = "dhcp";
		else if( tmp == 3)
			this.value = "disable";
		else if(tmp == 4)
			this.value = "notconfig";
	}
}
