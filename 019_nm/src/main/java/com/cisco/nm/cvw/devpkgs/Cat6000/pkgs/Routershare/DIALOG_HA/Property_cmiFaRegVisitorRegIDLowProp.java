/*
 * Read-only long property holding one numeric column of a table row. _$acceptCArgs binds $so0 to
 * the column path and fills in the label and a default alias. m$read stores that row's number in
 * value unchanged.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cmiFaRegVisitorRegIDLowProp extends LongPropertyDD implements GeneratedIf {

    private final static boolean isADP = false;
    public transient ShadowObject $so0;

    public Property_cmiFaRegVisitorRegIDLowProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    public Property_cmiFaRegVisitorRegIDLowProp _$acceptCArgs() throws Exception {
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.1.1.2.1.8"));

        _label = "cmiFaRegVisitorRegIDLow";
        _alias = (_alias == null ? "ID Low Bits" : _alias);

        if (_label == null) {
            _label = "cmiFaRegVisitorRegIDLowProp";
        }
        if (_alias == null)
            _alias = _label;

        return this;
    }

    protected void m$read(int i) throws Exception {
        // The number is taken as stored, with no scaling or masking. _$acceptCArgs must have
        // assigned $so0 before this runs.
        value = $so0.row(i).longVal();
    }

}
