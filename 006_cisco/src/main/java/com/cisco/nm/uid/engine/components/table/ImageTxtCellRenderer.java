/*
 * Renders ImgTxt cell values by building a new label for each cell with an optional icon and text;
 * other values go to the default renderer. LinkImgTxt values become LinkLabel instances, which are
 * registered in the model's _linkComp map. Link cells switch the table cursor to a hand when their
 * column matches UIDJTable._currentCol. Tooltips come from the column's _toolTipVec entry for the
 * row, or from ReadOnlyCellRenderer.setLabelToolTip based on the column width.
 */
package com.cisco.nm.uid.engine.components.table;

import com.cisco.nm.uid.base.ColumnBD;
import com.cisco.nm.uid.base.ImgTxt;
import com.cisco.nm.uid.base.LinkImgTxt;
import com.cisco.nm.uid.engine.components.LinkLabel;

import java.awt.Component;
import java.awt.Cursor;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

// Renders ImgTxt values (image and/or text) as labels
public class ImageTxtCellRenderer extends DefaultTableCellRenderer {
    DlgTableModel _tableModel;
    int _row; // The row against which this cell is rendered, allows
    // index based retrieval
    boolean _iconAtFirst = true; // true->icon@first, false->text@first

    public ImageTxtCellRenderer(DlgTableModel model, boolean iconAtFirst) {
	super();
	_tableModel = model;
	_iconAtFirst = iconAtFirst;
	setHorizontalAlignment(SwingConstants.CENTER);
    }

    public void setValue(Object value) {
	super.setValue(value);
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
	    boolean isSelected, boolean hasFocus, int row, int col) {
	_row = row; // set current row
	Component component = null;
	if (value instanceof ImgTxt) {
	    ImgTxt imgTxt = (ImgTxt) value;
	    JLabel label = null;
	    if (value instanceof LinkImgTxt) {
		// Link cells require the table to be a UIDJTable.
		UIDJTable myTable = (UIDJTable) table;
		LinkImgTxt linkImg = (LinkImgTxt) value;
	    	label = new LinkLabel(linkImg);
		if (col == myTable._currentCol) {
	    		table.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		} else {
	    		table.setCursor(null);
		}
		DlgTableModel tableModel = (DlgTableModel) table.getModel();
		// Registering the label under its value lets the model find the component drawn for each
		// link.
		tableModel._linkComp.put(linkImg, label);
		// Row height is set only when the table descriptor gives a positive height that differs
		// from the row's current one.
		if (myTable._tableBD._rowHeight > 0 && myTable._tableBD._rowHeight != table.getRowHeight(row)) {
	    	    table.setRowHeight(row, myTable._tableBD._rowHeight);
		}
	    } else {
		label = new JLabel();
	    }
	    if (imgTxt._image != null) {
		ImageIcon imageIcon = new ImageIcon(imgTxt._image);
		if (imgTxt._isAnimated == true) {
		    // With the table as image observer, animated frames cause the table to repaint.
		    imageIcon.setImageObserver(table);
		}
		label.setIcon(imageIcon);
	    }
	    if (imgTxt._text != null) {
		label.setText(imgTxt._text);
	    }
	    TableColumn tableColumn = table.getColumnModel().getColumn(col);

	    // set ToolTipText for tables that use imageTxt
	    DlgTableModel tableModel = (DlgTableModel) table.getModel();
	    ColumnBD columnBD = tableModel.getColumnBD(tableModel._tableBD._columngroup,
		    table.convertColumnIndexToModel(col));
	    String toolTip = null;
	    // Tooltips are stored per row; rows past the vector's end fall back to the width-based
	    // tooltip.
	    if (columnBD._toolTipVec.size() > row) {
		toolTip = (String) columnBD._toolTipVec.elementAt(row);
	    }

	    component = label;
	    // Icon-only cells are centred; cells with text are left-aligned.
	    if (imgTxt._text == null) {
		label.setHorizontalAlignment(SwingConstants.CENTER);
	    } else {
		label.setHorizontalAlignment(SwingConstants.LEFT);
	    }
	    if (_iconAtFirst) {
		label.setHorizontalTextPosition(SwingConstants.TRAILING);
	    } else {
		label.setHorizontalTextPosition(SwingConstants.LEADING);
	    }

	    // Unselected labels stay non-opaque, so the table background shows through.
	    if (isSelected) {
		label.setOpaque(true);
		component.setBackground(table.getSelectionBackground());
	    }

	    if (toolTip == null) {
		ReadOnlyCellRenderer.setLabelToolTip(label, tableColumn
			.getWidth());
	    } else {
		label.setToolTipText(toolTip);
	    }

	    Border border = label.getBorder();
	    if (border == null) {
		border = BorderFactory.createEmptyBorder(0, 1, 0, 0);
	    }
	    label.setBorder(border);
	    // A disabled renderer passes its disabled state to the new label.
	    if (!this.isEnabled()) {
		label.setEnabled(false);
	    }
	} else {
	    component = super.getTableCellRendererComponent(table, value,
		    isSelected, hasFocus, row, col);
	}
	return component;
    }
}
