/*
 * Menu item whose action opens, through Util.openURL, the URL held in pdmURL of the Menu_CardMenu1
 * passed to its constructor.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuItemDD;
import com.cisco.nm.cvw.devapi.Util;

class MenuCardMenu1Closure8 extends MenuItemDD {
   private final Menu_CardMenu1 owner;
   MenuCardMenu1Closure8(Menu_CardMenu1 outer, MenuDD parent, String key, String label) {
      super(parent, key, label);
      owner = outer;
   }

   protected void m$action() throws Exception {
      Util.openURL(owner.pdmURL);
   }
}
