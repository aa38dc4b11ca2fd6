package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * The value of cCdmaRPRegLifeTimeZeroRequests (.1.3.6.1.4.1.9.9.157.1.5.3) of one instance, read only.
 */
public class Property_cCdmaRPRegLifeTimeZeroRequestsprop extends LongPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;

    public transient ShadowObject $so0;
    public int inst;

    public Property_cCdmaRPRegLifeTimeZeroRequestsprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _units = "Nos";
        _isReadonly = true;
    }

    public Property_cCdmaRPRegLifeTimeZeroRequestsprop _$acceptCArgs(int inst) throws Exception {
        this.inst = inst;
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.157.1.5.3").inst(inst));

        _label = "cCdmaRPRegLifeTimeZeroRequests";
        if (_label == null)
            _label = "Property_cCdmaRPRegLifeTimeZeroRequestsprop";
        if (_alias == null)
            _alias = _label;
        return this;
    }

    protected void m$read() throws Exception {
        value = $so0.scalar().longVal();
    }
}
