/*
 * Adds the counters .1.3.6.1.2.1.7.1 and .1.3.6.1.2.1.7.4 of one instance into a read-only,
 * delta-monitored integer property. After the constructor sets units and flags, _$acceptCArgs
 * binds both shadow objects to inIndex and gives a null alias or label its default. m$read then
 * computes the total.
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
public class Property_UdpTrafficProp extends IntegerPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;

	public Property_UdpTrafficProp(ElementDD parent, ElmtConstrArg elmtCArg) {
		super(parent, elmtCArg);
		_descriptor = Descriptor._Object;
		_isDeltaMonitoring = true;
		_units = "Bytes/Interval";
		_isReadonly = true;
	}

    public Property_UdpTrafficProp _$acceptCArgs(final int inIndex) throws Exception {
        this.inst = inIndex;
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.7.1")
                .inst(inst));
        $so1 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.7.4")
                .inst(inst));
        if (_alias == null) {
            _alias = "UDP Traffic";
        }
        if (_label == null) {
            _label = "UdpTrafficProp";
        }
        if (_alias == null) {
            _alias = _label;
        }
        return this;
    }

    /**
     * These are transient, so Java serialization skips the shadow objects, while inst is written.
     */
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
    public int inst;

    protected void
	m$read() throws Exception {
	// Plain int addition: readings of 500 and 0 give 500, and a total above Integer.MAX_VALUE
	// wraps to a negative number.
	value = $so0.scalar().intVal() + $so1.scalar().intVal();
	}
}
