/*
 * Builds the inline group of the IP pool group monitor with two properties, one labelled for free
 * addresses and one for addresses in use.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

class Dialog_IPPoolGroupMon$2 extends GroupDD
{

    protected void m$construct()
        throws Exception
    {
        // Both properties take the same dialog index through category.dialog, so that index must
        // already be set when the group is constructed.
        h$setElements(new ElementDD[] {
            cIpLocalPoolGroupFreeAddrsProp = new Property_cIpLocalPoolGroupFreeAddrsProp(_thisElement, (new ElmtConstrArg()).label("cIpLocalPoolGroupFreeAddrsProp").chart(0))._$acceptCArgs(category.dialog.index), cIpLocalPoolGroupInUseAddrsProp = new Property_cIpLocalPoolGroupInUseAddrsProp(_thisElement, (new ElmtConstrArg()).label("cIpLocalPoolGroupInUseAddrsProp").chart(0))._$acceptCArgs(category.dialog.index)
        });
    }

    public Property_cIpLocalPoolGroupFreeAddrsProp cIpLocalPoolGroupFreeAddrsProp;
    public Property_cIpLocalPoolGroupInUseAddrsProp cIpLocalPoolGroupInUseAddrsProp;
    private final Dialog_IPPoolGroupMon$1 category;

    Dialog_IPPoolGroupMon$2(Dialog_IPPoolGroupMon$1 category, ElementDD parent)
        throws Exception
    {
        super(parent);
        this.category = category;
    }
}
