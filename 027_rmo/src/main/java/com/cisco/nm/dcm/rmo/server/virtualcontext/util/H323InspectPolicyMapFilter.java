/*
 * Lists the Policymap row ids whose Policymaptype is "h323-inspect", using the four-element
 * argument vector that FilterUtil.checkArgument validates. It returns an empty String array when
 * the search throws.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.util;

import com.cisco.nm.dcm.cs.framework.appbase.DataAdapterIf;
import com.cisco.nm.dcm.cs.framework.util.model.DataTableSearchUtil;
import com.cisco.nm.dcm.cs.framework.util.model.ModelProxy;
import com.cisco.nm.dcm.cs.framework.util.model.UtilModelException;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.rmo.server.virtualcontext.VCServiceConstants;

import java.util.List;
import java.util.Vector;

/**
 * Filter class for H323-Inspect policy-map
 */
public class H323InspectPolicyMapFilter extends ModelProxy 
    implements VCServiceConstants  
{

	public Object getInfo(Object inputData) 
	throws UtilModelException.ProxyExecException 
	{
		Vector args = FilterUtil.checkArgument(inputData, getClass().getSimpleName());
		DataAdapterIf dif = (DataAdapterIf) args.get(0);
		String rmoId = (String) args.get(1);
		String[] tabId = (String[])args.get(2);
		String[] rowId = (String[])args.get(3);

		// Loads the Policymap configuration of this rmo and then takes the table named by tabId[0]
		// from it, so that id must be present in the set.
		DataSet ds = dif.configGetAttr(rmoId, "Policymap", null);
		DataTable dt = (DataTable) ds.get(tabId[0]);

		String pmName = (String) dt.getRowColumn(rowId[0], "Name");
		String pmType = (String) dt.getRowColumn(pmName, "Policymaptype");
		List<String> l = null;
		try {
			// Matches all rows typed h323-inspect, the edited row included when its type matches.
			l = DataTableSearchUtil.findRows(dt, "Policymaptype", "h323-inspect");
		}
		catch (DataTableSearchUtil.InvalidSearchCondition e) {
			e.printStackTrace();
		}
		catch (DataTableSearchUtil.ColumnNotExist e) {
			e.printStackTrace();
		}
		// Search exceptions are only printed and leave l null, so the caller gets an empty array
		// rather than an exception.
		if (l == null) {
			return new String[0];
		}
		else {
			return l.toArray(new String[0]);
		}
	}

}
