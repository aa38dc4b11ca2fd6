/*
 * Defines a dialog category that acts when it is chosen. m$action builds a new IGMP snooping
 * configuration dialog from dc() and the owner's mq, stores it in owner.igmpSnoopCfgDlg and opens
 * it. On each action a fresh dialog replaces whatever that field held before.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.ActionCategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.IGMP_SNOOPING.Dialog_IgmpSnoopingCfg;

class DialogDevCfgClosure45
extends ActionCategoryDD
{
  // Private attributes
  private final Dialog_DevCfg owner;

  // Constructors
  DialogDevCfgClosure45(Dialog_DevCfg owner, DialogDD dialog, String name, String label, String help)
  throws Exception
  {
    super(dialog, name, label, help);
    this.owner = owner;
  }

  // Operations
  protected void m$action()
  throws Exception
  {
    owner.igmpSnoopCfgDlg = Dialog_IgmpSnoopingCfg.create(dc(), owner.mq);
    Device.openDialog(owner.igmpSnoopCfgDlg,false);
  } // m$action()
}
