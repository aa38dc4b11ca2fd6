/*
 * Loads, saves and deletes the admin virtual-context configuration of one RMO entry. The data is
 * split between the generic config store inherited from ConfigDaoSupport and the mapped VC tables
 * handled by LoadVcUtil. loadConfig reads the generic config first. It then checks that the
 * entry's element id still points at a Virtualcontext row, and if not, re-resolves the id from the
 * node id and persists the corrected entry before adding the mapped data. saveConfig and
 * updateConfig apply changes in a fixed order: attributes, deleted rows, created rows, then
 * updated rows. Each row goes to LoadVcUtil first and falls back to the generic table only when
 * LoadVcUtil reports it does not handle that table.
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

public class AdminVCConfigDao extends ConfigDaoSupport implements RmoConfigDao {

	public AdminVCConfigDao(RmoDao dao, RmoEntryPO rmoEntry) {
		super(dao, rmoEntry);
	}

	/**
	 * Returns the generic config data set after LoadVcUtil has been given that same data set and
	 * the resolved element id, so the admin VC data is added to what the generic load produced.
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
				// The stored key no longer finds a Virtualcontext row, so the key is looked up
				// again by node id. A found key is written into rmoEntry and saved, so later loads
				// and updates on this DAO use it.
				elemId = PojoUtil.getVcDbKey(nodeId);
				if (elemId != null)
				{
					dao.info("Replace Virtualcontext key to " + elemId);
					rmoEntry.setElemid(elemId);
					dao.saveRmoEntry(rmoEntry);
				}
			}

			// elemId is null here when the entry never had a key or the lookup by node id failed;
			// only the generic data is returned then.
			if (elemId != null)
			{
				LoadVcUtil.loadAdminVCData(dao, ds, elemId);
			}
			else
				dao.warning("LoadConfig: cannot get VC dbKey for " + nodeId);
		}
		catch (DataAccessException ex)
		{
			// A DataAccessException is rethrown unchanged so it is not wrapped a second time; any
			// other exception is wrapped with its message and cause.
			throw ex;
		}
    	catch (Exception ex)
		{
			throw new DataAccessException(ex.getMessage(), ex);
		}

		return ds;
	}


	 /**
	  * The entries are derived by comparing the request's new data set against an empty data set.
	  * Without an element id they go to the generic save. Otherwise they are stored on the
	  * request, which updateConfig needs because it returns early when getCfgEntries is null.
	  */
	 @Override
	public void saveConfig(ConfigEvent.Request req) throws DataAccessException {
		 DataSet ds = new DataSet();
		 ConfigEntries entries = ConfigEntryUtil.DataSetToConfigEntries(req.getNodeId(), new DataSet(), req.getNewDs());
		if (rmoEntry.getElemid() == null)
		{
	    	dao.warning("VCConfigDao: saveConfig with elemId=null.");
	    	super.saveConfig(entries);
		}
		else
		{
	    	dao.info("VCConfigDao: saveConfig with elemId="+ rmoEntry.getElemid());
	    	req.setCurDs(ds);
	    	req.setCfgEntries(entries);

	    	if (dao.isDebugEnabled())
	    		dao.debug("VCConfigDao: saveConfig data=" + entries.toString(true));

	    	updateConfig(req);
        }
	}


	/**
	 * A null entry list is a no-op. Without an element id, all changes go to the generic store and
	 * the mapped tables are not touched.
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
	        		// deleteData returns false for rows whose table it does not map, and those
	        		// rows are deleted from the generic table instead.
	        		boolean ret = LoadVcUtil.deleteData(dao, rows[i], req);
	        		if (!ret) // not one of the mapped tables
	        			deleteGenericTableRow(rows[i]);
	        	}
	        }

	        // 3. add created table
            if (entries.getCreatedTableEntrySize() > 0)
            {
               	// The parent Virtualcontext is read once by the entry's element id and shared by
               	// every createData call in the loop.
               	Virtualcontext vcid = (Virtualcontext) dao.openSession().get(Virtualcontext.class, rmoEntry.getElemid());

            	ConfigTableEntry[] rows = entries.getCreatedEntries();
            	for (int i=0; i<rows.length; i++)
            	{
            		Long pojoId = LoadVcUtil.createData(dao, vcid, rows[i], req);
            		if (pojoId == null) // not one of the mapped tables
            			updateGenericTableRow(rows[i]);
            		else
            		{
            			// A non-null id means LoadVcUtil stored the row. The generated key is
            			// copied into the request's new data set and into the entry itself, so
            			// both carry it after the save.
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
            		boolean ret = LoadVcUtil.updateData(dao, rows[i], req);
            		if (!ret) // not one of the mapped tables
            			updateGenericTableRow(rows[i]);
            	}
            }
        }
    	catch (Exception ex)
		{
            // Any failure, including a DataAccessException from the generic helpers, is printed
            // and wrapped in a new DataAccessException.
            ex.printStackTrace();
            throw new DataAccessException(ex.getMessage(), ex);
        }
    }

    /**
	 * 1. delete admin VC data from mapped tables.
	 * 2. delete the generic config data.
	 */
	@Override
	public void deleteAllConfig(String nodeId) throws DataAccessException {
		// Errors are printed and rethrown as DataAccessException, so a failed delete is reported
		// to the caller.
		try
		{
			// With no element id, only the generic config is removed, and a message is printed to
			// standard output.
			if (rmoEntry.getElemid() != null)
				LoadVcUtil.deleteAdminVCData(dao, rmoEntry.getElemid());
			else
				System.out.println("DeleteAllConfig: Can't get elemId for " + nodeId);

			// delete generic config data
			deleteAllGenericConfig();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			throw new DataAccessException(ex.getMessage(), ex);
		}
	}
}
