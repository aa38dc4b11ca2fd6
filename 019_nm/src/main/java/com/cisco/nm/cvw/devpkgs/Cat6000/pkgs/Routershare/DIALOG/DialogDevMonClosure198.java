/*
 * Category whose content is a single inline group. m$construct builds a Dialog_DevMon$199, passing
 * this category as outer and _category as parent, then installs it with h$setInlineGroup.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

  class  DialogDevMonClosure198 extends CategoryDD
  {
    private final Dialog_DevMon dialog;

    DialogDevMonClosure198( Dialog_DevMon dialog, DialogDD _parent, String name, String label, String key ) throws Exception
    {
      super( _parent, name, label, key );
      this.dialog = dialog;
   
    }

    protected void m$construct() throws Exception
    {
     
        h$setInlineGroup( new Dialog_DevMon$199( this, this._category));
    }
  }
