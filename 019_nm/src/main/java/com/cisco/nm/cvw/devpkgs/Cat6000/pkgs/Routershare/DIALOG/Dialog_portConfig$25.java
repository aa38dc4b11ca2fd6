/*
 * Table descriptor for Dialog_portConfig$24 with filtering on. It keeps a row only when the
 * owner's direction value is one of two fixed strings.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

class Dialog_portConfig$25 extends TableDD {
   private final Dialog_portConfig$24 owner;

   Dialog_portConfig$25(Dialog_portConfig$24 owner, ElementDD parent, ElmtConstrArg args) {
      super(parent, args);
      this.owner = owner;
   }

   protected void m$init() throws Exception {
      this._descriptor = Descriptor._Object;
      this._hasFilter = true;
   }

   protected boolean m$filter(int row) throws Exception {
      boolean matches = false;
      // equals is case-sensitive and is called on the value itself, so the value must be non-null.
      // For example, "input" or "output" gives true, while "Input" or "both" gives false.
      if(this.owner.cipMacDirectiondisp.value.equals("input") || this.owner.cipMacDirectiondisp.value.equals("output")) {
         matches = true;
      }

      return matches;
   }
}
