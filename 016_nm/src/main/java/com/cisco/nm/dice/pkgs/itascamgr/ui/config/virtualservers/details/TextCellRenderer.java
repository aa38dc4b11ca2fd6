/*
 * Renders a cell as a plain label with the cell's text. If the value is itself a Row, the text is
 * read from that row for the same column. In the tree column the superclass panel is kept, so the
 * expand control stays.
 */
package com.cisco.nm.dice.pkgs.itascamgr.ui.config.virtualservers.details;

import com.jidesoft.grid.Row;
import com.jidesoft.grid.TreeExpandablePanel;
import com.jidesoft.grid.TreeTableCellRenderer;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;

public class TextCellRenderer extends TreeTableCellRenderer {

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int rowIndex, int columnIndex) {
        // The background is set before the superclass call, so the component it returns starts
        // from white.
        setBackground(Color.WHITE);
        Component component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, rowIndex, columnIndex);
        String val = null;
        if (value instanceof Row) {
            // The row's value for this column must not be null, because toString is called on it
            // directly.
            val = ((Row)value).getValueAt(columnIndex).toString();
        }
        else if (value != null) {
            val = value.toString();
        }
        JLabel label = new JLabel();
        // A null value leaves the label empty.
        label.setText(val);
        // In the tree column the label becomes the expandable panel's actual renderer. Elsewhere it replaces the
        // superclass component.
        if (component instanceof TreeExpandablePanel) {
            ((TreeExpandablePanel)component).setActualRenderer(label);
        }
        else {
            component = label;
        }
        return component;
    }
}
