/*
 * Defines a dialog category holding the named group Group_FrAgAsymGrp. The constructor passes
 * name, label and key to CategoryDD and stores the Dialog_DevCon owner.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA.Group_FrAgAsymGrp;

class DialogDevConClosure260
    extends CategoryDD
{
    DialogDevConClosure260 (Dialog_DevCon _owner, DialogDD _dialog, String name, String label, String key)
        throws Exception
    {
        super (_dialog, name, label, key);
        this.dialog = _owner;
    }

    protected void m$construct ()
        throws Exception
    {
        // The group is constructed when m$construct runs and is hosted on this category's element,
        // with a default ElmtConstrArg.
        h$setNamedGroup(new Group_FrAgAsymGrp (_thisElement, new ElmtConstrArg())._$acceptCArgs());
    }

    private final Dialog_DevCon dialog;
}
