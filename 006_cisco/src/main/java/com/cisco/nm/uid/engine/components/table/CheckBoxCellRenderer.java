package com.cisco.nm.uid.engine.components.table;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

//
// Renderer for boolean cells: a centred check box, ticked for Boolean.TRUE
//
public class CheckBoxCellRenderer extends JCheckBox implements TableCellRenderer {
    boolean _isEditable; // can the cell be edited

    public CheckBoxCellRenderer(boolean isEditable) {
	super();
	_isEditable = isEditable;
	setHorizontalAlignment(SwingConstants.CENTER);
	setBorderPainted(false);
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
	    boolean isSelected, boolean hasFocus, int row, int col) {
	setSelected(Boolean.TRUE.equals(value));
	if (isSelected) {
	    setForeground(table.getSelectionForeground());
	    setBackground(table.getSelectionBackground());
	} else {
	    setForeground(table.getForeground());
	    setBackground(_isEditable ? Color.white : table.getBackground());
	}
	return this;
    }
}
