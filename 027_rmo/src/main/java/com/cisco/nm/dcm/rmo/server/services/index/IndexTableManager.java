/*
 * Answers index queries: a caller names a table by short key or full name and gets a DataTable
 * narrowed by an optional key=value filter and by its security domains, with live status columns
 * filled in. The constructor, run once from getInstance, loads table layouts from metadata and
 * registers their column titles with IndexQuery. query fills an unfiltered table through
 * IndexQuery, keeps it in a static cache keyed by full table name, and reuses it until
 * getClassUpdateFlag reports a change to its classes, which also evicts related tables. Filtering
 * and row removal work on a clone, keeping a row only if secInfo.checkDomain accepts its derived
 * domain ID.
 */
package com.cisco.nm.dcm.rmo.server.services.index;

import com.cisco.nm.dcm.cs.ems.erl.server.DeviceManagerProxy;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.base.SysNodeBase;
import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.framework.metadata.MDManager;
import com.cisco.nm.dcm.cs.framework.persist.PsManager;
import com.cisco.nm.dcm.cs.framework.sys.cfgmgr.ClassUpdate;
import com.cisco.nm.dcm.cs.framework.util.model.DataTableSearchUtil;
import com.cisco.nm.dcm.cs.framework.util.model.MetaDataHelper;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;
import com.cisco.nm.dcm.cs.platform.util.Utils;
import com.cisco.nm.dcm.rmo.device.RMOCat6kChassis;
import com.cisco.nm.dcm.rmo.device.RMOTrinity;
import com.cisco.nm.dcm.rmo.device.csm.RMOCSM;
import com.cisco.nm.dcm.rmo.device.css.RMOCSS;
import com.cisco.nm.dcm.rmo.device.scimitar.RMOScimitar;
import com.cisco.nm.dcm.rmo.server.admin.RMORole;
import com.cisco.nm.dcm.rmo.server.admin.RMOUser;
import com.cisco.nm.dcm.rmo.server.admin.RMOUserGroup;
import com.cisco.nm.dcm.rmo.server.init.RmoIdToDispNameMapper;
import com.cisco.nm.dcm.rmo.server.model.RMOOrg;
import com.cisco.nm.dcm.rmo.server.template.RMOResourceClass;
import com.cisco.nm.dcm.rmo.server.template.RMOVCTemplate;
import com.cisco.nm.dcm.rmo.server.virtualcontext.GenericVCCmdHandler;
import com.cisco.nm.dcm.rmo.server.virtualcontext.RMOAdminVC;
import com.cisco.nm.dcm.rmo.server.virtualcontext.RMOVC;
import com.cisco.nm.dcm.rmo.server.virtualcontext.RMOVCService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Redeclares several IndexConstants fields with the same names and values; inside this class these
 * hide the interface fields. RSTable, VIPTable, ModuleTable and ProbeTable are plain names rather
 * than class names, and query routes them to their own IndexQuery methods.
 */
public class IndexTableManager extends SysNodeBase implements IndexConstants {
    public static final String IndexField = "id";
    public static final String NAME_TITLE = "name";
    public static final String RESOURCE_CLASS_TITLE = "resource-class";

    /**
     * Short keys of indexNameMap; a query may name its table by one of these or by the full table
     * name.
     */
    public static final String QUERY_STRING_USER = "user";
    public static final String QUERY_STRING_ROLE = "role";
    public static final String QUERY_STRING_ORG = "org";
    public static final String QUERY_STRING_TEMPLATE = "template";
    public static final String QUERY_STRING_VC = "vc";
    public static final String QUERY_STRING_DEVICE = "device";
    public static final String QUERY_STRING_RC = "rc";
    public static final String QUERY_STRING_RS = "rs";
    public static final String QUERY_STRING_VIP = "vip";
    public static final String QUERY_STRING_MODULE = "module";
    public static final String QUERY_STRING_PROBE = "probe";

    public static final String OrgTable = RMOOrg.class.getName();
    public static final String UserTable = RMOUser.class.getName();
    public static final String RoleTable = RMORole.class.getName();
    public static final String TemplateTable = RMOVCTemplate.class.getName();
    public static final String VCTable = RMOVC.class.getName();
    public static final String DeviceTable = RMOCat6kChassis.class.getName();
    public static final String RCTable = RMOResourceClass.class.getName();
    public static final String RSTable = "Realserver";
    public static final String VIPTable = "Virtualserver";
    public static final String ModuleTable = "Servicemodule";
    public static final String ProbeTable = "Probe";

    /**
     * Registers every table's column titles with IndexQuery. A metadata failure is printed and
     * thrown, so no instance is created and the next getInstance call tries again.
     */
    private IndexTableManager() {
        super(IndexTableManager.class.getName());

        initCircularBuffer("index", 200);
        try {
            // Metadata for this class gives a DataSet of layout tables keyed by table name; query
            // copies these layouts, so every name that getTableName can return needs an entry
            // here.
            MDMObject mdo = MDManager
                    .getMDMObject(getClass());
            indexTableList = MetaDataHelper.initDataSet(mdo);

            // determine columns list
            Iterator itr = indexTableList.entrySet().iterator();
            while (itr.hasNext()) {
                Map.Entry e = (Map.Entry) itr
                        .next();
                String cn = (String) e.getKey();
                DataTable tab = (DataTable) e.getValue();
                // Registers each table's column titles with IndexQuery under the table name; the
                // resulting IndexQuery.classMap is logged when debug is on.
                IndexQuery.init(cn, tab.getTitles());
            }

            if (isDebugEnabled()) {
                debug("index columns = " + IndexQuery.classMap);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new RuntimeException("Index table initialization failed", ex);
        }
        logActivity("Index table is initialized.");
    }

    /**
     * Single shared instance, set once by getInstance; query and clearAllCache lock on this
     * instance, while getInstance locks on the class.
     */
    static IndexTableManager itm = null;

    /**
     * Lazy creation is synchronized, so only one instance is ever built.
     */
    public static synchronized IndexTableManager getInstance() {
        if (itm == null) {
            itm = new IndexTableManager();
        }
        return itm;
    }

    /**
     * Return data table for the given index name
     * 
     * @param cn
     *            Index type name. Can either be the short name or long name.
     */

    public synchronized DataTable query(String cn, String filter,
            SecInfo secInfo) throws IndexException {
        logActivity("Received query for " + cn + " with filter " + filter);
        long t1 = System.currentTimeMillis();
        // Accepts a short key such as "vc" or a full table name; a name that is neither gives null
        // and an IndexException.
        String indexName = getTableName(cn);
        if (indexName == null) {
            throw new IndexException("Unknown index table " + cn);
        }

        DataTable indexTab = null;

        // Only an explicit FALSE reads the cache; TRUE or null skips it, resets the
        // RmoIdToDispNameMapper cache and forces a rebuild that replaces the cached entry.
        Boolean updateFlag = getClassUpdateFlag(indexName);
        logActivity("Update flag=" + updateFlag + " for class " + indexName);

        if (Boolean.FALSE.equals(updateFlag)) {
            // get index from runtime cache
            logActivity("Get index from cache for class " + indexName);
            indexTab = getCachedIndex(indexName);
        } else {
            RmoIdToDispNameMapper.getInstance().resetCache();
        }

        if (indexTab == null) {
            logActivity("Query database for index " + indexName);
            // Starts from the copy that cloneTableHeader makes of the metadata layout, which the
            // IndexQuery call then fills; the four plain-named tables have their own fill methods
            // and every other table goes through IndexQuery.query with its class name.
            indexTab = indexTableList.getTableObject(indexName)
                    .cloneTableHeader();

            if (indexName.equals(RSTable)) {
                IndexQuery.queryRealserver(indexTab);
            } else if (indexName.equals(VIPTable)) {
                IndexQuery.queryVirtualserver(indexTab);
            } else if (indexName.equals(ProbeTable)) {
                IndexQuery.queryProbe(indexTab);
            } else if (indexName.equals(ModuleTable)) {
                IndexQuery.queryServiceModule(indexTab);
            } else {
                IndexQuery.query(indexName, indexTab);
            }

            // The cached table is unfiltered and holds rows of every domain; all per-caller work
            // below is done on its clone.
            cacheIndex(indexName, indexTab);
        }

        try {
            // Filtering, RBAC row removal and the status columns act on indexTab.clone(), not on
            // the table held in cachedIndex.
            DataTable filteredTable = filterTable((DataTable) indexTab.clone(),
                    filter);
            // filterTable passes the table through when filter is null, so a null here comes only
            // from DataTableSearchUtil.
            if (filteredTable == null) {
                logActivity("The query returns null.");
                return null;
            }

            // Set monitoring status for the set of entries on fly
            HashMap<String, String> pollerStatus = null;
            // Polling status is fetched once per query and only for VC, device and module tables;
            // eventStatus is fetched whenever the table is VCTable, so it is non-null wherever it
            // is read below.
            if (VCTable.equals(indexName) || DeviceTable.equals(indexName)
                    || ModuleTable.equals(indexName)) {
                pollerStatus = DeviceManagerProxy.getInstance()
                        .getDevicesPollingStatus();
            }

            HashMap<String, String> eventStatus = null;
            if (VCTable.equals(indexName)) {
                eventStatus = DeviceManagerProxy.getInstance()
                        .getDevicesEventReceiveStatus();
            }

            boolean isRsTable = RSTable.equals(indexName);

            int colRsId = 0;
            int colRsSf = 0;
            int colRsName = 0;
            int colRsPort = 0;

            // Column positions for the Realserver domain ID are looked up once by title before the
            // row loop.
            if (isRsTable) {
                colRsId = filteredTable.getColIndex(IndexField);
                colRsSf = filteredTable.getColIndex(IndexConstants.COL_RS_SF);
                colRsName = filteredTable
                        .getColIndex(IndexConstants.COL_RS_NAME);
                colRsPort = filteredTable
                        .getColIndex(IndexConstants.COL_RS_PORT);
            }

            Iterator itr = filteredTable.getRowIndexes().iterator();
            while (itr.hasNext()) {
                String rowId = (String) itr.next();
                // Tables other than Realserver, Virtualserver and Servicemodule use the row ID
                // itself as the security domain.
                String domainId = rowId;

                if (isRsTable) {
                    String keyStr = null;
                    // The row ID picks the middle segment: ACE_KEY found after position 0 selects
                    // the service form, otherwise CSM_KEY selects the csmserv form, and any other
                    // ID the cssserv form. For a row ID containing CSM_KEY with id "X", farm "F",
                    // name "R" and port "80", the domain is
                    // "X/csmserv@@Serverfarm/F/Realserver/R:80".
                    if (rowId.indexOf(ACE_KEY) > 0) {
                        keyStr = "/service@@Serverfarm/";
                    } else if (rowId.indexOf(CSM_KEY) > 0) {
                        keyStr = "/csmserv@@Serverfarm/";
                    } else {
                        keyStr = "/cssserv@@Serverfarm/";
                    }

                    DataTable.Row row = filteredTable.getRow(rowId);
                    domainId = row.vec.get(colRsId) + keyStr
                            + row.vec.get(colRsSf) + "/Realserver/"
                            + row.vec.get(colRsName) + ":"
                            + row.vec.get(colRsPort);
                } else if (VIPTable.equals(indexName)) {
                    // Virtualserver rows are read by position (columns 0, 2 and 3), so reordering
                    // that table's metadata columns changes the domain IDs. A slash in column 3
                    // becomes '@': "D" and "a/b" give "D/service@@Serverfarm/a@b"; without a
                    // slash, "D", "F" and "V" give "D@@Serverfarm/F@V".
                    DataTable.Row row = filteredTable.getRow(rowId);
                    if (((String) row.vec.get(3)).contains("/")) {
                        String vipname = ((String) row.vec.get(3)).replace('/',
                                '@');
                        domainId = row.vec.get(0) + "/service@@Serverfarm/"
                                + vipname;
                    } else {
                        domainId = row.vec.get(0) + "@@Serverfarm/"
                                + row.vec.get(2) + "@" + row.vec.get(3);
                    }
                } else if (ModuleTable.equals(indexName)) {
                    // Module rows start from the chassis column and append CSM_KEY or ACE_KEY plus
                    // the serial number for the matching module types, or "@@Servicemodule/" plus
                    // the slot column for any other type.
                    domainId = (String) filteredTable.getRowColumn(rowId, "chassis");
                    String modType = (String) filteredTable.getRowColumn(rowId, "moduletype");
                    String sn = (String) filteredTable.getRowColumn(rowId, "Serialnumber");
                    String slot = (String) filteredTable.getRowColumn(rowId, "slot");

                    if ("Csm".equals(modType)) {
                        domainId += "/module/csm-" + sn;
                    } else if ("ACE1".equals(modType)
                            || "ACE2".equals(modType)) {
                        domainId += "/module/trinity-" + sn;
                    } else {
                        domainId += "@@Servicemodule/" + slot;
                    }
                }

                // A row whose domain ID the caller's SecInfo rejects is dropped through the
                // iterator before any status is written for it.
                if (!secInfo.checkDomain(domainId)) {
                    logActivity("RBAC filtering remove row for " + rowId);
                    itr.remove();
                } else {
                    // Device rows whose Devicetype is one of the two matched values get "Not
                    // supported"; other device rows and VC rows use the poller entry keyed by row
                    // ID. Module rows of the polled type are looked up by the domain ID built
                    // above, other module types get "Not supported". A missing entry becomes "Not
                    // started".
                    if (pollerStatus != null) {
                        String status = null;
                        if (VCTable.equals(indexName)) {
                            status = pollerStatus.get(rowId);
                        } else if (DeviceTable.equals(indexName)
                                && ("Scimitar".equals(filteredTable.getRowColumn(rowId, "Devicetype")) || "Cat6k"
                                        .equals(filteredTable.getRowColumn(
                                                rowId, "Devicetype")))) {
                            status = "Not supported";
                        } else if (ModuleTable.equals(indexName)) {
                            if ("Csm".equals(filteredTable.getRowColumn(rowId,
                                    "moduletype"))) {
                                status = pollerStatus.get(domainId);
                                if (status == null)
                                    status = "Not started";
                            } else {
                                status = "Not supported";
                            }
                        } else {
                            status = pollerStatus.get(rowId);
                        }
                        if (status == null)
                            status = "Not started";
                        filteredTable.setRowColumn(rowId, "monitoring-status",
                                status);
                    }
                    if (VCTable.equals(indexName)) {
                        String syncStatus = RMOVC.getRuntimeState(rowId,
                                GenericVCCmdHandler.ATTR_CTX_CONFIG_STATUS);
                        // The runtime configuration status replaces the state column only when
                        // present, while the three HA columns are always written with whatever
                        // getRuntimeState returns.
                        if (syncStatus != null) {
                            filteredTable.setRowColumn(rowId, "state",
                                    syncStatus);
                        }
                        
                        //HA status
                        filteredTable.setRowColumn(rowId, "ha-state", RMOVC.getRuntimeState(rowId, "ha-state"));
                        filteredTable.setRowColumn(rowId, "ha-peer-state", RMOVC.getRuntimeState(rowId, "ha-peer-state"));
                        filteredTable.setRowColumn(rowId, "ha-peer", RMOVC.getRuntimeState(rowId, "ha-peer"));
                        
                        String status = eventStatus.get(rowId);
                        
                        // Rows absent from the event-receive map are reported as "Not started".
                        if (status == null) status = "Not started";
                        filteredTable.setRowColumn(rowId, "event-receive-status", status);
                    }
                }
            }

            logActivity("The query finished in (ms): "
                    + (System.currentTimeMillis() - t1) + ", returns "
                    + filteredTable.size() + " entries.");

            return filteredTable;
        } catch (Exception ex) {
            warning("Index query error: " + StackTrace.asString(ex));
            throw new IndexException("Index query error: " + ex.getMessage(),
                    ex);
        }
    }

    /**
     * A null filter returns the table as given. Otherwise the filter is split on ';' and each
     * condition at its first '=', so a value may itself contain '='. Only whole conditions are
     * trimmed, so " name=a; state = up" yields keys "name" and "state " with values "a" and " up".
     * A condition without '=' throws, and query turns that into an IndexException.
     */
    private DataTable filterTable(DataTable tab, String filter) throws Exception {
        DataTable filteredTab = null;

        if (filter == null) {
            filteredTab = tab;
        } else {
            String[] conds = Utils.splitStr(filter, ';');
            String[] keys = new String[conds.length];
            String[] values = new String[conds.length];
            for (int i = 0; i < conds.length; i++) {
                String cond = conds[i].trim();
                int p = cond.indexOf('=');
                if (p == -1) {
                    throw new RuntimeException("Invalid filter: missing <=>");
                }
                keys[i] = cond.substring(0, p);
                values[i] = cond.substring(p + 1);
            }

            filteredTab = DataTableSearchUtil.filterTable(tab, keys, values,
                    true);
        }
        return filteredTab;
    }

    /**
     * Empties the shared cache so every table is rebuilt on its next query and asks PsManager to
     * refresh its cached data; ClassUpdate flags are not touched here.
     */
    public synchronized void clearAllCache() {
        cachedIndex.clear();
        PsManager.refreshCachedData();
    }

    /**
     * Layout tables from metadata keyed by full table name, assigned only in the constructor.
     */
    private DataSet indexTableList = null;
    /**
     * Unfiltered tables keyed by full table name; static, so one map serves the class, and it is
     * changed only from the synchronized instance methods.
     */
    static HashMap<String, DataTable> cachedIndex = new HashMap<String, DataTable>();

    private DataTable getCachedIndex(String className) {
        return cachedIndex.get(className);
    }

    private void cacheIndex(String className, DataTable tab) {
        cachedIndex.put(className, tab);
    }

    /**
     * Maps each short query key to its full table name; filled once in the static initializer.
     */
    static HashMap<String, String> indexNameMap = new HashMap<String, String>();

    static {
        indexNameMap.put(QUERY_STRING_USER, UserTable);
        indexNameMap.put(QUERY_STRING_ROLE, RoleTable);
        indexNameMap.put(QUERY_STRING_ORG, OrgTable);
        indexNameMap.put(QUERY_STRING_TEMPLATE, TemplateTable);
        indexNameMap.put(QUERY_STRING_VC, VCTable);
        indexNameMap.put(QUERY_STRING_DEVICE, DeviceTable);
        indexNameMap.put(QUERY_STRING_RC, RCTable);
        indexNameMap.put(QUERY_STRING_RS, RSTable);
        indexNameMap.put(QUERY_STRING_VIP, VIPTable);
        indexNameMap.put(QUERY_STRING_MODULE, ModuleTable);
        indexNameMap.put(QUERY_STRING_PROBE, ProbeTable);
    }

    /**
     * A full table name, being a value of indexNameMap, is returned as is and a short key is
     * looked up, so "vc" and VCTable both give VCTable; anything else gives null.
     */
    private static String getTableName(String className) {
        String cn = null;

        if (indexNameMap.containsValue(className)) {
            cn = className;
        } else {
            cn = indexNameMap.get(className);
        }

        return cn;
    }


    /**
     * Check the update flag
     */
    private Boolean getClassUpdateFlag(String indexName) {
        // Each index is checked against the classes listed for it; when ClassUpdate returns TRUE,
        // tables built from overlapping classes are evicted too, so they rebuild on their next
        // query. The requested table is not evicted here, since query skips its cached copy
        // whenever the flag is not FALSE. The user and default branches evict nothing else, and
        // the default passes the table name, which in that case is a class name.
        Boolean updateFlag = false;
        if (VCTable.equals(indexName)) {
            updateFlag = ClassUpdate.resetClassIndexFlag(vcClasses);
            if (Boolean.TRUE.equals(updateFlag))
                cachedIndex.remove(VIPTable);
        } else if (RSTable.equals(indexName)) {
            updateFlag = ClassUpdate.resetClassIndexFlag(rsClasses);
            if (Boolean.TRUE.equals(updateFlag)) {
                cachedIndex.remove(VIPTable);
                cachedIndex.remove(ProbeTable);
                cachedIndex.remove(ModuleTable);
                cachedIndex.remove(DeviceTable);
            }
        } else if (ProbeTable.equals(indexName)) {
            updateFlag = ClassUpdate.resetClassIndexFlag(RMOVCService.class
                    .getName());
            if (Boolean.TRUE.equals(updateFlag)) {
                cachedIndex.remove(VIPTable);
                cachedIndex.remove(RSTable);
            }
        } else if (VIPTable.equals(indexName)) {
            updateFlag = ClassUpdate.resetClassIndexFlag(vcAllClasses);
            if (Boolean.TRUE.equals(updateFlag)) {
                cachedIndex.remove(VCTable);
                cachedIndex.remove(RSTable);
                cachedIndex.remove(ProbeTable);
                cachedIndex.remove(ModuleTable);
                cachedIndex.remove(DeviceTable);
            }
        } else if (UserTable.equals(indexName)) {
            updateFlag = ClassUpdate.resetClassIndexFlag(userClasses);
        } else if (DeviceTable.equals(indexName)) {
            updateFlag = ClassUpdate.resetClassIndexFlag(deviceAllClasses);
            if (Boolean.TRUE.equals(updateFlag)) {
                cachedIndex.remove(ModuleTable);
                cachedIndex.remove(RSTable);
                cachedIndex.remove(VIPTable);
            }
        } else if (ModuleTable.equals(indexName)) {
            updateFlag = ClassUpdate.resetClassIndexFlag(moduleAllClasses);
            if (Boolean.TRUE.equals(updateFlag)) {
                cachedIndex.remove(DeviceTable);
                cachedIndex.remove(RSTable);
                cachedIndex.remove(VIPTable);
            }
        }
        else {
            updateFlag = ClassUpdate.resetClassIndexFlag(indexName);
        }
        return updateFlag;

    }
    /**
     * vcAllClasses contains every class of vcClasses and of rsClasses, so the Virtualserver index
     * checks all classes that the VC and Realserver indexes check.
     */
    static String[] vcClasses = {
                                 RMOVC.class.getName(),
                                 RMOAdminVC.class.getName()
                                };

    static String[] vcAllClasses = {
                                    RMOVC.class.getName(),
                                    RMOAdminVC.class.getName(),
                                    RMOVCService.class.getName(),
                                    RMOCSM.class.getName(),
                                    RMOCSS.class.getName()
                                   };
    static String[] rsClasses = {
                                 RMOVCService.class.getName(),
                                 RMOCSM.class.getName(),
                                 RMOCSS.class.getName()
                                };

    static String[] userClasses = {
                                   RMOUser.class.getName(),
                                   RMOUserGroup.class.getName()
                                  };

    static String[] deviceAllClasses = {
                                        RMOCat6kChassis.class.getName(),
                                        RMOScimitar.class.getName(),
                                        RMOCSS.class.getName()
                                       };

    static String[] moduleAllClasses = {
                                        RMOCat6kChassis.class.getName(),
                                        RMOTrinity.class.getName(),
                                        RMOCSM.class.getName()
                                       };

    /**
     * Segments looked for in Realserver row IDs; the module branch of query appends the same
     * strings when it builds module domain IDs.
     */
    static String ACE_KEY = "/module/trinity-";
    static String CSM_KEY = "/module/csm-";
}
