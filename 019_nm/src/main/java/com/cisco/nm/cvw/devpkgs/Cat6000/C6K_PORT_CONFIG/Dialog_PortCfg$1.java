/*
 * Defines the Physical category, whose m$construct installs one named group,
 * Group_portPhysicalGrp. It passes the dialog's slotNo, portNo, sw_ver and vtpIdx, so those fields
 * must be set before it runs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;

class Dialog_PortCfg$1 extends CategoryDD
{
  private final Dialog_PortCfg dialog;

  Dialog_PortCfg$1(Dialog_PortCfg dialog, DialogDD owner, String name, String label, String key)
    throws Exception
  {
    super(owner, name, label, key);
    this.dialog = dialog;
  }

  protected void m$construct()
    throws Exception
  {
    h$setNamedGroup(new Group_portPhysicalGrp(this._thisElement, new ElmtConstrArg())
      ._$acceptCArgs(this.dialog.slotNo, this.dialog.portNo, this.dialog.sw_ver, this.dialog.vtpIdx));
  }
}
