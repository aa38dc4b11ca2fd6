/*
 * Maps service-object commands onto an RMO's table-based configuration. processMgmtReq finds the
 * handler for the request's service object type and dispatches create, update, validate, get,
 * query and remove to it, or passes other commands to processCustomMgmtCmd. Every failure is
 * recorded on the returned response instead of being thrown. Handlers registered through
 * addServiceType get a back-reference to this adapter and use its table readers and config
 * methods. sendReq threads transId and commitConfig through each outgoing request, so startConfig,
 * commitConfig and abortConfig bracket a possibly nested transaction. Activity text goes to a
 * circular buffer shared by all instances.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.handler;

import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.ModelUtil;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.mgmtbase.ServiceObjectCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.framework.mgmtbase.svcfrmk.ServiceObject;
import com.cisco.nm.dcm.cs.framework.sys.cfgmgr.events.ConfigEvent;
import com.cisco.nm.dcm.cs.framework.util.model.DataSetUtil;
import com.cisco.nm.dcm.cs.framework.util.model.DataTableUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntryUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigNameValue;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.cs.platform.util.Utils;
import com.cisco.nm.dcm.cs.platform.util.buffer.CircularBuffer;
import com.cisco.nm.dcm.cs.platform.util.buffer.CircularBufferManager;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.frmwk.ServiceClassMapper;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.frmwk.ServiceObjectHelper;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public abstract class ServiceRmoAdapter implements ServiceObjectCmdHandler
{
    /**
     * Wildcard row id used by filterRow; it matches a whole row id, or one '#'-separated part of a
     * row id.
     */
    public static String ALL_ROWS = "*";
    protected RMOBase theRmo = null;

    // used to track a config session across multiple
    // requests/responses.
    protected String transId = null;
    /**
     * Count of startConfig calls nested inside an open transaction. commitConfig decrements it,
     * and only sends config-exit once it is back to zero.
     */
    protected int configLevel = 0;
    /**
     * When true, sendReq marks every outgoing request with config flag 1. startConfig,
     * commitConfig and abortConfig all reset it to false, so it must be set again after each of
     * them.
     */
    protected boolean commitConfig = false;
    
    /**
     * Keyed by the type string given to addServiceType. processMgmtReq looks up handlers both by
     * the raw request type and by the mapped class name.
     */
    protected HashMap<String,ServiceHandlerIf> ServiceTypeMapper = new HashMap<String,ServiceHandlerIf>();
    /**
     * Static, so every adapter instance writes to the same buffer. It is created lazily by the
     * first constructor call.
     */
    protected static CircularBuffer cb = null;
    /**
     * Chooses the data source in getTable: true reads current data, false reads the pending new
     * config. It starts true; processMgmtReq clears it for each request and sets it again for
     * validate, get and query.
     */
    private boolean readOnlyOp = true;

    public ServiceRmoAdapter(RMOBase rmo)
    {
        theRmo = rmo;
        // init runs before the buffer is obtained. On the very first instance, cb is still null,
        // so log lines written during init (for example by addServiceType) are dropped by
        // logActivity's null check.
        init();
        if ( cb == null ) {
            CircularBufferManager cbm = CircularBufferManager.getCircularBufferManager();
            cb = cbm.getCircularBuffer("serviceobj", 500);
        }
    }

    public RMOBase getRmo()
    {
        return theRmo;
    }
    
    protected abstract void init();
    
    public boolean isReadOnlyOp()
    {
        return readOnlyOp;
    }

    private void setReadOnlyOp(boolean flag)
    {
        logActivity("Set readOnlyOp flag to " + flag);
        readOnlyOp = flag;
    }
    
    protected void addServiceType(String type, ServiceHandlerIf handler)
    {
        // The handler is given this adapter before it is stored, so it can reach the table and
        // config helpers below.
        handler.setRmoAdapter(this);
        ServiceTypeMapper.put(type, handler);
        logActivity("Added service object handler for " + type);
    }
    
    protected ServiceHandlerIf getServiceTypeHandler(String type)
    {
        return ServiceTypeMapper.get(type);
    }

    public String getDevicePlatform()
    {
        // Read from the RMO's current data; processMgmtReq uses it to resolve the service class
        // name for each request.
        return (String)theRmo.getMgmtData().getCurrentData("DevicePlatform");
    }

    /**
     * Builds a response carrying the request's command and transaction id. If the service object
     * type has no registered handler, it throws straight away. Every later failure, including an
     * empty command, is caught and stored on the response with resp.setException, so callers must
     * check that field rather than rely on an exception.
     */
    public MgmtCommandEvent.Response processMgmtReq(MgmtCommandEvent.Request req)
        throws MgmtException
    {
        String inCmd = req.getCommand();
        MgmtCommandEvent.Response resp = new MgmtCommandEvent.Response(inCmd);
        resp.setTransactionId(req.getTransactionId());
        
        if (isDebugEnabled()) debug("Process incoming req: cmd=" + inCmd + ", arg=" + req.getArg());
        
        if ( !ServiceTypeMapper.containsKey(req.getServiceObjectType()) ) {
            throw new VCServiceObjectException("Service handler not defined for " + req.getServiceObjectType());
        }
        logActivity("Received service object command " + inCmd + " for " + req.getServiceObjectType());

        // Cleared before dispatch so create, update, remove and custom commands read tables from
        // the new, uncommitted config; the read-only commands switch it back below.
        setReadOnlyOp(false);
        
        // The handler is looked up under the class name that ServiceClassMapper returns for this
        // type and the device platform, not under the raw type that was checked above.
        String soType = ServiceClassMapper.getInstance().toClass(req.getServiceObjectType(), getDevicePlatform()).getName();
        ServiceHandlerIf handler = ServiceTypeMapper.get(soType);
        
        try {
            // This check sits inside the try, so a missing command is reported on the response
            // instead of propagating.
            if(StringUtil.isEmptyString(inCmd))
                throw new MgmtException.InvalidCmdException("Missing command.");

            if(inCmd.equals("create-service-object")) {
                ServiceObject svcObj = getServiceObject(req.getAttrSet());
                logServiceObject("Going to create service object", svcObj);
                handler.create(svcObj);
            }
            else if(inCmd.equals("update-service-object")) {
                ServiceObject svcObj = getServiceObject(req.getAttrSet());
                logServiceObject("Going to update service object", svcObj);
                handler.update(svcObj);
            }
            else if(inCmd.equals("validate-service-object")) {
            	setReadOnlyOp(true);
                ServiceObject svcObj = getServiceObject(req.getAttrSet());
                logServiceObject("Going to validate service object", svcObj);
                handler.validate(svcObj);
            }
            else if(inCmd.equals("get-service-object")) {
                setReadOnlyOp(true);
                // The argument string is split into tokens that the handler interprets as its
                // object key.
                String[] args = Utils.splitStr(req.getArg());
                logActivity("Going to get service object: " + req.getArg());
                ServiceObject svcObj = handler.get(args, req.getServiceObjectType());
                if ( svcObj == null ) {
                    throw new VCServiceObjectException("Cannot find the object.");
                }
                logServiceObject("Got service object", svcObj);
                DataSet ds = new DataSet();
                // A single result is stored under key "1", matching the numbering used for query
                // results.
                ds.put("1", svcObj);
                resp.setAttrSet(ds);
            }
            else if(inCmd.equals("query-service-object")) {
                setReadOnlyOp(true);
                // response attrSet format: key=1, 2, 3 ..., value=ServiceObject
                logActivity("Going to list service object with filtering: " + req.getAttrSet());
                List list = handler.query(DataSetUtil.toMapper(req.getAttrSet()), req.getServiceObjectType());
                // A null or empty result leaves the response's attribute set unset, rather than
                // setting an empty DataSet.
                if ( list != null && list.size() > 0 ) {
                    logActivity("Query found " + list.size() + " service objects.");
                    int n = 1;
                    DataSet ds = new DataSet();
                    for(Iterator itr = list.iterator(); itr.hasNext(); ) {
                        // Keys are Integer objects counting from 1 in list order; for example,
                        // three results are stored as 1, 2 and 3.
                        ds.put(new Integer(n++), itr.next());
                    }
                    resp.setAttrSet(ds);
                }
            }
            else if(inCmd.equals("remove-service-object")) {
                logActivity("Going to remove service object: " + req.getArg());
                String[] args = Utils.splitStr(req.getArg());
                handler.delete(args, req.getServiceObjectType());
            }
            else
                processCustomMgmtCmd(req, resp);
        }
        catch(VCServiceObjectException ex) {
            warning("Failed to execute command: " + inCmd + " with arg " + req.getArg() + ": " + ex.getMessage());
            if (isDebugEnabled()) debug(StackTrace.asString(ex));
            // The exception is attached to the response, not rethrown; the three handlers differ
            // only in the text they log.
            resp.setException(ex);
        }
        catch(MgmtException ex) {
            warning("Failed to execute command: " + inCmd + " with arg " + req.getArg() + ": " + ex.getMessage());
            if (isDebugEnabled()) debug(StackTrace.asString(ex));

            resp.setException(ex);
        }
        catch(Exception ex) {
            warning("System error in handling command: " + inCmd + " with arg " + req.getArg() + ": " + ex.getMessage());
            if (isDebugEnabled()) debug(StackTrace.asString(ex));

            resp.setException(ex);
        }
        return resp;
    }
    
    /**
     * Accepts exactly one entry, and it must hold a ServiceObject. A null set, a value of any
     * other type, or a set of any other size is rejected; an empty set gets the same "multiple"
     * message as a set with two or more entries.
     */
    private ServiceObject getServiceObject(DataSet ds)
        throws VCServiceObjectException
    {
        if ( ds == null ) {
            throw new VCServiceObjectException("Missing service object.");
        }
        if ( ds.size() == 1 ) {
            Object obj = ds.get(ds.getFirstKey());
            if ( obj instanceof ServiceObject ) {
                return (ServiceObject)obj;
            }
            else {
                throw new VCServiceObjectException("Invalid object type " + obj.getClass().getName());
            }
        }
        else {
            throw new VCServiceObjectException("Cannot process multiple service objects.");
        }
    }

    /**
     * Handles any command not matched by processMgmtReq; it may fill in resp directly.
     */
    protected abstract void processCustomMgmtCmd(MgmtCommandEvent.Request req, MgmtCommandEvent.Response resp)
        throws VCServiceObjectException;

    /**
     * Gives the qualifier for a table name; the config calls pass null when no table applies.
     */
    protected abstract String getQualifier(String tableName);

    /**
     * Sends the command through the RMO's own command handler using the RMO's user security info.
     * An exception on the response is rethrown wrapped, with the original as its cause. A "config"
     * reply records the transaction id it returns. Any other reply carrying END_TRANSACT ends the
     * tracked transaction by clearing transId.
     */
    protected DataSet sendReq(String cmd, String arg, DataSet ds, String qualifier)
        throws VCServiceObjectException
    {
        MgmtCommandEvent.Request req = new MgmtCommandEvent.Request(cmd, arg, null, ds);

        if ( transId != null ) req.setTransactionId(transId);

        if ( commitConfig ) {
            req.setConfigFlag(1);
        }

        MgmtCommandEvent.Response resp = theRmo.mgmtCommandHandler(req, theRmo.getUserSecInfo());
        if(resp.getException() != null)
            throw new VCServiceObjectException(resp.getException().getMessage(), resp.getException());

        if ( "config".equals(cmd) ) {
            transId = resp.getTransactionId();
        }
        else if (transId != null && MgmtCommandEvent.END_TRANSACT.equals(resp.getTransactionId()) ) {
            transId = null;
        }
        return resp.getAttrSet();
    }
    
    /**
     * If a transaction is already open, only the nesting level is raised; otherwise a "config"
     * request opens one, and sendReq stores its id.
     */
    public void startConfig()
        throws VCServiceObjectException
    {
        if (transId != null) {
        	++configLevel;
        	logActivity("Start nested config transaction at " + configLevel);
        }
        else {
            logActivity("Start config transaction.");
        	sendReq("config", null, null, getQualifier(null));
        }
        commitConfig = false;
    }

    /**
     * For example: start, start (level 1), commit (level 0), and then commit again sends
     * config-exit. When no transaction is tracked, config-exit is sent anyway.
     */
    public void commitConfig()
        throws VCServiceObjectException
    {
        if ( transId != null && configLevel > 0 ) {
            logActivity("Commit nested config transaction at " + configLevel);
            --configLevel;
        }
        else {
            logActivity("Commit config transaction.");
            sendReq("config-exit", null, null, getQualifier(null));
        }
        commitConfig = false;
    }

    /**
     * Does nothing when no transaction is open. A failed abort is only logged at info level, and
     * the finally block always clears the transaction id, nesting level and commit flag, whatever
     * happened.
     */
    public void abortConfig()
    {
        if ( transId == null ) return;
        try {
            logActivity("Abort config transaction.");
            sendReq("abort", null, null, getQualifier(null));
        }
        catch(VCServiceObjectException ex) {
            info(ex.getMessage());
        }
        finally {
            transId = null;
            configLevel = 0;
            commitConfig = false;
        }
    }

    public void flushConfig(String qualifier)
        throws VCServiceObjectException
    {
        try {
            // Sends a config event for this RMO's id with the code 10. Any failure is logged as a
            // warning and rethrown wrapped.
            theRmo.sendConfigEvent(new ConfigEvent.Request(theRmo.getId(),
                 10), theRmo.getUserSecInfo());
        }
        catch(Exception ex) {
            warning(ex.getMessage());
            throw new VCServiceObjectException(ex.getMessage(), ex);
        }
    }


    public String getTransId()
    {
        return transId;
    }

    public void setTransId(String transId)
    {
        this.transId = transId;
    }

    public void setTableRow(ConfigTableEntry rowData)
        throws VCServiceObjectException
    {
        logActivity("Set table row " + rowData);
        
        // The row id is built from the whole index path, while the target table is named by the
        // first index entry.
        String rowId = ConfigEntryUtil.getTableRow(rowData.getTableRowIndex());

        DataSet ds = ConfigEntryUtil.setAttributeEntries(rowData.getColumns());
        String tabName = rowData.getTableRowIndex()[0].getName();
        sendReq("configRow", rowId, ds, getQualifier(tabName));
        
        logActivity("Done with setTableRow, rowId=" + rowId + ", ds=" + ds);
    }
    
    /**
     * Walks nested tables along the row index. For an index [A=1, B=2], it takes table A, finds
     * row "1", reads that row's column B as a sub-table, then finds row "2" there. It returns null
     * if any table or row on the path is missing.
     */
    public ConfigTableEntry getTableRow(ConfigTableEntry rowData)
    	throws VCServiceObjectException
    {
        ConfigNameValue[] rowIndex = rowData.getTableRowIndex();
        String tabName = rowIndex[0].getName();
        String arg = tabName + " " + rowData.getTableRowIndex()[0].getValue();

        DataSet colValues = null;
        DataTable tab = getTable(tabName);
        for ( int i=0; i < rowIndex.length && tab != null; i++ ) {
            String rowId = (String)rowIndex[i].getValue();
            DataTable.Row row = tab.getRow(rowId);
            if ( row == null ) break;
            
            if ( i < rowIndex.length -1 ) {
                tab = (DataTable)tab.getRowColumn(rowId, rowIndex[i+1].getName());
            }
            else {
                colValues = new DataSet();
                String[] colNames = tab.getTitles();
                for(int ci = 0; ci < colNames.length; ci ++) {
                    Object obj = row.vec.get(ci);
                    // Null values, nested table values and empty strings are left out, so the
                    // returned columns hold only plain, non-empty values.
                    if (obj != null
                        && !DataTable.isTableObject(obj)
                        && (obj.getClass() != String.class 
                             || !StringUtil.isEmptyString((String)obj))) {
                        colValues.put(colNames[ci], obj);
                    }
                }
            }
        }
        
        if ( colValues == null ) return null;

        ConfigTableEntry retData = new ConfigTableEntry(rowData.getTableRowIndex());
        retData.setColumns(
            ConfigEntryUtil.makeNameValue(colValues)
        );
        return retData;
    }
    
    public ConfigTableEntry[] filterTable(String fullTableName, String fullRowId, String[] filter, Comparator comparator)
        throws VCServiceObjectException
    {
        ConfigTableEntry[] array = filterTable(fullTableName, fullRowId, filter);
        if ( array != null && array.length > 0 ) {
            // The array is sorted in place and only when it is non-null and non-empty, so the
            // comparator never sees a null array.
            Arrays.sort(array, comparator);
        }
        return array;
    }
    
    public ConfigTableEntry[] filterTable(String fullTableName, String fullRowId, String[] filter)
        throws VCServiceObjectException
    {
        HashMap<String,String> map = null;
        if (filter != null) {
            map = new HashMap<String,String>();
            // Each filter string is split at its first '='. For example, "state=up" becomes
            // state→up and "a=b=c" becomes a→"b=c". Strings with no '=' or with '=' as the first
            // character are dropped silently.
            for(String str : filter) {
                int p = str.indexOf('=');
                if (p > 0) {
                    map.put(str.substring(0, p), str.substring(p + 1));
                }
            }
        }
        return filterTable(ConfigEntryUtil.makeTableEntry(fullTableName, fullRowId, new DataSet()), map);
    }
    
    /**
     * Reads the table named by the first index entry. It returns null, never an empty array, when
     * the table is missing or empty or when no row matches.
     */
    public ConfigTableEntry[] filterTable(ConfigTableEntry rowData, Map filter)
        throws VCServiceObjectException
    {
        ConfigNameValue[] rowIndex = rowData.getTableRowIndex();
        String tabName = rowIndex[0].getName();
        Vector<ConfigTableEntry> vec = new Vector<ConfigTableEntry>();

        DataTable tab = getTable(tabName);
        if (tab == null || tab.size() == 0) return null;

        filterTable(vec, tab, rowIndex, 0, null, filter);
        if (vec.size() == 0) return null;
        return vec.toArray(new ConfigTableEntry[0]);
    }
    
    /**
     * Recursive walk: level is the position in rowIndex, and parentRowId collects the row ids
     * already matched, joined by '%'. Only rows at the deepest level are checked against the
     * filter and added to vec.
     */
    private void filterTable(Vector<ConfigTableEntry> vec, DataTable tab, ConfigNameValue[] rowIndex, int level, String parentRowId, Map filter)
    {
        String[] colNames = tab.getTitles();
        String filteringRowId = (String)rowIndex[level].getValue();

        String tableNames = null;
        // Set only at the innermost level. The table names along the path are joined with '%'; for
        // example, A and B give "A%B".
        if ( rowIndex.length == level+1 ) {
            tableNames = rowIndex[0].getName();
            for(int i=1; i < rowIndex.length; i++) {
                tableNames = tableNames + "%" + rowIndex[i].getName();
            }
        }
        
        for(Iterator itr = tab.getRowIndexes().iterator(); itr.hasNext(); ) {
        	String rowId = (String)itr.next();
        	if ( !filterRow(filteringRowId, rowId) ) continue;
        	
            if ( tableNames != null ) { // this level, inner most
                DataTable.Row row = tab.getRow(rowId);
                if (checkRow(colNames, row.vec, filter)) {
                	String matchingRowId = rowId;
                    if ( parentRowId != null ) {
                    	matchingRowId = parentRowId + "%" + rowId;
                    }
                    addRow(vec, tableNames, matchingRowId, colNames, row.vec);
                }
            }
            else {
                // A row whose nested table is missing or empty is skipped, so nothing beneath it
                // can match.
                DataTable innerTab = (DataTable)tab.getRowColumn(rowId, rowIndex[level+1].getName());
                if (innerTab != null && innerTab.size() != 0) {
                	String newRowId = rowId;
                    if ( parentRowId != null ) {
                    	newRowId = parentRowId + "%" + rowId;
                    }
                    filterTable(vec, innerTab, rowIndex, level+1, newRowId, filter);
                }
            }
        }
    }
    
    /**
     * Matching compares the whole id, or each '#'-separated part, with "*" matching any value in
     * that part. For example, "1#*" matches "1#5" but not "2#5" or "1", because the part counts
     * must be equal.
     */
    private boolean filterRow(String filteringRowId, String rowId)
    {
        if ( ALL_ROWS.equals(filteringRowId) ) return true;

        String[] fr = filteringRowId.split("#");
        String[] r = rowId.split("#");
        if ( r.length != fr.length ) return false;
        for(int i=0; i < r.length; i++) {
            if ( !ALL_ROWS.equals(fr[i]) && !r[i].equals(fr[i]) ) {
                return false;
            }
        }
        return true;
    }

    /**
     * Every filter entry must match, so the filter works as an AND. A filter column missing from
     * the table fails the row. Null matches only null. Otherwise the values must be equal, or the
     * filter value is a Collection that contains the cell value.
     */
    private boolean checkRow(String[] colNames, Vector colValues, Map filter)
    {
        boolean status = true;
        if ( filter != null && filter.size() > 0 ) {
        	for(Iterator itr=filter.entrySet().iterator(); itr.hasNext(); ) {
        		Map.Entry e = (Map.Entry)itr.next();
        		String col = (String)e.getKey();
        		int p = Utils.indexOfString(colNames, col);
        		if (p == -1) {
        			status = false;
        			break;
        		}
        		Object val = colValues.get(p);
        		if (e.getValue() == null && val == null) {
        			continue;
        		}
        		else if (e.getValue() != null && val != null) {
        			if ( e.getValue().equals(val) ) {
        				continue;
        			}
        			Object eval = e.getValue();
        			if (Collection.class.isAssignableFrom(eval.getClass())) {
        				if (((Collection)eval).contains(val)) continue;
        			}
        		}
        		status = false;
            	break;
        	}
        }
        return status;
    }

    private void addRow(Vector<ConfigTableEntry> vec, String tabName, String rowId, String[] colNames, Vector colValues)
    {
        DataSet ds = new DataSet();
        for(int i = 0; i < colNames.length; i++) {
            // Uses the same skip rules as getTableRow: nulls, nested tables and empty strings are
            // left out of the entry.
            Object val = colValues.get(i);
            if (val != null
                && !DataTable.isTableObject(val)
                && (val.getClass() != String.class || !StringUtil.isEmptyString((String)val))){
                ds.put(colNames[i], val);
            }
        }
        ConfigTableEntry entry = ConfigEntryUtil.makeTableEntry(tabName, rowId, ds);
        vec.add(entry);
    }
    
    public void removeTableRow(ConfigTableEntry rowData)
        throws VCServiceObjectException
    {
        String rowId = ConfigEntryUtil.getTableRow(rowData.getTableRowIndex());
        String tabName = rowData.getTableRowIndex()[0].getName();
        // Sends delRow with the id built from the full index path; the qualifier comes from the
        // first table name.
        sendReq("delRow", rowId, null, getQualifier(tabName));
    }
    
    /**
     * The data source depends on readOnlyOp. Write paths rebuild the new-config DataSet through
     * ModelUtil.showNewConfig on every call. The result is null if the table is absent.
     */
    public DataTable getTable(String tableName)
    {
    	if ( isReadOnlyOp() ) {
    		return getCurrentTable(tableName);
    	}
    	else {
            DataSet ds = ModelUtil.showNewConfig(null, theRmo.getMgmtData());
            if ( ds != null && ds.getTableObject(tableName) != null ) {
        		return ds.getTableObject(tableName);
        	}
    	}
    	return null;
    }
    
    /**
     * Follows the index path through nested table columns. It returns true only when the last row
     * id exists in the innermost table; a missing table at any level gives false.
     */
    public boolean isTableRowExist(ConfigTableEntry rowData)
    {
        boolean exists = false;
        ConfigNameValue[] rowIndex = rowData.getTableRowIndex();

        DataTable table = getTable(rowIndex[0].getName());
        for ( int i=0; i < rowIndex.length; i++ ) {
        	if ( i < rowIndex.length -1 ) {
        		if ( table != null ) {
        			table = (DataTable)table.getRowColumn((String)rowIndex[i].getValue(), rowIndex[i+1].getName());
        		}
        	}
        	else {
        		if ( table != null && table.getRow((String)rowIndex[i].getValue()) != null ) {
                    exists = true;
        		}
        	}
        }
        return exists;
    }
    
    /**
     * Walks the index path through both the current and the new table, then collects the union of
     * row ids at the last level. DataTableUtil generates the next id from that union, or the
     * result is "1" when neither table has rows. The result is null only if the index is empty.
     */
    public String makeNextRowId(ConfigTableEntry rowData)
    {
        ConfigNameValue[] rowIndex = rowData.getTableRowIndex();

        DataTable curTable = getCurrentTable(rowIndex[0].getName());
        DataTable newTable = getNewTable(rowIndex[0].getName());
        String nextRowId = null;
        for ( int i=0; i < rowIndex.length; i++ ) {
        	if ( i < rowIndex.length -1 ) {
        		if ( curTable != null ) {
        			curTable = (DataTable)curTable.getRowColumn((String)rowIndex[i].getValue(), rowIndex[i+1].getName());
        		}
        		if ( newTable != null ) {
        			newTable = (DataTable)newTable.getRowColumn((String)rowIndex[i].getValue(), rowIndex[i+1].getName());
        		}
        	}
        	else {
        		HashSet<String> set = new HashSet<String>();
        		if ( newTable != null ) {
        			set.addAll(newTable.getRowIndexes());
        		}
        		if ( curTable != null ) {
        			set.addAll(curTable.getRowIndexes());
        		}
        		if ( set.size() > 0 ) {
            		System.out.println("#### Generate next rowId based on " + set);
        			nextRowId = DataTableUtil.generateNextRowId(set);
        		}
        		else {
        			nextRowId = "1";
        		}
        	}
        }
        return nextRowId;
    }

    public DataTable getCurrentTable(String tableName)
    {
        return (DataTable)theRmo.getMgmtData().getCurrentData(tableName);
    }

    public DataTable getNewTable(String tableName)
    {
        return (DataTable)theRmo.getMgmtData().getNewData(tableName);
    }
    
    /**
     * Writes are skipped while the shared buffer does not exist yet.
     */
    public void logActivity(String msg)
    {
        if ( cb != null ) cb.addToBuffer(msg);
    }
    
    public void logServiceObject(String msg, ServiceObject svcObj)
    {
    	logActivity("========== " + msg + " ==========\n" + new ServiceObjectHelper(svcObj).toString() + "\n======================================================");
    }
    
    /**
     * error, warning and info also go to the activity buffer; verbose and debug go only to the
     * RMO.
     */
    public void error(String msg)
    {
        theRmo.error(msg);
        logActivity(msg);
    }

    public void warning(String msg)
    {
        theRmo.warning(msg);
        logActivity(msg);
    }

    public void info(String msg)
    {
        theRmo.info(msg);
        logActivity(msg);
    }

    public void verbose(String msg)
    {
        theRmo.verbose(msg);
    }

    public void debug(String msg)
    {
        theRmo.debug(msg);
    }

    public boolean isVerboseEnabled()
    {
        return theRmo.isVerboseEnabled();
    }

    public boolean isDebugEnabled()
    {
        return theRmo.isDebugEnabled();
    }

    public boolean isCommitConfig()
    {
        return commitConfig;
    }

    /**
     * Must be called after startConfig, since startConfig resets this flag to false.
     */
    public void setCommitConfig(boolean commitConfig)
    {
        this.commitConfig = commitConfig;
    }
}
