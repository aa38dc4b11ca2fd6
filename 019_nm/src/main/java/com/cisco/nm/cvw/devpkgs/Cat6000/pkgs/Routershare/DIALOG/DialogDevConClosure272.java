/*
 * Defines a dialog category whose single named group is Group_MRIntConfGrp. Name, label and key go
 * to CategoryDD, and the owner is retained alongside.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA.Group_MRIntConfGrp;

class DialogDevConClosure272
    extends CategoryDD
{
    DialogDevConClosure272 (Dialog_DevCon _owner, DialogDD _dialog, String name, String label, String key)
        throws Exception
    {
        super (_dialog, name, label, key);
        this.dialog = _owner;
    }

    protected void m$construct ()
        throws Exception
    {
        // The group is created when m$construct runs and is hosted on _thisElement with default
        // constructor arguments.
        h$setNamedGroup(new Group_MRIntConfGrp (_thisElement, new ElmtConstrArg())._$acceptCArgs());
    }

    private final Dialog_DevCon dialog;
}
