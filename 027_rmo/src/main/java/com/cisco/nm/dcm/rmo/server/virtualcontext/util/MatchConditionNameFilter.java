/*
 * Lists the Matchconditionname values found in a nested rule table. The nested table is stored in
 * one column of a row of the referring table.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.util;

import com.cisco.nm.dcm.cs.framework.appbase.DataAdapterIf;
import com.cisco.nm.dcm.cs.framework.util.model.DataTableUtil;
import com.cisco.nm.dcm.cs.framework.util.model.ModelProxy;
import com.cisco.nm.dcm.cs.framework.util.model.UtilModelException;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.rmo.server.virtualcontext.VCServiceConstants;

import java.util.Vector;

public class MatchConditionNameFilter extends ModelProxy  implements VCServiceConstants
{
          public Object getInfo(Object inputData) throws UtilModelException.ProxyExecException
	{
		Vector args = FilterUtil.checkArgument(inputData, this.getClass().getSimpleName());
		DataAdapterIf dif = (DataAdapterIf) args.get(0);
		String rmoId = (String) args.get(1);
		String[] tabId = (String[]) args.get(2);
		String[] rowId = (String[]) args.get(3);
		
		DataSet ds = dif.configGetAttr(rmoId, tabId[0], null);
		DataTable dt = (DataTable) ds.get(tabId[0]);
		// Here tabId needs two entries: the outer table id and the name of the column that holds
		// the nested rule table.
		DataTable ruleTab = (DataTable)dt.getRowColumn(rowId[0], tabId[1]);

		// A row without a nested table yields an empty array, not null.
		if(ruleTab==null)
			return new String[0];

		Vector<String> v = DataTableUtil.getColumnValues(ruleTab, "Matchconditionname", true, true);
		return v.toArray(new String[0]) ;
	}
}
