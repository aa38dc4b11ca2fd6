/*
 * Fills the progress dialog with a named Group_wizCfgLaunch, built in m$construct. The group is
 * given the owner's slot number and this category's dialog. The owner reference supplies that slot
 * number when m$construct runs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;

class WizCfgLaunchRefreshCategory extends CategoryDD
{
    private final Dialog_wizCfgLaunchRefresh owner;

    WizCfgLaunchRefreshCategory( Dialog_wizCfgLaunchRefresh p$owner, DialogDD p$dialog, String p$name, String p$label, String p$helpId)
        throws Exception
    {
        super(p$dialog, p$name, p$label, p$helpId);
        owner = p$owner;
    }

    protected void m$construct()
        throws Exception
    {
        h$setNamedGroup(
            new Group_wizCfgLaunch(_thisElement, new ElmtConstrArg())
                ._$acceptCArgs(owner.slotNo, _dialog));
    }
}
