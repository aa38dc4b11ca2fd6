/*
 * Supplies the insert-before choices for a policy map row. It reads the row's table through the
 * data adapter, takes the row's Name, then reads Policymaptype from the row keyed by that name.
 * Loadbalancer and http-inspect maps get the three-entry L7 list, and every other type gets the
 * two-entry default list.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.util;

import com.cisco.nm.dcm.cs.framework.appbase.DataAdapterIf;
import com.cisco.nm.dcm.cs.framework.util.model.ModelProxy;
import com.cisco.nm.dcm.cs.framework.util.model.UtilModelException;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.rmo.server.virtualcontext.VCServiceConstants;

import java.util.Vector;

/**
 * A proxy object to filter the insertbeforetype based on different policymaptype
 */
public class InsertBeforeTypeFilter extends ModelProxy implements VCServiceConstants {

    public String[] IBT_DEFAULT = {"false", "true"};
    public String[] IBT_L7 = {"false", "classmap", "matchcondition"};

    public Object getInfo(Object inputData) throws UtilModelException.ProxyExecException {
        Vector args = FilterUtil.checkArgument(inputData, this.getClass().getSimpleName());
        DataAdapterIf dif = (DataAdapterIf) args.get(0);
        String rmoId = (String) args.get(1);
        String[] tabId = ((String[]) args.get(2));
        String[] rowId = ((String[]) args.get(3));

        DataSet ds = dif.configGetAttr(rmoId, tabId[0], null);
        DataTable dt = (DataTable) ds.get(tabId[0]);
        String pmName = (String) dt.getRowColumn(rowId[0], "Name");

        // The Name value is reused as a row ID in the same table, so this lookup depends on rows
        // being keyed by name. A null or unknown type falls through to IBT_DEFAULT.
        String pmType = (String) dt.getRowColumn(pmName, "Policymaptype");
        if ("loadbalancer".equals(pmType) || "http-inspect".equals(pmType)) {
            return IBT_L7;
        }

        return IBT_DEFAULT;
    }
}
