/*
 * Category whose content is a single inline group. m$construct builds a DialogDevMonClosure20,
 * passing this category and _category, then installs it with h$setInlineGroup.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

  class  DialogDevMonClosure19 extends CategoryDD
  {
    private final Dialog_DevMon dialog;

    DialogDevMonClosure19( Dialog_DevMon dialog, DialogDD _parent, String name, String label, String key ) throws Exception
    {
      super( _parent, name, label, key );
      this.dialog = dialog;
   
    }

    protected void m$construct() throws Exception
    {
     
        h$setInlineGroup( new DialogDevMonClosure20( this, this._category));
    }
  }
