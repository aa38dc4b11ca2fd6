/*
 * Builds the default RBAC configuration for a virtual context: roles and rules from the two
 * parallel arrays at the end, plus a read-only default domain. getDefaultVCRbacConfig builds the
 * role table once through initDefaultRoleTable and caches it. It then pairs a clone of that table
 * with the RBACDomain table from class metadata, and addDefaultUserAndDomain adds the domain row.
 * markDefaultRoleReadonly sets the read-only UI flag again on any such data set.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext;

import com.cisco.nm.dcm.cs.framework.util.model.MetaDataHelper;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;

import java.util.Iterator;
import java.util.Vector;

//
// Define default RBAC roles and domain settings.
//
public class RBACDefaults
{
    /**
     * Features that initDefaultRoleTable drops from every role when isAdmin is false.
     */
    public static String RULE_CHANGETO	= "changeto";
    public static String RULE_SYSTEM	= "system";
    public static String USER_ADMIN		= "admin";

    /**
     * No RBACUser row is added, since the non-admin path is taken. Each caller gets a clone of the
     * cached role table rather than the cache itself.
     */
    public static DataSet getDefaultVCRbacConfig()
    {
        // Built on the first call and reused afterwards.
        if (defaultVCRoleTable == null) {
            defaultVCRoleTable = initDefaultRoleTable(/*isAdmin*/false);
        }

        try {
            String classId = RMOVC.class.getName();
            DataSet classDs = MetaDataHelper.getClassDataSet(classId);

            DataSet ds = new DataSet();
            ds.put("RBACRole", defaultVCRoleTable.clone());
            ds.put("RBACDomain", classDs.getTableObject("RBACDomain"));
            addDefaultUserAndDomain(ds, /*isAdmin*/false);

            return ds;
        }
        catch (Exception ex) {
            throw new RuntimeException("Error in getDefaultVCRbacConfig." , ex);
        }
    }

    /**
     * Only roles named in defaultAdminVcRoles are touched, and other roles keep their UIAccess
     * value. Roles, or a default domain, absent from the data set are skipped.
     */
    public static void markDefaultRoleReadonly(DataSet ds)
    {
        DataTable roleTab = ds.getTableObject("RBACRole");
        try {
            for (int i = 0; i < defaultAdminVcRoles.length; i++)
            {
                String roleName = defaultAdminVcRoles[i][0];
                if (roleTab.getRow(roleName) != null) {
                    //
                    // Mark the role to be read-only.
                    //
                    roleTab.setRowColumn(roleName, COL_UIACCESS, UIACCESS_READONLY);

                    //
                    // Mark all rules to be read-only, as well.
                    //
                    DataTable ruleTab = (DataTable)roleTab.getRowColumn(roleName, "Rule");
                    if (ruleTab != null) {
                        @SuppressWarnings("unchecked")
						Iterator itr = ruleTab.getRowIndexes().iterator();
                        while (itr.hasNext()) {
                            String ri = (String)itr.next();
                            ruleTab.setRowColumn(ri, COL_UIACCESS, UIACCESS_READONLY);
                        }
                    }
                }
            }

            //
            // Mark the default domain to be readonly.
            //
            String defDomain = "default-domain";
            DataTable domainTab = ds.getTableObject("RBACDomain");
            // Also sets allObjects back to true, matching the row that addDefaultUserAndDomain
            // creates.
            if (domainTab.getRow(defDomain) != null) {
                domainTab.setRowColumn(defDomain, "allObjects", "true");
                domainTab.setRowColumn(defDomain, COL_UIACCESS, UIACCESS_READONLY);
            }
        }
        catch (Exception ex) {
            throw new RuntimeException(ex.getMessage() , ex);
        }
    }

    /**
     * Copies only the column header of the metadata RBACRole table and adds one read-only row per
     * default role, with read-only rules in an embedded Rule table. Role i takes its rules from
     * defaultAdminVCRules[i], so both arrays must keep the same length and order.
     */
    private static DataTable initDefaultRoleTable(boolean isAdmin)
    {
        try {
            // To get description of defined field. The table will not be changed.
            DataSet ds = MetaDataHelper.getClassDataSet(RMOVC.class.getName());
            DataTable roleTab = ds.getTableObject("RBACRole").cloneTableHeader();

            for (int i = 0; i < defaultAdminVcRoles.length; i++)
            {
                String roleName = defaultAdminVcRoles[i][0];
                roleTab.createRow(roleName);
                roleTab.setRowColumn(roleName, "Description", defaultAdminVcRoles[i][1]);
                roleTab.setRowColumn(roleName, COL_UIACCESS, UIACCESS_READONLY);
                // create embedded table.
                roleTab.initRowColumn(roleName, "Rule");
                DataTable ruleTab = (DataTable)roleTab.getRowColumn(roleName, "Rule");

                // Add rules into embedded table.
                int n = 1;
                // Rule ids count from 1 in array order, and n is bumped before the skip check, so
                // dropped rules leave gaps. For Admin with isAdmin false, all gets 1 and user
                // access gets 2, while system and changeto (3 and 4) are skipped.
                for (String ruleStr : defaultAdminVCRules[i]) {
                    String ruleId = "" + n++;
                    String op = "Create";
                    String feature = ruleStr;
                    // A rule string is split at its first colon into operation and feature, so
                    // Debug:serverfarm gives Debug and serverfarm. With no colon, or a colon at
                    // index 0, the whole string is the feature and the operation stays Create.
                    int p = ruleStr.indexOf(':');
                    if (p > 0) {
                        op = ruleStr.substring(0, p);
                        feature = ruleStr.substring(p + 1);
                    }
                    // For Network-Monitor, Monitor:changeto has feature changeto and is dropped
                    // here, leaving only Monitor all.
                    if (!isAdmin && (RULE_SYSTEM.equals(feature) || RULE_CHANGETO.equals(feature)))
                        continue;

                    ruleTab.createRow(ruleId);
                    ruleTab.initializeRow(ruleId);
                    ruleTab.setRowColumn(ruleId, "Operation", op);
                    ruleTab.setRowColumn(ruleId, "Feature", feature);
                    ruleTab.setRowColumn(ruleId, COL_UIACCESS, UIACCESS_READONLY);
                }
            }
            return roleTab;
        }
        catch (Exception ex) {
            throw new RuntimeException(ex.getMessage() , ex);
        }
    }

    /**
     * With isAdmin true, the RBACUser table must already be in the data set, and admin gets role
     * Admin mapped to the default domain. The default-domain row is added with allObjects true and
     * read-only either way.
     */
    private static void addDefaultUserAndDomain(DataSet ds, boolean isAdmin)
    {
        try {
            String user = USER_ADMIN;
            String defDomain = "default-domain";

            if (isAdmin) {
                DataTable userTab = ds.getTableObject("RBACUser");
                userTab.createRow(user);
                userTab.initializeRow(user);
                userTab.setRowColumn(user, "Roleid", "Admin");
                Vector domain = new Vector();
                domain.add(defDomain);
                userTab.setRowColumn(user, "Scimuserdomainmaps", domain);
            }

            DataTable domainTab = ds.getTableObject("RBACDomain");
            domainTab.createRow(defDomain);
            domainTab.setRowColumn(defDomain, "allObjects", "true");
            domainTab.setRowColumn(defDomain, COL_UIACCESS, UIACCESS_READONLY);
        }
        catch (Exception ex) {
            throw new RuntimeException(ex.getMessage() , ex);
        }
    }

    public static void main(String[] args)
    {
        try {
            DataSet ds1 = RBACDefaults.getDefaultVCRbacConfig();
            System.out.println("VC RBAC defaults: " + ds1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    static String COL_UIACCESS = "UIAccess";
    static String UIACCESS_READONLY = "read";

    static DataTable defaultAdminVCRoleTable = null;
    /**
     * Cache filled by getDefaultVCRbacConfig; it is null until the first call.
     */
    static DataTable defaultVCRoleTable = null;

    static String[][] defaultAdminVcRoles = {
        { "Admin", "Administrator" },
        { "Network-Admin", "Admin for L3 (IP and Routes) and L4 VIPs" },
        { "Server-Maintenance", "Server maintenance, monitoring and debugging" },
        { "Server-Appln-Maintenance", "Server maintenance and L7 policy application" },
        { "SLB-Admin", "Administrator for all load-balancing features" },
        { "Security-Admin", "Administrator for all security features" },
        { "SSL-Admin", "Administrator for all SSL features" },
        { "Network-Monitor", "Monitoring for all features" },
    };
    /**
     * Rule lists per role, in the same order as defaultAdminVcRoles. An entry is either a bare
     * feature, taken as a Create rule, or operation:feature.
     */
    static String[][] defaultAdminVCRules = {
        { "all", "user access", RBACDefaults.RULE_SYSTEM, RBACDefaults.RULE_CHANGETO },
        { "interface", "routing", "connection", "nat", "vip", "config_copy", RBACDefaults.RULE_CHANGETO },
        { "Modify:real", "Debug:serverfarm", "Debug:vip", "Debug:probe",
          "Debug:loadbalance", RBACDefaults.RULE_CHANGETO },
        { "real", "serverfarm", "loadbalance", "config_copy", RBACDefaults.RULE_CHANGETO },
        { "real", "serverfarm", "vip", "probe", "loadbalance", "nat", "Modify:interface",
          "config_copy", RBACDefaults.RULE_CHANGETO },
        { "access-list", "inspect", "connection", "Modify:interface", "aaa", "nat",
          "config_copy", RBACDefaults.RULE_CHANGETO },
        { "ssl", "pki", "Modify:interface", "config_copy", RBACDefaults.RULE_CHANGETO },
        { "Monitor:all", "Monitor:changeto" },
    };
}
