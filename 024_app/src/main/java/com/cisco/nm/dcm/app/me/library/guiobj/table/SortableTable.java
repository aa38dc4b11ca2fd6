package com.cisco.nm.dcm.app.me.library.guiobj.table;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.HierarchyBoundsAdapter;
import java.awt.event.HierarchyEvent;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.table.TableColumn;

public class SortableTable extends ITable {
	static final long serialVersionUID = 20050620123451L;
	
	protected boolean autoResize = false;

	// table columns structure
	protected String colName[] = {" ", "Empty"};// default
	protected int colWidth[] = new int[2];		// list of column width
	
	// table states
	protected boolean initialized = false;

	private Timer timer = null;
	
	public int[] getColumnWidthes() {
		return colWidth;
	}
	
	public void setColumnWidthes(int[] colWidth) {
		this.colWidth = colWidth;
	}
	
	public void setColumnWidthes() {
		// Calls while a resize is pending are merged into the one pending run.
		if (timer != null)
			return;
		
		// Runs once, 100 ms later on the event thread, after resize events have settled.
		timer = new Timer(100, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				onSetColumnWidthes();
				// Cleared after the run so the next resize can schedule again.
				timer = null;
			}
		});
		timer.setRepeats(false);
		timer.start();
	}

	public void setAutoResizeMode(boolean autoResize) {
		this.autoResize = autoResize;
	}
	
	/**
	 * Setup JTable, set column headers and renderers.
	 * 
	 * @param colName Headers of table as String[].
	 * @param colWidth Widths of each column in pixels.
	 * @return boolean whether successful.
	 */
	public boolean initialize(String[] colName, int[] colWidth) {
		this.colName = colName;
		this.colWidth = colWidth;
		
		try {
            ITableModel tModel = (ITableModel)getModel();

			// Column count is set before names and identifiers so that columns exist for the
			// renderer setup below.
			tModel.setColumnCount(colName.length);			// should set this first
            tModel.setColumnNames(colName);
			tModel.setColumnIdentifiers(colName);

            if (isRowHeaderEnabled()) {
				// table cell Renderer
           		ITableCellRenderer tRenderer = new ITableCellRenderer(true);
				tRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
			    getColumnModel().getColumn(0).setCellRenderer(tRenderer);
			}
		    // With a row header, column 0 keeps its right-aligned cell renderer and gets no header
		    // renderer.
		    for (int c = isRowHeaderEnabled() ? 1 : 0; c < colName.length; c++) {
			    TableColumn column = getColumnModel().getColumn(c);

				ITableHeaderRenderer hRenderer = new ITableHeaderRenderer();
			    column.setHeaderRenderer(hRenderer);
			}
		    initialized = true;	
		    return true;
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Set column widths of table, when widths match the column names
	 * and the table has a parent.
	 */
	public void onSetColumnWidthes() {
		Container parent	= this.getParent();
		
		if (colWidth == null || colName == null)
			return;
		
		// Widths are applied only when there is exactly one width per column name and the table
		// has a parent.
		if (colWidth.length != colName.length || 
						parent == null || parent.getSize().width < 0)
			return;
		
		for (int c = 0; c < colWidth.length; c++) {
			getColumnModel().getColumn(c).setPreferredWidth(colWidth[c]);
		}
	}
	
	/**
	 * Construct with minimum information of table.
	 */
	public SortableTable() {
		super();
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		setRowHeight(22);
		setMyName("Marlo's Table");
		setCellMouseListener();

		addHierarchyBoundsListener(new HierarchyBoundsAdapter() {
			public void ancestorResized(HierarchyEvent e) {
				// Widths are reapplied on ancestor resize only after initialize succeeded and auto
				// resize is on.
				if (initialized && autoResize)
					setColumnWidthes();
			}
		});

	}
}
