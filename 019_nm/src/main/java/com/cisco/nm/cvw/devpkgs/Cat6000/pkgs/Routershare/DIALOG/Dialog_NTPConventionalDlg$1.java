/*
 * Category of the NTP configuration dialog whose m$construct installs the system-configuration
 * group, indexed with the ".0" suffix.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;

class Dialog_NTPConventionalDlg$1 extends CategoryDD
{
  private final Dialog_NTPConventionalDlg owner;
  Dialog_NTPConventionalDlg$1(Dialog_NTPConventionalDlg owner,DialogDD p1,String name,String label,String key) throws Exception
  {
    super(p1,name,label,key);
    this.owner=owner;
  }
  protected void m$construct() throws Exception
  {
    // The ".0" suffix given here differs from the empty suffix that the peer, clock and filter
    // categories pass.
    h$setNamedGroup(new Group_NTPSysConGrp(_thisElement,new ElmtConstrArg())._$acceptCArgs(".0"));
  }
}
