/*
 * Draws header cells with the column title, an alignment taken from the column's ColumnBD and a
 * sort arrow chosen from the column's sort state. It also keeps a DOWN/UP toggle for one column
 * and a pressed column, both set by HeaderListener, and getState reads the toggle. Icon resources
 * are resolved once at construction and wrapped in a new ImageIcon on each paint.
 */
package com.cisco.nm.uid.engine.components.table;

import com.cisco.nm.uid.base.ColumnBD;
import com.cisco.nm.uid.base.HAlign;

import java.awt.Component;
import java.net.URL;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

public class HeaderRenderer extends DefaultTableCellRenderer {
    public static final int NONE = 0;

    /**
     * DOWN and UP share the values 1 and 2 with ColumnBD sort states, which HeaderListener sets as
     * 1 ascending and 2 descending.
     */
    public static final int DOWN = 1;

    public static final int UP = 2;

    int pressedCol = -1;

    /**
     * Maps a column index to DOWN or UP; setSelectedColumn leaves at most one entry.
     */
    Hashtable state = new Hashtable();

    URL upArrow;

    URL downArrow;

    TableCellRenderer defaultRenderer;

    public HeaderRenderer() {
	super();
	setBorder(BorderFactory.createEtchedBorder());
	upArrow = getClass().getResource("/com/cisco/nm/uid/engine/images/ico_sort_up.gif");
	downArrow = getClass().getResource("/com/cisco/nm/uid/engine/images/ico_sort_dn.gif");
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
	    boolean isSelected, boolean hasFocus, int row, int column) {
	// The icon is cleared first because this single instance paints every header cell.
	setIcon(null);
	String text = (value == null) ? "" : value.toString();
	setHorizontalTextPosition(SwingConstants.LEADING);
	setText(text);

	setBorder(UIManager.getBorder("TableHeader.cellBorder"));
	TableColumn tableColumn = table.getColumnModel().getColumn(column);
	ReadOnlyCellRenderer
		.setLabelToolTip(this, tableColumn.getWidth());

	// The model must be a DlgTableModel; with a null model only the title is drawn.
	DlgTableModel tableModel = (table.getModel() != null) ? (DlgTableModel) table
		.getModel()
		: null;
	if (tableModel == null) {
	    return this;
	}
	ColumnBD columnBD = tableModel.getColumnBD(tableModel._tableBD._columngroup,
		table.convertColumnIndexToModel(column));
	if (columnBD == null) {
	    return this;
	}
	if (columnBD._headerAlignment != null) {
	    // 0 = left, 1 = center, 2 = right
	    switch (columnBD._headerAlignment.getValue()) {
	    case HAlign.LEFT_Val:
		setHorizontalAlignment(SwingConstants.LEFT);
		break;
	    case HAlign.CENTER_Val:
		setHorizontalAlignment(SwingConstants.CENTER);
		break;
	    case HAlign.RIGHT_Val:
		setHorizontalAlignment(SwingConstants.RIGHT);
		break;
	    default:
		break;
	    }
	}
	// State DOWN (1, ascending) shows ico_sort_up and UP (2) shows ico_sort_dn; any other state
	// leaves no icon.
	switch (columnBD.getSortState()) {
	case DOWN:
	    setIcon(new ImageIcon(upArrow));
	    break;
	case UP:
	    setIcon(new ImageIcon(downArrow));
	    break;
	default:
	    break;
	}

	return this;
    }

    public void setPressedColumn(int col) {
	pressedCol = col;
    }

    /**
     * Negative columns are ignored. For example, the first call for column 3 stores DOWN and a
     * second call toggles it to UP; a call for column 5 then drops column 3 and stores DOWN for 5.
     */
    public void setSelectedColumn(int col) {
	if (col < 0) {
	    return;
	}
	Integer value = null;
	Object obj = state.get(new Integer(col));
	if (obj == null) {
	    value = new Integer(DOWN);
	} else {
	    if (((Integer) obj).intValue() == DOWN) {
		value = new Integer(UP);
	    } else {
		value = new Integer(DOWN);
	    }
	}
	state.clear();
	state.put(new Integer(col), value);
    }

    /**
     * Returns NONE for a column with no entry.
     */
    public int getState(int col) {
	int retValue = NONE;
	Object obj = state.get(new Integer(col));
	if (obj != null) {
	    if (((Integer) obj).intValue() == DOWN) {
		retValue = DOWN;
	    } else {
		retValue = UP;
	    }
	}
	return retValue;
    }
}
