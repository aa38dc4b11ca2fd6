package com.cisco.nm.dice.pkgs.itascamgr.ui.config.virtualservers.details;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

/**
 * ActionCellRenderer renders an Actions cell value as an ActionListPane.
 * Each entry of the list is formatted by ActionListCellRenderer.
 */
public class ActionCellRenderer implements TableCellRenderer {
   /**
    * This is the only method defined by TableCellRenderer. 
    */
    public Component getTableCellRendererComponent(JTable table,
                                                   Object obj,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row, 
                                                   int col) {
      if(obj instanceof Actions) {
         // A new pane is built on every call, holding the cell's Actions.
         ActionListPane list = new ActionListPane((Actions)obj);
         // The focus highlight matches other table cells.
         if ( hasFocus ) 
            list.setBorder( UIManager.getBorder("Table.focusCellHighlightBorder") );
         else
            list.setBorder( BorderFactory.createEmptyBorder(1, 1, 1, 1) );
         return list;
      }
      // Any value that is not an Actions, including null, renders as an empty label.
      return new JLabel();        
   }
}
