/*
 * Lists the Policymap rows whose Policymaptype is "sip-inspect". The data set is fetched for the
 * Policymap table, but the table inside it is chosen by tabId[0], so callers must pass that
 * table's name there. Search errors are printed and give an empty array; other failures, such as a
 * missing table, propagate to the caller.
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

public class SipInspectPolicyMapFilter extends ModelProxy implements VCServiceConstants
{

	@Override
	public Object getInfo(Object inputData) throws UtilModelException.ProxyExecException {

	    Vector args = FilterUtil.checkArgument(inputData, this.getClass().getSimpleName());
	    DataAdapterIf dif = (DataAdapterIf) args.get(0);
	    String rmoId = (String) args.get(1);
	    String[] tabId = (String []) args.get(2);
	    String []rowId = (String[]) args.get(3);


	        /* Get the policymap config */
	    DataSet ds = dif.configGetAttr(rmoId, "Policymap", null);
	    // A tabId[0] that names no table in this set leaves dt null, and the reads below then
	    // throw NullPointerException.
	    DataTable dt = (DataTable) ds.get(tabId[0]);

	    /* Next, get the properties of policymap */

	    String pmName = (String) dt.getRowColumn(rowId[0], "Name");
	    String pmType = (String) dt.getRowColumn(pmName, "Policymaptype");

	    List<String> l = null;
		try {
			l = DataTableSearchUtil.findRows(dt, "Policymaptype", "sip-inspect");
		} catch (DataTableSearchUtil.InvalidSearchCondition e) {
			e.printStackTrace();
		} catch (DataTableSearchUtil.ColumnNotExist e) {
			e.printStackTrace();
		}
		if (l == null) {
			return new String [0];
		}
		else {
			return l.toArray(new String[0]);
		}
	}
}
