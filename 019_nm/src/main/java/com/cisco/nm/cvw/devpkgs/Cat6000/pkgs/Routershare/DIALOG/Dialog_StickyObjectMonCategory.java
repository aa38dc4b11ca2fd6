/*
 * Supplies the single category of the sticky-object monitor dialog. It keeps the dialog as outer
 * so that its inline group can reach the dialog's index fields, and m$construct installs that
 * group with _category as parent.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class Dialog_StickyObjectMonCategory extends CategoryDD
{
    final Dialog_StickyObjectMon outer;

    Dialog_StickyObjectMonCategory(Dialog_StickyObjectMon outer, DialogDD _$dialog, String name, String label, String key) throws Exception
    {
        super(_$dialog, name, label, key);
        this.outer = outer;
    }

    protected void m$construct() throws Exception
    {
        // Passing this as outer gives the group the second link of its outer.outer path to the
        // dialog.
        h$setInlineGroup(new Dialog_StickyObjectMonGroup(this, _category));
    }
}
