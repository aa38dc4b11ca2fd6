package com.cisco.nm.dice.pkgs.itascamgr.ui.config.virtualservers.details;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * ActionListCellRenderer renders a ActionListEntry to be displayed
 * on ActionList of a table cell.
 */
class ActionListCellRenderer implements ListCellRenderer {

   /**
    * This is the only method defined by ListCellRenderer. 
    */
   public Component getListCellRendererComponent(JList list,
                 Object obj,
                 int index,
                 boolean isSelected,
                 boolean cellHasFocus) {
      if(obj instanceof ActionListEntry) {
         ActionListEntry entry = (ActionListEntry)obj;
         Component comp = createComponent(entry);
         // The selection colours come from the list so that the entry matches the list's
         // highlighting.
         if(isSelected) {
            comp.setBackground( list.getSelectionBackground() );
            comp.setForeground( list.getSelectionForeground() );
         }
         else {
            comp.setBackground( list.getBackground() );
            comp.setForeground( list.getForeground() );
         }
         return comp;
      }
      // Objects that are not entries, including null, render as a blank label.
      return new JLabel();
   }

   private Component createComponent(ActionListEntry entry) {
      JLabel label = new JLabel();
      // This requires _link to be non-null, or rendering throws.
      label.setText(entry._label + ": " + entry._link._text);
      // an action without a picture (see VirtualServerPolicyGrp.getActionImg) has no icon
      if (entry._link._image != null)
         label.setIcon(new ImageIcon(entry._link._image));
      // JLabel is not opaque by default, so without this line the background colours set above
      // would not paint.
      label.setOpaque(true);
      return label;
   }
}
