/*
 * Holds a read-only integer percentage taken from one SNMP OID at the given instance, with range 0
 * to 100 and both alert and warning at 100. Construction sets the descriptor, units and read-only
 * state. _$acceptCArgs builds the shadow object and the limits, and m$read then copies its scalar
 * into value.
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
 * Overall Busy % monitoring, alerting at 100%.
 */

public class Property_BusyPercentProp extends IntegerPropertyDD implements GeneratedIf  {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public int inst;

    public Property_BusyPercentProp(ElementDD parent, ElmtConstrArg ctorArg) {
        super(parent, ctorArg);
        _descriptor = Descriptor._Object;
        _units		= "%";
        _isReadonly = true;
    }

    /**
     * Returns this so the call can be chained onto construction; it must come before m$read, which
     * dereferences $so0.
     */
    public Property_BusyPercentProp _$acceptCArgs(int instance) throws Exception {
        inst		 = instance;
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.2.1.56").inst(inst));
        _label		 = "Overall Busy %";

        // A non-null alias is kept as is.
        if (_alias == null) {
            _alias = "busyPer";
        }
        _min	= 0;
        _max	= 100;
        _alert	= _max;
        _warning= _alert;
        _hasClassifier = true;

        if (_label == null) {
            _label = "BusyPercentProp";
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
