/*
 * Reads, for each walked table row, a time stamp as a read-only string formatted by
 * timeStampSinceBootInStr. There is no instance filter, so every row yields a value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_ccmHistoryEventTimeprop extends StringPropertyDD implements GeneratedIf {
    private static final boolean isADP      = false;

    /**
     * This field is transient, so it must be rebuilt by _$acceptCArgs after deserialization.
     */
    public transient ShadowObject   $so0;

    public Property_ccmHistoryEventTimeprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor         = Descriptor._Object;
        _isReadonly         = true;
    }

    /**
     * Takes no arguments because the walk covers the whole table. It must run before m$read
     * because it creates $so0, and it returns this for chaining.
     */
    public Property_ccmHistoryEventTimeprop _$acceptCArgs() throws Exception {
        $so0        = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.43.1.1.6.1.2"));

        _label = "ccmHistoryEventTime";
        if (_alias == null) {
            _alias = "Event Time";
        }
        if (_label == null) {
            _label = "ccmHistoryEventTimeprop";
        }
        if (_alias == null) {
            _alias = _label;
        }
        return this;
    }

    protected void m$read(int row) throws Exception {
        value       = $so0.row(row).timeStampSinceBootInStr();
    }
}
