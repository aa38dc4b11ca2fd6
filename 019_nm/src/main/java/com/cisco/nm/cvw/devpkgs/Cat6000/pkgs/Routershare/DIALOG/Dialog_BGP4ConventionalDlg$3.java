/*
 * Defines the third category of the BGP4 configuration dialog. Its m$construct builds a
 * Group_BGP4ReceivedPathAttrGrp on this element with empty constructor arguments and passes it to
 * h$setNamedGroup as the category's only group.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;

class Dialog_BGP4ConventionalDlg$3 extends CategoryDD {
  private final Dialog_BGP4ConventionalDlg owner;
  Dialog_BGP4ConventionalDlg$3(Dialog_BGP4ConventionalDlg owner, DialogDD arg_0, String name, String label, String key) throws Exception {
    super(arg_0, name, label, key);
    this.owner = owner;
  }
  protected void m$construct() throws Exception {
    h$setNamedGroup(new Group_BGP4ReceivedPathAttrGrp(_thisElement, 
     new  ElmtConstrArg()
    )._$acceptCArgs());
  }
}
