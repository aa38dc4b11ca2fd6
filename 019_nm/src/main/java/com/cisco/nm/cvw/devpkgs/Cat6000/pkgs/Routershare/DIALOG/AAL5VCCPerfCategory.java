/*
 * Defines the single page of the AAL5 VCC performance dialog. It builds a named group from the
 * dialog's interface index, interface description and shared procs object.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;

/**
 **  Page 1 category
 **/

class AAL5VCCPerfCategory
    extends CategoryDD
{
    @Override
	@SuppressWarnings({"unchecked"})
    protected void m$construct() throws Exception
    {
        // construct the element
        h$setNamedGroup(new Group_AAL5VCCPerfDlgGrp(_thisElement, new ElmtConstrArg()).
            _$acceptCArgs(dialog.iIndex, dialog.sATMIfDescr, dialog.common));
    }

    /**
     * Source of the three values handed to the group; set once by the constructor.
     */
    private final Dialog_AAL5VCCPerfDlg dialog;

    AAL5VCCPerfCategory(Dialog_AAL5VCCPerfDlg pDialog, DialogDD pDialog_, String pName, String pTitle, String pKey) throws Exception
    {
        super(pDialog_, pName, pTitle, pKey);
        dialog = pDialog;
     }
}
