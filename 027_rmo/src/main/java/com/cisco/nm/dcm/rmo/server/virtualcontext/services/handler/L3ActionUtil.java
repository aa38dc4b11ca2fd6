/*
 * Caches the L3 action rows of one policy rule, grouped by action type in the order the types are
 * first seen. The rows are read through the adapter from VirtualServerHandler.fullActionTableName.
 * After load fills the cache, callers read values with the getColumnValue methods and edit them
 * with setColumnValue, delete or deleteAll, which only change L3Row objects in actionMap. save
 * then walks actionMap and removes or sets each row in the table. Rows added without an id are
 * given one from the adapter during save, and that id is stored back on the row.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.handler;

import com.cisco.nm.dcm.cs.platform.config.ConfigEntryUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigNameValue;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.util.DataSet;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Description: Data structure caching the L3 action config entries of one
 * rule, grouped by action type.
 *
 * Changes are made in the cache only; you must call save() to write the
 * actions through the adapter.
 */
class L3ActionUtil {

    private final String fullRuleId;  // policymap id and rule id, joined by %
    private final ServiceRmoAdapter adapter;
    /**
     * Single-entry accessors always use the first row in a type's list.
     */
    private static final int INDEX = 0;
    private final LinkedHashMap<String, List<L3Row>> actionMap;  // actionType => list of ctes
    private final String simpleRuleId;
    private final String simplePolicymapId;

    private State state;

    private enum State {

        EMBRYO, LOADED, SAVED
    };
    /**
     * Keys are action types that load skips; a type counts as listed only if its map value is
     * non-null, and a null map skips nothing.
     */
    private Map actionTypeBlackList = null;

    /**
     * One cached action row; its row map always holds Actiontype from construction, so the action
     * type check in setColumnValue passes for any row built here.
     */
    static class L3Row {

        public String simpleActionId; // null for entries not yet saved
        private final String actionType;   // actionType is required
        // column name => value, used to rebuild the cte to be saved
        public final LinkedHashMap<String, Object> row;
        /**
         * Marking a row only flags it; the row stays in its list, so getEntry and the
         * getColumnValue methods still return it until save runs.
         */
        private boolean scheduleForDeletion = false;

        public DataSet rowToDS() {
            // Columns are copied in insertion order, which puts Actiontype first; reinserting it
            // from a table row keeps its position.
            DataSet ds = new DataSet();
            for (String key : row.keySet()) {
                ds.put(key, row.get(key));
            }
            return ds;
        }

        L3Row(String actionType, String simpleActionId) {
            // The action type is the grouping key in actionMap, so it cannot be null.
            if (actionType == null) {
                throw new IllegalArgumentException("null actionType");
            }
            this.simpleActionId = simpleActionId;
            this.actionType = actionType;
            this.row = new LinkedHashMap();
            row.put("Actiontype", actionType);
        }
    }

    /**
     * fullRuleId is the policymap id and the rule id joined by %
     *
     */
    public L3ActionUtil(ServiceRmoAdapter adapter, String fullRuleId) {
        this.adapter = adapter;
        this.fullRuleId = fullRuleId;
        actionMap = new LinkedHashMap();
        // For example, "pm1%3" gives policymap pm1 and rule 3, while "pm1" or "pm1%3%x" is
        // rejected.
        String x[] = fullRuleId.split("%");
        if (x.length != 2) {
            throw new IllegalArgumentException("Internal error: Bad rule id: " + fullRuleId);
        }
        simplePolicymapId = x[0];
        simpleRuleId = x[1];
        state = State.EMBRYO;
    }

    /**
     * load all of the actions under this rule
     */
    public void load() throws VCServiceObjectException {
        String l7slbPm = null;
        // Reloading throws away every unsaved change, including rows marked for deletion.
        this.clearEntries();
        // The key fullRuleId%ALL_ROWS with null criteria fetches every action row under this rule.
        ConfigTableEntry[] allL3Actions = adapter.filterTable(
                VirtualServerHandler.fullActionTableName, fullRuleId + "%" + ServiceRmoAdapter.ALL_ROWS, null);
        // A null or empty result leaves the cache empty but still marks it loaded.
        if (allL3Actions != null && allL3Actions.length > 0) {
            for (ConfigTableEntry cte : allL3Actions) {
                String actionType = (String) ConfigEntryUtil.getColumnValue(cte, "Actiontype");
                if (matchActionTypeBlackList(actionType) == false) {
                    addEntry(actionType, cte);  // adds the entry to the list of its action type
                }
            }
        }
        state = State.LOADED;
    }

    private boolean matchActionTypeBlackList(String actionType) {
        // A black list where all matching action types are ignored
        if (actionTypeBlackList == null) {
            return false;
        }
        return actionTypeBlackList.get(actionType) != null;
    }

    public void setActionTypeBlackList(Map blackList) {
        actionTypeBlackList = blackList;
    }

    private void addEntry(String actionType, ConfigTableEntry cte) {
        L3Row z = new L3Row(actionType, getSimpleActionId(cte));
        // The action type has already been put into the row, and copying the table's own
        // Actiontype column over it leaves the key position unchanged.
        for (ConfigNameValue nv : cte.getColumns()) {
            z.row.put(nv.getName(), nv.getValue());
        }
        addZulu(actionType, z);
    }

    private void addEntry(L3Row row) {
        addZulu(row.actionType, row);
    }

    private void addZulu(String actionType, L3Row z) {
        // A type's list is created the first time the type is seen; the LinkedHashMap keeps that
        // order, and save follows it.
        List<L3Row> list = actionMap.get(actionType);
        if (list == null) {
            list = new LinkedList();
            actionMap.put(actionType, list);
        }
        list.add(z);
    }

    /**
     * Returns null both when the type has no rows and when its first row is new and not yet saved.
     */
    public String getSimpleActionId(String actionType) {
        List<L3Row> ctes = this.getEntries(actionType);
        if (ctes == null) {
            return null;
        }
        return getSimpleActionId(ctes.get(INDEX));
    }

    public String getSimpleRuleId() {
        return simpleRuleId;
    }

    public String getSimplePolicymapId() {
        return simplePolicymapId;
    }

    public String getSimpleActionId(L3Row cte) {
        return cte.simpleActionId;
    }

    private String getSimpleActionId(ConfigTableEntry cte) {
        // The row index holds policymap, rule and action ids, the same order as fullActionId
        // builds them, so element 2 is the action id.
        ConfigNameValue rowId[] = cte.getTableRowIndex();
        return (String) rowId[2].getValue();
    }

    /**
     * get the entries of a single action type, or null if there are none
     */
    public List<L3Row> getEntries(String actionType) {
        List<L3Row> ctes = actionMap.get(actionType);
        // An empty list is treated as absent, so callers only need to check for null.
        if (ctes == null || ctes.size() == 0) {
            return null;
        }
        return ctes;
    }

    public L3Row getEntry(String actionType) {
        List<L3Row> ctes = actionMap.get(actionType);
        if (ctes == null || ctes.size() == 0) {
            return null;
        }
        return ctes.get(INDEX);
    }

    /**
     * empty out the Action List in the cache
     */
    private void clearEntries() {
        actionMap.clear();
    }

    /*
     * Service based convenience methods...
     */
    public int actionTypeCnt(String actionType) {
        List<L3Row> tmp = this.getEntries(actionType);
        if (tmp == null) {
            return 0;
        } else {
            return tmp.size();
        }
    }

    /**
     * A null or missing column returns null; a value that is not a String is logged and turned
     * into an IllegalArgumentException.
     */
    public String getColumnValueAsString(L3Row cte, String column) {
        try {
            String val = (String) cte.row.get(column);
            return val;
        } catch (ClassCastException e) {
            String actionType = (String) cte.row.get("Actiontype");
            String msg = "Error: Action Column is not a String: " + actionType + ":" + column;
            System.err.println(msg);
            e.printStackTrace(System.err);
            throw new IllegalArgumentException(msg);
        }
    }

    public String getColumnValueAsString(String actionType, String column) {
        List<L3Row> ctes = this.getEntries(actionType);
        if (ctes == null) {
            return null;
        }
        return getColumnValueAsString(ctes.get(INDEX), column);
    }

    public boolean getColumnValueAsBoolean(String actionType, String column) {
        String tmp = getColumnValueAsString(actionType, column);
        // Only the exact string "true" gives true; a missing value or "TRUE" gives false.
        return "true".equals(tmp);
    }

    public Integer getColumnValueAsInteger(String actionType, String column) {
        String tmp = getColumnValueAsString(actionType, column);
        // Null or empty gives null; text that is not a number, such as "abc", makes
        // Integer.valueOf throw NumberFormatException.
        if (tmp == null || "".equals(tmp)) {
            return null;
        }
        return Integer.valueOf(tmp);
    }

    // work by actiontype not secondary index.
    public void deleteAll(String actionType) throws VCServiceObjectException {
        List<L3Row> ctes = getEntries(actionType);
        if (ctes == null || ctes.size() == 0) {
            return;
        }
        // Marks every row of the type, whereas delete below marks only the first one.
        for (L3Row z : ctes) {
            z.scheduleForDeletion = true;
        }
    }

    public void delete(String actionType) throws VCServiceObjectException {
        List<L3Row> ctes = getEntries(actionType);
        if (ctes == null || ctes.size() == 0) {
            return;
        }
        L3Row cte = ctes.get(INDEX);
        cte.scheduleForDeletion = true;
    }

    private String fullActionId(String simpleActionId) {
        return fullRuleId + "%" + simpleActionId;
    }

    /**
     * writes the cached actions through the adapter: removes the ones
     * scheduled for deletion, sets all others, allocating ids for new ones
     */
    public void save() throws VCServiceObjectException {
        {
            // Rows are written type by type in first-seen order, and within a type in list order.
            for (Map.Entry<String, List<L3Row>> e : actionMap.entrySet()) {
                String actionType = e.getKey();
                List<L3Row> list = e.getValue();
                System.out.println("ACTION_TYPE: " + actionType);
                for (L3Row z : list) {
                    String op = z.scheduleForDeletion ? "DEL" : "ADD";
                    System.out.println("z: " + op + " " + z.simpleActionId + " " + z.row);
                    if (z.scheduleForDeletion == true) {
                        // A deleted row that was never saved has nothing to remove, so it is
                        // skipped.
                        if (z.simpleActionId == null) {
                            continue;
                        }
                        String fullActionId = fullActionId(z.simpleActionId);
                        ConfigTableEntry actionData = ConfigEntryUtil.makeTableEntry(
                                VirtualServerHandler.fullActionTableName, fullActionId, new DataSet());
                        // The deleted row stays in the cache with its flag set, so calling save
                        // again calls removeTableRow for it again.
                        adapter.removeTableRow(actionData);
                    } else {
                        if (z.simpleActionId == null) {
                            // A new row gets the next free id under this rule; storing it on the
                            // row means a later save updates the same table row instead of adding
                            // another.
                            ConfigTableEntry cte = ConfigEntryUtil.makeTableEntry(VirtualServerHandler.fullActionTableName,
                                    fullRuleId + "%" + ServiceRmoAdapter.ALL_ROWS, new DataSet());
                            z.simpleActionId = adapter.makeNextRowId(cte);
                        }
                        // Every cached column is written, including Actiontype, so table columns
                        // read in by load are written back unchanged unless they were edited.
                        DataSet ds = z.rowToDS();
                        String fullActionId = fullActionId(z.simpleActionId);
                        ConfigTableEntry cte = ConfigEntryUtil.makeTableEntry(
                                VirtualServerHandler.fullActionTableName, fullActionId, ds);
                        adapter.setTableRow(cte);
                    }
                }
            }
        }
        state = State.SAVED;
        System.out.println("");
    }

    /**
     * Edits the first row of the type, or adds a new unsaved row if there is none. For example, on
     * an empty cache setColumnValue("X","Col","v") creates {Actiontype=X, Col=v}, which save
     * writes under a fresh id. A row already marked for deletion is still edited, and it is still
     * removed on save.
     */
    public void setColumnValue(String actionType, String column, String value) throws VCServiceObjectException {
        L3Row cte = this.getEntry(actionType);
        if (cte == null) {
            cte = newEntry(actionType);
        }
        setColumnValue(cte, column, value);
    }

    L3Row newEntry(String actionType) {
        L3Row cte = new L3Row(actionType, null);
        addEntry(cte);
        return cte;
    }

    void setColumnValue(L3Row cte, String column, String value) {
        Object tmp = cte.row.get("Actiontype");
        if (tmp == null) {
            throw new IllegalArgumentException("Internal error: action type not set");
        }
        // A null column name is ignored, but only after the action type check has passed.
        if(null == column) {
        	return;
        }
        cte.row.put(column, value);
    }

    public void dump() {
        // Prints the same per-row ADD/DEL trace that save prints, without writing anything.
        for (Map.Entry<String, List<L3Row>> e : actionMap.entrySet()) {
            String actionType = e.getKey();
            List<L3Row> list = e.getValue();
            System.out.println("ACTION_TYPE: " + actionType);
            for (L3Row z : list) {
                String op = z.scheduleForDeletion ? " DEL " : " ADD ";
                System.out.println(" z: " + op + " " + z.simpleActionId + " " + z.row);
            }
            System.out.println("");
        }

    }
}
