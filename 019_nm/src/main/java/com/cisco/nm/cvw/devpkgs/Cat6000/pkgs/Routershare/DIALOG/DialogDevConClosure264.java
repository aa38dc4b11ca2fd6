/*
 * Defines a dialog category holding the single named group Group_HAMNGrp. The constructor forwards
 * its labelling arguments to CategoryDD and records the owner.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA.Group_HAMNGrp;

class DialogDevConClosure264
    extends CategoryDD
{
    DialogDevConClosure264 (Dialog_DevCon _owner, DialogDD _dialog, String name, String label, String key)
        throws Exception
    {
        super (_dialog, name, label, key);
        this.dialog = _owner;
    }

    protected void m$construct ()
        throws Exception
    {
        // The group is hosted on _thisElement, and the value returned by _$acceptCArgs is
        // registered as the named group.
        h$setNamedGroup(new Group_HAMNGrp (_thisElement, new ElmtConstrArg())._$acceptCArgs());
    }

    private final Dialog_DevCon dialog;
}
