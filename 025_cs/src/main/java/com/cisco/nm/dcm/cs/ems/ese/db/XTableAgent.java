/*
 * Holds one static instance of each X_ table and routes work to them. initialize() must succeed
 * before collectStatus() and houseKeeping() do anything, and it records each table it sets up in
 * vecTables so that close() can close them. insert() sends each message to a table chosen by its
 * category, skips it while Dqa is locked or checkingDb is set, and adds the results to two monitor
 * counters. A failed insert starts an extended check-and-repair of the table it targeted. The
 * cache methods read or clear the row-id cache of x_srcid, which is the only table
 * getCacheableXTable returns.
 */
package com.cisco.nm.dcm.cs.ems.ese.db;

import com.cisco.nm.dcm.cs.ems.ese.EseUtil;
import com.cisco.nm.dcm.cs.platform.monitor.manager.MonitorPool;
import com.cisco.nm.dcm.cs.platform.monitor.objects.CounterObject;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.sysapi.ems.AlarmMsg;
import com.cisco.nm.dcm.cs.sysapi.ems.AuditMsg;
import com.cisco.nm.dcm.cs.sysapi.ems.LogMsg;
import com.cisco.nm.dcm.cs.sysapi.ems.MsgBase;
import com.cisco.nm.dcm.cs.sysapi.ems.StatsMsg;

import java.util.Iterator;
import java.util.Vector;

/**
 * Static holder of the X_ tables; dispatches messages and maintenance
 * calls to the matching table.
 */
public class XTableAgent { 

    private static final String myId = "XTableAgent";

	public static final X_SRCID x_srcid = new X_SRCID();
    public static final X_LOG x_log = new X_LOG();
    public static final X_ALARM x_alarm = new X_ALARM();
    public static final X_AUDIT x_audit = new X_AUDIT();
    public static final X_STATS x_stats = new X_STATS();
    public static final X_STATS12 x_stats12 = new X_STATS12();
    public static final X_COUNT x_eventcount = new X_COUNT();
    /**
     * Not passed to register, so closeTables never closes it, yet collectStatus and houseKeeping
     * include it.
     */
    public static final DTable x_eventrate = new DTable("X_EVENTRATE", -1, "TIME");
    
    
    // booleans
    static boolean initialized = false;
    /**
     * Package-visible flag; while it is true, insert() drops every message and returns 0.
     */
    static boolean checkingDb = false;
    
    /**
     * Holds only tables whose initialize succeeded, in registration order; closeTables closes them
     * and empties it.
     */
    static Vector<DTable> vecTables = new Vector<DTable>();
    
    /**
     * Both counters are looked up once, at class load, in this ESE's monitor container: eventCount
     * counts messages that stored rows, recordCount counts the rows.
     */
    static CounterObject eventCount = MonitorPool.getInstance().getContainer(EseUtil.getEseName()).getCounterObject("db.message.inserted");
    static CounterObject recordCount = MonitorPool.getInstance().getContainer(EseUtil.getEseName()).getCounterObject("db.records.inserted");
    
    public static X_ALARM getAlarmTable() {
    	return x_alarm;
    }
    
    public static boolean isInitialized() { 
        return initialized; 
    }
    
    public static boolean isInCheckingDb() {
        return checkingDb;
    }
    
    /**
     * Registers each table in a fixed order and stops at the first one that fails. Tables already
     * registered stay in vecTables, and initialized stays false, so the next call closes them and
     * starts again from x_srcid.
     */
    public static boolean initialize() {
        if (initialized)  return true;
        
        // Closes whatever a failed earlier call left registered, so no table is registered or left
        // open twice.
        closeTables();
        
        try {	
	        // x_srcid and x_stats use the keyed initialize with ROWID and one key column; the
	        // other tables use their defaults.
	        if (!register(x_srcid, x_srcid.initialize("ROWID", new String[] { "SRCID" }, false))) return false;

	        if (!register(x_log, x_log.initialize())) return false;

	        if (!register(x_alarm, x_alarm.initialize())) return false;

	        if (!register(x_audit, x_audit.initialize())) return false;

	        if (!register(x_stats, x_stats.initialize("ROWID", new String[] { "STAT" }, false))) return false;

	        if (!register(x_stats12, x_stats12.initialize())) return false;

	        if (!register(x_eventcount, x_eventcount.initialize())) return false;

	        initialized = true;
	        
	        return true;
        } catch (Throwable ex) {
            EseUtil.sysout(myId, "initialize() - ex: " + ex.getMessage());
            return false;
        }
    }
    
    /**
     * Matches case-insensitively; x_eventrate is not a candidate, so its name, an unknown name or
     * null gives null.
     */
    public static DTable getXTable(String tblName) {
        if (x_log.getTableName().equalsIgnoreCase(tblName))
            return x_log;
        else if (x_alarm.getTableName().equalsIgnoreCase(tblName))
            return x_alarm;
        else if (x_audit.getTableName().equalsIgnoreCase(tblName))
            return x_audit;
        else if (x_stats.getTableName().equalsIgnoreCase(tblName))
            return x_stats;
        else if (x_stats12.getTableName().equalsIgnoreCase(tblName))
            return x_stats12;
        else if (x_eventcount.getTableName().equalsIgnoreCase(tblName))
            return x_eventcount;
        else if (x_srcid.getTableName().equalsIgnoreCase(tblName))
			return x_srcid;
        else
            return null;
    }
    
    /**
     * Adds the table only when initOK is true and passes initOK back, so each call in initialize
     * can return early on false.
     */
    private static boolean register(DTable theTable, boolean initOK) {
        if (initOK)
            vecTables.add(theTable);
        else {
            EseUtil.sysout(myId, "Initializing table \"" + theTable.getTableName() + "\" fail.");
        }
        
        return initOK;
    }
    
    public static void close() {
        closeTables();
        // Clearing the flag makes the next initialize() rebuild every table; the counters also
        // restart at zero.
        initialized = false;
        
        eventCount.reset();
        recordCount.reset();
    }
    
    private static void closeTables() {
        for (int v=0; v<vecTables.size(); v++) {
            vecTables.get(v).close();
        }
        
        vecTables.removeAllElements();
    }
    
    public static int insert(MsgBase eObj) {
        try {
            // Returns 0 early, leaving the counters untouched.
            if (Dqa.isLocked() || isInCheckingDb())
                return 0;
            
            // Traces at level 2 or at 4 and above, but not at level 3.
            if (EseUtil.traceLevel == 2 || 
                EseUtil.traceLevel >= 4)
                EseUtil.sysout(myId, "insert() - eObj=" + eObj);

            int recordInserted = 0;

            switch (eObj.getMsgCategory()) {
                case LOG:
                    recordInserted = x_log.insert((LogMsg)eObj);
                    break;
                    
                case ALARM:
                    recordInserted = x_alarm.insert((AlarmMsg)eObj);
                    break;
                    
                case AUDIT:
                    recordInserted = x_audit.insert((AuditMsg)eObj);
                    break;
                    
                case STATS:
                    // STATS messages go to x_stats12, not to x_stats.
                    recordInserted = x_stats12.insert((StatsMsg)eObj);
                    break;

                default:
                    // Other categories store nothing and are not counted.
                    return 0;
            }
                
            // A message that stored 3 rows adds 1 to eventCount and 3 to recordCount; a result of
            // 0 adds nothing.
            if (recordInserted > 0) {
                eventCount.add(1L);
                recordCount.add(recordInserted);
            }
        
            return recordInserted;
        } catch (Throwable ex) {
            EseUtil.jourStampped(myId, "insert() - ex: " + ex.getMessage() + "\r\n\t--> eObj=" + eObj);
            // perhaps a Corruption error
            DTable theTable = null;
            // Uses the same category-to-table mapping as the insert switch, so the table that
            // failed is the one repaired.
            switch (eObj.getMsgCategory()) {
                case LOG:
                    theTable = x_log;
                    break;
                    
                case ALARM:
                    theTable = x_alarm;
                    break;
                    
                case AUDIT:
                    theTable = x_audit;
                    break;
                    
                case STATS:
                    theTable = x_stats12;
                    break;

                default:
                    break;
            }
            
            if (theTable != null)
                theTable.checkAndRepair("EXTENDED");
            
            // Every failed insert reports 0 rows, whether or not the repair ran.
            return 0;
        }
    }
    
    public static void collectStatus(DataSet ds) {
        // Does nothing before initialize() succeeds or when ds is null.
        if (!isInitialized() || ds == null)
            return;
            
		DTable theTable;
        
		theTable = x_srcid;
		theTable.collectStatus(ds);
    	
        theTable = x_log;
        theTable.collectStatus(ds);

        theTable = x_alarm;
        theTable.collectStatus(ds);

        theTable = x_audit;
        theTable.collectStatus(ds);

        theTable = x_stats;
        theTable.collectStatus(ds);

        theTable = x_stats12;
        theTable.collectStatus(ds);

        theTable = x_eventcount;
        theTable.collectStatus(ds);

        theTable = x_eventrate;
        theTable.collectStatus(ds);

        // The flag is stored as the string "true" or "false".
        ds.put("XTableAgent.InCheckingDb", ""+isInCheckingDb());
    }

    
    public static void houseKeeping() {
        if (!isInitialized())
            return;
        
        try {
        	// A throw from one table skips the tables after it; x_eventcount is not housekept
        	// here.
        	x_srcid.houseKeeping();

        	x_stats.houseKeeping();
            
            x_log.houseKeeping();
            
            x_alarm.houseKeeping();
            
            x_audit.houseKeeping();
            
            x_stats12.houseKeeping();
            
            x_eventrate.houseKeeping();
        } catch (Throwable ex) {
            EseUtil.jourStampped(myId, "houseKeeping() - ex: "+ex.getMessage());
        }
    }

    public static void collectCacheSizeStats(DataSet ds) {
		// ds must be non-null; only x_srcid has a cache to report.
		ds.put("Cache: " + x_srcid.getTableName(), "" + x_srcid.getCacheSize());
    }
    
    public static void listCachedXTables(DataSet ds) {
		ds.put(x_srcid.getTableName(), ""+x_srcid.getCacheSize());
    }

    public static void getCachedXContent(DataSet ds, String table) {
        Cacheable cacheable = getCacheableXTable(table);
		if (cacheable == null) {
			// The message is the key and the value is null.
			ds.put("Not a cacheable X_ table!", null);
		} else {
			// Copies every cached entry into ds under its own key.
			Iterator itr = cacheable.getRowIdSrcIdCache().keySet().iterator();
			while (itr.hasNext()) {
				Object key = itr.next();
				ds.put(key, cacheable.getRowIdSrcIdCache().get(key));
			}
		}
    }
    
    public static void resetCachedXContent(DataSet ds, String table) {
        Cacheable cacheable = getCacheableXTable(table);
		if (cacheable == null)
			ds.put("Not a cacheable X_ table!", null);
		else
			cacheable.clearCachedContent();
    }

	public static Cacheable getCacheableXTable(String table) {
		// Only x_srcid is cacheable, so every other name gives null.
		if (x_srcid.getTableName().equalsIgnoreCase(table))
			return x_srcid;
		else
			return null;
	}

}
