/*
 * Offers the sticky types that can be selected for a device. PlatformUtil.isACE2 decides between a
 * three-entry list and an eight-entry list that extends it. Unlike its sibling filters, it checks
 * the argument vector itself and never reads a row id.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.util;

import com.cisco.nm.dcm.cs.framework.appbase.DataAdapterIf;
import com.cisco.nm.dcm.cs.framework.util.model.ModelProxy;
import com.cisco.nm.dcm.cs.framework.util.model.UtilModelException;
import com.cisco.nm.dcm.cs.platform.util.DataSet;

import java.util.Vector;

public class StickyTypesFilter extends ModelProxy {
    public String[] ACE1_LIST = new String[] { "http_cookie",
        "http_header", "ip_netmask" };

    /**
     * Starts with the same three entries as ACE1_LIST, in the same order.
     */
    public String[] ACE2_LIST = new String[] { "http_cookie",
            "http_header", "ip_netmask",
            "http_content", "layer4_payload", "radius", "rtsp_header", "sip_header" };

    public Object getInfo(Object inputData)
        throws UtilModelException.ProxyExecException {
        // A non-Vector input fails with ClassCastException, and the fourth element must be present
        // even though it is not read.
        Vector args = (Vector) inputData;
        if (args.size() != 4) {
            throw new IllegalArgumentException("args value must have four elements");
        }
        DataAdapterIf dif = (DataAdapterIf) args.get(0);
        if (dif == null) {
            throw new IllegalArgumentException("DataAdapter object is not set");
        }
        String rmoId = (String) args.get(1);
        if (rmoId == null || rmoId.length() == 0) {
            throw new IllegalArgumentException("rmo id not set");
        }
        String[] tabId = (String[]) args.get(2);
        if (tabId == null || tabId.length < 1) {
            throw new IllegalArgumentException("table id not set");
        }

        // The attribute name is built by prefixing the first table id, e.g. table "Sticky" queries
        // "DevicePlatform Sticky".
        DataSet ds = dif.configGetAttr(rmoId, "DevicePlatform " + tabId[0], null);
        // Any data set that PlatformUtil does not report as ACE2 yields the three-entry list.
        if (PlatformUtil.isACE2(ds)) {
            return ACE2_LIST;
        } else {
            return ACE1_LIST;
        }
    }
}
