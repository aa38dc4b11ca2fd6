/*
 * Lists the policy maps that share the selected map's type, as choices for the telephony inspect
 * configuration. It loads the Policymap attribute and reads the selected row's Name. It then looks
 * up that name's Policymaptype in the same table and collects every row id whose Policymaptype
 * matches.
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

public class TelephonyInspectPolicyMapFilter extends ModelProxy implements VCServiceConstants {

    public Object getInfo(Object inputData) throws UtilModelException.ProxyExecException {
        Vector args = FilterUtil.checkArgument(inputData, getClass().getSimpleName());
        DataAdapterIf dif = (DataAdapterIf) args.get(0);
        String rmoId = (String) args.get(1);
        String[] tabId = (String[]) args.get(2);
        String[] rowId = (String[]) args.get(3);

        DataSet ds = dif.configGetAttr(rmoId, "Policymap", null);
        DataTable dt = (DataTable) ds.get(tabId[0]);
        // Only the first table id and first row id from the argument vector are used.
        String pmName = (String) dt.getRowColumn(rowId[0], "Name");
        // The name read above serves as the row id for the type lookup.
        String pmType = (String) dt.getRowColumn(pmName, "Policymaptype");
        List<String> l = null;
        try{
        	// Search errors are printed and swallowed, which leaves l null.
        	l = DataTableSearchUtil.findRows(dt, "Policymaptype", pmType);
        }catch (DataTableSearchUtil. InvalidSearchCondition e){
        	e.printStackTrace();
        }catch (DataTableSearchUtil. ColumnNotExist e){
        	e.printStackTrace();
        }
        // A failed search returns an empty array instead of throwing, so callers see no choices.
        if(l == null)
        	return new String[0];
        else
        	return l.toArray(new String[0]);    	
    }
}
