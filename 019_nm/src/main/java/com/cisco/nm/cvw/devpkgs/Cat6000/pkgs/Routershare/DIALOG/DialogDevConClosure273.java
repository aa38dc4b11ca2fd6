/*
 * Defines a dialog category presenting the named group Group_MRConfGrp. The constructor forwards
 * labelling data to CategoryDD and keeps the Dialog_DevCon owner.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA.Group_MRConfGrp;

class DialogDevConClosure273
    extends CategoryDD
{
    DialogDevConClosure273 (Dialog_DevCon _owner, DialogDD _dialog, String name, String label, String key)
        throws Exception
    {
        super (_dialog, name, label, key);
        this.dialog = _owner;
    }

    protected void m$construct ()
        throws Exception
    {
        // The group is built on this category's element, with an empty ElmtConstrArg passed
        // through _$acceptCArgs before it is registered.
        h$setNamedGroup(new Group_MRConfGrp (_thisElement, new ElmtConstrArg())._$acceptCArgs());
    }

    private final Dialog_DevCon dialog;
}
