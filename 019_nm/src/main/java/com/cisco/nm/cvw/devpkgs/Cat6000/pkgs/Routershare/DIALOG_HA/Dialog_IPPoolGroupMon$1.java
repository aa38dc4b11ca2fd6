/*
 * Builds the one category of the IP Pool Group Statistics monitor dialog. Its m$construct creates
 * the inline group and passes this category in, so the group can reach the dialog's index.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class Dialog_IPPoolGroupMon$1 extends CategoryDD
{

    protected void m$construct()
        throws Exception
    {
        h$setInlineGroup(new Dialog_IPPoolGroupMon$2(this, _category));
    }

    final Dialog_IPPoolGroupMon dialog;

    Dialog_IPPoolGroupMon$1(Dialog_IPPoolGroupMon dialog, DialogDD parent, String name, String label,
            String key)
        throws Exception
    {
        super(parent, name, label, key);
        this.dialog = dialog;
    }

}
