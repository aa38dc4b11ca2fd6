/*
 * Sorts the table when a header cell is pressed, but only if that column's ColumnBD has the
 * SORTABLE option. Each such press clears the sort state of every column in the group and flips
 * the pressed column between ascending (1) and descending (2). It then marks the column pressed
 * and selected in the HeaderRenderer and asks DlgTableModel to sort. On release, the pressed mark
 * is cleared only if the matching press was on a sortable column.
 */
package com.cisco.nm.uid.engine.components.table;

import com.cisco.nm.uid.base.ColumnBD;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.TableBD;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;

public class HeaderListener extends MouseAdapter {

    JTableHeader header;

    HeaderRenderer renderer;

    TableBD tableBD;

    /**
     * Set on each press and read by mouseReleased to skip presses on non-sortable columns.
     */
    boolean _sortAllowed;

    Cursor cursor;

    public HeaderListener(JTableHeader header, HeaderRenderer headerRenderer,
	    TableBD tabBD) {
	_sortAllowed = false;

	this.header = header;
	this.renderer = headerRenderer;
	this.tableBD = tabBD;
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    public void mousePressed(MouseEvent e) {
	int col = header.columnAtPoint(e.getPoint());
	// Sorting and ColumnBD lookup use the model index, while the renderer gets the view index.
	int sortCol = header.getTable().convertColumnIndexToModel(col);
	DlgTableModel tableModel = (DlgTableModel) header.getTable().getModel();
	ColumnBD columnBD = tableModel.getColumnBD(tableBD._columngroup,
		sortCol);
	_sortAllowed = columnBD._options.contains(ColumnOption.SORTABLE);
	if (!_sortAllowed) {
	    return;
	}
	renderer.setPressedColumn(col);
	renderer.setSelectedColumn(col);
	header.repaint();

	boolean isAscending;
	// The old state is read before resetSortState clears it. For example, state 1 becomes
	// descending 2, and state 0 or 2 becomes ascending 1.
	int sortState = columnBD.getSortState();
	tableBD._columngroup.resetSortState();
	// 1 = ascending, 2 = descending
	if (sortState == 1) {
	    isAscending = false;
	    columnBD._sortState = 2;
	} else {
	    isAscending = true;
	    columnBD._sortState = 1;
	}
	((DlgTableModel) header.getTable().getModel()).sortByColumn(sortCol,
		isAscending);
    }

    public void mouseReleased(MouseEvent e) {
	if (!_sortAllowed) {
	    return;
	}
	header.columnAtPoint(e.getPoint());
	// -1 clears the pressed column in the renderer.
	renderer.setPressedColumn(-1);
	header.repaint();
    }

}
