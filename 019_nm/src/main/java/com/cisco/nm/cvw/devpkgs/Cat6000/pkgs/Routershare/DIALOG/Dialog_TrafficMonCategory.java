/*
 * Supplies the one category of the traffic monitor dialog and installs its inline group, keeping
 * the dialog as outer so the group can read its index.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class Dialog_TrafficMonCategory extends CategoryDD
{
    final Dialog_TrafficMon outer;

    Dialog_TrafficMonCategory(Dialog_TrafficMon outer, DialogDD _$dialog, String name, String label, String key) throws Exception
    {
        super(_$dialog, name, label, key);
        this.outer = outer;
    }

    protected void m$construct() throws Exception
    {
        h$setInlineGroup(new Dialog_TrafficMonGroup(this, _category));
    }
}
