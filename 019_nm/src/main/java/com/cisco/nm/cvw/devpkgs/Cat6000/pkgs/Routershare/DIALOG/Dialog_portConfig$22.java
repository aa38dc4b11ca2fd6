/*
 * Table descriptor for Dialog_portConfig$21 with filtering turned on. Each row is kept or dropped
 * by the owner's cipPrecedenceIpPrecedenceprop value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

class Dialog_portConfig$22 extends TableDD {
   private final Dialog_portConfig$21 owner;

   Dialog_portConfig$22(Dialog_portConfig$21 owner, ElementDD parent, ElmtConstrArg args) {
      super(parent, args);
      this.owner = owner;
   }

   protected void m$init() throws Exception {
      this._descriptor = Descriptor._Object;
      this._hasFilter = true;
   }

   /**
    * Yields false only when that value is -1. A value of 0 or 7 yields true, whatever the row
    * number.
    */
   protected boolean m$filter(int row) throws Exception {
      boolean matches = false;
      if(this.owner.cipPrecedenceIpPrecedenceprop.value != -1) {
         matches = true;
      }

      return matches;
   }
}
