/*
 * Lists the Policymap rows whose Policymaptype is "skinny-inspect", following the same steps as
 * the sip-inspect filter. FilterUtil.checkArgument unpacks the argument Vector, the Policymap data
 * set is fetched from the adapter, the table is taken by tabId[0], and
 * DataTableSearchUtil.findRows does the match. Only the two search exceptions are caught and
 * turned into an empty array; a missing data set or table makes this method throw.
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
 * Return the applicable SkinnyInspect PolicyMaps from 
 * the given VirtualContext.
 */
public class SkinnyInspectPolicyMapFilter extends ModelProxy implements VCServiceConstants
{

    public Object getInfo(Object inputData) throws UtilModelException.ProxyExecException {

        Vector args = FilterUtil.checkArgument(inputData, this.getClass().getSimpleName());
        DataAdapterIf dif = (DataAdapterIf) args.get(0);
        String rmoId = (String) args.get(1);
        String[] tabId = (String[]) args.get(2);
        String[] rowId = (String[]) args.get(3);


        /* Get the policymap config */
        DataSet ds = dif.configGetAttr(rmoId, "Policymap", null);
        // tabId[0] must name the Policymap table, since that is the table requested from the
        // adapter above.
        DataTable dt = (DataTable) ds.get(tabId[0]);

        /* Next, get the properties of policymap */
        String pmName = (String) dt.getRowColumn(rowId[0], "Name");
        String pmType = (String) dt.getRowColumn(pmName, "Policymaptype");

        List<String> l = null;
        try {
            l = DataTableSearchUtil.findRows(dt, "Policymaptype", "skinny-inspect");
        } catch (DataTableSearchUtil.InvalidSearchCondition e) {
            e.printStackTrace();
        } catch (DataTableSearchUtil.ColumnNotExist e) {
            e.printStackTrace();
        }
        // The returned array is a fresh copy of the match list, so callers may change it.
        if (l == null) {
            return new String[0];
        } else {
            return l.toArray(new String[0]);
        }
    }
}
