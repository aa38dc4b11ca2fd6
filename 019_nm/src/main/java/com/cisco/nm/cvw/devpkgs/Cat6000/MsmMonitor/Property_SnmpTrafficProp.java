/*
 * Reads a read-only integer property for one device instance by adding two SNMP counters from the
 * .1.3.6.1.2.1.11 group. The constructor sets the descriptor, units and delta-monitoring flag.
 * _$acceptCArgs must then bind the counters and fill in default names before m$read can compute
 * the value.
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
 *  An integer property with delta monitoring enabled
 */
public class Property_SnmpTrafficProp extends IntegerPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;

	public Property_SnmpTrafficProp(ElementDD parent, ElmtConstrArg elmtCArg) {
		super(parent, elmtCArg);
		_descriptor = Descriptor._Object;
		_isDeltaMonitoring = true;
		_units = "Bytes/Interval";
		_isReadonly = true;
	}

    public Property_SnmpTrafficProp _$acceptCArgs(final int inIndex) throws Exception {
        this.inst = inIndex;
        // Both shadow objects get the same instance index, so the sum always covers a single
        // instance.
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.11.1")
                .inst(inst));
        $so1 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.11.2")
                .inst(inst));
        if (_alias == null) {
            _alias = "SNMP Traffic";
        }
        if (_label == null) {
            _label = "SnmpTrafficProp";
        }
        if (_alias == null) {
            _alias = _label;
        }
        return this;
    }

    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
    public int inst;

    protected void
	m$read() throws Exception {
	// This is Java int addition: readings of 120 and 30 give 150, and a sum above
	// Integer.MAX_VALUE wraps to a negative number.
	value = $so0.scalar().intVal() + $so1.scalar().intVal();
	}
}
