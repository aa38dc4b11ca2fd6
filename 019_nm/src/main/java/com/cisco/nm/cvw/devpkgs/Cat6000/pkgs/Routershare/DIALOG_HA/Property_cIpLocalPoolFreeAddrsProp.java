/*
 * Exposes one read-only counter, shown in units of "Nos", for a single instance of a table entry.
 * _$acceptCArgs keeps the instance suffix in inst and binds $so0 to that one identifier rather
 * than a walk. As a result m$read takes no row index and reads the scalar as a long. _$acceptCArgs
 * must be called before m$read, which otherwise finds $so0 null.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cIpLocalPoolFreeAddrsProp extends LongPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public String inst ;

    public Property_cIpLocalPoolFreeAddrsProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;;
        _units = "Nos";
        _isReadonly = true;
    }

    public Property_cIpLocalPoolFreeAddrsProp _$acceptCArgs(String cInstance) throws Exception {
	inst = cInstance;
    	$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.326.1.1.2.1.5").inst(inst));
        _label = "cIpLocalPoolFreeAddrs";
        if (_alias == null) _alias = "Available IP Address";
        if (_label == null) _label = "cIpLocalPoolFreeAddrsProp";
        if (_alias == null) _alias = _label;
		return this;
    }

    protected void m$read() throws Exception {
			value = $so0.scalar().longVal();
    }
}
