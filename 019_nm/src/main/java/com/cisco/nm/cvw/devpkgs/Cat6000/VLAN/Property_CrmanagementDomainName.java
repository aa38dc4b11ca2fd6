/*
 * Exposes a management domain's name for one row instance as a string property. _$acceptCArgs
 * stores the instance, creates the shadow object for it and sets label and alias; m$read copies
 * the scalar's string value. Unlike the read-only properties beside it, this one does not set
 * _isReadonly.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.VLAN;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_CrmanagementDomainName extends StringPropertyDD implements GeneratedIf {

    private static final boolean isADP = false;
    public int inst;
    public transient ShadowObject $so0;

    public Property_CrmanagementDomainName(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
    }

    public Property_CrmanagementDomainName _$acceptCArgs(int i) throws Exception {
        inst = i;
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.46.1.2.1.1.2").inst(inst));
        // The label is always replaced; the alias is set only when still null.
        _label = "managementDomainName";
        if (_alias == null)
            _alias = "Management Domain Name";
        if (_label == null)
            _label = "CrmanagementDomainName";
        if (_alias == null)
            _alias = _label;

        return this;
    }

    protected void m$read() throws Exception {
        value = $so0.scalar().stringVal();
    }

    protected void m$write() throws Exception {
    }
}
