package com.cisco.nm.dcm.cs.platform.util;

import java.util.Set;
import java.util.Vector;

/**
 * Configuration Table Object.
 * <p>
 * Identification, storage, and retrieval of information relating to a
 * configuration table for inventory.
 * </p>
 * <p>
 * A configuration table can be stored or retrieved simply by
 * <ul>
 * <li>table name
 * <li>titles of columns
 * <li>types of columns
 * </ul>
 * </p>
 * <p>
 * For inventory purposes, audit information is also maintained per row.
 * </p>
 * <p>
 * Different data models can be used for implementing a configuration table.
 * Therefore, operations are defined in an interface, as opposed to a concrete
 * class. Configuration table objects are commonly manipulated as DataSet
 * objects.
 * </p>
 * 
 */
public interface ConfigDataTableIf {
	/** Indicate a row is just created. */
	static final int CREATED = 0;
	/** Indicate a row is just deleted. */
	static final int DELETED = 1;
	/** Indicate a row is just updated. */
	static final int UPDATED = 2;
	/** Indicate a row is unchanged. */
	static final int ACTIVE = 3;
	/** Operator delimits the index column values. */
	public static final String INDEX_DELIMIT = "#";

	/**
	 * Operation for a configuration table row.
	 */
	static interface RowIf {
		/**
		 * Return audit status of current row.
		 *
		 * @return Audit status of the row.
		 */
		int getRowStatus();

		/**
		 * Returns states and values of all cells in current row.
		 *
		 * @return A vector of states and values of all cells.
		 */
		Vector getRowData();

		/**
		 * Compares this object to the specified object.
		 *
		 * @param obj
		 *            The object to compare with.
		 * @return <code>true</code>, this is the same as input; otherwise,
		 *         <code>false</code>.
		 */
		boolean equals(Object obj);
	}

	/**
	 * Removes all of the elements from this table.
	 */
	public void clear();

	/**
	 * Sets the titles of the table, including titles of all columns. It defines
	 * the number of columns of the table.
	 *
	 * @param titles
	 *            Array of string as titles of the columns.
	 */
	public void setTitles(String[] titles);

	/**
	 * Returns the titles of the columns.
	 *
	 * @return Titles of the columns.
	 */
	public String[] getTitles();

	/**
	 * Returns the name of the table.
	 *
	 * @return The name of the table.
	 */
	public String getTableName();

	/**
	 * Sets the name of the table. It is recommended that the name of the table
	 * is also unique in a DataSet for lookup or storage purpose.
	 *
	 * @param tableName
	 *            The name of the table.
	 */
	public void setTableName(String tableName);

	/**
	 * Returns the column data type array.
	 *
	 * @return The type array of the columns.
	 */
	public Object[] getColumnTypes();

	/**
	 * Sets the column data types array.
	 *
	 * @param colTypes
	 *            The type array of the columns.
	 */
	public void setColumnTypes(Object[] colTypes);

	/**
	 * Sets a new class type for a column identified by the column name.
	 *
	 * @param colName
	 *            Title of the column.
	 * @param type
	 *            New type of the column.
	 * @exception NoSuchFieldException
	 *                If can not find the column.
	 */
	public void setColumnType(String colName, Object type)
			throws NoSuchFieldException;

	/**
	 * Gets a class type of a column identified by the column name.
	 *
	 * @param colName
	 *            Title of the column.
	 * @return The type of the column.
	 * @exception NoSuchFieldException
	 *                If can not find the column.
	 */
	public Class getColumnType(String colName) throws NoSuchFieldException;

	/**
	 * Returns an array of column names to form an index for the table. The
	 * method returns "null" if no column is defined for indexing. Multiple
	 * columns may be defined to form a compound index.
	 *
	 * @return Scoping index or "null" if no column indexing is defined for the
	 *         table.
	 */
	public String[] getTableIndex();

	/**
	 * Assigns column(s) to the index of row. This index will be used to locate
	 * a row; therefore, it has to be the most important field of a table.
	 * ("null" can be passed if no indexing for this table.)
	 *
	 * @param tableIndices
	 *            Strings of column titles as table index.
	 * @exception NoSuchFieldException
	 *                If failed to find column(s) defined by the column index.
	 */
	public void setTableIndex(String[] tableIndices) throws NoSuchFieldException;

	/**
	 * Sets default value of each column with strings value. The specified
	 * strings will be used to create/set the default value of the columns, if
	 * the column provides default value creation, in the format of the
	 * {@link ConfigDataTableIf#setColumnDefaultValue(String,String)} function.
	 *
	 * @param values
	 *            Default values of the column. The default values of the
	 *            columns per row must be set in the same order as the column
	 *            titles. "null" is ok to be set for any column if no default
	 *            value is available.
	 */
	public void setColumnDefaults(String[] values);

	/**
	 * Returns default value of each column with strings value.
	 *
	 * @return Default values the column per row (in the same order as the
	 *         titles of column). "null" should be expected as any default value
	 *         is not available.
	 */
	public String[] getColumnDefaults();

	/**
	 * Sets a default value for a column. The specified string will be used to
	 * create the default value of the column, if the column provides default
	 * value creation.
	 *
	 * @param colName
	 *            Column name.
	 * @param strDefaultValue
	 *            String of default value of the column. ("null" is ok to be
	 *            set for any column if no default value is available.)
	 * @exception NoSuchFieldException
	 *                If failed to find column(s) defined by the column
	 *                name/names.
	 * @exception ConfigDataTableException
	 *                If the specified string is wrong.
	 */
	public void setColumnDefaultValue(String colName,
			String strDefaultValue) throws NoSuchFieldException,
			ConfigDataTableException;

	/**
	 * Gets default value of a column.
	 *
	 * @param colName
	 *            Column name.
	 * @return Default value of the column.
	 * @exception NoSuchFieldException
	 *                If failed to find column defined by the column name.
	 */
	public String getColumnDefaultValue(String colName)
			throws NoSuchFieldException;

	/**
	 * Checks if a configuration data entity is a table object.
	 *
	 * @param objName
	 *            Name of an object to check.
	 * @return Return "true" if it is a table object in the data set.
	 */
	public boolean isTableObject(String objName);

	/**
	 * Returns current number of columns of the table.
	 *
	 * @return Current number of columns.
	 */
	public int getColNumber();

	/**
	 * Returns set of row identifiers.
	 *
	 * @return Row identifiers.
	 */
	public Set getRowIndexes();

	/**
	 * Returns set of row map entries.
	 *
	 * @return Row map entries.
	 */
	public Set getRowEntrySet();

	/**
	 * Returns position of a column of the table by its column title.
	 *
	 * @param colTitle
	 *            Column name.
	 * @return Position of a column of the table.
	 */
	public int getColIndex(String colTitle);

	/**
	 * Returns audit status of a row.
	 *
	 * @param rowIndex
	 *            Identifier of the row.
	 * @return Audit status of the row.
	 */
	public int getRowStatus(String rowIndex);

	/**
	 * Sets audit status to a row.
	 *
	 * @param rowIndex
	 *            Identifier of the row.
	 * @param iStatus
	 *            New audit status to set.
	 * @exception NoSuchFieldException
	 *                If given index is out of range.
	 */
	public void setRowStatus(String rowIndex, int iStatus)
			throws NoSuchFieldException;

	/**
	 * Creates a row by a given index. A new row will be added to the table.
	 * 
	 * @param rowIndex
	 *            Identifier of the row.
	 * @exception ConfigDataTableException
	 * @see #setColumnDefaults(String[])
	 */
	public void createRow(String rowIndex) throws ConfigDataTableException;

	/**
	 * Initializes a row of a table with its default values.
	 *
	 * @param rowIndex
	 *            Identifier of the row.
	 * @exception NoSuchFieldException
	 *                If given row index is out of range.
	 */
	public void initializeRow(String rowIndex) throws NoSuchFieldException;

	/**
	 * Deletes a row identified by its index.
	 *
	 * @param rowIndex
	 *            Index of the row to be deleted.
	 */
	public void deleteRow(String rowIndex);

	/**
	 * Deletes a row identified by its position.
	 *
	 * @param rowIndex
	 *            Position of the row to be deleted.
	 */
	public void deleteRow(int rowIndex);

	/**
	 * Marks a row deleted.
	 *
	 * @param rowIndex
	 *            Index of the row to be deleted.
	 */
	public void markRowDeleted(String rowIndex);

	/**
	 * Gets a row data by a given index.
	 *
	 * @param rowIndex
	 *            Identifier of the row.
	 * @return A row of data.
	 */
	public Vector getRowData(String rowIndex);

	/**
	 * Returns a row index from table
	 *
	 * @param rowPos
	 *            position of the row.
	 * @return Row index of the table.
	 * @exception IndexOutOfBoundsException
	 *                If given position is out of range.
	 */
	public String getRowIndex(int rowPos) throws IndexOutOfBoundsException;

	/**
	 * Gets a row index of values in a row by a given key.
	 *
	 * @param colTitle
	 * @param colValue
	 * @return Row index of the key.
	 */
	public String getRowIndex(String colTitle, String colValue);

	/**
	 * Sets a field value in a row of a table.
	 *
	 * @param rowIndex
	 *            Row identifier of the row.
	 * @param colTitle
	 *            Title of the column.
	 * @param newObj
	 *            New value to set.
	 * @return Old value of the field.
	 * @exception ConfigDataTableException
	 *                If given index is out of range.
	 * @exception NoSuchFieldException
	 *                If the named column doesn't exist.
	 */
	public Object setRowColumn(String rowIndex, String colTitle,
			Object newObj) throws ConfigDataTableException,
			NoSuchFieldException;

	/**
	 * Sets a field value in a row of a table.
	 *
	 * @param rowIndex
	 *            Index of row in the table.
	 * @param colIndex
	 *            Index of column in the table.
	 * @param newObj
	 *            New value to set.
	 * @return Old value of the field.
	 * @exception ConfigDataTableException
	 *                If given index is out of range.
	 * @exception IndexOutOfBoundsException
	 *                If given index is out of range.
	 */
	public Object setRowColumn(int rowIndex, int colIndex, Object newObj)
			throws IndexOutOfBoundsException, ConfigDataTableException;

	/**
	 * Gets an field value in a row of a table.
	 *
	 * @param rowIndex
	 *            Identifier of the row.
	 * @param colTitle
	 *            Title of the column.
	 * @return The value of the field.
	 */
	public Object getRowColumn(String rowIndex, String colTitle);

	/**
	 * Gets an field value in a row of a table.
	 *
	 * @param rowIndex
	 *            Index of row in the table.
	 * @param colTitle
	 *            Title of the column.
	 * @return The value of the field.
	 */
	public Object getRowColumn(int rowIndex, String colTitle);

	/**
	 * Gets an field value in a row of a table.
	 *
	 * @param rowIndex
	 *            Index of row in the table.
	 * @param colIndex
	 *            Index of column in the table.
	 * @return The value of the field.
	 * @exception IndexOutOfBoundsException
	 *                If a given index is out of range.
	 */
	public Object getRowColumn(int rowIndex, int colIndex)
			throws IndexOutOfBoundsException;

	/**
	 * Initializes a field in a row of a table with its default value.
	 *
	 * @param rowIndex
	 *            Identifier of the row.
	 * @param colTitle
	 *            Title of the column.
	 * @exception NoSuchFieldException
	 *                If a given index is out of range.
	 * @exception ConfigDataTableException
	 *                If a given index is out of range.
	 */
	public void initRowColumn(String rowIndex, String colTitle)
			throws ConfigDataTableException, NoSuchFieldException;

	/**
	 * Appends a row to the table.
	 *
	 * @param rowData
	 *            Values of a row to be appended.
	 */
	public void put(Object rowData);

	/**
	 * Deletes/removes a column from this table, specified by a column name.
	 *
	 * @param colName
	 *            Name of column to be deleted.
	 * @exception ConfigDataTableException
	 *                If given index is out of range.
	 * @exception NoSuchFieldException
	 *                If the column doesn't exist.
	 */
	public void removeColumn(String colName) throws ConfigDataTableException,
			NoSuchFieldException;

	/**
	 * Deletes/removes a column from this table, specified by its column index.
	 *
	 * @param colIndex
	 *            Index of column to be deleted.
	 * @exception ConfigDataTableException
	 *                If given index is out of range.
	 * @exception IndexOutOfBoundsException
	 *                If given index is out of range.
	 * @exception NoSuchFieldException
	 *                If the column doesn't exist.
	 */
	public void removeColumn(int colIndex) throws ConfigDataTableException,
			IndexOutOfBoundsException, NoSuchFieldException;

	/**
	 * Returns current number of rows of the table.
	 *
	 * @return Current number of rows.
	 */
	public int size();

	/**
	 * Compares this object to the specified object.
	 *
	 * @param obj
	 *            Object to compare with.
	 * @return <code>true</code>, this is the same as input; otherwise,
	 *         <code>false</code>.
	 */
	public boolean equals(Object obj);

	/**
	 * Returns a clone of this ConfigDataTableIf.
	 *
	 * @return A clone of this ConfigDataTableIf.
	 */
	public Object clone();

	/**
	 * Replaces the row in the table with given row data, using the given row
	 * index.
	 *
	 * @param rowIndex
	 *            Row index of the row data to be replaced.
	 * @param rowData
	 *            Values of a row to be set as a Vector type.
	 */
	public void setRow(String rowIndex, Vector rowData);

	/**
	 * Inserts a column to a table.
	 *
	 * @param colIndex
	 *            Position of column index to be inserted.
	 * @param colTitle
	 *            Title of the column to be inserted.
	 * @param colType
	 *            Type of the column to be inserted.
	 * @param defStr
	 *            Default string of the column to be inserted.
	 * @exception ConfigDataTableException
	 */
	public void insertColumn(int colIndex, String colTitle,
			Object colType, String defStr) throws ConfigDataTableException;

	/**
	 * Creates a configDataTableObject without data rows and keeps the original
	 * header information (such as table indexing strings).
	 *
	 * @return A clone of this table without its data rows.
	 */
	public ConfigDataTableIf cloneConfigDataTableIfHeader();

	/**
	 * Gets a table property from the table.
	 *
	 * @param propertyName
	 *            Name of the table property to be get.
	 * @return Value of the table property.
	 */
	public String getTableProperty(String propertyName);

	/**
	 * Sets a table property to the table.
	 *
	 * @param propertyName
	 *            Name of the table property to be set.
	 * @param propertyValue
	 *            Value of the table property.
	 */
	public void setTableProperty(String propertyName, String propertyValue);
}
