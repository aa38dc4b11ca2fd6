package com.cisco.nm.dcm.rmo.device.persist;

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
import com.cisco.nm.dcm.domain.Cat6kiosdevice;
import com.cisco.nm.dcm.rmo.server.persist.PojoReflector;

public class Cat6kConfigDao extends ConfigDaoSupport implements RmoConfigDao
{
    public Cat6kConfigDao(RmoDao dao, RmoEntryPO entry)
    {
        super(dao, entry);
    }

    public DataSet loadConfig(String clsName) throws DataAccessException
    {
        DataSet ds = null;
        try
        {
            ds = loadGenericConfig(clsName);
            // Device-specific data is loaded only after an element id exists; before that, the
            // generic config alone is returned.
            if (rmoEntry.getElemid() != null)
                LoadCat6kData.loadCat6kData(dao, ds, rmoEntry.getElemid());
        }
        catch (Exception ex)
        {
            // Load errors are printed and wrapped.
            ex.printStackTrace();
            throw new DataAccessException(ex.getMessage(), ex);
        }
        return ds;
    }

    public void saveConfig(ConfigEvent.Request req) throws DataAccessException
    {
        // An empty old set makes every entry in the new set count as created.
        ConfigEntries entries = ConfigEntryUtil.DataSetToConfigEntries(
                req.getNodeId(), new DataSet(), req.getNewDs());
        super.saveConfig(entries);
    }

    /**
     * Update config data into generic tables and separate tables as configured.
     * 
     * @param req
     *            the ConfigEvent Request instance.
     * @throws DataAccessException
     *             throws if any error happens.
     */
    @Override
    public void updateConfig(ConfigEvent.Request req)
            throws DataAccessException
    {
        if (req.getCfgEntries() == null)
            return;

        ConfigEntries entries = req.getCfgEntries();
        // Before a device element exists, there is nowhere to put device-specific rows, so
        // everything goes to the generic tables.
        if (rmoEntry.getElemid() == null)
        {
            // no device element yet, update all generic data in one shot.
            super.updateConfig(entries);
            return;
        }

        // update of separte tables.
        try
        {
            if (entries.getAttrEntrySize() > 0)
            {
                // Order matters: deletes run before creates, so a row that is removed and re-added
                // in one change does not collide with itself.
                saveOrUpdateGenericAttrs(entries.getAttrs());
            }

            if (entries.getDeletedTableEntrySize() > 0)
            {
                ConfigTableEntry[] rows = entries.getDeletedEntries();
                for (int i = 0; i < rows.length; i++)
                {
                    // see if this can be handled by the derived dao
                    if (!LoadCat6kData.deleteData(dao, rows[i], req))
                        deleteGenericTableRow(rows[i]); // generic handling
                }
            }

            if (entries.getCreatedTableEntrySize() > 0)
            {
                // The device row is loaded once and shared as the parent of every created row.
                Cat6kiosdevice Deviceid = (Cat6kiosdevice) dao.openSession().load(
                        Cat6kiosdevice.class, rmoEntry.getElemid());
                ConfigTableEntry[] rows = entries.getCreatedEntries();
                for (int i = 0; i < rows.length; i++)
                {
                    // see if this can be handled by the derived dao
                    Long pojoId = LoadCat6kData.createData(dao, Deviceid, rows[i], req);
                    // A null id means the row has no specific table, so it is stored generically.
                    if (pojoId == null)
                    {
                        // treat as generic
                        updateGenericTableRow(rows[i]);
                    }
                    else
                    {
                        // so config db can be updated with the pojo id.
                        // the ConfigEntries instance is processed later to
                        // update the in-memory config data.
                        PojoReflector.setTableRowPojoId(req.getNewDs(), rows[i], pojoId);
                        // The pojo id is written into both the new data set and the row, so the
                        // in-memory config and the config db use the same key.
                        rows[i].setDbKey(pojoId);
                    }
                }
            }

            if (entries.getUpdatedTableEntrySize() > 0)
            {
                ConfigTableEntry[] rows = entries.getUpdatedEntries();
                for (int i = 0; i < rows.length; i++)
                {
                    // see if this can be handled by the derived dao
                    if (!LoadCat6kData.updateData(dao, rows[i], req))
                        updateGenericTableRow(rows[i]); // generic handling
                }
            }
        }
        catch (Exception ex)
        {
            // Any failure is wrapped, and rows handled before it stay as they were written.
            ex.printStackTrace();
            throw new DataAccessException(ex.getMessage(), ex);
        }
    }

    /**
     * Delete config data in separate tables as configured and delete all
     * generic data.
     * 
     * @param nodeId
     *            the node id.
     * @throws DataAccessException
     *             throws if any error happens.
     */
    public void deleteAllConfig(String nodeId) throws DataAccessException
    {
        // only when a device element exists
        if (rmoEntry.getElemid() != null)
        {
            try
            {
                // Device-specific rows are removed before the generic config, and an error here
                // stops the generic delete from running.
                LoadCat6kData.deleteCat6kData(dao, rmoEntry.getElemid());
            }
            catch (DataAccessException ex)
            {
                throw ex;
            }
            catch (Exception ex)
            {
                throw new DataAccessException(ex.getMessage(), ex);
            }
        }
        super.deleteAllGenericConfig();
    }
}
