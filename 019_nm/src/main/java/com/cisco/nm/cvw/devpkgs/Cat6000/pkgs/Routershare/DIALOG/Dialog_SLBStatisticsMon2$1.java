/*
 * Category for Dialog_SLBStatisticsMon2. It keeps the owning dialog and, in m$construct, installs
 * a Dialog_SLBStatisticsMon2$2 inline group built with itself, so that group can reach
 * dialog.index.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class Dialog_SLBStatisticsMon2$1
    extends CategoryDD
{
    final Dialog_SLBStatisticsMon2 dialog;
    
    Dialog_SLBStatisticsMon2$1(Dialog_SLBStatisticsMon2 dialog, DialogDD parent, String name, String label, String key)
        throws Exception
    {
        super(parent, name, label, key);
        this.dialog = dialog;
    }

    protected void m$construct()
        throws Exception
    {
        h$setInlineGroup(new Dialog_SLBStatisticsMon2$2(this, _category));
    }
}
