package com.cisco.nm.dcm.rmo.server.virtualcontext.util;

import com.cisco.nm.dcm.cs.framework.appbase.DataAdapterIf;
import com.cisco.nm.dcm.cs.framework.util.model.ModelProxy;
import com.cisco.nm.dcm.cs.framework.util.model.UtilModelException;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.Utils;
import com.cisco.nm.dcm.rmo.server.virtualcontext.VCServiceConstants;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * A proxy object to filter the policymap based on different policymaptype
 */
public class L3PolicyMapFilter extends ModelProxy implements VCServiceConstants {

    /**
     * This method returns a filtered list of policymap.
     *
     * @param inputData the input data, this is a Vector with 4 elements.<br>
     * The first element is the current {@link DataAdapterIf} object;<br>
     * The second element is the RMO ID which is the current editting row's parent;<br>
     * The third element is the current table ID which is a String[], typically it only has one entry<br>
     * The fourth element is the current row ID which is a String[], typically it only has one entry<br>
     *
     * @return returns a String[] array of the filtered list.
     *
     * @exception ProxyExecException
     */
    public Object getInfo(Object inputData) throws UtilModelException.ProxyExecException {
        Vector args = (Vector) inputData;
        if (args.size() != 4) {
            throw new IllegalArgumentException("args value must have four elements");
        }

        DataAdapterIf dif = (DataAdapterIf) args.get(0);
        if (dif == null) {
            throw new IllegalArgumentException("DataAdapter object is not set");
        }

        String rmoId = (String) args.get(1);
        // A missing rmo ID skips everything and ends in the exception at the end of the method.
        if (rmoId != null && rmoId.length() != 0) {

            String[] tabId = ((String[]) args.get(2));
            if (tabId == null || tabId.length < 1) {
                throw new IllegalArgumentException("table id not set");
            }

            dif.debug("PolicyMapFilter: dif=" + dif + " rmoId=" + rmoId + " tabId=" + Utils.flattenStrarr(tabId));
            // Policy maps are read from the context's "service" node, not from the passed table
            // ID, which is only checked and logged.
            DataSet ds = dif.configGetAttr(rmoId + "/" +
                    "service", "Policymap", null);
            DataTable pmTab = (DataTable) ds.get("Policymap");

            List<String> names = new Vector<String>();

            try {
                Iterator itr = pmTab.getRowIndexes().iterator();

                //check all policy maps, skipping load balancer ones
                while (itr.hasNext()) {
                    String rowIndex = (String) itr.next();
                    String type = (String) pmTab.getRowColumn(rowIndex, "Policymaptype");
                    // Load balancer maps are left out; every other type, including a null type, is
                    // offered.
                    if ("loadbalancer".equals(type)) {
                        continue;
                    }
                    // The row index is the policy map name returned to the caller.
                    names.add(rowIndex);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Never true, since names is assigned above; an unreadable table yields an empty array
            // through the toArray call below.
            if (names == null) {
                return new String[0];
            }
            return names.toArray(new String[0]);
        }

        throw new IllegalArgumentException("rmo id not set");
    }
}
