/*
 * Menu item whose action asks the Menu_CardMenu1 it was built with to open menu 6 through
 * openMenu.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuItemDD;

class MenuCardMenu1Closure9 extends MenuItemDD {
   private final Menu_CardMenu1 owner;
   MenuCardMenu1Closure9(Menu_CardMenu1 outer, MenuDD parent, String key, String label) {
      super(parent, key, label);
      owner = outer;
   }

   protected void m$action() throws Exception {
      owner.openMenu(6);
   }
}
