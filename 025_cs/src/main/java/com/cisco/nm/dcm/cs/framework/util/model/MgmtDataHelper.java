package com.cisco.nm.dcm.cs.framework.util.model;

import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.Utils;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Class for maintaining a mirror system of management data and new management
 * data, allowing roll back of new data and cross management data validation.
 * It also can provide the cross management data dependence and consistency
 * check for a set of management data.
 * This class also provides general APIs for accessing and setting management data.
 * This class should be used in the configuration phase of management processes.
 */
public class MgmtDataHelper {
	
	public static class ExternalFrefCheckException extends Exception {
		Vector cdFref = null;
		
		public ExternalFrefCheckException(String msg, Vector cdFref) {
			super(msg);
			this.cdFref = cdFref;
		}
		
		public String getMessage() {
			return super.getMessage() + " for entry " + cdFref;
		}
		
		public Vector getCdFref() {
			return cdFref;
		}
	}
	
	
	/**
	 * A dataset containing the current and consistent state of the parent process
	 * management data that can be supported by this helper.
	 */
    DataSet curMgmtDataSet;
    
    /**
     * A dataset containing the config data state of the parent process management
     * data that can be supported by this helper. This dataset is only maintained
     * between the start and stop of the process's configuration phase.
     */
    DataSet newMgmtDataSet;
    
    /**
     * A dataset containing the backup of the newDataSet.
     */
    DataSet newDataSetBackup = null;
    
    /**
     * Indicate whether the parent management process is in config mode.
     */
    boolean configMode;
    
    /**
     * Mask to indicate the configuration check to be performed to the 
     * parent process's management data.
     */
    int configCheckMask = 0;
    
    /**
     * A database of the dependence items existing in the current management data.
     * This is used for performance reason when checking a new set of management
     * data for dependence and consistency instead of doing searching on the
     * entire current management data set for each item. 
     */
    Hashtable curFrefCount = null;
    
    /**
     * Keeping a count of new dependence items so they can be combined with
     * the current dependence items.
     */
    Hashtable newFrefCount = null;
    
    
    /**
     * A database of the dependence items existing in the new management data
     * that are deleted. 
     */
    List frefDelList = null;
    

    boolean unloadFlag = false;
    
    
    /**
     * Create a new instance of the MgmtDataHelper.
     */
    public MgmtDataHelper() {
    	 curMgmtDataSet = new DataSet(); 
  	     newMgmtDataSet = new DataSet();
  	     configMode = false;
     }
    

    public void initCurrentDataSet(DataSet initDataSet) throws Exception {
    	curMgmtDataSet = initDataSet;
    	// The check mask comes from the loaded data itself. Reference counts are built only when
    	// foreign-reference checking is enabled.
    	configCheckMask = FkeyCheck.getConfigCheckMask(initDataSet);
    	if ((configCheckMask & FkeyCheck.CHECK_FOREIGN_REF) != 0) {
    		initFrefCount();
    	}
    	this.unloadFlag = false;
    }
    
    public boolean isUnloaded() {
    	return this.unloadFlag;
    }
    
    public void unloadConfig() {
    	// Unloading twice has no effect. After unloading, every accessor that checks unloadFlag
    	// throws until initCurrentDataSet is called again.
    	if (unloadFlag) return;

    	resetConfig();

    	curMgmtDataSet = null;
    	curFrefCount = null;
    	unloadFlag = true;
    }

    
    public DataSet getCurrentDataSet() {
    	if (unloadFlag) throw new RuntimeException(ERROR_MGMT_DATA_UNLOADED);
    	
    	return curMgmtDataSet;
    }
    
    /**
     * Return the current management data for a specified key.
     * 
     * @param key: the index key for the management data.
     * 
     * @return current data
     */
    public Object getCurrentData(String key) {
    	if (unloadFlag) throw new RuntimeException(ERROR_MGMT_DATA_UNLOADED);
    	
    	return curMgmtDataSet.get(key);
    }
    
    /**
     * Add a dataset to the current dataset.
     * 
     * @param dataset: the dataset to be added.
     */
    public void addToCurrentDataSet(DataSet dataset) {
    	if (unloadFlag) throw new RuntimeException(ERROR_MGMT_DATA_UNLOADED);
    	
    	if (dataset != null && !dataset.isEmpty()) {
        	Object ignoreRmoVersion = null;
            // The rmo-version entry is kept out of a non-empty current set and put back into the
            // caller's dataset afterwards. The caller's dataset ends up with the same entries it
            // started with.
            if (curMgmtDataSet.size() > 0) {
                // shouldn't save rmo-version to cur ds
                ignoreRmoVersion = dataset.remove("rmo-version"); 
            }

            // Entries with keys already present are replaced whole. Table merging happens earlier
            // in setNewData and initNewDataTable, not here.
            curMgmtDataSet.putAll(dataset); 

            if (ignoreRmoVersion != null) {
                dataset.put("rmo-version", ignoreRmoVersion);
            }
        }
    }
    
    /**
     * Set the current management data for a specified key.
     * 
     * @param key: the index key for the management data.
     * @param value: the management data.
     */
    public void setCurrentData(String key, Object value) {
    	if (unloadFlag) throw new RuntimeException(ERROR_MGMT_DATA_UNLOADED);
    	
    	curMgmtDataSet.put(key, value);
    }
    
    public DataSet getNewDataSet() {
    	if (unloadFlag) throw new RuntimeException(ERROR_MGMT_DATA_UNLOADED);
    	
    	return newMgmtDataSet;
    }
    
    public void setNewDataSet(DataSet ds) {
    	if (unloadFlag) throw new RuntimeException(ERROR_MGMT_DATA_UNLOADED);
    	
    	newMgmtDataSet = ds;
    }
    
    /**
     * Return the new management data for a specified key.
     * 
     * @param key: the index key for the management data.
     * @return new data
     */
    public Object getNewData(String key) {
    	if (unloadFlag) throw new RuntimeException(ERROR_MGMT_DATA_UNLOADED);
    	
    	return newMgmtDataSet.get(key);
    }
    
    
    /**
     * Save a new management data for a specified key.
     * 
     * @param key: the index key for the management data.
     * @param value: the management data.
     * @throws Exception 
     */
    public void setNewData(String key, Object value) throws Exception {
    	if (unloadFlag) throw new RuntimeException(ERROR_MGMT_DATA_UNLOADED);
    	
    	if (!DataTable.isTableObject(value)) {
    		newMgmtDataSet.put(key, value);
    	} else {
    		
    		// A table value is merged into the new set's copy of that table, not stored in place
    		// of it. The first time a key is touched, an empty copy of the current table's header
    		// is created so the columns match.
    		DataTable tab = (DataTable)newMgmtDataSet.get(key);
    		if (tab == null) {
    			DataTable curTab = (DataTable)curMgmtDataSet.get(key);
    			if (curTab != null) {
    				tab = curTab.cloneTableHeader();
    				newMgmtDataSet.put(key, tab);
    			}
    		}
    		
    		// There is no current table and no new table under this key, so the incoming table is
    		// stored as it is.
    		if (tab == null) {
    			newMgmtDataSet.put(key, value);
    		} else {
    			try {
    			    DataTableUtil.addToTable(tab, (DataTable)value);
    			} catch(Exception ex) {
    				throw ex;
    			}
    		}
    	}
    }
    
    /** 
     * Save a backup of the new management data with which rollback can be
     * performed at the later time.
     */
    public void backupNewDataSet() {
    	if (unloadFlag) throw new RuntimeException(ERROR_MGMT_DATA_UNLOADED);
    	
    	// An empty new set gives no backup. A later rollback then falls back to a fresh empty
    	// DataSet.
    	if (newMgmtDataSet.size() > 0)
    		newDataSetBackup = (DataSet)newMgmtDataSet.clone();
    }
    
    /**
     * Rollback to the saved backup of the new management data.
     */
    public void rollbackNewDataSet() {
    	if (unloadFlag) throw new RuntimeException(ERROR_MGMT_DATA_UNLOADED);
    	
    	// The backup is used once. After a rollback a second rollback clears the new set unless
    	// backupNewDataSet is called again.
    	if (newDataSetBackup != null)
    		newMgmtDataSet = newDataSetBackup;
    	else newMgmtDataSet = new DataSet();
    	
    	newDataSetBackup = null;
    }
    
    /**
     * Check if the parent management process is in config mode.
     * 
     * @return True if in config mode, false otherwise.
     */
    public boolean inConfigMode() {
    	return configMode;
    }
    
    /**
     * Start the config mode of the parent management process. This disables
     * all the other actions and only allow configuration actions to be
     * executed.
     */
    public void startConfigMode() {
    	if (unloadFlag) throw new RuntimeException(ERROR_MGMT_DATA_UNLOADED);
    	
    	// Entering config mode discards any leftover pending data and backup.
    	newMgmtDataSet.clear();
    	newDataSetBackup = null;
    	configMode = true;
    }
    
    /**
     * Stop the config mode of the parent management process.
     */
    public void stopConfigMode() {
    	if (unloadFlag) throw new RuntimeException(ERROR_MGMT_DATA_UNLOADED);
    	
    	configMode = false;
    }
    
    /**
     * reset the config mode of the parent management process, this doesn't change
     * the working mode of the process.
     */
    public void resetConfig() {
    	// This leaves configMode unchanged. It clears the pending data and the cached table
    	// cursors, so the next table operation has to re-resolve its path.
    	if (unloadFlag) throw new RuntimeException(ERROR_MGMT_DATA_UNLOADED);
    	
    	newMgmtDataSet.clear();
    	newDataSetBackup = null;
    	newFrefCount = null;
    	frefDelList = null;
    	cfgTable = null;
    	curCfgTable = null;
    	cfgTableRowIndex = null;
    }
    
    
    /**
     * Commit the new management data to the current management data.
     */
    public void commit() {
    	if (unloadFlag) throw new RuntimeException(ERROR_MGMT_DATA_UNLOADED);
    	
    	// Order matters here. The new data must be merged into the current data before the
    	// reference counts are folded in, and resetConfig must come last because it drops
    	// newFrefCount.
    	addToCurrentDataSet(newMgmtDataSet);
    	
    	if ((configCheckMask & FkeyCheck.CHECK_FOREIGN_REF) != 0) {
    		updateFrefCount();
    	}
    	
    	resetConfig();
    }
    
    /**
     * Name patterns in table index: 
     *   [<tab1-name>["[row-index]] <tab2-name>["[row-index]]] ... <tab-name>
     *   
     *  The above pattern represents a cross table reference index. For
     *  instance, <tab1> contains a column of tables <tab2>.
     */
    DataTable curCfgTable = null;
    DataTable cfgTable = null;
    String cfgTableRowIndex;

    /**
     * Set the table attributes for a table row.
     * 
     * @param tabIndex - table index, must not be null.
     * @param attrSet - attribute dataset with the column name of the table as the key 
     * @throws Exception 
     * @throws NoSuchFieldException 
     */

    public void setNewTableData(String tabIndex, DataSet attrSet) throws NoSuchFieldException, Exception {
    	if (unloadFlag) throw new RuntimeException(ERROR_MGMT_DATA_UNLOADED);
    	
    	if (attrSet == null) return;
    	
        initNewDataTable(tabIndex);
        
        if (cfgTableRowIndex == null) throw new Exception("Table row index is not specified: " + tabIndex);
        Iterator itr = attrSet.keySet().iterator();
        while(itr.hasNext()) {
        	String name = (String)itr.next();
        	Object obj = attrSet.get(name);
        	if (!DataTable.isTableObject(obj)) {
        		if (obj == null) {
        			// A null attribute is replaced by an empty Vector or an empty string, matching
        			// the column type. Other column types keep the null.
        			if (cfgTable.getColumnType(name) == Vector.class) {
        				obj = new Vector();
        			} else if (cfgTable.getColumnType(name) == String.class) {
        				obj = "";
        			}
        		}
        		
        		cfgTable.setRowColumn(cfgTableRowIndex, name, obj);
        	} else {
        		// A nested table attribute is merged into the row's existing sub-table. The
        		// sub-table is created first when it is missing.
        		DataTable tab = (DataTable)cfgTable.getRowColumn(cfgTableRowIndex, name);
        		if (tab == null) {
        			cfgTable.initRowColumn(cfgTableRowIndex, name);
        			tab = (DataTable)cfgTable.getRowColumn(cfgTableRowIndex, name);
        		}
        		DataTableUtil.addToTable(tab, (DataTable)obj);
        	}
        }
    }
    
    
    /**
     * Make a table row to be deleted.
     * 
     * @param tabIndex - table index, must not be null.
     * @throws Exception 
     * @throws NoSuchFieldException - if the row does not exist.
     */
    public void markTableRowDeleted(String tabIndex) throws Exception, NoSuchFieldException {
    	if (unloadFlag) throw new RuntimeException(ERROR_MGMT_DATA_UNLOADED);
    	
    	// The index must resolve in either the current data or the pending new data; otherwise the
    	// call fails before initNewDataTable adds anything to the new set.
    	if (!existsTableRow(tabIndex, curMgmtDataSet) && 
    			!existsTableRow(tabIndex, newMgmtDataSet))
    		throw new Exception("\"" + DataTableUtil.rowIndexToDisplayString(tabIndex) + "\" does not exist.");
    	
    	initNewDataTable(tabIndex);
    	
    	if (cfgTableRowIndex == null) throw new Exception("Table row index is not specified: " + tabIndex);
    	
    	// A row that exists in the current data is only marked deleted, so commit and the checks
    	// can see the removal. A row that exists only in the new data is simply dropped.
    	if (curCfgTable != null && curCfgTable.getRow(cfgTableRowIndex) != null) {
    		cfgTable.markRowDeleted(cfgTableRowIndex);
    	} else {
    		if (cfgTable.getRow(cfgTableRowIndex) == null) {
    			throw new NoSuchFieldException("\"" + 
    					DataTableUtil.rowIndexToDisplayString(cfgTableRowIndex) + "\" does not exist.");
    		}
    		
    		cfgTable.deleteRow(cfgTableRowIndex);
    	}
    }
   
    /**
     * Make a whole table to be deleted.
     * 
     * @param tabIndex - table index, must not be null.
     * @throws Exception 
     * @throws NoSuchFieldException - if cannot find the table.
     */
    public void markTableDeleted(String tabIndex) throws Exception, NoSuchFieldException {
    	if (unloadFlag) throw new RuntimeException(ERROR_MGMT_DATA_UNLOADED);
    	
    	if (!existsTableRow(tabIndex, curMgmtDataSet) && 
    			!existsTableRow(tabIndex, newMgmtDataSet))
    		throw new Exception("Table to delete does not exist: " + tabIndex);
    	
    	initNewDataTable(tabIndex);

        // The pending new rows are discarded, and then every current row is marked deleted, so the
        // table ends up empty on commit.
        cfgTable.clear();

        if (curCfgTable == null || curCfgTable.size() == 0)
            return;
        
        Iterator itr = curCfgTable.getRowIndexes().iterator();
        while(itr.hasNext()) {
        	String ri = (String)itr.next();
        	cfgTable.markRowDeleted(ri);
        }
    }
    
    /**
     * Check if a table row or a table exists in the current management data.
     * 
     * @param tabIndex - table row index
     * @return true if it exists, false otherwise.
     */
    public boolean existsTableRow(String tabIndex) {
    	if (unloadFlag) throw new RuntimeException(ERROR_MGMT_DATA_UNLOADED);
    	
    	return existsTableRow(tabIndex, curMgmtDataSet);
    }
    
    /**
     * The index alternates table name and row index. A trailing table name with no row index
     * checks only that the table exists.
     */
    private boolean existsTableRow(String tabIndex, DataSet ds) {
    	if (tabIndex == null) return false;
    	String[] toks = Utils.splitStr(tabIndex);
    	int ti = 0;
        if (toks.length == 0) return false;
        
        String tabName = null;
        String rowIndex = null;
        
        Object obj;
        DataTable table = null;
        while(ti < toks.length) {
        	tabName = toks[ti++];
        	if (table == null) {
        		obj = ds.get(tabName);
        	} else {
        	    obj = table.getRowColumn(rowIndex, tabName);
        	}
        	
        	if (obj == null || !DataTable.isTableObject(obj)) {
        		return false;
        	}
        	
        	table = (DataTable)obj;
        	
        	if (ti < toks.length) {
        		rowIndex = toks[ti++];
        		if (table.getRow(rowIndex) == null) {
        			return false;
        		}
        	}
        }
        return true;
    }
    
    /**
     * This walks the index path and leaves three fields set: cfgTable is the table being edited in
     * the new set, curCfgTable is its counterpart in the current data or null, and
     * cfgTableRowIndex is the target row or null. Missing levels are created in the new set along
     * the way.
     */
    private void initNewDataTable(String tabIndex) throws NoSuchFieldException, Exception {
    	if (tabIndex == null) throw new Exception("Invalid table index: null");
    	
    	String[] toks = Utils.splitStr(tabIndex);
    	int ti = 0;
        if (toks == null || toks.length == 0) throw new Exception("Invalid table name: " + tabIndex);
        String tabName = toks[ti++];
        
        String rowIndex = null;
        if (ti < toks.length)
            rowIndex = toks[ti++];
        
        // The top-level table must already exist in the current data. New data alone can't
        // introduce a top-level table through this path.
        DataTable table = curMgmtDataSet.getTableObject(tabName);
        if (table == null) throw new NoSuchFieldException("Table " + tabName + " does not exist");
        
        curCfgTable = table;
        
        table = newMgmtDataSet.getTableObject(tabName);
        if (table != null) {
        	cfgTable = table;
        	cfgTableRowIndex = rowIndex;
        } else {
        	cfgTable = curCfgTable.cloneTableHeader();
        	newMgmtDataSet.put(tabName, cfgTable);
        	cfgTableRowIndex = rowIndex;
        }
        
        DataTable.Row row = null;
        while(ti < toks.length) {
        	rowIndex = null;
        	tabName = toks[ti++];
        	if (ti < toks.length)
                rowIndex = toks[ti++];
        	
        	if (cfgTable.getColumnType(tabName) != DataTable.class)
        		throw new NoSuchFieldException("Column " + tabName + " is not a table");
        	
        	row = cfgTable.getRow(cfgTableRowIndex);
        	// status 1: row marked deleted
        	if (row == null || row.status == 1) {
                cfgTable.createRow(cfgTableRowIndex);
        		// A row that exists in the current data becomes a changed row (status 2) instead
        		// of a freshly initialized one. This keeps it a modification of the stored row
        		// rather than an addition.
        		if (curCfgTable != null && curCfgTable.getRow(cfgTableRowIndex) != null) {
        			DataTable.Row r = cfgTable.getRow(cfgTableRowIndex);
        			// status 2: existing row that is changed
        			r.status = 2;
        		} else {
        		    cfgTable.initializeRow(cfgTableRowIndex);
        		}
        	}
        	// The current-data cursor descends in step with the new-data cursor. It becomes null
        	// once the path leaves data that already exists, and later steps treat the path as
        	// new.
        	if (curCfgTable != null)
        	    curCfgTable = (DataTable)curCfgTable.getRowColumn(cfgTableRowIndex, tabName);
        	table = (DataTable)cfgTable.getRowColumn(cfgTableRowIndex, tabName);
            if (table == null) {
            	// With no current counterpart the nested table is initialized normally. With one,
            	// it is initialized with a false flag, keeping the cursors paired against the
            	// stored sub-table.
            	if (curCfgTable == null) cfgTable.initRowColumn(cfgTableRowIndex, tabName);
            	else cfgTable.initRowColumn(cfgTableRowIndex, tabName, false);
            	table = (DataTable)cfgTable.getRowColumn(cfgTableRowIndex, tabName);
            }

            cfgTable = table;
            cfgTableRowIndex = rowIndex;
        }
        
        if (cfgTable == null) throw new NoSuchFieldException("Cannot initialize table " + tabName);
        // A path ending in a table name, with no row index, leaves cfgTable pointing at the whole
        // table. Callers that need a row reject this case themselves.
        if (cfgTableRowIndex == null) return;
        
        row = cfgTable.getRow(cfgTableRowIndex);
    	if (row == null || row.status == 1) {
    		cfgTable.createRow(cfgTableRowIndex);
    		if (curCfgTable != null && curCfgTable.getRow(cfgTableRowIndex) != null) {
    			DataTable.Row r = cfgTable.getRow(cfgTableRowIndex);
    			r.status = 2;
    		} else {
    		    cfgTable.initializeRow(cfgTableRowIndex);
    		}
    	}
    }

    /**
     * Check if the new data has consistent inter-management-data dependence
     * relative to the current stored management data.
     * 
     * @throws Exception if dependence consistency is not validated.
     */
    public void configCheck() throws Exception {
    	if (unloadFlag) throw new RuntimeException(ERROR_MGMT_DATA_UNLOADED);
    	
    	// A mask of zero means the loaded data declared no checks, so nothing is validated.
    	if (configCheckMask == 0) return;
    	
    	if ((configCheckMask & FkeyCheck.CHECK_TABLE_MAXROW) != 0) {
            checkTableMaxRow();
        }
    	
    	if ((configCheckMask & FkeyCheck.CHECK_FOREIGN_REF) != 0) {
    		checkConfigDependence();
    	}
    }
    
    private void checkTableMaxRows(DataTable ctab, DataTable ntab) throws Exception {
    	String maxrow = ntab.getTableProperty(DataTable.MAX_ROW);
    	// A MAX_ROW value of zero or less disables the limit for this table. Sub-tables are still
    	// checked.
    	if (maxrow != null && Integer.parseInt(maxrow) > 0) {
    		doCheckTableMaxRows(ctab, ntab);
    	}
                
    	// check sub-tables
    	Object[] objs = ntab.getColumnTypes();
        for(int i = 0; i < objs.length; i++) {
        	if (DataTable.isTableObject(objs[i])) {
        		String[] titles = ntab.getTitles();
        		Iterator itr = ntab.getRowIndexes().iterator();
        		while(itr.hasNext()) {
        			String index = (String)itr.next();
                    DataTable nInTable = (DataTable)ntab.getRowColumn(index, titles[i]);
                    DataTable cInTable = null;
                    if (ctab != null) {
                    	cInTable = (DataTable)ctab.getRowColumn(index, titles[i]);
                    }
                    
                    if (DataTable.isTableObject(nInTable))
            	        checkTableMaxRows(cInTable, nInTable);
        		}
        	}
        }
    }
    
    private void doCheckTableMaxRows(DataTable ctab, DataTable ntab) throws Exception {
    	String strMaxRows = ntab.getTableProperty(DataTable.MAX_ROW);
        if (strMaxRows == null) return;
           
        int maxRows = Integer.parseInt(strMaxRows);
        int cn = 0;
        if (ctab != null) cn = ctab.size();
        int nn = ntab.size();
        // Takes the quick path when even the raw sum of current and new rows fits under the limit,
        // before any per-row adjustment.
        if (cn + nn <= maxRows) return;
        Iterator itr = ntab.getRowIndexes().iterator();
        while(itr.hasNext()) {
        	String index = (String)itr.next();
        	DataTable.Row row = ntab.getRow(index);
        	if (row.status == 1) {
        		// A deleted row in the new table was counted both in the current size and in the
        		// new size, so it takes off two. For example, cur 5 plus new 3, one of them
        		// deleted, gives 5 + 1 = 6.
        		nn -= 2; // minus the deleted row and its existing row
        	} else {
        		// A live new row whose index already exists in the current table replaces that
        		// row, so it takes off one to avoid counting it twice.
        		if (ctab != null && ctab.getRow(index) != null) {
        		    nn--;
        		}
        	}
        }
        if (cn + nn > maxRows) {
        	throw new Exception("Maximum number of rows for " + ntab.getTableName() +
        			" is exceeded: " + maxRows);
        }
	}
    
    private void checkTableMaxRow() throws Exception {
        Iterator itr = newMgmtDataSet.keySet().iterator();
        while(itr.hasNext()) {
        	String key = (String)itr.next();
        	Object nobj = newMgmtDataSet.get(key);
        	if (DataTable.isTableObject(nobj) && 
        			FkeyCheck.hasDependence((DataTable)nobj, FkeyCheck.CHECK_TABLE_MAXROW)) {
        	    Object cobj = curMgmtDataSet.get(key);
                checkTableMaxRows((DataTable)cobj, (DataTable)nobj);
        	}
        }
    }
    
	/**
     * Initialize the foreign reference count for current management data.
     * @throws Exception 
     */
    public void initFrefCount() throws Exception {
    	// The counts are rebuilt from scratch by scanning all of the current data as if it were
    	// new data against an empty current set, and then folding that into curFrefCount.
    	curFrefCount = new Hashtable();
    	newFrefCount = new Hashtable();
    	frefDelList = new LinkedList();
    	List frefAddList = new LinkedList();
    	Iterator itr = curMgmtDataSet.keySet().iterator();
    	while(itr.hasNext()) {
    	    String key = (String)itr.next();
    	    Object cobj = curMgmtDataSet.get(key);
    	    if (!DataTable.isTableObject(cobj)) continue;
    	
    	    scanTableFref(key, (DataTable)null, (DataTable)cobj, frefAddList);
    	}
    	
    	newFrefCount = FkeyCheck.adjustFrefCount(newFrefCount, curMgmtDataSet, newMgmtDataSet);
    	
    	FkeyCheck.checkFrefCount(curFrefCount, newFrefCount, frefAddList, frefDelList);
    	
    	updateFrefCount();
    }
    
    private void checkConfigDependence() throws Exception {
    	newFrefCount = new Hashtable();
    	frefDelList = new LinkedList();
    	List frefAddList = new LinkedList();

    	Iterator itr = newMgmtDataSet.keySet().iterator();
    	while(itr.hasNext()) {
    		String key = (String)itr.next();
    		Object nobj = newMgmtDataSet.get(key);
            Object cobj = curMgmtDataSet.get(key);
            if (!DataTable.isTableObject(nobj)) continue;

            scanTableFref(key, (DataTable)cobj, (DataTable)nobj, frefAddList);
    	}
    	
        newFrefCount = FkeyCheck.adjustFrefCount(newFrefCount, curMgmtDataSet, newMgmtDataSet);
        
        Vector unresolvedRef = FkeyCheck.checkFrefCount(curFrefCount, newFrefCount, frefAddList, frefDelList);
        if (unresolvedRef.size() > 0) {
            System.out.println("### Found external fref: " + unresolvedRef);
        	
        	// References starting with CD_FREF_PREFIX are only logged. The first other unresolved
        	// reference aborts the check with an error naming an entry that still refers to it.
        	for(String ref : (Vector<String>)unresolvedRef) {
        		if (ref.startsWith(FkeyCheck.CD_FREF_PREFIX)) continue;
        		
    			// Each unresolved reference is expected to split into at least two tokens, used
    			// here as a table name and a key.
    			String[] toks = Utils.splitStr(ref);
    			throw new Exception("Cannot delete <" + ref + ">, it is still referenced by " +
    					FkeyCheck.searchRefEntry(toks[0], toks[1], curMgmtDataSet));
    		}
        }
    }

    private void scanTableFref(String key, DataTable ctab, DataTable ntab, List frefAddList)
    throws Exception {
    	// An empty or null new table contributes no references.
    	if (ntab == null || ntab.size() == 0) return;
    	
    	if (FkeyCheck.hasDependence(ntab, FkeyCheck.CHECK_FOREIGN_REF)) {
    	    FkeyCheck.getFrefEntries(key, ntab, frefAddList, frefDelList);
    	}
    	
    	FkeyCheck.getTableFkeyRefCount(ntab, ctab, newFrefCount);
    }
    
    /**
     * The new counts are deltas added onto the current counts. Keys in frefDelList are then
     * removed and are expected to have reached zero; any other value is only logged.
     */
    private void updateFrefCount() {
    	if (newFrefCount == null) return;
    	
    	Iterator itr = newFrefCount.entrySet().iterator();
    	while(itr.hasNext()) {
    		Map.Entry entry = (Map.Entry)itr.next();
    		Integer newCnt = (Integer)entry.getValue();

    		if (curFrefCount.containsKey(entry.getKey())) {
    			Integer curCnt = (Integer)curFrefCount.get(entry.getKey());
    			int cnt = newCnt.intValue() + curCnt.intValue();
    			if (cnt < 0) {
                    System.out.println("Warning: negative Fref count: " + cnt + " for entry " + entry);    				
    			}
    			curFrefCount.put(entry.getKey(), new Integer(cnt));
    		} else {
    		    curFrefCount.put(entry.getKey(), newCnt);
    		}
    	}
    	
    	itr = frefDelList.iterator();
    	while(itr.hasNext()) {
    		String key = (String)itr.next();
    		Integer cnt = (Integer)curFrefCount.remove(key);
    		if (cnt == null || cnt.intValue() != 0) {
    			System.out.println("Warning: Fref count != 0 when remove: " + key +
    					", count = " + cnt);
    		}
    	}
    }
    
	static String ERROR_MGMT_DATA_UNLOADED = "The mgmt data is unloaded while trying to access it";
}
