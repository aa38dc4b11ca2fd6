/*
 * Returns the management protocol names allowed for the device platform of the referring table,
 * chosen by PlatformUtil checks on the fetched data set.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.util;

import com.cisco.nm.dcm.cs.framework.appbase.DataAdapterIf;
import com.cisco.nm.dcm.cs.framework.util.model.ModelProxy;
import com.cisco.nm.dcm.cs.framework.util.model.UtilModelException;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.rmo.server.virtualcontext.VCServiceConstants;

import java.util.Vector;

public class MgmtProtocolTypeFilter extends ModelProxy  implements VCServiceConstants
{
	public String[] MgmtProtocolTypes_ACE1 = {"http", "https", "icmp", "snmp", "ssh", "telnet"};
	public String[] MgmtProtocolTypes_ACE4710 = {"http", "https", "icmp", "snmp", "ssh", "telnet", "xml-https"};
	public String[] MgmtProtocolTypes_ACE2 = {"http", "https", "icmp", "snmp", "ssh", "telnet", "kalap-udp"};
	
	public Object getInfo(Object inputData) throws UtilModelException.ProxyExecException
	{
		Vector args = FilterUtil.checkArgument(inputData, this.getClass().getSimpleName());
		DataAdapterIf dif = (DataAdapterIf) args.get(0);
		String rmoId = (String) args.get(1);
		String[] tabId = (String[]) args.get(2);
		String[] rowId = (String[]) args.get(3);
		
		//Get devicePlatform info
		DataSet ds = dif.configGetAttr(rmoId, "DevicePlatform " + tabId[0], null);

		//Check for type of platform
		if (PlatformUtil.isACE1(ds))
			return MgmtProtocolTypes_ACE1;
		// The isACE1 check runs first, so a data set it matches never reaches this check. Any
		// platform matched by neither check gets the list with "xml-https" in place of
		// "kalap-udp".
		if (PlatformUtil.isACE2(ds))
			return MgmtProtocolTypes_ACE2;
		else
			return MgmtProtocolTypes_ACE4710;
	}
}
