/*
 * Second category of the BGP4 peer monitor dialog. Its m$construct installs
 * Dialog_BGP4PeerInfoMonitorObjectsDlg$4 as its inline group, with this category as the group's
 * parent.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class Dialog_BGP4PeerInfoMonitorObjectsDlg$3 extends CategoryDD {
  /**
   * Package-visible so group $4 can read the dialog's peer index through it.
   */
  final Dialog_BGP4PeerInfoMonitorObjectsDlg owner;
  Dialog_BGP4PeerInfoMonitorObjectsDlg$3(Dialog_BGP4PeerInfoMonitorObjectsDlg owner, DialogDD arg_0, String name, String label, String key) throws Exception {
    super(arg_0, name, label, key);
    this.owner = owner;
  }

  protected void m$construct() throws Exception {
    h$setInlineGroup(new Dialog_BGP4PeerInfoMonitorObjectsDlg$4(this, _category));
  }
}
