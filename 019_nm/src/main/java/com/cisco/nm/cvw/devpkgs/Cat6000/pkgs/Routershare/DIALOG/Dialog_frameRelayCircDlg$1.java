/*
 * A category of the frame relay circuit dialog that fills its body with one inline group,
 * Dialog_frameRelayCircDlg$2, built on this category's element.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class Dialog_frameRelayCircDlg$1
  extends CategoryDD
{
  /**
   * Start of the chain that Dialog_frameRelayCircDlg$3 follows through outer.outer.outer to read
   * the dialog's inst.
   */
  final Dialog_frameRelayCircDlg outer;
  
  Dialog_frameRelayCircDlg$1(Dialog_frameRelayCircDlg enclosing, DialogDD dialog, String id, String title, String context)
    throws Exception
  {
    super(dialog, id, title, context);
    outer = enclosing;
  }
  
  protected void m$construct()
    throws Exception
  {
    h$setInlineGroup(new Dialog_frameRelayCircDlg$2(this, _category));
  }
}
