/*
 * Category that installs DialogPortCfgClosure8 as its inline group, passing itself as that group's
 * parent. The owning dialog is kept in the package-visible ownerDialog field.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;

class DialogPortCfgClosure7
    extends CategoryDD
{

    protected void m$construct()
        throws Exception
    {
        h$setInlineGroup(new DialogPortCfgClosure8(this, _category));
    }

    final Dialog_PortCfg ownerDialog;

    DialogPortCfgClosure7(Dialog_PortCfg ownerDialog, DialogDD dialogDD, String name, String label, String tooltip)
        throws Exception
    {
        super(dialogDD, name, label, tooltip);
        this.ownerDialog = ownerDialog;
    }
}
