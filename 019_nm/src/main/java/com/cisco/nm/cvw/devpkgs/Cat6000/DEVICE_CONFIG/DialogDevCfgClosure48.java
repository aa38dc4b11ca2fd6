/*
 * Defines a dialog category whose content is the shared Group_DevConfigGrp group. m$construct
 * builds that group under this category's element and passes it the single construction argument 2
 * through _$acceptCArgs. The constructor keeps the owning Dialog_DevCfg in a final field.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.L2ProtocolTunnel.Group_DevConfigGrp;

class DialogDevCfgClosure48
extends CategoryDD
{
  // Private attributes
  private final Dialog_DevCfg              owner;

  // Constructors
  DialogDevCfgClosure48(Dialog_DevCfg owner, DialogDD dialog, String name, String label, String help)
  throws Exception
  {
    super(dialog, name, label, help);
    this.owner = owner;
  }

  // Operations
  protected void m$construct()
  throws Exception
  {
    h$setNamedGroup(new Group_DevConfigGrp(_thisElement, new ElmtConstrArg())._$acceptCArgs( 2));
  } // m$construct ()
}
