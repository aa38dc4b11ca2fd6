/*
 * Defines a dialog category wrapping the named group Group_MNConfGrp. The constructor hands its
 * labelling arguments to CategoryDD and records the Dialog_DevCon owner.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA.Group_MNConfGrp;

class DialogDevConClosure270
    extends CategoryDD
{
    DialogDevConClosure270 (Dialog_DevCon _owner, DialogDD _dialog, String name, String label, String key)
        throws Exception
    {
        super (_dialog, name, label, key);
        this.dialog = _owner;
    }

    protected void m$construct ()
        throws Exception
    {
        // The group is built in m$construct on _thisElement with an empty ElmtConstrArg, not in
        // the constructor.
        h$setNamedGroup(new Group_MNConfGrp (_thisElement, new ElmtConstrArg())._$acceptCArgs());
    }

    private final Dialog_DevCon dialog;
}
