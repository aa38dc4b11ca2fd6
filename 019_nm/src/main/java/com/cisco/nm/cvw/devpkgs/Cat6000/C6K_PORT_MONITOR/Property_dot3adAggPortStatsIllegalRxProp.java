package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MONITOR;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * The change of the counter dot3adAggPortStatsIllegalRx between polls (.1.2.840.10006.300.43.1.2.2.1.5) of one instance, read only.
 */
public class Property_dot3adAggPortStatsIllegalRxProp extends LongPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;

    public transient ShadowObject $so0;
    public int ifIdx;

    public Property_dot3adAggPortStatsIllegalRxProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isDeltaMonitoring = true;
        _units = "PDUs/interval";
        _isReadonly = true;
    }

    public Property_dot3adAggPortStatsIllegalRxProp _$acceptCArgs(int ifIdx) throws Exception {
        this.ifIdx = ifIdx;
        $so0 = _dc.createSO(Dsg.get(".1.2.840.10006.300.43.1.2.2.1.5").inst(ifIdx));

        _label = "dot3adAggPortStatsIllegalRx";
        if (_alias == null)
            _alias = "Badly formed PDU's received";
        if (_label == null)
            _label = "Property_dot3adAggPortStatsIllegalRxProp";
        if (_alias == null)
            _alias = _label;
        return this;
    }

    protected void m$read() throws Exception {
        value = $so0.scalar().longVal();
    }
}
