/*
 * Table element inside the group built by Dialog_DevCon$70. m$init sets the descriptor to
 * Descriptor._Object, and the four columns arrive through h$set from that group.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

class Dialog_DevCon$71 extends TableDD {
   private final Dialog_DevCon$70 owner;

   Dialog_DevCon$71(Dialog_DevCon$70 owner, ElementDD owningElement, ElmtConstrArg elmtConstrArg) {
      super(owningElement, elmtConstrArg);
      this.owner = owner;
   }

   protected void m$init() throws Exception {
      super._descriptor = Descriptor._Object;
   }
}
