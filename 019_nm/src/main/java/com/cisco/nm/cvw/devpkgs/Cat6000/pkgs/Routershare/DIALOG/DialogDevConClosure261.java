/*
 * Defines a dialog category whose single named group is Group_HARegMBGrp. The owning Dialog_DevCon
 * is held in a final field assigned once in the constructor.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA.Group_HARegMBGrp;

class DialogDevConClosure261
    extends CategoryDD
{
    DialogDevConClosure261 (Dialog_DevCon _owner, DialogDD _dialog, String name, String label, String key)
        throws Exception
    {
        super (_dialog, name, label, key);
        this.dialog = _owner;
    }

    protected void m$construct ()
        throws Exception
    {
        // The group is hosted on _thisElement, and the object returned by _$acceptCArgs is
        // registered as the named group.
        h$setNamedGroup(new Group_HARegMBGrp (_thisElement, new ElmtConstrArg())._$acceptCArgs());
    }

    private final Dialog_DevCon dialog;
}
