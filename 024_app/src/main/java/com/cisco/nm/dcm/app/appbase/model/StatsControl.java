/*
 * Serves statistics and threshold-group data for managed objects on top of the generic stats
 * control. Object type 73 and ThresholdGroupBean requests are handled here against the thresholds
 * configuration tables; every other type goes to the superclass. getStatsResults picks the stat
 * source by collection type: paged SQL queries on stored background and snapshot values, each run
 * through addStatsFromQuery, or live monitor commands in addCurrentResults, whose answers are kept
 * in the shared currentStatCache. Stat definitions are read from the monitor configuration table
 * the first time an object type needs them and are kept in static caches that every instance
 * shares. Threshold definitions are built once from the default threshold table and the per-device
 * monitor tables, then reused.
 */
package com.cisco.nm.dcm.app.appbase.model;

import com.cisco.nm.dcm.app.appbase.beans.ConfigRowBean;
import com.cisco.nm.dcm.app.appbase.beans.ConfigTableBean;
import com.cisco.nm.dcm.app.appbase.beans.LoginSessionBean;
import com.cisco.nm.dcm.app.appbase.beans.ManagedObjectBean;
import com.cisco.nm.dcm.app.appbase.beans.SoftAgeHashMap;
import com.cisco.nm.dcm.app.appbase.beans.StatsObjectBean;
import com.cisco.nm.dcm.app.appbase.beans.ThresholdGroupBean;
import com.cisco.nm.dcm.app.appbase.beans.Util;
import com.cisco.nm.dcm.app.appbase.interfaces.StatsControlIfc;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorData;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.rmo.device.csm.RMOCSMMonitor;
import com.cisco.nm.dcm.rmo.device.css.RMOCSSMonitor;
import com.cisco.nm.dcm.rmo.server.model.RMODcmMonitor;
import com.cisco.nm.dcm.rmo.server.monitor.RMOAdminVcMonitor;
import com.cisco.nm.dcm.rmo.server.monitor.RMOMonitorBase;
import com.cisco.nm.dcm.rmo.server.monitor.RMOVcMonitor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class StatsControl extends StatsControlIfc {

    /**
     * Page size for database queries, parsed again on each use; addBackgroundResults also compares
     * its row count against it to decide whether to stop early.
     */
    private final static String MAX_QUERY_SIZE ="5000";

    /**
     * Request target for the "db query" commands sent by addStatsFromQuery.
     */
    public final static String EMS_BRANCH = "/dcm/sw/report";
    public final static String OWNER_COL = "component";
    public final static String STAT_COL = "name";
    public final static String STAT_DESCRIPTION_COL = "description";
    public final static String STAT_STATUS_COL = "status-strings";
    public final static String STAT_ENABLE_COL = "collecting";
    public final static String STAT_DISPLAY_COL = "display";
    public final static String STAT_TYPE_COL = "type";


    public final static String DISABLE_STAT_ENUM = "disable";
    public final static String ENABLE_STAT_ENUM = "enable";

    /**
     * Name of the per-object configuration table whose rows describe each stat through the column
     * names above; getMonitorLocation supplies its location.
     */
    public final static String STAT_TABLE="monitor";

    public final static String STAT_MAP_KEY_SEPARATOR="-";

    public final static String THRESHOLD_DEF_TABLE="defaultthreshold";
    public final static String THRESHOLD_GROUP_TABLE="thresholdgroup";
    public final static String THRESHOLD_TRAPS_TABLE="trapinfo";
    public final static String THRESHOLDS_TABLE="threshold";
    public final static String MONITOR_TABLE="monitor";

    /**
     * Severity names mapped to levels 3 down to 0; the empty string maps to 0, the same level as
     * "info". Reads go through Controller.getEnumMap and writes through Util.reverseGet, so each
     * level must keep one name that reverseGet can return.
     */
    private static Map<String, Integer> THRESOLD_LEVELS;
    static {
        THRESOLD_LEVELS = new HashMap<String, Integer>();
        THRESOLD_LEVELS.put("critical", 3);
        THRESOLD_LEVELS.put("major", 2);
        THRESOLD_LEVELS.put("minor", 1);
        THRESOLD_LEVELS.put("info",  0);
        THRESOLD_LEVELS.put("",  0);
    }

    /**
     * Device type keys mapped to the integers 0 to 6. These integers index the monitorTables array
     * in getThresholdDefinitions and are the keys of THRESOLD_MONITOR_CLASSES, so the two maps
     * must stay in step.
     */
    private static Map<String, Integer> THRESOLD_DEVICES;
    static {
        THRESOLD_DEVICES = new HashMap<String, Integer>();
        THRESOLD_DEVICES.put("ace", 2);
        THRESOLD_DEVICES.put("trinity-vc", 3);
        THRESOLD_DEVICES.put("anm", 6);
        THRESOLD_DEVICES.put("csm", 5);
        THRESOLD_DEVICES.put("css", 4);
        THRESOLD_DEVICES.put("scimitar-node", 0);
        THRESOLD_DEVICES.put("scimitar-vc", 1);
    }


    /**
     * Keys run without gaps from 0 to 6, so getThresholdDefinitions can size an array by the map's
     * size and index it by key. Keys 0 and 2 share one monitor class, and so do keys 1 and 3.
     */
    private static Map<Integer,String> THRESOLD_MONITOR_CLASSES;
    static {
        THRESOLD_MONITOR_CLASSES = new HashMap<Integer, String>();
        THRESOLD_MONITOR_CLASSES.put(2, RMOAdminVcMonitor.class.getName());
        THRESOLD_MONITOR_CLASSES.put(3, RMOVcMonitor.class.getName());
        THRESOLD_MONITOR_CLASSES.put(6, RMODcmMonitor.class.getName());
        THRESOLD_MONITOR_CLASSES.put(5, RMOCSMMonitor.class.getName());
        THRESOLD_MONITOR_CLASSES.put(4, RMOCSSMonitor.class.getName());
        THRESOLD_MONITOR_CLASSES.put(0, RMOAdminVcMonitor.class.getName());
        THRESOLD_MONITOR_CLASSES.put(1, RMOVcMonitor.class.getName());

    }

    /**
     * Gives access to the configuration, event and profit-center controls and to command sending;
     * every query and update in this class goes through it.
     */
    protected Controller controller_= null;

    public static final String DBMGR_BRANCH;

    static {
        DBMGR_BRANCH=Controller.getSWBranch("ese");
    }

    /**
     * The four definition caches share the key form "objectType:statName" and are filled together
     * by loadStatCache, one entry per stat row.
     */
    private static Map statValueCache;
    private static Map statNotesCache;
    private static Map statNameCache;
    private static Map statTypeCache;
    /**
     * Caches live stat beans under keys of the form objectId:objectType:statName. It is created by
     * the first constructor call and is then shared by every instance.
     */
    private static Map currentStatCache;
    /**
     * Object types whose definitions have already been loaded, stored as decimal strings;
     * loadStatCache adds an entry only after it has filled the caches.
     */
    private static Vector<String> vecLoadedStatObjects;

    private static Map<String, ThresholdGroupBean> THGDB;
    /**
     * Filled lazily by getThresholdDefinitions and then returned as the same array on every later
     * call.
     */
    private static ThresholdGroupBean.ThresholdDefinition[] thresholdDefs;

    static
    {
        statValueCache = Collections.synchronizedMap(new SoftAgeHashMap(500, 0));
        statNotesCache = Collections.synchronizedMap(new SoftAgeHashMap(500, 0));
        statNameCache = Collections.synchronizedMap(new SoftAgeHashMap(500, 0));
        statTypeCache = Collections.synchronizedMap(new SoftAgeHashMap(500, 0));
        vecLoadedStatObjects = new Vector<String>();
        THGDB = new HashMap<String, ThresholdGroupBean>();
        thresholdDefs = null;
    }


    public StatsControl(Controller controller)
    {
        controller_=controller;
        // The cache size comes from a controller property, with 200 as the fallback argument; it
        // matters only for the first instance, because later ones find the static cache already
        // created.
        int stat_cache_size = LoginSessionBean.parseInt(controller.getPropertyValue(
                "inkra.web.StatCacheSize", ""), 200);
        if (currentStatCache == null) {
            currentStatCache = Collections.synchronizedMap(
                    new SoftAgeHashMap(stat_cache_size,30000));
        }
    }

    /** Get the types of the managed objects this bean controls.
     *
     */
    public int[] getManagedObjectTypes()
    {
        // Type 73 is the threshold group, dispatched locally by the overrides below; type 29 is
        // passed through to the superclass.
        return new int[]{29, 73};
    }


    public String create(ManagedObjectBean mo) throws Exception
    {
        String retval;
        // Each override below routes ThresholdGroupBean instances or object type 73 to the
        // threshold-group helpers and hands everything else to the superclass unchanged.
        if (mo instanceof ThresholdGroupBean) {
            retval = createThresholdGroup((ThresholdGroupBean)mo);
        }
        else {
            retval = super.create(mo);
        }
        return retval;
    }


    public void delete(int objectType, String objectId) throws Exception
    {
        if (objectType == 73) {
            deleteThresholdGroup(objectId);
        }
        else {
            super.delete(objectType, objectId);
        }
    }


    public ManagedObjectBean get(int objectType, String objectId) throws Exception
    {
        ManagedObjectBean retval;
        if (objectType == 73) {
            retval = getThresholdGroup(objectType, objectId);
        }
        else {
            retval = super.get(objectType, objectId);
        }
        return retval;
    }


    public String getInternalId(int objectType, String objectId, String componentId
    ) throws Exception
    {
        String retval;
        if (objectType == 73) {
            retval = getThresholdGroupInternalId(objectType, objectId, componentId);
        }
        else {
            retval = super.getInternalId(objectType, objectId, componentId);
        }
        return retval;
    }


    public ManagedObjectBean instantiate(int objectType) throws Exception
    {
        ManagedObjectBean retval;
        if (objectType == 73) {
            retval = new ThresholdGroupBean();
        }
        else {
            retval = super.instantiate(objectType);
        }
        return retval;
    }

    public Map query(int objectType, int parentType, String parentId, Map query
    ) throws Exception
    {
        Map retval;
        if (objectType == 73) {
            retval = queryThresholdGroups(objectType, parentType, parentId, query);
        }
        else {
            retval = super.query(objectType, parentType, parentId, query);
        }
        return retval;
    }


    public void update(ManagedObjectBean mo) throws Exception
    {
        if (mo instanceof ThresholdGroupBean) {
            updateThresholdGroup((ThresholdGroupBean)mo);
        }
        else {
            super.update(mo);
        }
    }


    /** Get stats data */
    public String[] getCollectedStats(
            int collectionType,
            int objectType,
            String objectId
    ) throws Exception
    {
        // A set is used so that a stat name repeated across rows of the monitor table appears only
        // once; the order of the returned array is not defined.
        Set<String> retval = new HashSet<String>();
        DataTable dt = getStatDataTable(objectType, objectId);
        for (Object obj : dt.getRowIndexes()) {
            String key = (String) obj;
            String statname = (String) dt.getRowColumn(key, STAT_COL);
            String enabled_enum = (String) dt.getRowColumn(key, STAT_ENABLE_COL);
            // isEnabled decides per row: for the foreground, background and all types, a stat
            // counts unless its column reads "disable", so a missing value counts as enabled.
            if (isEnabled(collectionType, enabled_enum)) {
                retval.add(statname);
            }
        }
        String[] retarr = retval.toArray(new String[retval.size()]);
        return retarr;
    }

    public void setCollectedStats(int collectionType, int objectType,
            String objectId, String[] stats
    ) throws Exception
    {
        String collection_type_enum;
        // The three collecting types all map to "enable"; any other collection type makes this
        // call disable the listed stats.
        switch(collectionType) {
            case FOREGROUND_COLLECTION:
            case BACKGROUND_COLLECTION:
            case ALL_COLLECTION:
                collection_type_enum=ENABLE_STAT_ENUM;
                break;
            default:
                collection_type_enum=DISABLE_STAT_ENUM;
        }
        List statlist = Arrays.asList(stats);
        ConfigTableBean ct = controller_.configControl_.getConfigTable(objectId,
                objectType, getMonitorLocation(objectType), STAT_TABLE, new String[0]);
        Iterator j = ct.getRows().getFullList().iterator();
        while (j.hasNext()) {
            ConfigRowBean row = (ConfigRowBean)j.next();
            String statname = (String)row.get(STAT_COL);
            String enabled_enum = (String)row.get(STAT_ENABLE_COL);
            // Only rows named in stats whose value differs are touched; stats not in the list keep
            // their current setting.
            if (statlist.contains(statname) && !enabled_enum.equals(collection_type_enum)) {
                row.put(STAT_ENABLE_COL, collection_type_enum);
            }
        }
        // The edited rows are written back in one update of the whole table.
        controller_.configControl_.update(ct);
    }


    public void resetStatCounters(int object_type, String object_id, String[] stats
    ) throws Exception
    {
        // The first element is used as the command target and the second as a prefix of the
        // command argument.
        String[] node_qual = controller_.getNodeAndQualifier(object_type, object_id, "");

        DataSet ds     = getStatIds(object_type,object_id,stats);
        Iterator i = ds.keySet().iterator();
        while (i.hasNext()) {
            String statkey = (String)i.next();
            // Slashes become spaces, so a key "a/b" is sent as the argument qualifier followed by
            // "a b". One reset command is sent per stat name.
            String statarg = statkey.replace('/', ' ');
            controller_.sendCmdReq(node_qual[0],"reset stats",
                    node_qual[1]+ " " + statarg, null, null, null);
        }

    }

    /**
     * Get stat results.
     * @param collectionType background, foregound, etc.
     * @param objectType the object type we're running the report for
     * @param objectId the object ID
     * @param statNames the names of the stats
     * @param statItems item names within stats that are maps
     * @param srcIdAss an optional FROM clause that can be used to limit results by
     * the src object.
     * @param fromDate the beginning for historical or the only if live
     * @param toDate the end date for historical.  If null it's to now.
     * @param removeDuplicates remove adjacent duplicate values
     */
    public StatsObjectBean[] getStatsResults(
            int collectionType, int objectType, String objectId, String[] statNames,
            String[] statItems,
            String srcIdAss, Date fromDate, Date toDate,
            boolean removeDuplicates
    )
     throws Exception
    {
        List<StatsObjectBean> sblist = new ArrayList<StatsObjectBean>();

        // sd and ed are working copies: the all-collection branch moves sd forward and the
        // current-foreground branch replaces both.
        Date sd = fromDate;
        Date ed = toDate;
            // Several cases deliberately fall through into the next one, so the order of the cases
            // decides which sources are combined.
            switch(collectionType) {
                case FOREGROUND_COLLECTION:
                    addLastBackgroundResults(sblist, objectType, objectId, statNames,
                            statItems, srcIdAss, SNAPSHOT_CURRENT);
                break;
                case BACKGROUND_COLLECTION:
                case ALL_COLLECTION:
                {
                    addBackgroundResults(sblist, objectType, objectId, statNames,
                            statItems, sd, ed, removeDuplicates);
                    // Plain background collection stops here; the all-collection type goes on to
                    // add newer values from the following cases.
                    if (collectionType != ALL_COLLECTION) break;
                    // continue with values newer than the latest background one
                    long max_date = (sd == null) ? 0 : sd.getTime();
                    Iterator i = sblist.iterator();
                    while(i.hasNext()) {
                        StatsObjectBean sb = (StatsObjectBean)i.next();
                        max_date = Math.max(max_date, sb.getCollectionDate());
                    }
                    // For example, with sd null and stored beans dated 5000 and 7000 ms, max_date
                    // is 7000 and sd becomes 7001, so later sources only cover times after the
                    // newest background value. If nothing was found and sd was null, sd stays
                    // null.
                    sd = (max_date == 0) ? null : new Date(max_date + 1);
                }
                // addForegroundResults adds nothing, so this case only goes on to current values
                // when the list is still empty; entered directly, it always falls through to
                // current.
                case FOREGROUND_OR_CURRENT_COLLECTION:
                    addForegroundResults(sblist, objectType, objectId, statNames,
                            "", sd, ed, removeDuplicates);
                    if (sblist.size()>0) break;
                // Live values are fetched only when the requested window includes the present
                // moment; see addCurrentResults.
                case CURRENT_COLLECTION:
                    addCurrentResults(sblist, objectType, objectId, statNames,
                            statItems, sd, ed);
                break;
                case CURRENT_FOREGROUND_COLLECTION:
                {
                    ed = null;
                    long tm1 = System.currentTimeMillis();
                    long tm2 = 600000;
                    // The window is fixed to the last 600000 ms and open-ended, whatever dates the
                    // caller passed.
                    sd = new Date(tm1 - tm2); // 10 minutes ago
                    addBackgroundResults(sblist, objectType, objectId, statNames,
                            statItems, sd, ed, removeDuplicates);
                    Set<String> usedstats = new HashSet<String>();
                    Iterator i = sblist.iterator();
                    while(i.hasNext()) {
                        StatsObjectBean so = (StatsObjectBean)i.next();
                        String sokey = so.getOwner()+":"+so.getStatname();
                        // Set.add returns false for a repeated owner:statname key, so only the
                        // first bean per stat is kept; the raw query lists newest first, so that
                        // is the latest raw value.
                        if (!usedstats.add(sokey)) {
                            i.remove();
                        }
                    }
                break;
                }
                case CURRENT_BACKGROUND_COLLECTION:
                    // Only triggers a poll that persists values; no beans are added, so this type
                    // returns an empty array.
                    onDemandBackgroundPoll(objectType, objectId, sd, ed);
                break;
                case SNAPSHOT_CURRENT:
                case SNAPSHOT_PREVIOUS:
                    addLastBackgroundResults(sblist, objectType, objectId, statNames,
                            statItems, srcIdAss, collectionType);
                break;
                default:
                    // Any collection type not listed above is rejected rather than returning an
                    // empty result.
                    throw new IllegalArgumentException("Unsupported collection type "+
                            collectionType);
            }
        StatsObjectBean[] retval =
            sblist.toArray(new StatsObjectBean[sblist.size()]);
        return retval;
    }


    public String[] getStatNames(int objectType,String objectId)throws Exception
    {
        // Same walk as getCollectedStats but without the enabled filter; duplicate names collapse
        // in the set.
        Set<String> retval = new HashSet<String>();
        DataTable dt = getStatDataTable(objectType, objectId);
        for (Object obj : dt.getRowIndexes()) {
            String key = (String) obj;
            String statname = (String) dt.getRowColumn(key, STAT_COL);
            retval.add(statname);
        }
        String[] retarr = retval.toArray(new String[retval.size()]);
        return retarr;
    }



    private static boolean isStatDefinitionLoaded(int objectType) {
        // The check is per object type, not per object id, so the definitions loaded through the
        // first object of a type serve all objects of that type.
        return vecLoadedStatObjects.indexOf("" + (objectType)) >= 0;
    }


    public String getStatValueDisplayable(int objectType, String objectId,
            String statName, String statKey,long statValue)
    throws Exception
    {
        // Keys have the form "objectType:statName", the same form loadStatCache writes.
        String key = String.valueOf(objectType)
                +":"+statName;
        // stat definition is loaded on demand when needed
        if (!isStatDefinitionLoaded(objectType)) {
            loadStatCache(objectType, objectId);
        }
        // Returns null when the stat has no definition, or when its status map has no entry for
        // this numeric value. For example, with status strings "up=1;down=2", a value of 2 yields
        // "down" and 3 yields null.
        if (!statValueCache.containsKey(key)) return null;
        Map valuemap = (Map)statValueCache.get(key);
        String retval = (String)((valuemap == null) ? null
            : valuemap.get(Long.valueOf(statValue)));
        return retval;
    }

    public String getStatType(int objectType, String objectId
            ,String statName)
    throws Exception
    {
        String key = String.valueOf(objectType)
                +":"+statName;
        if (!isStatDefinitionLoaded(objectType)) {
            loadStatCache(objectType, objectId);
        }
        // Falls back to the stat name itself when no definition exists; loadStatCache stores ""
        // for a stat whose type column is empty.
        if (!statTypeCache.containsKey(key)) return statName;
        return (String)statTypeCache.get(key);
    }


    public String getStatDescription(int objectType, String objectId
            ,String statName)
    throws Exception
    {
        String key = String.valueOf(objectType)
                +":"+statName;
        if (!isStatDefinitionLoaded(objectType)) {
            loadStatCache(objectType, objectId);
        }
        // Falls back to the stat name when no definition exists; a stat defined without a
        // description gives "".
        if (!statNotesCache.containsKey(key)) return statName;
        return (String)statNotesCache.get(key);
    }

    public String getStatDisplayName(int objectType, String objectId,String statName)
    throws Exception
    {
        String key = String.valueOf(objectType)
                +":"+statName;
        if (!isStatDefinitionLoaded(objectType)){
            loadStatCache(objectType, objectId);
        }
        // loadStatCache already substitutes the stat name for blank display names, so this returns
        // a non-empty name for any defined stat.
        if (!statNameCache.containsKey(key)) return statName;
        return (String)statNameCache.get(key);
    }

    public void emptyCache(int objectType,String objectId,String componentId
    )
    {
        // Entries whose key starts with objectId:componentId are dropped; live cache keys are
        // objectId:objectType:statName, so componentId lines up with the object type part of the
        // key.
        String key_prefix = objectId+":"+componentId;
        // Iterating a synchronized map's key view requires holding its lock, and copying the keys
        // to an array lets entries be removed during the loop.
        synchronized (currentStatCache) {
            for (Object key : currentStatCache.keySet().toArray()) {
                if (String.valueOf(key).startsWith(key_prefix)) {
                    currentStatCache.remove(key);
                }
            }
        }
    }

    public String getBeanId(int objectType,String internalId)
    {
        // Returns null for every input.
        return null;
    }


    /**
     * synchronized so that concurrent first calls do not build the array twice. It produces one
     * definition for each pair of a default threshold row and a device type listed in that row.
     */
    public synchronized ThresholdGroupBean.ThresholdDefinition[] getThresholdDefinitions() throws Exception
    {
        if (thresholdDefs==null) {
            List<ThresholdGroupBean.ThresholdDefinition> retlist = new ArrayList<ThresholdGroupBean.ThresholdDefinition>();

            // One monitor table per device integer, loaded by monitor class name; index i holds
            // the table for the monitor class stored under key i.
            DataTable[] monitorTables = new DataTable[THRESOLD_MONITOR_CLASSES.size()];
            for (Map.Entry<Integer,String> me : THRESOLD_MONITOR_CLASSES.entrySet()) {
                monitorTables[me.getKey().intValue()]=
                    RMOMonitorBase.getClassMonitorTable(me.getValue());
            }

            // Rows come from the default threshold table of the current profit center, under
            // managed object type 2.
            ConfigTableBean ct= controller_.configControl_.getConfigTable(
                    controller_.profitCenterControl_.getCurrentProfitCenterId(),
                    2, THRESHOLDS_TABLE, THRESHOLD_DEF_TABLE, new String[0]
            );

            for (Object obj : ct.getRows().getList()) {
                ConfigRowBean row = (ConfigRowBean)obj;
                String threshold_id = row.getId();
                String statname = (String)row.get(MONITOR_TABLE);
                // Watermarks that are missing or unparsable fall back to the default argument 0.
                long defHigh = Util.parseLong(row.get("default-high-watermark"), 0);
                long defLow = Util.parseLong(row.get("default-low-watermark"), 0);
                int defRising = Controller.getEnumMap(THRESOLD_LEVELS,
                        (String)row.get("default-rising-event"));
                int defFalling = Controller.getEnumMap(THRESOLD_LEVELS,
                        (String)row.get("default-falling-event"));
                // Three-way flag: "rising" gives TRUE, "falling" gives FALSE, and any other text,
                // or none, gives null.
                Boolean isRising = "rising".equals(row.get("isRisingEvent")) ? Boolean.TRUE :
                    ( "falling".equals(row.get("isRisingEvent")) ? Boolean.FALSE : null);
                boolean isPercent = Util.parseBoolean(row.get("isPercent"));
                List<String> deviceTypes = Util.parseList((String)row.get("deviceTypes"));
                for (String deviceType : deviceTypes) {
                    // The device key is mapped to its integer, which selects that device's monitor
                    // table; the category, display name and status strings of the stat are read
                    // from it.
                    int dt = Controller.getEnumMap(THRESOLD_DEVICES, deviceType);
                    DataTable mt = monitorTables[dt];
                    String group = (String)mt.getRowColumn(statname, "category");
                    String dispname = (String)mt.getRowColumn(statname, "display");
                    String statusStrings=(String)mt.getRowColumn(statname, STAT_STATUS_COL);
                    ThresholdGroupBean.ThresholdDefinition tdef = new ThresholdGroupBean.ThresholdDefinition();
                    tdef.setCategory(group);
                    tdef.setDeviceType(dt);
                    tdef.setFallingEvent(defFalling);
                    tdef.setHighwatermark(defHigh);
                    tdef.setLowwatermark(defLow);
                    // The default threshold row id is stored as the name; threshold usages
                    // reference definitions by this id.
                    tdef.setName(threshold_id); // we need the name for threshold creation
                    tdef.setStatName(statname);
                    tdef.setDisplayName(Util.isBlank(dispname) ? statname : dispname);
                    tdef.setRising(isRising);
                    tdef.setRisingEvent(defRising);
                    tdef.setPercent(isPercent);
                    // Status strings use the form "label=number;label=number"; they are inverted
                    // into a number-to-label map. For example, "ok=0;fail=1" gives {0:"ok",
                    // 1:"fail"}, and a segment without "=" is skipped.
                    if(!Util.isBlank(statusStrings)){
                        Map<Long, String> svitemstat = new HashMap<Long, String>();
                        String vals[] = statusStrings.split(";");
                        for (String svitem : vals) {
                            String svitemvals[] = svitem.split("=");
                            if (svitemvals==null || svitemvals.length<2) {
                                continue;
                            }
                            svitemstat.put(LoginSessionBean.parseLong(svitemvals[1], 0), svitemvals[0]);

                        }
                        tdef.setStatusMap(svitemstat);
                    }
                    retlist.add(tdef);

                }
            }

            // Stored in the static field, so every instance after this call gets the same array.
            thresholdDefs =
                retlist.toArray(new ThresholdGroupBean.ThresholdDefinition[retlist.size()]);
        }

        return thresholdDefs;
    }

    // Utility methods

    boolean isEnabled(int collection_type, String collection_enum)
    {
        // Returns whether a stat row counts as collected for the requested collection type. The
        // current type always counts and any other unlisted type never does.
        boolean retval;
        switch(collection_type) {
            case FOREGROUND_COLLECTION:
            case BACKGROUND_COLLECTION:
            case ALL_COLLECTION: {
                retval = !DISABLE_STAT_ENUM.equals(collection_enum);
                break;
            }
            case CURRENT_COLLECTION:
                retval = true;
                break;
            default: retval = false;
        }
        return retval;
    }

    String getSlotName(String objectId)
    {
        String module="/module/";
        // Returns the path segment after "/module/" when the marker is found beyond index 1 and a
        // later slash closes the segment. For example, "/x/module/3/port" gives "3"; otherwise the
        // result is null.
        int pos = objectId.indexOf(module);
        if (pos>1) {
            int pos2 = objectId.indexOf("/", pos+module.length());
            if (pos2>0) {
                return objectId.substring(pos+module.length(), pos2);
            }
        }
        return null;
    }



    /** Foreground results are not collected; this adds nothing.
     *
     */
    private void addForegroundResults(List stats, int object_type,
            String object_id, String[] stat_names,
            String matching_owner, Date from_date, Date to_date, boolean remove_dups)
        throws Exception
    {
    }

    /**
     * Turns one grouped set of item values into a bean; a null name or owner, or an empty map,
     * adds nothing.
     */
    private void addStatsBean(List<StatsObjectBean> stats, String statname,
            String owner, long time, Map mapvals, String srcid)
    {
        if ((statname==null) || (owner==null)) return;
        // A single item named "" is a scalar stat: its text is parsed to a long, with 0 as the
        // fallback argument, and stored as the value instead of a map.
        if (mapvals.size() == 1 && mapvals.containsKey("")) {
            long val = LoginSessionBean.parseLong(mapvals.get(""), 0);
            StatsObjectBean stat = makeStatsBean(statname, owner, time, val, null, srcid);
            stats.add(stat);
        }
        else if (mapvals.size() > 0) {
            StatsObjectBean stat = makeStatsBean(statname, owner, time, null, mapvals, srcid);
            stats.add(stat);
        }

    }

    @Deprecated
    private void addBackgroundResults(List<StatsObjectBean> list,
            int object_type, String object_id, String[] statnames,
            String[] statItems, Date from_date, Date to_date, boolean remove_dups)
        throws Exception
    {
        // Raw values are queried first and then the averaged table; the two arrays pair each table
        // with its time column.
        String tables[]={"X_STATSVALUE", "X_STATSVALUE_AVG"};
        String timeattrs[]={"ORGTIME", "TIMETO"};
        int qsize = LoginSessionBean.parseInt(MAX_QUERY_SIZE);
        for (int idx=0; idx<tables.length; ++idx) {
            String table = tables[idx];
            String timeattr = timeattrs[idx];
            StringBuffer sql = new StringBuffer();
            // Columns are selected in the order addStatsFromQuery reads them by position: name,
            // time, item, value and source id.
            sql.append("SELECT S.NAME, SV."+timeattr+", SV.ITEM, SV.VALUE, X_SRCID1.SRCID");
            sql.append(" FROM X_STATS AS S INNER JOIN "+table+" as SV ON S.ROWID = SV.STATS");
            // The join that limits rows to the requested object comes from the event control.
            String frm = controller_.eventControl_.getAssociatedObjectFrom(
                    "S.SRCID", "X_SRCID1",object_type, object_id);
            sql.append(" "+frm);
            StringBuffer where =new StringBuffer();
            Date[] dates = new Date[]{from_date, to_date};
            // The date range and the optional name and item lists are added to the WHERE text
            // through the shared EventControl helpers.
            EventControl.appendDateQuery(where, "SV."+timeattr, dates);
            if (statnames != null && statnames.length>0) {
                Set<String> statsset = new HashSet<String>(Arrays.asList(statnames));
                EventControl.appendListQuery(where, "S.NAME", statsset);
            }
            if (statItems != null && statItems.length>0) {
                Set<String> itemset = new HashSet<String>(Arrays.asList(statItems));
                EventControl.appendListQuery(where, "SV.ITEM", itemset);
            }
            if (where.length()>0) {
                sql.append(" WHERE ").append(where);
            }
            // Newest first, with the name as tie-breaker, so rows of one stat at one time arrive
            // next to each other as grouping needs.
            sql.append(" ORDER BY SV."+timeattr+" DESC, S.NAME");
            int numstats = addStatsFromQuery(sql.toString(), list, false, remove_dups);
            boolean bail=false;
            // A count at or above the page size stops the loop, so the averaged table is not
            // queried.
            if (numstats>=qsize) {
                bail=true;
            }
            // 1 minute fudge in case the values are different
            else if (list.size()>0) {
                // The last bean in the list is the oldest so far, because of the descending order.
                StatsObjectBean sobj = list.get(list.size()-1);
                if (from_date!=null && sobj.getCollectionDate()-from_date.getTime() <180000) {
                    // no point in running it again if the time is less than 3 minutes apart
                    bail=true;
                }
                else {
                    // Otherwise the averaged query ends one minute before the oldest raw value.
                    // For example, with from_date 1000000 and the oldest value at 1100000 the gap
                    // is 100000 ms, under 180000, so the loop stops; with the oldest at 2000000,
                    // to_date becomes 1940000.
                    to_date = new Date(sobj.getCollectionDate()-60000);
                }
            }
            if (bail) break;
        }
    }

    /** Get the last snapshot values of the background stats.
     * @param srcIdAss optional FROM clause used instead of the associated
     *    object lookup; when given, the source id is stored in the results.
     * @param collectionType selects the device snapshot or the other one.
     */
    public void addLastBackgroundResults(
            List<StatsObjectBean> list, int object_type, String object_id,
            String[] statnames, String[] statItems,String srcIdAss, int collectionType)
        throws Exception
    {

        // SNAPSHOT_PREVIOUS reads snapshot 2; every other type reads snapshot 1.
        int snapshot = (collectionType==SNAPSHOT_PREVIOUS) ? 2:1;
        String table ="X_STATS_SNAPSHOT";
        StringBuffer sql = new StringBuffer();
        sql.append("SELECT S.STAT,SV.ORGTIME, SV.ITEM,SV.VALUE,X_SRCID1.SRCID");
        sql.append(" FROM X_STATS AS S INNER JOIN "+table+" as SV ON S.ROWID=SV.STAT");
        // A caller-supplied FROM clause replaces the associated-object join; only in that case are
        // source ids copied into the beans.
        String frm = (srcIdAss!=null)? srcIdAss:controller_.eventControl_.getAssociatedObjectFrom(
                                                "SV.SRCID", "X_SRCID1",object_type, object_id);
        sql.append(" "+frm);
        StringBuffer where =new StringBuffer();
        where.append("SV.SNAPSHOT=" +snapshot);
        matchStatsOrItems(where, statnames, "S.STAT");
        matchStatsOrItems(where, statItems, "SV.ITEM");

        if (where.length()>0) {
            sql.append(" WHERE ").append(where);
        }

        // No duplicate removal is applied to snapshot values.
        addStatsFromQuery(sql.toString(), list, srcIdAss!=null,false);

    }

    private void matchStatsOrItems(StringBuffer where, String[] statsOrItems,String matchColName){
        // Null or empty input adds no condition.
        if (statsOrItems == null || statsOrItems.length<1)return;
        Set<String> statsset = new HashSet<String>();
        String pattern = "";
        for (String  sname : statsOrItems) {
            // Names starting or ending with "%" are joined with "|" into one pattern match; the
            // rest become an exact-match list. For example, {"cpu%", "mem", "%rx"} gives the
            // pattern "cpu%|%rx" and the list {mem}.
            if (sname.endsWith("%")||sname.startsWith("%")){
                if (pattern.length()>0)
                    pattern += "|";
                pattern += sname;
            }
            else {
                statsset.add(sname);
            }

        }
        // The length test means a lone "%" gives no pattern condition.
        if (pattern.length()>1) {
            EventControl.appendPatternQuery(where, matchColName, pattern);
        }
        if (statsset.size()>0) {
            EventControl.appendListQuery(where, matchColName, statsset);
        }

    }

    /**
     * Runs the query in pages and folds rows into beans: consecutive rows with the same name,
     * source id, owner and time form one bean whose map goes from item to value. The return value
     * counts items rather than beans.
     */
    private int addStatsFromQuery(String sql, List<StatsObjectBean> list, boolean storeSrcId, boolean remove_dups)
        throws Exception
    {
        int offset=0;
        int qsize = LoginSessionBean.parseInt(MAX_QUERY_SIZE);
        int list_size = 0;
        boolean more;

        do {
            more = false;

            DataSet params = new DataSet();
            // Each request asks for one page at the current offset; "maxsize" asks the reply to
            // report the total row count used for paging.
            params.put("batchsize", String.valueOf(qsize));
            params.put("offset", String.valueOf(offset));
            params.put("maxsize", "true");

            DataSet ds = controller_.request(EMS_BRANCH, "db query",
                        sql.toString(), params, "");

            DataTable dt = ds.getTableObject("data");

            // A reply without a data table ends paging, because more stays false.
            if (dt!=null) {
                Map<String,String> vals = new HashMap<String,String>();
                // last_vals exists only when duplicates are removed; it holds the last kept value
                // per "stat/owner/item" key and lasts across groups within one page.
                Map<String,String> last_vals = (remove_dups)
                    ? new HashMap<String,String>() : null;
                String last_statname = null;
                String last_statowner = null;
                String last_srcid = null;
                long last_time = -1;
                Iterator i = dt.getRowEntrySet().iterator();
                while (i.hasNext()) {
                    Map.Entry me = (Map.Entry)i.next();
                    DataTable.Row r = (DataTable.Row)me.getValue();
                    String statname = (String)r.getRowData().get(0);
                    if (statname==null) statname ="";
                    // The owner is always "" here, so owner plays no part in grouping query
                    // results.
                    String statowner = "";
                    long time = LoginSessionBean.parseLong(r.getRowData().get(1),0);
                    String mapname = (String)r.getRowData().get(2);
                    if (mapname==null) mapname="";
                    String mapvalue = (String)r.getRowData().get(3);
                    String srcid = (String)r.getRowData().get(4);
                    // A change in any of the four grouping fields closes the collected group
                    // before the current row starts a new one.
                    if (!statname.equals(last_statname) ||
                        !srcid.equals(last_srcid) ||
                        !statowner.equals(last_statowner) ||
                        time != last_time) {
                        // Items whose value equals the last kept value for the same key are
                        // dropped, and changed items replace the stored value; if every item is
                        // dropped the group adds no bean.
                        if (last_vals != null) {
                            String prefix = last_statname+"/"+last_statowner+"/";
                            Iterator j = vals.entrySet().iterator();
                            while (j.hasNext()) {
                                Map.Entry me2 = (Map.Entry)j.next();
                                String v1 = (String)me2.getValue();
                                String lkey = prefix+me2.getKey();
                                String v2 = last_vals.get(lkey);
                                if (v1.equals(v2)) {
                                    j.remove();
                                }
                                else {
                                    last_vals.put(lkey, v1);
                                }
                            }
                        }
                        if (vals.size()>0) {
                            addStatsBean(list, last_statname, last_statowner,
                                    last_time, vals, (storeSrcId) ? last_srcid : null);
                            // Adds the number of items, at least 1, toward the return value that
                            // addBackgroundResults compares with the page size.
                            list_size+=Math.max(1, vals.size());
                        }
                        last_statname = statname;
                        last_statowner = statowner;
                        last_srcid = srcid;
                        last_time = time;
                        vals = new HashMap<String, String>();
                    }
                    // A repeated item within a group overwrites the earlier value.
                    vals.put(mapname, mapvalue);

                }
                // last item
                if (last_statname != null) {
                    // The final group of the page is added without the duplicate check.
                    addStatsBean(list, last_statname, last_statowner,
                        last_time, vals, (storeSrcId) ? last_srcid:null);
                    list_size+=Math.max(1, vals.size());
                    // Then, with duplicate removal, the last kept values of every other stat are
                    // added again at the final row's time, grouped by stat name in sorted key
                    // order. Keys are split at the first two slashes into stat, owner and item.
                    if (last_vals != null) {
                        List<String> keys = new ArrayList<String>(last_vals.keySet());
                        Collections.sort(keys);
                        String currstat=null;
                        String currown=null;
                        vals = new HashMap<String, String>();
                        Iterator j = keys.iterator();
                        while(j.hasNext()) {
                            String k1 = (String)j.next();
                            String v1 = last_vals.get(k1);

                            int p1 = k1.indexOf("/");
                            int p2 = k1.indexOf("/", p1+1);
                            String statname = k1.substring(0, p1);
                            String ownername = k1.substring(p1+1, p2);
                            String mapname = k1.substring(p2+1);
                            if (!last_statname.equals(statname)
                                // perhaps we should have kept the original order
                                // but for now we just guess
                                ) {
                                if (currstat==null) {
                                    currstat=statname;
                                    currown=ownername;
                                }
                                if (!statname.equals(currstat)) {
                                    addStatsBean(list, currstat, currown, last_time,
                                            vals, (storeSrcId) ? last_srcid:null);
                                    list_size+=Math.max(1, vals.size());
                                    currstat = statname;
                                    currown = ownername;
                                    vals = new HashMap<String, String>();
                                }
                                vals.put(mapname, v1);
                            }
                        }
                        if (currstat!=null) {
                            addStatsBean(list, currstat, currown, last_time,
                                    vals, (storeSrcId) ? last_srcid:null);
                            list_size+=Math.max(1, vals.size());
                            currstat = null;
                            vals = new HashMap<String, String>();
                        }
                    }

                }

                // Paging goes on while the reported total exceeds the next offset. For example, a
                // total of 12000 gives pages at offsets 0, 5000 and 10000; grouping state restarts
                // with each page.
                int maxsize = LoginSessionBean.parseInt(ds.get("maxsize"));
                offset+=qsize;
                more = maxsize>offset;
            }
        } while (more);
        return list_size;
    }

    /** Get current values, taking cached ones where available */

    private void addCurrentResults(List<StatsObjectBean> list,
            int object_type, String object_id, String[] stat_names,
            String[] statItems, Date start_date, Date end_date)
        throws Exception
    {
        // Live values exist only now, so nothing is added unless the requested window contains the
        // current time; null bounds count as open.
        Date now = new Date();
        if ((start_date==null ||start_date.before(now)) &&
            (end_date==null || end_date.after(now))) {
            String rmo_id = controller_.getInternalId(object_type, object_id);
            DataSet ds     = getStatIds(object_type,object_id,stat_names);
            long executed_at = System.currentTimeMillis();
            // Same key form as emptyCache matches: object id, then object type, then stat name.
            String key_prefix = object_id+":"+object_type+":";

            Iterator i = ds.keySet().iterator();
            while (i.hasNext()) {
                String key = (String)i.next();
                String statkey = key_prefix+key;
                // Cache hits are restamped with the current time; this changes the cached bean
                // itself, so later holders see the new date. Removing the key leaves only the
                // misses in ds.
                StatsObjectBean stat = (StatsObjectBean)currentStatCache.get(statkey);
                if (stat!=null) {
                    stat.setCollectionDate(executed_at);
                    list.add(stat);
                    i.remove();
                }
            }

            // All misses are requested in one monitor "show monitor detail" command, with the stat
            // ids as attributes.
            if (ds.size()>0) {
                MgmtCommandEvent.Response resp =  controller_.sendCmdReq(
                        rmo_id+"/"+"monitor", "show monitor",
                        "detail", ds, null, "getConfig");
                if (resp!=null && resp.getAttrSet()!=null) {
                    DataSet rds = resp.getAttrSet();
                    Iterator i1 = rds.keySet().iterator();
                    while (i1.hasNext()) {
                        String key = (String)i1.next();
                        MonitorData md = (MonitorData) rds.get(key);
                        // Beans built from the reply are returned and cached; a null reply or
                        // attribute set adds nothing, and cached entries leave only through
                        // emptyCache or the cache itself.
                        StatsObjectBean stat = toStatObject(executed_at, md, statItems,rmo_id);
                        if (stat!=null) {
                            list.add(stat);
                            String statkey = key_prefix+key;
                            currentStatCache.put(statkey, stat);
                        }
                    }
                }
            }

        }
    }


    /** Ask the monitor to poll and persist its values now */
    private void onDemandBackgroundPoll(int object_type, String object_id, Date start_date, Date end_date)
        throws Exception
    {

        // Same window test as addCurrentResults; outside it no poll is sent.
        Date now = new Date();
        if ((start_date==null ||start_date.before(now)) &&
            (end_date==null || end_date.after(now))) {
            String rmo_id = controller_.getInternalId(object_type, object_id);
            controller_.sendCmdReq(
                    rmo_id+"/"+"monitor", "show monitor",
                    "persist", null, null, "getConfig");
        }
    }



    DataSet getStatIds(int object_type, String object_id, String[] stat_names)
    throws Exception
    {
        // Each stat name becomes a key with a null value; repeated names collapse into one key.
        DataSet retval = new DataSet();
        for (int i = 0; i < stat_names.length; i++) {
            String stat_name = stat_names[i];
            retval.put(stat_name,null);
        }
        return retval;
    }

    StatsObjectBean toStatObject(long timestamp, MonitorData bd, String[] statItems,String rmo_id)
    {
        // The monitor name is split at its first slash. For example, "sys/cpu" gives owner "sys"
        // and stat "cpu"; without a slash the owner is "" and the whole name is the stat.
        String id = bd.getName();
        int pos = id.indexOf("/");
        String owner = (pos<0) ? "": id.substring(0,pos);
        String stat = (pos<0) ? id
            : id.substring(pos+"/".length());
        boolean is_map = bd.isMapType();
        Object val = bd.getValue();
        Map vals = bd.getMapValue();

        StatsObjectBean retval = null;
        // A map-type stat with no entries gives null, so callers skip it.
        if (!is_map || (vals !=null && vals.size()>0)) {

            // When items are requested, the map is cut down to those items and the monitor data is
            // given the reduced map; val was read beforehand and is passed unchanged.
            if(statItems != null && vals != null && vals.size() >0){
                Map nvals = new HashMap();
                Set tags = vals.keySet();
                for(String item : statItems){
                    for(Object o: tags){
                        String tag = (String)o;
                        if(item.equals(tag) )
                            nvals.put(item,vals.get(item));
                    }
                }
                bd.setValue(nvals);
                vals = nvals;
            }

            // The internal object id is recorded as the source id of a live value.
            retval = makeStatsBean(stat, owner, timestamp, val, vals, rmo_id);
        }
        return retval;
    }

    private DataTable getStatDataTable(int object_type, String object_id)
    throws Exception
    {
        DataTable dt = controller_.getConfigTable(object_type,
                object_id, getMonitorLocation(object_type), STAT_TABLE);
        return dt;
    }

    private static String getMonitorLocation(int object_type)
    {
        String location_id;
        // Generic type 9 finds the monitor table at the absolute location "/monitor"; other types
        // use the relative name.
        if (ManagedObjectBean.getGenericTypeStatic(object_type) ==
            9) {
            location_id = "/" + STAT_TABLE;
        }
        else {
            location_id = STAT_TABLE;
        }
        return location_id;
    }

    void updateStatConfigTable(ConfigTableBean ct)
    throws Exception
    {
        controller_.configControl_.update(ct);
    }

    public StatsObjectBean makeStatsBean(String stat, String owner, long timestamp,
            Object val,Map vals,String srcid
    )
    {
        StatsObjectBean retval =  new StatsObjectBean(stat, owner, timestamp,
                val, vals, srcid);
        return retval;
    }

    /** Load the stat definitions from the monitor table **/
    private void loadStatCache(int objectType, String objectId)
        throws Exception
    {
        // A missing table or any failure, which is logged, returns without marking the type
        // loaded, so the next lookup tries again.
        DataTable dt = null;
        try {
            dt = getStatDataTable(objectType,objectId);
            if (dt==null) {
                return;
            }
        }
        catch (Throwable th) {
            controller_.log(2, th);
            return;
        }
        for (Object obj : dt.getRowIndexes()) {
            String key = (String) obj;
            Map<Long, String> svitemstat = null;
            String statname = (String)dt.getRowColumn(key, STAT_COL);
            String statstr = (String)dt.getRowColumn(key, STAT_STATUS_COL);
            String notestr = (String)dt.getRowColumn(key, STAT_DESCRIPTION_COL);
            String namestr = (String)dt.getRowColumn(key, STAT_DISPLAY_COL);
            String type = (String)dt.getRowColumn(key, STAT_TYPE_COL);
            // Status strings are parsed into a number-to-label map the same way as in
            // getThresholdDefinitions.
            if (statstr!=null && statstr.length()>0) {
                svitemstat = new HashMap<Long, String>();
                String vals[] = statstr.split(";");
                for (String svitem : vals) {
                    String svitemvals[] = svitem.split("=");
                    if (svitemvals==null || svitemvals.length<2) {
                        continue;
                    }
                    svitemstat.put(LoginSessionBean.parseLong(svitemvals[1], 0), svitemvals[0]);

                }
            }
            String statkey = String.valueOf(objectType)+":"+statname;
            // Missing values are stored as "" or as an empty map, so a defined stat is never
            // absent from these caches; the display name falls back to the stat name when blank.
            statTypeCache.put(statkey, (type==null) ? "":type);
            statValueCache.put(statkey, (svitemstat==null) ? new HashMap() :svitemstat);
            statNotesCache.put(statkey, (notestr==null) ? "":notestr);
            statNameCache.put(statkey, (namestr==null || namestr.length()<1) ? statname:namestr);
        }
        // Marked only after every row is cached, so a lookup never sees a half-loaded type as
        // complete.
        vecLoadedStatObjects.add("" + objectType);
    }


    /** Utility to get information from back end if needed
     */
    public DataSet getRmoData(String rmoId, String cmd, String arg, String qualifier)
        throws Exception
    {
        return controller_.request(rmoId, cmd, arg, null, qualifier);
    }

    /** Create or update a threshold group. Make sure it is valid before running this
     *  method
     */
    private String createThresholdGroup(ThresholdGroupBean thg)
        throws Exception
    {
        // The group id is a sub-id built from the thresholds table's internal id, the group table
        // name and the group name, so it changes if the name changes.
        String intid = controller_.getInternalId(2,
                controller_.profitCenterControl_.getCurrentProfitCenterId(),
                THRESHOLDS_TABLE);
        String id = Controller.toSubId(intid, THRESHOLD_GROUP_TABLE, null, thg.getName());
        thg.setId(id);
        // Writing is shared with update; the bean is then marked as no longer new.
        updateThresholdGroup(thg);
        thg.setNew(false);
        return id;
    }


    private void deleteThresholdGroup(String id)
        throws Exception
    {
       // Element 3 of the parsed sub-id is the group's row key; an id whose row is absent leaves
       // the table unchanged.
       String[] subid = Controller.fromSubId(id);
       ConfigTableBean thgct= controller_.configControl_.getConfigTable(
                controller_.profitCenterControl_.getCurrentProfitCenterId(),
                2, THRESHOLDS_TABLE, THRESHOLD_GROUP_TABLE, new String[0]
       );
       int idx = thgct.indexOf(subid[3]);
       if (idx >= 0) {
            thgct.remove(idx);
            thgct.save();
        }
    }

    private ThresholdGroupBean getThresholdGroup(int objectType, String objectId)
        throws Exception
    {
        ThresholdGroupBean retval=null;
        // The owner part of the sub-id locates the group table and element 3 picks the row; a
        // missing table or row gives null.
        String[] subid = Controller.fromSubId(objectId);
        String intid = Controller.getSubIdOwner(objectId);
        DataTable thgdt = controller_.configGetTable(intid, "", THRESHOLD_GROUP_TABLE);
        if (thgdt != null && thgdt.getRow(subid[3])!=null) {
            retval = makeThresholdGroup(thgdt, subid[3]);
        }
        return retval;
    }

    private ThresholdGroupBean makeThresholdGroup(DataTable thgdt, String thgid)
        throws Exception
    {
        ThresholdGroupBean retval=null;
        // Builds a full bean from one group row, including devices, trap destinations and
        // thresholds; an absent row gives null.
        if (thgdt != null && thgdt.getRow(thgid)!=null) {
            retval = new ThresholdGroupBean();
            retval.setSession(controller_.getSession());
            retval.setName((String)thgdt.getRowColumn(thgid, "thresholdgroupname"));
            retval.setNotes((String)thgdt.getRowColumn(thgid, "description"));
            // Severity names are read back into levels through THRESOLD_LEVELS.
            retval.setSeverity(Controller.getEnumMap(THRESOLD_LEVELS,
                    thgdt.getRowColumn(thgid, "groupseverity")));
            retval.setEmailAddresses((List<String>)thgdt.getRowColumn(thgid, "emails"));
            String intid = controller_.getInternalId(2,
                    controller_.profitCenterControl_.getCurrentProfitCenterId(),
                    THRESHOLDS_TABLE);
            // The id is rebuilt from the stored group name, the same way createThresholdGroup
            // builds it.
            String id = Controller.toSubId(intid, THRESHOLD_GROUP_TABLE, null, retval.getName());
            retval.setId(id);
            List<String> devicetypes = Util.parseList((String)thgdt.getRowColumn(thgid, "devicetypes"));
            Vector<String> devices = (Vector<String>)thgdt.getRowColumn(thgid, "devices");
            Map<Integer, List<String>> devices2 = new HashMap<Integer, List<String>>();
            // Device ids and device type keys are stored as parallel lists; when there are fewer
            // type keys than devices, the last key is reused. For example, types ["x"] with three
            // devices put all three under type x.
            for (int i=0; i<devices.size(); ++i) {
                String int_id = devices.get(i);
                String device_str = (devicetypes.size() > i) ? devicetypes.get(i) :  devicetypes.get(devicetypes.size()-1);
                int device_type =  Controller.getEnumMap(THRESOLD_DEVICES, device_str);
                int object_type = ThresholdGroupBean.getObjectType(device_type);
                List<String> devlist = devices2.get(device_type);
                if (devlist==null) {
                    devlist = new ArrayList<String>();
                    devices2.put(device_type, devlist);
                }
                // Internal device ids are turned back into bean ids and grouped by device type
                // integer.
                devlist.add(controller_.getBeanId(object_type, int_id));
            }

            retval.setDevices(devices2);

            // Trap destinations are a sub-table of the group row; a missing sub-table gives an
            // empty list.
            DataTable thgtraps = (DataTable)thgdt.getRowColumn(thgid, THRESHOLD_TRAPS_TABLE);
            List<ThresholdGroupBean.ThresholdTrap> ttlist = new ArrayList<ThresholdGroupBean.ThresholdTrap>();
            if (thgtraps!=null) {
                for (Object obj : thgtraps.getRowIndexes()) {
                    String rowid = (String) obj;
                    ThresholdGroupBean.ThresholdTrap tt = new ThresholdGroupBean.ThresholdTrap();
                    tt.setAddress((String)thgtraps.getRowColumn(rowid, "IP Address"));
                    tt.setPort(Util.parseInt(thgtraps.getRowColumn(rowid, "Sourceport")));
                    ttlist.add(tt);
                }
            }

            retval.setTrapDestinations(ttlist);

            // Threshold usages are keyed by the default threshold they use, so a second row for
            // the same threshold replaces the first.
            DataTable thresholds = (DataTable)thgdt.getRowColumn(thgid, THRESHOLDS_TABLE);
            Map<String, ThresholdGroupBean.ThresholdUsage> tumap = new HashMap<String, ThresholdGroupBean.ThresholdUsage>();
            if (thresholds!=null) {
                for (Object obj : thresholds.getRowIndexes()) {
                    String rowid = (String) obj;
                    ThresholdGroupBean.ThresholdUsage tu = new ThresholdGroupBean.ThresholdUsage();
                    tu.setThreshold((String) thresholds.getRowColumn(rowid, THRESHOLD_DEF_TABLE));
                    tu.setAssertValue(Util.parseLong(thresholds.getRowColumn(rowid, "high-watermark"), 0));
                    tu.setClearValue(Util.parseLong(thresholds.getRowColumn(rowid, "low-watermark"), 0));
                    tu.setSeverity(Controller.getEnumMap(THRESOLD_LEVELS,
                            thresholds.getRowColumn(rowid, "rising-event")));
                    tu.setNotifyOnClear(Util.parseBoolean(thresholds.getRowColumn(rowid, "isNotification")));
                    tumap.put(tu.getThreshold(), tu);
                }
            }

            retval.setThresholdMap(tumap);
            // Both flags are cleared last because the setters above may mark the bean as changed.
            retval.setNew(false); // for setup
            retval.setChanged(false); //ibid
        }
        return retval;
    }

    private String getThresholdGroupInternalId(int objectType, String objectId,
            String componentId)
    {
        // The object id already serves as the internal id.
        return objectId;
    }

    /** Queries the threshold groups for all threshold bean information. If more
     * than information is needed then you should use this function and then
     * the get function.
     */
    private Map queryThresholdGroups(int objectType, int parentType,
                                String parentId, Map query)
        throws Exception
    {
        // Builds one bean per row of the group table, each through makeThresholdGroup.
        List<ThresholdGroupBean> retlist = new ArrayList<ThresholdGroupBean>();
        String intid = controller_.getInternalId(2,
                    controller_.profitCenterControl_.getCurrentProfitCenterId(),
                    THRESHOLDS_TABLE);
        DataTable thgdt = controller_.configGetTable(intid, "", THRESHOLD_GROUP_TABLE);
        for (Object obj : thgdt.getRowIndexes()) {
            String thgid = (String) obj;
            ThresholdGroupBean thg = makeThresholdGroup(thgdt, thgid);

            retlist.add(thg);
        }
        // The beans are returned as one ManagedObjectBean array under the single key "".
        Map retval = new HashMap(1);
        retval.put("", (retlist == null)
                ? new ManagedObjectBean[0]
                :
                retlist.toArray(new ManagedObjectBean[retlist.size()]));
        return retval;
    }


    private void updateThresholdGroup(ThresholdGroupBean thg)
        throws Exception
    {
        ConfigTableBean thgct= controller_.configControl_.getConfigTable(
                controller_.profitCenterControl_.getCurrentProfitCenterId(),
                2, THRESHOLDS_TABLE, THRESHOLD_GROUP_TABLE, new String[0]
        );
        // The group row is keyed by group name and created when absent, so the same method serves
        // both create and update.
        ConfigRowBean thgrow = thgct.getRowOrNew(thg.getName());
        thgrow.put("thresholdgroupname", thg.getName());
        thgrow.put("description", thg.getNotes());
        thgrow.put("groupseverity", Util.reverseGet(THRESOLD_LEVELS, thg.getSeverity()));
        thgrow.put("emails", thg.getEmailAddresses());
        List<String> devicetypes = new ArrayList<String>();
        List<String> devices = new ArrayList<String>();

        // Each device adds one internal id and one type key, which keeps the two lists the same
        // length for makeThresholdGroup to pair by index.
        for (Map.Entry<Integer, List<String>>me : thg.getDevices().entrySet()) {
            int object_type = ThresholdGroupBean.getObjectType(me.getKey().intValue());
            for (String object_id : me.getValue()){
                devices.add(controller_.getInternalId(object_type, object_id));
                devicetypes.add((String)Util.reverseGet(THRESOLD_DEVICES, me.getKey()));
            }
        }
        thgrow.put("devicetypes", Util.formatList(devicetypes));
        thgrow.put("devices", devices);
        // The group row is saved before its sub-tables, which are addressed through the group
        // name.
        thgct.save();
        ConfigTableBean thgtraps =
            controller_.configControl_.getConfigTable(
                    controller_.profitCenterControl_.getCurrentProfitCenterId(),
                    2, THRESHOLDS_TABLE, THRESHOLD_GROUP_TABLE+"/"+THRESHOLD_TRAPS_TABLE, new String[]{thg.getName()});
        // Trap destinations are replaced as a whole: existing rows are cleared and a row is
        // written for each destination on the bean.
        thgtraps.removeAll();
        for (ThresholdGroupBean.ThresholdTrap tt : thg.getTrapDestinations()) {
            ConfigRowBean thgtraprow = thgtraps.getNewRow();
            thgtraprow.put("IP Address", tt.getAddress());
            thgtraprow.put("Sourceport", String.valueOf(tt.getPort()));
        }
        thgtraps.save();

        ConfigTableBean thresholds =
                controller_.configControl_.getConfigTable(
                    controller_.profitCenterControl_.getCurrentProfitCenterId(),
                    2, THRESHOLDS_TABLE,
                THRESHOLD_GROUP_TABLE+"/"+THRESHOLDS_TABLE, new String[]{thg.getName()});

        // Threshold rows are also rewritten in full; rows are named 1, 2, 3 in list order, and the
        // falling event is always the level name that maps from 0.
        thresholds.removeAll();
        int idx=1;
        for (ThresholdGroupBean.ThresholdUsage tu : thg.getThresholds()) {
            ConfigRowBean thresholdrow = thresholds.getNewRow();
            thresholdrow.put("defaultthreshold", tu.getThreshold());
            thresholdrow.put("name", String.valueOf(idx++));
            thresholdrow.put("high-watermark", String.valueOf(tu.getAssertValue()));
            thresholdrow.put("low-watermark", String.valueOf(tu.getClearValue()));
            thresholdrow.put("rising-event", Util.reverseGet(THRESOLD_LEVELS, tu.getSeverity()));
            thresholdrow.put("falling-event", Util.reverseGet(THRESOLD_LEVELS, 0));
            thresholdrow.put("isNotification", String.valueOf(tu.isNotifyOnClear()));
        }

        // Each of the three tables is saved separately, so a failure part way through leaves
        // earlier saves in place.
        thresholds.save();
    }

}
