/*
 * A table element whose only setup step, m$init, points its descriptor at Descriptor._Object; it
 * keeps the Dialog_DevCon$27 that built it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

class DialogDevConClosure28 extends TableDD {
   private final Dialog_DevCon$27 outer;

   DialogDevConClosure28(Dialog_DevCon$27 outer, ElementDD parent, ElmtConstrArg constrArg) {
      super(parent, constrArg);
      this.outer = outer;
   }

   /**
    * Sets the _descriptor field inherited from TableDD; this class declares no columns of its own.
    */
   protected void m$init() throws Exception {
      this._descriptor = Descriptor._Object;
   }
}
