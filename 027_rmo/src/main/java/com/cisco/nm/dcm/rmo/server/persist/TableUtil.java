/*
 * Copies values read from objects by reflection into DataTable rows and reads them back. Every
 * write path builds a column list that starts with "id" and is followed by the table's
 * String-typed titles. It asks PojoReflector for matching string values and hands them to the
 * positional setTable overloads: position 0 is the database key, positions 1 up to the index count
 * form the row id, and the rest become column values. Nested tables are reached through row
 * columns that hold DataTable values, either by ConfigNameValue paths or by '%'-separated names,
 * looking in both the request's new and current data sets.
 */
package com.cisco.nm.dcm.rmo.server.persist;

import com.cisco.nm.dcm.cs.framework.sys.cfgmgr.events.ConfigEvent;
import com.cisco.nm.dcm.cs.platform.config.ConfigNameValue;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.Utils;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class TableUtil
{

    /**
     * Pairs names[i] with values[i]; values must have at least names.length entries, or an
     * ArrayIndexOutOfBoundsException stops the loop part way and leaves the earlier puts in place.
     */
    public static void setDs(DataSet ds, String[] names, String[] values)
    {
        for (int i = 0; i < names.length; ++i)
            ds.put(names[i], values[i]);
    }

    public static void setTable(DataTable tab, Object pojo)
        throws NoSuchFieldException, DataTable.DataException
    {
        String[] colNames = getTableColumns(tab);
        String[] values = PojoReflector.getFields(pojo, colNames);
        // The table's index column count decides how many of the values after the key are joined
        // into the row id.
        setTable(tab, tab.getTableIndex().length, colNames, values);
    }

    public static void setTable(DataTable tab, Set pojoSet)
        throws NoSuchFieldException, DataTable.DataException
    {
        if (tab == null || pojoSet == null)
            return;

        String[] cols = getTableColumns(tab);
        Set smValues = PojoReflector.getSetFields(pojoSet, cols);
        setTable(tab, tab.getTableIndex().length, cols, smValues);
    }

    public static void setTableRow(DataTable tab, String rowId, Object pojo)
        throws NoSuchFieldException, DataTable.DataException
    {
        if (tab == null || pojo == null)
            return;

        // Only one index column is allowed because values[1] is replaced by rowId below, and no
        // further index values are joined to it.
        if (tab.getTableIndex().length != 1)
            throw new RuntimeException("setTableRow expects table index column number 1.");

        String[] cols = getTableColumns(tab);
        String[] values  = PojoReflector.getFields(pojo, cols);
        values[1] = rowId;

        setTable(tab, tab.getTableIndex().length, cols, values);
    }

    public static void setTable(DataTable tab, int indexColNum,
            String[] colNames, Set valueSet)
        throws NoSuchFieldException, DataTable.DataException
    {
        for (Object o : valueSet)
        {
            // Each element must be a String array laid out like colNames; any other element type
            // fails with ClassCastException.
            String[] values = (String[])o;
            setTable(tab, indexColNum, colNames, values);
        }
    }

    public static void setTableAutoIndex(DataTable tab, Set pojoSet, String prefix)
        throws NoSuchFieldException, DataTable.DataException
    {
        int indexColNum = tab.getTableIndex().length;
        String[] colNames = getTableColumns(tab);

        Set valueSet = PojoReflector.getSetFields(pojoSet, colNames);

        // Row ids come from prefix and a counter starting at 1, e.g. prefix "r" gives "r1", "r2"
        // in the set's iteration order. Writing starts at position 2, so values[1] is neither part
        // of the id nor stored, and values[0] must parse as a long.
        int index = 1;
        for (Object o : valueSet)
        {
            String[] values = (String[])o;
            String rowId = prefix + (index++);

            setTable(tab, Long.valueOf(values[0]), rowId, 2, colNames, values);
        }
    }

    public static void setTable(DataTable tab, int indexColNum,
            String[] colNames, String[] values)
        throws NoSuchFieldException, DataTable.DataException
    {
        if (colNames.length != values.length)
            throw new RuntimeException("Table names and values have different length.");

        // There must be at least indexColNum + 1 columns. Example: indexColNum 2, colNames
        // {"id","name","slot","desc"}, values {"7","eth","3","x"} gives dbKey 7 and row id
        // "eth#3", and writing starts at position 3, so only desc = "x" is set.
        if (indexColNum + 1 > colNames.length)
            throw new RuntimeException("Table index length is incorrect: " + indexColNum);

        if (values[0] == null || values[1] == null)
            throw new RuntimeException("setTable error: dbKey or row Id can't be null.");

        Long dbKey = Long.valueOf(values[0]);
        String rowId = values[1];

        // compose the row id from all index columns, separated by '#'
        for (int i = 2; i <= indexColNum; ++i)
        {
            if (values[i] == null)
                throw new RuntimeException("setTable error: missing row Id " + i);

            rowId += "#" + values[i];
        }

        setTable(tab, dbKey, rowId, indexColNum + 1, colNames, values);
    }

    public static void setTable(DataTable tab, Long dbKey, String rowId, int start,
            String[] colNames, String[] values)
        throws NoSuchFieldException, DataTable.DataException
    {
        // An absent row is created with the key and initialized; an existing row keeps its columns
        // and only has its database key replaced.
        if (tab.getRow(rowId) == null)
        {
            tab.createRow(rowId, dbKey);
            tab.initializeRow(rowId);
        }
        else
        {
            tab.getRow(rowId).setDbPrimaryKey(dbKey);
        }

        for (int i = start; i < values.length; ++i)
        {
            // Null values are skipped, so a column already set on an existing row keeps its old
            // value instead of being cleared.
            if (values[i] == null) continue;

            tab.setRowColumn(rowId, colNames[i], values[i]);
        }
    }

    public static void setInnerTable( DataTable table, Set pojoSet, String innerTableName)
        throws NoSuchFieldException,Exception
    {
        setInnerTable(table, pojoSet, innerTableName, innerTableName);
    }

    public static void setInnerTable( DataTable table, Set pojoSet, String innerTableName, String fieldName)
        throws NoSuchFieldException,Exception
    {
        // An empty outer table returns at once, since inner tables can only hang off rows that
        // getRowId finds by key.
        if (table == null || table.size() == 0)
            return;

        if (table.getColumnType(innerTableName) != DataTable.class)
            throw new RuntimeException("setInnerTable: not a DataTable object for " + innerTableName);

        // Each object's named field must hold a Set. Its elements fill the inner table stored in
        // the column of the outer row whose key is the object's id, and that inner table is
        // created if needed.
        for (Object pojo : pojoSet)
        {
            Object obj = PojoReflector.getNamedObject(pojo, fieldName);
            if (obj == null) continue;

            if (!(obj instanceof Set))
                throw new RuntimeException("setInnerTable: the field is not a Set object: " + fieldName);

            Long dbKey = PojoReflector.getPojoId(pojo);
            String rowId = getRowId(table, dbKey);
            if (rowId == null)
                throw new RuntimeException("setInnerTable: cannot find rowId for dbkey " + dbKey);

            setTable(getInnerTable(table, rowId, innerTableName), (Set)obj);
        }

    }

    public static void setVectorColumn( DataTable table, Set pojoSet, String columnName)
        throws NoSuchFieldException,Exception
    {
        for (Object pojo : pojoSet)
        {
            Object obj = PojoReflector.getNamedObject(pojo, columnName);

            if (obj == null) continue;

            if (!(obj instanceof Set))
                throw new RuntimeException("setVectorColumn: the field is not a Set object: " + columnName);

            Long dbKey = PojoReflector.getPojoId(pojo);
            String rowId = getRowId(table, dbKey);
            if (rowId == null)
                throw new RuntimeException("setVectorColumn: cannot find rowId for dbkey " + dbKey);

            // The set is stored as a Vector in the column of the row whose key matches the
            // object's id; objects whose field is null leave their row untouched.
            Vector vec = PojoReflector.setToVector((Set)obj);

            table.setRowColumn(rowId, columnName, vec);
        }
    }

    public static Long getDbKey(ConfigEvent.Request req, ConfigNameValue[] rowIndex, int level)
    {
        // The current data set is searched before the new one, so a row present in both yields the
        // current key.
        DataTable.Row row = getTableRow(req.getCurDs(), rowIndex, level);

        if (row == null)
            row = getTableRow(req.getNewDs(), rowIndex, level);

        if (row != null)
            return row.getDbPrimaryKey();

        return null;
    }

    /**
     * rowIndex[0].getName() names the top table. At each depth i, the value of rowIndex[i] is the
     * row id and the name of rowIndex[i+1] is the column holding the next inner table. Example:
     * level 2 enters the inner table rowIndex[1].name of row rowIndex[0].value and returns its row
     * rowIndex[1].value; level 0 or less returns null.
     */
    private static DataTable.Row getTableRow(DataSet ds, ConfigNameValue[] rowIndex, int level)
    {
        DataTable tab = ds.getTableObject(rowIndex[0].getName());

        // descend through the nested tables until the requested level
        for (int i = 0; i < level && tab != null; ++i)
        {
            if (i + 1 >= level)
                return tab.getRow((String)rowIndex[i].getValue());

            tab = (DataTable)tab.getRowColumn((String)rowIndex[i].getValue(),
                                              rowIndex[i+1].getName());
        }

        return null;
    }

    /**
     * The result always starts with "id" for the database key, then the String-typed titles in
     * title order. Other column types are left out, and so are titles whose type lookup throws.
     */
    public static String[] getTableColumns(DataTable tab)
    {
        Vector vec = new Vector();
        vec.add("id");

        String[] title = tab.getTitles();

        for (int i=0; i < title.length; ++i)
        {
            try
            {
                if (tab.getColumnType(title[i]) == String.class)
                    vec.add(title[i]);
            }
            catch (NoSuchFieldException ex)
            {
            }
        }

        return (String[])vec.toArray(new String[vec.size()]);
    }

    public static DataTable getInnerTable(DataTable tab, String rowId, String colName)
        throws Exception
    {
        if (!tab.isTableObject(colName))
            throw new RuntimeException("The inner table to get is not a table object: " + colName);

        try
        {
            // The row and then its inner table cell are created on first use, so callers get a
            // fillable DataTable even for a new row id; failures are printed and rethrown.
            if (tab.getRow(rowId) == null)
            {
                tab.createRow(rowId);
                tab.initializeRow(rowId);
            }

            if (tab.getRowColumn(rowId, colName) == null)
                tab.initRowColumn(rowId, colName);

           DataTable value = (DataTable)tab.getRowColumn(rowId, colName);
           return value;
        }
        catch (Exception ex)
        {
           ex.printStackTrace();

           throw ex;
        }
    }

    public static Object getData(ConfigEvent.Request req,
                                 String tableName, String rowId, String column)
    {
        // A name without '%' is a top-level table: the new data set is used unless the table or
        // the cell is missing there, and then the current one is used.
        if (tableName.indexOf("%") == -1)
        {
            DataTable tab = req.getNewDs().getTableObject(tableName);

            if (tab == null || tab.getRowColumn(rowId, column) == null)
                tab = req.getCurDs().getTableObject(tableName);

            return tab == null ? null : tab.getRowColumn(rowId, column);
        }

        // Names like "A%B" with row ids "r1%r2" address the column in row r2 of inner table B,
        // which is held by row r1 of table A; the nested lookup also tries new before current.
        String[] tabs = Utils.splitStr(tableName, "%".charAt(0));
        String[] rids = Utils.splitStr(rowId, "%".charAt(0));

        Object value = getData(req.getNewDs(), tabs, rids, column);

        if (value == null)
            value = getData(req.getCurDs(), tabs, rids, column);

        return value;
    }

    public static Object getData(DataSet ds,
                                 String[] tableNames, String[] rowIds, String column)
    {
        DataTable tab = ds.getTableObject(tableNames[0]);
        int n = tableNames.length;

        // tableNames and rowIds run in parallel: rowIds needs at least as many entries as
        // tableNames, and its last used entry selects the row in the innermost table.
        for (int i = 0; i < n - 1; ++i)
        {
            if (tab == null)
                return null;

            tab = (DataTable)tab.getRowColumn(rowIds[i], tableNames[i+1]);
        }

        if (tab == null)
            return null;

        return tab.getRowColumn(rowIds[n-1], column);
    }

    public static String getParentTableName(String tn)
    {
        // Drops the last '%' segment, e.g. "A%B%C" gives "A%B"; a name with no '%' makes substring
        // fail with an end index of -1.
        return tn.substring(0, tn.lastIndexOf("%"));
    }

    public static String getRowId(DataTable tab, Long dbKey)
    {
        // A linear scan returns the first row whose database key equals dbKey; no match throws
        // rather than returning null.
        Iterator itr = tab.getRowEntrySet().iterator();

        while (itr.hasNext())
        {
            Map.Entry e = (Map.Entry)itr.next();

            if (dbKey.equals(((DataTable.Row)e.getValue()).getDbPrimaryKey()))
                return (String)e.getKey();
        }

        throw new RuntimeException("getRowId: cannot find dbKey for the table.");
    }

    public static String getUniqueRowId(DataTable table, String rowId)
    {
        if (table.getRow(rowId) == null)
            return rowId;

        // Appends the smallest free suffix counting from 1, e.g. with "eth" and "eth-1" taken the
        // result is "eth-2".
        int n = 1;

        while (table.getRow(rowId + "-" + n) != null)
            n++;

        return rowId + "-" + n;
    }
}
