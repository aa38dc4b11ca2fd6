/*
 * Computes CPU memory use as a truncated integer percentage from a used and a free SNMP counter at
 * a given instance. _$acceptCArgs builds the shadow objects and the 0 to 100 limits, and m$read
 * then combines their scalars into value.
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
 * CPU Memory Used Percent = used / (used + free) * 100
 * OIDs: used .1.3.6.1.4.1.9.9.48.1.1.1.5,
 * free .1.3.6.1.4.1.9.9.48.1.1.1.6
 */
public class Property_CpuMemoryUsedProp extends IntegerPropertyDD implements GeneratedIf  {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
    public transient ShadowObject $so2;
    public int inst;

    public Property_CpuMemoryUsedProp(ElementDD parent, ElmtConstrArg ctorArg) {
        super(parent, ctorArg);
        _descriptor = Descriptor._Object;
        _units		= "%";
        _isReadonly = true;
    }

    public Property_CpuMemoryUsedProp _$acceptCArgs(int instance) throws Exception {
        inst		 = instance;
        // Built with Dsg.getNext rather than Dsg.get; $so0 feeds the numerator and $so1 the
        // denominator, both from the same OID.
        $so0 = _dc.createSO(Dsg.getNext(".1.3.6.1.4.1.9.9.48.1.1.1.5").inst(inst));
        $so1 = _dc.createSO(Dsg.getNext(".1.3.6.1.4.1.9.9.48.1.1.1.5").inst(inst));
        $so2 = _dc.createSO(Dsg.getNext(".1.3.6.1.4.1.9.9.48.1.1.1.6").inst(inst));
        _label = "Cpu Memory Used %";
        if (_alias == null) {
            _alias = "CPU Memory Used %";
        }

        _min = 0;
        _max = 100;
        _alert	= _max;
        _warning= _alert;
        _hasClassifier = true;

        if (_label == null) {
            _label = "CpuMemoryUsedProp";
        }
        if (_alias == null) {
            _alias = _label;
        }

        return this;
    }

    protected void m$read() throws Exception {
        // Example: used 1 and free 2 give 100.0*(1.0/3) = 33.33, cast to 33. If the int sum below
        // is 0, the division gives NaN or an infinity, which the cast turns into 0 or an int
        // extreme.
        value = (int) (100.0*(
                (double)$so0.scalar().intVal() /
                ( $so1.scalar().intVal() + $so2.scalar().intVal() )
                ));
    }
}
