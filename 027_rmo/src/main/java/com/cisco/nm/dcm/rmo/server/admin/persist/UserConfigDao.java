/*
 * Persists a user configuration node as a Users row plus generic config from ConfigDaoSupport. The
 * two are joined by rmoEntry's elemid. saveConfig finds or creates the user by username and
 * records the new id. updateConfig passes straight to the base class. deleteAllConfig removes the
 * Users row first, then the generic config.
 */
package com.cisco.nm.dcm.rmo.server.admin.persist;

import com.cisco.nm.dcm.cs.framework.persist.DataAccessException;
import com.cisco.nm.dcm.cs.framework.persist.dao.RmoConfigDao;
import com.cisco.nm.dcm.cs.framework.persist.dao.RmoDao;
import com.cisco.nm.dcm.cs.framework.persist.dao.mysql.ConfigDaoSupport;
import com.cisco.nm.dcm.cs.framework.persist.rmo.RmoEntryPO;
import com.cisco.nm.dcm.cs.framework.sys.cfgmgr.events.ConfigEvent;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntryUtil;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.domain.Users;

import java.util.List;

public class UserConfigDao extends ConfigDaoSupport implements RmoConfigDao
{
    public UserConfigDao(RmoDao dao, RmoEntryPO rmoEntry)
    {
        super(dao, rmoEntry);
    }

    /**
     * Reads only the generic config. Any exception is wrapped in a DataAccessException that names
     * the node.
     */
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
            
            // The node id is used as the username. When such a user exists, nothing is created and
            // elemid keeps its previous value.
            List<Users> host = dao.getTableEntries("from Users as u where u.Username = ?", name);
            if (host.size() == 0)
            {
	            Users admin = new Users();
	            admin.setUsername(name);
	            id.save(admin);
                // The generated id is read after save and stored for deleteAllConfig.
                rmoEntry.setElemid(admin.getId());
            }

		    dao.commitTransaction();
        } catch (DataAccessException ex) {
            ex.printStackTrace();
            throw ex;
        }
        // Builds entries using an empty DataSet as the old state and saves them through the base
        // class after the commit above.
        ConfigEntries entries = ConfigEntryUtil.DataSetToConfigEntries(req.getNodeId(), new DataSet(), req.getNewDs());
        super.saveConfig(entries);
    }

    @Override
    public void updateConfig(ConfigEvent.Request req) throws DataAccessException
    {
        // Users have no table rows handled here; all changes go to the generic config.
        ConfigEntries entries = req.getCfgEntries();

        super.updateConfig(entries);

    }

    /**
     * If elemid is set, loads the user by id and deletes it in its own transaction. The generic
     * config is removed in either case.
     */
    public void deleteAllConfig(String nodeId) throws DataAccessException
    {
        // Remove the user entity first
        if (rmoEntry.getElemid() != null)
        {
            org.hibernate.Session id = null;

	        id = dao.openSession();
	        dao.beginTransaction();
            
            Users user = ((Users) id.load(Users.class, rmoEntry.getElemid()));
            id.delete(user);

		    dao.commitTransaction();
        }
        super.deleteAllGenericConfig();
    }
}
