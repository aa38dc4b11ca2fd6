/*
 * Action category of the port monitor dialog whose m$action opens the dialog from
 * Dialog_ds1ChannelInfoDlg.create. It passes dc(), inst and then parentSlot, slot, cardType,
 * portNo and sEntPhyVendorType from the owning dialog. Arguments bind by position, so this order
 * must match create's parameters.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.devapi.Device;

class DialogPortMonitorClosure44
extends com.cisco.nm.cvw.cddbase.dlg.ActionCategoryDD
  {
  final Dialog_portMonitor dialog;

  DialogPortMonitorClosure44(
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
      Device.openDialog(Dialog_ds1ChannelInfoDlg.create(dc(),dialog.inst, dialog.parentSlot, dialog.slot, dialog.cardType, dialog.portNo, dialog.sEntPhyVendorType), false);
    } // m$action
  }
