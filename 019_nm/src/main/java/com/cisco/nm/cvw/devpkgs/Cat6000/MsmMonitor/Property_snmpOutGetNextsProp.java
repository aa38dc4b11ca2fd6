/*
 * Reads the SNMP counter .1.3.6.1.2.1.11.26 for one instance as a read-only, delta-monitored
 * integer counted in Get-Next PDUs. The constructor sets units and flags. _$acceptCArgs binds the
 * counter to the index and fills a null alias or label, and m$read copies the current reading into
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
 * snmpOutGetNextsProp
 *
 * Total number of SNMP Get-Next PDUs that have been generated
 * by the SNMP agent
 */
public class Property_snmpOutGetNextsProp extends IntegerPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;

	public Property_snmpOutGetNextsProp(ElementDD parent, ElmtConstrArg elmtCArg) {
		super(parent, elmtCArg);
		_descriptor = Descriptor._Object;
		_isDeltaMonitoring = true;
		_units = "No of SNMP GET-NEXT PDU";
		_isReadonly = true;
	}

    /**
     * Returns this so the call can follow construction directly; an alias or label the caller set
     * beforehand is kept.
     */
    public Property_snmpOutGetNextsProp _$acceptCArgs(final int inIndex) throws Exception {
        this.inst = inIndex;
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.11.26")
                .inst(inst));
        if (_alias == null) {
            _alias = "Out GetNexts";
        }
        if (_label == null) {
            _label = "snmpOutGetNextsProp";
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
	// Copies the single reading straight across: a reading of 9 gives value 9.
	value = $so0.scalar().intVal();
	}
}
