/*
 * The table element used by Dialog_DevCon$35; m$init points the inherited _descriptor at
 * Descriptor._Object, and the columns come from the h$set call made there.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

class Dialog_DevCon$36 extends TableDD {
   private final Dialog_DevCon$35 outer;

   Dialog_DevCon$36(Dialog_DevCon$35 outer, ElementDD parent, ElmtConstrArg constrArg) {
      super(parent, constrArg);
      this.outer = outer;
   }

   protected void m$init() throws Exception {
      this._descriptor = Descriptor._Object;
   }
}
