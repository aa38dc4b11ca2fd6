/*
 * Group of five throughput properties for one GGSN - SGSN path. m$construct gives each one a
 * variable name, a display label, the dialog's String index and a unit text such as "Packets" or
 * "Bytes".
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

class Dialog_SgsnPaththruputDlg$2
    extends GroupDD
{
    /**
     * Holds only the first property, the last-collected one; the other four are held by the group
     * alone.
     */
    public Property_appendUnitProp appendUnitProp;
    private final Dialog_SgsnPaththruputDlg$1 category;
    
    Dialog_SgsnPaththruputDlg$2(Dialog_SgsnPaththruputDlg$1 category, ElementDD parent)
        throws Exception
    {
        super(parent);
        this.category = category;
    }

    protected void m$construct()
        throws Exception
    {
        // All five receive the same category.dialog.index, so with index "7" every property is
        // created for "7".
        h$setElements(new ElementDD[] {
            appendUnitProp = (new Property_appendUnitProp(_thisElement, (new ElmtConstrArg()).label("appendUnitProp")))._$acceptCArgs("cGgsnSgsnThruPutLastCollected", "Data Last Collected", category.dialog.index, "Minutes Back"), (new Property_appendUnitProp(_thisElement, new ElmtConstrArg()))._$acceptCArgs("cGgsnSgsnUpStreamPktCnt", "Upstream Packets Sent", category.dialog.index, "Packets"), (new Property_appendUnitProp(_thisElement, new ElmtConstrArg()))._$acceptCArgs("cGgsnSgsnUpStreamByteCnt", "Upstream Bytes Sent", category.dialog.index, "Bytes"), (new Property_appendUnitProp(_thisElement, new ElmtConstrArg()))._$acceptCArgs("cGgsnSgsnDownStreamPktCnt", "Downstream Packets Sent", category.dialog.index, "Packets"), (new Property_appendUnitProp(_thisElement, new ElmtConstrArg()))._$acceptCArgs("cGgsnSgsnDownStreamByteCnt", "Downstream Bytes Sent", category.dialog.index, "Bytes")
        });
    }
}
