/*
 * Table element inside the group built by DialogDevConClosure67. m$init only sets the descriptor
 * to Descriptor._Object, and the enclosing group supplies the columns through h$set.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

class Dialog_DevCon$68 extends TableDD {
   private final DialogDevConClosure67 owner;

   Dialog_DevCon$68(DialogDevConClosure67 owner, ElementDD owningElement, ElmtConstrArg elmtConstrArg) {
      super(owningElement, elmtConstrArg);
      this.owner = owner;
   }

   protected void m$init() throws Exception {
      super._descriptor = Descriptor._Object;
   }
}
