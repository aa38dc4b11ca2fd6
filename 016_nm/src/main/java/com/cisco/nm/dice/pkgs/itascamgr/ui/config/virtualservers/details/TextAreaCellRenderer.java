/*
 * Renders a cell as a new multi-line label holding the value's toString text, or an empty label
 * for null. It sets no selection or focus colours.
 */
package com.cisco.nm.dice.pkgs.itascamgr.ui.config.virtualservers.details;

import com.jidesoft.swing.MultilineLabel;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class TextAreaCellRenderer implements TableCellRenderer {
    
    public TextAreaCellRenderer() {
        
    }
    
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int rowIndex, int columnIndex) {
        MultilineLabel label = new MultilineLabel();
        if (value != null)
            label.setText(value.toString());
        return label;
    }
}
