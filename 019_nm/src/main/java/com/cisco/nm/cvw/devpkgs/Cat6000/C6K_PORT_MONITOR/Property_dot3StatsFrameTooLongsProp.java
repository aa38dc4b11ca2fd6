package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MONITOR;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * The change of the counter dot3StatsFrameTooLongs between polls (.1.3.6.1.2.1.10.7.2.1.13) of one instance, read only.
 */
public class Property_dot3StatsFrameTooLongsProp extends LongPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;

    public transient ShadowObject $so0;
    public int ifIdx;

    public Property_dot3StatsFrameTooLongsProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isDeltaMonitoring = true;
        _units = "Frames/interval";
        _isReadonly = true;
    }

    public Property_dot3StatsFrameTooLongsProp _$acceptCArgs(int ifIdx) throws Exception {
        this.ifIdx = ifIdx;
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.7.2.1.13").inst(ifIdx));

        _label = "dot3StatsFrameTooLongs";
        if (_alias == null)
            _alias = "Giant Frames";
        if (_label == null)
            _label = "Property_dot3StatsFrameTooLongsProp";
        if (_alias == null)
            _alias = _label;
        return this;
    }

    protected void m$read() throws Exception {
        value = $so0.scalar().longVal();
    }
}
