/*
 * Defines a dialog category whose content is the shared Group_mulAddress group. m$construct builds
 * the group under this category's element and passes the enclosing _dialog in through
 * _$acceptCArgs, which hands the group the dialog that holds this category.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.IP_IF.Group_mulAddress;

class DialogDevCfgClosure47
extends CategoryDD
{
  // Private attributes
  private final Dialog_DevCfg 	            owner;

  // Constructors
  DialogDevCfgClosure47(Dialog_DevCfg owner, DialogDD dialog, String name, String label, String help)
  throws Exception
  {
    super(dialog, name, label, help);
    this.owner = owner;
  }

  // Operations
  protected void m$construct()
  throws Exception
  {
    h$setNamedGroup(new Group_mulAddress(_thisElement, new ElmtConstrArg())._$acceptCArgs(_dialog));
  } // m$construct ()
}
