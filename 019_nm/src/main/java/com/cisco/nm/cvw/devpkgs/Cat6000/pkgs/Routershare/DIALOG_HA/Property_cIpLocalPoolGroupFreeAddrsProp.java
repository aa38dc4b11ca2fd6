/*
 * Exposes one read-only counter in "Nos" for a single instance. _$acceptCArgs records the instance
 * suffix in inst, binds $so0 to the identifier extended by that suffix and sets the label. After
 * that, m$read reads the value as a scalar long. Property_cIpLocalPoolGroupNameInfoProp walks this
 * same identifier as a table.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cIpLocalPoolGroupFreeAddrsProp extends LongPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public String inst ;

    public Property_cIpLocalPoolGroupFreeAddrsProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;;
        _units = "Nos";
        _isReadonly = true;
    }

    public Property_cIpLocalPoolGroupFreeAddrsProp _$acceptCArgs(String cInstance) throws Exception {
	inst = cInstance;
    	$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.326.1.2.2.1.1").inst(inst));
        _label = "cIpLocalPoolGroupFreeAddrs";
        // Property_cIpLocalPoolFreeAddrsProp uses the same alias text, so the two are told apart
        // only by their labels.
        if (_alias == null) _alias = "Available IP Address";
        if (_label == null) _label = "cIpLocalPoolGroupFreeAddrsProp";
        if (_alias == null) _alias = _label;
		return this;
    }

    protected void m$read() throws Exception {
			value = $so0.scalar().longVal();
    }
}
