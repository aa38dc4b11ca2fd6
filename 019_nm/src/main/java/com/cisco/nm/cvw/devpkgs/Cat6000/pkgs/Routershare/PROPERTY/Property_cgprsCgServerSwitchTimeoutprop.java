/*
 * Exposes one device value as a long property: m$read takes it from a shadow object bound to a
 * fixed OID plus the given instance, and m$write sends it with an SNMP set by object name after a
 * range check. _$acceptCArgs must run before m$read or m$write, because it stores the instance and
 * creates the shadow object that they use.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpGauge32;

public class Property_cgprsCgServerSwitchTimeoutprop extends LongPropertyDD implements GeneratedIf
{

	// Member variables
	public 	int			inst;
	public	transient	ShadowObject	$so0;

	// Constant variables
	private	static	final	boolean		isADP	=	false;

	// Constructor
	public			Property_cgprsCgServerSwitchTimeoutprop(ElementDD parent,ElmtConstrArg elmtConstrArg)
	{
		super(parent,elmtConstrArg);
		_descriptor	=	Descriptor._Object;
	}

	public			Property_cgprsCgServerSwitchTimeoutprop _$acceptCArgs(int inst)	throws Exception
	{

		this.inst			=	inst;
		this.$so0			=	_dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.192.1.1.14").inst(inst));
		_label				=	"cgprsCgServerSwitchTimeout";
		// The alias is filled only when it is still null, so an alias set before this call is
		// kept.
		if(_alias==null)		_alias=	"Switch timeout";
		if(_label==null)		_label=	"cgprsCgServerSwitchTimeoutprop";
		if(_alias==null)		_alias=	_label;

		return this;
	}

	protected	void			m$read()					throws Exception
	{
		this.value	=	$so0.scalar().longVal();

	}

	protected	void			m$write()				 	throws Exception
	{

		// Accepts 0 to 300 inclusive. A value of 300 is sent as a Gauge32, while 301 or -1 raises
		// DevApiException and snmpSet is never called.
		if((this.value >= 0)
			&&(this.value <= 300))
		Snmp.snmpSet	(dc(), "cgprsCgServerSwitchTimeout" + "." + inst,	new SnmpGauge32(value));
		else
		throw new DevApiException("cgprsCgServerSwitchTimeout out of Range", 3, (byte)2);
	}

}
