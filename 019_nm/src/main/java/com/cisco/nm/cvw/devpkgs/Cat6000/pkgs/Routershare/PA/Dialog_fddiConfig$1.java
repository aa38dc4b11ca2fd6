/*
 * Builds the dialog's "Card" category. It keeps the owning Dialog_fddiConfig so that its inline
 * group, Dialog_fddiConfig$2, created in m$construct, can read the dialog's index.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class Dialog_fddiConfig$1 extends CategoryDD
{
    final Dialog_fddiConfig dialog;

    Dialog_fddiConfig$1(Dialog_fddiConfig p$dialog, DialogDD p$dialogDD, String p$id, String p$label, String p$help) throws Exception
    {
        super(p$dialogDD, p$id, p$label, p$help);
        dialog = p$dialog;
    }

    protected void m$construct() throws Exception
    {
        h$setInlineGroup(new Dialog_fddiConfig$2(this, _category));
    }
}
