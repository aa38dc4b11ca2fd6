/*
 * Action category of the port monitor dialog whose m$action opens the dialog from
 * Dialog_ds3ChannelInfoDlg.create. After dc() and inst it passes the owning dialog's parentSlot,
 * portNo, slot, cardType and sEntPhyVendorType. portNo comes before slot here, and the positions
 * must follow that create's parameter list.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.devapi.Device;

class DialogPortMonitorClosure45
extends com.cisco.nm.cvw.cddbase.dlg.ActionCategoryDD
  {
  final Dialog_portMonitor dialog;

  DialogPortMonitorClosure45(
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
      Device.openDialog(Dialog_ds3ChannelInfoDlg.create(dc(),dialog.inst, dialog.parentSlot, dialog.portNo, dialog.slot, dialog.cardType, dialog.sEntPhyVendorType), false);
    } // m$action
  }
