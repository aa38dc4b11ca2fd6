/*
 * Reports, read-only, a cell count taken from one SNMP OID at a given instance, flagged for delta
 * monitoring and labelled in cells per interval. No limits or classifier are set here, unlike the
 * percentage properties in this package. _$acceptCArgs must run before m$read, which reads $so0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.MsmMonitor;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Discarded cells per interval.
 * OID: .1.3.6.1.4.1.9.5.11.1.5.4
 */

public class Property_DiscardCellsProp extends IntegerPropertyDD implements GeneratedIf  {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public int inst;

    public Property_DiscardCellsProp(ElementDD parent, ElmtConstrArg ctorArg) {
        super(parent, ctorArg);
        _descriptor = Descriptor._Object;
        // m$read stores the current reading unchanged; the _isDeltaMonitoring flag set here is
        // what goes with the per-interval units.
        _isDeltaMonitoring = true;
        _units = "Cells/Interval";
        _isReadonly = true;
    }

    public Property_DiscardCellsProp _$acceptCArgs(int instance) throws Exception {
        inst		 = instance;
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.11.1.5.4").inst(inst));
        if (_alias == null) {
            _alias = "Discard Cells";
        }

        if (_label == null) {
            _label = "DiscardCellsProp";
        }
        if (_alias == null) {
            _alias = _label;
        }

        return this;
    }

    protected void m$read() throws Exception {
        value = $so0.scalar().intVal();
    }


}
