package com.cisco.nm.uid.engine.components.table;

import java.awt.Component;
import java.awt.FontMetrics;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;

//
// Renderer for read-only cells, used with DlgTableModel
//
public class ReadOnlyCellRenderer extends DefaultTableCellRenderer {

    /**
     * Gives the label its own text as tool tip when the text does not fit the width, so a cut
     * value can still be read; otherwise the label has no tool tip.
     */
    public static void setLabelToolTip(JLabel label, int width) {
	String text = label.getText();
	FontMetrics fm = label.getFontMetrics(label.getFont());
	if (text != null && text.length() > 0 && fm.stringWidth(text) > width - 2) {
	    label.setToolTipText(text);
	} else {
	    label.setToolTipText(null);
	}
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
	    boolean isSelected, boolean hasFocus, int row, int col) {
	Component component = super.getTableCellRendererComponent(table, value,
		isSelected, hasFocus, row, col);
	component.setEnabled(true);
	if (isSelected) {
	    component.setForeground(table.getSelectionForeground());
	    component.setBackground(table.getSelectionBackground());
	} else {
	    component.setForeground(table.getForeground());
	    component.setBackground(table.getBackground());
	    DlgTableModel tableModel = (DlgTableModel) table.getModel();
	    int modelCol = table.convertColumnIndexToModel(col);
	    // _cellStatus[col] holds one Boolean per row; rows past its end stay enabled.
	    if (tableModel._cellStatus[modelCol].size() > row) {
		Boolean status = (Boolean) tableModel._cellStatus[modelCol].elementAt(row);
		component.setEnabled(status.booleanValue());
	    }
	}
	JLabel label = (JLabel) component;
	setLabelToolTip(label, table.getColumnModel().getColumn(col).getWidth());
	Border border = label.getBorder();
	if (border == null) {
	    border = BorderFactory.createEmptyBorder(0, 1, 0, 0);
	} else {
	    border = BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(0, 1, 0, 0), border);
	}
	label.setBorder(border);
	return component;
    }
}
