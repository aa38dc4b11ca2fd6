/*
 * Answers whether admin objects are still referenced or present. Two methods query the user index
 * table through the index manager, passing a SecInfo built from the system user's login. The third
 * loads every user group through the persistence DAO and scans each group's members in memory.
 * Every method turns a lookup failure (IndexException or DataAccessException) into true, so
 * callers read a failed check as "in use" or "exists". A main method initialises the database
 * manager from a Hibernate config file and prints the results of sample lookups.
 */
package com.cisco.nm.dcm.rmo.server.admin.persist;

import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.persist.DataAccessException;
import com.cisco.nm.dcm.cs.framework.persist.PsManager;
import com.cisco.nm.dcm.cs.framework.persist.dao.RmoDao;
import com.cisco.nm.dcm.cs.framework.persist.dao.mysql.DbManager;
import com.cisco.nm.dcm.cs.framework.sys.secmgr.SystemUser;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.domain.Domains;
import com.cisco.nm.dcm.domain.Roles;
import com.cisco.nm.dcm.domain.Usergroups;
import com.cisco.nm.dcm.domain.Users;
import com.cisco.nm.dcm.rmo.server.services.index.IndexException;
import com.cisco.nm.dcm.rmo.server.services.index.IndexTableManager;

import java.util.Iterator;
import java.util.List;

public class AdminUtil
{
    /**
     * True when at least one row of the user index table has role equal to the given id. An
     * IndexException is printed and yields true, so a failed lookup reads as "in use".
     */
    public static boolean roleInUse(String roleRmoId)
    {
        boolean v = false;

        try {
            // The filter is the plain string "role=" followed by the id. A null DataTable counts
            // the same as an empty one and leaves the result false.
            DataTable dt = IndexTableManager.getInstance().query(IndexTableManager.UserTable, "role=" + roleRmoId, new SecInfo(SystemUser.getLoginName()));
            if (dt != null && dt.size() > 0)
                v = true;
        } catch (IndexException ex) {
	        ex.printStackTrace();
	        v = true;
        }
        return v;
    }

    /**
     * True when any user index row has primary-domain or domain equal to the given id. An
     * IndexException from either query is printed and yields true.
     */
    public static boolean domainInUse(String roleRmoId)
    {
        boolean v = false;

        try {
            DataTable dt = IndexTableManager.getInstance().query(IndexTableManager.UserTable, "primary-domain=" + roleRmoId, new SecInfo(SystemUser.getLoginName()));
            if (dt != null && dt.size() > 0)
                v = true;
            else
            {
                // This second query runs only when no row matched on primary-domain. A hit on
                // either field is enough.
                dt = IndexTableManager.getInstance().query(IndexTableManager.UserTable, "domain=" + roleRmoId, new SecInfo(SystemUser.getLoginName()));
                if (dt != null && dt.size() > 0)
                    v = true;
            }
        } catch (IndexException ex) {
	        ex.printStackTrace();
	        v = true;
        }
        return v;
    }

    /**
     * Builds the key orgId/type/name and looks for an exact match in every user group whose name
     * starts with orgId. For example, "/o/A", "role", "op" gives "/o/A/role/op". The key is
     * matched against usernames of the group's users, or names of its roles or domains. An unknown
     * type throws RuntimeException, but only once some group passes the prefix test. With no
     * groups at all the result is false.
     */
    public static boolean existsInUserGroup(String orgId, String type, String name)
    {
        RmoDao d = PsManager.getRmoDao();
        boolean found = false;
        String id = orgId + "/" + type + "/" + name;

        try {
            // All user groups are loaded at once and filtered here rather than in the query.
            List usergroups = d.getTableEntries("from Usergroups", null);

            if (usergroups.size() == 0)
                return false;

            for (Iterator<Usergroups> it = usergroups.iterator(); it.hasNext();) {
                    Usergroups ug = it.next();

                    // This is a plain prefix test. An orgId of "/o/A" also admits a group named
                    // "/o/AB".
                    if (!ug.getName().startsWith(orgId))
                        continue;

                    if ("user".equals(type)) {
                        for (Iterator<Users> uit = ug.getUsers().iterator(); uit.hasNext();) {
                            Users user = uit.next();
                            // The comparison is exact and case-sensitive; main checks "all" and
                            // "ALL" separately for this reason.
                            if (id.equals(user.getUsername())) {
                                found = true;
                                break;
                            }
                        }
                    } else if ("role".equals(type)) {
                        for (Iterator<Roles> uit = ug.getRoles().iterator(); uit.hasNext();) {
                            Roles role = uit.next();
                            if (id.equals(role.getName())) {
                                found = true;
                                break;
                            }
                        }
                    } else if ("domain".equals(type)) {
                        for (Iterator<Domains> dit = ug.getDomains().iterator(); dit.hasNext();) {
                            Domains domain = dit.next();
                            if (id.equals(domain.getName())) {
                                found = true;
                                break;
                            }
                        }
                    } else
                        throw new RuntimeException("Unsupported type " + type);

                    // The inner break only leaves the member loop; this one stops the scan of the
                    // remaining groups.
                    if (found)
                        break;
                }
        } catch (DataAccessException ex) {
            ex.printStackTrace();
            // A failed load is reported as found, matching the in-use methods above.
            found = true;
        } finally {
            // Runs on every path, including the early return of false and the RuntimeException for
            // an unknown type.
            d.close();
        }
        return found;
    }

    /**
     * Manual check that needs hibernate.cfg.xml on hand. It prints six lookups across the three
     * supported types.
     */
    public static void main(String[] args)
    {
        try {
            DbManager.init("hibernate.cfg.xml", false);
            boolean found = AdminUtil.existsInUserGroup("/dcm/org/Acme", "user", "tom");
            System.out.println("User tom exists? " + found);
            found = AdminUtil.existsInUserGroup("/dcm/org/Acme", "user", "tim");
            System.out.println("User tim exists? " + found);
            found = AdminUtil.existsInUserGroup("/dcm/org/Acme", "role", "org-admin");
            System.out.println("Role org-admin exists? " + found);
            found = AdminUtil.existsInUserGroup("/dcm/org/Acme", "role", "op");
            System.out.println("Role op exists? " + found);
            found = AdminUtil.existsInUserGroup("/dcm/org/Acme", "domain", "all");
            System.out.println("Domain all exists? " + found);
            found = AdminUtil.existsInUserGroup("/dcm/org/Acme", "domain", "ALL");
            System.out.println("Domain ALL exists? " + found);
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }
}
