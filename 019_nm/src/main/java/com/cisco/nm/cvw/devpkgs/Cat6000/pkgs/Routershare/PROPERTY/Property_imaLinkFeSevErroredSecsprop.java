package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * The value of imaLinkFeSevErroredSecs (.1.3.6.1.4.1.353.5.7.1.1.4.1.16) of one instance, read only.
 */
public class Property_imaLinkFeSevErroredSecsprop extends IntegerPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;

    public transient ShadowObject $so0;
    public int inst;

    public Property_imaLinkFeSevErroredSecsprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _units = "Seconds";
        _isReadonly = true;
    }

    public Property_imaLinkFeSevErroredSecsprop _$acceptCArgs(int inst) throws Exception {
        this.inst = inst;
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.353.5.7.1.1.4.1.16").inst(inst));

        _label = "imaLinkFeSevErroredSecs";
        if (_alias == null)
            _alias = "Far End Severely Errored Seconds";
        if (_label == null)
            _label = "Property_imaLinkFeSevErroredSecsprop";
        if (_alias == null)
            _alias = _label;
        return this;
    }

    protected void m$read() throws Exception {
        value = $so0.scalar().intVal();
    }
}
