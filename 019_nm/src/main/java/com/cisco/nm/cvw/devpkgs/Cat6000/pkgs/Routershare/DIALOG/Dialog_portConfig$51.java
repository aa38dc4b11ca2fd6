/*
 * Cancel button action that closes whatever dialog Device.getDialog returns; nothing is read from
 * the group or its table first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DialogIf;

class Dialog_portConfig$51 extends ButtonDD {
  private final Dialog_portConfig$48 group;

  Dialog_portConfig$51(Dialog_portConfig$48 group,ElementDD parent,ElmtConstrArg constrArg) {
     super(parent,constrArg);
     this.group = group;
  }

  protected void m$action() throws Exception
  {
    DialogIf dlg = Device.getDialog();
    dlg.close();
   }
}
