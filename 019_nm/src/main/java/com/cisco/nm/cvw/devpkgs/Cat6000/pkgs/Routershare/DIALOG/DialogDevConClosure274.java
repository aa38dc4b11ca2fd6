/*
 * Defines a dialog category that wraps Group_MRDiscConfGrp as a named group. The owner is held in
 * a final field, separately from the DialogDD given to the superclass.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA.Group_MRDiscConfGrp;

class DialogDevConClosure274
    extends CategoryDD
{
    DialogDevConClosure274 (Dialog_DevCon _owner, DialogDD _dialog, String name, String label, String key)
        throws Exception
    {
        super (_dialog, name, label, key);
        this.dialog = _owner;
    }

    protected void m$construct ()
        throws Exception
    {
        // The group is created in m$construct rather than in the constructor, hosted on
        // _thisElement with a fresh, empty ElmtConstrArg.
        h$setNamedGroup(new Group_MRDiscConfGrp (_thisElement, new ElmtConstrArg())._$acceptCArgs());
    }

    private final Dialog_DevCon dialog;
}
