/*
 * Decides which rule types a policy map can hold and returns them as a string array. getInfo
 * checks the four-element argument Vector and fetches the config table named by tabId[0] from the
 * data adapter. It confirms that row rowId[0] exists, reads that row's Name, and uses the Name as
 * the key for the Policymaptype lookup. The type picks one of the three public arrays, and the
 * same array instance is handed back on every call.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.util;

import com.cisco.nm.dcm.cs.framework.appbase.DataAdapterIf;
import com.cisco.nm.dcm.cs.framework.util.model.ModelProxy;
import com.cisco.nm.dcm.cs.framework.util.model.UtilModelException;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.Utils;
import com.cisco.nm.dcm.rmo.server.virtualcontext.VCServiceConstants;

import java.util.Vector;

/**
 * Return the set of rule types applicable to the given policymap config. 
 */
public class RuleTypeFilter extends ModelProxy implements VCServiceConstants
{
    /**
     * Each array is returned by reference, so a caller that writes into one changes the answer for
     * every later call on this instance.
     */
    public String [] RT_DEFAULT = {"classmap"};
    public String [] RT_L7 = {"classmap", "matchcondition"};
    public String [] RT_L7_MC_ONLY = {"matchcondition"};

    public Object getInfo(Object inputData) throws UtilModelException.ProxyExecException {
        Vector args = (Vector) inputData;
        // Arguments arrive by position: data adapter, rmo id, table id array, row id array; a
        // wrong count or any missing part is an IllegalArgumentException, not a
        // ProxyExecException.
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
        
        String [] tabId = (String[]) args.get(2);
        if (tabId == null || tabId.length < 1) {
            throw new IllegalArgumentException("table id not set");
        }
        
        String [] rowId = (String[]) args.get(3);
        if (rowId == null || rowId.length < 1) {
            throw new IllegalArgumentException("row id not set");
        }

        dif.debug("RuleTypeFilter: dif=" + dif + " rmoId=" + rmoId + " tabId=" + Utils.flattenStrarr(tabId) + " rowId=" + Utils.flattenStrarr(rowId));

        /* Get the policymap config */
        DataSet ds = dif.configGetAttr(rmoId, tabId[0], null);
        if (ds == null) {
            throw new UtilModelException.ProxyExecException("No configuration found in " + rmoId + " for " + tabId[0]);
        }
        
        DataTable dt = (DataTable) ds.get(tabId[0]);
        if (dt.getRow(rowId[0]) == null) {
            throw new UtilModelException.ProxyExecException("Policymap " + rowId[0] + " not found");
        }

        String pmName = (String) dt.getRowColumn(rowId[0], "Name");
        // The type is read from the row whose key equals the Name value, so this lookup finds a
        // type only when a policy map's row key and its Name match.
        String pmType = (String) dt.getRowColumn(pmName, "Policymaptype");
        
        // For example, "sip-loadbalancer" gives classmap and matchcondition, while "layer3-layer4"
        // or a null type matches nothing here and falls through to classmap only.
        if ("loadbalancer".equals(pmType) ||
            "generic-loadbalancer".equals(pmType) ||
            "radius-loadbalancer".equals(pmType) ||
            "sip-loadbalancer".equals(pmType) ||
            "rtsp-loadbalancer".equals(pmType) ||
            "http-inspect".equals(pmType) ||
            "ftp-inspect".equals(pmType) ||
            "sip-inspect".equals(pmType) ||
            "h323-inspect".equals(pmType) ||
            "http-optimize".equals(pmType)) {
            return RT_L7;
        } else if ("skinny-inspect".equals(pmType)) {
            // skinny-inspect policymap only supports match-condition
            return RT_L7_MC_ONLY;
        } else {
            return RT_DEFAULT;
        }
    }
}
