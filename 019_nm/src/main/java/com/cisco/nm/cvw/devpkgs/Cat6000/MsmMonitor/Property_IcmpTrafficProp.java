/*
 * Sums two ICMP SNMP counters at one instance into a read-only integer, flagged for delta
 * monitoring and given per-interval units. _$acceptCArgs must be called before m$read, because it
 * stores the instance and builds the two shadow objects whose scalars m$read adds.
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
 *  ICMP Traffic = sum of .1.3.6.1.2.1.5.1 and .1.3.6.1.2.1.5.14, per interval.
 */

public class Property_IcmpTrafficProp extends IntegerPropertyDD implements GeneratedIf  {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
    public int inst;

    public Property_IcmpTrafficProp(ElementDD parent, ElmtConstrArg ctorArg) {
        super(parent, ctorArg);
        _descriptor = Descriptor._Object;
        _isDeltaMonitoring = true;
        _units = "Bytes/Interval";
        _isReadonly = true;
    }

    public Property_IcmpTrafficProp _$acceptCArgs(int instance) throws Exception {
        inst		 = instance;
        // Both OIDs are qualified by the same instance number passed in.
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.5.1").inst(inst));
        $so1 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.5.14").inst(inst));
        if (_alias == null) {
            _alias = "ICMP Traffic";
        }


        if (_label == null) {
            _label = "IcmpTrafficProp";
        }
        if (_alias == null) {
            _alias = _label;
        }

        return this;
    }

    protected void m$read() throws Exception {
        // Example: 120 and 5 give 125; a sum past Integer.MAX_VALUE wraps to a negative value.
        value = $so0.scalar().intVal() +
                $so1.scalar().intVal();
    }


}
