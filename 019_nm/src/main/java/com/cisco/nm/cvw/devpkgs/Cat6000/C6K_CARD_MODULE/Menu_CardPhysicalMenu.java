/*
 * Builds a one-item menu for a card variant: the constructor stores varInst before it creates
 * Menu_CardPhysicalMenu$1, which reads that field from this object when the item is chosen.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VariantDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuItemDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Menu_CardPhysicalMenu extends MenuDD implements GeneratedIf {
   private static final boolean isADP = false;
   public VariantDD varInst;

   public Menu_CardPhysicalMenu(DeviceContext dc, VariantDD varInst) throws Exception {
      super(dc);
      this.varInst = varInst;
      _descriptor = Descriptor._Object;
      // The item gets this menu both as owner and as parent, with an empty key.
      MenuItemDD[] arr = new MenuItemDD[]{new Menu_CardPhysicalMenu$1(this, this, "", "Logical View of all 96 Ports")};
      h$setItems(arr);
   }
}
