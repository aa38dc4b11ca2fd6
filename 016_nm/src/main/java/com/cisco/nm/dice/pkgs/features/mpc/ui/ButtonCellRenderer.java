/*
 * Renders table cells as hyperlink-style buttons, keeping one button per (row, column) in a map so
 * that a cell reuses its button on every repaint. Each call takes the cached or a new button, sets
 * colors from the selection state, then sets text and icon from the value, then a focus border.
 * Only column 4 holding a MatchConditionRow whose condition is an access-list classification gets
 * content: the ACL icon and the row's ACL name. Every other cell is cleared. Entries are never
 * removed from the map, so it grows with the number of distinct cells drawn.
 */
package com.cisco.nm.dice.pkgs.features.mpc.ui;

import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchCondition;
import com.cisco.nm.dice.pkgs.features.mpc.dm.MatchConditionType;
import com.cisco.nm.dice.pkgs.itascamgr.Descr;
import com.jidesoft.swing.JideButton;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.util.HashMap;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

public class ButtonCellRenderer  implements TableCellRenderer {
    // one cached button per (row, column) cell
    private HashMap map = new HashMap();

    public Component getTableCellRendererComponent(JTable table, Object value,
                                                    boolean isSelected, boolean hasFocus,
                                                     int row, int column) {
      // Point compares by value, so a Point built for the same row and column on a later call
      // finds the cached button.
      Point key = new Point(row, column);
      JideButton button = null;

      if (map.get(key) != null) {
    	  button = (JideButton) map.get(key);
      }
      else {
    	  button = new JideButton() {
	        // Treats every coordinate as lying inside the button.
	        public boolean contains(int x, int y) {
		        return true;
	        }
    	  };

	
    	  button.setOpaque(true);
    	  button.setHorizontalAlignment(SwingConstants.CENTER);
	    button.setButtonStyle(3);
	    button.setAlwaysShowHyperlink(true);
    	  map.put(key, button);
    	  button.addActionListener(
	      new AbstractAction() {
	        public void actionPerformed(ActionEvent e) {
	  	System.out.println("action performed");
	        }
	      }
	    );

      }

      if (isSelected) {
          button.setBackground(table.getSelectionBackground());
          button.setForeground(table.getSelectionForeground());
      }
      else {
	    button.setBackground(table.getBackground());
	    // Unselected cells use blue text rather than the table's foreground.
	    button.setForeground(Color.BLUE);
      }
      if ((value instanceof MatchConditionRow) && (column == 4)) {
	    MatchCondition cond = ((MatchConditionRow)value)._cond;
        if (cond._type == MatchConditionType.L3_L4_classification_access_list) {
    	  button.setIcon(createIcon(ACL));
           button.setText(((MatchConditionRow)value).getACLName());
        }
        else {
    	  // Text and icon are cleared because a cached button keeps whatever the previous call
    	  // set.
    	  button.setText("");
    	  button.setIcon(null);
        } 
      }
      else {
    	  button.setText("");
    	  button.setIcon(null);
      }
      if (hasFocus) {
          button.setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
      }
      else {
    	  button.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
      }
              
      return button;
    }

    public final static String ACL = "images/IPSecRule16.gif";
    
    public static Icon createIcon(String gif) {
        return new ImageIcon(Descr.getInstance().loadImage(gif));
    }
}
