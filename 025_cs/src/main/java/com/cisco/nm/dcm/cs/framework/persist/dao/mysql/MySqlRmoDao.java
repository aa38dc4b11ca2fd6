package com.cisco.nm.dcm.cs.framework.persist.dao.mysql;

import com.cisco.nm.dcm.cs.framework.persist.DataAccessException;
import com.cisco.nm.dcm.cs.framework.persist.PsManager;
import com.cisco.nm.dcm.cs.framework.persist.dao.RmoConfigDao;
import com.cisco.nm.dcm.cs.framework.persist.dao.RmoDao;
import com.cisco.nm.dcm.cs.framework.persist.rmo.ClassNamePO;
import com.cisco.nm.dcm.cs.framework.persist.rmo.RmoEntryPO;
import com.cisco.nm.dcm.cs.framework.sys.cfgmgr.events.ConfigEvent;
import com.cisco.nm.dcm.cs.platform.util.DataSet;

import java.util.List;

import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.type.StringType;
import org.hibernate.type.Type;

public class MySqlRmoDao extends DbDaoBase implements RmoDao {

	// Default constructor
	public MySqlRmoDao() {
	}

	/**
	 * Get all RmoEntryPO entries ordered by id.
	 * 
	 * @return  List<RmoEntryPO> object         	
	 */
	@Override
	public List<RmoEntryPO> getAllRmoEntries() throws DataAccessException {

		Session s = openSession();

		// The transaction is committed only on success. If the query throws, it is never committed
		// or rolled back here.
		beginTransaction(); // blocking

		// retrieve all the data from database
		List<RmoEntryPO> list = s.createQuery(
				"from RmoEntryPO as rmo order by rmo.id").list();
		commitTransaction();

		return list;
	}

	/**
	 * Get all RmoEntryPO entries from specified CLASS
	 * @param cn - CLASS name, e.g., "CmeBn", "CsSvcVnic"
	 * @return  List<RmoEntryPO> object.            	
	 */
	@Override
	public List<RmoEntryPO> getAllRmoEntriesFromClass(String cn)
			throws DataAccessException {

		Session s = openSession();
		beginTransaction(); // blocking

		// use nested SELECT to select all RmoEntryPO entries from a class
		List<RmoEntryPO> list = s.createQuery(
				"from RmoEntryPO as rmo where rmo.CnFk = "
						+ "(select cn.Id from ClassNamePO as cn where cn.Cn = ?)")
				.setString(0, cn).list();
		commitTransaction();

		return list;
	}

	// Get some table entries by a string key
	@Override
	public List getTableEntries(String stmt, String arg)
			throws DataAccessException {
		if (arg == null) {
			// A null arg means the statement is run with no bound parameters.
			return getTableEntries(stmt, null, null);
		} else {
			return getTableEntries(stmt, new Object[] { arg },
					new Type[] { new StringType() });
		}
	}

	/**
	 * Get entries from table definition: RmoEntryPO or SystemPO or AttrDefPO etc.
	 * 
	 * @param queryStmt  HQL statement, e.g. 
	 * "FROM RmoEntryPO as rmo WHERE rmo.Cn=? AND rmo.DnId=? ORDER BY rmo.DnId"
	 * @param args	argument values for parameters, e.g., {"CsService", oid_str}
	 * @param types argumetn value types e.g., {new StringType(), new StringType()} 
	 * @return  List object  containing RmoEntryPO or SystemPO or AttrDefPO etc.      	
	 */
	@Override
	public List getTableEntries(String queryStmt, Object[] args, Type[] types)
			throws DataAccessException {

		// Create query using current session and bind values to parameters
		Query query = openSession().createQuery(queryStmt);
		// types must be at least as long as args, or indexing throws. Parameters are bound by
		// position starting at 0, matching the '?' order.
		if (args != null && args.length > 0) {
			for (int i = 0; i < args.length; i++) {
				query.setParameter(i, args[i], types[i]);
			}
		}

		return query.list(); // blocking
	}

	/** Save RmoEntryPO config entry to table. 
	 */
	@Override
	public void saveRmoEntry(RmoEntryPO rmoEntry)
			throws DataAccessException {

		// A class name with no id is saved first, so the entry's foreign key has a target.
		ClassNamePO cn = rmoEntry.getClassName();
		if (cn.getId() == null)
			saveOrUpdate(cn);
		saveOrUpdate(rmoEntry);
	}

	/**
	 * Delete a RmoEntryPO entry from table by Id. 
	 * 
	 * @param rmoEntry  RmoEntryPO entry to delete
	 */
	@Override
	public void deleteRmoEntry(String nodeId, RmoEntryPO rmoEntry)
			throws DataAccessException {

		// delete config entries that are tied to the rmoEntry
		RmoConfigDao cfgDao = PsManager.getRmoConfigDao(this, nodeId, rmoEntry);
		// Config entries are deleted before the entry row so they are not left pointing at a
		// missing entry. In the generic DAO this clears all generic config, not just this node's.
		cfgDao.deleteAllConfig(nodeId);

		// delete the the rmoEntry
		String hqlDeleteCells = "delete RmoEntryPO as po where po.id = ?";
		// This bulk HQL delete skips the session cache, so a loaded copy of the entry stays in
		// memory.
		int n = openSession().createQuery(hqlDeleteCells).setLong(0,
				rmoEntry.getId()).executeUpdate();
		debug("deleteRmoEntry: return n=" + n);

	}

	/*************************************************************************************/
	//
	// PS database helper methods
	//
	/*************************************************************************************/

	/** Load the config data set of an RMO using its config DAO.
	 */
	@Override
	public DataSet loadRmoConfig(String nodeId, RmoEntryPO rmoEntry)
			throws DataAccessException {
		// look up the config dao for this RMO
		RmoConfigDao cfgDao = PsManager.getRmoConfigDao(this, nodeId, rmoEntry);
		return cfgDao.loadConfig(nodeId);
	}

	/** Save config data set for RMO. Designed to save data for a specific RMO
	 * config using corresponding RMO config DAO.
	 * 
	 * @param rmoEntry - current RmoEntryPO; saved first if it has changed
	 * @param req     - config request; command 1 saves, command 5 updates
	 * @throws DataAccessException
	 */
	@Override
	public void saveRmoConfig(RmoEntryPO rmoEntry, ConfigEvent.Request req)
			throws DataAccessException {
		// A null rmoEntry skips the save but is still passed to the config DAO lookup.
		if (rmoEntry != null && rmoEntry.isChanged())
			saveRmoEntry(rmoEntry);

		// look up the config dao for this RMO
		RmoConfigDao dao = PsManager.getRmoConfigDao(this, req.getNodeId(),
				rmoEntry);

		// Any command other than 1 or 5 does nothing.
		if (req.getCmd() == 1)
			dao.saveConfig(req);
		else if (req.getCmd() == 5)
			dao.updateConfig(req);
	}

	/*************************************************************************************/
	//
	// Document database helper methods
	//
	/*************************************************************************************/
	/** Get a specific table entry using unique key, e.g., 'serviceManager'
	 */
	@Override
	public Object getUniqueObject(String queryStmt, Object arg, Type type)
			throws DataAccessException {
		if (arg == null) {
			// The casts select the array overload; without them the call would resolve to this
			// method again and loop forever.
			return getUniqueObject(queryStmt, (Object[]) null, (Type[]) null);
		} else {
			return getUniqueObject(queryStmt, new Object[] { arg }, new Type[] { type });
		}
	}

	/** Get a specific table entry using query
	 */
	@Override
	public Object getUniqueObject(String queryStmt, Object[] args, Type[] types)
			throws DataAccessException {

		List list = getTableEntries(queryStmt, args, types);

		Object obj = null;
		// Zero rows return null; more than one throws, naming the query and the row count.
		if (list.size() == 1)
			obj = list.get(0);
		else if (list.size() > 1)
			throw new DataAccessException("Found non-unique result to query "
					+ queryStmt + ", entry size=" + list.size());

		return obj;
	}
}
