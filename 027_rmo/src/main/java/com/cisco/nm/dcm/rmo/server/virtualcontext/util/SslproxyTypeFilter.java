/*
 * Picks the sslproxy type a policy map allows: "client" for a loadbalancer map, "server" for a
 * layer3-layer4 map or one with no type, and null for any other type.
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
 * Return the applicable sslproxy_type value.
 */
public class SslproxyTypeFilter extends ModelProxy implements VCServiceConstants
{
    public String L7_SSLPROXY_TYPE = "client";
    public String L3_SSLPROXY_TYPE = "server";

    public Object getInfo(Object inputData) throws UtilModelException.ProxyExecException {

        Vector args = FilterUtil.checkArgument(inputData, this.getClass().getSimpleName());
        DataAdapterIf dif = (DataAdapterIf) args.get(0);
        String rmoId = (String) args.get(1);
        String[] tabId = (String[]) args.get(2);
        String[] rowId = (String[]) args.get(3);

        /* Get the policymap config */
        DataSet ds = dif.configGetAttr(rmoId, "Policymap", null);
        DataTable pmTab = (DataTable) ds.get("Policymap");

        // rowId[0] is used directly as the row key in the Policymap table.
        String pmType = (String) pmTab.getRowColumn(rowId[0], "Policymaptype");

        if ("loadbalancer".equals(pmType)) {
            // Each call builds a new one-element array, so callers may keep or change it.
            return new String[] {L7_SSLPROXY_TYPE};
        } else if ("layer3-layer4".equals(pmType) || pmType == null || pmType.length() < 1) {
            // default type is "layer3-layer4"
            return new String[] {L3_SSLPROXY_TYPE};
        }

        // Any other type, for example "http-inspect", yields null rather than an empty array, so
        // callers must handle null.
        return null;
    }
}
