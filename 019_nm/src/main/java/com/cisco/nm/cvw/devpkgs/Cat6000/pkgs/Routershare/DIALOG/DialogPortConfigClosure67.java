package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

/**
 * Category whose single inline group is DialogPortConfigClosure68, built with this category.
 */
class DialogPortConfigClosure67
extends CategoryDD
{
    // the dialog that owns this category
    final Dialog_portConfig dialog;

    DialogPortConfigClosure67( Dialog_portConfig outerP, DialogDD parentP, 
      String name, String label, String key)
      throws Exception
    {
        super( parentP, name, label, key);
        dialog = outerP;
    }


    /**
     * Builds the inline group on _category; dialog is set in the constructor before this runs.
     */
    protected void m$construct() throws Exception
    {

        h$setInlineGroup( new com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.DialogPortConfigClosure68( this, _category));
    }
}
