/*
 * Category for Dialog_SgsnthruputDlg. m$construct installs a Group_SgsnthruputGrp as a named
 * group, given no arguments, rather than an inline group, so no dialog value is passed into it.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;

class Dialog_SgsnthruputDlg$1
    extends CategoryDD
{
    private final Dialog_SgsnthruputDlg dialog;
    
    Dialog_SgsnthruputDlg$1(Dialog_SgsnthruputDlg dialog,DialogDD parent, String name, String label, String key)
        throws Exception
    {
        super(parent, name, label, key);
        this.dialog = dialog;
    }

    protected void m$construct()
        throws Exception
    {
        h$setNamedGroup(new Group_SgsnthruputGrp(_thisElement, new ElmtConstrArg())._$acceptCArgs());
    }
}
