/*
 * Defines a dialog category that holds Group_MRHAListGrp as its named group. The owning
 * Dialog_DevCon is stored in a final field assigned once.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA.Group_MRHAListGrp;

class DialogDevConClosure271
    extends CategoryDD
{
    DialogDevConClosure271 (Dialog_DevCon _owner, DialogDD _dialog, String name, String label, String key)
        throws Exception
    {
        super (_dialog, name, label, key);
        this.dialog = _owner;
    }

    protected void m$construct ()
        throws Exception
    {
        // The group is hosted on this category's element, and the value returned by _$acceptCArgs
        // becomes the named group.
        h$setNamedGroup(new Group_MRHAListGrp (_thisElement, new ElmtConstrArg())._$acceptCArgs());
    }

    private final Dialog_DevCon dialog;
}
