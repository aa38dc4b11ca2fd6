/*
 * Action category of the port monitor dialog whose m$action opens the dialog from
 * Dialog_cipConfDaughterDlg.create. That call receives the inherited dc(), then the owning
 * dialog's inst, slot and portNo in that order, and the result is shown with Device.openDialog.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.devapi.Device;

class DialogPortMonitorClosure47
extends com.cisco.nm.cvw.cddbase.dlg.ActionCategoryDD
  {
  final Dialog_portMonitor dialog;

  DialogPortMonitorClosure47(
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
      Device.openDialog(Dialog_cipConfDaughterDlg.create(dc(),dialog.inst,dialog.slot,dialog.portNo), false);
    } // m$action
  }
