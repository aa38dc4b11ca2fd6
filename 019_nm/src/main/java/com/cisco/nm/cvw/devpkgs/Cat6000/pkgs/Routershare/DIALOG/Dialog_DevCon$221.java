/*
 * Defines the table element of Dialog_DevCon$220. Its only behaviour is to set the descriptor
 * during initialisation.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

class Dialog_DevCon$221 extends TableDD {
   private final Dialog_DevCon$220 outer;

   Dialog_DevCon$221(Dialog_DevCon$220 outer, ElementDD parent, ElmtConstrArg constrArg) {
      super(parent, constrArg);
      this.outer = outer;
   }

   /**
    * Uses the same shared Descriptor._Object as Dialog_DevCon$216.
    */
   protected void m$init() throws Exception {
      this._descriptor = Descriptor._Object;
   }
}
