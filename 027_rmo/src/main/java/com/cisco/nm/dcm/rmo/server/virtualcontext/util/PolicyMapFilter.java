/*
 * Lists the entries of a policy-map table whose type is loadbalancer. It fetches the Policymap
 * attribute, takes the table named by the first table id, and returns the results of a search on
 * the Policymaptype column as a String array.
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

public class PolicyMapFilter extends ModelProxy
                    implements VCServiceConstants {
    public Object getInfo(Object inputData)
                    throws UtilModelException.ProxyExecException {
        // The returned vector is read by position: the adapter, the object id and the table ids
        // are used, and only the first table id matters.
        Vector args = FilterUtil.checkArgument
                (inputData, this.getClass().getSimpleName());

        DataAdapterIf dif = (DataAdapterIf) args.get(0);
        String rmoId = (String) args.get(1);
        String[] tabId = (String[]) args.get(2);
        String[] rowId = (String[]) args.get(3);

        DataSet ds = dif.configGetAttr(rmoId, "Policymap", null);
    DataTable dt = (DataTable) ds.get(tabId[0]);

        List<String> l = null;
        // A bad search condition or a missing Policymaptype column is printed and leaves the list
        // null, so the caller gets an empty array instead of an error.
        try {
          l = DataTableSearchUtil.findRows
            (dt, "Policymaptype", "loadbalancer");
        } catch (DataTableSearchUtil.InvalidSearchCondition e) {
        e.printStackTrace();
        } catch (DataTableSearchUtil.ColumnNotExist e) {
        e.printStackTrace();
    }

    if (l == null) {
            return new String[0];
        }

        return l.toArray(new String[0]);
    }
}
