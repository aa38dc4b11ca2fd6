/*
 * Builds the inline group that holds the one property element of that monitor dialog.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

class Dialog_FAAsyMon$2 extends GroupDD
{

    protected void m$construct()
        throws Exception
    {
        // The dialog's index string reaches the property through category.dialog, so it must be
        // set before this group is constructed.
        h$setElements(new ElementDD[] {
            cmiFaCoaRegAsymLinkProp = new Property_cmiFaCoaRegAsymLinkProp(_thisElement, (new ElmtConstrArg()).label("cmiFaCoaRegAsymLinkProp").chart(0))._$acceptCArgs(category.dialog.index)
        });
    }

    public Property_cmiFaCoaRegAsymLinkProp cmiFaCoaRegAsymLinkProp;
    private final Dialog_FAAsyMon$1 category;

    Dialog_FAAsyMon$2(Dialog_FAAsyMon$1 category, ElementDD parent)
        throws Exception
    {
        super(parent);
        this.category = category;
    }
}
