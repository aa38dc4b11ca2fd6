/*
 * Supplies the allowed name choices for a sticky row based on the row's Type column. Cookie,
 * netmask and SSL types get a single empty choice, and every other type gets a fixed list of HTTP
 * request header names. getInfo unpacks the four-part argument vector, reads the table through the
 * data adapter and returns one of the two arrays.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.util;

import com.cisco.nm.dcm.cs.framework.appbase.DataAdapterIf;
import com.cisco.nm.dcm.cs.framework.util.model.ModelProxy;
import com.cisco.nm.dcm.cs.framework.util.model.UtilModelException;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;

import java.util.Vector;

public class StickyNameFilter extends ModelProxy {
    public String[] EMPTY_VALUE = new String[] { "" };

    public String[] HTTP_HEADER_VALUE = new String[] { "Accept",
        "Accept-Charset", "Accept-Encoding", "Accept-Language", "Authorization",
        "Cache-Control", "Connection", "Content-MD5", "Expect", "From", "Host",
        "If-Match", "Pragma", "Referer", "Transfer-Encoding", "User-Agent",
        "Via", };

    public Object getInfo(Object inputData)
        throws UtilModelException.ProxyExecException {

        // The vector holds the adapter, RMO id, table ids and row ids in that order, and only the
        // first table id and first row id are used.
        Vector args = FilterUtil.checkArgument(inputData, getClass().getSimpleName());
        DataAdapterIf dif = (DataAdapterIf) args.get(0);
        String rmoId = (String) args.get(1);
        String[] tabId = (String[]) args.get(2);
        String[] rowId = (String[]) args.get(3);

        DataSet ds = dif.configGetAttr(rmoId, tabId[0], null);
        DataTable dt = (DataTable) ds.get(tabId[0]);
        String sType = (String) dt.getRowColumn(rowId[0], "Type");
        // These are exact, case-sensitive matches, so any other value, including a null Type,
        // falls through to the header list.
        if ("http-cookie".equals(sType) || "ip-netmask".equals(sType)
            || "ssl".equals(sType)) {
            return EMPTY_VALUE;
        } else {
            return HTTP_HEADER_VALUE;
        }
    }
}
