/*
 * Category that passes its own reference and its _category to a new Dialog_portConfig$56 and
 * installs it as its inline group. That group reads outer.inst through this object to tie its
 * properties to one instance.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogPortConfigClosure55
extends CategoryDD
{
    // the dialog that owns this category
    final Dialog_portConfig outer;

    DialogPortConfigClosure55( Dialog_portConfig outerP, DialogDD parentP, 
      String name, String label, String key)
      throws Exception
    {
        super( parentP, name, label, key);
        outer = outerP;
    }


    protected void m$construct() throws Exception
    {

        h$setInlineGroup( new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Dialog_portConfig$56( this, _category));
    }
}
