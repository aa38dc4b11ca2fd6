/*
 * Holds the state for one SNMP action: the requested OIDs, the MIB table they belong to, and
 * caches that map OIDs and result column positions to MibTableColumn details. The first
 * setRequestOidList call triggers popLookups, which finds the table from the first OID through the
 * MibDataProvider chosen by action name, seeds the OID cache with the whole table and resolves the
 * index columns. lookupColumnDetails and lookupOidDetails then serve result parsing and fill the
 * caches on demand. clearContext resets the context so a new list can be set, and changes to the
 * list lock on the list itself.
 */
package com.cisco.nm.pal.customhandler.snmp;

import com.cisco.nm.pal.snmp.mibdata.MibDataProvider;
import com.cisco.nm.pal.snmp.mibdata.MibDataProviderException;
import com.cisco.nm.pal.snmp.mibdata.MibDataProviderFactory;
import com.cisco.nm.pal.snmp.mibdata.MibTable;
import com.cisco.nm.pal.snmp.mibdata.MibTableColumn;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;

public class SNMPActionContext 
{   
    
    public enum RowOutputType
    {
        ALL_INDEXES,
        TABLE_DEFINED,
        REQUESTED_ONLY;
    }
    
    private static String GEN_NAME_STR = "GEN_SNMP_ACTION";
    
    /**
     * A per-position cache in which slot i holds the details for the i-th requested OID once it is
     * resolved. popLookups sizes it to the request count, and it stays null until a table is
     * found.
     */
    private MibTableColumn[] colDetailsLookup = null;
    
    /**
     * A concurrent map keyed by exact OID string. It is seeded from the table and grows on each
     * provider hit in lookupOidDetails.
     */
    private Map<String, MibTableColumn> colDetailsMap = null;
    
    /**
     * The provider is chosen by action name, or the factory's default. It stays null if the
     * factory throws during construction.
     */
    private MibDataProvider theMapper;
    
    private RowOutputType rowConf;
    
    private List<String> requestOids;
    
    private List<MibTableColumn> indexOids;
    
    private String rowName;
    
    private String tableName;
    
    private String actionName;
    
    public static final Logger logger = Logger.getLogger("XDE.snmp");
    
    
    public SNMPActionContext()
    {
        this(GEN_NAME_STR);
    }
    
    /**
     * A failure to get a provider is logged rather than thrown, so construction always completes.
     */
    public SNMPActionContext(String name)
    {
        requestOids = new ArrayList<String>(10);
        colDetailsMap = new ConcurrentHashMap<String, MibTableColumn>();
        // TABLE_DEFINED is the default row output mode until setRowOutputType changes it.
        rowConf = RowOutputType.TABLE_DEFINED;
        actionName = name;
        
        try 
        {
            theMapper = MibDataProviderFactory.getProviderOrDefault(name);
        } catch (MibDataProviderException e) {
            // Log error
            logger.error("Failed to get MibDataProvider due to an exception: ", e);
        }
        
    }

    /**
     * The copy starts with an empty OID list but shares the column map, position array and index
     * list with the original rather than copying them. Cache entries added through either object
     * are therefore seen by both.
     */
    public SNMPActionContext(SNMPActionContext toCopy)
    {
        requestOids = new ArrayList<String>(10);
        colDetailsMap = toCopy.colDetailsMap;
        colDetailsLookup = toCopy.colDetailsLookup;
        rowConf = toCopy.rowConf;
        indexOids = toCopy.indexOids;
        rowName = toCopy.rowName;
        tableName = toCopy.tableName;
        theMapper = toCopy.theMapper;
        actionName = toCopy.actionName;
    }
    
    /**
     * Only the first call that stores OIDs takes effect. Once the list is non-empty, later calls
     * return unchanged until clearContext empties it, and popLookups runs under the same lock.
     */
    public void setRequestOidList(List<String> oids)
    {
        synchronized (requestOids)
        {
            if( requestOids.size() > 0 )
            {
                return;
            }
            requestOids.addAll(oids);
            
            //Now that we have our oids, generate our MibTableColumns:
            popLookups();
        }
    }
    
    /**
     * Returns the live list, not a copy.
     */
    public List<String> getRequestOidList()
    {
        return requestOids;
    }
    
    public List<MibTableColumn> getIndexOidList()
    {
        return indexOids;
    }
    
    /**
     * Replaces the requested oids with the caller's list, and does not rebuild the lookups.
     */
    public void updateRequestList(List<String> updatedInstanceOids)
    {
        //Simple Replacement:
        synchronized (requestOids)
        {
            requestOids.clear();
            requestOids.addAll(updatedInstanceOids);
        }
    }
    
    /**
     * Uses only the first requested OID to find the table. If the provider knows no table for it,
     * the names, caches and index list stay as they were.
     */
    private void popLookups()
    {
        if (requestOids.isEmpty())
            return;
        MibTable mt = theMapper.getMibTable(requestOids.get(0));
        if (mt != null) {
            rowName = mt.getRowName();
            tableName = mt.getName();
            
            // Seed the Get Bulk / Get Next Column detail lookup table:
            colDetailsMap.putAll(mt.getTableAsOidMap());
            // The array is sized to the request count, so three requested OIDs give three empty
            // slots that lookupColumnDetails fills later.
            colDetailsLookup = new MibTableColumn[requestOids.size()];
            
            indexOids = mt.getIndexColumns(); 
            // Each index column OID goes through lookupOidDetails, which adds it to colDetailsMap
            // if the table map lacked it.
            for(MibTableColumn indexOid: indexOids) 
            {
                lookupOidDetails(indexOid.getOID());
            }
        }
    }
    
    /**
     * Looks up the column details for a result varbind. When the OID is null, the
     * details cached for the column index are used, falling back to the requested OID
     * at that index.
     */
	public MibTableColumn lookupColumnDetails(String oid, int colIndex)
	{
		// An empty request list means no context has been set, so nothing is resolved.
		if (requestOids.isEmpty())
			return null;
		
		MibTableColumn col = null;
		
		if (oid != null)
		{
			col = lookupOidDetails(oid);
			
			if (col != null && colDetailsLookup != null)
			{
				// The first resolution of a position wins: an existing slot is never overwritten,
				// and positions at or past the array length are not cached.
				if (colIndex < colDetailsLookup.length && 
						colDetailsLookup[colIndex] == null)
				{
					colDetailsLookup[colIndex] = col;
				}
			}
		}
		else
		{
            // Use the cached details for the column index when they are available.
            if (colDetailsLookup != null && colIndex < colDetailsLookup.length &&
                    colDetailsLookup[colIndex] != null)
                col = colDetailsLookup[colIndex];
			else if (colIndex < requestOids.size()) // Otherwise use the Oid Details Lookup:
			{
				String lookupOid = requestOids.get(colIndex);
				col = lookupOidDetails(lookupOid);
				
				if (col != null && logger.isDebugEnabled())
				{
				    logger.debug("Null varbind for column index: " + colIndex + ". Using requested OIDs lookup, found: " + lookupOid + ", mapped to name: " + col.getName());
				}
			}
		}
		
		return col;
	}
	
	/**
	 * Matches the exact OID string. Only non-null provider results are cached, so an unknown OID
	 * goes to the provider on every call.
	 */
	public MibTableColumn lookupOidDetails(String oid)
	{
        // Check the cached column details first, then fall back to the Mib Data Provider:
		MibTableColumn tc = colDetailsMap.get(oid);
		
		if (tc == null)
		{	
		    logger.debug("Column : " + oid + ", not found in table. Looking up Mib Data Provider");
		    
			tc = theMapper.getTableColumn(oid);
			// Store for a future lookup
			if (tc != null)
				colDetailsMap.put(oid, tc);
		}
		    
		if (tc != null)
		{
    		if (logger.isDebugEnabled())
    		{
    	        logger.debug("Processing Column Result varbind for OID: " + oid + ", mapped to name: " + tc.getName());
    		}
		}
		
		return tc;
	}
    
	/**
	 * True once a non-empty list has been stored, and false again after clearContext.
	 */
	public boolean isPopulated()
	{
		synchronized (requestOids)
		{
			return !requestOids.isEmpty();
		}
	}
	
	/**
	 * Resets the table data so that setRequestOidList will accept a new list. indexOids, the row
	 * output mode and the provider are kept.
	 */
	public void clearContext()
	{
		synchronized (requestOids)
		{
			colDetailsLookup = null;
			rowName = null;
			tableName = null;
			
			if (colDetailsMap != null)
				colDetailsMap.clear();
			
			requestOids.clear();
		}
	}

	public String getRowName() {
		return rowName;
	}

	public String getTableName() {
		return tableName;
	}

    public RowOutputType getRowOutputType() {
        return rowConf;
    }

    public void setRowOutputType(RowOutputType rowConf) {
        this.rowConf = rowConf;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }
    
    public MibDataProvider getMibDataProvider() {
        return theMapper;
    }

    public String toString()
    {
        // The capacity is estimated from the OID count, and Index OIDs prints null until
        // popLookups has found a table.
        StringBuilder toReturn = new StringBuilder(requestOids.size() * 15 + 150);
        toReturn.append("Requested OIDs: ");
        toReturn.append(requestOids.toString());
        toReturn.append("\n");
        toReturn.append("Row Index Output Mode: ");
        toReturn.append(rowConf.toString());
        toReturn.append("\n");
        toReturn.append("Action Name: ");
        toReturn.append(actionName);
        toReturn.append("\n");
        toReturn.append("Index OIDs: ");
        toReturn.append(indexOids);
        
        return toReturn.toString();
    }

}
