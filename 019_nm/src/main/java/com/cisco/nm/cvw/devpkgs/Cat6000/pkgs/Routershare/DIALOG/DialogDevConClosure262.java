/*
 * Defines a dialog category wrapping the named group Group_HARegReqGrp. Name, label and key pass
 * straight to CategoryDD, and the owner is stored alongside.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA.Group_HARegReqGrp;

class DialogDevConClosure262
    extends CategoryDD
{
    DialogDevConClosure262 (Dialog_DevCon _owner, DialogDD _dialog, String name, String label, String key)
        throws Exception
    {
        super (_dialog, name, label, key);
        this.dialog = _owner;
    }

    protected void m$construct ()
        throws Exception
    {
        // The group is built at construction time of the category's content, on _thisElement with
        // an empty ElmtConstrArg.
        h$setNamedGroup(new Group_HARegReqGrp (_thisElement, new ElmtConstrArg())._$acceptCArgs());
    }

    private final Dialog_DevCon dialog;
}
