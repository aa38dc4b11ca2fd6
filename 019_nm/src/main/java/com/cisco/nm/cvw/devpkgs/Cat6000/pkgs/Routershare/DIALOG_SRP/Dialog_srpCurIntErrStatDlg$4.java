/*
 * Group of three Property_srpStatDualArgUnitNos rows for the srpErrCntCurrHostRx error counters
 * (discarded, short and giant packets), each bound to the owning dialog's IfIndex and Ifside. It
 * follows the same layout as Dialog_srpCurIntErrStatDlg$2 but reads host counters instead of ring
 * ones.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SRP;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY_SRP.Property_srpStatDualArgUnitNos;

class Dialog_srpCurIntErrStatDlg$4 extends GroupDD {
    /**
     * Refers to the first row, Discarded Packets, once m$construct has run.
     */
    public Property_srpStatDualArgUnitNos srpStatDualArgUnitNos;
    private final Dialog_srpCurIntErrStatDlg$3 ownerCategory;

    Dialog_srpCurIntErrStatDlg$4(final Dialog_srpCurIntErrStatDlg$3 ownerCategory, final ElementDD group) throws Exception {
        super(group);
        this.ownerCategory = ownerCategory;
    }

    protected void m$construct() throws Exception {
        // Only the first row carries a label and a field reference; the other two are reachable
        // only through the element array.
        h$setElements(new ElementDD[] { 
                (srpStatDualArgUnitNos = new Property_srpStatDualArgUnitNos(_thisElement, 
                        new ElmtConstrArg().label("srpStatDualArgUnitNos").chart(0))._$acceptCArgs("srpErrCntCurrHostRxDiscardPkts", "Discarded Packets", ownerCategory.owner.IfIndex, ownerCategory.owner.Ifside)),
                new Property_srpStatDualArgUnitNos (_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("srpErrCntCurrHostRxShortPkts", "Short Packets", ownerCategory.owner.IfIndex, ownerCategory.owner.Ifside), 
                new Property_srpStatDualArgUnitNos (_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("srpErrCntCurrHostRxGiantPkts", "Giant Packets", ownerCategory.owner.IfIndex, ownerCategory.owner.Ifside)
                });
    }
}
