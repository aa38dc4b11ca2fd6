/*
 * Returns the ids of Globalrealserver rows whose Type equals the Type of the selected row in the
 * table named by tabId[0]. For example, a selected row of Type "host" yields every global real
 * server of Type "host". It uses two configGetAttr calls, one for the real servers and one for the
 * selected row's table.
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
 * Filter class for real server mapped by servicefarm type
 *
 */
public class GlobalrealserverFilter extends ModelProxy 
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

		DataSet ds = dif.configGetAttr(rmoId, "Globalrealserver", null);
		// The real-server table is read by its fixed name, whatever tabId holds.
		DataTable grsTab = (DataTable) ds.get("Globalrealserver");
		ds = dif.configGetAttr(rmoId, tabId[0], null);
		DataTable sfTab = (DataTable) ds.get(tabId[0]);
		// rowId[0] identifies the selected row whose Type drives the filter.
		String type = (String) sfTab.getRowColumn(rowId[0], "Type");

		List<String> l = null;
		try {
			l = DataTableSearchUtil.findRows(grsTab, "Type", type);
		}
		catch (DataTableSearchUtil.InvalidSearchCondition e) {
			e.printStackTrace();
		}
		catch (DataTableSearchUtil.ColumnNotExist e) {
			e.printStackTrace();
		}
		// Logs the matched ids, or null if the search failed.
		dif.debug("realservers="+l);
		// A failed search becomes an empty array, so callers always receive a String[].
		if (l == null) {
			return new String[0];
		}
		else {
			return l.toArray(new String[0]);
		}
	}

}
