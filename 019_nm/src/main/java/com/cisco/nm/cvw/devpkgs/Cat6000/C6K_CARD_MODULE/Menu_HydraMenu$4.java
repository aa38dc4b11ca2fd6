/*
 * Menu item that calls pcvAction of the owning Menu_HydraMenu with action code 4, which, like code
 * 2, is confirmed first; any DevApiException is rethrown unchanged.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuItemDD;
import com.cisco.nm.cvw.devapi.DevApiException;

class Menu_HydraMenu$4 extends MenuItemDD {
   private final Menu_HydraMenu owner;
   Menu_HydraMenu$4(Menu_HydraMenu outer, MenuDD parent, String key, String label) throws DevApiException {
      super(parent, key, label);
      owner = outer;
   }

   protected void m$action() throws Exception {
      try {
         owner.pcvAction("moduleAction", 4);
      } catch (DevApiException exc) {
         throw exc;
      }
   }
}
