/*
 * Renders editable cells as white labels, or in the table's selection colours when selected.
 * Unselected cells whose flag in the model's _cellStatus vector is false are drawn disabled. A
 * one-pixel left inset is put in front of any border the label already has.
 */
package com.cisco.nm.uid.engine.components.table;

import com.cisco.nm.uid.engine.Engine;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;

//
// Renderer for editable cells, used with DlgTableModel
//
public class EditableCellRenderer extends DefaultTableCellRenderer {
    // Additional attributes
    int _row; // The row against which this cell is rendered, allows
    // index based retrieval

    public EditableCellRenderer() {
	super();
	Engine.setBackground(this, Color.white);
    }

    public void setValue(Object value) {
	super.setValue(value);
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
	    boolean isSelected, boolean hasFocus, int row, int col) {
	// Records the row for index-based lookups during this paint.
	_row = row; // set current row
	Component component = super.getTableCellRendererComponent(table, value,
		isSelected, hasFocus, row, col);
	// Enabled is reset first because the same component paints every cell, so a disabled cell
	// would otherwise grey the next one.
	component.setEnabled(true);
	if (isSelected) {
	    component.setForeground(table.getSelectionForeground());
	    component.setBackground(table.getSelectionBackground());
	} else {
	    component.setForeground(table.getForeground());
	    component.setBackground(Color.white);
	    DlgTableModel tableModel = (DlgTableModel) table.getModel();
	    int modelCol = table.convertColumnIndexToModel(col);
	    // Status is read by model column; rows past the vector's length stay enabled.
	    if (tableModel._cellStatus[modelCol].size() > row) {
		Boolean status = (Boolean) tableModel._cellStatus[modelCol]
			.elementAt(row);
		component.setEnabled(status.booleanValue());
	    }
	}
	JLabel label = (JLabel) component;
	Border border = label.getBorder();
	// With no border the label just gets the 1-pixel left inset; otherwise the inset wraps the
	// existing border.
	if (border == null) {
	    border = BorderFactory.createEmptyBorder(0, 1, 0, 0);
	} else {
	    border = BorderFactory.createCompoundBorder(BorderFactory
		    .createEmptyBorder(0, 1, 0, 0), border);
	}
	label.setBorder(border);
	return component;
    }
}
