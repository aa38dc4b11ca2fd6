/*
 * Exposes a counter of Set PDUs for one instance as a read-only, delta-monitored integer.
 * _$acceptCArgs binds $so0 to the instance index and fills in a default alias and label when they
 * are null. m$read then copies the current reading into value.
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
 * snmpInSetRequestsProp
 *
 * .1.3.6.1.2.1.11.17
 */
public class Property_snmpInSetRequestsProp extends IntegerPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;

	/**
	 * The property is marked read-only and delta-monitored, and its unit string labels counts of
	 * Set PDUs.
	 */
	public Property_snmpInSetRequestsProp(ElementDD parent, ElmtConstrArg elmtCArg) {
		super(parent, elmtCArg);
		_descriptor = Descriptor._Object;
		_isDeltaMonitoring = true;
		_units = "No of SNMP SET PDU";
		_isReadonly = true;
	}

    public Property_snmpInSetRequestsProp _$acceptCArgs(final int inIndex) throws Exception {
        this.inst = inIndex;
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.11.17")
                .inst(inst));
        if (_alias == null) {
            _alias = "In Set Reqs";
        }
        if (_label == null) {
            _label = "snmpInSetRequestsProp";
        }
        if (_alias == null) {
            _alias = _label;
        }
        return this;
    }

    /**
     * This is transient, so Java serialization skips the shadow object, while inst is written.
     */
    public transient ShadowObject $so0;
    public int inst;

    protected void
	m$read() throws Exception {
	value = $so0.scalar().intVal();
	}
}
