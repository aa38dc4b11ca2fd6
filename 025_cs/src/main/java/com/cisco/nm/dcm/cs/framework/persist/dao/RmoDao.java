package com.cisco.nm.dcm.cs.framework.persist.dao;

import com.cisco.nm.dcm.cs.framework.persist.DataAccessException;
import com.cisco.nm.dcm.cs.framework.persist.rmo.RmoEntryPO;
import com.cisco.nm.dcm.cs.framework.sys.cfgmgr.events.ConfigEvent;
import com.cisco.nm.dcm.cs.platform.util.DataSet;

import java.util.List;

import org.hibernate.type.Type;

/**
 * An interface for RMO DAO.
 * 
 */
public interface RmoDao extends DaoBase {
    /**
     * Gets all the RmoEntryPO's from the DB.
     * 
     * @return A list of all the RmoEntryPO's.
     * @throws DataAccessException
     */
    public List<RmoEntryPO> getAllRmoEntries() throws DataAccessException;
    
    /**
     * Gets RmoEntryPO's from the DB.
     * 
     * @param rmoClassName RMO class name
     * @return a list of all the RmoEntryPO's with the specified RMO class name.
     * @throws DataAccessException
     */
    public List<RmoEntryPO> getAllRmoEntriesFromClass(String rmoClassName) throws DataAccessException;
    
    
    /**
     * Execute a query for a table.
     * @param type
     * @param rowid
     * @return
     * @throws DataAccessException
     */
    public List getTableEntries(String type, String rowid) throws DataAccessException;
    
    /**
     * Execute a query for a table.
     * @param query
     * @param valueArrays
     * @param typeArrays
     * @return
     * @throws DataAccessException
     */
    public List getTableEntries(String query, Object[] valueArrays, Type[] typeArrays) throws DataAccessException;
    
    /**
     * Saves a RmoEntryPO into the DB.
     * 
     * @param rmoEntry
     * @throws DataAccessException
     */
    public void saveRmoEntry(RmoEntryPO rmoEntry) throws DataAccessException;
    
    /**
     * Deletes the specified RmoEntryPO and all its referenced configuration data from the DB.
     * 
     * @param nodeId Node ID.
     * @param rmoEntry RmoEntryPO to delete.
     * @throws DataAccessException
     */
    public void deleteRmoEntry(String nodeId, RmoEntryPO rmoEntry) throws DataAccessException;
    
    /**
     * Loads RMO config.
     * @param nodeId
     * @param rmoEntry
     * @return
     * @throws DataAccessException
     */
    public DataSet loadRmoConfig(String nodeId, RmoEntryPO rmoEntry) throws DataAccessException;
    
    /**
     * Saves the RMO configuration carried by the request to the DB.
     * @param rmoEntry RMO entry the configuration belongs to.
     * @param req Configuration request.
     * @throws DataAccessException
     */
    public void saveRmoConfig(RmoEntryPO rmoEntry, ConfigEvent.Request req) throws DataAccessException;
    
    /**
     * Gets unique object
     * @param query
     * @param value
     * @param type
     * @return
     * @throws DataAccessException
     */
    public Object getUniqueObject(String query, Object value, Type type) throws DataAccessException;
    
    /**
     * Gets unique object
     * @param query
     * @param valueArrays
     * @param typeArrays
     * @return
     * @throws DataAccessException
     */
    public Object getUniqueObject(String query, Object[] valueArrays, Type[] typeArrays) throws DataAccessException;
}
