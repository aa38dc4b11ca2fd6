/*
 * Builds a one-item menu that keeps a target address in ip; the single Menu_MsmTelnet$1 item reads
 * that field from this menu when chosen, so later changes to the public field take effect.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuItemDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Menu_MsmTelnet extends MenuDD implements GeneratedIf {
   private static final boolean isADP = false;
   public String ip;

   public Menu_MsmTelnet(DeviceContext dc, String ip) throws Exception {
      super(dc);
      this.ip = ip;
      _descriptor = Descriptor._Object;
      MenuItemDD[] arr = new MenuItemDD[]{new Menu_MsmTelnet$1(this, this, "", "Telnet")};
      h$setItems(arr);
   }
}
