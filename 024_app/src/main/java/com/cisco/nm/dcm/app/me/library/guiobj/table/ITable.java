/*
 * Provides a Swing table that keeps its own ITableModel and ITableCellRenderer, tracks which row
 * is being edited, and marks that row in the title column (column 0) through the renderer's
 * editing icon while flagging its row state. Mouse, keyboard and focus handlers send clicks and
 * key presses into cell editors and report cell changes to overridable hooks and to an
 * ITableCallBack owner. Header clicks sort the model's data vector, and jumpToCell moves to a
 * cell; both go through one shared one-shot Timer that also blocks overlapping requests. Cell
 * mouse handling starts only after setCellMouseListener is called. Printing lays out pages once on
 * page 0 and reuses that layout for later pages, so a print job must ask for page 0 first.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.table;

import com.cisco.nm.dcm.app.me.library.api.IOnCommand;
import com.cisco.nm.dcm.app.me.library.api.IPrintable;
import com.cisco.nm.dcm.app.me.library.api.ITableCallBack;
import com.cisco.nm.dcm.app.me.library.guiobj.control.IComboBox;
import com.cisco.nm.dcm.app.me.library.guiobj.control.ITextField;
import com.cisco.nm.dcm.app.me.library.guiobj.editor.DtUtil;
import com.cisco.nm.dcm.app.me.library.guiobj.mouse.MouseActions;
import com.cisco.nm.dcm.app.me.util.Util;
import com.cisco.nm.dcm.app.me.util.VectorComparator;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.Timer;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

/**
 *  Class description:
 *      An editable Swing table with a row title column that can show an
 *  editing icon.
 *  	By default, the sorting feature is provided, and some default keyboard
 *  actions (F1, Delete) are blocked.
 *  	Cell attributes from the ITableModel control whether a cell is
 *  read-only or acts as a button.
 **/
 
@SuppressWarnings ("deprecation")
public class ITable extends MultiSpanCellTable implements IOnCommand, IPrintable {
	static final long serialVersionUID = 20050620123451L;
	// Loaded once when the class loads and shared by every table; sortColumn compares header icons
	// to these with equals to tell the plain sort icons from the key-column variants.
	public static ImageIcon imgAscend = new ImageIcon(Util.getResourceName("images", "ascend.gif"));		// ascending sort;
	public static ImageIcon imgDecend = new ImageIcon(Util.getResourceName("images", "descend.gif"));		// descending sort;
	public static ImageIcon imgKeyAsc = new ImageIcon(Util.getResourceName("images", "ascendKey.gif"));		// ascending sort with sorting column;
	public static ImageIcon imgKeyDec = new ImageIcon(Util.getResourceName("images", "descendKey.gif"));		// descending sort with sorting column;
	// These style values are only read by setDefaultTableStyle, which stores them in the
	// renderer's rowStyle.
	public static final int STRIPEROW = 1;																	// Cell renderer style;
	public static final int GRIDCELL = 0;		
	
	public int getCurrentEditingRow()						// the row being edited;
	{
		return curEditingRow;
	}
	// Returns early when the row is unchanged, so onStartEditing fires only when the editing row
	// changes to a non-negative row. Passing -1 just clears the marker without calling the hook.
	// When no editor is active, setEditingRow only records the row in JTable and does not start an
	// editor.
	public void setCurrentEditingRow(int row)
	{
		if (curEditingRow == row)
			return;
		curEditingRow = row;
		if (row >= 0)
		{
			if (!isEditing())
				setEditingRow(row);
			onStartEditing(row);
		}
	}
	public boolean isSortable()				// sortable?
	{
		return sortable;
	}
	public void setSortable(boolean sortable)
	{
		this.sortable = sortable;
	}
	public int getSortCol()					// for column sorting;
	{
		return sortCol;
	}
	public void setSortCol(int col)
	{
		sortCol = col;
	}
	public boolean getSortAsc()				// acending?;
	{
		return sortAsc;
	}
	public void setSortAsc(boolean asc)		// if true, acend order when sort the column;
	{
		sortAsc = asc;
	}
	public void	setPreviousRow(int row)		// previous row;
	{
		prevRow = row;
	}
	public void setPreviousCol(int col)		// previous column;
	{
		prevCol = col;
	}
	public void setPrevRowCol(int row, int col)
	{
		prevRow = row;
		prevCol = col;
	}
	public int getPrevRow()
	{
		return (prevRow);
	}
	public int getPrevCol()
	{
		return (prevCol);
	}
	public String getMyName()
	{
		return myName;
	}
	public void setMyName(String myName)
	{
		this.myName = myName;
	}
	public void setOwner(ITableCallBack cb)
	{
		owner = cb;
	}
	public ITableCallBack getOwner()
	{
		return owner;
	}
	public void setEnableCellBorder(boolean enable)		// Enable or disable cell border
	{
		cellRenderer.setEnableBorder(enable);
	}
	public void	setEnableTable(boolean enable)			// Enable or disable the whole table
	{														// managed by cell color and background;
		// isEnabled is overridden to return this flag, so it gates every mouse and key handler
		// below, not only the JComponent state.
		isTableEnabled = enable;
		if (getParent() != null)
			getParent().repaint();
		else if (owner != null)
			((JComponent)owner).repaint();
		// The pending edit is committed before the component is disabled.
		endEditing();
		super.setEnabled(enable);
		if (getTableHeader() != null)
			getTableHeader().setEnabled(enable);
	}
	public void setWrapText(boolean wrap)					// If wrap text for Cell label
	{
		cellRenderer.setWrapText(wrap);
	}
	public void setReadOnlyBackground(java.awt.Color clrROBkgnd)					// set color on read-only cell
	{
		cellRenderer.clrROBkgnd = clrROBkgnd;
	}
	public void	setReadOnlyForeground(java.awt.Color clrROFrgnd)					// set color on read-only cell
	{
		cellRenderer.clrROFrgnd = clrROFrgnd;
	}	
	public void	setStripeColor1(Color clr)											// set color for table stripe style
	{
		cellRenderer.stripeColor1 = clr;
	}
	public void	setStripeColor2(Color clr)											// set color for table stripe style
	{
		cellRenderer.stripeColor2 = clr;
	}
	public Color getStripeColor1()													// get color for table stripe style
	{
		return cellRenderer.stripeColor1;
	}
	public Color getStripeColor2()													// get color for table stripe style
	{
		return cellRenderer.stripeColor2;
	}
	public void setEnableRowHeader(boolean enable)									// enabled row header panel?
	{
		cellRenderer.hasRowHeader = enable;
	}
	public boolean isRowHeaderEnabled()
	{
		return cellRenderer.hasRowHeader;
	}
	// Returns true without marking anything when there is no row header. Otherwise the renderer
	// decides whether the icon can be set. On success the row becomes the editing row, and its
	// state becomes "modified" unless it is "new", so added rows keep their "new" state. For
	// example, a row in state "" becomes "modified", and a "new" row stays "new".
	public boolean markEditingRowTitle(int row)										// manually mark the edited row, used by MultiTable etc;
	{
		if (!cellRenderer.hasRowHeader)
			return true;
		ITableCellRenderer renderer = (ITableCellRenderer)getCellRenderer(row, 0);
		if (renderer.setEditingIcon(this, row))
		{
			setCurrentEditingRow(row);
			if (!tableModel.getRowState(row).equals("new"))
				tableModel.setRowState(row, "modified");
			return true;
		}
		else
			return false;
	}
	// Hook for subclasses. processKeyEvent calls it on key release after navigation and ignores
	// the returned value.
	protected boolean onCellRowColChanged(int row, int col, int prevRow, int prevCol)	 // called when the keyboard moves the selected cell;
	{
		if (Util.isDebug)
			System.out.println("Keyboard moved a cell at: row = " + String.valueOf(row) + ", prevRow = " + String.valueOf(prevRow) + ", col = " + String.valueOf(col) + ", prevCol = " + String.valueOf(prevCol));
		return true;
	}
	
	// The MouseEvent overload delegates to the four-argument form, so a subclass can override
	// either one.
	protected boolean onCellLClicked(int row, int col, int prevRow, int prevCol, MouseEvent e)
	{
		return onCellLClicked(row, col, prevRow, prevCol);
	}
	protected boolean onCellLClicked(int row, int col, int prevRow, int prevCol)	 // called on mouse left click;
	{
		if (Util.isDebug)
			System.out.println("Mouse left clicked at: row = " + String.valueOf(row) + ", prevRow = " + String.valueOf(prevRow) + ", col = " + String.valueOf(col) + ", prevCol = " + String.valueOf(prevCol));
		return true;
	}
	void onCellFocusGained()			// when cell gain focus, select the text if it is not empty;
	{
		int row = getSelectedRow();
		int col = getSelectedColumn();
		// Only editable cells get focus moved into their editor. Of the editors, only a JTextField
		// has its text selected.
		if (tableModel.isCellEditable(row, col))
		{	
			JComponent editor = Util.getInnerEditor(getCellEditor(row, col));
			if (editor == null)
				return;
			editor.grabFocus();
			if (!(editor instanceof javax.swing.JTextField))
				return;
			JTextField te = (JTextField)editor;
			String text = te.getText();
			if (text.length() > 0)
			{
				te.setSelectionStart(0);
				// The selection end is the text length, so the whole text is selected.
				te.setSelectionEnd(text.length());
			}
		}
	}
	void onCellFocusLost()
	{
	}
	protected boolean onCellRClicked(int row, int col, int prevRow, int prevCol, MouseEvent e)
	{
		return onCellRClicked(row, col, prevRow, prevCol);
	}
	protected boolean onCellRClicked(int row, int col, int prevRow, int prevCol)	 // called on mouse right click;
	{
		if (Util.isDebug)
			System.out.println("Mouse right clicked at: row = " + String.valueOf(row) + ", prevRow = " + String.valueOf(prevRow) + ", col = " + String.valueOf(col) + ", prevCol = " + String.valueOf(prevCol));
		return true;
	}
	public boolean isEnabled()			// if is enabled for interaction;
	{
		return isTableEnabled;
	}
	// A disabled table always reports no change, even when the model holds row state changes.
	public boolean isDataChanged()		// if there is any edits;
	{
		if (isTableEnabled && tableModel.hasRowStateChange())
			return true;
		else
			return false;
	}
	public void setHeightAdjustable(boolean adjustable)
	{
		heightAdjustable = adjustable;
	}
	public boolean isHeightAdjustable()
	{
		return heightAdjustable;
	}
	public void setRowAdjustStyle(boolean allRows)
	{
		adjustAllRows = allRows;
	}
	public void	setDefaultTableStyle(int style)		// Default Table style, set default column width, height, etc (table style can be GRIDCELL or STRIPEROW)
	{
		// Every call resets the row height to 22, whatever the style. Values other than GRIDCELL
		// and STRIPEROW change nothing else.
		setRowHeight(22);
		if (style==GRIDCELL)
		{
			cellRenderer.rowStyle = style;
		}
		else if (style==STRIPEROW)
		{
			// Stripe style hides the grid by matching its color to the background and by turning
			// off both line kinds and the cell border. GRIDCELL only records the style and does
			// not turn these back on.
			setGridColor(this.getBackground());
			setShowHorizontalLines(false);
			setShowVerticalLines(false);
			cellRenderer.rowStyle = style;
			cellRenderer.setEnableBorder(false);
		}
	}
	public void	removeAll(boolean removeHeader)		// remove all data, if removeHeader == true, remove heading at the same time
	{
		int len = tableModel.getRowCount();
		// Nothing to do when there are no column names and no rows.
		if (tableModel.colName == null && len == 0)
			return;
		// Rows are removed from the last one down, so the indices of the rows not yet removed stay
		// valid.
		for (int r = len-1; r >= 0; r--)
			tableModel.removeRow(r);
		if (removeHeader == true)
		{
			tableModel.colName = null;
			tableModel.setColumnIdentifiers(new Object[]{});
			tableModel.fireTableStructureChanged();
		}
		// Cell attributes and row states are reset even when the header is kept.
		tableModel.cellAttr = (new Hashtable<>());
		tableModel.clearRowStates();
		tableModel.setRowCount(0);
	}
//==================================
//==================================
// Editing normal cell
//==================================
	public void endEditing()
	{
		// Does nothing when the table is hidden, not editing, or has no recorded editing row. It
		// does not reset curEditingRow; sortColumn does that itself afterwards.
		if (!isVisible() || !isEditing() || getCurrentEditingRow() < 0)
			return;
		int row = getCurrentEditingRow();
		int col = getSelectedColumn();
		// Column 0 is the title column, so its editor is never stopped here. stopCellEditing
		// commits the editor value to the model.
		if (col > 0)
		{
			TableCellEditor editor = getCellEditor(row, col);
			if (editor != null)
			{
				editor.stopCellEditing();
			}
		}
		clearSelection();
	}
	public void jumpToRow(int row, boolean bForceEdit)
	{
		// Starts at column 1 and jumps to the first editable cell. If the row has no editable
		// cell, nothing happens.
		for (int col = 1; col < getColumnCount(); col++)
			if (tableModel.isCellEditable(row, col))
			{
				jumpToCell(row, col, bForceEdit);
				break;
			}
	}
	public void jumpToCell(final int r, final int c, boolean bForceEdit)
	{
		// While a jump or a header sort is pending, the timer is non-null and the new request is
		// dropped.
		if (timer != null)
			return;
		String attr = tableModel.getCellAttribute(r, c);
		// Cells with attribute "b", "rb" or "r" are never jumped to.
		if (attr != null && (attr.equals("b") || attr.equals("rb") || attr.equals("r")))
			return;
		if (isEditing())
		{
			// Forcing the edit discards the current editor value. Otherwise the value is committed
			// before moving.
			if (bForceEdit == true)
				getCellEditor().cancelCellEditing();
			else
				getCellEditor().stopCellEditing();
		}
		clearSelection();
		// Painted at once so the cleared selection shows during the delay before the new cell is
		// selected.
		paintImmediately(getBounds());
		// One-shot 88 ms delay. The field is cleared first thing in the callback, so later jumps
		// are accepted again.
		timer = new Timer(88, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				timer = null;
				setSelectCell(r, c);
				scrollRectToVisible(getCellRect(r,c,true));
				JComponent editor = Util.getInnerEditor(getCellEditor(r,c));
				if (editor != null)
				{
					scrollRectToVisible(getCellRect(r,c,true));
					grabFocus();
					editCellAt(r, c);
					editor.grabFocus();
					if (Util.isDebug)
						System.out.println("Jumping to cell: " + String.valueOf(r) + ", " + String.valueOf(c) + ", attr=" + tableModel.getCellAttribute(r, c));
				}
			}
		});
		timer.setRepeats(false);
		timer.start();
	}
	public void	jumpToRowCol(int row, int col)
	{
		// Works at once, with no timer and no attribute check. The editor is started before the
		// selection is moved.
		editCellAt(row, col);
		setSelectCell(row, col);
		TableCellEditor te = getCellEditor(row, col);
		if (te == null)		// no editor;
			return;
		JComponent editor = Util.getInnerEditor(te);
		if (editor != null)
		{
			grabFocus();
			editor.grabFocus();
		}
	}
	// Selects exactly one cell through both the row and the column selection models. The cell is
	// also recorded as the previous cell, so the next click hook receives it as prevRow and
	// prevCol.
	public void setSelectCell(int r, int c)
	{
		clearSelection();
		getSelectionModel().setSelectionInterval(r, r);
		getColumnModel().getSelectionModel().setSelectionInterval(c, c);
		setPrevRowCol(r, c);
	}
	// Compares with String.equals against getValueAt, so a cell value that is not a String never
	// matches. excludeRow lets a caller look for duplicates other than the row being edited. For
	// example, with "a", "b", "a" in column 1, findRow("a", 1, 0) returns 2.
	public int findRow(String column0, int col, int excludeRow)			// find a row by the value in the given column
	{
		if (column0 == null || column0.length() < 1)
			return -1;
		for (int r = 0; r < getRowCount(); r++)
			if (r != excludeRow)
				if (column0.equals(getValueAt(r, col)))
					return r;
		return -1;
	}
	public void onInsertPressed()
	{
	}
	// Hook called by processKeyEvent when the Delete key is released.
	public void onDeletePressed()
	{
	}
	public void onStartEditing(int row)
	{
		if (Util.isDebug)
			System.out.println("start editing row = " + String.valueOf(row) + " ....");
	}
	public void setEditorFocused(int row, int col)
	{
		TableCellEditor te = getCellEditor(row, col);
		JComponent editor = (te == null) ? null : Util.getInnerEditor(te);
		if (Util.isDebug)
			System.out.println("ITable.setEditorFocus: row=" + row + ", col=" + col + ", editor = " + editor);
		// Does nothing when there is no editor or the editor already has focus.
		if (editor == null || editor.hasFocus())
			;																	// nothing to focus;
		else
		{
			editCellAt(row, col);
			editor.grabFocus();
			// A text field has all its text selected. A combo box opens its popup list.
			if (editor instanceof ITextField)
				((ITextField)editor).selectAll();
			else if (editor instanceof IComboBox)
				((IComboBox)editor).showPopup();
			// Marks the row only when no row is being edited yet. Column 0 is repainted at once so
			// the editing icon shows.
			if (getCurrentEditingRow() < 0 && tableModel.isCellEditable(row, col))
			{
				markEditingRowTitle(row);					// mark the row 
				paintImmediately(getCellRect(row, 0, true));
			}
		}
	}
//========================================================
//=========== Internal event process implementation ======
//========================================================
	boolean adjustingHeight = false;
	// Chooses how a drag resizes: when true every row takes the new height, when false only the
	// row at the boundary does.
	boolean adjustAllRows = true;

	boolean isAdjustingHeight()
	{
		return adjustingHeight;
	}
	protected void onAdjustCellHeight()
	{
	}
	protected void onTableHeaderClicked(MouseEvent e)
	{
		// Only single clicks sort, and only when no timer is pending. A double click does not
		// toggle the order twice.
		if (isSortable() && e.getClickCount() <= 1 && timer == null)
		{
			final int col = getTableHeader().columnAtPoint(e.getPoint());
			// A click on column 0 is ignored when the row header is shown.
			if (col < 0 || (col < 1 && isRowHeaderEnabled())) 	// may not being sorted, especially with row header;
				return;
			// Sorting runs after a 20 ms one-shot delay. The shared timer field stays set until
			// the sort finishes, so clicks and jumps made during it are dropped.
			timer = new Timer(20, new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					sortColumn(col);
					timer = null;
				}
			});
			timer.setRepeats(false);
			timer.start();
		}
	}
	public void resortColumn(int col)
	{
		// sortColumn flips the order again when col equals sortCol, so calling this on the current
		// column sorts it again in the same order. For example, with sortCol 2 ascending,
		// resortColumn(2) sets descending, then sortColumn flips back to ascending. For a
		// different column, sortColumn resets to ascending anyway.
		sortAsc = !sortAsc;
		sortColumn(col);
	}
	public void sortColumn(int col)
	{
			// Any edit is committed and the editing row cleared before the sort, since sorting
			// moves rows.
			endEditing();
			setCurrentEditingRow(-1);
			int prevCol = sortCol;
			if (col == sortCol)
				sortAsc = !sortAsc;
			else
			{
				sortCol = col;
				sortAsc = true;
			}
			doSorting(col);
			TableCellRenderer obj = getTableHeader().getColumnModel().getColumn(col).getHeaderRenderer();
			if (obj instanceof DefaultTableCellRenderer)
			{
				DefaultTableCellRenderer hr = (DefaultTableCellRenderer)obj;
				Icon icon = hr.getIcon();
				// A header with no icon or a plain sort icon gets the plain arrow. Any other icon
				// gets the key variant of the arrow. Headers whose renderer is not a
				// DefaultTableCellRenderer, including a missing one, are left unchanged.
				hr.setIcon((icon == null || imgAscend.equals(icon) || imgDecend.equals(icon)) ? (sortAsc ? imgAscend : imgDecend) : (sortAsc ? imgKeyAsc : imgKeyDec));
				getTableHeader().paintImmediately(getTableHeader().getHeaderRect(sortCol));
			}
			// The old header is skipped when there was no earlier sort, when it is the same
			// column, or when its index is now past the last column.
			if (prevCol < 0 || prevCol == sortCol || prevCol >= getColumnCount())
				return;
			obj = getTableHeader().getColumnModel().getColumn(prevCol).getHeaderRenderer();
			if (obj instanceof DefaultTableCellRenderer)
			{
				DefaultTableCellRenderer hr = (DefaultTableCellRenderer)obj;
				Icon icon = hr.getIcon();
				// The old column loses a plain sort icon; any other icon there is replaced by
				// DtUtil.imgKey.
				hr.setIcon((icon == null || imgAscend.equals(icon) || imgDecend.equals(icon)) ? null : DtUtil.imgKey);
				getTableHeader().paintImmediately(getTableHeader().getHeaderRect(prevCol));
			}
	}
	public void doSorting(int col)
	{
		// The view index is turned into a model index, because the sort works on the model's data
		// vector in place. The model must be a DefaultTableModel.
		col = convertColumnIndexToModel(col);
		Vector vec = ((DefaultTableModel)getModel()).getDataVector();
		Collections.sort(vec, new VectorComparator(col, sortAsc, true));
		// A whole-table change event makes the view read the reordered rows again.
		tableChanged(new TableModelEvent(getModel()));
		repaint();
		if (Util.isDebug)
			System.out.println("Done sorting column: " + String.valueOf(col) + ", Ascending: " + sortAsc);
	}
//==================================
//=== Printing ,etc
//==================================
	protected String reportTitle = null;	// report or page title;
	protected PRINTPARAM printParam = null;
	// Page layout is worked out once by getTotalPages for page 0 and reused for later pages. Sizes
	// are in unscaled units, because the page size is divided by the 0.8 scale.
	static class PRINTPARAM
	{
		double scale;
		int	pageW;		// page width and height;
		int pageH;
		int margin;		// margin and title etc;		
		int titleH;		// title height, use same font;
		int headerH;	// height of column header
		int rowH;	
		int rowsPageOne;		// how many rows on page one;
		int rowsPerPage;	// how many rows per page;
		int totalPages;		// total pages;
	}
	public void setPrintTitle(String title)
	{
		reportTitle = title;
	}
	public String getPrintTitle()
	{
		return reportTitle;
	}
    public int	getTotalPages(PageFormat pf, Object auxObj)				// aux is the PRINTPARAM pp object;
    {																	// fill out the PRINTPARAM if aux is one
    	try
    	{
	        // Fonts are measured on an offscreen image with the same scale and offset as printing,
	        // not on the printer graphics.
	        BufferedImage img = new BufferedImage((int)pf.getWidth(), (int)pf.getHeight(), BufferedImage.TYPE_INT_RGB);
	        Graphics2D g2 = (Graphics2D)img.getGraphics();
	        double scale = 0.8;
	        g2.scale(scale, scale);
	        g2.translate((int)pf.getImageableX(), (int)pf.getImageableY());
			int pageW = (int)(pf.getImageableWidth() / scale);
			int pageH = (int)(pf.getImageableHeight() / scale);
			int titleH = 0;
			int margin = 10;				// padding;
			if (reportTitle != null && reportTitle.length() > 0)
			{
				g2.setFont(getFont().deriveFont(Font.BOLD, getFont().getSize2D()+6.0f));
				titleH = g2.getFontMetrics().getHeight();
			}
			g2.setFont(getFont().deriveFont(Font.BOLD));
			int headerH = g2.getFontMetrics().getAscent();
			g2.setFont(getFont());
			int rowH = g2.getFontMetrics().getHeight()+1;
			// The first page also gives up the title height and the margin. For example, imageable
			// height 648 gives pageH 810. With headerH 12, titleH 22, rowH 16 and margin 10,
			// rowsPageOne is (810-12-22-32-10)/16 = 45 and rowsPerPage is (810-12-32)/16 = 47.
			int rowsPageOne = (pageH - headerH - titleH - 2 * rowH - margin) / rowH;
			int rowsPerPage = (pageH - headerH - 2 * rowH) / rowH;
			int totalRows = (getRowCount() < rowsPageOne) ? 0 : (getRowCount()-rowsPageOne);
			// Ceiling division of the rows left after page one, plus page one. With 100 rows: 55
			// rows left, (55+46)/47 + 1 = 3 pages. With rows no more than rowsPageOne, the result
			// is 1. If rowsPerPage comes out 0, the division throws and the catch returns 0.
			int totalPages = (totalRows + rowsPerPage - 1) / rowsPerPage + 1;
			if (auxObj instanceof PRINTPARAM)
			{
				PRINTPARAM pp = (PRINTPARAM)auxObj;
				pp.scale = scale;
				pp.pageH = pageH;
				pp.pageW = pageW;
				pp.margin = margin;
				pp.titleH = titleH;
				pp.headerH = headerH;
				pp.rowH = rowH;
				pp.rowsPageOne = rowsPageOne;
				pp.rowsPerPage = rowsPerPage;
				pp.totalPages = totalPages;
			}
			return totalPages;
    	}
    	catch (Exception ex)
    	{
    		ex.printStackTrace();
    		return 0;
    	}
	}
	public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException
	{
		PRINTPARAM pp = null;
		// Page 0 always rebuilds the layout. A later page asked for before any page 0 has no
		// layout and is refused.
		if (pageIndex == 0)
			getTotalPages(pf, (printParam = new PRINTPARAM()));
		else if (printParam == null)		// should NOT happen;
			return Printable.NO_SUCH_PAGE;
		pp = printParam;
		Graphics2D g2 = (Graphics2D)g;
		g2.translate((int)pf.getImageableX(), (int)pf.getImageableY());
		g2.setClip(0, 0, pp.pageW, pp.pageH);
		g2.setColor(Color.black);
		int y = 0;
		g2.scale(pp.scale, pp.scale);
		if (pageIndex == 0 && reportTitle != null && reportTitle.length() > 0)
		{
			y += pp.titleH;
			g2.setFont(getFont().deriveFont(Font.BOLD, getFont().getSize2D()+6.0f));
			g2.drawString(reportTitle, 0, y);
			y += pp.margin;
		}
		g2.setFont(getFont().deriveFont(Font.BOLD));
		int nCols = getColumnCount();
		int x[] = new int[nCols];
		int startCol = isRowHeaderEnabled() ? 1 : 0;
		// When the row header is shown, column 0 is skipped and its width is left out of the
		// offsets. For example, with widths 80 and 120 for columns 1 and 2, x[1] is 0 and x[2] is
		// 80.
		x[startCol] = 0;
		y += pp.headerH;
		for (int col = startCol; col < nCols; col++)										// column headers
		{
			TableColumn tk = getColumnModel().getColumn(col);
			int width = tk.getWidth();
			if (col + 1 < nCols)
				x[col+1] = x[col] + width;
			g2.drawString((String)tk.getIdentifier(), x[col], y);
		}
		if (pageIndex >= pp.totalPages)
			return Printable.NO_SUCH_PAGE;
		g2.setFont(getFont());
		// Page 0 prints rows 0 up to rowsPageOne. Page k starts at rowsPageOne +
		// (k-1)*rowsPerPage. With 45 and 47, page index 2 prints rows 92 to 99 of 100, because
		// rowTo is capped at the row count.
		int rowFr = pageIndex == 0 ? 0 : (pp.rowsPageOne + (pageIndex-1)*pp.rowsPerPage);
		int rowTo = Math.min(getRowCount(), rowFr + (pageIndex == 0 ? pp.rowsPageOne : pp.rowsPerPage));
		y += 2;
		for (int row = rowFr; row < rowTo; row++)
		{
			y += pp.rowH;
			for (int col = startCol; col < nCols; col++)
				g2.drawString(getValueAt(row, col).toString(), x[col], y);
		}
		g2.setFont(getFont().deriveFont(Font.ITALIC));
		String pageNo = "page: " + String.valueOf(pageIndex+1) + " of " + String.valueOf(pp.totalPages);
		Rectangle2D rec2D = g2.getFontMetrics().getStringBounds(pageNo, g);
		// The page number is drawn in italics at the bottom right, 5 units in from the right edge.
		g2.drawString(pageNo, pp.pageW - (int)rec2D.getWidth() - 5, pp.pageH - (int)rec2D.getHeight());
		return Printable.PAGE_EXISTS;
	}
	public void onCommand(String cmd, String strData, Object objData)
	{
	}
	public TableCellEditor getCellEditor()
	{
		// Uses the selected cell rather than JTable's active editor. With no selection, the -1
		// indices fall through to super.getCellEditor().
		return getCellEditor(getSelectedRow(), getSelectedColumn());
	}
	public TableCellEditor getCellEditor(int row, int col)
	{
		try
		{
			if (row < 0 || col < 0)
				return super.getCellEditor();
			TableCellEditor editor = super.getCellEditor(row, col);
			// An ITableCellEditor is resolved to the editor for this cell. Any exception is
			// printed and null is returned, so callers must check for null.
			if (editor instanceof ITableCellEditor)
				editor = ((ITableCellEditor)editor).getEditor(row, col);
			return editor;
		}
		catch (Exception ex)
		{
			System.out.println("Exception: GetTableEditor at = " + String.valueOf(row) + ", " + String.valueOf(col));
			return null;
		}
	}
//===========================================================================
//================= mouse events ==========================
//===========================================================================
	class MyMouseActions extends MouseActions
	{
		int y0 = 0;
		public void mousePressed(MouseEvent e)
		{
			if (!isEnabled()) return;
			leftBtnState = LBTNPRESSED;
			if (adjustingHeight)
			{
			}
			else if (e.getModifiers() == InputEvent.BUTTON1_MASK)
			{
				int row = rowAtPoint(e.getPoint());
				int col = columnAtPoint(e.getPoint());
				if (col < 0 || row < 0)		// rowheader will be 0;
					return;
				if (e.getClickCount() == 1)
				{
					// The owner is notified before the hook. Then prev is updated, so the hook
					// always sees the cell selected before this click.
					if (getOwner() != null)
						getOwner().onTableCellClicked(ITable.this, row, col);
					e.consume();
					onCellLClicked(row, col, prevRow, prevCol, e);							 // call back;
					setPrevRowCol(row, col);
				}
				else if (e.getClickCount() == 2)
				{
					e.consume();
					if (col == 0)									// row header;
					{
						String attr = tableModel.getCellAttribute(row, col);
						// A double click on a title cell with attribute "t" is reported to the
						// owner with column -99.
						if (attr!=null && attr.equals("t"))
						if (getOwner() != null)
						{
								getOwner().onTableCellClicked(ITable.this, row, -99);
						}
					}
					else if (isEditing() && markEditingRowTitle(row))
					{
						paintImmediately(getCellRect(row, 0, true));
						TableCellEditor te = getCellEditor(row, col);
						JComponent editor = (te == null) ? null : Util.getInnerEditor(te);
						if (editor instanceof ITextField)
							((ITextField)editor).selectAll();
					}
				}
			}
			else if (e.getModifiers() == InputEvent.BUTTON3_MASK)
			{
			}
		}
		public void mouseReleased(MouseEvent e) 
		{
			if (!isEnabled()) return;
			leftBtnState = LBTNRELEASED;
			if (e.getModifiers() == InputEvent.BUTTON3_MASK)
			{
				int row = rowAtPoint(e.getPoint());
				int col = columnAtPoint(e.getPoint());
				if (col < 0 || row < 0)		// rowheader will be 0;
					return;
				if (e.getClickCount() == 1)
				{
					onCellRClicked(row, col, prevRow, prevCol, e);
					e.consume();
				}
			}
		}
		public void mouseMoved(MouseEvent e) 
		{
			if (!isEnabled() || !isHeightAdjustable())
				return;
			// Outside column 0, height adjusting ends, and the cursor is reset only if it was the
			// resize cursor.
			if (columnAtPoint(e.getPoint()) != 0)
			{
				adjustingHeight = false;
				if (getCursor().getType() == Cursor.N_RESIZE_CURSOR)
					setCursor(Cursor.getDefaultCursor());
				return;
			}
			Point pt0 = e.getPoint();
			Point pt1 = new Point(pt0);
			pt0.translate(0, -4);
			pt1.translate(0, 4);
			// The pointer is near a row boundary when the points 4 pixels above and below it fall
			// in different rows.
			if (rowAtPoint(pt0) != rowAtPoint(pt1))
			{
				adjustingHeight = true;
				setCursor(Cursor.getPredefinedCursor(Cursor.N_RESIZE_CURSOR));
			}
			else
			{
				adjustingHeight = false;
				setCursor(Cursor.getDefaultCursor());
			}
		}
		public void mouseDragged(MouseEvent e)
		{
			if (!isEnabled() || !isHeightAdjustable())
				return;
		    if (adjustingHeight)
		    {
				// The first drag event after a press only records y0. Later events apply the
				// movement since the last event, because y0 is updated after each step.
				if (leftBtnState == LBTNPRESSED)
				{
					y0 = e.getY();
					leftBtnState = LBTNDRAGGED;
				}
				else if (leftBtnState == LBTNDRAGGED)
				{
					if (adjustAllRows)							// adjust all rows
					{
						// For example, a row height of 22 dragged 6 pixels down becomes 28.
						// Heights of 5 or less are refused.
						int height = getRowHeight() + e.getY() - y0;
						if (height > 5)
							setRowHeight(height);
					}
					else		// adjust this row only;
					{
						int row = rowAtPoint(e.getPoint());
						// When dragging down the pointer is already past the boundary, so the row
						// above is taken. Below the last row rowAtPoint gives -1, which becomes -2
						// here and maps to the last row.
						if (e.getY() > y0)	row--;
						if (row == -2)
							row = getRowCount() - 1;
						else if (row < 0 || row >= getRowCount())
							return;
						int height = getRowHeight(row) + e.getY() - y0;
						if (height > 5)
							setRowHeight(row, height);
					}
					y0 = e.getY();
				}
		    }
		}
	}
	private boolean mouseListenerInitialized = false;
	public void setCellMouseListener()
	{
		// The flag keeps repeated calls from adding the listener twice.
		if (!mouseListenerInitialized)
		{
			MyMouseActions ma = new MyMouseActions();
			addMouseListener(ma);
			addMouseMotionListener(ma);
			mouseListenerInitialized = true;
		}
	}
	@SuppressWarnings ("deprecation")
	public void relayComponentKeyEvent(KeyEvent e)
	{
		// Lets code outside the table push a key event through the filtering in processKeyEvent.
		processKeyEvent(e);
	}
//===========================================================================
//================= Keyboard events ==========================
//===========================================================================
	protected void processKeyEvent(KeyEvent e)
	{
		// A disabled table drops the event without consuming it. When Util.keyInputLocked is set,
		// the event is consumed.
		if (!isEnabled())
			return;
		else if (Util.keyInputLocked)
		{
			e.consume();
			return;
		}
		try
		{
			int row = getSelectedRow();
			int col = getSelectedColumn();
			String attr = tableModel.getCellAttribute(row, col);
			if (Util.isDebug1)
				System.out.println("KeyCode = " + e.getKeyCode() + ", KeyChar = " + e.getKeyChar() + ", KeyID = " + (e.getID() == KeyEvent.KEY_PRESSED ? "KEY_PRESSED" : e.getID() == KeyEvent.KEY_RELEASED ? "KEY_RELEASED" : e.getID() == KeyEvent.KEY_TYPED ? "KEY_TYPED" : String.valueOf(e.getID())) + ", KeyModifiers = " + (e.getModifiers() == KeyEvent.CTRL_MASK ? "CTRL_MASK" : e.getModifiers() == KeyEvent.SHIFT_MASK ? "SHIFT_MASK" : e.getModifiers() == KeyEvent.ALT_MASK ? "ALT_MASK" : String.valueOf(e.getModifiers())) + ", KeyModifiersText = " + KeyEvent.getKeyModifiersText(e.getKeyCode()) + ", KeyText = " + KeyEvent.getKeyText(e.getKeyCode()));
			if ((KeyEvent.VK_F1<=e.getKeyCode() && e.getKeyCode()<=KeyEvent.VK_F12) || e.getKeyCode()==KeyEvent.VK_INSERT || e.getKeyCode()==KeyEvent.VK_DELETE)
			{																// consume important keys, only pass arrows ans TAB etc;
				e.consume();
				// Of these keys, only the release of Delete reaches a hook. Insert and F1 to F12
				// are swallowed.
				if (e.getKeyCode()==KeyEvent.VK_DELETE && e.getID()==KeyEvent.KEY_RELEASED)
					onDeletePressed();
				return;
			}
			else if (e.getKeyCode() == KeyEvent.VK_TAB || e.getKeyCode() == KeyEvent.VK_ENTER || e.isActionKey())
			{
				if (Util.isDebug)
					System.out.println("KeyCode = " + e.getKeyCode() + ", KeyChar = " + e.getKeyChar() + ", KeyID = " + (e.getID() == KeyEvent.KEY_PRESSED ? "KEY_PRESSED" : e.getID() == KeyEvent.KEY_RELEASED ? "KEY_RELEASED" : e.getID() == KeyEvent.KEY_TYPED ? "KEY_TYPED" : String.valueOf(e.getID())) + ", KeyModifiers = " + (e.getModifiers() == KeyEvent.CTRL_MASK ? "CTRL_MASK" : e.getModifiers() == KeyEvent.SHIFT_MASK ? "SHIFT_MASK" : e.getModifiers() == KeyEvent.ALT_MASK ? "ALT_MASK" : String.valueOf(e.getModifiers())) + ", KeyModifiersText = " + KeyEvent.getKeyModifiersText(e.getKeyCode()) + ", KeyText = " + KeyEvent.getKeyText(e.getKeyCode()));
				super.processKeyEvent(e);
				// row and col were read when this event began. By key release, the press has
				// already moved the selection, so they hold the new cell and prevRow and prevCol
				// hold the old one.
				if (e.getID() == KeyEvent.KEY_RELEASED)
				{
					onCellRowColChanged(row, col, prevRow, prevCol);
					prevRow = row;
					prevCol = col;
				}
				return;
			}
			else if (attr.equals("b") || attr.equals("rb"))		// button , don't do nothing;
			{
				e.consume();
				return;
			}
			else if (row < 0 || row >= getRowCount() || col < 1 || col >= getColumnCount() || attr.equals("r"))									// key click not on cells;
			{																	// relay arrow keys;
				super.processKeyEvent(e);
				return;
			}
			super.processKeyEvent(e);								// move the table cell;
			// The key press is sent to the editor before editing starts, so the first typed
			// character reaches the editor. The row is then marked and its title cell repainted.
			if (e.getID() == KeyEvent.KEY_PRESSED && e.getModifiers() != KeyEvent.SHIFT_MASK)	// MUST relay to the editor;, neither edit this cell while select multi-cells;
			{																// try to edit the cell;
				TableCellEditor te = getCellEditor(row, col);
				JComponent editor = te == null ? null : Util.getInnerEditor(te);
				if (editor != null && !editor.hasFocus())
				{
					editor.dispatchEvent(e);
					editCellAt(row, col);
					editor.requestFocus();
					if (markEditingRowTitle(row))					// mark the row 
						paintImmediately(getCellRect(row, 0, true));
				}
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

//=================================
//======= Table data model
//=================================
	private ITableModel tableModel = new ITableModel();
	// Set as the default renderer for String cells. The style setters change its fields directly,
	// and the change shows at the next repaint.
	private ITableCellRenderer cellRenderer = new ITableCellRenderer(true);
	public ITable()
	{
		setModel(tableModel);
		// Cell selection in a single interval. Header reordering is turned off so view column
		// order stays as built. The F1 and Delete bindings are removed. The cell mouse listener is
		// not added here.
		setUI(new MultiSpanCellTableUI(this));
		setCellSelectionEnabled(true);
		setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
		tableModel.setTable(this);
		setDefaultRenderer(String.class, cellRenderer);
		getTableHeader().setReorderingAllowed(false);
		getTableHeader().addMouseListener(new MouseActions() {
			public void mouseClicked(MouseEvent e) {
				onTableHeaderClicked(e);
			}
		});
		unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0));		// do nothing
		unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));	// delete key do nothing
	}
	public ITable(TableModel dm)
	{
		// Uses the given model and only registers the renderer. The UI, header sort listener and
		// key unbindings of the no-arg constructor are not applied, and the tableModel field is
		// not installed as the table model.
		super(dm);
		setDefaultRenderer(String.class, cellRenderer);
	}

	
	// Non-null while a delayed jump or sort is pending. jumpToCell and onTableHeaderClicked both
	// check it.
	private Timer timer = null;
	private boolean isTableEnabled = true;
	private ITableCallBack owner = null;
	private String myName = null;
	boolean sortable = true;
	// -1 means no column has been sorted yet.
	protected int sortCol = -1;
	protected boolean sortAsc = true;
	// The last cell reached by click, key release or setSelectCell. It is passed to the hooks as
	// the previous cell.
	private int prevRow = -1;
	private int prevCol = -1;
	protected boolean heightAdjustable = true;
	private int curEditingRow = -1;
}
