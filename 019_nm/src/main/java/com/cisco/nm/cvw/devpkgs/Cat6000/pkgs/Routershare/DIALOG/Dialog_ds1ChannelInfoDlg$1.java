/*
 * Category for the DS1 channel page. It keeps the owning dialog in owner and installs
 * Dialog_ds1ChannelInfoDlg$2 as the inline group, which uses owner to reach the slot, port and
 * card values.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

 class Dialog_ds1ChannelInfoDlg$1 extends CategoryDD {
final Dialog_ds1ChannelInfoDlg owner;
Dialog_ds1ChannelInfoDlg$1(Dialog_ds1ChannelInfoDlg owner, DialogDD dialog, String name, String title, String monitor) throws Exception { super(dialog, name, title, monitor); this.owner = owner; }
protected void m$construct() throws Exception {
h$setInlineGroup(new Dialog_ds1ChannelInfoDlg$2(this, _category));
}

}
