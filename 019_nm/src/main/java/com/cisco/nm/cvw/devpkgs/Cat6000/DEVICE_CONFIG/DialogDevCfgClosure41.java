/*
 * Defines a dialog category whose content is an inline group, Dialog_DevCfg$42. m$construct builds
 * that group with this category as the group's owner and _category as its parent element.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevCfgClosure41
extends CategoryDD
{
  // Private attributes
  private final Dialog_DevCfg              owner;

  // Constructors
  DialogDevCfgClosure41(Dialog_DevCfg owner, DialogDD dialog, String name, String label, String help)
  throws Exception
  {
    super(dialog, name, label, help);
    this.owner = owner;
  }

  // Operations
  protected void m$construct()
  throws Exception
  {

    h$setInlineGroup(new Dialog_DevCfg$42(this, _category));
  } // m$construct ()
}
