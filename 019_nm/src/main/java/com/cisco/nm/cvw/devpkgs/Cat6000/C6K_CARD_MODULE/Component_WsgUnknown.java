/*
 * Used by Component_Wsg64xx when the type read for a slot matches none of its listed values. It is
 * shown by a fixed image, and both argument methods do nothing.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_WsgUnknown extends ComponentDD implements GeneratedIf {
   private static final boolean isADP = false;
   public int $scBaseIdx;

   public Component_WsgUnknown() {
      this._descriptor = Descriptor._Object;
   }

   public void _$acceptCArgs() throws Exception {
   }

   protected void m$evalCAttrs() throws Exception {
      this._image = "card/wsgOther.gif";
   }

   public void _$acceptPArgs() throws Exception {
   }
}
