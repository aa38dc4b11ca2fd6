/*
 * Builds the single category of the Foreign Agent Asymmetric Link Support monitor dialog. On
 * construction it installs an inline group and hands that group this category, so the group can
 * reach the dialog's index through the dialog field.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class Dialog_FAAsyMon$1 extends CategoryDD
{

    protected void m$construct()
        throws Exception
    {
        h$setInlineGroup(new Dialog_FAAsyMon$2(this, _category));
    }

    final Dialog_FAAsyMon dialog;

    Dialog_FAAsyMon$1(Dialog_FAAsyMon dialog, DialogDD parent, String name, String label,
            String key)
        throws Exception
    {
        super(parent, name, label, key);
        this.dialog = dialog;
    }

}
