/*
 * Shows, read-only, the string recording the last updater of a management domain's configuration
 * for one row instance. _$acceptCArgs binds the instance and creates the shadow object that m$read
 * later reads as a string.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.VLAN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_CrmanagementDomainLastUpdater extends StringPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    public int inst;
    public transient ShadowObject $so0;

    public Property_CrmanagementDomainLastUpdater(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        _isReadonly = true;
    }

    public Property_CrmanagementDomainLastUpdater _$acceptCArgs(int i) throws Exception {
        inst = i;

        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.46.1.2.1.1.5").inst(inst));
        // The label is overwritten whatever the caller supplied, while the alias below is only set
        // when still null.
        _label = "managementDomainLastUpdater";
        if (_alias == null)
            _alias = "Revision Number Last Updater";
        if (_label == null)
            _label = "CrmanagementDomainLastUpdater";
        if (_alias == null)
            _alias = _label;

        return this;
    }

    protected void m$read() throws Exception {
        // Copies the scalar as text, with no decoding.
        value = $so0.scalar().stringVal();
    }
}
