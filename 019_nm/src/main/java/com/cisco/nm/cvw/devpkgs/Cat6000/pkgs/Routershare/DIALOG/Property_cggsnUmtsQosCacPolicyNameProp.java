/*
 * Shows each CAC policy's name as a read-only property. The name is decoded from the index of rows
 * in a walked SNMP column, the same way as the pool name, not from the row values.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

public class Property_cggsnUmtsQosCacPolicyNameProp extends com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD implements com.cisco.nm.cvw.cddbase.GeneratedIf
{
	private static final boolean isADP=false;
	 public transient com.cisco.nm.xms.xdi.transport.shadob.ShadowObject $so0;


	public Property_cggsnUmtsQosCacPolicyNameProp(com.cisco.nm.cvw.cddbase.dlg.ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		_descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;
		_isReadonly = true;
	}


	public  Property_cggsnUmtsQosCacPolicyNameProp _$acceptCArgs() throws Exception
	{
		// Bind to SnmpObjects
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.241.1.3.4.3.1.3") );

		_label = "cggsnUmtsQosCacPolicyName";
		if (_alias == null)
			_alias = "CAC Policy Name";
		if (_label == null)
			_label = "cggsnUmtsQosCacPolicyNameProp";
		if (_alias == null)
			_alias = _label;
		return	this;
	}

	protected void m$read(int index) throws Exception
	{
		int[] intArray = $so0.row(index).intIndex();

	// the index holds the name as a length followed by its characters
	java.lang.StringBuffer compStr = new java.lang.StringBuffer();
	for(int i = 1; i<=intArray[0];i++)
		{
			compStr=compStr.append((char)intArray[i]);
		}
		value =compStr.toString();
	}

};
