/*
 * Action category of the port monitor dialog: m$action builds a dialog with
 * Dialog_sonetLineIntStatDlg.create, passing the inherited dc() and the owning dialog's inst, and
 * opens it through Device.openDialog with false as the second argument.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.devapi.Device;

class DialogPortMonitorClosure39
extends com.cisco.nm.cvw.cddbase.dlg.ActionCategoryDD
  {
  final Dialog_portMonitor dialog;

  DialogPortMonitorClosure39(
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
      Device.openDialog(Dialog_sonetLineIntStatDlg.create(dc(),dialog.inst), false);
    } // m$action
  }
