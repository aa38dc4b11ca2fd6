/*
 * Defines an action category whose m$action opens the dialog that Dialog_pcfSo1Dlg.create returns
 * for dc(), passing false to Device.openDialog.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ActionCategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devapi.Device;

class DialogDevMonClosure200
   extends ActionCategoryDD
{
   DialogDevMonClosure200(final Dialog_DevMon dialog, DialogDD d, String n, String l, String tip) throws Exception
   {
      super(d, n, l, tip);
      owner = dialog;
   }

   /**
    * Holds the dialog passed to the constructor.
    */
   private final Dialog_DevMon owner;

   protected void m$action() throws Exception
   {
      Device.openDialog(Dialog_pcfSo1Dlg.create(dc()), false);
   }
}
