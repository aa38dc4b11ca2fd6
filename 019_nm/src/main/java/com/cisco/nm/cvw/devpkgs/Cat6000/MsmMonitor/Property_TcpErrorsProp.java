/*
 * Exposes the SNMP counter .1.3.6.1.2.1.6.14 as a read-only, delta-monitored integer property. The
 * constructor sets the fixed metadata, and _$acceptCArgs binds the counter to an instance index
 * and supplies a default alias and label. m$read copies the counter's current int reading into
 * value.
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
public class Property_TcpErrorsProp extends IntegerPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;

	public Property_TcpErrorsProp(ElementDD parent, ElmtConstrArg elmtCArg) {
		super(parent, elmtCArg);
		_descriptor = Descriptor._Object;
		_isDeltaMonitoring = true;
		_units = "Bytes/Interval";
		_isReadonly = true;
	}

    /**
     * Returns this so the call can be chained onto construction; until it runs, $so0 is null and
     * m$read throws NullPointerException.
     */
    public Property_TcpErrorsProp _$acceptCArgs(final int inIndex) throws Exception {
        this.inst = inIndex;
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.6.14")
                .inst(inst));
        if (_alias == null) {
            _alias = "TCP Errors";
        }
        if (_label == null) {
            _label = "TcpErrorsProp";
        }
        if (_alias == null) {
            _alias = _label;
        }
        return this;
    }

    public transient ShadowObject $so0;
    public int inst;

    protected void
	m$read() throws Exception {
	value = $so0.scalar().intVal();
	}
}
