package com.cisco.nm.dcm.rmo.server.virtualcontext.services.frmwk;

import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.framework.util.model.MetaDataHelper;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntryUtil;
import com.cisco.nm.dcm.cs.platform.config.ConfigNameValue;
import com.cisco.nm.dcm.cs.platform.config.ConfigTableEntry;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.sysapi.metadata.MDException;
import com.cisco.nm.dcm.rmo.server.virtualcontext.RMOVCService;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.handler.ServiceRmoAdapter;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.handler.VCServiceObjectException;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

/**
 * A helper class to deal with ServiceRmoAdapter objects
 * <p>
 * Basic methods:
 *  new SRAHelper
 *      SRAHelper rmo = new SRAHelper(adapter, "tableName1", "tableName2");
 *  load the object
 *      rmo.load( new String[] {"key-foo"},  ... );
 *  delete an object
 *      rmo.delete(new String[] {"key-foo"}, ... )
 *  save the object
 *      rmo.save();
 *  get objects column
 *     String fooStr =  rmo.getColumnValueAsString("column-name");
 *     String barStr =  rmo.getColumnValueAsInteger("column-name");
 *  set an objects column
 *     rmo.setColumnValue( "column-name", fooStr);
 */
public class SRAHelper {

    /**
     * Separates the key parts within one table's key set in a row id.
     */
    private static final String HASH = "#";
    /**
     * Separates tables in the full table name and key sets in the full row id.
     */
    private static final String PERCENT = "%";

    public static class NotFoundException extends VCServiceObjectException {
        NotFoundException(String s) {
            super(s);
        }
    }

    private final String[] tables;
    private String[][] keys;
    private final LinkedHashMap<String, Object> row;
    private final ServiceRmoAdapter rmoAdapter;
    private final LinkedHashSet<String> columns;


    /**
     * A helper class for ServiceRmoAdapter.
     * <p>
     * Basically, there are four methods:
     * <ul>
     * <li>one to load the adapter from an object
     * <li>one to get a value
     * <li>one to set a value
     * <li>one to update the adapater based on the value set
     * </ul>
     * <p>
     * Basically, these are the steps to use it:
     * <ol>
     * <li>create an SRAHelper object, supplying: SRA, table name, ...
     * <li>load/save/delete/... the object
     * <li>get and/or set a value from the object
     * <li>update the table based on the value set above using save()
     * </ol>
     * An example:
     * <pre>
     *    SRAHelper vhh =
     *          new SRAHelper(rmoAdapter,
     *                          IndexTableManager.DeviceTable);
     *
     *    vhh.load(name);
     *    vhh.setColumnValue("Name",  newName);
     *    vhh.save();
     * </pre>
     * <p>
     * TODO Set this code up to handle key values that have URL encoded '#'
     * characters within them.
     */
    public SRAHelper(ServiceRmoAdapter rmoAdapter, String... tables) {
        if ( tables == null  ||  tables.length == 0) {
            throw new IllegalArgumentException("Must be at least one table");
        }
        // The order of tables defines the order in which key sets must be passed to load, delete
        // and setKeys.
        this.tables = tables;
        this.row = new LinkedHashMap<String, Object>();
        this.rmoAdapter = rmoAdapter;

        String[] cols = null;
        try {
            String cn = RMOVCService.class.getName();
            MDMObject mdo = MetaDataHelper.getClassMetadata(cn);
            // Column names valid for setColumnValue come from the RMOVCService metadata,
            // restricted to these tables.
            cols = mdo.getAttributeNames(this.tables);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Internal error: " +
                    e.getMessage(),
                    e);
        } catch (MDException e) {
            throw new IllegalArgumentException("Internal error: " +
                    e.getMessage(),
                    e);
        }
        this.columns = new LinkedHashSet<String>();
        for (String col : cols) {
            this.columns.add(col);
        }
    }


    /**
     * Determine whether the column is a valid column either in part or in the
     * whole of the table.
     * @param column
     * @return true if the column is valid for the whole of the table.
     */
    public boolean isColumn(String column) {
        if (columns.contains(column))
            return true;
        return false;
    }


    /**
     * Load the row described by the keys.
     * <p>
     *
     * @param keys - keys for the table, first dimension is the table.
     *
     * @throws VCServiceObjectException
     */
    public void load(String[]... keys)
        throws VCServiceObjectException
    {
        // keys must hold exactly one key set per table, in table order; setKeys enforces the
        // count.
        setKeys(keys);
        // Cleared before the fetch so a failed load leaves no values from an earlier row.
        this.row.clear();
        String tableName = getFullTableName();
        String rowId = getFullRowId();
        DataSet ds = new DataSet();
        System.out.println("table: " + tableName + " - rid: " + rowId);
        ConfigTableEntry rowData =
                ConfigEntryUtil.makeTableEntry(tableName, rowId, ds);
        ConfigTableEntry retData = null;
        try {
            retData = rmoAdapter.getTableRow(rowData);
        } catch (VCServiceObjectException e) {
            throw e;
        }
        // A null result from the adapter is reported as NotFoundException, which callers can tell
        // apart from other VCServiceObjectExceptions.
        if (retData == null)
            throw new NotFoundException("Not found: " +  tableName + " : " + rowId);

        for (ConfigNameValue cnv : retData.getColumns()) {
            this.row.put(cnv.getName(), cnv.getValue());
        }
    }


    /**
     * Stores the reference without copying, so later changes to the caller's arrays alter the row
     * id.
     */
    private void setKeys(String[]... keys) {
        if ( keys == null  ||  keys.length == 0) {
            throw new IllegalArgumentException("Must be at least one key set");
        }
        if (keys.length != this.tables.length) {
            throw new IllegalArgumentException("Wrong number of key sets: " +
                this.tables.length + " " + keys.length);
        }
        this.keys = keys;
    }


    /**
     * Get the current value of the column as a String.
     *
     * @param column
     *            - name of the column to fetch
     * @return The value as a String.
     */
    public String getColumnValueAsString(String column)
    {
        try {
            // Values stored by load are whatever the adapter returned, so a non-String value fails
            // this cast.
            String val = (String) this.row.get(column);
            return val;
        } catch (ClassCastException e) {
            String msg = "Error: Column is not a String: "
                    + this.row.get(column);
            System.err.println(msg);
            e.printStackTrace(System.err);
            throw new IllegalArgumentException(msg);
        }
    }


    /**
     * Get the current value of the column, as a String.
     *
     * @param column
     *            - name of the column to fetch
     * @return The value as a String.
     */
    public String getColumnValueAsInteger(String column)
    {
        try {
            String val = (String) this.row.get(column);
            return val;
        } catch (ClassCastException e) {
            String msg = "Error: Column is not a String: "
                    + this.row.get(column);
            System.err.println(msg);
            e.printStackTrace(System.err);
            throw new IllegalArgumentException(msg);
        }
    }


    /**
     * Get the current value of the column as a boolean
     *
     * @param actionType - not used
     * @param column
     *            - name of the column to fetch
     * @return The value as a boolean.
     */
    public boolean getColumnValueAsBoolean(String actionType, String column)
    {
        String tmp = getColumnValueAsString(column);
        // Boolean.valueOf yields true only for "true" in any case; null or any other text gives
        // false.
        return Boolean.valueOf(tmp);
    }


    /**
     * Get the current value of the column as an Integer.
     *
     * @param actionType - not used
     * @param column
     *            - name of the column to fetch
     * @return The value as an Integer, or null if the column is null or empty.
     */
    public Integer getColumnValueAsInteger(String actionType, String column)
    {
        String tmp = getColumnValueAsString(column);
        // Integer.valueOf throws NumberFormatException for non-numeric text.
        if (tmp == null || "".equals(tmp))
            return null;
        else
            return Integer.valueOf(tmp);
    }


    /**
     * Set the current value of the column.  The column is checked to exist
     * in the table(s).
     * <p>
     * Setting the value is all in the context of the adapter.  To make the
     * changes permanent, call save().
     *
     * @param column
     *            - name of the column to set - a valid column of the table(s).
     * @param value  - value to put into the column
     *
     * @throws VCServiceObjectException
     *             if the column doesn't exist in the table(s)
     */
    public void setColumnValue(String column, String value)
        throws VCServiceObjectException
    {
        // Only names found in the table metadata may be set; load itself stores any column name
        // the adapter returns.
        if (!isColumn(column)) {
            throw new VCServiceObjectException("Internal error: \""  +
                    column  + "\" is not a column in table \""  +
                    Arrays.asList(this.tables) + "\"");
        }
        this.row.put(column, value);
    }


    public void delete(String[]... keys)
        throws VCServiceObjectException
    {
        // One key set fewer than the number of tables means every row under the given parent keys
        // is removed.
        if (keys.length + 1 == this.tables.length) {
            deleteAll(keys);
            return;
        }
        setKeys(keys);
        this.row.clear();
        String tableName = getFullTableName();
        String rowId = getFullRowId();

        DataSet ds = new DataSet();
        ConfigTableEntry rowData =
                ConfigEntryUtil.makeTableEntry(tableName, rowId, ds);

        rmoAdapter.removeTableRow(rowData);
    }


    private void deleteAll(String[]... keys) throws VCServiceObjectException {
        // Appends an ALL_ROWS key set for the last table so the count again matches tables.length.
        // For tables (a,b) and keys {"x"} the row id becomes "x%" followed by ALL_ROWS.
        String[][] keys0 = new String[keys.length + 1][];
        System.arraycopy(keys, 0, keys0, 0, keys.length);
        keys0[keys0.length - 1] = new String[] { ServiceRmoAdapter.ALL_ROWS };
        keys = keys0;

        setKeys(keys);
        this.row.clear();
        ConfigTableEntry[] entries =
                this.rmoAdapter.filterTable(getFullTableName(), getFullRowId(),
                                            null);
        // A null result means nothing matched, so there is nothing to remove.
        if (entries == null)
            return;
        for (ConfigTableEntry e : entries) {
            this.rmoAdapter.removeTableRow(e);
        }
    }


    /**
     * Writes the current row under the keys from the last load, delete or setKeys; with no keys
     * set yet getFullRowId throws NullPointerException.
     */
    public void save()
        throws VCServiceObjectException
    {
        String tableName = getFullTableName();
        String rowId = getFullRowId();
        DataSet ds = rowToDS();
        ConfigTableEntry rowData =
                ConfigEntryUtil.makeTableEntry(tableName, rowId, ds);
        rmoAdapter.setTableRow(rowData);
    }


    public DataSet rowToDS() {
        DataSet ds = new DataSet();
        for (String key : this.row.keySet()) {
            ds.put(key, this.row.get(key));
        }
        return ds;
    }


    /**
     * Joins table names with '%', e.g. foo, bar, zulu gives "foo%bar%zulu".
     */
    public String getFullTableName() {
        StringBuffer sb = null;
        for (String table : this.tables) {
            if (sb == null)
                sb =  new StringBuffer();
            else
                sb.append(PERCENT);
            sb.append(table);
        }
        return sb.toString();
    }



    /**
     * Key parts join with '#' and key sets with '%': {a,b,c},{one},{alpha,beta} gives
     * "a#b#c%one%alpha#beta". Key values containing '#' or '%' would be split wrongly when read
     * back.
     */
    public String getFullRowId() {
        StringBuffer rowId = null;
        for (String[] row : this.keys) {
            if (rowId == null )
                rowId = new StringBuffer();
            else
                rowId.append(PERCENT);
            StringBuffer keys = null;
            for (String key : row) {
                if (keys == null)
                    keys = new StringBuffer();
                else
                    keys.append(HASH);
                keys.append(key);
            }
            // An empty key set leaves keys null, and append(null) would add the text "null" when
            // assertions are off.
            assert (keys != null);
            rowId.append(keys);
        }
        return rowId.toString();
    }


    public static void main(String[] args)
        throws VCServiceObjectException
    {
        SRAHelper rmo = new SRAHelper(null, "foo", "bar", "zulu");
        String tableName = rmo.getFullTableName();
        System.out.println("Table: " + tableName);
        rmo.setKeys( new String[] {"a", "b", "c"},
                     new String[] {"one"},
                     new String[] {"alpha", "beta"} );
        String rid = rmo.getFullRowId();
        System.out.println("RowId: " + rid);

        String[][] keys = new String[3][];
        keys[0] = new String[]{"a", "b", "c"};
        keys[1] = new String[]{"one"};
        keys[2] = new String[]{"alpha", "beta"};
        rmo.setKeys(keys);
        String rid0 = rmo.getFullRowId();
        System.out.println("RowId: " + rid0);
    }

}
