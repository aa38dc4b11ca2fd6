/*
 * Keeps, per source ID, a name-keyed table of monitor objects (counters, meters, status values and
 * their map variants), a threshold table and a set of named data sets. Monitor objects are created
 * lazily: each typed getter and setter goes through getMonitorObject, which returns the stored
 * object of the requested type, creates and stores a new one, or throws if the name already
 * belongs to another type. setConfig turns created, deleted and updated config rows into plain
 * maps and applies them in a fixed order: monitors first, then threshold checks, deletions and
 * updates. Every public method that touches the tables is synchronized on the container, and the
 * private helpers rely on that lock.
 */
package com.cisco.nm.dcm.cs.platform.monitor.manager;

import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.cs.platform.config.ConfigNameValue;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.log.LoggingService;
import com.cisco.nm.dcm.cs.platform.log.UserLogger;
import com.cisco.nm.dcm.cs.platform.log.UserLoggingService;
import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorConstants;
import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorData;
import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorType;
import com.cisco.nm.dcm.cs.platform.monitor.objects.CounterMapObject;
import com.cisco.nm.dcm.cs.platform.monitor.objects.CounterObject;
import com.cisco.nm.dcm.cs.platform.monitor.objects.MapObjectBase;
import com.cisco.nm.dcm.cs.platform.monitor.objects.MeterMapObject;
import com.cisco.nm.dcm.cs.platform.monitor.objects.MeterObject;
import com.cisco.nm.dcm.cs.platform.monitor.objects.MonitorObject;
import com.cisco.nm.dcm.cs.platform.monitor.objects.StatusMapObject;
import com.cisco.nm.dcm.cs.platform.monitor.objects.StatusObject;
import com.cisco.nm.dcm.cs.platform.monitor.objects.ThresholdBase;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * This class implements a container for storing Monitor
 * entries with unique identifiers with this container.
 *
 */
public class MonitorContainer implements MonitorConstants
{

    /**
     * the source ID
     */
    private String srcId = null;
    
    /**
     * Monitor objects keyed by name; a name can't be reused for another type until
     * removeMonitorObject drops it.
     */
    private HashMap<String, MonitorObject> boList = null;
    
    /**
     * threshold list
     */
    private HashMap<String, ThresholdBase> thresholdList = null;
    
    /** Used to store data sets by name */
    private DataSet monitorStringData = new DataSet();       
    
    /**
     * Per-source logger set in the constructor; when it is null, the logging helpers below print
     * to standard output and report every level as enabled.
     */
    protected LoggingService log = null;
    
    public static int INFO = 1, DEBUG = 2, VERBOSE = 3;
    
    private static UserLoggingService cLog = UserLogger.getLogger(MonitorContainer.class.getName());
    
    /**
     * to create a monitor container
     */
	public MonitorContainer(String srcId)
    {
	    this.srcId = srcId;
        boList = new HashMap();
        thresholdList = new HashMap();                  
        // The logger must be assigned before the first debug call, or that message would go to
        // standard output instead.
        log = Logger.getLogger(srcId);
        debug("Created MonitorContainer " + srcId);
	}
    
    /**
     * gets the source ID
     */
    public String getId()
    {
        return srcId;
    }

    
    /**
     * get monitor data
     */
    public synchronized MonitorData getMonitorData(String name)
    {
        MonitorObject bo;
        // Unlike the setters, a lookup never creates a monitor: an unknown name is logged at debug
        // level and yields null.
        bo = boList.get(name);
        if(bo == null)
        {
            debug("BO not existing");
            return null;            
        }        
        return bo.getData();
    }
    
    /**
     * get monitor data
     */
    public synchronized MonitorData[] getMonitorData(String[] names)
    {
        // Null or empty input yields null rather than an empty array; otherwise there is one slot
        // per name in the same order, null for each unknown name, e.g. {"a","missing"} gives
        // {dataOfA, null}.
        if (names == null || names.length == 0)
            return null;
        
        MonitorData[] results = new MonitorData[names.length];
        MonitorObject bo;
        for (int i = 0; i < names.length; i++)
        {
            bo = boList.get(names[i]);
            if(bo == null)
                results[i] = null;     
            else
                results[i] = bo.getData();
        }
        return results;       
    }    
    
    
    /** 
     * reset monitor data
     */
    public synchronized void resetMonitorData(String[] names)
    {
        MonitorObject bo = null;
        // A null array resets every monitor; a non-null array resets only the named ones and skips
        // unknown names, so an empty array resets nothing.
        if(names == null)
        {
            Iterator itr = boList.entrySet().iterator();
            while(itr.hasNext())
            {
                Map.Entry e = (Map.Entry)itr.next();
                bo = (MonitorObject)(e.getValue());                    
                bo.reset();
            }
        }
        else
        {
            for(int i = 0; i < names.length; i++)
            {
                bo = boList.get(names[i]);
                
                if(bo != null)
                    bo.reset();
            }
        }
    }
    
    public synchronized void setMonitorData(MonitorData data)
    {
        if (data == null) 
            return;
        
        // Creates the monitor if it does not exist yet, and throws a RuntimeException if the name
        // already belongs to a monitor of another type.
        MonitorObject mo = getMonitorObject(data.getName(), data.getType());
        // Values are dropped unless a threshold is installed as the trigger; deleting a threshold
        // clears the trigger, so later values for that monitor are ignored here, while the other
        // setters store values regardless.
        if (mo.getTrigger() == null) 
            return; //ignore if no trigger is added            
        
        // Map data carries its value in getMapValue, scalar data in getValue; both are recorded
        // with this container's source ID and the data's own timestamp.
        if (data.isMapType())
            mo.setValue(data.getMapValue(), null, this.srcId, data.getTimestamp());
        else
            mo.setValue(data.getValue(), null, this.srcId, data.getTimestamp());                
    }

    /**
     * Set the Monitor data
     */
    public synchronized void setMonitorData(String name, MonitorType type, Object value, 
            long t)
    {
        MonitorObject mo = getMonitorObject(name, type);        
        mo.setValue(value, null, this.srcId, t);
    }
    
    /**
     * Set the Monitor data for the mapObject
     */
    public synchronized void setMapMonitorData(String name, MonitorType type, String key, Object value, 
            String containerId, long t)
    {
        // Checked before the lookup, so a scalar type is rejected before any monitor is created
        // and the cast below matches the object returned.
        if (!MonitorType.isMapType(type))            
            throw new RuntimeException("The api expects a map monitor type, got " + type);
        
        MapObjectBase mo = (MapObjectBase)getMonitorObject(name, type);
        // The key is passed as both of the first two arguments.
        mo.setValue(key, key, value, containerId, t);
    }

    
    /**
	 * Stores a data set under the given name.
	 */
	public synchronized void setDataInMemory(String dataname, DataSet data)
	{
		monitorStringData.put(dataname,data);
	}

    /**
     * Returns the data set stored under the given name.
     */
	public synchronized DataSet getDataInMemory(String name)
	{
		return ((DataSet)monitorStringData.get(name));
	}
        
    /**
     * configure the Monitorcontainer
     * 
     * @param configData
     */
    public synchronized void setConfig(ConfigEntries configData) throws MonitorException.InvalidConfig
    {
        
        /** configuring monitors and thresholds of this container */
         debug("MonitorContainer: start configuration");
        
        List cfgMonitorList = null;
        List cfgAddList = null;                 
        List cfgUpdateList = null;
        List cfgDelList = null;        
        
        // Created rows feed both monitor creation and threshold checks; deleted and updated rows
        // are read only from the threshold table, and each list stays null when its section has no
        // rows.
        if(configData.getCreatedTableEntrySize() > 0)
        {
            cfgMonitorList = getConfig(configData.getCreatedEntries(), "monitor");
            cfgAddList = getConfig(configData.getCreatedEntries(), "threshold");
        }
        
        if(configData.getDeletedTableEntrySize() > 0)
        {
            cfgDelList = getConfig(configData.getDeletedEntries(), "threshold");
        }
                
        if(configData.getUpdatedTableEntrySize() > 0)
        {
            cfgUpdateList = getConfig(configData.getUpdatedEntries(), "threshold");
        }
        
        // Monitors are created first so that a threshold row can name a monitor defined in the
        // same configuration; an InvalidConfig from a later step leaves the changes of earlier
        // steps in place.
        if(cfgMonitorList != null && cfgMonitorList.size() > 0)
        {
            createMonitor(cfgMonitorList);
        }
                
        if(cfgAddList != null && cfgAddList.size() > 0)
        {
            createThresholds(cfgAddList);
        }
                
        if(cfgDelList != null && cfgDelList.size() > 0)
        {
            deleteThresholds(cfgDelList);
        }
        
        if(cfgUpdateList != null && cfgUpdateList.size() > 0)
        {
            updateThresholds(cfgUpdateList);
        }
    }    
    
    private void createMonitor(List<HashMap> monitorList)
    {
        for(HashMap map: monitorList)
        {
            // Each row has its own try block: a failing row, such as one naming a monitor already
            // registered with another type, prints a stack trace and the remaining rows are still
            // processed.
            try 
            {
                String name = (String)map.get("id");
                MonitorType type = MonitorType.getMonitorType((String)map.get("type"));
                String statusString = (String)map.get("status-strings");
                getMonitorObject(name, type);
                /** create a status String map */
                if(StringUtil.isEmptyString(statusString) == false)
                {
                    // Status strings are registered through a static call on StatusObject, keyed
                    // only by the monitor name.
                    StatusObject.setStatusStringMap(name, statusString);
                }

            } catch (Exception ex) 
            {                                          
                ex.printStackTrace();
            } 
        }
    }
            
    /**
     * check that the monitors of new thresholds exist
     */
    private void createThresholds(List<HashMap> addList) throws MonitorException.InvalidConfig
    {
        // Stops with InvalidConfig at the first row whose monitor column names no registered
        // monitor.
        for(HashMap map: addList)
        {
            String name = (String)map.get("id");
            String monitor = (String)map.get("monitor");
            MonitorObject obj = boList.get(monitor);
            /** if the monitor does not exist, 
             * then just throw an exception
             */
            if(obj == null)
            {
                throw new MonitorException.InvalidConfig("Failed to create threshold " + name
                        + ": can't find monitor " + monitor);
            }
        }        
    }
    
    /**
     * delete threshold
     */
    private void deleteThresholds(List<HashMap> delList) throws MonitorException.InvalidConfig
    {
        for(HashMap map: delList)
        {
            String name = (String)map.get("id");
            
            // The threshold is removed before the null check; an unknown name aborts the rest of
            // the list with InvalidConfig, while rows handled earlier stay deleted.
            ThresholdBase thresh = thresholdList.remove(name);
            if(thresh == null)
            {
                throw new MonitorException.InvalidConfig("Can't find the threshold to delete " + name);
            }
            
            MonitorObject monitor = boList.get(thresh.getMonitorName());
            if(monitor != null)
            {
                // Clearing the trigger makes setMonitorData(MonitorData) ignore further values for
                // this monitor; a monitor already removed is skipped.
                monitor.setTrigger(null);
            }
        }
    }
    
    /**
     * update thresholds
     */
    private void updateThresholds(List<HashMap> updateList) throws MonitorException.InvalidConfig
    {
        for(HashMap map: updateList)
        {
            String name = (String)map.get("id");
            
            // An unknown threshold name aborts with InvalidConfig and leaves earlier rows updated;
            // the whole row map, including its id key, is handed to the threshold.
            ThresholdBase thresh = thresholdList.get(name);
            if(thresh == null)
            {
                throw new MonitorException.InvalidConfig("Failed to find threshold to update " + name);
            }
            
            /** update threshold (config) */
            thresh.update(map);                                                                
        }
    }
  
    /**
     * get config data
     */
    private List getConfig(ConfigTableEntry[] entries, String table)
    {
        // Builds one map per row of the requested table: the row ID under "id", then each column
        // by name. A threshold row t1 with column monitor=m1 gives {id=t1, monitor=m1}; a column
        // itself named "id" replaces the row ID, since columns are put afterwards.
        List list = new LinkedList();
        for(ConfigTableEntry ent: entries)
        {
            if(ent.getTableName().equals(table) == false)
                continue;
            
            HashMap map = new HashMap();
            map.put("id", ent.getRowId());
            for(ConfigNameValue nv: ent.getColumns())
            {
                map.put(nv.getName(), nv.getValue());
            }
            list.add(map);
        }
        return list;
    }
        
    /**
     * get Monitor object
     */
    public synchronized CounterObject getCounterObject(String name)
    {
    	// Each typed getter returns the stored monitor or creates one of its type, and throws a
    	// RuntimeException if the name belongs to another type, so the cast always matches.
    	return (CounterObject)getMonitorObject(name, MonitorType.Counter); 
    }        
    
    /**
     * get Monitor object
     */
    public synchronized MeterObject getMeterObject(String name)
    {
    	return (MeterObject)getMonitorObject(name, MonitorType.Meter);    	
    }

    /**
     * get Monitor object
     */
    public synchronized StatusObject getStatusObject(String name) 
    {
        // Synchronized like the counter and meter getters, since it may insert into the
        // shared map.
        return (StatusObject)getMonitorObject(name, MonitorType.Status);
    }        
    
    /**
     * get Monitor object
     */
    public synchronized CounterMapObject getCounterMapObject(String name) 
    {
        return (CounterMapObject)getMonitorObject(name, MonitorType.CounterMap); 
    }

    /**
     * get Monitor object
     */
    public synchronized MeterMapObject getMeterMapObject(String name) 
    {
        return (MeterMapObject)getMonitorObject(name, MonitorType.MeterMap); 
    }

    /**
     * get Monitor object
     */
    public synchronized StatusMapObject getStatusMapObject(String name) 
    {
        return (StatusMapObject)getMonitorObject(name, MonitorType.StatusMap);
    }    
    
    /**
     * remove a Monitor object
     */
    public synchronized void removeMonitorObject(String name)
    {
        // Dropping the entry frees the name, so a later getter or setter creates a fresh object,
        // possibly of another type; entries in the threshold table are not touched.
        boList.remove(name);
    }
    
    /**
     * Called only from synchronized methods; with "cpu" stored as a Counter, asking for ("cpu",
     * Meter) throws, while ("cpu", Counter) returns the stored object unchanged.
     */
    private MonitorObject getMonitorObject(String name, MonitorType type)
    {
        MonitorObject bo = null;
        if ((bo = boList.get(name)) != null)
        {
            if (!bo.getType().equals(type))        
                throw new RuntimeException("The found monitor is of type "
                        + bo.getType() + ", expecting type " + type);
            return bo;
        }
        
        return createMonitorObject(name, type);
    }

    private MonitorObject createMonitorObject(String name, MonitorType type)
    {
        MonitorObject bo = null;
        
        // The name serves as both constructor arguments, and the new object is stored under it
        // before returning, so the next lookup finds it.
        switch(type)
        {
            case Counter:
                bo = new CounterObject (name, name); 
                break;
            case Meter:                        
                bo = new MeterObject(name, name);
                break;
            case Status:
                bo = new StatusObject(name, name);
                break;
            case CounterMap:
                bo = new CounterMapObject(name, name);
                break;
            case MeterMap:
                bo = new MeterMapObject(name, name);
                break;
            case StatusMap:
                bo = new StatusMapObject(name, name);
                break;
            default:
                throw new RuntimeException(
                        "Unsupported monitor object type: " + type);
        }
        
        boList.put(name, bo);                                    
        return bo;
    }
    
    /**
     *  dump output to a string
     */
    public synchronized DataSet dump()
    {
        DataSet ds = new DataSet();
        
        // Monitors are listed under their names with their printed value, thresholds under their
        // threshold names with a "Threshold: " prefix.
        for (Map.Entry<String, MonitorObject> e: boList.entrySet())
        {
            ds.put(e.getKey(), e.getValue().printValue());
        }
        
        Iterator itr = thresholdList.entrySet().iterator();
        while(itr.hasNext())
        {
            Map.Entry e = (Map.Entry)itr.next();
            ds.put(e.getKey(), "Threshold: " + e.getValue());
        }
        return ds;        
    }

    /**
     * Not synchronized: these helpers only read the logger field set in the constructor.
     */
    public boolean isVerboseEnabled()
    {
        if (log != null) 
            return log.isLogEnabled(Level.Verbose);
        else 
            return true;
    }
    
    public void verbose(String msg)
    {        
        if (log != null) 
            log.verbose(msg);
        else 
            System.out.println("<<<BA>>>: " + msg);
    }
    
    public boolean isDebugEnabled()
    {        
        if (log != null) 
            return log.isLogEnabled(Level.Debug);
        else 
            return true;
    }
    
    public void debug(String msg)
    {      
        if (log != null) 
            log.debug(msg);
        else 
            System.out.println("BillingAgent: " + msg);
    }
    
    public void info(String msg)
    {        
        if (log != null) 
            log.info(msg);
        else 
            System.out.println("BillingAgent: " + msg);
    }
}
