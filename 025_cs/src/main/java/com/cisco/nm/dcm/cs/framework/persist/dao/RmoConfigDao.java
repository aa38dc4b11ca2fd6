package com.cisco.nm.dcm.cs.framework.persist.dao;

import com.cisco.nm.dcm.cs.framework.persist.DataAccessException;
import com.cisco.nm.dcm.cs.framework.sys.cfgmgr.events.ConfigEvent;
import com.cisco.nm.dcm.cs.platform.util.DataSet;

/**
 * RMO Configuration DAO interface.
 * 
 */
public interface RmoConfigDao {
    /**
     * Loads a RMO configuration.
     * 
     * @return DataSet for the requested RMO config.
     * @throws DataAccessException
     */
    public DataSet loadConfig(String rmoClassName) throws DataAccessException;
    
    /**
     * Saves a RMO configuration.
     * 
     * @param req
     * @throws DataAccessException
     */
    public void saveConfig(ConfigEvent.Request req) throws DataAccessException;
    
    /**
     * Updates a RMO configuration.
     * 
     * @param req
     * @throws DataAccessException
     */
    public void updateConfig(ConfigEvent.Request req) throws DataAccessException;
    
    /**
     * Deletes all the configuration of the specified Node from the DB.
     *
     * @throws DataAccessException
     */
    public void deleteAllConfig(String className) throws DataAccessException;
}
