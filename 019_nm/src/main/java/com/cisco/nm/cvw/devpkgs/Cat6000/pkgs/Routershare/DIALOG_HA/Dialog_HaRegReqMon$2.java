/*
 * Builds the inline group of the Home Agent registration monitor. It holds two properties, one
 * labelled for accepted requests and one for denied requests.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

class Dialog_HaRegReqMon$2 extends GroupDD
{

    protected void m$construct()
        throws Exception
    {
        // Both elements get the same dialog index and chart 0, so the two counters are bound to
        // the same index. Each is also kept in a public field as well as in the element array.
        h$setElements(new ElementDD[] {
            cmiHaRegServAcceptedRequestsProp = new Property_cmiHaRegServAcceptedRequestsProp(_thisElement, (new ElmtConstrArg()).label("cmiHaRegServAcceptedRequestsProp").chart(0))._$acceptCArgs(category.dialog.index), cmiHaRegServDeniedRequestsProp = new Property_cmiHaRegServDeniedRequestsProp(_thisElement, (new ElmtConstrArg()).label("cmiHaRegServDeniedRequestsProp").chart(0))._$acceptCArgs(category.dialog.index)
        });
    }

    public Property_cmiHaRegServAcceptedRequestsProp cmiHaRegServAcceptedRequestsProp;
    public Property_cmiHaRegServDeniedRequestsProp cmiHaRegServDeniedRequestsProp;
    private final Dialog_HaRegReqMon$1 category;

    Dialog_HaRegReqMon$2(Dialog_HaRegReqMon$1 category, ElementDD parent)
        throws Exception
    {
        super(parent);
        this.category = category;
    }
}
