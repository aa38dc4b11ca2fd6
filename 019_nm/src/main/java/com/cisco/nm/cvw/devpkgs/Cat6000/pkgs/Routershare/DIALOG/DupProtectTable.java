/*
 * Table element for the exclude ranges, with rows that can be created and deleted. m$init binds
 * one shadow object on a fixed OID path. m$getCreationDialog supplies a creation dialog with two
 * fields. m$delete writes a status value to one row of that shadow object and saves that row.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CreationDialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.xms.xdi.transport.shadob.ShadobException;

class DupProtectTable extends TableDD {
    DupProtectTable ( DupProtectGroup     _group,
            ElementDD        _dlgDD,
            ElmtConstrArg    _cArgs) throws ShadobException {
        super(_dlgDD, _cArgs);
        this.group = _group;
    }

    // Method: m$init
    protected void m$init() throws Exception {
        this._descriptor  = Descriptor._Object;
        // Row creation and deletion are enabled here. m$getCreationDialog and m$delete supply
        // those two operations for this table.
        _rowsAreCreatable = true;
        _rowsAreDeletable = true;
        this.$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.240.1.3.3.1.5"));
    }

    // Method: m$getCreationDialog
    protected CreationDialogDD m$getCreationDialog() throws Exception {
        // A new dialog is built on each call. Its two string inputs are created on the dialog's
        // _category, start address first and end address second. DupProtectCreationDialog reads
        // them back by those positions, 0 and 1.
        CreationDialogDD _CDlg = new DupProtectCreationDialog(this, Descriptor._Object, _thisElement);
        return _CDlg.h$set(new ElementDD[] {
            new StringPropertyDD(_CDlg._category, (new ElmtConstrArg()).label("startAddress").alias(
                        "Start Address")),
            new StringPropertyDD(_CDlg._category, (new ElmtConstrArg()).label("EndAddress").alias(
                        "End Address")),
        });
    }

    // Method: m$delete
    protected void m$delete(int _row) throws Exception {
        // Drop specified row (row status 6 = destroy)
        this.$so0.row(_row).set(6); 
        // The value is set first and then saved for the same row index, so _row must be a valid
        // row of $so0.
        this.$so0.save(_row);
    }

	private DupProtectGroup group;
	public transient ShadowObject $so0;

}
