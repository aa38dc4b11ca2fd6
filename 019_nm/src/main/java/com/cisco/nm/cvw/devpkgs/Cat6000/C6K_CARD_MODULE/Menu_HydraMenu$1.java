/*
 * Menu item that switches the chassis component view of the owning Menu_HydraMenu's varInst to
 * view 0; Menu_CardPhysicalMenu$1 makes the same call with 1.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuItemDD;
import com.cisco.nm.cvw.devapi.Device;

class Menu_HydraMenu$1 extends MenuItemDD {
   private final Menu_HydraMenu owner;
   Menu_HydraMenu$1(Menu_HydraMenu outer, MenuDD parent, String key, String label) {
      super(parent, key, label);
      owner = outer;
   }

   protected void m$action() throws Exception {
      Device.getChassis().switchComponentView(owner.varInst, 0);
   }
}
