/*
 * Reads, for each walked table row, the third index component as a read-only integer, but only
 * when the row's first index component equals the configured instance; rows of any other instance
 * read as -1.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_ccarConfigRowIndexprop extends IntegerPropertyDD implements GeneratedIf {
    private static final boolean isADP      = false;

    public int      inst;

    public transient ShadowObject   $so0;

    public Property_ccarConfigRowIndexprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor         = Descriptor._Object;
        _isReadonly         = true;
    }

    /**
     * Must run before m$read, since it creates $so0; it returns this so it can be chained onto the
     * constructor.
     */
    public Property_ccarConfigRowIndexprop _$acceptCArgs(int instance) throws Exception {
        inst                = instance;
        $so0                = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.113.1.1.1.1.3"));

        _label = "ccarConfigRowIndex";
        if (_alias == null) {
            _alias = "Index";
        }
        if (_label == null) {
            _label = "ccarConfigRowIndexprop";
        }
        if (_alias == null) {
            _alias = _label;
        }
        return this;
    }

    protected void m$read(int row) throws Exception {
        int[] tmp;
        tmp     = $so0.row(row).intIndex();
        // Example: row index [3, 1, 8] with inst 3 yields 8, and with inst 4 yields -1; a matching
        // row needs at least three index parts.
        if  ( tmp[0] == inst ) {
            value           = tmp[2];
        }
        else value    = -1;
    }
}
