package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA.Group_HAMNGrp;

/**
 * Category tab whose content is the shared Group_HAMNGrp; apart from that group class it is
 * identical to the neighbouring closures.
 */
class DialogDevConClosure264
    extends CategoryDD
{
    DialogDevConClosure264 (Dialog_DevCon _owner, DialogDD _dialog, String _category, String _tabLabel, String _advFilter)
        throws Exception
    {
        super (_dialog, _category, _tabLabel, _advFilter);
        this.dialog = _owner;
    }

    /**
     * Creates a fresh group per call, with no label set in its ElmtConstrArg.
     */
    protected void m$construct ()
        throws Exception
    {
        h$setNamedGroup(new Group_HAMNGrp (_thisElement, new ElmtConstrArg())._$acceptCArgs());
    }

    private final Dialog_DevCon dialog;
}
