/*
 * Defines a dialog category holding Group_MNDiscGrp as its only named group. The owner is stored
 * once, separately from the DialogDD passed to the superclass.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA.Group_MNDiscGrp;

class DialogDevConClosure268
    extends CategoryDD
{
    DialogDevConClosure268 (Dialog_DevCon _owner, DialogDD _dialog, String name, String label, String key)
        throws Exception
    {
        super (_dialog, name, label, key);
        this.dialog = _owner;
    }

    protected void m$construct ()
        throws Exception
    {
        // The group is created lazily in m$construct and hosted on _thisElement with default
        // constructor arguments.
        h$setNamedGroup(new Group_MNDiscGrp (_thisElement, new ElmtConstrArg())._$acceptCArgs());
    }

    private final Dialog_DevCon dialog;
}
