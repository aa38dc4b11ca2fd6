/*
 * Computes a read-only, delta-monitored integer for one instance as the sum of the counters
 * .1.3.6.1.2.1.7.3 and .1.3.6.1.2.1.7.2. The constructor sets the metadata, _$acceptCArgs binds
 * both shadow objects and default names, and m$read adds the two readings.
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
public class Property_UdpErrorsProp extends IntegerPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;

	public Property_UdpErrorsProp(ElementDD parent, ElmtConstrArg elmtCArg) {
		super(parent, elmtCArg);
		_descriptor = Descriptor._Object;
		_isDeltaMonitoring = true;
		_units = "Bytes/Interval";
		_isReadonly = true;
	}

    /**
     * Must run before m$read, because the shadow-object fields stay null until this call; the same
     * inIndex is applied to both.
     */
    public Property_UdpErrorsProp _$acceptCArgs(final int inIndex) throws Exception {
        this.inst = inIndex;
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.7.3")
                .inst(inst));
        $so1 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.7.2")
                .inst(inst));
        if (_alias == null) {
            _alias = "UDP Errors";
        }
        if (_label == null) {
            _label = "UdpErrorsProp";
        }
        if (_alias == null) {
            _alias = _label;
        }
        return this;
    }

    public transient ShadowObject $so0;
    public transient ShadowObject $so1; // UdpNoPorts
    public int inst;

    protected void
	m$read() throws Exception {
	// Readings of 4 and 6 give 10; the int sum wraps to a negative number above Integer.MAX_VALUE.
	value = $so0.scalar().intVal() + $so1.scalar().intVal();
	}
}
