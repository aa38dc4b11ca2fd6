/*
 * Supplies the single category of the closed RP registration statistics dialog. When constructed,
 * it installs a Group_crpMonGrp as a named group, built from this category's element, and calls
 * _$acceptCArgs on it with no arguments.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;

 class Dialog_crpMonDlg$1 extends CategoryDD {
private final Dialog_crpMonDlg owner;
Dialog_crpMonDlg$1(Dialog_crpMonDlg owner, DialogDD dialog, String name, String title, String monitor) throws Exception { super(dialog, name, title, monitor); this.owner = owner; }
protected void m$construct() throws Exception {
h$setNamedGroup(new Group_crpMonGrp(_thisElement, new ElmtConstrArg())._$acceptCArgs(

));
}

}
