/*
 * Menu item that, when chosen, starts a telnet session through Util.launchTelnet to the ip string
 * stored in the owning Menu_MsmTelnet.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuItemDD;
import com.cisco.nm.cvw.devapi.Util;

class Menu_MsmTelnet$1 extends MenuItemDD {
   private final Menu_MsmTelnet owner;
   Menu_MsmTelnet$1(Menu_MsmTelnet outer, MenuDD parent, String key, String label) {
      super(parent, key, label);
      owner = outer;
   }

   protected void m$action() throws Exception {
      Util.launchTelnet(owner.ip);
   }
}
