/*
 * Supplies the request-method keywords that fit an inspect policy map row. getInfo reads the table
 * named by the first table id and finds the row's name. It then reads the Policymaptype of the row
 * keyed by that name and returns the HTTP, FTP or SIP method list. It returns an empty array for
 * any other type, including a missing or empty one.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.util;

import com.cisco.nm.dcm.cs.framework.appbase.DataAdapterIf;
import com.cisco.nm.dcm.cs.framework.util.model.ModelProxy;
import com.cisco.nm.dcm.cs.framework.util.model.UtilModelException;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.rmo.server.virtualcontext.VCServiceConstants;

import java.util.Vector;

public class L7InlineMatchRequestMethodFilter extends ModelProxy implements VCServiceConstants{

    public String[] L7_HTTP_Request_Method_Types = {
	"ext",
	"rfc" 
     };
    
    public String[] L7_FTP_Request_Method_Types = {
	"appe",
	"cdup",
	"dele",
	"get",
	"help",
	"mkd",
	"put",
	"rmd",
	"rnfr",
	"rnto",
	"site",
	"stou",
	"syst"
    };

    public String[] L7_SIP_Request_Method_Types = {
	"ack",
	"bye",
	"cancel",
	"info",
	"invite",
	"message",
	"notify",
	"options",
	"prack",
	"refer",
	"register",
	"subscribe",
	"unknown",
	"update"
	};

	/**
	 * The returned arrays are the fields themselves, so callers share one instance per filter
	 * object.
	 */
	@Override
	public Object getInfo(Object inputData) throws UtilModelException.ProxyExecException {
		Vector args = FilterUtil.checkArgument(inputData,this.getClass().getSimpleName());
		DataAdapterIf dif = (DataAdapterIf) args.get(0);
		String rmoId = (String)args.get(1);
		String[] tabId = (String[]) args.get(2);
		String[] rowId = (String[]) args.get(3);
		// Only the table itself is requested here; no platform data is needed because the method
		// lists do not vary by device.
		DataSet ds = dif.configGetAttr(rmoId, tabId[0], null );
		DataTable dt = (DataTable)ds.get(tabId[0]);
		// When the Name column is null, the row id is used as the key for the type lookup;
		// otherwise the name is the key. For example, Name "pm1" makes the next line read row
		// "pm1".
		String pmName = (String) dt.getRowColumn(rowId[0], "Name");
		if(pmName==null)
			pmName = rowId[0];
		String pmType = (String) dt.getRowColumn(pmName, "Policymaptype");
		

		// A null or empty type is caught first, so the equals checks below never run on null.
		if (pmType == null || pmType.equals(""))
			return new String[] {};
		
		if (pmType.equals("http-inspect"))
			return L7_HTTP_Request_Method_Types;
		
		if (pmType.equals("ftp-inspect"))
			return L7_FTP_Request_Method_Types; 
		
		if (pmType.equals("sip-inspect"))
		 	return L7_SIP_Request_Method_Types;
		// Types other than http-inspect, ftp-inspect and sip-inspect fall through to an empty
		// list.
		return new String[] {};
	}

}
