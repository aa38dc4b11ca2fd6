package com.cisco.nm.uid.engine.components.table;

import com.cisco.nm.uid.base.AbstractColumnBD;
import com.cisco.nm.uid.base.BooleanColumnBD;
import com.cisco.nm.uid.base.ColumnBD;
import com.cisco.nm.uid.base.ColumnGroupBD;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.ComboColumnBD;
import com.cisco.nm.uid.base.ComboValue;
import com.cisco.nm.uid.base.EnumColumnBD;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.ProgressBarColumnBD;
import com.cisco.nm.uid.base.SelectorColumnBD;
import com.cisco.nm.uid.base.SelectorValue;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.OperationAbortException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.engine.components.TableBuilder;
import com.cisco.nm.util.ParameterizedException;

import java.awt.Color;
import java.awt.Rectangle;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

/**
 * DlgTableModel class.
 *
 * This class is UID Table model.
 * UID table is updated when its data model changes.
 */
public class DlgTableModel extends AbstractTableModel implements Runnable
{
	/**
	 * Reference to UID table instance.
	 */
	TableBuilder _dlgTable;

	/**
	* Stores reference to the UID TableBD.
	*/
	TableBD _tableBD;

	/**
	 * Vector array to store table columns' data.
	 */
	Vector[] _tblData;
	
	/**
	 * Vector array to store table columns' cell status.
	 */
	Vector[] _cellStatus;

	/**
	 * Vector to store rows dirty value.
	 */
	Vector _dirtyRows;
	
	/**
	* Total number of rows in this table.
	*/
	int _rowCount = 0;

	/**
	 * Thread reference.
	 */
	public Thread _poller;

	/**
	 * Hash table to store the linked component.
	 */
	Hashtable _linkComp;

	/**
	 * Boolean to store status to indicate data population.
	 */
	boolean _isPopulating = false;

	/**
	 * An array to store previous selected rows index.
	 */
	public int[] _prevSelRows;

	/**
	 * Int variable to store the total column: used for row data population.
	 */
	int _totalCol = 0;

	/**
	 * Constructor.
	 *
	 * Sets object reference to UID TableBD and initializes internal data structure for table data.
	 *
	 * @param tableBD Reference to TableBD object.
	 */
	public DlgTableModel(TableBD tableBD)
	{
		// The column count comes from _tableBD, so it must be set before the arrays are sized.
		// Storage never grows for columns added later.
		_tableBD = tableBD;

		//Initialize the vector arrays to have a size equals
		//to the number of columns specified in the TableBD
		int totalCol = getColumnCount();
		// Both arrays hold one Vector per column, indexed [column][row].
		_tblData = new Vector[totalCol];
		_cellStatus = new Vector[totalCol];

		_dirtyRows = new Vector();

		_linkComp = new Hashtable();

		for (int i = 0; i < _tblData.length; ++i)
		{
			_tblData[i] = new Vector();
			_cellStatus[i] = new Vector();
		}
	}

	/**
	 * Sets object reference to UID table instance.
	 *
	 * @param dlgTable Reference to UID table instance.
	 */
	public void init(TableBuilder dlgTable)
	{
		_dlgTable = dlgTable;
	}

	/**
	 * Gets data to populate the table.
	 */
	public void populateData()
	{
		// Each call starts a new loader thread; refresh joins the previous one first.
		_poller = new Thread(this);
		_poller.start();
	}
	
	/**
	 * Clears internal data storage.
	 */
	public void clearUITable()
	{
		for (int col=0; col < getColumnCount(); ++col)
		{	
			if (_tblData[col] != null)
				_tblData[col].clear();
			if (_cellStatus[col] != null)
				_cellStatus[col].clear();
		}
	}

	/**
	 * Runs the point-fetching thread.
	 *
	 * loads the data, clear previous data in internal storage and updates the rows data of each cell of each column.
	 */
	public void run()
	{
		// Runs on the poller thread. The TableBD is loaded outside the lock. Then, under the lock,
		// each column's values and enabled flags are copied into local storage, and a view update
		// is queued on the event thread.
		try
		{
			_isPopulating = true;

			loadData();

			//Synchronized to make sure only one operation is done at a time
			synchronized(this)
			{
				//Clear previous load
				clearUITable();

				for (int col=0; col < getColumnCount(); ++col)
				{
					ColumnBD _currentColBD = getColumnBD(_tableBD._columngroup, col);

					if (_currentColBD != null)
					{
						Enumeration enumeration = _currentColBD._valueVec.elements();
						int row = 0;
						// _isCellEnabled may be shorter than _valueVec; rows past its end, or with
						// a null entry, are enabled.
						int size = _currentColBD._isCellEnabled.size();
						Boolean b = null;
						while (enumeration.hasMoreElements()) 
						{
							_tblData[col].addElement(enumeration.nextElement());

							b = null;
							if (row < size)
								b = (Boolean) _currentColBD._isCellEnabled.elementAt(row);
							if (b != null)
								setCellStatus(row, col, b.booleanValue());
							else
								setCellStatus(row, col, true);
							
							++row;
						}
					}
				}

				//Make sure the refresh operation is in AWT thread
				SwingUtilities.invokeLater(
					new UpdateView());

				// wait releases this monitor for up to 100 ms, so a rePaintData call blocked on
				// the lock can enter before this thread finishes.
				wait(100);
			}

			_isPopulating = false;

		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			// On failure, storage may be left partly filled.
			_isPopulating = false;
		}
	}
	
	/**
	 * Updates the internal storage for the rows from start to end row.
	 *
	 * @param start Starting row.
	 * @param end Ending row.
	 * @param id Operation to run: 110 inserts, 120 deletes, any other value updates.
	 */
	public void rePaintData(int start, int end, int id)
	{
		// Refreshes only rows start..end of local storage. For deletes (120), each removal shifts
		// later rows up, so the index is reduced by the number already removed: deleting rows 3..5
		// removes index 3 three times.
		try
		{
			_isPopulating = true;

			//Synchronized to make sure only one operation is done at a time
			synchronized(this)
			{
				for (int col=0; col < getColumnCount(); ++col)
				{
					ColumnBD _currentColBD = getColumnBD(_tableBD._columngroup, col);

					if (_currentColBD != null)
					{	
						Boolean b = null;
						int row = start;
						int size = _currentColBD._isCellEnabled.size();
						int extraCnt = 0;
						for (int j = start; j <= end; ++j,++extraCnt)
						{
							int k = j;
							if (id == 120)
								k = j - extraCnt;
							else if (j >= _currentColBD._valueVec.size())
								continue;
							
							if (_tblData[col].size() > k)
							{
								// Inserts shift later rows down; updates overwrite in place.
								if (id == 110)
									_tblData[col].insertElementAt(_currentColBD._valueVec.elementAt(k), k);
								else if (id == 120)
									_tblData[col].removeElementAt(k);
								else
									_tblData[col].setElementAt(_currentColBD._valueVec.elementAt(k), k);
							}
							else
							{
								if (id == 120)
									_tblData[col].removeElementAt(k);
								else
									_tblData[col].addElement(_currentColBD._valueVec.elementAt(k));
							}	
							
							b = null;
							if (row < size)
								b = (Boolean) _currentColBD._isCellEnabled.elementAt(row);
							if (b != null)
								setCellStatus(row, col, b.booleanValue());
							else
								setCellStatus(row, col, true);
							
							++row;
						}
					}
				}

				//Make sure the refresh operation is in AWT thread
				SwingUtilities.invokeLater(
					new UpdateView());

				wait(100);
			}

			_isPopulating = false;

		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			_isPopulating = false;
		}
	}

	/**
	 * Load the data.
	 *
	 * Gets data by calling the load method for the TableBD.
	 */
	private void loadData()
	{
		// A ParameterizedException from load is shown in an error dialog, and other exceptions are
		// printed. Either way population continues with whatever the columns hold.
		try
		{
			//Load the data
			_tableBD.load();
		}
		catch (ParameterizedException paramEx)
		{
			UIDMessageDialog.showErrorDialog(
					UIDMessageDialog.ERROR,
					_tableBD._engine.getMainFrame(),
					"Table load Exception",
					paramEx.getMessage());
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Updates the view objects and highlights selected rows.
	 */
	public void updateView()
	{
		// The row count is the longest column's storage, so ragged columns still show every row;
		// getValueAt returns null for the missing cells. At least one column is required.
		int numRows = _tblData[0].size();

		for (int col=0; col < getColumnCount(); ++col)
		{
			numRows = Math.max(numRows, _tblData[col].size());
		}

		//Need to tell UI that data change has occurred
		if (numRows != _rowCount)
		{
			int oldCount = _rowCount;
			_rowCount = numRows;
			if (numRows > oldCount)
				fireTableRowsInserted(oldCount, numRows - 1);
			else
				fireTableRowsDeleted(numRows, oldCount - 1);
		}

		// Without a JTable there is nothing to reselect, so the saved selection is dropped.
		if (_dlgTable._table == null)
		{
			_prevSelRows = null;
			return;
		}

		int colCnt =_dlgTable._table.getColumnModel().getColumnCount();

		for (int colIndex = 0; colIndex < colCnt; ++colIndex)
		{
			_dlgTable._table.getColumnModel().getColumn(colIndex);
			try
			{
				_dlgTable._table.getTableHeader().invalidate();
				_dlgTable._table.getTableHeader().repaint();
			}
			catch (Exception ex)
			{
				//Just Ignore.
			}
		}

		// The saved selection is reapplied only when rows exist; otherwise it is discarded.
		if (_prevSelRows != null && numRows > 0)
		{
			setSelectedRows(_prevSelRows);
		}
		else
			_prevSelRows = null;
	}

	/**
	 * Set the selected rows.
	 *
	 * @param rows An array of selected row index
	 */
	private void setSelectedRows(int[] rows)
	{
		// Rows outside 0..getRowCount()-1 are skipped. After selecting, the TableBD onSelect hook
		// runs. Then the saved viewport position is restored, or, when none is saved, the last
		// requested row is scrolled into view.
		if (rows.length == 0) return;

		for (int rIndx = 0; rIndx < rows.length; ++rIndx)
		{
			if (rows[rIndx] >= 0 && getRowCount() != 0 && getRowCount() >= rows[rIndx] + 1)
			{	
				_dlgTable._table.addRowSelectionInterval(rows[rIndx], rows[rIndx]);
			}
		}
		
		try
		{
			_tableBD.g$onSelect();
			
		}	
		catch(OperationAbortException abortEx)
		{
			for (int rIndx = 0; rIndx < rows.length; ++rIndx)
			{
				if (rows[rIndx] >= 0 && getRowCount() != 0 && getRowCount() >= rows[rIndx] + 1)
				{	
					_dlgTable._table.addRowSelectionInterval(rows[rIndx], rows[rIndx]);
				}
			}	
		}	
		catch (ParameterizedException paramEx)
		{
			UIDMessageDialog.showErrorDialog(
					UIDMessageDialog.ERROR,
					_tableBD._engine.getMainFrame(),
					"Table onSelect Exception",
					paramEx.getMessage());
		}	
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		if (_dlgTable._scrollPane.getViewport() != null && _dlgTable._viewPos != null)
		{
			_dlgTable._scrollPane.getViewport().setViewPosition(_dlgTable._viewPos);
		}
		else
		{
			Rectangle rect = _dlgTable._table.getCellRect(rows[rows.length - 1], 0, true);
			_dlgTable._table.scrollRectToVisible(rect);
		}
	}
	
	/**
	 * Updates the selected rows.
	 *
	 * @param rows An array of selected row index
	 */
	void updateSelRows(int[] rows)
	{
		// The same array is shared with the TableBD.
		_prevSelRows = rows;
		_tableBD._selectedRows = _prevSelRows;
	}

	/**
	 * Returns the number of rows in TableBD.
	 *
	 * @return Number representing the number of rows in the table model
	 */
	public int getRowCount()
	{
		return _rowCount;
	}

	/**
	 * Returns the number of columns in TableBD.
	 *
	 * @return Number of columns in the model
	 */
	public int getColumnCount()
	{
		int noCol = 0;

		// Counts visible leaf columns through nested groups, recomputed on every call.
		noCol = getColumnCountFromGroup(_tableBD._columngroup);
		return noCol;
	}

	/**
	 * Returns number of sub-columns in a group.
	 *
	 * @param colGroup Columns group.
	 * @return Number of columns in the group.
	 */
	private int getColumnCountFromGroup(ColumnGroupBD colGroup)
	{
		int noOfCol = 0;
		if (colGroup == null)
			return noOfCol;

		if (colGroup._columns == null)
			return noOfCol;

		for (int i = 0; i < colGroup._columns.length; ++i)
		{
			if (colGroup._columns[i] instanceof ColumnGroupBD)
			{
				ColumnGroupBD groupCol = (ColumnGroupBD)colGroup._columns[i];
				//groupCol is nested group
				//so get the total number of columns in it.
				noOfCol += getColumnCountFromGroup(groupCol);
			}
			else
			{
				// Columns marked INVISIBLE are not counted.
				if (!(colGroup._columns[i]._options.contains(ColumnOption.INVISIBLE)))
				{
					++noOfCol;
				}	
			}
		}
		return noOfCol;
	}

	/**
	 * Returns a default label name for columns in TableBD.
	 *
	 * @param colIndex Column index
	 * @return Default name used for the column header
	 */
	public String getColumnName(int colIndex)
	{
		String colName = ""; //$NON-NLS-1$
		ColumnBD col = getColumnBD(_tableBD._columngroup, colIndex);
		
		if (col != null)
			colName = col._label;
			
		return colName;
	}

	static Class stringClass;
	static Class booleanClass;
	/**
	 * Found classes are cached in the static fields on first use.
	 */
	static Class classForName(String className) {
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
		}
	}

	/**
	 * Returns the most specific superclass for all the cell values in the column.
	 *
	 * This method is used by JTable to set up a default renderer and editor for the column.
	 *
	 * @param colIndex  the index of the column
	 * @return The common ancestor class of the object values in the model.
	 */
	public Class getColumnClass(int colIndex)
	{
		ColumnBD col = getColumnBD(_tableBD._columngroup, colIndex);

		Class retClass = (stringClass == null) 
		    ? (stringClass = classForName("java.lang.String")) //$NON-NLS-1$ 
		    : stringClass;

		// Boolean columns report Boolean, so JTable uses its check box renderer and editor; every
		// other column reports String.
		if (col instanceof BooleanColumnBD)
		{
			retClass = (booleanClass == null) 
			    ? (booleanClass = classForName("java.lang.Boolean")) //$NON-NLS-1$ 
			    : booleanClass;
		}

		return retClass;
	}

	/**
	 * Returns whether the cell at colIndex and rowIndex is edit able.
	 *
	 * @param rowIndex the row whose value to be queried
	 * @param colIndex the column whose value to be queried
	 * @return Boolean indicating the status if a cell is editable
	 */
	public boolean isCellEditable(int rowIndex, int colIndex)
	{
		// A column is editable if it has EDITABLE, or is a combo or enum column with SELECTABLE. A
		// stored cell status can then turn a single cell off or leave it on, but never turn on a
		// cell in a non-editable column. Rows with no status keep the column setting.
		boolean retVal = false;
		AbstractColumnBD columnBD= getColumnBD(_tableBD._columngroup, colIndex);
				
		if (columnBD != null)
		{
			if (columnBD._options.contains(ColumnOption.EDITABLE))
			{
				retVal = true;
			}
			if (columnBD instanceof ComboColumnBD || columnBD instanceof EnumColumnBD)
			{
				// If it is selectable, it should be editable
				if (columnBD._options.contains(ColumnOption.SELECTABLE))
				{				
					retVal = true;
				}
			}			
		}
		
		if (retVal)
		{
			if (_cellStatus[colIndex].size() > rowIndex)
			{
				Boolean retObj = (Boolean)_cellStatus[colIndex].elementAt(rowIndex);				
				if (retObj != null)
				{
					retVal = retObj.booleanValue();
				}
			}
		}				
			
		return retVal;
	}
	
	/**
	 * Returns whether cells of the given column are editable.
	 *
	 * @param columnBD the column to be queried
	 * @return Boolean indicating the status if the column is editable
	 */
	public boolean isCellEditable(AbstractColumnBD columnBD)
	{
		// The same column rule as above, without any per-cell status.
		boolean retVal = false;
				
		if (columnBD != null)
		{
			if (columnBD._options.contains(ColumnOption.EDITABLE))
			{
				retVal = true;
			}
			if (columnBD instanceof ComboColumnBD || columnBD instanceof EnumColumnBD)
			{
				// If it is selectable, it should be editable
				if (columnBD._options.contains(ColumnOption.SELECTABLE))
				{				
					retVal = true;
				}
			}			
		}
		
		return retVal;
	}	

	/**
	 * Returns the column specification for the given column number.
	 *
	 * @param colGroup Columns group.
	 * @param colIndex Column model's index
	 * @return Column specification, or null if not found
	 */
	public ColumnBD getColumnBD(ColumnGroupBD colGroup, int colIndex)
	{
		// _totalCol carries the running leaf index through the recursion, so each top-level lookup
		// must reset it first.
		synchronized (this)
		{
			_totalCol = 0;
			ColumnBD colBD = getColumnBD(colGroup, colIndex, 0);
			return colBD;
		}
	}

	/**
	 * Returns the column specification for the given column number in a group.
	 *
	 * @param colGroup Columns group.
	 * @param colIndex Column model's column number.
	 * @param groupIndex Index of the group within its parent group.
	 * @return Column specification, or null if not found
	 */
	public ColumnBD getColumnBD(ColumnGroupBD colGroup, int colIndex, int groupIndex)
	{
		// Leaves are counted depth-first with nested groups inline, so index 2 in [A, [B, C], D]
		// is C. colGroup must not be null.
		for(int i=0; i< colGroup._columns.length;++i)
		{
			AbstractColumnBD columnBD = colGroup._columns[i];
			if (columnBD instanceof ColumnGroupBD)
			{
				ColumnGroupBD gColumn = (ColumnGroupBD)columnBD;
				//get the specification for the given column index
				//in the nested group
				ColumnBD colBD = getColumnBD(gColumn, colIndex, i);
				if (colBD != null)
				{
					return colBD;
				}
			}
			else if (!(columnBD._options.contains(ColumnOption.INVISIBLE)))
			{
				if (_totalCol == colIndex)
				{
					ColumnBD colBD = (ColumnBD)columnBD;
					return colBD;
				}
				++_totalCol;
			}
		}

		return null;
	}
	
	/**
	 * Searches a group and its nested groups for the given column specification.
	 *
	 * @param colGroup Columns group.
	 * @param colBD Column specification to search for.
	 * @return The column specification if found, null otherwise
	 */
	public ColumnBD searchColumnBD(ColumnGroupBD colGroup, ColumnBD colBD)
	{
		for(int i=0; i< colGroup._columns.length;++i)
		{
			AbstractColumnBD columnBD = colGroup._columns[i];
			if (columnBD instanceof ColumnGroupBD)
			{
				ColumnGroupBD gColumn = (ColumnGroupBD)columnBD;
				//search the nested group
				ColumnBD retColBD = searchColumnBD(gColumn, colBD);
				if (retColBD != null)
				{
					return retColBD;
				}
			}
			else
			{
				// Matches by equals and returns the argument, not the stored instance.
				if (columnBD.equals(colBD))
				{
					return colBD;
				}
			}
		}

		return null;
	}	
	
	/**
	 * Sets the color of the cell.
	 *
	 * @param rIndex Row index of the cell.
	 * @param cIndex Column index of the cell.
	 * @param c Color of the cell.
	 */
	public void setCellColor(int rIndex, int cIndex, Color c)
	{
		try
		{
			ColumnBD columnBD = getColumnBD(_tableBD._columngroup,cIndex);
	
			if (columnBD != null)
				columnBD.setCellColor(rIndex, c);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Returns the value for the cell at rowIndex and colIndex
	 *
	 * @param rowIndex The row whose value is to be queried
	 * @param colIndex The column whose value is to be queried
	 * @return The value for the cell at colIndex and rowIndex
	 */
	public Object getValueAt(int rowIndex, int colIndex)
	{
		// Cells past a column's stored rows read as null, and stored exceptions show as "N/A".
		// Boolean, image-text, integer and progress columns return the stored value. Selector,
		// enum and combo columns read the current value from the column itself. Anything else
		// becomes its string, and any exception yields null.
		if (_tblData[colIndex].size() < rowIndex + 1)
			return null;

		try
		{
			ColumnBD columnBD = getColumnBD(_tableBD._columngroup, colIndex);

			if (_tblData[colIndex].elementAt(rowIndex) instanceof Exception)
			{
				return "N/A";				
			}

			Object value = _tblData[colIndex].elementAt(rowIndex);
			if(null == value)
				return null;

			if (columnBD instanceof BooleanColumnBD)
				return value;

			if (columnBD instanceof ImgTxtColumnBD)
				return value;

			if (columnBD instanceof IntegerColumnBD)
				return value;

			if (columnBD instanceof SelectorColumnBD)
			{
				SelectorColumnBD selCol = (SelectorColumnBD)columnBD;
				SelectorValue selVal = selCol.getVal(rowIndex);
				return selVal;
			}

			if (columnBD instanceof EnumColumnBD)
			{
				EnumColumnBD enumCol = (EnumColumnBD)columnBD;
				Integer index = enumCol.g$getIndex(rowIndex);
				// An enum row with no index shows as an empty string.
				if(null != index)
					return enumCol.g$getLabel(index);
				
				return "";
			}

			if (columnBD instanceof ComboColumnBD)
			{
				ComboColumnBD comboCol = (ComboColumnBD)columnBD;
				ComboValue comboVal = comboCol.getVal(rowIndex);
				return comboVal;
			}

			if (columnBD instanceof ProgressBarColumnBD)
				return value;

			return value.toString();
		}
		catch (Exception ex)
		{
			return null;
		}		
	}
	
	/**
	 * Sets the value at rowIndex and colIndex.
	 *
	 * @param value new value of the cell at colIndex and rowIndex
	 * @param rowIndex The row whose value is to be set
	 * @param colIndex The column whose value is to be set
	 */
	public void setValueAt(Object value, int rowIndex, int colIndex)
	{
		getColumnBD(_tableBD._columngroup, colIndex);
		// Pads the column with null cells so rowIndex exists; only local storage changes.
		if (rowIndex >= _tblData[colIndex].size())
		{
			_tblData[colIndex].setSize(rowIndex + 1);
		}		
		_tblData[colIndex].setElementAt(value, rowIndex);
	}

	/**
	 * Sets the cell information.
	 *
	 * @param rowIndex The row whose status is to be set.
	 * @param colIndex The column whose status is to be set.
	 * @param status New status of the cell.
	 */
	public void setCellStatus(int rowIndex, int colIndex, boolean status)
	{
		// Rows padded here get a null status, which isCellEditable treats as no restriction.
		if (rowIndex >= _cellStatus[colIndex].size())
		{
			_cellStatus[colIndex].setSize(rowIndex + 1);
		}		
		_cellStatus[colIndex].setElementAt(new Boolean(status), rowIndex);
	}	

	/**
	 * Sorts the row data by given column.
	 *
	 * @param column A column number by which it sorts.
	 * @param ascending If true, a row data is sorted in ascending order. Otherwise, it is in descending order.
	 */
	public void sortByColumn(int column, boolean ascending)
	{
		// The selection survives the sort by value. Each selected row's value in the sorted column
		// is looked up again after sorting, or its column-0 value when that is null. A value not
		// found leaves its entry at 0.
		Object[][] rowValue = _dlgTable.getSelectedRowValues();
		ColumnBD columnBD = getColumnBD(_tableBD._columngroup, column);
		columnBD.sort(_tableBD, ascending);
		
		if (rowValue != null)
		{
			int[] selRows = new int[rowValue.length];
			for (int i=0; i < rowValue.length; ++i)
			{
				if (rowValue[i][column] != null)
				{	
					int selRow = columnBD.getRowIndex(rowValue[i][column]);
					if (selRow >= 0)
						selRows[i] = columnBD.getRowIndex(rowValue[i][column]);
				}
				else
				{
					ColumnBD tcolumnBD = getColumnBD(_tableBD._columngroup, 0);
					int selRow = tcolumnBD.getRowIndex(rowValue[i][0]);
					if (selRow >= 0)
						selRows[i] = tcolumnBD.getRowIndex(rowValue[i][0]);
				}	
			}
			_dlgTable.setSelectedRows(selRows);
		}
		
		// Saving the scroll position makes setSelectedRows restore it instead of scrolling to the
		// selection.
		if (_dlgTable._scrollPane.getViewport() != null)
			_dlgTable._viewPos = _dlgTable._scrollPane.getViewport().getViewPosition();
			
		// Reloads while keeping the saved selection.
		refresh(false);
	}

	/**
	 * Notifies all listeners that data has changed.
	 */
	public void refresh()
	{
		refresh(true);
	}

	/**
	 * Removes all rows from the view and reloads the table data.
	 *
	 * @param resetSel If set, the previous row selection is discarded. Otherwise, it is kept.
	 */
	public void refresh(boolean resetSel)
	{
		//Restart the polling for data
		if (_poller != null)
		{			
			try
			{		
				// Waits for any running loader, so two threads never fill storage at the same
				// time.
				_poller.join();
			}
			catch(Exception e)
			{
				//Ignore.
			}
			
			_poller = null;
		}
		
		// For an empty table the range 0..0 is reported as deleted.
		if (_rowCount != 0)
			fireTableRowsDeleted(0, _rowCount - 1);
		else
			fireTableRowsDeleted(0, _rowCount);		
		if (resetSel)
			_prevSelRows = null;
		_rowCount = 0;
		populateData();
	}

	/**
	 * Updates the view and repaints the table on the AWT thread.
	 */
	class UpdateView implements Runnable
	{
		public void run()
		{
			// Runs on the event thread through invokeLater.
			updateView();
			_dlgTable.repaint();
		}
	}
}
