/*
 * Renders a table cell as a centered panel holding two icon-and-text labels, filled from a
 * MatchConditionRow's source/destination/service pair. One static panel and two static labels are
 * shared by every call, so each call rewrites them and returns the same panel. The labels are
 * transparent and have null colours and font, so they take on what installColorFontAndBorder sets
 * on the panel.
 */
package com.cisco.nm.dice.pkgs.features.mpc.ui;

import com.cisco.nm.dice.pkgs.itascamgr.Descr;

import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class TwoLabelRenderer implements TableCellRenderer {

    /**
     * Zero gaps in the FlowLayout keep the two labels flush against each other.
     */
    public static final JPanel PANEL = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
    public static final JLabel LEADING_LABEL = new JLabel();
    public static final JLabel TRAILING_LABEL = new JLabel();
    static TwoLabelRenderer RENDERER = new TwoLabelRenderer();

    static {
        PANEL.setBorder(BorderFactory.createEmptyBorder());
        
        PANEL.add(LEADING_LABEL);
        
        LEADING_LABEL.setOpaque(false);
        // A null foreground, background and font make the label inherit them from the panel, which
        // is restyled for each cell.
        LEADING_LABEL.setForeground(null);
        LEADING_LABEL.setBackground(null);
        LEADING_LABEL.setFont(null);
        
        PANEL.add(TRAILING_LABEL);
        
        TRAILING_LABEL.setOpaque(false);
        TRAILING_LABEL.setForeground(null);
        TRAILING_LABEL.setBackground(null);
        TRAILING_LABEL.setFont(null);
    }
    
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

        // Tolerance! It's alright to pass arbitrary value objects to me as long as I'm fed 
        // a legitimate value in column 2.
        if((value instanceof MatchConditionRow) && (column == 2)) {
            MatchConditionRow match = (MatchConditionRow)value;
            TwoLabel tlbl = match.getSrcDestSvc();
            LEADING_LABEL.setText(tlbl._type);
            LEADING_LABEL.setIcon(createIcon(tlbl._typePicture));
            TRAILING_LABEL.setText(tlbl._value);
            TRAILING_LABEL.setIcon(createIcon(tlbl._valuePicture));
        }
    
        // This runs for every cell, so the panel takes this cell's selection colours even when the
        // labels were not refilled. Any other value or column leaves the labels showing what they
        // were last set to.
        installColorFontAndBorder(table, isSelected, hasFocus, row, column);
        return PANEL;
    }

    public static TableCellRenderer getInstance() {
        return RENDERER;
    }

    private void installColorFontAndBorder(JTable table, boolean isSelected, boolean hasFocus,
                                           int row, int column) {
        // With no table, the panel keeps the colours and font from the previous call.
        if (table != null) { 
            // The shared panel takes the table's colours and font
            if (isSelected) {
                PANEL.setForeground(table.getSelectionForeground());
                PANEL.setBackground(table.getSelectionBackground());
            } else {
                PANEL.setForeground(table.getForeground());
                PANEL.setBackground(table.getBackground());
            }
            PANEL.setFont(table.getFont());
        } 
    }
    
    /**
     * A null or empty name gives no icon, so the label shows text only. Otherwise the image is
     * loaded through the Descr singleton on every call.
     */
    public static Icon createIcon(String gif) {
        if ((gif == null) || (gif.length() == 0))
            return null;
    
        return new ImageIcon(Descr.getInstance().loadImage(gif));
    }
    
}
