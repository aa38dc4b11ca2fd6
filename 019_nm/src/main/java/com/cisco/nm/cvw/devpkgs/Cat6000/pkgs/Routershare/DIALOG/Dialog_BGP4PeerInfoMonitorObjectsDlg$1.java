/*
 * First category of the BGP4 peer monitor dialog. Its m$construct installs
 * Dialog_BGP4PeerInfoMonitorObjectsDlg$2 as an inline group built on _category, with this category
 * as the group's parent.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class Dialog_BGP4PeerInfoMonitorObjectsDlg$1 extends CategoryDD {
  /**
   * Package-visible so the inline group can reach the dialog's sIpAddressIndex through
   * parent.owner.
   */
  final Dialog_BGP4PeerInfoMonitorObjectsDlg owner;
  Dialog_BGP4PeerInfoMonitorObjectsDlg$1(Dialog_BGP4PeerInfoMonitorObjectsDlg owner, DialogDD arg_0, String name, String label, String key) throws Exception {
    super(arg_0, name, label, key);
    this.owner = owner;
  }

  protected void m$construct() throws Exception {
    h$setInlineGroup(new Dialog_BGP4PeerInfoMonitorObjectsDlg$2(this, _category));
  }
}
