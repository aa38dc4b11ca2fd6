/*
 * Menu item that calls pcvAction of the owning Menu_HydraMenu with action code 3, the one code
 * there that is set without a confirmation box; DevApiException is rethrown as is.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuItemDD;
import com.cisco.nm.cvw.devapi.DevApiException;

class Menu_HydraMenu$3 extends MenuItemDD {
   private final Menu_HydraMenu owner;
   Menu_HydraMenu$3(Menu_HydraMenu outer, MenuDD parent, String key, String label) throws DevApiException {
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
