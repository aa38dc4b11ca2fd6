/*
 * Returns the Type column of the selected sticky row as a one-element array, read through the data
 * adapter using the first table id and first row id from the four-part argument vector.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.util;

import com.cisco.nm.dcm.cs.framework.appbase.DataAdapterIf;
import com.cisco.nm.dcm.cs.framework.util.model.ModelProxy;
import com.cisco.nm.dcm.cs.framework.util.model.UtilModelException;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.rmo.server.virtualcontext.VCServiceConstants;

import java.util.Vector;

public class StickyTypeFilter extends ModelProxy implements VCServiceConstants {
    public Object getInfo(Object inputData)
        throws UtilModelException.ProxyExecException {
        Vector args = FilterUtil.checkArgument(inputData, getClass().getSimpleName());
        DataAdapterIf dif = (DataAdapterIf) args.get(0);
        String rmoId = (String) args.get(1);
        String[] tabId = (String[]) args.get(2);
        String[] rowId = (String[]) args.get(3);

        DataSet ds = dif.configGetAttr(rmoId, tabId[0], null);
        DataTable dt = (DataTable) ds.get(tabId[0]);
        String sType = (String) dt.getRowColumn(rowId[0], "Type");
        // If getRowColumn yields null, the result is a one-element array holding null rather than
        // an empty array.
        return new String[]{sType};
    }
}
