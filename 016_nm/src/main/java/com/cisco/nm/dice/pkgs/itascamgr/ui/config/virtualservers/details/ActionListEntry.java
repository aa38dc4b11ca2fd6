package com.cisco.nm.dice.pkgs.itascamgr.ui.config.virtualservers.details;

import com.cisco.nm.uid.base.LinkImgTxt;

/**
 * A ActionListEntry contains a label and a link to perform an action
 * @see ActionCellRenderer
 */
public class ActionListEntry {
   /**
    * A text label of the action
    */
   protected String _label;

   /**
    * A link to perform the action
    */
   protected LinkImgTxt _link;

   /**
    * Constructor
    */
   public ActionListEntry(String label, LinkImgTxt link) {
      // Neither argument is checked. ActionListCellRenderer dereferences _link when it draws the
      // entry.
      _label = label;
      _link = link;
   }

}
