/*
 * Defines a dialog category that shows Group_HARegProcGrp as its named group. The Dialog_DevCon
 * owner is kept apart from the DialogDD that the superclass receives.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA.Group_HARegProcGrp;

class DialogDevConClosure263
    extends CategoryDD
{
    DialogDevConClosure263 (Dialog_DevCon _owner, DialogDD _dialog, String name, String label, String key)
        throws Exception
    {
        super (_dialog, name, label, key);
        this.dialog = _owner;
    }

    protected void m$construct ()
        throws Exception
    {
        // Each call creates a new group instance hosted on this category's element, with default
        // constructor arguments.
        h$setNamedGroup(new Group_HARegProcGrp (_thisElement, new ElmtConstrArg())._$acceptCArgs());
    }

    private final Dialog_DevCon dialog;
}
