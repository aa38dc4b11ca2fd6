/*
 * Action of the Cancel button: it closes whichever dialog Device.getDialog() returns at the moment
 * of the press.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DialogIf;

class Dialog_frameRelayCircDlg$5
  extends ButtonDD
{
  private final Dialog_frameRelayCircDlg$2 outer;
  
  Dialog_frameRelayCircDlg$5(Dialog_frameRelayCircDlg$2 enclosing, ElementDD parent, ElmtConstrArg args)
  {
    super(parent, args);
    outer = enclosing;
  }
  
  protected void m$action()
    throws Exception
  {
    DialogIf dlg = Device.getDialog();
    dlg.close();
  }
}
