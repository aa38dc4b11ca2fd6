/*
 * Reads the SNMP counter .1.3.6.1.2.1.11.14 for one instance as a read-only, delta-monitored
 * integer counted in altered MIB objects. The constructor sets the metadata. _$acceptCArgs binds
 * the counter and gives a null alias or label its default, and m$read then copies the reading into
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
 * snmpInTotalSetVarsProp
 *
 * Total number of MIB objects altered by requests received by the SNMP agent.
 */
public class Property_snmpInTotalSetVarsProp extends IntegerPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;

	public Property_snmpInTotalSetVarsProp(ElementDD parent, ElmtConstrArg elmtCArg) {
		super(parent, elmtCArg);
		_descriptor = Descriptor._Object;
		_isDeltaMonitoring = true;
		_units = "No of MIB objects altered";
		_isReadonly = true;
	}

    /**
     * Each call builds a new shadow object through _dc.createSO; the alias and label defaults
     * apply only while those fields are null.
     */
    public Property_snmpInTotalSetVarsProp _$acceptCArgs(final int inIndex) throws Exception {
        this.inst = inIndex;
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.11.14")
                .inst(inst));
        if (_alias == null) {
            _alias = "In Set Vars";
        }
        if (_label == null) {
            _label = "snmpInTotalSetVarsProp";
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
	// $so0 must already be bound by _$acceptCArgs; a reading of 3 sets value to 3.
	value = $so0.scalar().intVal();
	}
}
