package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MONITOR;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * The change of the counter dot3StatsSQETestErrors between polls (.1.3.6.1.2.1.10.7.2.1.6) of one instance, read only.
 */
public class Property_dot3StatsSQETestErrorsProp extends LongPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;

    public transient ShadowObject $so0;
    public int ifIdx;

    public Property_dot3StatsSQETestErrorsProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isDeltaMonitoring = true;
        _units = "Frames/interval";
        _isReadonly = true;
    }

    public Property_dot3StatsSQETestErrorsProp _$acceptCArgs(int ifIdx) throws Exception {
        this.ifIdx = ifIdx;
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.7.2.1.6").inst(ifIdx));

        _label = "dot3StatsSQETestErrors";
        if (_alias == null)
            _alias = "SQE Test";
        if (_label == null)
            _label = "Property_dot3StatsSQETestErrorsProp";
        if (_alias == null)
            _alias = _label;
        return this;
    }

    protected void m$read() throws Exception {
        value = $so0.scalar().longVal();
    }
}
