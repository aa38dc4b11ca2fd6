/*
 * Adds a category page to the dialog whose content is one named group, a Group_ChargingProfileGrp1
 * that is built and configured when m$construct runs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;

class DialogDevConClosure88 extends CategoryDD
{

    DialogDevConClosure88(Dialog_DevCon owner, DialogDD arg, String category, String title, String caption)
        throws Exception
    {
        super(arg, category, title, caption);
        this.owner = owner;
    }

    /**
     * A fresh ElmtConstrArg goes into the group, and the result of _$acceptCArgs is what gets
     * registered as the named group.
     */
    protected void m$construct()
        throws Exception
    {
        h$setNamedGroup(new Group_ChargingProfileGrp1(_thisElement, new ElmtConstrArg())._$acceptCArgs());
    }

    private final Dialog_DevCon owner;
}
