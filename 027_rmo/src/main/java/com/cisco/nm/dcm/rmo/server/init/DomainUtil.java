/*
 * Records that an object belongs to the caller's domain, first in the in-memory group domain table
 * held by SecInfo and then in the persisted config of the user's primary domain. updateDomain is
 * the entry point. updatePrimaryDomainConfig finds the user's row in the user index table by the
 * id from getUserRmoId, and setDomainConfig builds the Itemkey table that is sent with a
 * set-config command. The object-type constants supply values for the Type column.
 */
package com.cisco.nm.dcm.rmo.server.init;

import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.ns.NsUtil;
import com.cisco.nm.dcm.cs.framework.util.model.MetaDataHelper;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.rmo.server.admin.RMODomain;
import com.cisco.nm.dcm.rmo.server.services.index.IndexTableManager;

/**
 * Utility to update User's primary domain configuration
 * This class helps all domain enabled classes implement updateDomain method
 */
public class DomainUtil {
    /**
     * Returns early when the SecInfo already covers the object, so repeated calls for the same id
     * and config send no command. The persistent update works on a clone of the SecInfo.
     */
    public static void updateDomain(String objType, String rmoId, String configId, SecInfo secInfo) {
        if (configId == null && secInfo.checkDomain(rmoId))
            return;

        if (secInfo.checkDomain(rmoId + "@@" + configId))
            return;

        // first update Group domain table in memory
        secInfo.updateDomain(rmoId, configId);

        // second update User's primary domain persistent table
        updatePrimaryDomainConfig(objType, rmoId, configId, (SecInfo)secInfo.clone());
    }

    /**
     * Does nothing when the user row is missing, when more than one row matches, or when its
     * primary-domain column is empty. Errors are printed and not thrown, so callers of
     * updateDomain never see them.
     */
    private static void updatePrimaryDomainConfig(String objType, String rmoId, String configId, SecInfo secInfo) {
        Init.logActivity("updatePrimaryDomainConfig: " + objType +
                ", id=" + rmoId + "@@" + configId +
                " for user " + secInfo.getLogin());
        try {
            // get user's primary domain url
            DataTable userTab = IndexTableManager.getInstance().query(
                    IndexTableManager.UserTable,
                    "id=" + getUserRmoId(secInfo),
                    secInfo);
            if (userTab != null && userTab.size() == 1) {
                String primaryDomain = (String) userTab.getRowColumn(0, PrimaryDomainKey);
                if (! StringUtil.isEmptyString(primaryDomain)) {
                    // update user's primary domain
                    DataSet ds = setDomainConfig(objType, rmoId, configId);
                    NsUtil.sendMgmtCommand(primaryDomain,
                            "set-config", null, ds, secInfo);
                    Init.logActivity(
                        "Updated domain config for " + primaryDomain + ", ds=" + ds);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static String getUserRmoId(SecInfo secInfo) {
        // E.g. org acme and user u1 give /dcm/org/acme/user/u1, which is matched against the id
        // column of the user table.
        String rmoId = "/dcm/org/" + secInfo.getOrg() + "/" +
            "user" + "/" + secInfo.getUser();
        return rmoId;
    }

    static DataTable domainTableHeader = null;
    /**
     * Generate domain config attribute set for a user primary domain
     */
    private static DataSet setDomainConfig(String objType, String rmoId, String configId) {
        // The Itemkey table layout of RMODomain is read once and cached in this static field;
        // later calls only clone its header. If metadata loading fails, null is returned and the
        // next call tries again.
        if (domainTableHeader == null) {
            try {
                DataSet ds = MetaDataHelper.getClassDataSet(RMODomain.class.getName());
                domainTableHeader = ds.getTableObject("Itemkey");
            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }
        }

        DataSet ds = new DataSet();
        DataTable tab = domainTableHeader.cloneTableHeader();
        // The row key is the object id, with @@ and the config id appended when one is given; e.g.
        // /device/x with config c2 gives /device/x@@c2. The row marks the entry Recursive.
        String key = rmoId;
        if (configId != null)
            key += "@@" + configId;
        try {
            tab.createRow(key);
            tab.initializeRow(key);

            tab.setRowColumn(key, "Type", objType);
            tab.setRowColumn(key, "Recursive", "true");

            ds.put("Itemkey", tab);
            return ds;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public static final String ObjectTypeCat6k = "catalyst";
    public static final String ObjectTypeCSM = "csm";
    public static final String ObjectTypeCSS = "css";
    public static final String ObjectTypeVC = "vc";
    public static final String ObjectTypeTemplate = "template";
    public static final String ObjectTypeResourceClass = "resource_class";

    public static final String ObjectTypeCSM_RS = "csm_rserver";
    public static final String ObjectTypeCSM_VIP = "csm_vserver";
    public static final String ObjectTypeCSS_RS = "css_rserver";
    public static final String ObjectTypeCSS_VIP = "css_vserver";
    public static final String ObjectTypeSCIMITAR = "scimitar";
    public static final String ObjectTypeACE_VIP = "ace_vserver";
    public static final String ObjectTypeACE_RS = "sf_rserver";

    private static final String PrimaryDomainKey = "primary-domain";
}
