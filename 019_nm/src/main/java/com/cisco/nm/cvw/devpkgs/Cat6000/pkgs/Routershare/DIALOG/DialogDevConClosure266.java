/*
 * Defines a dialog category wrapping Group_MSecConfGrp as a named group. Name, label and key go to
 * CategoryDD, and the owner reference is retained.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA.Group_MSecConfGrp;

class DialogDevConClosure266
    extends CategoryDD
{
    DialogDevConClosure266 (Dialog_DevCon _owner, DialogDD _dialog, String name, String label, String key)
        throws Exception
    {
        super (_dialog, name, label, key);
        this.dialog = _owner;
    }

    protected void m$construct ()
        throws Exception
    {
        // The group is built on _thisElement, and the result of _$acceptCArgs is what gets set as
        // the named group.
        h$setNamedGroup(new Group_MSecConfGrp (_thisElement, new ElmtConstrArg())._$acceptCArgs());
    }

    private final Dialog_DevCon dialog;
}
