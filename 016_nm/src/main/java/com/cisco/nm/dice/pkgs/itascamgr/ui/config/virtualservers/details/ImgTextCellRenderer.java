/*
 * Draws ImgTxt cell values as a label with an optional icon and text, coloured from the table's
 * selection or normal colours. In column 0 the label is placed inside the tree panel that the
 * superclass returns, so the tree column keeps its expand control. Values of any other type are
 * passed on to the superclass renderer.
 */
package com.cisco.nm.dice.pkgs.itascamgr.ui.config.virtualservers.details;

import com.cisco.nm.uid.base.ImgTxt;
import com.jidesoft.grid.TreeExpandablePanel;
import com.jidesoft.grid.TreeTableCellRenderer;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;

public class ImgTextCellRenderer extends TreeTableCellRenderer {

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col) {
        TreeExpandablePanel panel = null;
        
        if (col==0) {
            // The superclass is asked for its panel only in column 0, and its result is cast to
            // TreeExpandablePanel for that column.
            panel = (TreeExpandablePanel)super.getTableCellRendererComponent(
                table, value, isSelected, hasFocus, row, col);
        }
        if (value instanceof ImgTxt) {
            ImgTxt imgTxt = (ImgTxt)value;
            // A new label is built on every call, so no state carries over from one cell to the
            // next.
            JLabel label = new JLabel();
            label.setOpaque(true);
            if (imgTxt._image != null) {
                ImageIcon imageIcon = new ImageIcon(imgTxt._image);
                if (imgTxt._isAnimated) {
                    // With the table as image observer, each new frame of an animated image
                    // repaints the table.
                    imageIcon.setImageObserver(table);
                }
                label.setIcon(imageIcon);
            }
            if (imgTxt._text != null)
                label.setText(imgTxt._text);
            if (isSelected) {
                label.setForeground(table.getSelectionForeground());
                label.setBackground(table.getSelectionBackground());
            }
            else
            {
                label.setForeground(table.getForeground());
                label.setBackground(table.getBackground());
            }
            if (panel != null) {
                panel.setActualRenderer(label);
                return panel;
            }
            return label;
        }
        // When a non-ImgTxt value is in column 0, the superclass is called a second time here and
        // its fresh result is returned.
        return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, col);
    }
}
