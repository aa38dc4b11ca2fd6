/*
 * The table element placed in the DialogDevConClosure180 group. m$init only sets the descriptor to
 * Descriptor._Object, and the owning group supplies the columns through h$set.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;

class Dialog_DevCon$181
  extends TableDD {
  Dialog_DevCon$181(DialogDevConClosure180 owner, ElementDD element, ElmtConstrArg constrArg) {
    super(element, constrArg);
    this.owner = owner;
  }

  protected void m$init()
    throws Exception {
    this._descriptor = Descriptor._Object;
  }

  private final DialogDevConClosure180 owner;
}
