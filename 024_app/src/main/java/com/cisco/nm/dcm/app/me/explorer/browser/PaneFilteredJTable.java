package com.cisco.nm.dcm.app.me.explorer.browser;

import com.cisco.nm.dcm.app.me.explorer.container.ChildFrame;
import com.cisco.nm.dcm.app.me.library.apd.NodeData;
import com.cisco.nm.dcm.app.me.library.api.IOnCommand;
import com.cisco.nm.dcm.app.me.library.api.IPrintable;
import com.cisco.nm.dcm.app.me.library.guiobj.mouse.MouseActions;
import com.cisco.nm.dcm.app.me.library.guiobj.pane.DefaultScrollBean;
import com.cisco.nm.dcm.app.me.library.guiobj.table.ITableModel;
import com.cisco.nm.dcm.app.me.library.guiobj.table.SortableTable;
import com.cisco.nm.dcm.app.me.util.Logger;
import com.cisco.nm.dcm.app.me.util.Util;
import com.cisco.nm.dcm.app.me.util.VUtil;
import com.cisco.nm.dcm.cs.platform.util.Converter;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
This is the expandable table filter ability panel.
*/

 public abstract class PaneFilteredJTable extends DefaultScrollBean implements IOnCommand
{
	String [] ACTIONS = {"Data Filter", "Color and Font", "Clear Data"};
	protected SplitterUtil doc = null;

		/**
		The displaying scrollable table.
		*/		
	protected SortableTable table = new SortableTable();

		/**
		The vector of available columns to display
		*/		
	protected Vector vecAvailCols = null;

		/**
		The vector of displayed columns to display
		*/		
	protected Vector vecDispCols = null;
		
	protected String ROWS = " ( rows = ";
	protected int maxFilterRows = 400;

	/**
	 * Delimiter of columns.
	 */
	static final String SEP_COL = ",";
	/**
	 * Delimiter of column name and its size.
	 */	
	static final String SEP_SIZE = "=";
	/**
	 * Prefix of column size in persistence.
	 */	
	static final String NAME_COL_SIZE = "ColumnSize.";
	/**
	 * Prefix of column name and in persistence.
	 */	
	static final String NAME_COL_NAME = "ColumnName.";

	// Implement ==================================================================

	/* (non-Java-doc)
	 * @see com.cisco.nm.dcm.app.me.library.guiobj.pane.IDefaultScrollBean#initialize(String, Object)
	 */
	public boolean initialize(String strData, Object objData)
	{
		// A second call returns true without reinitializing or refreshing.
		if(initialized)
			return true;
		super.initialize (strData, objData);

		// Only a NodeDoc whose doc is a SplitterUtil is accepted; otherwise the pane stays
		// uninitialized and false is returned.
		if(!(objData instanceof NodeDoc) ||
			!(((NodeDoc)objData).doc instanceof SplitterUtil))
			return false;
			
		doc = (SplitterUtil)((NodeDoc)objData).doc;
		initialized = true;
		// The first load happens here, so the result of initialize is the result of this refresh.
		return onRefresh(objData);
	}
	
	/* (non-Java-doc)
	 * @see com.cisco.nm.dcm.app.me.library.api.IFinalCleanable#finalCleanup()
	 */
	public boolean finalCleanup()
	{
		if(!isInitialized())
			return true;
			
		// Column widths are saved before the rows are removed, so the next session can restore
		// them.
		savePersistColSizes();
		table.removeAll(false);
		return true;
	}

	// IOwnPrintable ==============================================================
	/* (non-Java-doc)
	 * @see com.cisco.nm.dcm.app.me.library.api.IOwnPrintable#getPrintable()
	 */
	public IPrintable getPrintable()
	{
		return table;	
	}

	//	Implement IOnCommand =======================================================
	/* (non-Java-doc)
	 * @see com.cisco.nm.dcm.app.me.library.api.IOnCommand#onCommand
	 (java.lang.String, java.lang.String, java.lang.Object)
	 */
	public void onCommand(String cmd, String strData, Object objData)
	{
		if(cmd.equals("GETROWS for column"))
		{
			if(!(objData instanceof Vector) || strData == null)
				return;
			
			getColumnData(strData, (Vector)objData);
		}
	}
	
	// ============================================================================	
	/**
	 * Get Column's data from the data objec.
	 * @param strColumn The specified column name.
	 * @param vecRows The returned data vector.
	 */
	abstract public void getColumnData(String strColumn, Vector<Object> vecRows);

	/**
	 * Get the relavent node data.
	 * @return The relavent node data.
	 */
	abstract public Object getDataObj();
	
	/**
	 * Get the total size of data(rows).
	 * @return The total size of data.
	 */
	abstract public int getDataSize();
	
	abstract public String [] getColumnNames();
	
	public int getMaxFilterRows()
	{
		return maxFilterRows;
	}
	
	public void setMaxFilterRows(int maxRows)
	{
		maxFilterRows = maxRows;
	}
	
	/**
	Have the last row of this table visible, usualy caused by adding a new row 
	to the table and would like the output window to scroll down accordingly.
	*/
	public void ensureViewVisible()
	{
		if(table.getRowCount() > 0)
		{
			// Scrolls to the last row, column 0, so the newest row comes into view.
			table.scrollRectToVisible(table.getCellRect(
				table.getRowCount()-1, 0, false));			
	
			Component comp = SwingUtilities.getAncestorOfClass(ChildFrame.class, this);
			if(comp != null)
			{
				ChildFrame frame = (ChildFrame)comp;
				String title = frame.getTitle();
				// The title keeps everything up to and including the " ( rows = " marker, so each
				// call replaces the old count instead of adding another. For example, "Log ( rows
				// = 12 )" becomes "Log ( rows = 40 )".
				int pos = title.indexOf(ROWS);
				if(pos < 0)
					title += ROWS;				
				else
					title = title.substring(0, pos + ROWS.length());	
				frame.setTitle(title + String.valueOf(getDataSize()) + " )");			
			}
			VUtil.writeStatusBar1("Total rows = " +
				getDataSize());			
		}
	}
	
	/**
	 * Get the persisted columns from last session data filter.
	 * @return The vector has all persisted columns.
	 */
	public Vector<String> getPersistCols()
	{
		// Persistence keys are built from the table name, so an unnamed table has nothing to load.
		if(table == null || table.getName() == null)
			return null;
			
		String colStr = Logger.getPersist(
			NAME_COL_NAME+ table.getName(), "");
		// An empty stored value means no saved selection, and null is returned instead of an empty
		// vector.
		if(colStr.length() <= 0)
			return null;
			
		return Converter.stringToVector(
			colStr, SEP_COL, false);
	}
	
	/**
	 * Save the last session's column filter list.
	 * @param vecCols The selected column names.
	 */
	public void savePersistCols(Vector vecCols)
	{
		// An empty selection is never saved, so the last non-empty selection stays in effect.
		if(table == null || table.getName() == null ||
			vecCols == null || vecCols.size() < 1)
			return;
		
		String colStr = "";
		for(int v = 0; vecCols != null &&v < vecCols.size();	v ++)
		{
			if(v>0)
				colStr += SEP_COL;
			colStr += (String)vecCols.get(v);
		}
		
		Logger.setPersist(
			NAME_COL_NAME + table.getName(), colStr);
	}
	
	/**
	Get the filtered columns' sizes in persistence.
	@return The int array of filtered columns' sizes.
	*/
	public int [] getPersistColSizes()
	{
		String colSizes = Logger.getPersist(
			NAME_COL_SIZE+ table.getName(), "");
		if(colSizes.length() <= 0)
			return null;
			
		String [] cols = Converter.stringToStringArray(
			colSizes, SEP_COL);
		if(cols == null || cols.length < 1)
			return null;

		int [] colW = new int[cols.length];
		// An entry that does not parse as an integer falls back to a width of 80.
		for(int v = 0; cols != null &&v < cols.length;	v ++)
		{
			colW[v] = Converter.stringToInt(cols[v], 80);				
		}
		return colW;
	}
	
	/**
	Save the filtered columns' sizes in persistence.
	*/
	public void savePersistColSizes()
	{
		// Nothing is written for an unnamed table or one with no columns, so earlier saved sizes
		// stay in place.
		if(table.getName() == null || table.getName().length() < 1 ||
			table.getColumnCount() < 1)
			return;

		String colSizes = "";
		for(int v = 0;v < table.getColumnCount();	v ++)
		{
			if(v>0)
				colSizes += SEP_COL;
			// Widths are stored in current view order, for example "120,80,200".
			colSizes += table.getColumnModel().getColumn(v).getWidth();				
		}
		Logger.setPersist(NAME_COL_SIZE + table.getName(), colSizes);
	}

	/**
	 * Display custom data filter dialog for user to select
	 * custom columns to display.
	 * @return true if the user clicks OK button else false.
	 */
	public boolean onDisplayFilter()
	{
		if(table == null)
			return false;
			
		DlgRowColFilter dlg = new DlgRowColFilter();
		dlg.setLocationRelativeTo(Util.getMainWindow());
		
		// All data to display
		if(!dlg.initialize(
			vecAvailCols,
			Converter.objectArrayToVector(((ITableModel)
			table.getModel()).getColumnNames()), table, this))
			return false;
			
		dlg.setVisible(true);
		
		// A cancel leaves the saved columns, widths and rows as they are.
		if(!dlg.isOK)
			return false;
			
		savePersistCols(dlg.vecSelCols);
		// Saved widths are cleared because they belonged to the old column set and would not line
		// up with the new one.
		Logger.setPersist(NAME_COL_SIZE+ table.getName(), "");

		vecDispCols = null;
		table.removeAll(true);
		
		dlg.vecAvailCols = null;
		dlg.vecSelCols = null;
				
		// The refresh works on a clone of the node data carrying the current data object, so the
		// node data held by the pane is not changed here.
		NodeData nd = getMyNodeData().myClone();
		nd.setDataObj( getDataObj() );
		return onRefresh(nd);
	}
	
	/**
	 Invoke the color and Font dialog window.
	*/
	public void onColorsAndFont()
	{
		Color clrGrid = table.getBackground();
		Color clrStripe1 = table.getStripeColor1();
		Color clrStripe2 = table.getStripeColor2();
		Font fontText = table.getFont();
		Color clrText = table.getForeground();		

		DlgTableFontColor dlg = new DlgTableFontColor();
		dlg.setLocationRelativeTo(this);
		// If the dialog cannot be initialized, the table keeps its current look.
		if(!dlg.initialize(clrGrid,	clrStripe1, clrStripe2,	fontText, clrText ))
			return;
		dlg.setVisible(true);
		if(!dlg.isOK)
			return;
			
		table.setBackground(dlg.clrGrid);
		table.setStripeColor1(dlg.clrStp1);
		table.setStripeColor2(dlg.clrStp2);
		table.setFont(dlg.fontText);
		table.setForeground(dlg.clrText);		

		validate();
		repaint();
	}

	/**
	Chop the log table to current display size.
	@param maxNoRows The number of rows to keep in the log table.
	*/
	public void chopTableSize(int maxNoRows)
	{
		ITableModel tm = (ITableModel)table.getModel();
		// Removes the oldest rows from the top. For example, with 10 rows and maxNoRows 3, rows 6
		// down to 0 are removed, leaving the last 3. If maxNoRows is zero or negative, r starts
		// above the last row index, so the count is not a safe way to clear the table.
		for(int r=table.getRowCount() - maxNoRows-1; r>=0; r --)
			tm.removeRow(r);
		ensureViewVisible();			
	}
	
	public JPopupMenu createPopupMenu(JPopupMenu popup)
	{
		if(doc == null)
		{
			System.out.println("Null doc in PaneFilteredJTable!!!");
			return null;	// for safty
		}

		NodeData carrier = new NodeData();
		// The popup passed in is ignored; the menu always comes from doc, and the table actions
		// are added after its items.
		popup = doc.createPopupMenu(this, carrier);
		if(popup == null)
			return null;

		popup.addSeparator();

	 	Action mi;

  		mi = new AbstractAction("Data Filter")
		{
  			static final long serialVersionUID = 20050620123451L;
			public void actionPerformed(ActionEvent e)
			{
				onDisplayFilter();
			}
		};
		popup.add(mi);
		
  		mi = new AbstractAction("Color and Font")
		{
  			static final long serialVersionUID = 20050620123451L;
			public void actionPerformed(ActionEvent e)
			{
				onColorsAndFont();
			}
		};
		popup.add(mi);

  		mi = new AbstractAction("Clear Data")
		{
  			static final long serialVersionUID = 20050620123451L;
			public void actionPerformed(ActionEvent e)
			{
				// Clear Data saves the column widths and removes the rows, the same as final
				// cleanup.
				finalCleanup();
			}
		};
		popup.add(mi);

		return popup;
	}
	
	public void showPopupMenu(Object obj, Point pt)
	{
		JPopupMenu popup = createPopupMenu(null);
		if(popup == null)
			return;

		// A click point from the table is in table coordinates and must be converted, because the
		// menu is shown relative to this pane.
		if(table != null && table.equals(obj))
			pt = SwingUtilities.convertPoint(
				(Component)obj, pt, this);
		
		popup.show(this, pt.x, pt.y);		
	}

	protected class MyMouseActions extends MouseActions
	{
		public void mouseReleased(MouseEvent e)
		{
			// Only an exact right button release with no modifier keys held opens the menu.
			if(e.getModifiers() == MouseEvent.BUTTON3_MASK)
				showPopupMenu(e.getSource(), e.getPoint());
		}			
	}	


	public PaneFilteredJTable()
	{
		try
		{
			jbInit();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception
	{
		this.setBorder(BorderFactory.createEmptyBorder());
		this.getViewport().setBackground(Color.white);
		// The table is added to the viewport before styling so it fills the scroll area.
		this.getViewport().add(table, null);
		table.setBorder(BorderFactory.createEmptyBorder());
		table.enableMultipleSpan(false);
		table.setDefaultTableStyle(1);
		table.setRowHeight(20);
		table.setEnableRowHeader(false);
		table.getTableHeader().setReorderingAllowed(true);
		table.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);

		// Set saved colors and fonts		
		String clrGridName = Logger.getPersist(
			"color..grid",
			"gray");

		String clrTextName = Logger.getPersist(
			"color.text",
			"black");

		String clrStp1Name = Logger.getPersist(
			"color.stripe.1",
			"info"); 

		String clrStp2Name = Logger.getPersist(
			"color.stripe.2",
			"234, 240, 248");

		String fontName = Logger.getPersist(
			"font",
			"Dialog,0,12");	 

		// Colors and font come from saved settings, with the defaults above used when nothing is
		// stored.
		table.setBackground(Util.getColor(clrGridName));
		table.setStripeColor1(Util.getColor(clrStp1Name));
		table.setStripeColor2(Util.getColor(clrStp2Name));
		table.setForeground(Util.getColor(clrTextName));
		table.setFont(VUtil.getFont(fontName));

		// Handle mouse acts.
		MyMouseActions mouseActions = new MyMouseActions();
		// The listener goes on both the pane and the table so right clicks work on rows and on the
		// empty area below them.
		addMouseListener(mouseActions);
		table.addMouseListener(mouseActions);	
	}
}
