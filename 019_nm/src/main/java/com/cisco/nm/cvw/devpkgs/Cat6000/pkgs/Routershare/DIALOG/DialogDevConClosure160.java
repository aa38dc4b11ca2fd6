/*
 * Defines a dialog category under Dialog_DevCon whose only content, set in m$construct, is an
 * inline Dialog_DevCon$161 group built with this category as its outer object and _category as its
 * element.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogDevConClosure160 extends CategoryDD
{
    DialogDevConClosure160( Dialog_DevCon outer, DialogDD parent, String id, String name, String descr ) throws Exception
    {
        super( parent, id, name, descr);
        this.outer = outer;
    }

    protected void m$construct() throws Exception
    {
        h$setInlineGroup( new Dialog_DevCon$161( this, _category ) );
    }

    private final Dialog_DevCon outer;
}
