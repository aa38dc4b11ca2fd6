/*
 * Category whose construction installs the trunk-port group Dialog_PortCfg$30 as its inline group.
 * The dialog field is package-visible because that group reads parent.dialog.vtpIdx through it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogPortCfgClosure29
    extends CategoryDD
{

    protected void m$construct()
        throws Exception
    {
        h$setInlineGroup(new Dialog_PortCfg$30(this, _category));
    }

    final Dialog_PortCfg dialog;

    DialogPortCfgClosure29(Dialog_PortCfg dialog, DialogDD dialogDD, String name, String label, String tooltip)
        throws Exception
    {
        super(dialogDD, name, label, tooltip);
        this.dialog = dialog;
    }
}
