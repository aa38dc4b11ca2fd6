/*
 * Table descriptor for Dialog_portConfig$18. It switches filtering on and keeps or drops rows by
 * the owning group's cQRotationOctetsprop value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

class Dialog_portConfig$19 extends TableDD {
   private final Dialog_portConfig$18 owner;

   Dialog_portConfig$19(Dialog_portConfig$18 owner, ElementDD parent, ElmtConstrArg args) {
      super(parent, args);
      this.owner = owner;
   }

   protected void m$init() throws Exception {
      this._descriptor = Descriptor._Object;
      this._hasFilter = true;
   }

   /**
    * Returns true for any value other than -1. For example, -1 gives false and 1000 gives true.
    */
   protected boolean m$filter(int row) throws Exception {
      boolean matches = false;
      if(this.owner.cQRotationOctetsprop.value != -1) {
         matches = true;
      }

      return matches;
   }
}
