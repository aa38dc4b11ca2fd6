/*
 * Defines a dialog category whose only content is the named group Group_FrAgAdvChaGrp. The
 * constructor forwards name, label and key to CategoryDD and keeps the Dialog_DevCon owner.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA.Group_FrAgAdvChaGrp;

class DialogDevConClosure257
    extends CategoryDD
{
    DialogDevConClosure257 (Dialog_DevCon _owner, DialogDD _dialog, String name, String label, String key)
        throws Exception
    {
        super (_dialog, name, label, key);
        this.dialog = _owner;
    }

    protected void m$construct ()
        throws Exception
    {
        // The group is built on _thisElement with an empty ElmtConstrArg, and the result of
        // _$acceptCArgs is what gets set as the named group.
        h$setNamedGroup(new Group_FrAgAdvChaGrp (_thisElement, new ElmtConstrArg())._$acceptCArgs());
    }

    private final Dialog_DevCon dialog;
}
