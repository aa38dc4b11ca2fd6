package com.cisco.nm.dcm.rmo.server.virtualcontext.util;

import com.cisco.nm.dcm.cs.framework.mgmtbase.util.TableValidatorIf;
import com.cisco.nm.dcm.cs.framework.mgmtbase.util.ValidateException;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.rmo.server.virtualcontext.VCServiceConstants;

import java.util.Iterator;

/**
 * Validates a policy action table's configuration.<br>
 * Counts the existing and newly added actions of each kind and fails when a
 * kind that may appear only once in a rule appears more than once, or when
 * mutually exclusive actions or inspect types are combined.
 */
public class L3L4PolicyActionTableValidator implements TableValidatorIf, VCServiceConstants {

    /**
     * Nothing to set up.
     *
     * @param tableId the list of table IDs.
     * @param obj the user defined data.
     */
    public void setup(String[] tableId, String obj) {
    }

    /**
     * Actions of these types may not be combined with each other in one rule.
     */
    static String[] l7exclusiveActionTypeList = new String[]{"drop", "permit", "reset"};

    /**
     * Only one inspect type from this list may be used in a rule; it is checked only on rows whose
     * action type is "inspect".
     */
    static String[] l3l4exclusiveInspectTypeList =
            new String[]{"dns", "ftp", "h323-h225", "h323-ras", "http", "icmp", "ils", "rsh", "rtsp",
                "sip", "skinny", "sqlnet"
            };

    /**
     * Validates the action counts of the rule.<br>
     * Nothing is checked when either table is null or empty.
     * If an exclusive action or inspect type is combined with another one, the error of the
     * matching {@link ExclusiveActions} is thrown.
     * If there is more than one action of a single-instance kind (connection, appl-parameter,
     * drop/forward/sticky-serverfarm, action-list, http-optimize, ssl-proxy), an exception is thrown.
     *
     * @param tableId the table ID which is being configured.
     * @param newTable the current table data to be deployed.
     * @param curTable the current table data in the device.
     *
     * @throws ValidateException
     */
    public void validate(String tableId, DataTable newTable, DataTable curTable) throws ValidateException {

        // Nothing is checked on an empty new or current table, so the first actions added to an
        // empty rule are never limited.
        if (newTable == null || newTable.size() == 0) {
            return;
        }
        if (curTable == null || curTable.size() == 0) {
            return;

        }

        // Counts of actions already on the device, per kind with a single-instance limit.
        int conn_action_exists = 0;
        int appl_action_exists = 0;
        int drop_forward_sf_action_exists = 0;
        int action_list_action_exists = 0;
        int ssl_proxy_action_exists = 0;

        // Net change from this edit: inserts add one and deletions subtract one, so the sum with
        // the device count is the count after deployment.
        int new_conn_action_exists = 0;
        int new_appl_action_exists = 0;
        int new_drop_forward_sf_action_exists = 0;
        int new_action_list_action_exists = 0;
        int new_ssl_proxy_action_exists = 0;

        int http_optimize_action_exists = 0;
        int new_http_optimize_action_exists = 0;
        //Layer 7 exclusive actions.
        ExclusiveActions l7exclusiveAction = new ExclusiveActions("action", l7exclusiveActionTypeList, null);
        //Layer 3,4 exclusive inspect types.
        ExclusiveActions l3l4exclusiveInspectType =
                new ExclusiveActions("inspect type", l3l4exclusiveInspectTypeList, null);
        // Each entry collects the types seen across both passes and reports a conflict only in
        // ValidateAction after all rows are read.
        ExclusiveActions[] exclusiveActionList =
                new ExclusiveActions[]{l7exclusiveAction, l3l4exclusiveInspectType};


        Iterator itr = curTable.getRowIndexes().iterator();
        while (itr.hasNext()) {
            String rowId = (String) itr.next();
            String actionType = (String) curTable.getRowColumn(rowId, "Actiontype");
            String inspectype = (String) curTable.getRowColumn(rowId, "Inspectype");
            for (int ix = 0; ix < exclusiveActionList.length; ix++) {
                ExclusiveActions ea = exclusiveActionList[ix];
                // Inspect types are tracked only for "inspect" rows; all other trackers see every
                // row's action type.
                if (ea == l3l4exclusiveInspectType) {
                    if ("inspect".equals(actionType)) {
                        ea.CheckExistingAction(inspectype);
                    }
                } else {
                    ea.CheckExistingAction(actionType);
                }
            }
            if ("appl-parameter-http".equals(actionType)) {
                appl_action_exists++;
            } else if ("connection".equals(actionType)) {
                conn_action_exists++;
            } else if ("drop".equals(actionType) ||
                    "forward".equals(actionType) ||
                    "sticky-serverfarm".equals(actionType)) {
                drop_forward_sf_action_exists++;
            } else if ("action-list".equals(actionType)) {
                action_list_action_exists++;
            } else if ("http-optimize".equals(actionType)) {
                http_optimize_action_exists++;
            } else if ("ssl-proxy".equals(actionType)) {
                ssl_proxy_action_exists++;
            }
        }

        itr = newTable.getRowIndexes().iterator();

        while (itr.hasNext()) {
            String rowId = (String) itr.next();
            String actionType = (String) newTable.getRowColumn(rowId, "Actiontype");
            String inspectype = (String) newTable.getRowColumn(rowId, "Inspectype");
            boolean deleteRow = false;
            // status 1: row marked for deletion, status -1: row being inserted
            if (1 == newTable.getRowStatus(rowId)) {
                deleteRow = true;
                actionType = (String) curTable.getRowColumn(rowId, "Actiontype");
                inspectype = (String) curTable.getRowColumn(rowId, "Inspectype");
            }
            for (int ix = 0; ix < exclusiveActionList.length; ix++) {
                ExclusiveActions ea = exclusiveActionList[ix];
                if (ea == l3l4exclusiveInspectType) {
                    if ("inspect".equals(actionType)) {
                        ea.CheckNewAction(inspectype, deleteRow, curTable.getRowStatus(rowId) == -1);
                    }
                } else {
                    ea.CheckNewAction(actionType, deleteRow, curTable.getRowStatus(rowId) == -1);
                }
            }
            if ("appl-parameter-http".equals(actionType)) {
                if (deleteRow) {
                    new_appl_action_exists--;
                } else {
                    // Only inserted rows raise a count; an edited existing row is already counted
                    // in the current table pass.
                    if (curTable.getRowStatus(rowId) == -1) {
                        new_appl_action_exists++;
                    }
                }
            } else if ("connection".equals(actionType)) {
                if (deleteRow) {
                    new_conn_action_exists--;
                } else {
                    if (curTable.getRowStatus(rowId) == -1) {
                        new_conn_action_exists++;
                    }
                }
            } else if ("drop".equals(actionType) ||
                    "forward".equals(actionType) ||
                    "sticky-serverfarm".equals(actionType)) {
                if (deleteRow) {
                    new_drop_forward_sf_action_exists--;
                } else {
                    if (curTable.getRowStatus(rowId) == -1) {
                        new_drop_forward_sf_action_exists++;
                    }
                }
            } else if ("action-list".equals(actionType)) {
                if (deleteRow) {
                    new_action_list_action_exists--;
                } else {
                    if (curTable.getRowStatus(rowId) == -1) {
                        new_action_list_action_exists++;
                    }
                }
            } else if ("http-optimize".equals(actionType)) {
                if (deleteRow) {
                    new_http_optimize_action_exists--;
                } else {
                    if (curTable.getRowStatus(rowId) == -1) {
                        new_http_optimize_action_exists++;
                    }
                }
            } else if ("ssl-proxy".equals(actionType)) {
                if (deleteRow) {
                    new_ssl_proxy_action_exists--;
                } else {
                    if (curTable.getRowStatus(rowId) == -1) {
                        new_ssl_proxy_action_exists++;
                    }
                }
            }

        }
        String error;
        // Exclusive conflicts are reported before the count limits, so a rule breaking both rules
        // gets the exclusive error.
        for (int ix = 0; ix < exclusiveActionList.length; ix++) {
            ExclusiveActions ea = exclusiveActionList[ix];
            if ((error = ea.ValidateAction()) != null) {
                throw new ValidateException(error);
            }
        }
        // For example, one device connection action plus one inserted gives 2 and fails, while
        // swapping one (delete -1, insert +1) stays at 1.
        if (conn_action_exists + new_conn_action_exists > 1) {
            throw new ValidateException(
                    "Only one Connection Action is allowed in each Layer3-layer4 policy rule");
        }

        if (appl_action_exists + new_appl_action_exists > 1) {
            throw new ValidateException(
                    "Only one Appl-parameter Action is allowed in each Layer3-layer4 policy rule");
        }

        if (drop_forward_sf_action_exists + new_drop_forward_sf_action_exists > 1) {
            throw new ValidateException(
                    "Only one of Drop, Forward or Sticky-serverfarm Action is allowed in each L7 SLB policy rule");
        }
        if (action_list_action_exists + new_action_list_action_exists > 1) {
            throw new ValidateException(
                    "Only one action-list Action is allowed in each L7 optimization http policy rule");
        }
        if (http_optimize_action_exists + new_http_optimize_action_exists > 1) {
            throw new ValidateException(
                    "Only one optimize http policy Action is allowed in each Layer3-layer4 policy rule");
        }
        //Validate if more than 1 SSL Proxy Action is being tried to insert in an L7 SLB rule
        if (ssl_proxy_action_exists + new_ssl_proxy_action_exists > 1) {
            throw new ValidateException(
                    "Only one SSL Proxy Action is allowed in each L7 SLB policy rule");
        }
    }
}
