package com.jidesoft.grid;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableModel;

/**
 * Stand-in for JIDE Grids: renders the first column of a tree table as a TreeExpandablePanel of
 * its row, and other cells as text.
 */
public class TreeTableCellRenderer extends DefaultTableCellRenderer {
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        TableModel model = table.getModel();
        if (column == 0 && model instanceof TreeTableModel) {
            TreeExpandablePanel panel = new TreeExpandablePanel(((TreeTableModel) model).getRowAt(row));
            panel.setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
            return panel;
        }
        return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    }
}
