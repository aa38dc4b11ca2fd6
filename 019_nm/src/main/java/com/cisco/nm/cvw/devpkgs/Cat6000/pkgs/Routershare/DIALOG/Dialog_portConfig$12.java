/*
 * Defines one category of the port dialog whose construction step installs a single inline group,
 * DialogPortConfigClosure13, built from this category and its _category. The dialog field keeps
 * the owning Dialog_portConfig.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class Dialog_portConfig$12
  extends CategoryDD
{
  final Dialog_portConfig dialog;
  
  Dialog_portConfig$12(Dialog_portConfig dialog, DialogDD $parent, String $name, String $label, String $help)
    throws Exception
  {
    super($parent, $name, $label, $help);
    this.dialog = dialog;
  }
  
  protected void m$construct()
    throws Exception
  {
    h$setInlineGroup(new DialogPortConfigClosure13(this, this._category));
  }
}
