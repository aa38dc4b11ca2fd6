/*
 * Presents the counter .1.3.6.1.2.1.11.15 for one instance as a read-only, delta-monitored integer
 * measured in Get PDUs. The constructor sets the fixed metadata, _$acceptCArgs binds the shadow
 * object and fills a null alias or label, and m$read copies the reading into value.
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
public class Property_snmpInGetRequestsProp extends IntegerPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;

	public Property_snmpInGetRequestsProp(ElementDD parent, ElmtConstrArg elmtCArg) {
		super(parent, elmtCArg);
		_descriptor = Descriptor._Object;
		_isDeltaMonitoring = true;
		_units = "No of SNMP GET PDU";
		_isReadonly = true;
	}

    public Property_snmpInGetRequestsProp _$acceptCArgs(final int inIndex) throws Exception {
        this.inst = inIndex;
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.11.15")
                .inst(inst));
        // If an alias was already set, it is kept and only the label can take its default.
        if (_alias == null) {
            _alias = "In Get Reqs";
        }
        if (_label == null) {
            _label = "snmpInGetRequestsProp";
        }
        if (_alias == null) {
            _alias = _label;
        }
        return this;
    }

    public transient ShadowObject $so0;
    public int inst;

    /**
     * Calling this before _$acceptCArgs throws NullPointerException, because $so0 is still null.
     */
    protected void
	m$read() throws Exception {
	value = $so0.scalar().intVal();
	}
}
