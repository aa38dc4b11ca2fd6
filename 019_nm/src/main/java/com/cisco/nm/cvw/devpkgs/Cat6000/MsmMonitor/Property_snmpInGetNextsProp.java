/*
 * Wraps the SNMP counter .1.3.6.1.2.1.11.16 as a read-only, delta-monitored integer property
 * counted in Get-Next PDUs. _$acceptCArgs binds it to an instance index and supplies a default
 * alias and label. m$read copies its current reading into value.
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
 * snmpInGetNextsProp
 *
 * Total number of SNMP Get-Next PDUs received by the SNMP agent.
 */
public class Property_snmpInGetNextsProp extends IntegerPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;

	public Property_snmpInGetNextsProp(ElementDD parent, ElmtConstrArg elmtCArg) {
		super(parent, elmtCArg);
		_descriptor = Descriptor._Object;
		_isDeltaMonitoring = true;
		_units = "No of SNMP GET-NEXT PDU";
		_isReadonly = true;
	}

    /**
     * Returns this for chaining; a second call rebinds $so0 to the new index and leaves names that
     * are already set unchanged.
     */
    public Property_snmpInGetNextsProp _$acceptCArgs(final int inIndex) throws Exception {
        this.inst = inIndex;
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.11.16")
                .inst(inst));
        if (_alias == null) {
            _alias = "In GetNexts";
        }
        if (_label == null) {
            _label = "snmpInGetNextsProp";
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
	// The reading is not converted or scaled: a reading of 42 sets value to 42.
	value = $so0.scalar().intVal();
	}
}
