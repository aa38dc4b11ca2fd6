/*
 * Adds ten IP SNMP counter readings at one instance into a single read-only integer, flagged for
 * delta monitoring with per-interval units. _$acceptCArgs stores the instance and builds one
 * shadow object per OID, in $so0 to $so9. m$read then sums every scalar into value. Calling m$read
 * first fails on a null field, and after deserialization the transient fields must be rebuilt the
 * same way.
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
 * IP Errors = sum of the IP counters read in _$acceptCArgs, per interval.
 */

public class Property_IpErrorProp extends IntegerPropertyDD implements GeneratedIf  {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
    public transient ShadowObject $so2;
    public transient ShadowObject $so3;
    public transient ShadowObject $so4;
    public transient ShadowObject $so5;
    public transient ShadowObject $so6;
    public transient ShadowObject $so7;
    public transient ShadowObject $so8;
    public transient ShadowObject $so9;
    public int inst;

    public Property_IpErrorProp(ElementDD parent, ElmtConstrArg ctorArg) {
        super(parent, ctorArg);
        _descriptor = Descriptor._Object;
        _isDeltaMonitoring = true;
        _units = "Bytes/Interval";
        _isReadonly = true;
    }

    public Property_IpErrorProp _$acceptCArgs(int instance) throws Exception {
        inst		 = instance;
        // Each OID gets the same instance suffix. Adding a counter means a new field here, a new
        // createSO call and a new term in m$read.
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.4.4").inst(inst));
        $so1 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.4.5").inst(inst));
        $so2 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.4.7").inst(inst));
        $so3 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.4.8").inst(inst));
        $so4 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.4.8").inst(inst));
        $so5 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.4.11").inst(inst));
        $so6 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.4.12").inst(inst));
        $so7 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.4.16").inst(inst));
        $so8 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.4.18").inst(inst));
        $so9 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.4.23").inst(inst));
        if (_alias == null) {
            _alias = "IP Errors";
        }


        if (_label == null) {
            _label = "IpErrorProp";
        }
        if (_alias == null) {
            _alias = _label;
        }

        return this;
    }

    protected void m$read() throws Exception {
        // Terms are added in int arithmetic from left to right. A total beyond Integer.MAX_VALUE
        // wraps negative, and any failing read aborts the whole sum, so value keeps its prior
        // contents.
        value = $so0.scalar().intVal() +
                $so1.scalar().intVal() +
                $so2.scalar().intVal() +
                $so3.scalar().intVal() +
                $so4.scalar().intVal() +
                $so5.scalar().intVal() +
                $so6.scalar().intVal() +
                $so7.scalar().intVal() +
                $so8.scalar().intVal() +
                $so9.scalar().intVal();
    }


}
