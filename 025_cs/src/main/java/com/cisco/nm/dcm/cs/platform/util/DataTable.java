/*
 * Holds an in-memory table whose rows sit in a TreeMap keyed by string row indexes. Each Row holds
 * a Vector of cell values, a status and an optional database key. Column names, type samples and
 * per-column property strings are kept in parallel arrays sized colNum, and a HashMap maps each
 * name to its position and is rebuilt whenever the titles change. Composite row keys join column
 * values with '#', and table and column properties are '#'-separated lists of tag+value items read
 * by getProperty and written by setProperty. A column whose type sample is a DataTable holds a
 * nested table in each row, and put, setRow and setRowColumn merge into such nested tables instead
 * of replacing them; a one-entry cache of the last found row speeds repeated lookups and is
 * cleared whenever rows or columns are restructured.
 */
package com.cisco.nm.dcm.cs.platform.util;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.Vector;

public class DataTable implements ConfigDataTableIf, Cloneable, Serializable
{
    /**
     * Tag prefixes used inside the '#'-separated property strings; each item is stored as the tag
     * followed directly by its value, so a table named orders carries the item $Name=orders.
     */
    public static String	NAME = "$Name=";		// Table name string
    public static String	DNAME = "$DName=";	// Display name string
    public static String	MAX_ROW = "$Max=";	// Maximum number of rows
    public static String	FREF = "$FRef=";		// Foreign reference string
    public static String	VISIBLE = "$Vis=";		// Visibility setting
   public static String	APPSCOPE = "$Scope=";		// Application scope
   public static String	CD_INFO  = "$CdInfo=";
   public static String	TRIGGER  = "$Trigger=";
   public static String	DEFAULT  = "$Def=";
   public static String 	FKEY = "$FKey=";
   public static String 	UIACCESS = "$ac=";
/**
 * Table-level property string such as $Name=x#$FRef=y, read and written only through getProperty
 * and setProperty; it stays null until the first property is set.
 */
String			tableProp = null;	// Table properties
	
    String[]	titles = null;	// Titles (column names)
    /**
     * Each entry is a sample object whose runtime class fixes the column type; setRowColumn
     * compares value classes against it, and a DataTable entry also serves as the template cloned
     * into rows by initializeRow and initRowColumn.
     */
    Object[]	colTypes = null;// Column types: can be String, Vector, DataTable, etc
    /**
     * Shared empty String instance that setTitles assigns as the type sample of every column.
     */
    public static String defType = new String();
    public static Vector defVectorType = new Vector();
    public static byte[] defByteArrayType = new byte[0];
    /**
     * Names of the columns that make up the composite row key, in the order their values appear in
     * the '#'-joined index.
     */
    String[]	tableIndex = null;	// Table index, contains column names
    /**
     * One property string per column, parallel to titles; null until setTitles allocates it.
     */
    String[]	columnProp = null;	// Column properties
    int 	    colNum = 0;		// Number of columns
    // This holds the row data
    TreeMap     rows = null;
    /**
     * Transient, so after deserialization both are null and findRow simply misses the cache on its
     * first lookup.
     */
    private transient String curIndex = null;	// Key to the current row, for row cache
    private transient Row	curRow = null;	// The current row, for access optimization

    /**
     * Transient, so it is null after deserialization and getColIndex rebuilds it lazily.
     */
    private transient Map colLookupCache = null; // Column label to index lookup table

    private static final long serialVersionUID = 3624586970485096L;

    public static final String COL_NOT_EXISTS = "Column does not exist: ";

   public DataTable()
    {
	rows = new TreeMap();
    }

   /**
    * Sets only the name; colNum stays 0 and no column arrays exist until setTitles is called.
    */
   public DataTable(String tableName)
   {
       this();
	setTableName(tableName);
   }
   

   public void clear()
   {
    clearRows();
   }

   public DataTable(String[] titles)
   {
       this();
       setTitles(titles);
   }

   /**
    * Resets all column metadata from the given names: every type becomes the String sample, every
    * column property becomes null, and the name lookup is rebuilt. Rows already present are left
    * untouched, and the array is stored as given, not copied.
    */
   public void setTitles(String[] titles)
   {
       colNum = titles.length;
       this.titles = titles;
       colTypes = new Object[colNum];
       for(int i=0; i<colNum; i++)
	   colTypes[i] = defType;
       columnProp = new String[colNum];
       curIndex = null;
       curRow = null;
       initColLookupCache();
   }


   /**
    * Calls the public setTitles first so the count and the lookup are built, then replaces the
    * default type and property arrays with the caller's own arrays; their lengths are expected to
    * equal titles.length.
    */
   protected void setTitles(String[] titles, Object[] colTypes, String[] colProps)
   {
       setTitles(titles);
       this.colTypes = colTypes;
	this.columnProp = colProps;
   }


   public String[] getTitles()
   {
       return titles;
   }

   public String getTitlesAsString()
   {
       return stringArrayToString(titles);
   }

   public String getTableName()
   {
	return getProperty(this.tableProp, DataTable.NAME);
   }

   public void setTableName(String tableName)
   {
	this.tableProp = setProperty(this.tableProp, DataTable.NAME, tableName);
   }

   public Object[] getColumnTypes()
   {
       return colTypes;
   }

   public void setColumnTypes(Object[] colTypes)
   {
       this.colTypes = colTypes;
   }


   public void setColumnType(String name, Object type)
	throws NoSuchFieldException
   {
       int ci = getColIndex(name);
       if(ci == -1)
	   throw new NoSuchFieldException("Column does not exist: " + name);
       colTypes[ci] = type;
   }

   /**
    * Reports the class of the column's sample object, so a nested-table column reports
    * DataTable.class and a default column reports String.class.
    */
   public Class getColumnType(String name)
	throws NoSuchFieldException
   {
       int ci = getColIndex(name);
       if(ci == -1)
	   throw new NoSuchFieldException("Column does not exist: " + name);
       return colTypes[ci].getClass();
   }

   public String[] getTableIndex()
   {
       return tableIndex;
   }

   /**
    * A null array clears the index, after which createRow stores rows without copying key parts
    * into columns.
    */
   public void setTableIndex(String[] tableIndex)
	throws NoSuchFieldException
   {
       this.tableIndex = tableIndex;
       if(tableIndex == null)
	   return;
       // Rejects an index with more names than the table has columns before each name is checked
       // against the lookup.
       if(tableIndex.length > colNum)
	   throw new RuntimeException("Table index has more fields than table");
	// Verify all index columns exist
	for(int i=0; i<tableIndex.length; i++) {
	    if(getColIndex(tableIndex[i]) == -1)
		throw new NoSuchFieldException("Column does not exist: " + tableIndex[i]);
	}
   }

   // Row index:
   //  false if the row index is string type from column values, which table
   //   users have to provide when insert new rows.
   //  true if the row index is built and controlled by internal DataTable,
   //    users don't need to provide row index when insert new rows.
   // For autogen mode, when loading data back from persisted store,
   //   the index and an optional dbKey value have to be set explicitly.
   public boolean isAutoGenMode()
   {
       return true;
   }

   public void setAutoGenFlag(boolean flag)
   {
   }

   public void setColumnDefaults(String[] colDefaults)
   {
       setColumnProperties(DEFAULT, colDefaults);
   }

   public String[] getColumnDefaults()
   {
       return getColumnProperties(DEFAULT);
   }

   /**
    * Defaults are only allowed on String-typed columns; getColumnType throws NoSuchFieldException
    * first when the name is unknown.
    */
   public void setColumnDefaultValue(String name, String defValue)
   	throws NoSuchFieldException, DataException
   {
       if(getColumnType(name) != String.class)
	   throw new DataException("Column type to set default value is not String");
       setColumnProperty(name, DEFAULT, defValue);
   }

   public String getColumnDefaultValue(String name)
   	throws NoSuchFieldException
   {
       return getColumnProperty(name, DEFAULT);
   }

   public String getForeignReference()
   {
       return getProperty(this.tableProp, DataTable.FREF);	
   }

   public void setForeignReference(String foreignRefStr)
   {
	this.tableProp = setProperty(this.tableProp, DataTable.FREF, foreignRefStr);
   }

   public String[] getForeignKeys()
   {
	return getColumnProperties(FKEY);
   }

   public void setForeignKeys(String[] foreignKeys)
   {
	setColumnProperties(FKEY, foreignKeys);
   }

   /**
    * Uses an exact class comparison, so an instance of a DataTable subclass is not treated as a
    * nested table.
    */
   public static boolean isTableObject(Object obj)
   {
	if((obj != null) && (obj.getClass() == DataTable.class))
		return true;
	else
		return false;
   }

   /**
    * Returns false for an unknown column name instead of throwing.
    */
   public boolean isTableObject(String name)
   {
	int ci = getColIndex(name);
	if (ci == -1) {
		return false;
	}
	return isTableObject(colTypes[ci]);
   }

   public int getColNumber()
   {
       return colNum;
   }

   /**
    * Tables with no columns never match, not even each other; otherwise the column counts and the
    * titles, element by element, must be equal, while column types are not compared.
    */
   public boolean isSameTableType(DataTable tab)
   {
       if((colNum == 0) || (tab.colNum == 0))
	    return false;
       if(colNum != tab.colNum)
	   return false;
       return Arrays.equals(titles, tab.titles);
   }
    
   /**
    * Joins the values with '#', e.g. {"a","b","c"} gives a#b#c; an empty array throws
    * ArrayIndexOutOfBoundsException at indices[0].
    */
   public static String constructRowIndex(String[] indices)
   {
       // Construct a row index from supplied string values
       StringBuffer	theRowIndex = new StringBuffer(indices[0]);
       for(int ii = 1; ii < indices.length; ii++){
	   if(indices[ii].indexOf("#") != -1) {
	       throw new RuntimeException("DataTable row index contains invalid char <#>: "
					  + indices[ii]);
	   }
           theRowIndex.append("#").append(indices[ii]);
       }
       
       return theRowIndex.toString();
   }

   // Returns a set of String objects, each one of them
   //  is a row index which is defined as a "#"-seperated string.
   //  E.g: column1-value#column2-value#column3-value.
   // Note that index definition is composed with string values, for other
   //  major types, convert them to string.
   public Set getRowIndexes()
   {
       // The returned key set is a live view of the map, so the row cache is dropped because
       // callers may change rows through it.
       curIndex = null;
       curRow = null;
       return rows.keySet();
   }
   public Set getRowEntrySet()
   {
	curIndex = null;
	curRow = null;
	return rows.entrySet();
   }

   /**
    * Rebuilds the lookup on first use after deserialization; returns -1 when the name is not a
    * current column title.
    */
   public int getColIndex(String name)
   {
       int col = -1;
       if (colLookupCache == null) {
	       initColLookupCache();
       }

       Integer v = (Integer)colLookupCache.get(name);
       if (v != null) {
	       col = v.intValue();
       }
       return col;
   }

	/**
	 * Serves the cached row when the index matches; otherwise it reads the map, and only a found
	 * row replaces the cache, so a miss on an absent index keeps the previously cached row.
	 */
	private Row findRow(String index)
	{
		if ( (curIndex != null) && curIndex.equals(index)) {
			return curRow;
		}
		Row r = (Row)rows.get(index);
		if (r != null) {
			curIndex = index;
			curRow = r;
		}
		return r;
	}

    /**
     * Returns -1 when no row has this index; otherwise the Row status 0 to 3.
     */
    public int getRowStatus(String index)
    {
       Row r = findRow(index);
	   if (r == null) {
		   return -1;
	   }
       return r.status;
    }

    public void setRowStatus(String index, int status)
	throws NoSuchFieldException
    {
       Row r = findRow(index);
	   if (r == null) {
		   throw new NoSuchFieldException("Failed to find the row with index: " + index);
	   }
       r.status = status;
    }

   /**
    * A row may be created only if its index is absent (-1) or marked DELETED (1); any other status
    * throws. Without a table index it delegates to createRow(String), which leaves the new row in
    * curRow so the key can be attached right after.
    */
   public void createRow(String index, Long dbKey)
	throws DataException
    {
	if(isAutoGenMode() == false)
		throw new RuntimeException("Cannot create row using dbKey with autogen mode off.");
	int status = getRowStatus(index);
	// 1 is the DELETED status
	if((status != -1) && (status != 1))
		throw new RuntimeException("The row to create already exists: " + index);
	if(tableIndex == null) {
	       createRow(index);
	       // Relies on createRow(String) having just cached the new row in curRow.
	       curRow.setDbPrimaryKey(dbKey);
	       return;
	}
	doCreateRow(index, dbKey);
   }

   // Create a new row with a new row index
   public void createRow(String index)
	throws DataException
    {
	// An existing row that is not DELETED throws, while a DELETED one is overwritten by a fresh
	// row with status CREATED.
	int status = getRowStatus(index);
	// 1 is the DELETED status
	if((status != -1) && (status != 1))
		throw new RuntimeException("The row to create already exists: " + index);

	// Without a table index the row starts with all cells null; with one, doCreateRow also copies
	// the key parts into their columns.
	if(tableIndex == null) {
	       Row r = new Row(colNum);
	       rows.put(index, r);
	       curIndex = index;
	       curRow = r;
	       return;
	}

	doCreateRow(index, null);
    }

	/**
	 * Splits the key on '#' and writes each part into the column named at the same position of
	 * tableIndex, e.g. key a#b with tableIndex {host, port} puts a in host and b in port. A part
	 * count different from tableIndex.length throws DataException before anything is stored.
	 */
	private void doCreateRow(String index, Long dbKey)
		throws DataException
	{
		Vector vi = stringToVector(index);
		if(vi.size() != tableIndex.length) {
			throw new DataException("The given index " + index + " does not match table index definition");
		}
		Row row = new Row(colNum);
		for(int i=0; i<vi.size(); i++) {
			int ci = getColIndex(tableIndex[i]);
			row.vec.set(ci, vi.get(i));
		}
		row.setDbPrimaryKey(dbKey);
		rows.put(index, row);
		curIndex = index;
		curRow = row;
	}

	/**
	 * Trims, then splits on '#', e.g. "a#b#c" gives [a, b, c] and a string without '#' gives a
	 * single element. An empty part between two '#' is kept, but a trailing '#' adds no empty last
	 * part because the loop stops once p reaches the length.
	 */
	public static Vector stringToVector(String index)
	{
		Vector vi = new Vector();
		index = index.trim();
		if(index.indexOf("#") == -1) {
			vi.add(index);
			return vi;
		}
		for(int p=0; p<index.length(); ) {
			int p1 = index.indexOf("#", p);
			if(p1 == -1) {
				vi.add(index.substring(p));
				break;
			}
			vi.add(index.substring(p, p1));
			p = p1 + "#".length();
		}
		return vi;
	}

	/**
	 * Empties the row map and drops the row cache so no stale row can be served afterwards.
	 */
	public void clearRows()
	{
		try {
			rows.clear();
		} catch(java.lang.UnsupportedOperationException ex) {
		}
		curIndex = null;
		curRow = null;
	}

	/**
	 * Stores the key on an existing row; an unknown index throws RuntimeException.
	 */
	public void setRowDbIndex(String index, long dbKey)
	{
		if(isAutoGenMode() == false) {
			throw new RuntimeException("setRowDbIndex can only be used with autogen row index.");
		}
		Row row = findRow(index);
		if(row == null) {
			throw new RuntimeException("Cannot find row " + index);
		}
		row.dbPrimaryKey = new Long(dbKey);
	}

	/**
	 * Removing an absent index changes nothing, but the cache is still cleared.
	 */
	public void deleteRow(String index)
	{
		rows.remove(index);
		curIndex = null;
		curRow = null;
	}

   /**
    * Walks the sorted keys to the given position and deletes that row; a negative or too large
    * position deletes nothing. The loop breaks right after deleting, so the iterator is never
    * advanced after the map has changed.
    */
   public void deleteRow(int index)
   {
       int count = 0;
       Iterator itr = getRowIndexes().iterator();
       while(itr.hasNext()) {
	   if(count == index) {
	       deleteRow((String) itr.next());
	       break;
	   }
	   itr.next();
	   count++;
       }
   }

   /**
    * Replaces any existing row with an all-null row of status DELETED; put later treats such a row
    * as a tombstone and deletes the same index from the target table.
    */
   public void markRowDeleted(String index)
   {
       // 1 is the DELETED status
       Row row = new Row(colNum, 1);
       rows.put(index, row);
       curIndex = index;
       curRow = row;
   }

   /**
    * Wraps the given Vector without copying it; its size must equal colNum or setRow throws.
    */
   public void setRow(String index, Vector row)
   {
       Row r = new Row(row);
       setRow(index, r);
   }

   /**
    * A new index stores the given Row object itself. For an existing index the old Row is kept and
    * its values are overwritten column by column, so its status and database key survive;
    * nested-table cells that are already filled are merged through put, and other columns are
    * overwritten even with null.
    */
   public void setRow(String index, Row row)
   {
       // Replace the row with index, add the row if it does not exists
       if(row.vec.size() != colNum)
	   throw new RuntimeException("The new row has different size: " + row.vec.size() +
			", table size is " + colNum);
       if(rows.containsKey(index) == false) {
	   rows.put(index, row);
	   curIndex = index;
	   curRow = row;
	   return;
       }
	// Row already exists, need to do a merge based on new row and existing row
	// This is needed because row index can be composited from multiple columns
       Row oldRow = findRow(index);
	for(int i=0; i<colNum; i++) {
		if (isTableObject(colTypes[i]) == false) {
			oldRow.vec.set(i, row.vec.get(i));
			continue;
		}
		if(oldRow.vec.get(i) == null) {
			oldRow.vec.set(i, row.vec.get(i));
		} else {
			((DataTable)oldRow.vec.get(i)).put(row.vec.get(i));
		}
	}
   }

   /**
    * Returns null when the index is absent; a hit also becomes the cached row.
    */
   public Row getRow(String index)
   {
       Row r = findRow(index);
	return r;
   }

	public Vector getRowData(String index)
	{
		Row r = findRow(index);
		if (r != null) {
			return r.vec;
		}
		return null;
	}

    // Returns the index + 1 row in the table, throws an IndexOutOfBoundsException
    //  if there is not such a row
    public Row getRow(int n)
		throws IndexOutOfBoundsException
    {
	// Positions count from 0 in sorted key order and cost a linear walk, e.g. keys {b, a, c} give
	// a at 0 and c at 2; the row found is also cached.
	if ((n < 0) || (n >= size()) ) {
		throw new IndexOutOfBoundsException("Invalid index: " + n);
	}
	int	i = 0;
	Iterator itr = rows.entrySet().iterator();
	while (itr.hasNext()) {
		if (i >= n) {
			Map.Entry e = (Map.Entry) itr.next();
			curIndex = (String)e.getKey();
			curRow = (Row)e.getValue();
			return curRow;
		}
		itr.next();
		i++;
	}
	return null;
    }


    // Returns the index + 1 row in the table, throws an IndexOutOfBoundsException
    //  if there is not such a row
    public Vector getRowData(int n)
		throws IndexOutOfBoundsException
   {
	Row r = getRow(n);
	if (r != null) {
		return r.vec;
	}
	return null;
   }

	/**
	 * Fills an existing row from the column defaults, then replaces nested-table columns with a
	 * clone of a non-empty template table, then rewrites the index columns from the key so that
	 * defaults cannot override them. Columns with neither a default nor a non-empty template keep
	 * their current value.
	 */
	public void initializeRow(String index)
		throws NoSuchFieldException
	{
		Row row = findRow(index);
		if(row == null) {
			throw new NoSuchFieldException("Table row does not exist: " + index);
		}
	    String[] colDefaults = getColumnProperties(DEFAULT);
	    for(int i=0; i<colNum; i++) {
		    if((colDefaults != null) && (colDefaults[i] != null)) {
			    row.vec.set(i, colDefaults[i]);
		    }
		    if(isTableObject(colTypes[i]) && (((DataTable)colTypes[i]).size() > 0)) {
			    row.vec.set(i, ((DataTable)colTypes[i]).clone());
		    }
	    }
	    // Set the table index values
	    if(tableIndex != null) {
		    Vector vi = stringToVector(index);
		    for(int i=0; i<vi.size(); i++) {
			    int ci = getColIndex(tableIndex[i]);
				row.vec.set(ci, vi.get(i));
		    }
	    }
	}

   /**
    * Same sorted linear walk as getRow(int), but returns the key; the entry found is also cached.
    */
   public String getRowIndex(int n)
		throws IndexOutOfBoundsException
    {
	if ((n < 0) || (n >= size()) ) {
		throw new IndexOutOfBoundsException("Invalid index: " + n);
	}
	int	i = 0;
	Iterator itr = rows.entrySet().iterator();
	while (itr.hasNext()) {
		if (i >= n) {
			Map.Entry e = (Map.Entry) itr.next();
			curIndex = (String)e.getKey();
			curRow = (Row)e.getValue();
			return curIndex;
		}
		itr.next();
		i++;
	}
	return null;
   }

    // Return the row index that has a column (column) with the given value (value)
    public String getRowIndex(String column, String value)
    {
	// Scans rows in key order and returns the first whose cell equals value, or null for an
	// unknown column or no match. The comparison calls equals on the stored object, so a stored
	// Integer 5 does not match "5".
	int ci = getColIndex(column);
	if (ci == -1) {
		return null;
	}

	Iterator itr = rows.entrySet().iterator();
	while (itr.hasNext()) {
		Map.Entry e = (Map.Entry) itr.next();
		Row row = (Row)e.getValue();
		if ((row != null) && (row.vec.get(ci) != null) &&
				((row.vec.get(ci)).equals(value))) {
			curIndex = (String)e.getKey();
			curRow = row;
			return curIndex;
		}
	}
	return null;
    }

	/**
	 * Only matters for index columns: the new value must equal the key part at the same position,
	 * e.g. key a#b with index {host, port} accepts only b for port. A null value for an index
	 * column fails the equals check and throws DataException.
	 */
	private void checkIndexValue(String index, int ci, Object value)
		throws DataException
	{
		int ii = Utils.indexOfString(tableIndex, titles[ci]);
		if(ii == -1) {
			return;	// Not an index column
		}
		Vector vi = stringToVector(index);
		if (vi.get(ii).equals(value) == false)
		{
			throw new DataException("Table index column value: " + vi.get(ii) +
				" doesn't match index( " + ii + " ) value: " + value);
		}
	}

	/**
	 * Rejects a non-null value whose class differs from the column's sample class, e.g. an Integer
	 * written to a String column. If the cell already holds a nested table, the value is merged
	 * into it through put and null is returned; otherwise the cell is replaced and its previous
	 * value returned.
	 */
	private Object setRowColumn(Row row, int ci, Object value)
		throws DataException
	{
		if((value != null) && (value.getClass() != colTypes[ci].getClass()))
			throw new DataException("New value type does not match column type, new object: " +
				value.getClass().getName() + ", column type: " + colTypes[ci].getClass().getName());
		Object oldValue = row.vec.get(ci);
		if(isTableObject(oldValue))
		{			
			((DataTable)oldValue).put(value);
			return null;
		}
		return row.vec.set(ci, value);
	}

   /**
    * Returns the live map itself, so changes made through it bypass the row cache.
    */
   public TreeMap getRows()
   {
       return rows;
   }

   public Object setRowColumn(String index, String name, Object value)
	throws DataException, NoSuchFieldException
   {
       Row row = findRow(index);
       if(row == null)
	   throw new NoSuchFieldException("Row " + index + " does not exist");
       int ci = getColIndex(name);
       if(ci == -1)
	   throw new NoSuchFieldException("Column " + name + " does not exist");

	// The index-column check runs before the write, so a value that contradicts the row key never
	// lands in the row.
	checkIndexValue(index, ci, value);
	return setRowColumn(row, ci, value);
   }

    // value must have the correct type as in table, either simple column value
    //  types or DataTable object
   public Object setRowColumn(int row, int column, Object value)
	throws IndexOutOfBoundsException, DataException
   {


      // Only the column bound is checked here; an invalid row position throws
      // IndexOutOfBoundsException from getRowIndex, and the row is located by position in sorted
      // key order.
      if((column < 0) || (column >= colNum))
	 throw new IndexOutOfBoundsException("Invalid column index: " + column);

	String index = getRowIndex(row);
	checkIndexValue(index, column, value);
	Row r = getRow(row);
	return setRowColumn(r, column, value);
   }

	/**
	 * Sets a non-index cell to null without any merge, so a nested table in that cell is dropped
	 * entirely; index columns are refused because the key encodes their values.
	 */
	public void resetRowColumn(String index, String name)
		throws DataException, NoSuchFieldException
	{
		Row row = findRow(index);
		if(row == null) {
			throw new NoSuchFieldException("Row " + index + " does not exist");
		}
		int ci = getColIndex(name);
		if(ci == -1) {
			throw new NoSuchFieldException("Column " + name + " does not exist");
		}
		int ii = Utils.indexOfString(tableIndex, name);
		if(ii != -1) {
			throw new DataException("Cannot reset index column " + name);
		}
		row.vec.set(ci, null);
	}

	// Returns the column value from the row with index, returns null
	//  if the row with index (index) does not exist, or there is not a column
	//  with the name
	public Object getRowColumn(String index, String name)
	{
		Row row = findRow(index);
		if (row == null) {
			return null;
		}
		int ci = getColIndex(name);
		if (ci == -1) {
			return null;
		}
		return row.vec.get(ci);	
	}

	// Returns the column value from the row index row (row), returns null
	//  if the row with index (row) does not exist, or there is not a column
	//  with the name
	public Object getRowColumn(int ri, String colName)
	{
		Row row = getRow(ri);
		if (row == null) {
			return null;
		}
		int ci = getColIndex(colName);
		if (ci == -1) {
			return null;
		}
		return row.vec.get(ci);
   }

   /**
    * The column bound is checked here, while an invalid row position throws from getRow.
    */
   public Object getRowColumn(int ri, int ci)
	throws IndexOutOfBoundsException
   {
      if((ci < 0) || (ci >= colNum))
	 throw new IndexOutOfBoundsException("Invalid column index: " + ci);

      Row row = getRow(ri);
      if (row == null) {
	      return null;
      }
      return row.vec.get(ci);
   }

	public void initRowColumn(String index, String name)
		throws DataException, NoSuchFieldException
	{
		initRowColumn(index, name, true);
	}

	/**
	 * Acts only on an empty cell of a nested-table column: it fills the cell with a full clone of
	 * the template table, rows included, or, when createDefaultRow is false, with an empty table
	 * carrying only the template's header. Filled cells and plain columns are left alone.
	 */
	public void initRowColumn(String index, String name, boolean createDefaultRow)
		throws DataException, NoSuchFieldException
	{
		Row row = findRow(index);
		if(row == null) {
			throw new DataException("Row " + index + " does not exist");
		}
		int ci = getColIndex(name);
		if(ci == -1) {
			throw new NoSuchFieldException("Column " + name + " does not exist");
		}
		if(row.vec.get(ci) == null) {
			Object ot = colTypes[ci];
			if(isTableObject(ot) == false) {
				return;
			}
			if(createDefaultRow == true) {
				row.vec.set(ci, ((DataTable)ot).clone());
			} else {
				row.vec.set(ci, ((DataTable)ot).cloneTableHeader());
			}
		}
	}

	// Datatable merge, copy rows with same titles from newValue to this dt object
	public void put(Object newValue)
	{
		if(newValue == null) {
			return;
		}
		if(newValue.getClass() != DataTable.class) {
			throw new RuntimeException("Error trying to put a non-table object to a table object");
		}
		if(this == newValue) {
			new RuntimeException("Cannot put the table into itself.");
			return;
		}
		DataTable newTab = (DataTable)newValue;
		if(isSameTableType(newTab) == false) {
			throw new RuntimeException("Table \"" + getTableName() +
				"\" types don't match, old table: " + getTitlesAsString() +
				", new table: " + newTab.getTitlesAsString());
		}
		// Copy rows from newTab to this table
		Iterator itr = newTab.getRowEntrySet().iterator();
		while (itr.hasNext()) {
			Map.Entry e = (Map.Entry) itr.next();
			String index = (String)e.getKey();
			Row row = newTab.getRow(index);
			// 1 is the DELETED status
			if(row.status == 1) {
				deleteRow(index);
				continue;
			}
			Row crow = findRow(index);
			if(crow == null) {
				// 3 is the ACTIVE status
				row.status = 3;
				setRow(index, row);
				continue;
			}
			// Both tables have the same index row, need to do merge on each column according to
			//  column types
			for(int i=0; i<colNum; i++) {
				Object obj = row.vec.get(i);
				// A null source cell leaves the target cell untouched, unlike setRow, which
				// overwrites it with null.
				if(obj == null) {
					continue;
				}
				if(isTableObject(obj) == false) {
					crow.vec.set(i, obj);
					continue;
				}
				if(crow.vec.get(i) == null) {
					crow.vec.set(i, obj);
				} else {
					((DataTable)crow.vec.get(i)).put(obj);
				}
			}
		}
	}

	/**
	 * Index columns cannot be removed, because every row key encodes their values.
	 */
	public void removeColumn(String columnName)
		throws DataException, NoSuchFieldException
	{
		int columnIndex = getColIndex(columnName);
		if(columnIndex == -1) {
			throw new NoSuchFieldException("Column does not exist: " + columnName);
		}
		if(tableIndex != null) {
			for(int ii=0; ii<tableIndex.length; ii++) {
				if(columnName.equals(tableIndex[ii])) {
					throw new DataException(columnName + " is an index column");
				}
			}
		}
		deleteColumn(columnIndex);
	}

	/**
	 * Translates the position to its title so the same index-column rule applies.
	 */
	public void removeColumn(int index)
		throws DataException, IndexOutOfBoundsException, NoSuchFieldException
	{
		if((index < 0) || (index >= colNum)) {
			throw new IndexOutOfBoundsException("Invalid index: " + index);
		}
		removeColumn(titles[index]);
	}

	/**
	 * Removes the cell at the given position from every row, then rebuilds titles, types and
	 * properties without that slot, e.g. removing position 1 from {a, b, c} leaves {a, c}. colNum,
	 * the row cache and the name lookup are updated last, and every later column shifts down by
	 * one position.
	 */
	private void deleteColumn(int index) 
		throws DataException
	{
		// Remove the column data
		try {
			for (Iterator rowIter = rows.entrySet().iterator(); rowIter.hasNext(); ) {
					Map.Entry entry = (Map.Entry)rowIter.next();
					Row aRow = (Row)entry.getValue();
					// Rows whose vector is null are skipped; Vector.remove throws
					// ArrayIndexOutOfBoundsException for a row that is too short, and that
					// exception is rewrapped as DataException.
					if (aRow.vec != null) {
						aRow.vec.remove(index);
					}
			}
		} catch(ArrayIndexOutOfBoundsException noSuchCol) {
			throw new DataException("Index out of bound when deleting " + titles[index]);
		}
		// Construct new titles, colTypes, and columnProp arrays
		String[] newTitles = new String[colNum-1];
		Object[] newColTypes = new Object[colNum-1];
		String[] newColumnProp = null;
		if (columnProp != null) {
			newColumnProp = new String[colNum-1];
		}
		for(int cc=0, nn=0; cc<colNum; cc++) {
			if(cc == index) {
				continue;
			}
			newTitles[nn] = titles[cc];
			newColTypes[nn] = colTypes[cc];
			if (columnProp != null)
				newColumnProp[nn] = columnProp[cc];
			nn++;
		}
		// Attach the new arrays
		titles = newTitles;
		colTypes = newColTypes;
		columnProp = newColumnProp;
		colNum--;
		curIndex = null;
		curRow = null;
		initColLookupCache();
	}

	/**
	 * The position may equal colNum to append a column. The copy loop runs one step past the old
	 * columns so the new column can land at the end, e.g. inserting x at 1 into {a, b} yields {a,
	 * x, b}, and at 2 yields {a, b, x}. Each row gets colDef as its new cell.
	 */
	public void insertColumn(int index, String colName, Object colType, String colDef)
		throws DataException
	{
		if((index < 0) || (index > colNum)) {
			throw new DataException("Invalid column index to insert: " + index);
		}
		if((colName == null) || (colName.length() == 0)) {
			throw new DataException("Invalid column name to insert: " + colName);
		}
		if(getColIndex(colName) >= 0) {
			throw new DataException("The column name to insert already exists: " + colName);
		}
		if(colType == null) {
			throw new DataException("Invalid column type to insert: " + colType);
		}

		// Construct new titles, colTypes, and columnProp arrays
		String[] newTitles = new String[colNum+1];
		Object[] newColTypes = new Object[colNum+1];
		String[] newColumnProp = null;
		if (columnProp != null) {
			newColumnProp = new String[colNum + 1];
		}
		for(int cc=0,nn=0; cc<=colNum; cc++) {
			if(cc == index) {
			   newTitles[nn] = colName;
			   newColTypes[nn] = colType;
			   if (columnProp != null)
				newColumnProp[nn] = "";
			   nn++;
			}
			if(cc < colNum) {
				newTitles[nn] = titles[cc];
				newColTypes[nn] = colTypes[cc];
				if (columnProp != null)
					newColumnProp[nn] = columnProp[cc];
			}
			nn++;
		}

		// Insert a column in rows data
		try {
			for (Iterator rowIter = rows.entrySet().iterator(); rowIter.hasNext(); ) {
					Map.Entry entry = (Map.Entry)rowIter.next();
					Row aRow = (Row)entry.getValue();
					if (aRow.vec != null) {
						aRow.vec.add(index, colDef);
					}
			}
		} catch(ArrayIndexOutOfBoundsException noSuchCol) {
			throw new DataException("Index out of bound when inserting " + titles[index]);
		}

		// Attach the new arrays
		titles = newTitles;
		colTypes = newColTypes;
		columnProp = newColumnProp;
		colNum++;
		curIndex = null;
		curRow = null;
		initColLookupCache();
		// Runs after colNum and the lookup are updated, so the new name resolves; a non-null
		// colDef also becomes the column's $Def property, and a NoSuchFieldException from that
		// call is ignored.
		if(colDef != null) {
			try {
				setColumnDefaultValue(colName, colDef);
			} catch(NoSuchFieldException ex) {
			}
		}
	}

    /**
     * Counts every stored row, including rows marked DELETED.
     */
    public int size()
	{
		return rows.size();
	}

    /**
     * Equal when the titles match, the row counts match and every row here has a row with the same
     * key and equal cell values in the other table; Row.equals ignores status and database key.
     */
    public boolean equals(Object o)
    {
       if(o instanceof DataTable == false)
	  return false;
       DataTable tab = (DataTable)o;
       if(isSameTableType(tab) == false)
		return false;
       if(size() != tab.size())
		return false;

	Iterator itr = rows.entrySet().iterator();
	while (itr.hasNext()) {
		Map.Entry e = (Map.Entry) itr.next();
		String key = (String)e.getKey();
		Row r1 = (Row)e.getValue();
		Row r2 = tab.getRow(key);
		if(r1.equals(r2) == false)
			return false;
	}

		return true;
    }

	public ConfigDataTableIf cloneConfigDataTableIfHeader()
	{
		return cloneTableHeader();
	}

	/**
	 * Copies the property string and passes the titles, types and column property arrays on, so
	 * the header shares those arrays with this table until insertColumn or removeColumn replaces
	 * them. Returns null if setting the index throws.
	 */
	public DataTable cloneTableHeader()
	{
		try {
			DataTable dt = new DataTable();
			dt.tableProp = tableProp;
			dt.setTitles(titles, colTypes, columnProp);
			if(tableIndex != null) {
				dt.setTableIndex(tableIndex);
			}
			return dt;
		} catch(Exception ex) {
		}
		return null;
	}

	/**
	 * Builds the header, then adds each row through Row.clone, which clones nested tables and
	 * Vectors one level deep and shares all other cell objects.
	 */
	public Object clone()
	{
		DataTable newTab = cloneTableHeader();
		Iterator itr = rows.entrySet().iterator();
		while (itr.hasNext()) {
			Map.Entry entry = (Map.Entry) itr.next();
			newTab.setRow((String)entry.getKey(), (Row)(((Row)entry.getValue()).clone()));
		}
		return newTab;
	}

    /**
     * A nested table gets a full clone and an object of class Vector gets a shallow copy of its
     * element list; any other object, Strings included, is returned as is.
     */
    public static Object objectClone(Object obj)
	{
		if(obj == null)
			return null;
		if(isTableObject(obj)) {
			return ((DataTable)obj).clone();
		}
		if(obj.getClass() == Vector.class)
		{
			return ((Vector)obj).clone();
		}
		return obj;
	}

    /**
     * Uses ObjectUtil.deepCopy for a full copy; any CopyException is turned into an InternalError
     * without a message or cause.
     */
    public Object deepClone()
	{
		try {
			return ObjectUtil.deepCopy(this);
		} catch (ObjectUtil.CopyException ex) {
			throw new InternalError();
		}
	}


    /**
     * Prints the name, the row count and the titles, then one line per row as key=status:[values].
     */
    public String toString() {
      StringBuffer buf = new StringBuffer();
      buf.append("----- Table ");
      buf.append(getTableName());
      buf.append( " ( rows = ");
      if(rows != null) {
	  buf.append(rows.size());
      } else {
	  buf.append("<not set>");
      }
      buf.append(" ) -----  \n\t");
      
      buf.append("Titles=");
      buf.append(getTitlesAsString());
      buf.append("\n\t");
      
      buf.append(dumpRows());
	
      buf.append("----- End -----\n");
      return buf.toString();
   }


   private String dumpRows() {

      StringBuffer buf = new StringBuffer();
      Set rowsSet = rows.entrySet();
      for (Iterator itr = rowsSet.iterator(); itr.hasNext();) {
		Map.Entry e = (Map.Entry) itr.next();
		String key = (String)e.getKey();
		Row row = (Row)e.getValue();
		buf.append(key + "=" + row.toString() + "\n\t");
      }
      return buf.toString();
   }

   /**
    * Adds the index, column types and property strings to the toString output; nested-table type
    * samples are printed through their own toString, so their contents appear too.
    */
   public String dump() {
	  int max = size()-1;
      StringBuffer buf = new StringBuffer();
      buf.append("----- Table ");
      buf.append(getTableName());
      buf.append( " ( rows = ");
      if(rows != null) {
	  buf.append(rows.size());
      } else {
	  buf.append("<not set>");
      }
      buf.append(" ) -----  \n\t");
      
      buf.append("Titles=");
      buf.append(getTitlesAsString());
      buf.append("\n\t");

      buf.append("Index=" + stringArrayToString(tableIndex) + "\n\t");

      buf.append("Column Types=");
	for(int i=0; i<colTypes.length; i++) {
		if(isTableObject(colTypes[i])) {
			buf.append("" + colTypes[i]);
		} else {
			buf.append(colTypes[i].getClass().getName());
		}
		buf.append(", ");
	}
      buf.append("\n\t");
      buf.append("Table property=" + this.tableProp + "\n\t");
      buf.append("Column properties=" + stringArrayToString(this.columnProp) + "\n\t");

      buf.append(dumpRows());
	
      buf.append("----- End -----\n");
      return buf.toString();
   }

   /**
    * Formats {"a","b"} as [a, b] and a null array as the text null.
    */
   public static String stringArrayToString(String[] strs)
   {
       StringBuffer buf = new StringBuffer();
       if(strs == null)
	   buf.append("null");
       else {
   	   buf.append("[");
	   for(int i=0; i<strs.length; i++) {
		buf.append(strs[i]);
		if(i < strs.length - 1)
			buf.append(", ");
	   }
   	   buf.append("]");
       }
       return buf.toString();
   }

   public String getTableProperty(String tag)
   {
	return getProperty(this.tableProp, tag);
   }

   public void setTableProperty(String tag, String value)
   {
	this.tableProp = setProperty(this.tableProp, tag, value);
   }

   public String getColumnProperty(String name, String tag)
	throws NoSuchFieldException
   {
	int ci = getColIndex(name);
	if(ci == -1) {
		throw new NoSuchFieldException("No such a column in table: " + name);
	}
	// Reads the tag from this column's property string; a column without properties yields null.
	return getProperty(this.columnProp[ci], tag);
   }

   public void setColumnProperty(String name, String tag, String value)
   	throws NoSuchFieldException
   {
	int ci = getColIndex(name);
	if(ci == -1) {
		throw new NoSuchFieldException("No such a column in table: " + name);
	}
	columnProp[ci] = setProperty(columnProp[ci], tag, value);
   }

   /**
    * Writes one value per column under the same tag: a null values array changes nothing, a null
    * entry removes that tag from its column, and a length that differs from the column count
    * throws InternalError.
    */
   public void setColumnProperties(String tag, String[] values)
   {
	if(values == null) {
		return;
	}
	if(values.length != columnProp.length) {
		throw new InternalError("Incorrect data array length: " + values.length);
	}
	for(int i=0; i<columnProp.length; i++) {
		columnProp[i] = setProperty(columnProp[i], tag, values[i]);
	}
   }

   /**
    * Returns null when no column has the tag, so callers such as initializeRow treat a tag absent
    * everywhere as no values at all.
    */
   public String[] getColumnProperties(String tag)
   {
	String[] array = new String[columnProp.length];
	boolean defined = false;
	for(int i=0; i<columnProp.length; i++) {
		array[i] = getProperty(columnProp[i], tag);
		if(array[i] != null) {
			defined = true;
		}
	}
	return defined ? array : null;
   }

	/**
	 * Finds the first occurrence of the tag and returns the text up to the next '#', e.g. tag
	 * $Def= in $Name=x#$Def=5#$ac=r gives 5. It returns null when the string or the tag is absent,
	 * and an empty string for an item that is just the tag.
	 */
	public static String getProperty(String propStr, String tag)
	{
		String str = null;
		if(propStr == null) {
			return str;
		}

		int n = propStr.indexOf(tag);
		if(n == -1) {
			return str;
		}
		n += tag.length();
		int m = propStr.indexOf("#", n);
		if(m == -1) {
			str = propStr.substring(n);
		} else {
			str = propStr.substring(n, m);
		}
		return str;
	}


	/**
	 * Rebuilds the '#'-list item by item: items starting with the tag are replaced by tag+value,
	 * or dropped when value is null, and tag+value is appended when no item matched. E.g.
	 * ("$Name=a#$Def=1", "$Def=", "2") gives $Name=a#$Def=2, and with value null gives $Name=a. A
	 * null or empty input gives just tag+value, or an empty string for a null value.
	 */
	public static String setProperty(String propStr, String tag, String value)
	{
		String str = "";
		if ((propStr == null) || (propStr.length() == 0)) {
			if (value != null) {
				str += tag + value;
			}
			return str;
		}
		String newItem = null;
		if(value != null) {
			newItem = tag + value;
		}
		Vector vec = stringToVector(propStr);
		boolean setDone = false;
		for(int i=0; i<vec.size(); i++) {
			String item = (String)vec.get(i);
			if(item.startsWith(tag)) {
				setDone = true;
				item = newItem;
			}
			if(item != null) {
				if(str.length() > 0) {
					str += "#" + item;
				} else {
					str = item;
				}
			}
		}
		if((setDone == false) && (newItem != null)) {
			if(str.length() > 0) {
				str += "#" + newItem;
			} else {
				str = newItem;
			}
		}
		return str;
	}


	/**
	 * Maps each title to its position; if titles repeat, the last position wins.
	 */
	private void initColLookupCache() 
	{
		colLookupCache = new HashMap();
		if (titles != null) {
			for(int i=0; i < titles.length; i++) {
					colLookupCache.put(titles[i], new Integer(i));
			}
		}
	}


/**
  * Inner class representing one row of the table.
  * Status values index strStatus: 0 CREATED, 1 DELETED, 2 UPDATED, 3 ACTIVE.
  */

  public static class Row implements ConfigDataTableIf.RowIf, Cloneable, Serializable {

    /**
     * Index into strStatus (0 CREATED, 1 DELETED, 2 UPDATED, 3 ACTIVE); toString throws for any
     * value outside 0 to 3.
     */
    public int	status;

    static String[]	strStatus = new String[] {"CREATED", "DELETED", "UPDATED", "ACTIVE"};
    /**
     * Cell values by column position; DataTable reads and writes this vector directly, so its size
     * has to stay equal to the owning table's colNum.
     */
    public Vector	vec;
    /**
     * Copied by clone and kept when setRow merges into an existing row, but not compared by
     * equals.
     */
    private Long	 dbPrimaryKey = null;	// the primary key in DB for table object

    private static final long serialVersionUID = -4960212702472923389L;

    /**
     * Constructor
     **/
    public Row(int n) {
	// Preallocates n null cells so set can address any column at once; the status starts as
	// CREATED.
	vec = new Vector(n);
	for(int i = 0; i < n; i++) {
	    vec.add(null);
	}
	status = 0;
    }

    public Row(int n, int status) {
	this(n);
	this.status = status;
    }

    /*
     * Constructor
     **/
    public Row(Vector vec)
	{
	// Adopts the given vector itself, so later changes made by the caller show up in the row.
	this.vec = vec;
	status = 0;
	}

    /**
     * Get the status of the row.
     *@return the status.
     **/
	public int getRowStatus()
	{
		return status;
    }

    /**
     * Get the vector containing the actual data of this row.
     *@return the vector containing the row data.
     **/
	public Vector getRowData()
	{
		return vec;
    }


    /* Return true if the row has exact the same values */
    public boolean equals(Object o)
	{
	// Compares cell values only, through Vector.equals.
	if(o instanceof Row == false)
	    return false;
	Row r = (Row)o;
	return vec.equals(r.vec);
    }

    /**
     * Creates a row of the same size and status and passes each cell through objectClone; the
     * boxed database key is reused, as Long is immutable.
     */
    public Object clone()
	{
	Row row = new Row(vec.size(), status);
	for(int i=0; i<vec.size(); i++) {
	    row.vec.set(i, DataTable.objectClone(vec.get(i)));
	}
		row.dbPrimaryKey = dbPrimaryKey;
	return row;
    }

    /**
     * Produces text such as ACTIVE, dbKey=7:[a, b], leaving out the key part when no key is set.
     */
    public String toString() {

      StringBuffer buf = new StringBuffer();
      buf.append(strStatus[status]);
	if(dbPrimaryKey != null) {
		buf.append(", dbKey=").append(dbPrimaryKey);
	}
      buf.append(":").append(vec.toString());
      return buf.toString();
   }

	public Long getDbPrimaryKey()
	{
		return dbPrimaryKey;
	}

	public void setDbPrimaryKey(Long dbPrimaryKey)
	{
		this.dbPrimaryKey = dbPrimaryKey;
	}
  }


  /** Exception represents the ConfigDataTable Error.
      */
  public static class DataException extends ConfigDataTableException {
	/**
	 * Carries only a message; thrown when row or column data breaks the table's rules.
	 */
	public DataException (String msg)
	{
		super(msg);
	}
  };

}
