/*
 * Exposes one read-only counter in "Nos" bound to one instance of a table entry. The instance
 * suffix passed to _$acceptCArgs is kept in inst and appended to the identifier, so each object
 * tracks exactly one instance. m$read reads that instance as a scalar long with no row index.
 * Calling m$read before _$acceptCArgs finds $so0 null.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cIpLocalPoolGroupInUseAddrsProp extends LongPropertyDD implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public String inst ;

    public Property_cIpLocalPoolGroupInUseAddrsProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;;
        _units = "Nos";
        _isReadonly = true;
    }

    public Property_cIpLocalPoolGroupInUseAddrsProp _$acceptCArgs(String cInstance) throws Exception {
	// The suffix is stored before createSO runs, so inst is set even if createSO throws.
	inst = cInstance;
    	$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.326.1.2.2.1.2").inst(inst));
        _label = "cIpLocalPoolGroupInUseAddrs";
        if (_alias == null) _alias = "Allocated IP Address";
        if (_label == null) _label = "cIpLocalPoolGroupInUseAddrsProp";
        if (_alias == null) _alias = _label;
		return this;
    }

    protected void m$read() throws Exception {
			value = $so0.scalar().longVal();
    }
}
