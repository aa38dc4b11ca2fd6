/*
 * Menu item that, when chosen, has the owning Menu_CwanCardMenu set action code 2 on its module
 * through pcvAction; any DevApiException from that call is rethrown unchanged.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuItemDD;
import com.cisco.nm.cvw.devapi.DevApiException;

class Menu_CwanCardMenu$1 extends MenuItemDD {
   private final Menu_CwanCardMenu owner;
   Menu_CwanCardMenu$1(Menu_CwanCardMenu outer, MenuDD parent, String key, String label) throws DevApiException {
      super(parent, key, label);
      owner = outer;
   }

   protected void m$action() throws Exception {
      try {
         owner.pcvAction("moduleAction", 2);
      } catch (DevApiException exc) {
         throw exc;
      }
   }
}
