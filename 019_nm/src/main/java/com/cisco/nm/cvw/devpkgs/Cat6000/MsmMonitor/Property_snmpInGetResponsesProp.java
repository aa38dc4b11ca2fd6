package com.cisco.nm.cvw.devpkgs.Cat6000.MsmMonitor;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Total number of SNMP Get-Response PDUs that have been accepted and
 * processed by the SNMP agent.
 * MIB object: .1.3.6.1.2.1.11.18
 * Short Name: snmpInGetResponses
 */
public class Property_snmpInGetResponsesProp extends IntegerPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;

	public Property_snmpInGetResponsesProp(ElementDD parent, ElmtConstrArg elmtCArg) {
		super(parent, elmtCArg);
		_descriptor = Descriptor._Object;
		// Reported as a per-interval change of the counter, because delta monitoring is set.
		_isDeltaMonitoring = true;
		_units = "No of SNMP GET RESPONSE PDU";
		_isReadonly = true;
	}

    /**
     * Must run before m$read so that $so0 is bound to the counter at this instance index.
     */
    public Property_snmpInGetResponsesProp _$acceptCArgs(final int inIndex) throws Exception {
        this.inst = inIndex;
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.11.18")
                .inst(inst));
        // Applied only when no alias was supplied; this alias string names the
        // Get-Response counter.
        if (_alias == null) {
            _alias = "In Get Reps";
        }
        // The label is set only if null; the fallback below copies it only when the alias is still
        // null.
        if (_label == null) {
            _label = "snmpInGetResponsesProp";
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
