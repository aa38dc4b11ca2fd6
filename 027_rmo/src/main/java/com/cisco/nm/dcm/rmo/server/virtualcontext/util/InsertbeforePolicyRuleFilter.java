package com.cisco.nm.dcm.rmo.server.virtualcontext.util;

import com.cisco.nm.dcm.cs.framework.appbase.DataAdapterIf;
import com.cisco.nm.dcm.cs.framework.util.model.ModelProxy;
import com.cisco.nm.dcm.cs.framework.util.model.UtilModelException;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.Utils;
import com.cisco.nm.dcm.rmo.server.persist.TableUtil;
import com.cisco.nm.dcm.rmo.server.virtualcontext.VCServiceConstants;

import java.util.List;
import java.util.Vector;

/**
 * A proxy object to filter the insertbeforerule based on different policyrule
 */
public class InsertbeforePolicyRuleFilter extends ModelProxy implements VCServiceConstants {

    /**
     * This method returns a filtered list of insertbeforerule.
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
        // The argument checks below run before any lookup, so a malformed call fails with
        // IllegalArgumentException and never reaches the data adapter.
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

        String[] tabId = ((String[]) args.get(2));
        if (tabId == null || tabId.length < 1) {
            throw new IllegalArgumentException("table id not set");
        }

        String[] rowId = ((String[]) args.get(3));
        if (rowId == null || rowId.length < 1) {
            throw new IllegalArgumentException("row id not set");
        }


        dif.debug("InsertbeforePolicyRuleFilter: dif=" + dif + " rmoId=" + rmoId + " tabId=" + Utils.flattenStrarr(tabId) + " rowId=" + Utils.flattenStrarr(rowId));

        DataSet ds = dif.configGetAttr(rmoId, tabId[0], null);
        DataTable pmTab = (DataTable) ds.get(tabId[0]);

        // Stays empty when the rule table cannot be read, because the exception is only printed
        // and an empty array is returned.
        List<String> result = new Vector<String>();

        try {

            // Rules are nested under the edited policy map row, so the inner "Rule" table is read
            // from that row.
            DataTable prTab =
                    TableUtil.getInnerTable(pmTab, rowId[0], "Rule");

            for (int i = 0; i < prTab.size(); i++) {

                // Any rule type other than "classmap", including null, is treated as a match
                // condition rule.
                boolean isclassmap = false;

                String ruletype = (String) prTab.getRowColumn(i, "Policyruletype");
                if ("classmap".equals(ruletype)) {
                    isclassmap = true;
                }

                if (isclassmap) {
                    // Rules without a name are skipped, so the result can have fewer entries than
                    // the rule table has rows.
                    String ruleName = (String) prTab.getRowColumn(i, "Classmapid");

                    if (ruleName != null) {
                        // The prefix tells the caller which kind of rule each entry names, since a
                        // class map and a match condition may share a name.
                        String rule_name = "Classmap_" + ruleName;
                        result.add(rule_name);
                    }

                } else {
                    String ruleName = (String) prTab.getRowColumn(i, "Matchconditionname");

                    if (ruleName != null) {
                        String rule_name = "MatchCondition_" + ruleName;
                        result.add(rule_name);
                    }
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The order follows the rule table's row order.
        return result.toArray(new String[0]);

    }
}
