/*
 * Group of five Property_srpStatDualArgUnitNos rows for the srpErrCntCurrRingRx error counters
 * (TTL expired, short, giant, aborted and CRC packets), each given a counter name, a display label
 * and the owning dialog's IfIndex and Ifside. Only the first row is labelled and kept in a field.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SRP;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY_SRP.Property_srpStatDualArgUnitNos;

class Dialog_srpCurIntErrStatDlg$2 extends GroupDD {
    /**
     * Refers to the first row, TTL Exp.Packet Discard, once m$construct has run.
     */
    public Property_srpStatDualArgUnitNos srpStatDualArgUnitNos;
    /**
     * Route to the dialog's interface index and side, read as ownerCategory.owner.
     */
    private final Dialog_srpCurIntErrStatDlg$1 ownerCategory;

    Dialog_srpCurIntErrStatDlg$2(final Dialog_srpCurIntErrStatDlg$1 ownerCategory, final ElementDD group) throws Exception {
        super(group);
        this.ownerCategory = ownerCategory;
    }

    protected void m$construct() throws Exception {
        // Array order fixes the element order given to h$setElements; every row passes chart(0)
        // and the same IfIndex and Ifside, so all five counters are read for one interface side.
        h$setElements(new ElementDD[] { 
                (srpStatDualArgUnitNos = new Property_srpStatDualArgUnitNos(_thisElement, 
                        new ElmtConstrArg().label("srpStatDualArgUnitNos").chart(0))._$acceptCArgs("srpErrCntCurrRingRxTtlExpPkts", "TTL Exp.Packet Discard", ownerCategory.owner.IfIndex, ownerCategory.owner.Ifside)),
                new Property_srpStatDualArgUnitNos (_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("srpErrCntCurrRingRxShortPkts", "Short Packets", ownerCategory.owner.IfIndex, ownerCategory.owner.Ifside), 
                new Property_srpStatDualArgUnitNos (_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("srpErrCntCurrRingRxGiantPkts", "Giant Packets", ownerCategory.owner.IfIndex, ownerCategory.owner.Ifside), 
                new Property_srpStatDualArgUnitNos (_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("srpErrCntCurrRingRxAbortPkts", "Aborted Packets", ownerCategory.owner.IfIndex, ownerCategory.owner.Ifside), 
                new Property_srpStatDualArgUnitNos (_thisElement, new ElmtConstrArg().chart(0))._$acceptCArgs("srpErrCntCurrRingRxCRC", "CRC Error Packets", ownerCategory.owner.IfIndex, ownerCategory.owner.Ifside)
                });
    }
}
