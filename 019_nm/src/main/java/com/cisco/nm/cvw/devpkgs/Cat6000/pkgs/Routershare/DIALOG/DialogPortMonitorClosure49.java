/*
 * Action category of the port monitor dialog whose m$action opens the dialog from
 * Dialog_AAL5VCCPerfDlg.create. It is given dc() and then the owning dialog's inst, sATMIfDescr
 * and common, in that order, and is opened with Device.openDialog and false.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.devapi.Device;

class DialogPortMonitorClosure49
extends com.cisco.nm.cvw.cddbase.dlg.ActionCategoryDD
  {
  final Dialog_portMonitor dialog;

  DialogPortMonitorClosure49(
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
      Device.openDialog(Dialog_AAL5VCCPerfDlg.create(dc(),dialog.inst, dialog.sATMIfDescr, dialog.common), false);
    } // m$action
  }
