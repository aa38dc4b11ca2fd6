/*
 * Defines a dialog category whose content is the named group Group_MNAHInfoGrp. The owning
 * Dialog_DevCon is stored in a final field set by the constructor.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA.Group_MNAHInfoGrp;

class DialogDevConClosure265
    extends CategoryDD
{
    DialogDevConClosure265 (Dialog_DevCon _owner, DialogDD _dialog, String name, String label, String key)
        throws Exception
    {
        super (_dialog, name, label, key);
        this.dialog = _owner;
    }

    protected void m$construct ()
        throws Exception
    {
        // The group is created in m$construct, not in the constructor, and is hosted on this
        // category's element with an empty ElmtConstrArg.
        h$setNamedGroup(new Group_MNAHInfoGrp (_thisElement, new ElmtConstrArg())._$acceptCArgs());
    }

    private final Dialog_DevCon dialog;
}
