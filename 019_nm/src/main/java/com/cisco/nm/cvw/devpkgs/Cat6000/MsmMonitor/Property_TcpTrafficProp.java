/*
 * Reports a read-only, delta-monitored integer for one instance, the sum of the three counters
 * .1.3.6.1.2.1.6.10, .6.11 and .6.12. _$acceptCArgs binds all three shadow objects to the same
 * index and fills in default names. m$read adds their current readings.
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
public class Property_TcpTrafficProp extends IntegerPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;

	public Property_TcpTrafficProp(ElementDD parent, ElmtConstrArg elmtCArg) {
		super(parent, elmtCArg);
		_descriptor = Descriptor._Object;
		_isDeltaMonitoring = true;
		_units = "Bytes/Interval";
		_isReadonly = true;
	}

    public Property_TcpTrafficProp _$acceptCArgs(final int inIndex) throws Exception {
        this.inst = inIndex;
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.6.10")
                .inst(inst));
        $so1 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.6.11")
                .inst(inst));
        $so2 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.6.12")
                .inst(inst));
        // An alias or label the caller has already set is kept; only null fields take these
        // defaults.
        if (_alias == null) {
            _alias = "TCP Traffic";
        }
        if (_label == null) {
            _label = "TcpTrafficProp";
        }
        if (_alias == null) {
            _alias = _label;
        }
        return this;
    }

    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
    public transient ShadowObject $so2;
    public int inst;

    protected void
	m$read() throws Exception {
	// The three terms are read from left to right; readings of 10, 20 and 5 give 35, and an int
	// total above Integer.MAX_VALUE wraps to a negative number.
	value = $so0.scalar().intVal() + 
			$so1.scalar().intVal() + 
			$so2.scalar().intVal();
	}
}
