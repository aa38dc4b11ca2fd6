/*
 * Category whose construction installs the broadcast suppression group Dialog_PortCfg$6 inline.
 * That group reads parent.dialog for slot and port, so the dialog field is package-visible.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogPortCfgClosure5
    extends CategoryDD
{

    protected void m$construct()
        throws Exception
    {
        h$setInlineGroup(new Dialog_PortCfg$6(this, _category));
    }

    final Dialog_PortCfg dialog;

    DialogPortCfgClosure5(Dialog_PortCfg dialog, DialogDD dialogDD, String name, String label, String tooltip)
        throws Exception
    {
        super(dialogDD, name, label, tooltip);
        this.dialog = dialog;
    }
}
