/*
 * Table descriptor for the group built by DialogPortConfigClosure13. It marks itself filtered and
 * decides each row from that group's ccarConfigTypeprop value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

class Dialog_portConfig$14 extends TableDD {
   private final DialogPortConfigClosure13 owner;

   Dialog_portConfig$14(DialogPortConfigClosure13 owner, ElementDD parent, ElmtConstrArg args) {
      super(parent, args);
      this.owner = owner;
   }

   protected void m$init() throws Exception {
      this._descriptor = Descriptor._Object;
      this._hasFilter = true;
   }

   /**
    * The result depends only on ccarConfigTypeprop.value. For example, -1 yields false, and any
    * other value, such as 0 or 3, yields true.
    */
   protected boolean m$filter(int row) throws Exception {
      boolean matches = false;
      if(this.owner.ccarConfigTypeprop.value != -1) {
         matches = true;
      }

      return matches;
   }
}
