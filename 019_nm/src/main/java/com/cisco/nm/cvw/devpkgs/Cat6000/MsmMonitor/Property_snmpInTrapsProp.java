/*
 * Exposes the SNMP counter .1.3.6.1.2.1.11.19 for one instance as a read-only, delta-monitored
 * integer counted in Trap PDUs. The constructor sets the fixed metadata. _$acceptCArgs binds the
 * counter and supplies default names, and m$read then copies the reading into value.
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
 * snmpInTrapsProp
 *
 * The total number of SNMP Trap PDUs that have been accepted and
 * processed by the SNMP agent.
 */
public class Property_snmpInTrapsProp extends IntegerPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;

	public Property_snmpInTrapsProp(ElementDD parent, ElmtConstrArg elmtCArg) {
		super(parent, elmtCArg);
		_descriptor = Descriptor._Object;
		_isDeltaMonitoring = true;
		_units = "No of SNMP TRAP PDU";
		_isReadonly = true;
	}

    public Property_snmpInTrapsProp _$acceptCArgs(final int inIndex) throws Exception {
        this.inst = inIndex;
        // The shadow object is built for the OID with inst appended through Dsg.inst, so it is
        // tied to the index given here.
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.11.19")
                .inst(inst));
        if (_alias == null) {
            _alias = "In Traps";
        }
        if (_label == null) {
            _label = "snmpInTrapsProp";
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
	// There is no scaling: a reading of 12 sets value to 12, and calling this before _$acceptCArgs
	// throws NullPointerException.
	value = $so0.scalar().intVal();
	}
}
