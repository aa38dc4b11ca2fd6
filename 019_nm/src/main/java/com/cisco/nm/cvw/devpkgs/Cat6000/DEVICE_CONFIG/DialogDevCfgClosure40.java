/*
 * Defines a dialog category whose content is the shared Group_Configuration group, built in
 * m$construct. The category reads the owning Dialog_DevCfg only through sw_ver, so owner.sw_ver
 * must be non-null before m$construct runs. hiVer and loVer are passed, in that order, as the
 * group's construction arguments.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.IPPermit.Group_Configuration;

class DialogDevCfgClosure40
extends CategoryDD
{
  // Private attributes
  private final Dialog_DevCfg 	            owner;

  // Constructors
  DialogDevCfgClosure40(Dialog_DevCfg owner, DialogDD dialog, String name, String label, String help)
  throws Exception
  {
    super(dialog, name, label, help);
    this.owner = owner;
  }

  // Operations
  protected void m$construct()
  throws Exception
  {
    h$setNamedGroup(new Group_Configuration(_thisElement, new ElmtConstrArg())._$acceptCArgs( owner.sw_ver.hiVer, owner.sw_ver.loVer));
  } // m$construct ()
}
