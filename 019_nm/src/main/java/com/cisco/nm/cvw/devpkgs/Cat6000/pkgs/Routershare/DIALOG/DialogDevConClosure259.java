/*
 * Defines a dialog category that presents Group_FrAgIntConfGrp as a named group. Name, label and
 * key go to CategoryDD unchanged, and the owner reference is kept final.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA.Group_FrAgIntConfGrp;

class DialogDevConClosure259
    extends CategoryDD
{
    DialogDevConClosure259 (Dialog_DevCon _owner, DialogDD _dialog, String name, String label, String key)
        throws Exception
    {
        super (_dialog, name, label, key);
        this.dialog = _owner;
    }

    protected void m$construct ()
        throws Exception
    {
        // The group is built lazily in m$construct and hosted on _thisElement, with an empty
        // ElmtConstrArg passed through _$acceptCArgs.
        h$setNamedGroup(new Group_FrAgIntConfGrp (_thisElement, new ElmtConstrArg())._$acceptCArgs());
    }

    private final Dialog_DevCon dialog;
}
