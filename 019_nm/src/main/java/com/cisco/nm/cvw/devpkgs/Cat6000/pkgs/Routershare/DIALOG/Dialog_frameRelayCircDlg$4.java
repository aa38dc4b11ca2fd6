/*
 * Action of the OK ("Monitor...") button. It reads the selected row of selFrame, parses its first
 * two values as integers, and opens a Dialog_framerelay monitor for that interface index and DLCI
 * in the current device context.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.TableIf;

class Dialog_frameRelayCircDlg$4
  extends ButtonDD
{
  private final Dialog_frameRelayCircDlg$2 outer;
  
  Dialog_frameRelayCircDlg$4(Dialog_frameRelayCircDlg$2 enclosing, ElementDD parent, ElmtConstrArg args)
    throws Exception
  {
    super(parent, args);
    outer = enclosing;
  }
  
  protected void m$action()
    throws Exception
  {
    TableIf tbl = Device.getDialog().getTable(outer.selFrame);
    // If the dialog has no table for selFrame, the press does nothing and shows no message.
    if (tbl != null)
    {
      Object[] val = tbl.getSelectedRowValue();
      if (val != null)
      {
        // The casts and Integer.parseInt throw, out of m$action, if a value is not a String or not
        // a decimal integer. For example, the string "16" gives 16.
        int index1 = Integer.parseInt((String)val[0]);
        int index2 = Integer.parseInt((String)val[1]);
        Device.openDialog(Dialog_framerelay.create(dc(), index1, index2), false);
      }
      else
      {
        // Shown when a table exists but no row is selected; no dialog is opened.
        Prompt.showMessageBox("CiscoView", "Please, select a row", 
          0);
      }
    }
  }
}
