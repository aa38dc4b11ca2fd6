/*
 * Reads, for each walked table row, an integer value as a read-only property. $so0 supplies the
 * row index, whose first component is checked against the configured instance, and $so1 supplies
 * the value. Rows of any other instance read as -1.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_ccarConfigTypeprop extends IntegerPropertyDD implements GeneratedIf {
    private static final boolean isADP      = false;

    public int      inst;

    /**
     * Both shadow objects walk the same identifier; one is read for its index and the other for
     * its value.
     */
    public transient ShadowObject   $so0, $so1;

    public Property_ccarConfigTypeprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor         = Descriptor._Object;
        _isReadonly         = true;
    }

    public Property_ccarConfigTypeprop _$acceptCArgs(int instance) throws Exception {
        inst                = instance;
        $so0                = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.113.1.1.1.1.3"));
        $so1                = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.113.1.1.1.1.3"));

        _label = "ccarConfigType";
        if (_alias == null) {
            _alias = "Type";
        }
        if (_label == null) {
            _label = "ccarConfigTypeprop";
        }
        if (_alias == null) {
            _alias = _label;
        }

        return this;
    }

    protected void m$read(int row) throws Exception {
        int[] tmp;
        tmp     = $so0.row(row).intIndex();
        // Example: a row whose index starts with 2, with inst 2, takes $so1's value for that row;
        // with inst 5 the value becomes -1.
        if  ( tmp[0] == inst ) {
            value           = $so1.row(row).intVal();
        }
        else value    = -1;
    }
}
