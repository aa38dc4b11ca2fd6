/*
 * Defines the table element used by the Dialog_DevCon$215 group. Its only behaviour is to set the
 * table's descriptor during initialisation.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

class Dialog_DevCon$216 extends TableDD {
   private final Dialog_DevCon$215 outer;

   Dialog_DevCon$216(Dialog_DevCon$215 outer, ElementDD parent, ElmtConstrArg constrArg) {
      super(parent, constrArg);
      this.outer = outer;
   }

   /**
    * Assigns the same shared Descriptor._Object that Dialog_DevCon$221 also uses.
    */
   protected void m$init() throws Exception {
      this._descriptor = Descriptor._Object;
   }
}
