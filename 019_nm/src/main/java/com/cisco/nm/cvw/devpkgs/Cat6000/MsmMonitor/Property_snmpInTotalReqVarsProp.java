/*
 * Reads the SNMP counter .1.3.6.1.2.1.11.13 for one instance into a read-only, delta-monitored
 * integer property. The constructor sets units and flags. _$acceptCArgs must come next to bind the
 * counter and give a null alias or label its default, after which m$read copies the reading into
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
 * snmpInTotalReqVarsProp
 *
 * Total number of MIB objects retrieved by requests received by the SNMP agent.
 */
public class Property_snmpInTotalReqVarsProp extends IntegerPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;

	public Property_snmpInTotalReqVarsProp(ElementDD parent, ElmtConstrArg elmtCArg) {
		super(parent, elmtCArg);
		_descriptor = Descriptor._Object;
		_isDeltaMonitoring = true;
		_units = "No of MIB objects retrieved";
		_isReadonly = true;
	}

    /**
     * The index is stored in inst and also passed to Dsg.inst, so the bound object and the field
     * always agree.
     */
    public Property_snmpInTotalReqVarsProp _$acceptCArgs(final int inIndex) throws Exception {
        this.inst = inIndex;
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.11.13")
                .inst(inst));
        if (_alias == null) {
            _alias = "In Req Vars";
        }
        if (_label == null) {
            _label = "snmpInTotalReqVarsProp";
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
	// Only one counter is read here, with no sum: a reading of 7 gives value 7.
	value = $so0.scalar().intVal();
	}
}
