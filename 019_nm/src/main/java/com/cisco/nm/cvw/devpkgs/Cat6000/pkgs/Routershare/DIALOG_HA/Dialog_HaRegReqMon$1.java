/*
 * Builds the only category of the Home Agent Registration Statistics per node monitor dialog. It
 * installs an inline group on construction and keeps the dialog so that group can read its index.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class Dialog_HaRegReqMon$1 extends CategoryDD
{

    protected void m$construct()
        throws Exception
    {
        h$setInlineGroup(new Dialog_HaRegReqMon$2(this, _category));
    }

    final Dialog_HaRegReqMon dialog;

    Dialog_HaRegReqMon$1(Dialog_HaRegReqMon dialog, DialogDD parent, String name, String label,
            String key)
        throws Exception
    {
        super(parent, name, label, key);
        this.dialog = dialog;
    }

}
