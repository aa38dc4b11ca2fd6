/*
 * Shows the rows of a DataTable in a filterable grid and acts as the table's callback owner.
 * onRefresh takes either a DataTable or bytes, a stream or a file that convertToDataTable turns
 * into one. It saves the previous column choice and sizes, rebuilds the columns from persisted or
 * table titles, and adds one formatted row per data row, skipping rows whose values a column's
 * exclusion list holds. Cells that hold a nested DataTable are marked "rb". onTableCellClicked
 * opens those marked cells in a dialog placed under the cell. getColumnData supplies distinct
 * column values for building filters.
 */
package com.cisco.nm.dcm.app.me.explorer.browser;

import com.cisco.nm.dcm.app.me.library.apd.NodeData;
import com.cisco.nm.dcm.app.me.library.api.ITableCallBack;
import com.cisco.nm.dcm.app.me.library.guiobj.border.OneLineBorder;
import com.cisco.nm.dcm.app.me.library.guiobj.table.ITable;
import com.cisco.nm.dcm.app.me.library.guiobj.table.ITableCellRenderer;
import com.cisco.nm.dcm.app.me.library.guiobj.table.ITableModel;
import com.cisco.nm.dcm.app.me.util.Util;
import com.cisco.nm.dcm.app.me.util.VUtil;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.DateUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

public class PaneDataTable extends PaneFilteredJTable implements ITableCallBack, IDataView
{
	static final long serialVersionUID = 20050620123451L;

	DataTable dtData = null;
	String colArr[] = null;
	boolean collectedAll = true;
	/**
	 * The column whose values are shown as formatted date-times rather than raw numbers.
	 */
	String tmstpCol = "ORGTIME";

	public void getColumnData(String colName, Vector<Object> vecAll)
	{
		if (dtData == null) return;

		// Collects distinct, non-null values only. Because the check follows the add, up to
		// getMaxFilterRows()+1 values are gathered: with a limit of 2, the third value is added
		// before the loop stops.
		int count = 0;
		Iterator itr = dtData.getRowIndexes().iterator();
		while (itr.hasNext())
		{
			Object value = dtData.getRowColumn(itr.next().toString(), colName);
			if (value == null || vecAll.contains(value)) continue;

			vecAll.add(value);
			count++;
			if (count > getMaxFilterRows()) break;
		}
	}

	public int getDataSize()
	{
		return (dtData == null) ? 0 : dtData.size();
	}

	public String[] getColumnNames()
	{
		return colArr;
	}

	public Object getDataObj()
	{
		return dtData;
	}

	public PaneDataTable()
	{
		try
		{
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public boolean onRefresh(Object newData)
	{
		try
		{
			// Any non-NodeData argument clears the data and the table. A large table also triggers
			// a collection.
			if (!(newData instanceof NodeData))
			{
				vecDispCols = vecAvailCols = null;
				dtData = null;
				colArr = null;
				int size = table.getRowCount();
				table.removeAll(true);
				if (size > 200) System.gc();

				return true;
			}

			collectedAll = true;
			NodeData nd = (NodeData)newData;

			// A NodeData that does not already hold a DataTable goes through convertToDataTable. A
			// null result empties the table and reports failure.
			dtData = nd.getDataObj() instanceof DataTable ? (DataTable)nd.getDataObj() : convertToDataTable(nd);
			if (dtData == null)
			{
				vecDispCols = vecAvailCols = null;
				table.removeAll(true);
				return false;
			}

			/* Save persistent columns. */
			savePersistCols(vecDispCols);
			savePersistColSizes();
			table.removeAll(true);

			colArr = dtData.getTitles();
			table.setName(dtData.getTableName());

			/* Allocate columns. */
			vecDispCols = getPersistCols();
			// With no persisted columns, every title is displayed. Titles not displayed go to the
			// available list.
			if (vecDispCols == null) vecDispCols = Converter.objectArrayToVector(colArr);

			vecAvailCols = new Vector();
			for (int v = 0; v < colArr.length; v++)
			{
				if (!vecDispCols.contains(colArr[v])) vecAvailCols.add(colArr[v]);
			}

			/* Populate the table. */
			Util.setWaitCursor(true);
			String colName[] = Converter.objectArrayToStringArray(vecDispCols.toArray());

			/* Decide which column carries the timestamp value. */
			int timestampCol = -99;
			int col, row;
			for (col = 0; col < colName.length; col++)
			{
				if (colName[col].equals(getTimestampColumnName()))
				{
					timestampCol = col;
					break;
				}
			}

			/* Setup the table. */
			table.removeAll(true);
			table.initialize(colName, getPersistColSizes());
			this.table.onSetColumnWidthes();

			/* Start populating. */
			ITableModel tModel = (ITableModel)table.getModel();
			Iterator itr = dtData.getRowIndexes().iterator();
			// row counts only added rows. It is the model row index for the cell attribute and the
			// total shown in the status bar.
			for (row = 0; itr.hasNext(); )
			{
				String rowIndex = itr.next().toString();
				boolean filteredOut = false;

				Object data[] = new Object[colName.length];
				for (col = 0; col < colName.length; col++)
				{
					data[col] = dtData.getRowColumn(rowIndex, colName[col]);
					// Missing values become empty strings. Timestamp values are read as long
					// milliseconds (0 if unconvertible) and formatted. Nested DataTables are kept
					// as objects so they can be opened later. Everything else becomes its string.
					if (data[col] == null)
					{
						data[col] = "";
					}
					else if (col == timestampCol)
					{
						long tmstp = Converter.objectToLong(data[col], 0L);
						data[col] = DateUtil.DATETIMEFORMATTER.format(new Date(tmstp));
					}
					else if (!(data[col] instanceof DataTable))
					{
						data[col] = data[col].toString();
					}

					/* Check if the data is excluded from display. */
					if (vecDispCols.get(col) instanceof NodeData)
					{
						nd = (NodeData)vecDispCols.get(col);
						if (nd.getVector().contains(data[col]))
						{
							filteredOut = true;
							break;
						}
					}
				}

				if (filteredOut) continue;

				tModel.addRow(data);

				/* Add a tiny icon to the data value. It will indicate the editor. */
				for (col = 0; col < colName.length; col++)
				{
					// The renderer is set on the whole column, while the "rb" attribute marks only
					// the cells holding a DataTable.
					if (data[col] instanceof DataTable)
					{
						table.getColumnModel().getColumn(col).setCellRenderer(new ITableCellRenderer(true));
						tModel.setCellAttribute(row, col, "rb");
					}
				}
				row++;
			}

			VUtil.writeStatusBar1("Total rows = " + row);
			Util.setWaitCursor(false);
			return true;
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return false;
		}
	}

	public JComponent myView()
	{
		return this;
	}

	public JComponent cloneView()
	{
		return new PaneDataTable();
	}

	public Vector getRelaventMenuItems()
	{
		return Converter.objectArrayToVector(ACTIONS);
	}

	public void onTableCellDataChanged(ITableModel tModel, int row, int col, String rowKey)
	{
		/* Do nothing at all. */
	}

	public void onTableCellClicked(ITable table, int row, int col)
	{
		/* Display the DataTable object in a separate dialog. */
		Object obj = table.getValueAt(row, col);

		// Only cells marked "rb" during onRefresh open a dialog. Clicks on other cells are
		// ignored.
		if (!"rb".equals(((ITableModel)table.getModel()).getCellAttribute(row, col))) return;

		if (!(obj instanceof DataTable))
		{
			Util.getGA().showMsg(1, 0, "The DataTable value is null.", null);
			return;
		}

		/* Display the data. */
		try
		{
			DlgDataTable dlg = new DlgDataTable();
			if (!dlg.initialize((DataTable)obj)) return;

			/* Position the dialog box. */
			Rectangle rect = table.getCellRect(row, col, false);
			Point pt = new Point(rect.x, rect.y);
			Dimension tsize = dlg.getSize();

			SwingUtilities.convertPointToScreen(pt, table);
			Point pt0 = new Point(rect.x, table.getY());
			SwingUtilities.convertPointToScreen(pt0, table);

			// The dialog takes the cell's left screen x and sits just below the cell's bottom. It
			// is then pulled back inside the screen.
			dlg.setBounds(pt0.x, pt.y + rect.height, tsize.width, tsize.height);
			Util.adjustWindowInScreen(dlg);

			dlg.setVisible(true);
		}
		catch (Exception e) { e.printStackTrace(); }
	}

	public void setTimestampColumnName(String _tmstpColName)
	{
		tmstpCol = _tmstpColName;
	}

	public String getTimestampColumnName()
	{
		return tmstpCol;
	}

	protected DataTable convertToDataTable(NodeData nd)
	{
		/* If we have a registered function, we shall use it to
		 * convert the binary data to a DataTable object. */
		if (nd == null || nd.getDataObj() == null) return null;

		/* Go through the functions registered. */
		if ("cisco".equalsIgnoreCase(nd.getFuncScope()) || "cisco".equalsIgnoreCase(nd.getFuncScope()))
		{
			Object obj = nd.getDataObj();
			if (obj instanceof byte[])
			{
				if ("cisco".equalsIgnoreCase(nd.getFuncScope()))
				{
					return (DataTable)EventSucker.convertBinaryEvents((byte[])obj, "Grid Layout");
				}
				else if (obj instanceof byte[])
				{
					return (DataTable)EventSucker.convertTextEvents((byte[])obj, "Grid Layout");
				}
			}
			else if (obj instanceof InputStream)
			{
				return (DataTable)EventSucker.convertEvents((InputStream)obj, "Grid Layout");
			}
			else if (obj instanceof File)
			{
				try
				{
					// A file that cannot be opened or converted gives null, so onRefresh shows an
					// empty table.
					return (DataTable)EventSucker.convertEvents(new FileInputStream((File)obj), "Grid Layout");
				}
				catch (Throwable t) { return null; }
			}
			else if (obj instanceof DataTable) return (DataTable)obj;
		}

		return null;
	}

	private void jbInit() throws Exception
	{
		getViewport().setBackground(Color.white);
		setOpaque(false);
		setBorder(new OneLineBorder(Color.gray, Color.gray, Color.gray, Color.gray));
		getViewport().add(table, null);

		// The header columns cannot be dragged, so column positions keep matching the colName
		// order that onRefresh fills.
		table.enableMultipleSpan(false);
		table.setOwner(this);
		table.setReadOnlyBackground(SystemColor.info);
		table.getTableHeader().setReorderingAllowed(false);
	}
}
