/*
 * Returns the request-method keywords for a class map row, either the HTTP list or the FTP list,
 * chosen by the row's Classmaptype. getInfo fetches the first named table, resolves the row's
 * name, and reads the type of the row keyed by that name. Any other type, or a null or empty one,
 * gives an empty array.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.util;

import com.cisco.nm.dcm.cs.framework.appbase.DataAdapterIf;
import com.cisco.nm.dcm.cs.framework.util.model.ModelProxy;
import com.cisco.nm.dcm.cs.framework.util.model.UtilModelException;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.rmo.server.virtualcontext.VCServiceConstants;

import java.util.Vector;

public class L7MatchRequestMethodFilter extends ModelProxy implements VCServiceConstants{

    public String[] L7_HTTP_Request_Method_Types = new String[] {
	"ext",
	"rfc" 
    };
    
    public String[] L7_FTP_Request_Method_Types = new String[] {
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

	@Override
	public Object getInfo(Object inputData) throws UtilModelException.ProxyExecException {
		Vector args = FilterUtil.checkArgument(inputData,this.getClass().getSimpleName());
		DataAdapterIf dif = (DataAdapterIf) args.get(0);
		String rmoId = (String)args.get(1);
		String[] tabId = (String[]) args.get(2);
		String[] rowId = (String[]) args.get(3);
		DataSet ds = dif.configGetAttr(rmoId, tabId[0], null );
		DataTable dt = (DataTable)ds.get(tabId[0]);
		String cmName = (String) dt.getRowColumn(rowId[0], "Name");
		if(cmName==null)
			cmName = rowId[0];
		// This reads the Classmaptype column, not Policymaptype, and it has no SIP branch. So a
		// "sip-inspect" value here falls through to the empty result.
		String cmType = (String) dt.getRowColumn(cmName, "Classmaptype");

		if (cmType == null || cmType.equals(""))
			return new String[] {};
		
		// Matching is exact and case-sensitive against the type string.
		if (cmType.equals("http-inspect"))
			return L7_HTTP_Request_Method_Types;
		
		if (cmType.equals("ftp-inspect"))
			return L7_FTP_Request_Method_Types; 
				
		return new String[] {};
	}

}
