/*
 * Menu item that, when chosen, passes action code 3 to pcvAction of the owning Menu_CwanCardMenu,
 * which sets it without a confirmation box; DevApiException propagates unchanged.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuItemDD;
import com.cisco.nm.cvw.devapi.DevApiException;

class Menu_CwanCardMenu$2 extends MenuItemDD {
   private final Menu_CwanCardMenu owner;
   Menu_CwanCardMenu$2(Menu_CwanCardMenu outer, MenuDD parent, String key, String label) throws DevApiException {
      super(parent, key, label);
      owner = outer;
   }

   protected void m$action() throws Exception {
      try {
         owner.pcvAction("moduleAction", 3);
      } catch (DevApiException exc) {
         throw exc;
      }
   }
}
