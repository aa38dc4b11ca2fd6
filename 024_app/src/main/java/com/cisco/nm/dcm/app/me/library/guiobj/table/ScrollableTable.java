/*
 * Hosts a TableEditor in this scroll pane's viewport and forwards read-only, save, change-status,
 * row add and delete, and naming calls to it. The constructor sets the table to single selection,
 * fixed column widths and 22-pixel rows. It also binds the Insert key to the table and listens to
 * both scroll bar models. When the table controls scrolling, reaching an end of a bar after
 * dragging stops reports an end code to the table.
 */
package com.cisco.nm.dcm.app.me.library.guiobj.table;

import com.cisco.nm.dcm.app.me.library.guiobj.editor.TableEditor;

import java.awt.Color;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.DefaultBoundedRangeModel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A scroll pane which wraps a TableEditor.
 */
public class ScrollableTable extends JScrollPane {
	static final long serialVersionUID = 20050620123451L;

	/**
	 * When the constructor is given a table, that table replaces this default instance.
	 */
	TableEditor table   = new TableEditor();
	
	/**
	 * Held only for callers; nothing here reads it.
	 */
	Object dataObj = null;
	
	public boolean isInitialized() {
		return table.isInitialized();
	}

	public boolean isReadOnly() {
		return table.isReadOnly();
	}
	
	public void setReadOnly(boolean readOnly) {
		table.setReadOnly(readOnly);
	}

	public boolean isDataChanged() {
		return table.isDataChanged();
	}

	public boolean saveRowData() {
		return table.saveRowData();
	}
	
	public void setDataObject(Object obj) {
		dataObj = obj;
	}
	
	public Object getDataObject() {
		return dataObj;
	}
	
	public TableEditor getTableEditor() {
		return table;
	}
		
	/**
	 * Sets the life scope of the table.
	 */
	public void setLifeScope(String lifeScope) {
		table.setLifeScope(lifeScope);
	}

	public boolean addRow() {
		return table.addRow();
	}

	public boolean deleteRow() {
		return table.deleteRow();
	}
	public void setName(String name) {
		// Both the pane and the table get the same name.
		super.setName(name);
		table.setName(name);
	}
	
	/*
	 * When scrolling to the end of either side,
	 * fire a scrollingEnd event on the table.
	 */
	void onScrolling(int direction, ChangeEvent e) {
		// End codes sent to the table: 1 top, 2 left, 3 bottom, 4 right.
		if (!table.isScrollingControlled() || 
				!(e.getSource() instanceof DefaultBoundedRangeModel))
			return;
		
		DefaultBoundedRangeModel rm = (DefaultBoundedRangeModel)e.getSource();
		// No end is reported while the thumb is being dragged, so one event fires on release
		// rather than one per step.
		if (rm.getValueIsAdjusting()) {
			return;
		}
		// With minimum 0, maximum 100 and extent 20, value 0 reports top or left, value 80 reports
		// bottom or right, and anything between reports nothing. If everything fits, value 0
		// matches the minimum first, so only the top or left code is sent.
		if (rm.getValue() == rm.getMinimum()) {			// scroll to upmost or leftmost
			table.onScrollingEnd(direction == JScrollBar.HORIZONTAL ? 2 : 1);
		}
		else if (rm.getValue() + rm.getExtent() == rm.getMaximum()) {	// scroll to bottommost or rightmost
			table.onScrollingEnd(direction == JScrollBar.HORIZONTAL ? 4 : 3);
		}
	}
	
	/**Construct the panel with a default table.
	 */
	public ScrollableTable() {
		this(null);
	}

	/**Construct the panel with the given table,
	 * or a default table if it is null.
	 */
	public ScrollableTable(TableEditor specifiedTable) {
		super();
		// The table is chosen before jbInit so that the viewport holds the right instance.
		if (specifiedTable != null) {
			table = specifiedTable;
		}

		// Failures are printed, and the pane may be left without its key binding or scroll
		// listeners.
		try {
			jbInit();
			table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			table.setRowHeight(22);
			table.setMyName("Dementor");
			
			// handle the INSERT key
			getViewport().registerKeyboardAction( 
				new AbstractAction() {
					static final long serialVersionUID = 20050620123451L;

					// The binding uses WHEN_IN_FOCUSED_WINDOW, so Insert reaches the table
					// whenever its window is focused, even if another component has the focus.
					public void actionPerformed(ActionEvent e) {
						table.onInsertPressed();
					}
				},
				KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0), 
				WHEN_IN_FOCUSED_WINDOW);
			
			table.requestFocus();
			
			// The listeners attach to the current bar models; a model set later would not report
			// scrolling.
			if (getVerticalScrollBar().getModel() != null)
				getVerticalScrollBar().getModel().addChangeListener(
				new ChangeListener() {
					public void stateChanged(ChangeEvent e) {
						onScrolling(JScrollBar.VERTICAL, e);
					}
				}
			);
			
			if (getHorizontalScrollBar().getModel() != null)
				getHorizontalScrollBar().getModel().addChangeListener(
				new ChangeListener() {
					public void stateChanged(ChangeEvent e) {
						onScrolling(JScrollBar.HORIZONTAL, e);
					}
				}
			);
			
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	/**Component initialization*/
	private void jbInit() throws Exception {
		
		this.setOpaque(true);
		table.setBackground(SystemColor.control);
	
		this.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED,new Color(255, 255, 255),SystemColor.control,Color.darkGray,Color.gray));
		getViewport().setBackground(Color.white);

		getViewport().add(table);	
	}
}
