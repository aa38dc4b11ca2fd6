/*
 * Category of the NTP configuration dialog whose m$construct installs the peer-configuration
 * group, built with an empty index suffix.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;

class Dialog_NTPConventionalDlg$2 extends CategoryDD
{
  private final Dialog_NTPConventionalDlg owner;
  Dialog_NTPConventionalDlg$2(Dialog_NTPConventionalDlg owner,DialogDD p1,String name,String label,String key) throws Exception
  {
    super(p1,name,label,key);
    this.owner=owner;
  }
  protected void m$construct() throws Exception
  {
    // An empty suffix is passed, unlike the ".0" that the system-configuration category hands its
    // group.
    h$setNamedGroup(new Group_NTPPeerConGrp(_thisElement,new ElmtConstrArg())._$acceptCArgs(""));
  }
}
