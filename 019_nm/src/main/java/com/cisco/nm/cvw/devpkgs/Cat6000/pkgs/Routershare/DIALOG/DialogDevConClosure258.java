/*
 * Defines a dialog category that wraps Group_FrAgSysConfGrp as its named group. The Dialog_DevCon
 * passed in as owner is stored separately from the DialogDD given to the superclass.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA.Group_FrAgSysConfGrp;

class DialogDevConClosure258
    extends CategoryDD
{
    DialogDevConClosure258 (Dialog_DevCon _owner, DialogDD _dialog, String name, String label, String key)
        throws Exception
    {
        super (_dialog, name, label, key);
        this.dialog = _owner;
    }

    protected void m$construct ()
        throws Exception
    {
        // The group is created only when m$construct runs, not in the constructor. Its host is
        // this category's element, and it gets a default constructor argument.
        h$setNamedGroup(new Group_FrAgSysConfGrp (_thisElement, new ElmtConstrArg())._$acceptCArgs());
    }

    private final Dialog_DevCon dialog;
}
