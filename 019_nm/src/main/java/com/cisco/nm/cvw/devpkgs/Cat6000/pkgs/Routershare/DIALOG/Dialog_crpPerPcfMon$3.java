/*
 * Category for the second of the two statistics pages of the per-PCF dialog. It keeps the owning
 * dialog in owner and installs Dialog_crpPerPcfMon$4 as its inline group, which reads the PCF
 * index through it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

 class Dialog_crpPerPcfMon$3 extends CategoryDD {
final Dialog_crpPerPcfMon owner;
Dialog_crpPerPcfMon$3(Dialog_crpPerPcfMon owner, DialogDD dialog, String name, String title, String monitor) throws Exception { super(dialog, name, title, monitor); this.owner = owner; }
protected void m$construct() throws Exception {
h$setInlineGroup(new Dialog_crpPerPcfMon$4(this, _category));
}

}
