/*
 * Defines a dialog category whose named group is Group_MRSystemGrp. Name, label and key are
 * forwarded to CategoryDD, and the owner is kept final.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA.Group_MRSystemGrp;

class DialogDevConClosure269
    extends CategoryDD
{
    DialogDevConClosure269 (Dialog_DevCon _owner, DialogDD _dialog, String name, String label, String key)
        throws Exception
    {
        super (_dialog, name, label, key);
        this.dialog = _owner;
    }

    protected void m$construct ()
        throws Exception
    {
        // The group is hosted on this category's element, and the result of _$acceptCArgs is
        // registered as the named group.
        h$setNamedGroup(new Group_MRSystemGrp (_thisElement, new ElmtConstrArg())._$acceptCArgs());
    }

    private final Dialog_DevCon dialog;
}
