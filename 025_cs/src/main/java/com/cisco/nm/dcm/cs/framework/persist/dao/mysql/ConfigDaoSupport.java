package com.cisco.nm.dcm.cs.framework.persist.dao.mysql;

import com.cisco.nm.dcm.cs.framework.persist.DataAccessException;
import com.cisco.nm.dcm.cs.framework.persist.dao.RmoDao;
import com.cisco.nm.dcm.cs.framework.persist.rmo.GenericAttrsPO;
import com.cisco.nm.dcm.cs.framework.persist.rmo.GenericCellsPO;
import com.cisco.nm.dcm.cs.framework.persist.rmo.RmoEntryPO;
import com.cisco.nm.dcm.cs.framework.util.model.MetaDataHelper;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntryUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigNameValue;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.util.DataSet;

import java.util.List;
import java.util.Vector;

import org.hibernate.Session;
import org.hibernate.type.LongType;
import org.hibernate.type.StringType;
import org.hibernate.type.Type;

/**
 * A class to support config data access for RMO. The config data for a RMO
 * consists of attributes and table entries. This class access the database
 * and convert the data from/to the specific format.
 * 
 */
public class ConfigDaoSupport {
    /**
     * Shared DAO whose single session and transaction state every method here uses.
     */
    protected RmoDao dao;
    protected RmoEntryPO rmoEntry;
    
    public ConfigDaoSupport(RmoDao dao, RmoEntryPO rmoEntry) {
        this.dao = dao;
        this.rmoEntry = rmoEntry;
    }
    
    /**
     * Loads configuration entries from the DB for the specified node.
     * @param nodeId
     * @return DataSet of configuration entries from the DB.
     * @throws DataAccessException
     */
    protected DataSet loadGenericConfig(String nodeId) throws DataAccessException, Exception {
        ConfigEntries cfg = new ConfigEntries(nodeId);
        Session s = dao.openSession();
        
        dao.beginTransaction();
        // Loads the RMO entry's persistent state into the passed instance before its cells and
        // attributes are read.
        s.load(rmoEntry, rmoEntry.getId());
        
        List<GenericAttrsPO> attrList = s.createQuery("from GenericAttrsPO as po where po.Rmoid = ?").setLong(0, rmoEntry.getId()).list();
  
        if (isDebugEnabled()) {
            debug("loadConfig: attr size=" + attrList.size());
        }
        
        List<GenericCellsPO> cellList = s.createQuery("from GenericCellsPO as po where po.Rmoid = ? order by po.Tablename, po.Rowid").setLong(0, rmoEntry.getId()).list();
        
        // Ends the transaction before conversion; if a query throws, the transaction is left open
        // and no commit is reached.
        dao.commitTransaction();
        
        if (isDebugEnabled()) {
            debug("loadConfig: cell size=" + cellList.size());
        }
        
        // Returns null for no attributes, so an empty result leaves cfg attributes unset rather
        // than setting an empty array.
        ConfigNameValue[] attrs = convertAttrList(attrList);
        if (attrs != null) {
            cfg.setAttrs(attrs);
        }
        
        ConfigTableEntry[] rows = convertCellList(cellList);
        if (rows != null) {
            cfg.setCreatedEntries(rows);
        }
        
        // The schema for the class comes first and the loaded entries are then merged into it, so
        // the result has the class's table layout even with no stored data.
        DataSet ds = MetaDataHelper.getClassTableSchema(rmoEntry.getClassName().getCn());
        
        ds = ConfigEntryUtil.configEntriesToDataSet(cfg, ds);
        
        return ds;
    }
    
    /**
     * Loads attributes of specified node from the DB.
     * @param nodeId
     * @return DataSet of attributes from the DB.
     * @throws DataAccessException
     * @throws Exception
     */
    public DataSet loadGenericAttrs(String nodeId) throws DataAccessException, Exception {
        Session s = dao.openSession();
        
        dao.beginTransaction();
        
        List<GenericAttrsPO> attrList = s.createQuery("from GenericAttrsPO as po where po.Rmoid = ?").setLong(0, rmoEntry.getId()).list();
  
        if (isDebugEnabled()) {
            debug("loadConfig: attr size=" + attrList.size());
        }
        
        dao.commitTransaction();
        
        ConfigNameValue[] attrs = convertAttrList(attrList);
        
        // Unlike loadGenericConfig, table cells are not read here and a null attrs array is passed
        // on as is.
        return ConfigEntryUtil.setAttributeEntries(attrs);
    }
    
    /**
     * Saves the attributes and the created table entries of the
     * ConfigEntries to the DB.
     * 
     * @param entries Configuration entries to be saved.
     * @throws DataAccessException
     */
    public void saveConfig(ConfigEntries entries) throws DataAccessException {
        // Only created table entries are written; deleted and updated entries in the same
        // ConfigEntries are ignored here, see updateConfig.
        if (entries.getAttrEntrySize() > 0) {
            saveOrUpdateGenericAttrs(entries.getAttrs());
        }

        if (entries.getCreatedTableEntrySize() > 0) {
            updateGenericTableRows(entries.getCreatedEntries());
        }
    }

    /**
     * Save or update generic attributes for a specified Rmo.
     * 
     * @param nameValues an array of <i>name</i> and <i>value</i>
     *                   pairs.
     * @throws DataAccessException
     */
    protected void saveOrUpdateGenericAttrs(ConfigNameValue[] nameValues) throws DataAccessException {
        // One lookup per name; runs inside whatever transaction the caller has open, none is
        // started here.
        for (int i = 0; i < nameValues.length; i++) {
            GenericAttrsPO attr = (GenericAttrsPO)dao.getUniqueObject(
                    stmtAttrGet,
                    new Object[] { rmoEntry.getId(),
                                   nameValues[i].getName()
                    },
                    attrQueryTypeArray);
            
            // A null value means "remove": the stored attribute is deleted, and a missing one is
            // left missing.
            if (nameValues[i].getValue() == null) {
                if (attr != null) {
                    dao.delete(attr);
                }
            }
            else {
                if (attr == null) {
                    attr = new GenericAttrsPO(rmoEntry,
                                              nameValues[i].getName(),
                                              nameValues[i].getValue());
                }
                else {
                    attr.setValue(nameValues[i].getValue());
                }
              
                dao.saveOrUpdate(attr);
            }
        }
    }
    
    /**
     * Applies attribute changes and deleted, created and updated
     * table entries to the DB.
     *
     * @param entries
     * @throws DataAccessException
     */
    protected void updateConfig(ConfigEntries entries)
        throws DataAccessException {
        // Deletes run before creates so a row that is both deleted and recreated ends up present.
        if (entries.getAttrEntrySize() > 0) {
            saveOrUpdateGenericAttrs(entries.getAttrs());
        }

        if (entries.getDeletedTableEntrySize() > 0) {
            deleteGenericTableRows(entries.getDeletedEntries());
        }
        
        if (entries.getCreatedTableEntrySize() > 0) {
            updateGenericTableRows(entries.getCreatedEntries());
        }

        if (entries.getUpdatedTableEntrySize() > 0) {
            updateGenericTableRows(entries.getUpdatedEntries());
        }
    }
    
    /**
     * Update table entries with the specified new values.
     * 
     * @param rows
     * @throws DataAccessException
     */
    protected void updateGenericTableRows(ConfigTableEntry[] rows) throws DataAccessException {
        // Created and updated rows take the same path: each cell is looked up and then inserted or
        // overwritten.
        for (int i = 0; i < rows.length; i++) {
            updateGenericTableRow(rows[i]);
        }
    }

    /**
     *
     * @param row
     * @throws DataAccessException
     */
    protected void updateGenericTableRow(ConfigTableEntry row) throws DataAccessException {
        ConfigNameValue[] columnValues = row.getColumns();

        // Each column is matched by RMO id, table name, row id and column name, the four keys of
        // stmtCellGet in that order.
        for (int col = 0; col < columnValues.length; col++) {
            GenericCellsPO cell = (GenericCellsPO)dao.getUniqueObject(
                    stmtCellGet,
                    new Object[] { rmoEntry.getId(),
                                   row.getTableName(),
                                   row.getRowId(),
                                   columnValues[col].getName()
                    },
                    cellQueryTypeArray);
            
            // A null column value deletes that cell, so a row is removed cell by cell when all its
            // values are null.
            if (columnValues[col].getValue() == null) {
                if (cell != null)
                    dao.delete(cell);
            }
            else {
                if (cell == null) {
                    cell = new GenericCellsPO(rmoEntry,
                                              row.getTableName(),
                                              row.getRowId(),
                                              columnValues[col].getName(),
                                              columnValues[col].getValue());
                }
                else {
                    cell.setValue(columnValues[col].getValue());
                }
              
                dao.saveOrUpdate(cell);
            }
        }
    }

    /**
     *
     * @param rows
     * @throws DataAccessException
     */
    protected void deleteGenericTableRows(ConfigTableEntry[] rows) throws DataAccessException {
        for (int i = 0; i < rows.length; i++) {
            deleteGenericTableRow(rows[i]);
        }
    }

    /**
     *
     * @param row
     * @throws DataAccessException
     */
    protected void deleteGenericTableRow(ConfigTableEntry row) throws DataAccessException {
        // Bulk HQL delete: it bypasses the session cache, so cell objects already loaded in this
        // session are not updated.
        int deletedEntities = dao.openSession().createQuery(stmtCellDeleteRow).setLong(0, rmoEntry.getId()).setString(
            1, row.getTableName()).setString(2, row.getRowId()).executeUpdate();
        
        // Also removes sub-rows, whose table and row names begin with this row's name followed by
        // a backslash; for example, table "t" and row "1" match like-patterns "t\\%" and "1\\%"
        // (the backslash is doubled because it is the LIKE escape character).
        int deletedSubEntities = dao.openSession().createQuery(stmtCellDeleteSubRow).setLong(0, rmoEntry.getId()).setString(
            1, row.getTableName() + "\\\\%").setString(2, row.getRowId() + "\\\\%").executeUpdate();
        
        if (isDebugEnabled()) {
            debug("Deleted table rows=" + deletedEntities + ", sub-rows=" + deletedSubEntities);
        }
    }
    
    /**
     * Deletes all the config data for the specified Rmo.
     * 
     * @throws DataAccessException
     */
    protected void deleteAllGenericConfig() throws DataAccessException {
        // Cells are removed before attributes; both use bulk deletes keyed only by RMO id.
        int deletedCells = dao.openSession().createQuery(stmtCellDeleteAll).
                setLong(0, rmoEntry.getId()).executeUpdate();
        
        if (isDebugEnabled()) {
            debug("Deleted table entries " + deletedCells);
        }
        
        int deletedAttrs = dao.openSession().createQuery(stmtAttrDeleteAll).
                setLong(0, rmoEntry.getId()).executeUpdate();
        
        if (isDebugEnabled()) {
            debug("Deleted table entries " + deletedAttrs);
        }
    }
    
    /**
     * Converts attribute entries from a list of GenericAttrsPO to an
     * array of ConfigNameValue.
     * 
     * @param attrList
     * @return
     */
    protected ConfigNameValue[] convertAttrList(List<GenericAttrsPO> attrList) {
        // An empty or null list yields null, not an empty array; callers check for null.
        if (attrList == null || attrList.size() == 0)
            return null;
        
        ConfigNameValue[] attrs = new ConfigNameValue[attrList.size()];
        int ai = 0;

        for (GenericAttrsPO po : attrList) {
            attrs[ai++] = new ConfigNameValue(po.getName(), po.getValue());
        }
        
        return attrs;
    }
    
    /**
     * Converts table entries from a list of GenericCellsPO to an
     * array of ConfigTableEntry.
     * 
     * @param cellList
     * @return
     */
    protected ConfigTableEntry[] convertCellList(List<GenericCellsPO> cellList) {
        // Relies on cells of one row arriving next to each other; loadGenericConfig orders its
        // query by table and row id so rows are not split into several entries.
        if (cellList == null || cellList.size() == 0)
            return null;
        
        String prevTab = null;
        String prevRid = null;
        DataSet colVal = new DataSet();
        Vector rowList = new Vector();

        for (GenericCellsPO po : cellList) {
            if (prevTab == null) {
                prevTab = po.getTablename();
                prevRid = po.getRowid();
            }
            else {
                if (!prevTab.equals(po.getTablename()) || !prevRid.equals(po.getRowid())) {
                    // The current row is finished when table or row id changes; colVal is cleared
                    // afterwards and then reused.
                    rowList.add(ConfigEntryUtil.makeTableEntry(prevTab, prevRid, colVal));
                    colVal.clear();
                    prevTab = po.getTablename();
                    prevRid = po.getRowid();
                }
            }
            
            colVal.put(po.getColname(), po.getValue());
        }
        
        // Emits the last row, which the loop never flushes itself; the list is non-empty here so
        // prevTab is set.
        rowList.add(ConfigEntryUtil.makeTableEntry(prevTab, prevRid, colVal));
        ConfigTableEntry[] rows = (ConfigTableEntry[])rowList.toArray(new ConfigTableEntry[rowList.size()]);

        return rows;
    }
    
    public boolean isDebugEnabled() {
        // Always false, so debug output in this class never appears unless a subclass overrides
        // it.
        return false;
    }
    
    public void debug(String msg) {
        System.out.println(msg);
    }

    static Type[] attrQueryTypeArray = { new LongType(), new StringType() };
    static Type[] cellQueryTypeArray = { new LongType(), new StringType(), new StringType(), new StringType() };

    static String stmtCellDeleteRow = "delete GenericCellsPO as po where po.Rmoid = ? and po.Tablename = ? and po.Rowid = ?";
    static String stmtCellDeleteSubRow = "delete GenericCellsPO as po where po.Rmoid = ? and po.Tablename like ? and po.Rowid like ?";
    static String stmtCellDeleteAll = "delete GenericCellsPO as po where po.Rmoid = ?";
    static String stmtAttrDeleteAll = "delete GenericAttrsPO as po where po.Rmoid = ?";
    static String stmtAttrGet = "from GenericAttrsPO as po where po.Rmoid = ? and po.Name = ?";
    static String stmtCellGet= "from GenericCellsPO as po where po.Rmoid = ? and po.Tablename = ? and po.Rowid = ? and po.Colname = ?";
}
