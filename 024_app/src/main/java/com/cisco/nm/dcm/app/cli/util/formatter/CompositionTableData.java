package com.cisco.nm.dcm.app.cli.util.formatter;

import com.cisco.nm.dcm.cs.framework.metadata.IdType;
import com.cisco.nm.dcm.cs.framework.metadata.MetadataCache;
import com.cisco.nm.dcm.cs.framework.util.model.MDHelper;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;
import com.cisco.nm.dcm.cs.platform.util.Utils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

/**
 * The <code>CompositionTableData</code> class represents a table data to be used by
 * an output formatter.
 */
public class CompositionTableData extends CompositionData {

	/**
	 * CVS ID.
	 */
	public static final String _id="$Header$ ";

	/**
	 * Table column label to indicate this row contains unique, common data.
	 */
	public static final String INDICATOR_COMMON_DATA = "*";

	/**
	 * The original data to be used to populate this table
	 */
	protected DataTable origData = null;

	/**
	 * Title for this table
	 */
	protected String title;

	/**
	 * Array of column information objects that represent indices
	 */
	protected ArrayList indices;

	/**
	 * Array of column information objects that are displayable by default
	 */
	protected ArrayList columns;

	/**
	 * Key value for each row. These are function of the index columns
	 * used by this table
	 */
	protected ArrayList keys;

	/**
	 * Display key value for each row
	 */
	protected ArrayList displayKeys;

	/**
	 * Object to compare rows
	 */
	protected Comparator comparator;

	/**
	 * Constructs a table based on the given table, its path, and metadata.
	 * 
	 * @param loggerToUse	The logger to be in use during the execution of
	 * this CLI.
	 * @param tablePrefix Prefix of the table.
	 * @param data Table to use to construct this.
	 * @param metadata Metadata describing <code>data</code>, among other data.
	 * @param defaultFilter	If <code>true</code> default columns should be 
	 * returned. If <code>false</code> all columns are returned.
	 */
	public CompositionTableData(Logger loggerToUse, 
								 String[] tablePrefix, 
								 DataTable data, 
								 MDHelper metadata, 
								 boolean defaultFilter) {
		// The superclass constructor runs first, so logger and mdo are set before the column setup
		// at the end of this constructor uses them.
		super(loggerToUse, metadata, defaultFilter);
		dataPrefix = tablePrefix;
		origData = data;
		StringBuffer defaultTitle = new StringBuffer();
		if (tablePrefix != null) {
			defaultTitle.append(Utils.flattenStrarr(tablePrefix)).append(" ");
		}
		defaultTitle.append(data.getTableName());
		title = defaultTitle.toString();
		indices = new ArrayList();
		columns = new ArrayList();
		keys = new ArrayList();
		displayKeys = new ArrayList();
		comparator = null;
		if (logger.isLogEnabled(Level.Verbose)) {
			StringBuffer logMsg = new StringBuffer("Composition: Table ");
			if (dataPrefix != null) {
				logMsg.append(Utils.flattenStrarr(dataPrefix)).append(" ");
			}
			logMsg.append(data.getTableName());
			logger.verbose(logMsg.toString());
		}
		// Must run after dataPrefix and origData are assigned, since it builds column paths from
		// both and fills indices and columns; a null tablePrefix passes the title step but fails
		// here on dataPrefix.length.
		initializeColumns(defaultFilter);
	}

	/**
	 * Returns this table in readable format.
	 * 
	 * @return String representation of this table
	 */
	public String toString() {
		StringBuffer theString = new StringBuffer("Table <");
		theString.append(Utils.flattenStrarr(dataPrefix));
		theString.append(">\nTitle <"+title+">\nName <"+getName()+">\n");
		theString.append("There are " + indices.size() + " indices:\n");
		theString.append("  ").append(indices).append("\n");
		theString.append("There are " + columns.size() + " columns:\n");
		theString.append("  ").append(columns).append("\n");
		theString.append("\nThere are " + numNTColumns() 
									+ " non-table columns.\n");
		theString.append(origData.toString());
		return theString.toString();
	}

	/**
	 * Sets the order of the rows in this table.
	 * 
	 * @param keys Key value for each row. This is a function of the index
	 * columns used by this table.
	 * @param displayKeys String to use as the display key for each row
	 */
	public void setOrder(ArrayList keys, ArrayList displayKeys) {
		this.keys = keys;
		this.displayKeys = displayKeys;
	}

	/**
	 * Returns the number of items contained in the underlying data.
	 * 
	 * @return Count of items
	 */
	public int numItems() {
		// Row count comes from keys, not origData, so it stays zero until initializeRows or
		// setOrder fills keys, and drops as remove is called.
		return keys.size();
	}

	/**
	 * Returns the number of values that can be retrieved from any given item.
	 * 
	 * @return Count of values
	 */
	public int numValues() {
		// A value index runs over index columns first, then displayable columns; with 2 indices
		// and 3 columns, valueIndex 3 maps to column 1.
		return (indices.size() + columns.size());
	}

	/**
	 * Returns the item key of a given item.
	 * 
	 * @param index Index of the item
	 * @return Key of the item identified by <code>index</code>. Or
	 * <code>null</code> if the <code>index</code> is invalid.
	 */
	public String getKey (int index) {
		return (String) keys.get(index);
	}

	/**
	 * Returns the display key of a given row index.
	 * 
	 * @param index Index of the item
	 * @return Display key of the item identified by <code>index</code>. Or
	 * <code>null</code> if the <code>index</code> is invalid.
	 */
	public String getDisplayKey(int index) {
		return (String) displayKeys.get(index);
	}

	/**
	 * Returns a value from a given item.
	 * 
	 * @param index Index of the item
	 * @param valueIndex Index of the value
	 * @return Value identified by (index, valueIndex). Or <code>null</code>
	 * if the values specified are invalid.
	 */
	public Object getValue(int index, int valueIndex) {
		String columnId = null;
		// Split point between index columns and data columns; getValue subtracts numIndices so
		// data columns start again at 0.
		if (valueIndex < numIndices()) {
			// It belongs to one of the index columns
			columnId = getIndexId(valueIndex);
		}
		else {
			columnId = getColumnId(valueIndex - numIndices());
		}
		// Rows are looked up by key in the original table, so reordering or removing keys never
		// touches origData.
		return origData.getRowColumn(getKey(index), columnId);
	}

	/**
	 * Always returns 0 as this method does not apply to this type of data.
	 * @return 0
	 */
	public int getKeyWidth() {
		return 0;
	}

	/**
	 * Always returns 0 as this method does not apply to this type of data.
	 * @return 0
	 */
	public int getValueWidth(int index) {
		return 0;
	}

	/**
	 * Removes a row from this table.
	 * 
	 * @param key Key of the item to remove.
	 */
	public void remove(String key) {
		// Removes from keys and displayKeys at the same position, keeping the two lists aligned;
		// an unknown key does nothing.
		int index = indexOf(key);
		if (index != -1) {
			keys.remove(index);
			displayKeys.remove(index);
		}
	}

	/**
	 * Returns to the table represented by this object.
	 * 
	 * @return The <code>DataTable</code> storing the data for this table
	 */
	public DataTable getOrigData() {
		return origData;
	}

	/**
	 * Returns the title of this table.
	 * 
	 * @return Title of this table
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * Sets a new table title.
	 * 
	 * @param newTitle New title to use
	 */
	public void setTitle(String newTitle) {
		title = newTitle;
	}

	/**
	 * Returns the name of this table.
	 * 
	 * @return Name of the table represented by this object
	 */
	public String getName() {
		return origData.getTableName();
	}

	/**
	 * Returns the number of index columns used by this table.
	 * 
	 * @return Count of index columns
	 */
	public int numIndices() {
		return indices.size();
	}

	/**
	 * Returns the column label of the index at the requested position.
	 * 
	 * @param posn Position of the index column. The first index is identified
	 * by position 0.
	 * @return The label of the index column. 
	 */
	public String getIndexLabel(int posn) {
		MetadataCache.ColumnInfo indexColumn = 
										(MetadataCache.ColumnInfo) indices.get(posn);
		return indexColumn.label;
	}

	/**
	 * Returns the column Id of the index at the requested position.
	 * 
	 * @param posn Position of the index column. The first index is identified
	 * by position 0.
	 * @return The Id of the index column. If the Id is <code>null</code>, it is
	 * replaced with "unknown" and a warning to that effect is logged.
	 */
	public String getIndexId (int posn) {
		MetadataCache.ColumnInfo indexColumn = 
										(MetadataCache.ColumnInfo) indices.get(posn);
		String theId = indexColumn.id;
		if (theId == null) {
			theId = "unknown";
			logger.warning("Table index "+posn+" is null. " + 
						"It is substituted with \"unknown.\"");
			logger.debug(StackTrace.asString(new Exception("unknown index")));
		}
		return theId;
	}

	/**
	 * Returns the column display width of the index.
	 * 
	 * @param posn Position of the index column. The first index is identified
	 * by position 0.
	 * @return The most reasonable width for the index column. 
	 */
	public int getIndexWidth (int posn) {
		MetadataCache.ColumnInfo indexColumn = 
										(MetadataCache.ColumnInfo) indices.get(posn);
		return indexColumn.width;
	}


	/**
	 * Returns the number of displayable columns in this table.
	 * 
	 * @return Count of columns
	 */
	public int numColumns() {
		return columns.size();
	}

	/**
	 * Returns path to this table.
	 * 
	 * @return The absolute path to this table. The absolute path of the table
	 * is made up of the path to the data hosting the table, and the name of the
	 * table.
	 */
	public String[] getTablePath() {
		// Path is the data prefix plus the table name, so a prefix of length 2 gives a path of
		// length 3.
		String[] thePath = new String[dataPrefix.length + 1];
		System.arraycopy(dataPrefix, 0, thePath, 0, dataPrefix.length);
		thePath[thePath.length - 1] = origData.getTableName();
		return thePath;
	}

	/**
	 * Returns the absolute path of a column. The absolute path is made up of
	 * the column path and table path.
	 * 
	 * @param colIndex The index of the column to return. The first column is
	 * identified by position 0.
	 * @return The absolute column path.
	 */
	public String[] getColumnPath(int colIndex) {
		// Two extra slots: the table name, then the column Id, after the prefix.
		String[] thePath = new String[dataPrefix.length + 2];
		System.arraycopy(dataPrefix, 0, thePath, 0, dataPrefix.length);
		thePath[thePath.length - 2] = origData.getTableName();
		thePath[thePath.length - 1] = getColumnId(colIndex);
		return thePath;
	}

	/**
	 * Returns the column label of the data column at the requested position.
	 * 
	 * @param index Position of the column. The first column is identified by
	 * position 0.
	 * @return The column label that this data column corresponds to
	 */
	public String getColumnLabel(int index) {
		MetadataCache.ColumnInfo dataColumn = 
										(MetadataCache.ColumnInfo) columns.get(index);
		return dataColumn.label;
	}

	/**
	 * Returns the column Id of the data column at the requested position.
	 * 
	 * @param index Position of the column. The first column is identified by
	 * position 0.
	 * @return The column Id that this data column corresponds to
	 */
	public String getColumnId(int index) {
		MetadataCache.ColumnInfo dataColumn = 
										(MetadataCache.ColumnInfo) columns.get(index);
		return dataColumn.id;
	}

	/**
	 * Returns the data type of the data column at the requested position.
	 * 
	 * @param index Position of the column. The first column is identified by
	 * position 0.
	 * @return Data type of the data column at the position indicated.
	 */
	public int getColumnType(int index) {
		MetadataCache.ColumnInfo dataColumn = 
										(MetadataCache.ColumnInfo) columns.get(index);
		return dataColumn.type;
	}

	/**
	 * Returns the width of the data column at the requested position.
	 * 
	 * @param index Position of the column. The first column is identified by
	 * position 0.
	 * @return Display width of the data column at the position indicated.
	 */
	public int getColumnWidth(int index) {
		MetadataCache.ColumnInfo dataColumn = 
										(MetadataCache.ColumnInfo) columns.get(index);
		return dataColumn.width;
	}
	

	/**
	 * Returns the number of columns that contain table data. Table columns
	 * count towards this number only if they are designated to be diplayed by 
	 * default.
	 * 
	 * @return Number of table columns.
	 */
	public int numTableColumns() {
		int theNumber = 0;
		int numberOfColumns = numColumns();
		for (int ii = 0; ii < numberOfColumns; ii++) {
			// Type 3 denotes a table column
			if (getColumnType(ii) == 3) {
				theNumber++;
			}
		}
		return theNumber;
	}

	/**
	 * Returns the number of columns that contain non-table data, i.e. string,
	 * timestamp. Non-table columns count towards this number only if they are 
	 * designated to be diplayed by default.
	 * 
	 * @return Number of non-table columns.
	 */
	public int numNTColumns() {
		int theNumber = 0;
		int numberOfColumns = numColumns();
		for (int ii = 0; ii < numberOfColumns; ii++) {
			// Counts the complement of numTableColumns, so the two always sum to numColumns.
			if (getColumnType(ii) != 3) {
				theNumber++;
			}
		}
		return theNumber;
	}

	/**
	 * Returns the column label of the non-table data column at the requested 
	 * position.
	 * 
	 * @param index Position of the column. The first column is identified by
	 * position 0.
	 * @return The column object that this data column corresponds to
	 */
	public String getNTColumnLabel(int index) {
		MetadataCache.ColumnInfo dataColumn = 
								(MetadataCache.ColumnInfo) columns.get(ntIndexToIndex(index));
		return dataColumn.label;
	}

	/**
	 * Returns the column Id of the non-table data column at the requested 
	 * position.
	 * 
	 * @param index Position of the column. The first column is identified by
	 * position 0.
	 * @return The column object that this data column corresponds to
	 */
	public String getNTColumnId(int index) {
		MetadataCache.ColumnInfo dataColumn = 
								(MetadataCache.ColumnInfo) columns.get(ntIndexToIndex(index));
		return dataColumn.id;
	}

	/**
	 * Returns the Id type of the non-table data column at the requested 
	 * position.
	 * 
	 * @param index Position of the column. The first column is identified by
	 * position 0.
	 * @return The column object that this data column corresponds to
	 */
	public IdType getNTColumnIdType(int index) {
		MetadataCache.ColumnInfo dataColumn = 
								(MetadataCache.ColumnInfo) columns.get(ntIndexToIndex(index));
		return dataColumn.idType;
	}

	/**
	 * Returns the data type of the non-table data column at the given 
	 * position.
	 * 
	 * @param index Position of the column. The first column is identified by
	 * position 0.
	 * @return The data type of the column object that this data column 
	 * corresponds to
	 */
	public int getNTColumnType(int index) {
		MetadataCache.ColumnInfo dataColumn = 
								(MetadataCache.ColumnInfo) columns.get(ntIndexToIndex(index));
		return dataColumn.type;
	}

	/**
	 * Returns the width of the non-table data column at the requested position.
	 * 
	 * @param index Position of the column. The first column is identified by
	 * position 0.
	 * @return The the most reasonable display with of the column object that 
	 * this data column corresponds to
	 */
	public int getNTColumnWidth(int index) {
		MetadataCache.ColumnInfo dataColumn = 
								(MetadataCache.ColumnInfo) columns.get(ntIndexToIndex(index));
		return dataColumn.width;
	}

	/**
	 * Returns an inner table from a given item.
	 * 
	 * @param index Index of the item
	 * @param tableIndex Index of the inner table to return
	 * @return The inner table at (<code>index</code>, <code>tableIndex</code>),
	 * if it is valid. Or <code>null</code> if the values specified are 
	 * invalid. The return type will be a <code>DataTable</code>.
	 */
	public Object getInnerTable(int index, int tableIndex) {
		// tableIndex counts only type 3 columns and is mapped back to a position in columns before
		// the lookup.
		String columnId = getColumnId(tableIndexToIndex(tableIndex));
		return origData.getRowColumn(getKey(index), columnId);
	}

	/**
	 * Returns the value of an index column that is part of an item's key.
	 * 
	 * @param row Index of the item
	 * @param indexNumber Index of the index column. The first index is
	 * identified by position 0.
	 * @return The value of <code>itemIndex</code> the <code>indexNumber</code>'th
	 * index field. If this data column happens to be an embedded table, then
	 * the return type will be a <code>DataTable</code>.
	 */
	public Object getIndexValue(int row, int indexNumber) {
		MetadataCache.ColumnInfo indexColumn = 
										(MetadataCache.ColumnInfo) indices.get(indexNumber);
		return origData.getRowColumn(getKey(row), indexColumn.id);
	}


	/**
	 * Returns the value of a non-table column from an item.
	 * 
	 * @param index Index of the table to return the item from
	 * @param ntIndex Index of the non-table field.  It can range from 0 up to 
	 * columns length -1.
	 * @return The value of the non-table column at <code>index</code>
	 * position.
	 */
	public Object getNTValue(int index, int ntIndex) {
		// The position is first mapped past any table columns by ntIndexToIndex.
		String columnId = getNTColumnId(ntIndex);
		Object theValue = null;
		if (theValue == null) {
			theValue = origData.getRowColumn(getKey(index), columnId);
		}
		return theValue;
	}

	/**
	 * Sets the columns to display in this table.
	 * 
	 * @param filterOn	<code>true</code> if only the default columns should
	 * be set. <code>false</code> if all columns should be set.
	 */
	protected void initializeColumns(boolean filterOn) {

		// Last slot is left empty and filled with each column Id inside the loop below.
		String[] columnPath = new String[dataPrefix.length + 2];
		System.arraycopy(dataPrefix, 0, columnPath, 0, dataPrefix.length);
		columnPath[columnPath.length - 2] = origData.getTableName();
		String[] indices = origData.getTableIndex();
		String[] columnIds = origData.getTitles();

		// With no declared index, the first title is taken as the index; this assumes the table
		// has at least one column.
		if (indices == null) {
			logger.debug("Warning: table " + origData.getTableName() 
					  + " has no index.");
			indices = new String[1];
			indices[0] = columnIds[0];

			// MUST be able to set the table index
			try {
				origData.setTableIndex(indices);
			} 
			catch (NoSuchFieldException cannotInsertIndex) {
				logger.warning("Cannot assign <" + indices[0] 
								 + "> as index column for table " 
								 + origData.getTableName());
				// Clearing columnIds skips all column setup, so a table whose index cannot be set
				// ends up with no indices and no columns.
				columnIds = null;
			}
		}

		if (columnIds != null) {

			MetadataCache cache = MetadataCache.getMetadataCache();
			for (int cc = 0; cc < columnIds.length; cc++) {
				columnPath[columnPath.length - 1] = columnIds[cc];
				String key = cache.getColumnKey(mdo.getName(), columnPath);
				MetadataCache.ColumnInfo aColumn = null;
				boolean needToInit = true;
				boolean forDisplay = true;
				// With default metadata every column gets a fresh ColumnInfo and stays
				// displayable; otherwise cached info is reused and only filled when absent.
				if (mdo.hasDefault()) {
					aColumn = new MetadataCache.ColumnInfo();
				}
				else {
					// Check out the key
					aColumn = cache.getColumnInfo(key);
					forDisplay = isForDisplay(columnPath);
					if (aColumn == null) {
						// Not in cache. Look it up again.
						aColumn = cache.getColumnInfo(key);
					}
					else {
						// Already in cache. No need to fill it.
						needToInit = false;
					}
				}
				if (!filterOn || forDisplay) {
					// It is displayable. Add a ColumnInfo to look at later
					boolean isIndex =	(Utils.indexOfString(indices, columnIds[cc]) 
																		> -1);
					if (needToInit) {
						aColumn.label = mdo.displayName(columnPath);
						aColumn.id = columnIds[cc];
						aColumn.idType = mdo.getEntityType(columnPath, true);
						aColumn.width = mdo.getDataWidth(columnPath);
						// Index columns keep their default type, since only data columns are
						// typed.
						if (!isIndex) {
							aColumn.type = getDataType(columnPath);
						}
					}
					if (isIndex) {
						this.indices.add(aColumn);
						logger.verbose("Initialized index " + aColumn.toString());
					}
					else {
						this.columns.add(aColumn);
						// Order of additions follows getTitles, which fixes the positions used by
						// getColumnId and the NT and table index mappings.
						if (logger != null) {
							logger.verbose("Initialized " + aColumn.toString());
						}
					}
				}
				else {
					logger.debug("Column <" + 
								  Utils.flattenStrarr(columnPath) + 
								  "> is not displayable");
				}
			}
		}
	}

	/**
	 * Returns the index of the given key, if it is in this table. Otherwise
	 * it returns -1.
	 * 
	 * @param key Key of the row
	 * @return Index of <code>key</code>, if it is in this table. Otherwise
	 * -1.
	 */
	protected int indexOf(String key) {
		int theIndex = -1;
		for (int ii = 0; ii < keys.size(); ii++) {
			// A null key throws here; the first match wins if keys hold duplicates.
			if (key.equals(keys.get(ii))) {
				theIndex = ii;
				break;
			}
		}
		return theIndex;
	}

	/**
	 * Returns the real index, independent of the kind of items, of a
	 * nont-table column.
	 * 
	 * @param ntIndex The non-table column index to translate
	 * @return The column index of this column. It can range from 0 to 
	 * columns length -1. 
	 */
	protected int ntIndexToIndex(int ntIndex) {
		// Walks columns, counting only non-table ones, until the count reaches ntIndex; with types
		// [3, 2, 3, 2], ntIndex 1 gives 3. An ntIndex at or past numNTColumns runs off the list
		// and throws.
		int nonTableCount = -1;
		int realIndex = -1;
		MetadataCache.ColumnInfo column;
		while (nonTableCount < ntIndex) {
			realIndex++;
			column = (MetadataCache.ColumnInfo) columns.get(realIndex);
			if (column.type != 3) {
				nonTableCount++;
			}
		}
		return realIndex;
	}

	/**
	 * Returns the real index, independent of the kind of items, of an
	 * inner table.
	 * 
	 * @param tableIndex The table index to translate
	 * @return The column index of this column. It can range from 0 to 
	 * columns length -1.
	 */
	protected int tableIndexToIndex(int tableIndex) {
		// Same walk as ntIndexToIndex but counting type 3 columns; with types [2, 3, 2, 3],
		// tableIndex 1 gives 3.
		int tableCount = -1;
		int realIndex = -1;
		MetadataCache.ColumnInfo column;
		while (tableCount < tableIndex) {
			realIndex++;
			column = (MetadataCache.ColumnInfo) columns.get(realIndex);
			if (column.type == 3) {
				tableCount++;
			}
		}
		return realIndex;
	}

	/**
	 * Sets up the row keys to be used by this table.
	 */
	public void initializeRows() {
		// Runs only once; keys already set by setOrder or a previous call are kept as they are.
		if (keys.size() == 0) {
			String[] tablePath = new String[dataPrefix.length + 1];
			System.arraycopy(dataPrefix, 0, tablePath, 0, 
												dataPrefix.length);
			tablePath[tablePath.length - 1] = getName();
			String comparatorClassName = mdo.getTableComparator(tablePath);
			// Setup the comparator, if any
			if (comparatorClassName == null) {
				// With no comparator named for the table, sorting is turned off for this data.
				setSortEnabled(false);
			}
			else if (getSortEnabled()) {
				logger.verbose("Table will be sorted using the comparator " 
						  + comparatorClassName);

				try {
					Class comparatorClass = Class.forName(comparatorClassName);
					Constructor comparatorCtor = 
										 comparatorClass.getConstructor(null);
					// Needs a public no-argument constructor; any failure below leaves comparator
					// null and compare falls back to the superclass order.
					comparator = (Comparator) comparatorCtor.newInstance(null);
				}
				catch (ClassNotFoundException classNotFound) {
					logger.verbose("<" + comparatorClassName 
									 + "> not found.");
				}
				catch (NoSuchMethodException noCtr) {
					logger.verbose("<" + comparatorClassName 
									 + "> does not have an appropriate constructor.");
				}
				catch (InstantiationException cannotInstantiate) {
					logger.verbose("Cannot instantiate <" 
									 + comparatorClassName 
									 + ">: " + cannotInstantiate.getMessage());
				}
				catch (IllegalAccessException cannotAccess) {
					logger.verbose("Cannot access <" 
									 + comparatorClassName + ">: " 
									 + cannotAccess.getMessage());
				}
				catch (InvocationTargetException notAClass) {
					logger.verbose("Cannot invoke <" 
									 + comparatorClassName + ">: " 
									 + notAClass.getMessage());
				}

				if (comparator == null) {
					logger.warning("Comparator <" + comparatorClassName 
									 + "> cannot be instantiated. " +
									 "No sorting will be done on <" 
									 + getName() + ">.");
				}
			}
			else {
				logger.debug("Comparator <" + comparatorClassName 
								 + " has been disabled in this session.");
			}
			// Assign the keys and display keys
			Iterator rowItr = origData.getRowIndexes().iterator();
			while (rowItr.hasNext()) {
				String rowIndex = (String) rowItr.next();
				// Each row is inserted at its sorted place, and the display key goes in at the
				// same index so both lists stay aligned.
				int insertionIndex = locatePosn(keys, rowIndex, true);
				keys.add(insertionIndex, rowIndex);
				String isCommonData = null;
				// Compute the display key
				StringBuffer indexForDisplay = new StringBuffer();
				// Display key joins the index values with single spaces, e.g. "eth0 5" for two
				// indices.
				for (int ii = 0; ii < numIndices(); ii++) {
					if (indexForDisplay.length() > 0) {
						indexForDisplay.append(" ");
					}
					indexForDisplay.append(getIndexDisplayName(rowIndex, ii));
				}
				// isCommonData is never assigned above, so the common data marker is not appended
				// here.
				if (isCommonData != null 
					&& Boolean.TRUE.toString().equals(isCommonData)) {
					indexForDisplay.append(INDICATOR_COMMON_DATA);
				}
				displayKeys.add(insertionIndex, 
							   indexForDisplay.toString());
			}
			if (logger.isLogEnabled(Level.Verbose)) {
				logger.verbose("The sorted keys are: " + keys);
			}
		}
	}

	/**
	 * Determines if a given column is a boolean type.
	 * 
	 * @param columnIndex the index of the column.
	 * @return <code>true</code> if this is a boolean column
	 */
	public boolean isColumnBoolean(int columnIndex) {
		MetadataCache.ColumnInfo dataColumn = 
										(MetadataCache.ColumnInfo) columns.get(columnIndex);
		if (dataColumn.type == 0) {
			return true;
		}
		return false;
	}

	/**
	 * Determines if a given column is a password type column.
	 * 
	 * @param columnIndex the index of the column.
	 * @return <code>true</code> if this is a password column
	 */
	public boolean isColumnPassword(int columnIndex) {
		MetadataCache.ColumnInfo dataColumn = 
										(MetadataCache.ColumnInfo) columns.get(columnIndex);
		if (dataColumn.type == 102) {
			return true;
		}
		return false;
	}

	/**
	 * Determines if a given column is a raw data type column.
	 * 
	 * @param columnIndex the index of the column.
	 * @return <code>true</code> if this is a BIN_DATA column
	 */
	public boolean isColumnRawData(int columnIndex) {
		MetadataCache.ColumnInfo dataColumn = 
									(MetadataCache.ColumnInfo) columns.get(columnIndex);
		if (dataColumn.type == 6) {
			return true;
		}
		return false;
	}

	/**
	 * Returns the data type of a column.
	 * 
	 * @param path String[] representing the absolute path to the column to
	 * return the data type of
	 * @return The data type of this column. The data type of a column can be
	 * a table, string, timestamp, Mac address, or IP address.
	 */
	protected int getDataType(String[] path) {
		int theType = -1;
		if (mdo.hasDefault()) {
			// There is no metadata for this column. Guess what kind
			// of attribute this is.
			// It could be
			// - a table
			// - a string: it is the catch-all
			try {
				// Only the last path element, the column Id, is used to ask the table for its Java
				// type.
				Class columnClass = origData.getColumnType(path[path.length - 1]);
				String columnType = columnClass.getName();
				if ("com.inkra.mgmt.util.DataTable".equals(columnType)) {
					theType = 3;
				}
				else if (String.class.getName().equals(columnType)) {
					theType = 2;
				}
				else {
					logger.verbose("Unsupported column data type: " 
							  + columnType);
				}
			}
			catch (NoSuchFieldException notAColumn) {
				// This is not a column. It's a data field of the table.
				// If it isn't the pseudo column label, then it's some
				// internal implementation field. Skip it.
			}
		}
		else {
			// There is metadata for this column. Delegate the data type
			// determination to CompositionData
			theType = super.getDataType(path);
		}
		return theType;
	}

	/**
	 * Returns the display name for a given index in a table row.
	 * 
	 * @param rowIndex The item key of the row
	 * @param posn The position of the index field in the index
	 * @return The value of the index field as is, or "unknown" if the index
	 * column has no Id.
	 */
	protected String getIndexDisplayName(String rowIndex, int posn) {
		// An index column without an Id shows as "unknown" rather than being looked up.
		String theName = "unknown";
		MetadataCache.ColumnInfo indexColumn = 
									(MetadataCache.ColumnInfo) indices.get(posn);
		if (indexColumn.id != null) {
			String value = (String) origData.getRowColumn(rowIndex, 
													indexColumn.id);
			theName = value;
		}
		return theName;
	}

	/**
	 * Compares two strings, implementing <code>java.util.Comparator</code>.
	 * 
	 * @param key1 The first key to compare
	 * @param key2 The second key to compare
	 * @return <code>0</code> if they are the same. <code>1</code> if 
	 * <code>key1</code> is greater than <code>key2</code>. <code>-1</code>
	 * if <code>key2</code> is greater than <code>key1</code>.
	 */
	protected int compare(String key1, String key2) {
		int theResult = 0;
		if (comparator == null) {
			theResult = super.compare(key1, key2);
		}
		else {
			try {
				theResult = comparator.compare(key1, key2);
			}
			catch (Exception cannotCompare) {
				logger.debug("Cannot compare <" + key1 + "> to <" + key2 
						  + ">: " + cannotCompare.getMessage());
			}
		}
		return theResult;
	}
}
