/*
 * Persists the VC service configuration of one RMO entry, combining the generic config store from
 * ConfigDaoSupport with the service tables handled by LoadVcServiceUtil. loadConfig reads the
 * generic config, re-resolves the entry's element id from the node id when its Virtualcontext row
 * is gone, saves the corrected entry and then adds the service data. saveConfig turns the
 * request's new data set into config entries and passes them to updateConfig. updateConfig applies
 * attributes, then deletions, creations and updates, falling back to generic table rows for any
 * table LoadVcServiceUtil does not map.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.persist;

import com.cisco.nm.dcm.cs.framework.persist.DataAccessException;
import com.cisco.nm.dcm.cs.framework.persist.dao.RmoConfigDao;
import com.cisco.nm.dcm.cs.framework.persist.dao.RmoDao;
import com.cisco.nm.dcm.cs.framework.persist.dao.mysql.ConfigDaoSupport;
import com.cisco.nm.dcm.cs.framework.persist.rmo.RmoEntryPO;
import com.cisco.nm.dcm.cs.framework.sys.cfgmgr.events.ConfigEvent;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntryUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.domain.Virtualcontext;
import com.cisco.nm.dcm.rmo.server.persist.PojoReflector;
import com.cisco.nm.dcm.rmo.server.persist.PojoUtil;

public class VCServiceConfigDao extends ConfigDaoSupport implements RmoConfigDao {

	public VCServiceConfigDao(RmoDao dao, RmoEntryPO rmoEntry) {
		super(dao, rmoEntry);
	}

	/**
	 * The data set returned is the generic one, which LoadVcServiceUtil also receives, together
	 * with the resolved element id, to add the service data.
	 */
	@Override
	public DataSet loadConfig(String nodeId) throws DataAccessException {
		DataSet ds = null;
		try {
			ds = loadGenericConfig(nodeId);

			Long elemId = rmoEntry.getElemid();
			// check if VC primary key changed with the VC configuration name
			if (elemId != null && dao.openSession().get(Virtualcontext.class, elemId) == null)
			{
				// The stored key no longer matches a Virtualcontext row, so it is looked up again
				// by node id; a found key replaces the old one and the entry is saved.
				elemId = PojoUtil.getVcDbKey(nodeId);
				if (elemId != null)
				{
					dao.info("Replace Virtualcontext key to " + elemId);
					rmoEntry.setElemid(elemId);
					dao.saveRmoEntry(rmoEntry);
				}
			}

			if (elemId != null)
			{
				LoadVcServiceUtil.loadVCServiceData(dao, ds, elemId);

			}
			else
				dao.warning("LoadConfig: cannot get VC dbKey for " + nodeId);
   		}
    	catch (Exception ex)
		{
            // Every exception here, including a DataAccessException, is printed and wrapped in a
            // new DataAccessException.
            ex.printStackTrace();
            throw new DataAccessException(ex.getMessage(), ex);
		}
		return ds;
	}


	 @Override
	public void saveConfig(ConfigEvent.Request req) throws DataAccessException {
		 DataSet ds = new DataSet();
		 // The same empty data set is used as the comparison base for the entries and is then set
		 // as the request's current data set, before updateConfig runs.
		 ConfigEntries entries = ConfigEntryUtil.DataSetToConfigEntries(req.getNodeId(), ds, req.getNewDs());
		if (rmoEntry.getElemid() == null)
		{
	    	dao.warning("VCServiceConfigDao: saveConfig with elemId=null.");
	    	super.saveConfig(entries);
		}
		else
		{
	    	dao.info("VCServiceConfigDao: saveConfig with elemId="+ rmoEntry.getElemid());
	    	req.setCurDs(ds);
	    	req.setCfgEntries(entries);

	    	if (dao.isDebugEnabled())
	    		dao.debug("VCConfigDao: saveConfig data=" + entries.toString(true));

	    	updateConfig(req);
        }
	}


	/**
	 * A null entry list is a no-op. Without an element id, the whole change goes to the generic
	 * update.
	 */
	@Override
	public void updateConfig(ConfigEvent.Request req) throws DataAccessException {
		if (req.getCfgEntries() == null)
			return;

    	ConfigEntries entries = req.getCfgEntries();

		// if no element id exists, fall back to the generic config update
    	if (rmoEntry.getElemid() == null)
    	{
    		super.updateConfig(entries);
    		return;
    	}

        try
        {
	    	// 1. update all generic attributes
	        if (entries.getAttrEntrySize() > 0)
	        	 saveOrUpdateGenericAttrs(entries.getAttrs());

	        // 2. delete all table entries
	        if (entries.getDeletedTableEntrySize() > 0)
	        {
	        	ConfigTableEntry[] rows = entries.getDeletedEntries();
	        	for (int i=0; i<rows.length; i++)
	        	{
	        		// Rows in tables that LoadVcServiceUtil does not map make deleteData return
	        		// false and are removed from the generic table.
	        		boolean ret = LoadVcServiceUtil.deleteData(dao, rows[i], req);
	        		if (!ret) // not one of the mapped tables
	        			deleteGenericTableRow(rows[i]);
	        	}
	        }

	        // 3. add created table
            if (entries.getCreatedTableEntrySize() > 0)
            {
               	// The Virtualcontext row is read once and passed as the parent to every createData
               	// call.
               	Virtualcontext vcid = (Virtualcontext) dao.openSession().get(Virtualcontext.class, rmoEntry.getElemid());

            	ConfigTableEntry[] rows = entries.getCreatedEntries();
            	for (int i=0; i<rows.length; i++)
            	{
            		Long pojoId = LoadVcServiceUtil.createData(dao, vcid, rows[i], req);
            		if (pojoId == null) // not one of the mapped tables
            			updateGenericTableRow(rows[i]);
            		else
            		{
            			// A returned id is written back into the request's new data set and the
            			// entry's dbKey, so both reflect the stored row.
            			PojoReflector.setTableRowPojoId(req.getNewDs(), rows[i], pojoId);
            			rows[i].setDbKey(pojoId);
            		}
            	}
            }

            // 4. update table
            if (entries.getUpdatedTableEntrySize() > 0)
            {
            	ConfigTableEntry[] rows = entries.getUpdatedEntries();
            	for (int i=0; i<rows.length; i++)
            	{
            		// Unlike creation, updates pass the element id itself rather than the loaded
            		// Virtualcontext.
            		boolean ret = LoadVcServiceUtil.updateData(dao, rmoEntry.getElemid(), rows[i], req);
            		if (!ret) // not one of the mapped tables
            			updateGenericTableRow(rows[i]);
            	}
            }
        }
    	catch (Exception ex)
		{
            ex.printStackTrace();
            throw new DataAccessException(ex.getMessage(), ex);
        }
    }

    /**
	 * Deletes the generic config data only; VC service data is not deleted here.
	 */
	@Override
	public void deleteAllConfig(String nodeId) throws DataAccessException {
		try
		{
			// delete generic config data
			deleteAllGenericConfig();
		}
		catch (Exception ex)
		{
			// Failures are printed and rethrown wrapped in DataAccessException.
			ex.printStackTrace();
			throw new DataAccessException(ex.getMessage(), ex);
		}
	}
}
