package com.cisco.nm.uid.engine.components.table;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

//
// Renderer for progress cells: a bar filled to the cell's value, a percentage from 0 to 100
//
public class ProgressCellRenderer extends JProgressBar implements TableCellRenderer {

    public ProgressCellRenderer(Color color) {
	super(0, 100);
	setStringPainted(true);
	if (color != null) {
	    setForeground(color);
	}
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
	    boolean isSelected, boolean hasFocus, int row, int col) {
	int percent = 0;
	if (value instanceof Number) {
	    percent = ((Number) value).intValue();
	} else if (value != null) {
	    try {
		percent = Integer.parseInt(value.toString().trim());
	    } catch (NumberFormatException e) {
		percent = 0;
	    }
	}
	setValue(Math.max(0, Math.min(100, percent)));
	return this;
    }
}
