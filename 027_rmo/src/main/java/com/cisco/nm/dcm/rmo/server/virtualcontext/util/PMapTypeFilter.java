/*
 * Chooses which policy-map type names to offer. It reads the DevicePlatform attribute for the
 * table named in the arguments and returns the ACE2 list, the ACE1 list or the default list.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.util;

import com.cisco.nm.dcm.cs.framework.appbase.DataAdapterIf;
import com.cisco.nm.dcm.cs.framework.util.model.ModelProxy;
import com.cisco.nm.dcm.cs.framework.util.model.UtilModelException;
import com.cisco.nm.dcm.cs.platform.util.DataSet;

import java.util.Vector;

public class PMapTypeFilter extends ModelProxy {
    public String[] MGMT_LIST = {
        "connection", "http", "optimization"
    };

    public String[] ACE1_LIST = {
        "connection", "http"
    };

    public String[] ACE2_LIST = {
        "connection", "http"
    };

    public Object getInfo(Object inputData)
                    throws UtilModelException.ProxyExecException {
        Vector args = (Vector) inputData;

        // Exactly four arguments are expected. The adapter, the object id and the table id array
        // at positions 0 to 2 are checked and used.
        if (args.size() != 4)
            throw new IllegalArgumentException
                ("args value must have four elements");

        DataAdapterIf dif = (DataAdapterIf) args.get(0);
        if (dif == null)
            throw new IllegalArgumentException
                ("DataAdapter object is not set");

        String rmoId = (String) args.get(1);
        if (rmoId == null || rmoId.length() == 0)
            throw new IllegalArgumentException
                ("rmo id not set");

        String[] tabId = (String[]) args.get(2);
        if (tabId == null || tabId.length < 1)
            throw new IllegalArgumentException
                ("table id not set");

        DataSet ds = dif.configGetAttr
                        (rmoId, "DevicePlatform " + tabId[0], null);


        // ACE2 is tested before ACE1. Any other known platform, such as ACE4710, gets MGMT_LIST,
        // which alone adds "optimization". An absent or unknown platform value makes PlatformUtil
        // throw a RuntimeException. The returned arrays are the instance fields themselves.
        if (PlatformUtil.isACE2(ds)) {
                return ACE2_LIST;
        }
        if (PlatformUtil.isACE1(ds)) {
                return ACE1_LIST;
        }

        return MGMT_LIST;
    }
}
