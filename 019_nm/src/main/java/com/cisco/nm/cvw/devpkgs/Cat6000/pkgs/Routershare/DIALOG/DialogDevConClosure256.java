/*
 * Defines a dialog category that holds one named group, Group_FrAgAdvConfGrp, built when the
 * category is constructed. The owning Dialog_DevCon is kept in a final field that the constructor
 * sets once.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA.Group_FrAgAdvConfGrp;

class DialogDevConClosure256
    extends CategoryDD
{
    DialogDevConClosure256 (Dialog_DevCon _owner, DialogDD _dialog, String name, String label, String key)
        throws Exception
    {
        super (_dialog, name, label, key);
        this.dialog = _owner;
    }

    protected void m$construct ()
        throws Exception
    {
        // The group is hosted on this category's own element, and a fresh, empty ElmtConstrArg is
        // passed through _$acceptCArgs before the group is registered.
        h$setNamedGroup(new Group_FrAgAdvConfGrp (_thisElement, new ElmtConstrArg())._$acceptCArgs());
    }

    private final Dialog_DevCon dialog;
}
