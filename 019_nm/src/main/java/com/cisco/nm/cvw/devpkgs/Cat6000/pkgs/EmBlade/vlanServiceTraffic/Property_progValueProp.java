/*
 * Read-only string property that shows the status text of one session. _$acceptCArgs stores the
 * address and session ID, and each read looks the message up by that pair. Call _$acceptCArgs
 * before the first read, or the lookup runs with a null address and session 0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.vlanServiceTraffic;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.StatusInfo;

public class Property_progValueProp extends StringPropertyDD implements GeneratedIf
{
	private static final boolean isADP = false;
	public String ipaddress;
	public int sID;
	public Property_progValueProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);

		_descriptor=Descriptor._Object;

		_isReadonly=true;

	}

	public Property_progValueProp _$acceptCArgs(String IPAddress,int SessionID)
		throws Exception
	{
		ipaddress=IPAddress;
		sID=SessionID;
		_label="";
		if (_alias==null) _alias="";

		if (_label==null) _label="progValueProp";
		if (_alias==null) _alias=_label;
		return this;
	}

   protected void m$read() throws Exception
	{
		// A new StatusInfo is built on each read, and this property caches nothing between reads.
		StatusInfo sInfo=new StatusInfo();
		value=sInfo.getStatusMsg(ipaddress,sID);
	
	}
}
