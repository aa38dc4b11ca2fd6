/*
 * Reads a single scalar, qualified by the given instance, as a read-only string formatted by
 * timeStampSinceEventInStr.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_ccmHistoryRunningLastSavedprop extends StringPropertyDD implements GeneratedIf {
    private static final boolean isADP      = false;

    public int      inst;

    public transient ShadowObject   $so0;

    public Property_ccmHistoryRunningLastSavedprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor         = Descriptor._Object;
        _isReadonly         = true;
    }

    /**
     * Stores the instance and builds $so0 from it before setting label and alias. It has to run
     * before m$read, which would otherwise find $so0 null, and it returns this so it can follow
     * the constructor.
     */
    public Property_ccmHistoryRunningLastSavedprop _$acceptCArgs(int instance) throws Exception {
        inst                = instance;
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.43.1.1.2").inst(inst));

        _label = "ccmHistoryRunningLastSaved";
        // An alias that is already present is kept; only a missing one gets the display name.
        if (_alias == null) {
            _alias = "Running Last Saved";
        }
        if (_label == null) {
            _label = "ccmHistoryRunningLastSavedprop";
        }
        if (_alias == null) {
            _alias = _label;
        }
        return this;
    }

    protected void m$read() throws Exception {
        value       = $so0.scalar().timeStampSinceEventInStr();
    }
}
