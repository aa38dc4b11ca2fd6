/*
 * Shows a read-only property whose value is an IPv4 address in dotted form. The address is built
 * from the index of each row of an SNMP column walked at setup. _$acceptCArgs must run before
 * m$read, because it creates the shadow object $so0 that m$read looks rows up in.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

public class Property_ccpcPcfIpAddressProp extends com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD implements com.cisco.nm.cvw.cddbase.GeneratedIf
{
	private static final boolean isADP=false;
	 public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so0;


	public Property_ccpcPcfIpAddressProp(com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		_descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;
		_isReadonly = true;
	}


	public  Property_ccpcPcfIpAddressProp _$acceptCArgs() throws Exception
	{
		// Bind to SnmpObjects
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.453.1.2.1.1.3") );

		_label = "ccpcPcfIpAddress";
		// An alias already set is kept; the display text is used only when _alias is still null.
		if (_alias == null)
			_alias = "PCF IP Address";
		if (_label == null)
			_label = "ccpcPcfIpAddressProp";
		if (_alias == null)
			_alias = _label;
		return	this;
	}

	protected void m$read(int index) throws Exception
	{
		// IP address octets are taken from index components 2 to 5
		int arr[] = $so0.row(index).intIndex();
		value = arr[2] + "." +  arr[3] + "." + arr[4] + "." +  arr[5];
	}

};
