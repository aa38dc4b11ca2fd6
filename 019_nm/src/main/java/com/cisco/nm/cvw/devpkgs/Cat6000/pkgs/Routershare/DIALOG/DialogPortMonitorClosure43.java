/*
 * Action category of the port monitor dialog: m$action builds a dialog with
 * Dialog_ds1IntStatDlg.create from the inherited dc() and the owning dialog's inst, then opens it
 * via Device.openDialog, passing false.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.devapi.Device;

class DialogPortMonitorClosure43
extends com.cisco.nm.cvw.cddbase.dlg.ActionCategoryDD
  {
  final Dialog_portMonitor dialog;

  DialogPortMonitorClosure43(
      Dialog_portMonitor dialog,
      com.cisco.nm.cvw.cddbase.dlg.DialogDD _owner,
      String name,
      String label,
      String key
      )
    throws Exception
    {
    super(_owner, name, label, key);
    this.dialog = dialog;
    }

  protected void m$action() 
    throws Exception
    {//#(Dialog_portMonitor$/#(CategoryDD)/#(ActionCategoryDD)/#method)
      Device.openDialog(Dialog_ds1IntStatDlg.create(dc(),dialog.inst), false);
    } // m$action
  }
