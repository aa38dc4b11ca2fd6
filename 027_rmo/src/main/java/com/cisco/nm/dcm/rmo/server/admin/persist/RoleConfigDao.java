/*
 * Persists a role configuration node as a Roles row plus generic config from ConfigDaoSupport,
 * joined through rmoEntry's elemid. saveConfig finds or creates the role by name. updateConfig
 * turns table rows into Permissions children of the role. A row's permission string is converted
 * with Permission.convert, and its task name becomes its index in the tasks array. Deleted and
 * updated rows are matched to the role's existing permissions by task id alone. deleteAllConfig
 * removes the role, then its generic config.
 */
package com.cisco.nm.dcm.rmo.server.admin.persist;

import com.cisco.nm.dcm.cs.framework.persist.DataAccessException;
import com.cisco.nm.dcm.cs.framework.persist.dao.RmoConfigDao;
import com.cisco.nm.dcm.cs.framework.persist.dao.RmoDao;
import com.cisco.nm.dcm.cs.framework.persist.dao.mysql.ConfigDaoSupport;
import com.cisco.nm.dcm.cs.framework.persist.rmo.RmoEntryPO;
import com.cisco.nm.dcm.cs.framework.sys.acmgr.Permission;
import com.cisco.nm.dcm.cs.framework.sys.cfgmgr.events.ConfigEvent;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntryUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigNameValue;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.domain.Permissions;
import com.cisco.nm.dcm.domain.Roles;

import java.util.Iterator;
import java.util.List;

public class RoleConfigDao extends ConfigDaoSupport implements RmoConfigDao
{
    /**
     * A task's stored id is its index in this array, for example "Security" is 3 and "SSL" is 5.
     * Reordering or inserting entries changes what stored ids mean.
     */
    public final static String[] tasks = new String [] { "System", "RBAC", "Network", "Security", "SLB", "SSL", "VC", "Template", "UDG" };

    public RoleConfigDao(RmoDao dao, RmoEntryPO rmoEntry)
    {
        super(dao, rmoEntry);
    }

    public DataSet loadConfig(String nodeId) throws DataAccessException
    {
        DataSet ds = null;

        try {
            ds = loadGenericConfig(nodeId);
        } catch (Exception e) {
            throw new DataAccessException("Error loading config for " + nodeId, e);
        }
        return ds;
    }

    @SuppressWarnings("unchecked")
    public void saveConfig(ConfigEvent.Request req) throws DataAccessException
    {
        org.hibernate.Session id = null;
        try {
            String name = req.getNodeId();
	        id = dao.openSession();
	        dao.beginTransaction();
            
            // The node id is used as the role name. An existing role is kept as it is and elemid
            // is left unchanged.
            List<Roles> host = dao.getTableEntries("from Roles as u where u.Name = ?", name);
            if (host.size() == 0)
            {
	            Roles admin = new Roles();
	            admin.setName(name);
	            id.save(admin);
                // Records the new role's generated id so update and delete can load it later.
                rmoEntry.setElemid(admin.getId());
            }

		    dao.commitTransaction();
        } catch (DataAccessException ex) {
            ex.printStackTrace();
            throw ex;
        }
        // Builds entries using an empty DataSet as the old state, then hands them to the base
        // class.
        ConfigEntries entries = ConfigEntryUtil.DataSetToConfigEntries(req.getNodeId(), new DataSet(), req.getNewDs());
        super.saveConfig(entries);
    }

    public static Integer getPermissionId(String perm)
    {
        // Wraps the int from Permission.convert so it can be stored on a Permissions row.
        return new Integer(Permission.convert(perm));
    }

    /**
     * Linear, case-sensitive lookup. "SSL" returns 5, while "ssl" or an unlisted name returns
     * null.
     */
    public static Integer getTaskId(String ta)
    {
        for (int i = 0; i < tasks.length; i++) {
            if (tasks[i].equals(ta))
                return new Integer(i);
        }
        return null;
    }

    @Override
    public void updateConfig(ConfigEvent.Request req) throws DataAccessException
    {
        org.hibernate.Session session = dao.openSession();
        dao.beginTransaction();

        ConfigEntries entries = req.getCfgEntries();

        org.hibernate.Query query2 = dao.openSession().createQuery("select d from Roles d where d.Id = :did").
                                                    setParameter("did", rmoEntry.getElemid());
        // Loads the role by elemid; the delete and update passes search its permissions
        // collection.
        Roles d = (Roles)query2.uniqueResult();

        if (entries.getCreatedTableEntrySize() > 0)
        {
            ConfigTableEntry[] rows = entries.getCreatedEntries();

            for (int i = 0; i < rows.length; i++)
            {
                try {
                    Permissions ndi = new Permissions();

                    // Only the "permission" and "Task" columns are read. A missing column leaves
                    // that field unset on the new row.
                    ConfigNameValue[] nv = rows[i].getColumns();
                    for (int j = 0; j < nv.length; j++)
                    {
                        if ("permission".equals(nv[j].getName()))
                        {
                            Integer p = getPermissionId((String)nv[j].getValue());
                            ndi.setPermission(p);
                        }
                        else if ("Task".equals(nv[j].getName()))
                        {
                            Integer t = getTaskId((String)nv[j].getValue());
                            ndi.setTaskid(t);
                        }
                    }
                    ndi.setRoleid(d);
                    session.saveOrUpdate(ndi);
                } catch (Exception e) {
                    System.out.println("Error in role config save");
                    // An error in the create pass is rethrown, so the method exits without
                    // reaching the commit.
                    throw new DataAccessException("Error in role config save", e);
                }
            }
        }

        if (entries.getDeletedTableEntrySize() > 0)
        {
            ConfigTableEntry[] rows = entries.getDeletedEntries();

            for (int i = 0; i < rows.length; i++)
            {
                try {
                    Integer task = null;

                    // Only the Task column identifies a deleted row; any permission value in it is
                    // ignored.
                    ConfigNameValue[] nv = rows[i].getColumns();
                    for (int j = 0; j < nv.length; j++)
                    {
                        if ("Task".equals(nv[j].getName()))
                        {
                            task = getTaskId((String)nv[j].getValue());
                        }
                    }

                    for (Iterator it = d.getPermissions().iterator(); it.hasNext();)
                    {
                        Permissions perm = (Permissions)it.next();

                        if (perm.getTaskid().equals(task))
                        {
                            // The first permission with the same task id is removed from the
                            // collection and the role saved, then the permission is deleted.
                            d.getPermissions().remove(perm);
                            session.saveOrUpdate(d);
                            session.delete(perm);
                            break;
                        }
                    }
                } catch (Exception e) {
                    // Errors in the delete pass are only printed. The loop goes on with the next
                    // row and the transaction is still committed.
                    System.out.println("Error in role config save");
                }
            }
        }

        if (entries.getUpdatedTableEntrySize() > 0)
        {
            ConfigTableEntry[] rows = entries.getUpdatedEntries();

            for (int i = 0; i < rows.length; i++)
            {
                try {
                    Integer permi = null;
                    Integer task = null;

                    ConfigNameValue[] nv = rows[i].getColumns();
                    for (int j = 0; j < nv.length; j++)
                    {
                        if ("permission".equals(nv[j].getName()))
                        {
                            permi = getPermissionId((String)nv[j].getValue());
                        }
                        else if ("Task".equals(nv[j].getName()))
                        {
                            task = getTaskId((String)nv[j].getValue());
                        }
                    }

                    for (Iterator it = d.getPermissions().iterator(); it.hasNext();)
                    {
                        Permissions perm = (Permissions)it.next();

                        // The first permission with a matching task id gets the row's permission
                        // value. If the row has no permission column, it is set to null.
                        if (perm.getTaskid().equals(task))
                        {
                            perm.setPermission(permi);
                            session.saveOrUpdate(perm);
                            break;
                        }
                    }
                } catch (Exception e) {
                    // As in the delete pass, a failed row is printed and skipped rather than
                    // ending the update.
                    System.out.println("Error in domain config save");
                }
            }
        }
        // Here the base class update runs before the commit, the reverse of the order in
        // DomainConfigDao.
        super.updateConfig(entries);
        dao.commitTransaction();

    }

    /**
     * If elemid is set, loads the role by id and deletes it in its own transaction, then removes
     * the generic config.
     */
    public void deleteAllConfig(String nodeId) throws DataAccessException
    {
        // Remove the role entity first
        if (rmoEntry.getElemid() != null)
        {
            org.hibernate.Session id = null;

	        id = dao.openSession();
	        dao.beginTransaction();
            
            Roles role = ((Roles) id.load(Roles.class, rmoEntry.getElemid()));
            id.delete(role);

		    dao.commitTransaction();
        }
        super.deleteAllGenericConfig();
    }
}
