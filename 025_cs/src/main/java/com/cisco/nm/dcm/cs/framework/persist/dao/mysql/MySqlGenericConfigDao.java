package com.cisco.nm.dcm.cs.framework.persist.dao.mysql;

import com.cisco.nm.dcm.cs.framework.persist.DataAccessException;
import com.cisco.nm.dcm.cs.framework.persist.dao.RmoConfigDao;
import com.cisco.nm.dcm.cs.framework.persist.dao.RmoDao;
import com.cisco.nm.dcm.cs.framework.persist.rmo.RmoEntryPO;
import com.cisco.nm.dcm.cs.framework.sys.cfgmgr.events.ConfigEvent;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntryUtil;
import com.cisco.nm.dcm.cs.platform.util.DataSet;

/**
 * The generic DAO for managing generic configuration data.
 * 
 */
public class MySqlGenericConfigDao extends ConfigDaoSupport implements
		RmoConfigDao {

	public MySqlGenericConfigDao(RmoDao dao, RmoEntryPO rmoEntry) {
		super(dao, rmoEntry);
	}

	/*********************************************************************************************/
	//
	// RmoConfigDao interface implementation
	//
	/**********************************************************************************************/

	/**
	 * Load a generic configuration data record by node ID.
	 */
	@Override
	public DataSet loadConfig(String nodeId) throws DataAccessException {
		DataSet ds = null;

		// Any failure is wrapped and rethrown as a DataAccessException.
		try {
			ds = loadGenericConfig(nodeId);

		} catch (Exception ex) {
			throw new DataAccessException("Error in loading generic config.", ex);
		}

		return ds;
	}

	/** Save the new data set of the request as config entries.
	 */
	@Override
	public void saveConfig(ConfigEvent.Request req) throws DataAccessException {

		// call partial save and pass partial config map in Request
		ConfigEntries entries = ConfigEntryUtil.DataSetToConfigEntries(req
				.getNodeId(), new DataSet(), req.getNewDs());
		super.saveConfig(entries);
	}

	/** Update existing config data.
	 */
	@Override
	public void updateConfig(ConfigEvent.Request req) throws DataAccessException {
		// A request with no config entries is ignored without any error.
		if (req.getCfgEntries() != null)
			super.updateConfig(req.getCfgEntries());
	}

	/** delete all generic config entries; the node ID is not used.
	 */
	@Override
	public void deleteAllConfig(String nodeId) throws DataAccessException {
		// Every generic config entry is deleted, not just those for this node.
		deleteAllGenericConfig();
	}

	/**
	 * Retrieves all generic attributes of an RMO. Generic attributes are those
	 * whose names are not pre-defined but specified by CSC scripts.
	 * 
	 * @param nodeId
	 *            a string that uniquely identifies the RMO to which the
	 *            attributes associates.
	 * @return a data set consisting of all associated generic attributes.
	 * @throws DataAccessException
	 *             if database exception occurs.
	 */
	@Override
	public DataSet loadGenericAttrs(String nodeId) throws DataAccessException {
		DataSet ds = null;

		try {
			// As in loadConfig, failures here are wrapped and rethrown.
			ds = super.loadGenericAttrs(nodeId);

		} catch (Exception ex) {
			throw new DataAccessException("Error in loading generic attrbitues.", ex);
		}

		return ds;
	}
}
